/*
 * Shows one localized instruction in the text view of the inflated fragment_three layout.
 * onCreateView inflates the layout first, and then onViewCreated looks up the view and fills it.
 * The language comes from the "selectedLanguage" entry in the private "appPreferences" store, and
 * the device locale is used instead when that entry is "default". The `when` block then maps the
 * language code to a hardcoded string, and any code it does not list gets English.
 */
package com.pelbenex.carer.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.pelbenex.carer.R
import java.util.Locale

class FragmentThree : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_three, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireContext throws if the fragment is not attached, but onViewCreated only runs while
        // it is attached.
        val context = requireContext()
        var lang = getLanguageFromPreferences(context)
        // A stored "default" means the app should follow the device. For example, a device locale
        // of de_DE gives "de" and so the German text.
        if(lang == "default")
        {
            lang = Locale.getDefault().language
        }
        val tvConfirmLink = view.findViewById<TextView>(R.id.textView2)

        // Only the bare language code is compared, so regional variants such as pt_BR and pt_PT
        // both reach the "pt" branch.
        when (lang) {
            "ar" -> {
                tvConfirmLink.text =
                    "قم بتنزيل PelbeNex Kin من متجر Google\nPlay على هاتف طفلك"
            }

            "ru" -> {
                tvConfirmLink.text =
                    "Загрузите PelbeNex Kin из магазина Google\nPlay на мобильный телефон вашего ребенка"
            }

            "de" -> {
                tvConfirmLink.text =
                    "Laden Sie PelbeNex Kin aus dem Google\nPlay Store auf das Handy Ihres Kindes herunter"
            }
            "es" -> {
                tvConfirmLink.text =
                    "Descargue PelbeNex Kin de Google\nPlay Store en el móvil de su hijo"
            }
            "fr" -> {
                tvConfirmLink.text =
                    "Téléchargez PelbeNex Kin depuis le Google\nPlay Store sur le mobile de votre enfant"
            }
            "pt" -> {
                tvConfirmLink.text =
                    "Baixe o PelbeNex Kin do Google\nPlay Store no celular do seu filho"
            }
            "zh" -> {
                tvConfirmLink.text =
                    "在您孩子的手机上从Google\nPlay 商店下载 PelbeNex Kin"
            }
            "id", "in" -> {
                tvConfirmLink.text =
                    "Unduh PelbeNex Kin dari Google Play Store\ndi Ponsel anak Anda"
            }

            else -> {
                tvConfirmLink.text =
                    "Download PelbeNex Kin from google\nplay store in your child's Mobile"
            }
        }

    }

    /**
     * getString returns the device language when the key is absent, so a fresh install never sees
     * "default". The nullable result still reaches the `when` block, and null ends up in the
     * English branch.
     */
    fun getLanguageFromPreferences(context: Context): String? {
        val sharedPreferences = context.getSharedPreferences("appPreferences", Context.MODE_PRIVATE)
        return sharedPreferences.getString("selectedLanguage", Locale.getDefault().language)
    }
}
