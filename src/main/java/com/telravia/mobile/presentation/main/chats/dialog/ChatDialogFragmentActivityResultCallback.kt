/*
 * One activity-result callback serves several launchers of the chat dialog, chosen by classId.
 * Case 0 handles the camera permission answer. Every other id casts the result to a list and hands
 * it to the input delegate as files to add to the message.
 */
package com.telravia.mobile.presentation.main.chats.dialog

import androidx.activity.result.ActivityResultCallback
import com.telravia.core.android.showOpenSettingsDialog
import com.telravia.mobile.R
import com.telravia.mobile.presentation.contracts.CameraPermissionContract
import com.telravia.mobile.presentation.contracts.CapturePhotoVideoContract

class
ChatDialogFragmentActivityResultCallback(
    private val fragment: ChatDialogFragment,
    private val classId: Int
) : ActivityResultCallback<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        when (classId) {
            0 -> {
                val permissionResult = result as CameraPermissionContract.Result
                if (permissionResult.isGranted) {
                    // When permission is granted, the kind the request asked for picks the
                    // launcher: video capture or photo capture.
                    if (permissionResult.isVideoRequested) {
                        fragment.captureVideoLauncher.launch(CapturePhotoVideoContract.MediaType.Video)
                    } else {
                        fragment.capturePhotoLauncher.launch(CapturePhotoVideoContract.MediaType.Photo)
                    }
                } else {
                    // When permission is denied, the dialog offers to open the app settings
                    // through the fragment's intent launcher.
                    fragment.showOpenSettingsDialog(
                        R.string.alert_dialog_permission_rationale_camera,
                        fragment.intentLauncher,
                        null
                    )
                }
            }
            3 -> fragment.model.inputDelegate.onAddMessageFiles(result as List<Nothing>, true)
            else -> fragment.model.inputDelegate.onAddMessageFiles(result as List<Nothing>)
        }
    }
}
