/*
 * Shows and replaces a single app-wide Toast, turns credential error type strings into
 * CreateCredentialException objects, and gives fixed, mostly inert answers for a profile-installer
 * diagnostics callback, an ExoPlayer SampleStream and an OkHttp Authenticator. The toast path runs
 * through the companion. It either hides the current Toast.instance, or tears that toast down,
 * builds a new Toast from the args, stores it in Toast.instance and shows it now or after a delay.
 * Toast.instance is the only state these calls share, and the credential mapping uses none of it.
 */
package com.telravia.mobile.presentation.app.toast

import android.content.Context
import android.text.Spannable

import androidx.core.text.PrecomputedTextCompat
import androidx.credentials.exceptions.CreateCredentialCustomException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.domerrors.AbortError
import androidx.credentials.exceptions.domerrors.ConstraintError
import androidx.credentials.exceptions.domerrors.DataCloneError
import androidx.credentials.exceptions.domerrors.DataError
import androidx.credentials.exceptions.domerrors.EncodingError
import androidx.credentials.exceptions.domerrors.HierarchyRequestError
import androidx.credentials.exceptions.domerrors.InUseAttributeError
import androidx.credentials.exceptions.domerrors.InvalidCharacterError
import androidx.credentials.exceptions.domerrors.InvalidModificationError
import androidx.credentials.exceptions.domerrors.InvalidNodeTypeError
import androidx.credentials.exceptions.domerrors.InvalidStateError
import androidx.credentials.exceptions.domerrors.NamespaceError
import androidx.credentials.exceptions.domerrors.NetworkError
import androidx.credentials.exceptions.domerrors.NoModificationAllowedError
import androidx.credentials.exceptions.domerrors.NotAllowedError
import androidx.credentials.exceptions.domerrors.NotFoundError
import androidx.credentials.exceptions.domerrors.NotReadableError
import androidx.credentials.exceptions.domerrors.NotSupportedError
import androidx.credentials.exceptions.domerrors.OperationError
import androidx.credentials.exceptions.domerrors.OptOutError
import androidx.credentials.exceptions.domerrors.QuotaExceededError
import androidx.credentials.exceptions.domerrors.ReadOnlyError
import androidx.credentials.exceptions.domerrors.SecurityError
import androidx.credentials.exceptions.domerrors.SyntaxError
import androidx.credentials.exceptions.domerrors.TimeoutError
import androidx.credentials.exceptions.domerrors.TransactionInactiveError
import androidx.credentials.exceptions.domerrors.UnknownError
import androidx.credentials.exceptions.domerrors.VersionError
import androidx.credentials.exceptions.domerrors.WrongDocumentError
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import com.telravia.core.credentials.FrameworkClassParsingException
import com.telravia.core.credentials.generateException
import androidx.datastore.core.CorruptionException
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.FormatHolder
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.google.android.exoplayer2.source.SampleStream
import com.telravia.mobile.presentation.app.toast.Toast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Most interface members here ignore their inputs and return a fixed answer, so an instance acts
 * as an empty media stream, a non-authenticating OkHttp authenticator and a listener that drops
 * diagnostics.
 */
open class ToastMaker : DiagnosticsCallback, SampleStream, Authenticator {

    companion object {
        /**
         * Companion-level slot for a ToastMaker; makeText below reads and writes Toast.instance,
         * not this field.
         */
        @JvmField
        var instance: ToastMaker? = null

        /**
         * Returns the newly built toast, or null when the args ask for a dismissal.
         */
        @JvmStatic
        fun makeText(context: Context, args: Toast.Args): Toast? {
            // On DISMISS, only the action is used and no Toast is built. The current toast, if
            // any, is hidden with true, and null comes back.
            return if (args.action == Toast.Action.DISMISS) {
                Toast.instance?.hide(true)
                null
            } else {
                // Tear down the toast currently shown before replacing it
                Toast.instance?.let { current ->
                    current.showJob?.cancel(null)
                    // The outgoing toast's listener is told false before its window is closed, so
                    // it hears about the teardown even if the window never appeared.
                    current.lifecycleListener?.invoke(false)
                    current.toastWindow?.dismiss()
                }
                // The new toast is built after the old one is torn down, so at most one toast
                // window is open at a time through this path.
                val toast = Toast(args)
                // The apply block runs before the assignment finishes. On the immediate path,
                // show() therefore runs while Toast.instance still points at the old toast. On the
                // delayed path, Toast.instance already holds the new toast when show() runs.
                Toast.instance = toast.apply {
                    // The explicit receiver is needed because the method parameter named context
                    // would otherwise shadow the toast's own property.
                    this@apply.context = context
                    // A resource id wins over the plain message. For example, with both set, the
                    // string resolved from messageResId is shown; with messageResId null,
                    // args.message is used as given.
                    message = (args.messageResId?.let { context.getString(it) } ?: args.message)
                    duration = args.duration
                    allowCloseBttn = args.allowCloseBttn
                    lifecycleListener = args.lifecycleListener
                    // A null postDelay means show at once; any non-null value, including 0, goes
                    // through a coroutine.
                    if (args.postDelay == null) {
                        show(args.action)
                    } else {
                        // The job is kept on the toast so the next makeText can cancel a show that
                        // is still waiting. For example, with postDelay 500, a second makeText 200
                        // ms later cancels this show before it happens. The scope is created fresh
                        // on the main dispatcher for each call.
                        this@apply.showJob = CoroutineScope(Dispatchers.Main).launch {
                            delay(args.postDelay ?: 0L)
                            show(args.action)
                        }
                    }
                }
                // After the apply block, this is the toast just built.
                Toast.instance
            }
        }
    }

