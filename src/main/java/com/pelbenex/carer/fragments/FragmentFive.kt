/*
 * Onboarding page that tells the user to type the six-digit kin pin into the kin app. In
 * onViewCreated it reads the stored language, or falls back to the device language, and picks the
 * matching hard-coded string for a single TextView. Any language it does not recognise falls back
 * to English.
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

class FragmentFive : Fragment(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_five,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view exists by now, so the fragment is attached and requireContext does not throw.
        val context = requireContext()
        var language = getLanguageFromPreferences(context)
        // A stored value of "default" means the user chose to follow the device language. If
        // selectedLanguage was never stored, getLanguageFromPreferences already returns the device
        // language.
        if(language == "default")
        {
            language = Locale.getDefault().language
        }


        // textView3 must be in R.layout.fragment_five, or findViewById gives null and the non-null
        // TextView assignment throws.
        val textView: TextView = view.findViewById(R.id.textView3)
        // Set text based on language code
        when (language) {
            "en" -> textView.text = "Enter the 6 Digit Kin Pin into \nPelbeNex Kin App"
            "de" -> textView.text = "Geben Sie den 6-stelligen Kin Pin in \ndie PelbeNex Kin App ein"
            "ar" -> textView.text = "أدخل الرقم المكون من 6 أرقام في \nتطبيق PelbeNex Kin"
            "zh" -> textView.text = "在FamilyAura Kin应用中输入\n6位数字Kin Pin"
            "es" -> textView.text = "Ingrese el Pin Kin de 6 dígitos en \nla aplicación PelbeNex Kin"
            "fr" -> textView.text = "Entrez le Pin Kin de 6 chiffres dans \nl'application PelbeNex Kin"
            "ru" -> textView.text = "Введите 6-значный пин-код Kin в \nприложение PelbeNex Kin"
            "pt" -> textView.text = "Digite o Pin Kin de 6 dígitos no \nApp PelbeNex Kin"
            "id", "in" -> textView.text = "Masukkan 6 Digit Pin Kin ke dalam Aplikasi \nPelbeNex Kin"
            else -> textView.text = "Enter the 6 Digit Kin Pin into \nPelbeNex Kin App"
        }
    }

    /**
     * Returns the device locale's language code when selectedLanguage was never stored.
     */
    fun getLanguageFromPreferences(context: Context): String? {
        // The file name and key must match wherever the language choice is saved, or the device
        // language is always used.
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("appPreferences", Context.MODE_PRIVATE)
        // A stored null comes back as null, which matches no case in the when, so the English else
        // branch is used.
        return sharedPreferences.getString("selectedLanguage", Locale.getDefault().language)
    }
}
