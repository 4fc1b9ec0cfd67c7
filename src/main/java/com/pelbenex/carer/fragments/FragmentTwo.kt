/*
 * Fills the tvfragtwo text view of the fragment_two layout with a short reassurance message in the
 * user's language. The lookup follows the same steps as FragmentThree: onCreateView inflates, then
 * onViewCreated reads "selectedLanguage" from "appPreferences". A "default" value is swapped for
 * the device locale's language code, and the resolved code picks one hardcoded string, with
 * English for everything else.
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

class FragmentTwo : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_two, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // The value may be null if a null was stored, and in that case the `when` block below uses
        // its else branch.
        var lang = getLanguageFromPreferences(context)
        // Only the exact string "default" is replaced. An empty string is left as it is and so
        // gets English.
        if(lang == "default")
        {
            lang = Locale.getDefault().language
        }
        val tvConfirmLink = view.findViewById<TextView>(R.id.tvfragtwo)

        // Region is ignored, so zh_CN and zh_TW both show the same Chinese text.
        when (lang) {
            "ar" -> {
                tvConfirmLink.text =
                    "\u062d\u0633\u0646\u064b\u0627 \u060c \u0644\u0627 \u062a\u0642\u0644\u0642 \u060c \u0644\u062f\u064a\u0646\u0627 \n\u062d\u0644\u0627\u064b \u0644\u0643"
            }

            "ru" -> {
                tvConfirmLink.text =
                    "Ну не беспокойтесь, у нас есть \nрешение для вас"
            }

            "de" -> {
                tvConfirmLink.text =
                    "Nun, machen Sie sich keine Sorgen, wir haben \neine Lösung für Sie"
            }
            "es" -> {
                tvConfirmLink.text =
                    "Bueno, no te preocupes, tenemos \nuna solución para ti"
            }
            "fr" -> {
                tvConfirmLink.text =
                    "Eh bien, ne vous inquiétez pas, nous avons \nune solution pour vous"
            }
            "pt" -> {
                tvConfirmLink.text =
                    "Bem, não se preocupe, temos \numa solução para você"
            }
            "zh" -> {
                tvConfirmLink.text =
                    "好吧，不用担心，我们有 \n一个为您准备的解决方案"
            }
            "id", "in" -> {
                tvConfirmLink.text =
                    "Jangan khawatir, kami punya solusinya untuk Anda"
            }
            else -> {
                tvConfirmLink.text =
                    "Well don't worry we have \na solution for you"
            }
        }

    }

    /**
     * Uses the device language when no choice has been saved.
     */
    fun getLanguageFromPreferences(context: Context): String? {
        val sharedPreferences = context.getSharedPreferences("appPreferences", Context.MODE_PRIVATE)
        return sharedPreferences.getString("selectedLanguage", Locale.getDefault().language)
    }
}
