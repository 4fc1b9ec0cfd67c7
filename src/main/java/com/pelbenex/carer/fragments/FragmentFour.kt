/*
 * Onboarding page that tells the user to copy the six-digit kin pin this app shows. In
 * onViewCreated it finds the language the same way as the other onboarding fragments: the stored
 * choice, then the device language when the stored value is "default" or absent. It then puts the
 * matching hard-coded sentence into one TextView, with English for any language it does not list.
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

class FragmentFour : Fragment(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated layout must contain tvfragfour, because onViewCreated looks it up by that
        // id.
        return inflater.inflate(R.layout.fragment_four,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireContext is called in onViewCreated, where the fragment is attached, so it returns
        // a context instead of throwing.
        val context = requireContext()
        var language = getLanguageFromPreferences(context)
        if(language == "default")
        {
            // For example, with "default" stored on a German device this gives "de", and the
            // German text is chosen.
            language = Locale.getDefault().language
        }
        // The view is declared as non-null TextView, so if the id is missing from the layout the
        // assignment throws.
        val textView: TextView = view.findViewById(R.id.tvfragfour)
        // Set text based on language code
        when (language) {
            "en" -> textView.text = "Copy the 6 Digit Kin Pin which \nyou get from this app"
            "de" -> textView.text = "Kopieren Sie den 6-stelligen Kin Pin, den \nSie von dieser App erhalten"
            "ar" -> textView.text = "انسخ الرقم المكون من 6 أرقام الذي \nتحصل عليه من هذا التطبيق"
            "zh" -> textView.text = "复制您从此应用程序获得的\n6位数字Kin Pin"
            "es" -> textView.text = "Copia el Pin Kin de 6 dígitos que \nobtienes de esta aplicación"
            "fr" -> textView.text = "Copiez le Pin Kin de 6 chiffres que \nvous obtenez de cette application"
            "ru" -> textView.text = "Скопируйте 6-значный пин-код Kin, который \nвы получаете от этого приложения"
            "pt" -> textView.text = "Copie o Pin Kin de 6 dígitos que \nvocê obtém deste aplicativo"
            "id", "in" -> textView.text = "Salin 6 Digit Kin Pin yang \nAnda dapatkan dari aplikasi ini"
            else -> textView.text = "Copy the 6 Digit Kin Pin which \nyou get from this app"
        }
    }

    /**
     * Returns the device locale's language code when selectedLanguage was never stored.
     */
    fun getLanguageFromPreferences(context: Context): String? {
        // Reads the same preferences file and key as the sibling fragments, so one saved choice
        // sets the language for every page.
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("appPreferences", Context.MODE_PRIVATE)
        // Java's Locale may report Indonesian as "in" instead of "id", which is why the when in
        // onViewCreated matches both codes.
        return sharedPreferences.getString("selectedLanguage", Locale.getDefault().language)
    }
}
