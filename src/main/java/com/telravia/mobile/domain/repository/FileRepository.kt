package com.telravia.mobile.domain.repository

import android.net.Uri
import com.telravia.mobile.model.other.AttachEntity
import com.telravia.mobile.model.other.Attachment

/** Attachments of CRM entities and downloads. */
interface FileRepository {
    suspend fun uploadAttachment(entity: AttachEntity, entityId: String, files: List<Uri>): Result<List<Attachment.Id>>

    suspend fun deleteAttachment(id: String): Result<String>

    /** Saves the file at [url] to the downloads as [fileName]; returns its uri. */
    suspend fun downloadFileToDownloads(url: String, fileName: String): String?
}