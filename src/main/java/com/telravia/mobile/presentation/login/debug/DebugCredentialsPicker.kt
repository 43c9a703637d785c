/*
 * Offers a dialog of debug accounts for the app's flavour and passes the picked account to the
 * caller's callback. Both overloads end in the DebugCredentials version. That version returns at
 * once unless isDebug is true, and reads the list off the main thread inside the fragment's
 * lifecycleScope. It builds the dialog only for a non-empty list and keeps it in credentialsDialog
 * before showing it.
 */
package com.telravia.mobile.presentation.login.debug

import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telravia.mobile.model.debug.DebugCredentials
import com.telravia.mobile.model.flavour.Flavour
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DebugCredentialsPicker(
    private val applicationFlavour: Flavour,
) {
    /**
     * Holds the last built dialog; it is assigned before the 400 ms wait, so it can be reached
     * before it appears.
     */
    var credentialsDialog: Dialog? = null

    private val isDebug: Boolean = false

    // For screens that only want the login and the password of the picked account.
    fun maybeShowCredentialsPicker(fragment: Fragment, onCredentialsSelected: (String, String) -> Unit) =
        maybeShowCredentialsPicker(fragment) { credentials: DebugCredentials ->
            onCredentialsSelected(credentials.username, credentials.password)
        }

    fun maybeShowCredentialsPicker(
        fragment: Fragment,
        onCredentialsSelected: (DebugCredentials) -> Unit,
    ) {
        if (!isDebug) return
        // The scope is tied to the fragment's lifecycle, so the read, the wait and the show stop
        // if that lifecycle is destroyed first.
        fragment.lifecycleScope.launch {
            val context = fragment.requireContext()
            val flavour = applicationFlavour.toString()
            val credentials =
                withContext(Dispatchers.IO) {
                    context.readDebugCredentials(
                        flavour,
                    )
                }
            if (credentials.isEmpty()) return@launch

            // Each row shows the domain name above the username in parentheses. A tap's index
            // picks the same element from credentials because the rows are mapped from it in
            // order, so row 0 gives credentials[0]. Cancel only closes the dialog.
            val dialog =
                MaterialAlertDialogBuilder(fragment.requireActivity())
                    .setTitle("Тестовые аккаунты")
                    .setItems(
                        credentials.map { "${it.domainName}\n(${it.username})" }.toTypedArray(),
                    ) { _, which ->
                        onCredentialsSelected(credentials[which])
                    }.setNegativeButton(android.R.string.cancel) { _, _ -> }
                    .create()
            credentialsDialog = dialog
            // show the dialog after a short delay
            delay(400L)
            dialog.show()
        }
    }
}
