@file:JvmName("DialogsKt")

package com.telravia.core.android

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telravia.mobile.R
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment
import com.telravia.mobile.presentation.intent.IntentLauncher

private const val CONFIRM_REQUEST_KEY = "REQUEST_KEY_CONFIRM_ACTION"

/**
 * Shows an [AlertDialogFragment] in the fragment's child manager and answers its buttons while the
 * fragment lives: the positive button runs [onPositive], the negative one [onNegative].
 */
private fun Fragment.showAlert(
    requestKey: String,
    title: CharSequence,
    message: String,
    positiveLabel: String?,
    negativeLabel: String?,
    neutralLabel: String?,
    payload: Parcelable?,
    onPositive: () -> Unit,
    onNegative: (() -> Unit)?,
) {
    childFragmentManager.setFragmentResultListener(requestKey, this) { _, result ->
        when (AlertDialogFragment.getResult(result)) {
            AlertDialogFragment.Action.POSITIVE -> onPositive()
            AlertDialogFragment.Action.NEGATIVE -> onNegative?.invoke()
            else -> Unit
        }
    }
    AlertDialogFragment.newInstance(
        AlertDialogFragment.Args(
            requestKey = requestKey,
            payload = payload,
            isCancelable = true,
            title = title,
            message = message,
            positiveActionLabel = positiveLabel,
            neutralActionLabel = neutralLabel,
            negativeActionLabel = negativeLabel,
        )
    ).show(childFragmentManager, requestKey)
}

/**
 * Asks to confirm an action: [mainBtnClickListener] runs on the main button ([mainBtnTextRes],
 * "OK" when not given); cancel closes the dialog. [payload] travels with the dialog's result.
 */
fun Fragment.showConfirmActionAlertDialog(
    @StringRes titleRes: Int,
    @StringRes textRes: Int,
    @StringRes mainBtnTextRes: Int = android.R.string.ok,
    payload: Any? = null,
    mainBtnClickListener: () -> Unit,
) = showAlert(
    CONFIRM_REQUEST_KEY, getString(titleRes), getString(textRes), getString(mainBtnTextRes),
    getString(R.string.all_cancel), null, payload as? Parcelable, mainBtnClickListener, null
)

/** As above, the text named as the dialog's subtitle. */
fun Fragment.showConfirmActionAlertDialog(
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    @StringRes mainBtnTextRes: Int,
    mainBtnClickListener: () -> Unit,
) = showAlert(
    CONFIRM_REQUEST_KEY, getString(titleRes), getString(subtitleRes), getString(mainBtnTextRes),
    getString(R.string.all_cancel), null, null, mainBtnClickListener, null
)

/**
 * As above, with the dialog's result key and every button named: a null label leaves its button
 * out.
 */
fun Fragment.showConfirmActionAlertDialog(
    @StringRes titleRes: Int,
    @StringRes textRes: Int,
    requestKey: String,
    @StringRes positiveBtnTextRes: Int,
    @StringRes negativeBtnTextRes: Int?,
    @StringRes neutralBtnTextRes: Int?,
    payload: Parcelable?,
    onPositiveClick: () -> Unit,
) = showAlert(
    requestKey, getString(titleRes), getString(textRes), getString(positiveBtnTextRes),
    negativeBtnTextRes?.let(::getString), neutralBtnTextRes?.let(::getString), payload, onPositiveClick, null
)

/** As above, with a listener for the cancel button too. */
@JvmName("showConfirmActionAlertDialogWithCancel")
fun Fragment.showConfirmActionAlertDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes positiveButton: Int,
    cancelListener: (() -> Unit)?,
    confirmListener: () -> Unit,
) = showAlert(
    CONFIRM_REQUEST_KEY, getString(title), getString(message), getString(positiveButton),
    getString(R.string.all_cancel), null, null, confirmListener, cancelListener
)

/** As above, named as the confirm button and its handler. */
fun Fragment.showConfirmActionAlertDialog(
    @StringRes titleRes: Int,
    @StringRes messageRes: Int,
    @StringRes confirmBtnTextRes: Int,
    onConfirmed: () -> Unit,
    onCancelled: (() -> Unit)? = null,
) = showAlert(
    CONFIRM_REQUEST_KEY, getString(titleRes), getString(messageRes), getString(confirmBtnTextRes),
    getString(R.string.all_cancel), null, null, onConfirmed, onCancelled
)

/** Warns that the screen's changes are not saved; [onDiscard] runs when the user leaves anyway. */
fun Fragment.showChangesUnsavedDialog(onDiscard: () -> Unit) = showAlert(
    "REQUEST_KEY_CHANGES_UNSAVED", getString(R.string.changes_unsaved), getString(R.string.changes_unsaved_message),
    getString(R.string.changes_unsaved_leave), getString(R.string.all_cancel), null, null, onDiscard, null
)

/** As [Fragment.showChangesUnsavedDialog], for [fragment]. */
@JvmName("showChangesUnsavedDialogOf")
fun showChangesUnsavedDialog(fragment: Fragment, onDiscard: () -> Unit) = fragment.showChangesUnsavedDialog(onDiscard)

/**
 * Explains why a permission the user refused is needed ([messageRes]) and offers the app's system
 * settings, where it can be granted; [onCancel] runs when the user declines.
 */
fun Fragment.showOpenSettingsDialog(
    @StringRes messageRes: Int,
    intentLauncher: IntentLauncher,
    onCancel: (() -> Unit)?,
) {
    MaterialAlertDialogBuilder(requireContext())
        .setMessage(messageRes)
        .setPositiveButton(R.string.all_open_settings) { _, _ -> intentLauncher.openAppSettings() }
        .setNegativeButton(R.string.all_cancel) { _, _ -> onCancel?.invoke() }
        .setOnCancelListener { onCancel?.invoke() }
        .show()
}
