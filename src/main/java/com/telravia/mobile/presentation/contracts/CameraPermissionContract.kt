package com.telravia.mobile.presentation.contracts

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for the camera permission before a photo (input false) or a video (input true) is taken;
 * the result says whether it was granted and which capture was asked for.
 */
class CameraPermissionContract : ActivityResultContract<Boolean, CameraPermissionContract.Result>() {

    class Result(val isGranted: Boolean, val isVideoRequested: Boolean)

    private val requestPermission = ActivityResultContracts.RequestPermission()

    /** The capture the pending request is for: parseResult is not handed the input. */
    private var isVideoRequested = false

    override fun createIntent(context: Context, input: Boolean): Intent {
        isVideoRequested = input
        return requestPermission.createIntent(context, Manifest.permission.CAMERA)
    }

    override fun getSynchronousResult(context: Context, input: Boolean): SynchronousResult<Result>? {
        isVideoRequested = input
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        return if (granted) SynchronousResult(Result(true, input)) else null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result =
        Result(requestPermission.parseResult(resultCode, intent), isVideoRequested)
}
