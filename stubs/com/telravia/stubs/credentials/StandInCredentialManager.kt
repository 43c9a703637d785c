// Stand-in for the device's credential store behind androidx.credentials' CredentialManager (see
// README "Stand-ins"): Robolectric has no credential provider. It keeps the password credentials
// the app saves (CreatePasswordRequest) in memory and hands the last one back for a request with a
// GetPasswordOption; any other request gets the "unsupported" or "no credential" error a device
// without such a credential gives.
package com.telravia.stubs.credentials

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.provider.Settings
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CreatePasswordResponse
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import androidx.credentials.PrepareGetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException
import java.util.concurrent.Executor

class StandInCredentialManager(private val context: Context) : CredentialManager {

    private val passwords = LinkedHashMap<String, String>()

    /** The saved passwords by login (what a user would see in the device's settings). */
    @Synchronized
    fun savedPasswords(): Map<String, String> = LinkedHashMap(passwords)

    override fun getCredentialAsync(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val wantsPassword = request.credentialOptions.any { it is GetPasswordOption }
        // Only the most recently saved password is handed back, with no picker, where a device
        // lets the user choose among saved credentials.
        val saved = synchronized(this) { passwords.entries.lastOrNull() }
        // The cancellation signal is never checked, so a cancelled request still gets its answer,
        // unlike on a device, where cancelling stops the request.
        executor.execute {
            when {
                !wantsPassword -> callback.onError(GetCredentialUnsupportedException("Only password credentials are stored"))
                saved == null -> callback.onError(NoCredentialException("No saved password"))
                else -> callback.onResult(GetCredentialResponse(PasswordCredential(saved.key, saved.value)))
            }
        }
    }

    override fun getCredentialAsync(
        context: Context,
        pendingGetCredentialHandle: PrepareGetCredentialResponse.PendingGetCredentialHandle,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        executor.execute { callback.onError(GetCredentialUnsupportedException("Prepared requests are not supported")) }
    }

    override fun prepareGetCredentialAsync(
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<PrepareGetCredentialResponse, GetCredentialException>,
    ) {
        // Every prepared request fails here, though the platform supports them from Android 14.
        executor.execute { callback.onError(GetCredentialUnsupportedException("Prepared requests are not supported")) }
    }

    override fun createCredentialAsync(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        // The password is saved at once, with no prompt the user could decline as on a device.
        if (request is CreatePasswordRequest) {
            synchronized(this) {
                passwords.remove(request.id)
                passwords[request.id] = request.password
            }
            executor.execute { callback.onResult(CreatePasswordResponse()) }
        } else {
            executor.execute { callback.onError(CreateCredentialUnsupportedException("Only password credentials are stored")) }
        }
    }

    override fun clearCredentialStateAsync(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }

    override fun createSettingsPendingIntent(): PendingIntent =
        PendingIntent.getActivity(context, 0, Intent(Settings.ACTION_SETTINGS), PendingIntent.FLAG_IMMUTABLE)
}
