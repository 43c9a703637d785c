package com.telravia.mobile.presentation.app.toast

import android.content.Context
import android.text.Spannable

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType
import androidx.cardview.widget.CardView
import androidx.cardview.widget.CardViewDelegate
import androidx.cardview.widget.RoundRectDrawable
import androidx.cardview.widget.RoundRectDrawableWithShadow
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
import androidx.credentials.internal.FrameworkClassParsingException
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import androidx.paging.multicast.NoBuffer
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback
import androidx.startup.StartupException

import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.google.android.exoplayer2.source.SampleStream
import com.google.firebase.events.EventHandler
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.fcm.helpers.notification.NotificationsHelper
import com.yandex.metrica.appsetid.b

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Implements several unrelated callback interfaces; each override below gives a fixed or no-op
 * answer except createFrom and setMaxElevation.
 */
open class ArtificialStackFrames : DiagnosticsCallback, CorruptionHandler, SampleStream, EventHandler, Authenticator {

    companion object {
        @JvmField
        var instance: ArtificialStackFrames? = null

        /**
         * Only ImageAndVideo is accepted. Every other media type throws StartupException instead
         * of returning.
         */
        @JvmStatic
        internal fun getVisualMimeType(input: VisualMediaType) = when (input) {
            is ImageAndVideo -> Unit
            else -> throw StartupException(10, 0)
        }

        @JvmStatic
        fun makeText(context: Context, args: Toast.Args): Toast? {
            // DISMISS only hides the current toast. It creates nothing and returns null, so
            // callers must handle a null result.
            return if (args.action == Toast.Action.DISMISS) {
                Toast.instance?.hide(true)
                null
            } else {
                // Tear down the toast currently shown before replacing it
                Toast.instance?.let { current ->
                    current.showJob?.cancel(null)
                    // The old toast's listener is told false before its window is dismissed and
                    // the new toast replaces it.
                    current.lifecycleListener?.invoke(false)
                    current.toastWindow?.dismiss()
                }
                val toast = Toast(args)
                // The new toast becomes the instance before it is shown, including during a delay.
                // A later call can then find it and cancel its pending showJob.
                Toast.instance = toast.apply {
                    this@apply.context = context
                    // A resource id takes precedence over the plain message when both are set.
                    message = (args.messageResId?.let { context.getString(it) } ?: args.message)
                    duration = args.duration
                    allowCloseBttn = args.allowCloseBttn
                    lifecycleListener = args.lifecycleListener
                    // A null postDelay shows the toast at once on the calling thread. Any non-null
                    // value, even 0, goes through a coroutine on the main dispatcher.
                    if (args.postDelay == null) {
                        show(args.action)
                    } else {
                        this@apply.showJob = CoroutineScope(Dispatchers.Main).launch {
                            delay(args.postDelay ?: 0L)
                            show(args.action)
                        }
                    }
                }
                Toast.instance
            }
        }

        // Maps a push payload to the entity it refers to
        @JvmStatic
        fun createFrom(data: Map<String, String>): NotificationsHelper.Entity? {
            // Keys are checked in this order, so a payload with both "order_id" and "task_id" maps
            // to the order entity. The !! cannot fail because the values are non-null Strings and
            // the key was just found. A payload with none of these keys, including an empty map,
            // gives null.
            return when {
                data.containsKey("order_id") -> {
                    NotificationsHelper.Entity.CallEntity(data["order_id"]!!, 3)
                }

                data.containsKey("task_id") -> {
                    NotificationsHelper.Entity.TaskEntity(data["task_id"]!!)
                }

                data.containsKey("customer_id") -> {
                    NotificationsHelper.Entity.CallEntity(data["customer_id"]!!, 1)
                }

                data.containsKey("letter_id") -> {
                    NotificationsHelper.Entity.CallEntity(data["letter_id"]!!, 2)
                }

                data.containsKey("call_id") -> {
                    NotificationsHelper.Entity.CallEntity(data["call_id"]!!, 0)
                }

                else -> null
            }
        }
    }

