/*
 * Wraps one indeterminate ProgressDialog built for a given activity. The constructor configures
 * it, the showProgress variants display it and hideProgress dismisses it. Each call catches and
 * prints any exception the dialog throws instead of passing it on.
 */
package com.pelbenex.carer.utils

import android.app.Activity
import android.app.ProgressDialog

class ProgressUtils {

    private var progressDialog: ProgressDialog? = null

    constructor(context: Activity) {
        progressDialog = ProgressDialog(context)
        progressDialog!!.setMessage("Processing\nPlease Wait...")
        progressDialog?.isIndeterminate = true
        progressDialog?.setCancelable(false)
    }

    fun showProgress() {
        try {
            progressDialog?.show()
            // Lets a touch outside cancel the dialog, overriding the non-cancelable setting made
            // in the constructor.
            progressDialog?.setCanceledOnTouchOutside(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showProgress(message: String) {
        try {
            // The new message stays on the dialog, so a later plain showProgress() shows it
            // instead of the default text.
            progressDialog?.setMessage(message)
            progressDialog?.setCanceledOnTouchOutside(true)
            progressDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideProgress() {
        try {
            progressDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
