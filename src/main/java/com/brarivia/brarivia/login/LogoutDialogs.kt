/*
 * Builds and immediately shows a sign-out confirmation dialog that routes each button to the
 * caller's callback.
 */
package com.brarivia.brarivia.login

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.brarivia.brarivia.R

object LogoutDialogs {
/**
 * show() displays the dialog and returns it. Dismissing the dialog without pressing a button calls
 * neither callback.
 */
fun createLogoutDialog(
    context: Context,
    logout: () -> Unit,
    cancel: () -> Unit,
): AlertDialog =
    AlertDialog.Builder(context)
        .setTitle(R.string.logout_confirmation_title)
        .setMessage(R.string.wl_logout_confirmation_message)
        .setPositiveButton(R.string.login_sign_out) { _, _ -> logout() }
        .setNegativeButton(android.R.string.no) { _, _ -> cancel() }
        .show()
}