    /**
     * Returning null tells OkHttp not to retry the challenge, so the 401/407 response goes back to
     * the caller unchanged.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        return null
    }

    /**
     * errorType must equal the whole "<dom exception type>/<error type>" string exactly. Any other
     * value, including a known error name with a different prefix, takes the else branch and
     * returns a CreateCredentialCustomException.
     */
    fun createFrom(errorType: String, errorMessage: String): CreateCredentialException {
        return try {
            // One placeholder DOM exception is built up front and passed to every branch.
            val domException = CreatePublicKeyCredentialDomException(UnknownError(), null)
            (when (errorType) {
                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR" ->
                    NoBuffer.generateException(AbortError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR" ->
                    NoBuffer.generateException(ConstraintError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR" ->
                    NoBuffer.generateException(DataCloneError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR" ->
                    NoBuffer.generateException(DataError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR" ->
                    NoBuffer.generateException(EncodingError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR" ->
                    NoBuffer.generateException(HierarchyRequestError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR" ->
                    NoBuffer.generateException(InUseAttributeError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR" ->
                    NoBuffer.generateException(InvalidCharacterError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR" ->
                    NoBuffer.generateException(InvalidModificationError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR" ->
                    NoBuffer.generateException(InvalidNodeTypeError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR" ->
                    NoBuffer.generateException(InvalidStateError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR" ->
                    NoBuffer.generateException(NamespaceError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR" ->
                    NoBuffer.generateException(NetworkError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR" ->
                    NoBuffer.generateException(
                        NoModificationAllowedError(),
                        errorMessage,
                        domException
                    )

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR" ->
                    NoBuffer.generateException(NotAllowedError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR" ->
                    NoBuffer.generateException(NotFoundError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR" ->
                    NoBuffer.generateException(NotReadableError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR" ->
                    NoBuffer.generateException(NotSupportedError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR" ->
                    NoBuffer.generateException(OperationError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR" ->
                    NoBuffer.generateException(OptOutError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR" ->
                    NoBuffer.generateException(QuotaExceededError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR" ->
                    NoBuffer.generateException(ReadOnlyError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR" ->
                    NoBuffer.generateException(SecurityError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR" ->
                    NoBuffer.generateException(SyntaxError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR" ->
                    NoBuffer.generateException(TimeoutError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR" ->
                    NoBuffer.generateException(
                        TransactionInactiveError(),
                        errorMessage,
                        domException
                    )

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR" ->
                    NoBuffer.generateException(UnknownError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR" ->
                    NoBuffer.generateException(VersionError(), errorMessage, domException)

                "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR" ->
                    NoBuffer.generateException(WrongDocumentError(), errorMessage, domException)

                else ->
                    throw FrameworkClassParsingException()
            }) as CreateCredentialException
        } catch (e: FrameworkClassParsingException) {
            // Only FrameworkClassParsingException is caught. The raw type and message are kept, so
            // the caller still sees what arrived.
            CreateCredentialCustomException(errorMessage, errorType)
        }
    }

    /**
     * No-op; diagnostics are dropped.
     */
    override fun onDiagnosticReceived() {

    }

    /**
     * Rethrows instead of supplying replacement data, so a corrupt file surfaces to the reader as
     * an error.
     */
    override fun handleCorruption(exception: CorruptionException): Any? = throw exception

    /**
     * Always ready, so a reader never waits on this stream.
     */
    override fun isReady(): Boolean = true

    fun isPrecomputedText(spannable: Spannable): Boolean {
        // True only for PrecomputedTextCompat instances, not for other Spannable text.
        return (spannable is PrecomputedTextCompat)
    }

    /**
     * Never throws, so this stream never reports a load error.
     */
    override fun maybeThrowError() {

    }

    override fun readData(
        formatHolder: b,
        buffer: DecoderInputBuffer,
        readFlags: Int
    ): Int {
        // Always hands out an end-of-stream buffer
        buffer.version = 4
        // formatHolder and readFlags are ignored, and every call writes the same values into the
        // buffer.
        return -4
    }

    /**
     * Reports that no samples were skipped, whatever position is asked for.
     */
    override fun skipData(positionUs: Long): Int = 0

    /**
     * No-op; result codes and data are dropped.
     */
    override fun onResultReceived(resultCode: Int, data: Any?) {

    }


    fun setMaxElevation(impl: CardViewDelegate, padding: Float) {
        val cardView = impl.cardView as CardView
        val roundRectDrawable = impl.cardBackground
        val backgroundWithShadow = roundRectDrawable as RoundRectDrawable

        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = impl.preventCornerOverlap
        // The drawable is only touched when padding or either inset flag actually changed. This
        // avoids a bounds recalculation and redraw on every call.
        val dirty = padding != backgroundWithShadow.mPadding || backgroundWithShadow.mInsetForPadding != useCompatPadding || backgroundWithShadow.mInsetForRadius != preventCornerOverlap
        if (dirty) {
            backgroundWithShadow.mPadding = padding
            backgroundWithShadow.mInsetForPadding = useCompatPadding
            backgroundWithShadow.mInsetForRadius = preventCornerOverlap
            // Bounds must be recomputed before invalidating, so the redraw uses the new padding
            // and insets.
            backgroundWithShadow.updateBounds(null)
            backgroundWithShadow.invalidateSelf()
        }

        // Without compat padding the card adds no room for the shadow, so all four sides get zero.
        if (!(impl.cardView as CardView).useCompatPadding) {
            impl.setShadowPadding(0, 0, 0, 0)
            return
        }
        // Reads back the drawable just updated, so mPadding here is the padding passed in above.
        val rrdws = impl.cardBackground as RoundRectDrawable

        val maxShadowSize = rrdws.mPadding
        val cornerRadius = rrdws.mRadius
        // Rounded up so the integer padding is never smaller than the shadow needs. For example,
        // 3.2 becomes 4.
        val vOffset = Math.ceil(
            RoundRectDrawableWithShadow.calculateVerticalPadding(
                maxShadowSize,
                cornerRadius,
                impl.preventCornerOverlap
            )
        ).toInt()
        val hOffset = Math.ceil(
            RoundRectDrawableWithShadow.calculateHorizontalPadding(
                maxShadowSize,
                cornerRadius,
                impl.preventCornerOverlap
            )
        ).toInt()
        // Horizontal offset goes on left and right, and vertical offset on top and bottom.
        impl.setShadowPadding(hOffset, vOffset, hOffset, vOffset)
    }
}
