package com.telravia.mobile.presentation.contracts

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File
import java.util.UUID
import javax.inject.Inject

/**
 * Takes a photo or a video with the camera app into a new file of the app's cache (shared through
 * the app's file provider). The result is the captured file's uri, or nothing when the capture was
 * cancelled.
 */
class CapturePhotoVideoContract @Inject constructor(
    private val application: Application,
) : ActivityResultContract<CapturePhotoVideoContract.MediaType, List<Uri>>() {

    enum class MediaType(val action: String, val extension: String) {
        Photo(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg"),
        Video(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4"),
    }

    /** The file the pending capture writes to. */
    private var outputUri: Uri? = null

    override fun createIntent(context: Context, input: MediaType): Intent {
        val directory = File(application.cacheDir, CAPTURE_DIRECTORY).apply { mkdirs() }
        val file = File(directory, UUID.randomUUID().toString() + input.extension)
        val uri = FileProvider.getUriForFile(application, application.packageName + ".fileprovider", file)
        outputUri = uri
        return Intent(input.action)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
        val uri = outputUri
        outputUri = null
        return if (resultCode == Activity.RESULT_OK && uri != null) listOf(uri) else emptyList()
    }

    companion object {
        const val CAPTURE_DIRECTORY = "capture"
    }
}
