/*
 * Static helpers for messages shown to the user: a short toast, an error dialog with a single
 * dismiss button, a mapping from an exception to display text, and a byte-count formatter.
 */
package com.pelbenex.carer.utils

import android.app.AlertDialog
import android.content.Context
import android.widget.Toast

import java.net.UnknownHostException
import java.text.CharacterIterator
import java.text.StringCharacterIterator

class Utilities {

    companion object {
        fun showToast(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        /**
         * Accepts any value; a non-Throwable, or a Throwable with no message, falls back to the
         * generic text.
         */
        fun getErrorMessage(e: Any) = when (e) {
            is UnknownHostException -> "Unknown Host"
            is Throwable -> e.message ?: "Something went wrong"
            else -> "Something went wrong"
        }

        fun showAlertDialog(context: Context, message: String) {
            val alertDialog = AlertDialog.Builder(context)
            alertDialog.setTitle("Error!")
            alertDialog.setMessage(message)

            alertDialog.setPositiveButton("Ok") { dialog, _ ->
                dialog.dismiss()
            }

            alertDialog.create()
            alertDialog.show()
        }

        fun convertToReadableSize(size: Long): String {

            var bytes = size
            if (-1000 < bytes && bytes < 1000) {
                return "$bytes B"
            }
            val ci: CharacterIterator = StringCharacterIterator("kMGTPE")
            // Each pass divides by 1000 and moves to the next unit letter. For example, 1,500,000
            // becomes 1500 at M and prints as 1.5 MB, while 999,949 stays at k and prints as 999.9
            // kB.
            while (bytes <= -999950 || bytes >= 999950) {
                bytes /= 1000
                ci.next()
            }
            return java.lang.String.format("%.1f %cB", bytes / 1000.0, ci.current())

        }
    }
}
