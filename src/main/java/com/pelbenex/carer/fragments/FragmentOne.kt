/*
 * First onboarding page, which asks whether the user is worried about their child's phone
 * activity. onViewCreated gets the language code from the stored preference, swaps the device
 * language in when the stored value is "default", and writes the matching hard-coded question into
 * one TextView. Codes that have no case get the English text.
 */
package com.pelbenex.carer.fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.pelbenex.carer.R
import java.util.Locale

class FragmentOne : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the container is used only for layout parameters and the
        // fragment manager attaches the view.
        return inflater.inflate(R.layout.fragment_one, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        var language = getLanguageFromPreferences(context)
        // tvfirstfrag must exist in R.layout.fragment_one. Here the lookup happens before the
        // language is resolved, and the order does not matter.
        val textView: TextView = view.findViewById(R.id.tvfirstfrag)
        // "default" is a stored choice meaning follow the device. Any other stored code is used as
        // it is.
        if(language == "default")
        {
            language = Locale.getDefault().language
        }
        when (language) {
            "en" -> textView.text = "Are you worried about your child's Mobile activities?"
            "de" -> textView.text = "Machen Sie sich Sorgen um die Handyaktivitäten Ihres Kindes?"
            "ar" -> textView.text = "هل أنت قلق بشأن أنشطة هاتف طفلك المحمول؟"
            "zh" -> textView.text = "您担心孩子的手机活动吗？"
            "es" -> textView.text = "¿Estás preocupado por las actividades móviles de tu hijo?"
            "fr" -> textView.text = "Êtes-vous inquiet des activités mobiles de votre enfant?"
            "ru" -> textView.text = "Вы беспокоитесь о мобильной активности вашего ребенка?"
            "pt" -> textView.text = "Está preocupado com as atividades móveis do seu filho?"
            "id", "in" -> textView.text = "Apakah Anda khawatir dengan aktivitas seluler \n anak Anda?"
            else -> textView.text = "Are you worried about your child's Mobile activities?"
        }
    }
    /**
     * Reads selectedLanguage from the appPreferences file and returns the device language code
     * when the key is absent. A null stored value returns null, which later falls through to the
     * English text.
     */
    fun getLanguageFromPreferences(context: Context): String? {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("appPreferences", Context.MODE_PRIVATE)
        return sharedPreferences.getString("selectedLanguage", Locale.getDefault().language)
    }
}
