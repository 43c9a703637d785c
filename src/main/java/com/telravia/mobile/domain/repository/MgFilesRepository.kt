package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.mg.download.TransferStatus
import com.telravia.mobile.model.mg.upload.DownloadedFile
import com.telravia.mobile.model.mg.upload.FileUploadType
import com.telravia.mobile.model.mg.upload.UploadedFile
import io.reactivex.Single
import java.io.File
import kotlinx.coroutines.channels.ProducerScope

/** Files sent and received in chats, and their transfer state. */
interface MgFilesRepository {
    /** Uploads the file at [uri], reporting progress to [scope]. */
    suspend fun uploadFile(uri: String, scope: ProducerScope<TransferStatus>, uploadType: FileUploadType): UploadedFile

    /** Downloads [url] as [name], reporting progress to [scope]. */
    suspend fun downloadFile(url: String, name: String, scope: ProducerScope<TransferStatus>): DownloadedFile

    suspend fun saveFileToDb(fileId: String, messageId: String?, chatId: String?, status: TransferStatus)

    suspend fun readFileStatusFromDb(id: String?): TransferStatus?

    /** A new empty file in the app's cache for a voice message being recorded. */
    fun createRecordVoiceCacheFile(): Single<File>
}
