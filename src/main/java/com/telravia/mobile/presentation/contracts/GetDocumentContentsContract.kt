package com.telravia.mobile.presentation.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import javax.inject.Inject

/**
 * Picks one or more documents of the given MIME type (any type when it is a wildcard) with the system picker,
 * readable for as long as the app needs them. The result is their uris; null when cancelled.
 */
class GetDocumentContentsContract @Inject constructor() : ActivityResultContract<String, List<Uri>?>() {

    override fun createIntent(context: Context, input: String): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri>? {
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        val clipData = intent.clipData
        if (clipData != null) return (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }
        return listOfNotNull(intent.data)
    }
}
