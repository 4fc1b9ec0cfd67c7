/*
 * Companion helpers treat the user as signed in when SharedPref holds a bearer token, and paint an
 * activity's status bar black.
 */
package com.pelbenex.carer.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Window
import android.view.WindowManager

class AuthUtils {
    companion object{


        fun hasAuth(context:Context):Boolean
        {
            // Any non-empty stored token counts as authenticated; the token is not checked for
            // expiry or format here.
            return getBearerToken(context).isNotEmpty()
        }

        fun getBearerToken(context:Context):String
        {
            return SharedPref.read(context, BEARER_TOKEN, "")!!
        }


        fun actionBar(context:Activity){
            val window: Window = context.window

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // finally change the color
            window.statusBarColor = Color.BLACK

        }
    }





}
