package com.pelbenex.carer.views

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.pelbenex.carer.R
import com.pelbenex.carer.fragments.FragmentFive
import com.pelbenex.carer.fragments.FragmentFour
import com.pelbenex.carer.fragments.FragmentOne
import com.pelbenex.carer.fragments.FragmentThree
import com.pelbenex.carer.fragments.FragmentTwo
import com.pelbenex.carer.utils.openActivity

/**
 * Shown after sign-in: the carer picks a language, saved under "selectedLanguage" in
 * "appPreferences", then pages through the onboarding fragments, which read it, and goes on to
 * MainActivity.
 */
class LanguageActivity : BaseActivity() {
    /**
     * "default" follows the device's language; the others are the codes the pages know.
     */
    private val languages = arrayOf("default", "en", "de", "ar", "zh", "es", "fr", "ru", "pt", "id")
    private val languageNames = arrayOf(
        "Device language", "English", "Deutsch", "العربية", "中文", "Español", "Français",
        "Русский", "Português", "Bahasa Indonesia"
    )
    private val pages = listOf<() -> Fragment>(
        ::FragmentOne, ::FragmentTwo, ::FragmentThree, ::FragmentFour, ::FragmentFive
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        hideToolbar()
        val preferences = getSharedPreferences("appPreferences", Context.MODE_PRIVATE)
        val spinner = findViewById<Spinner>(R.id.languageSpinner)
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        spinner.adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, languageNames)
        spinner.setSelection(languages.indexOf(preferences.getString("selectedLanguage", "default")).coerceAtLeast(0))
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                preferences.edit().putString("selectedLanguage", languages[position]).apply()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // The first tap confirms the language and shows the pages, which read it as they are
        // created; later taps turn the pages, and the last one goes on to the main screen.
        findViewById<Button>(R.id.nextButton).setOnClickListener {
            if (viewPager.adapter == null) {
                spinner.visibility = View.GONE
                viewPager.visibility = View.VISIBLE
                viewPager.adapter = object : FragmentStateAdapter(this) {
                    override fun getItemCount() = pages.size
                    override fun createFragment(position: Int) = pages[position]()
                }
            } else if (viewPager.currentItem < pages.size - 1) {
                viewPager.currentItem += 1
            } else {
                openActivity(MainActivity::class.java)
                finish()
            }
        }
    }
}