    /**
     * Returning null tells OkHttp not to retry the challenged request, so the 401 or 407 response
     * goes back to the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        return null
    }

    /**
     * errorType must match one full string exactly: the DOM-exception prefix, a slash, then a DOM
     * error type. For example, the string ending in TYPE_TIMEOUT_ERROR yields
     * generateException(TimeoutError(), errorMessage, domException). Any other string, including
     * an empty one, throws FrameworkClassParsingException internally and falls through to the
     * custom exception below. Only that exception is caught, so a failed cast to
     * CreateCredentialException would still propagate.
     */
    fun createFrom(errorType: String, errorMessage: String): CreateCredentialException {
        return try {
            // A single placeholder DOM exception, built with UnknownError and a null message, is
            // passed to every generateException branch.
            val domException = CreatePublicKeyCredentialDomException(UnknownError(), null)
            (when (errorType) {
                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR" ->
                    generateException(AbortError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR" ->
                    generateException(ConstraintError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR" ->
                    generateException(DataCloneError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR" ->
                    generateException(DataError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR" ->
                    generateException(EncodingError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR" ->
                    generateException(HierarchyRequestError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR" ->
                    generateException(InUseAttributeError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR" ->
                    generateException(InvalidCharacterError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR" ->
                    generateException(InvalidModificationError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR" ->
                    generateException(InvalidNodeTypeError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR" ->
                    generateException(InvalidStateError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR" ->
                    generateException(NamespaceError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR" ->
                    generateException(NetworkError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR" ->
                    generateException(
                        NoModificationAllowedError(),
                        errorMessage,
                        domException
                    )

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR" ->
                    generateException(NotAllowedError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR" ->
                    generateException(NotFoundError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR" ->
                    generateException(NotReadableError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR" ->
                    generateException(NotSupportedError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR" ->
                    generateException(OperationError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR" ->
                    generateException(OptOutError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR" ->
                    generateException(QuotaExceededError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR" ->
                    generateException(ReadOnlyError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR" ->
                    generateException(SecurityError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR" ->
                    generateException(SyntaxError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR" ->
                    generateException(TimeoutError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR" ->
                    generateException(
                        TransactionInactiveError(),
                        errorMessage,
                        domException
                    )

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR" ->
                    generateException(UnknownError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR" ->
                    generateException(VersionError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR" ->
                    generateException(WrongDocumentError(), errorMessage, domException)

                else ->
                    throw FrameworkClassParsingException()
            }) as CreateCredentialException
        } catch (e: FrameworkClassParsingException) {
            // Unknown types keep their data: errorMessage goes in as the message and errorType as
            // the type.
            CreateCredentialCustomException(errorMessage, errorType)
        }
    }

    /**
     * Profile-installer diagnostic codes are dropped.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {

    }

    /**
     * Rethrows the corruption error unchanged, so the declared Any? return value is never
     * produced.
     */
    fun handleCorruption(exception: CorruptionException): Any? = throw exception

    /**
     * Reporting ready at all times means a consumer never waits on this stream before calling
     * readData.
     */
    override fun isReady(): Boolean = true

    /**
     * True only when the Spannable is a PrecomputedTextCompat instance.
     */
    fun isPrecomputedText(spannable: Spannable): Boolean {
        return (spannable is PrecomputedTextCompat)
    }

    /**
     * Has no error to report, so it returns without throwing.
     */
    override fun maybeThrowError() {

    }

    /**
     * formatHolder and readFlags are ignored, so no format is ever delivered and no sample data is
     * written into the buffer.
     */
    override fun readData(
        formatHolder: FormatHolder,
        buffer: DecoderInputBuffer,
        readFlags: Int
    ): Int {
        // Always hands out an end-of-stream buffer
        buffer.setFlags(C.BUFFER_FLAG_END_OF_STREAM)
        // Together with the end-of-stream flag, this result tells the caller that a buffer was
        // filled and the stream has ended.
        return C.RESULT_BUFFER_READ
    }

    /**
     * Reports zero samples skipped for any position.
     */
    override fun skipData(positionUs: Long): Int = 0

    /**
     * Result codes and data are dropped.
     */
    override fun onResultReceived(resultCode: Int, data: Any?) {

    }

}
