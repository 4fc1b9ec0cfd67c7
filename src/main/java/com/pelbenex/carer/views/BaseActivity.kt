package com.pelbenex.carer.views

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelbenex.carer.utils.AuthUtils
import com.pelbenex.carer.utils.ProgressUtils

/**
 * Shared base for the app's screens: forced light theme, progress dialog and list setup.
 */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setDefaultNightMode applies app-wide, so creating any subclass keeps the whole app in
        // light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    fun hideToolbar() {
        try {
            supportActionBar?.hide()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initToolbar(title: String) {
        try {
            this.supportActionBar?.setTitle(title)
            this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            this.supportActionBar?.setDisplayShowHomeEnabled(true)
        } catch (e: Exception) {
        }
    }

    fun initProgressDialog(activity: Activity) {
        progressDialog = ProgressUtils(activity)
    }


    /**
     * Calling showProgress before initProgressDialog throws because this is uninitialised.
     */
    lateinit var progressDialog: ProgressUtils

    open fun showProgress() {
        progressDialog.showProgress()
    }

    open fun showProgress(message: String) {
        progressDialog.showProgress(message)
    }

    /**
     * Exceptions are caught here, so hiding before initProgressDialog or twice does not crash.
     */
    open fun hideProgress() {
        try {
            progressDialog.hideProgress()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    open fun getBearerToken(context: Context): String {
        return AuthUtils.getBearerToken(context)
    }

    open fun initRecyclerView(context: Context, recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    open fun initRecyclerViewNotification(context: Context, recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(this)
    }
}
