package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.mg.download.TransferStatus
import com.telravia.mobile.model.mg.upload.FileUploadType
import kotlinx.coroutines.channels.ProducerScope

/** Files sent and received in chats, and their transfer state. */
interface MgFilesRepository {
    /** Uploads the file at [uri], reporting progress to [scope]. */
    suspend fun uploadFile(uri: String, scope: ProducerScope<TransferStatus>, uploadType: FileUploadType): TransferStatus

    /** Downloads [url] as [name], reporting progress to [scope]. */
    suspend fun downloadFile(url: String, name: String, scope: ProducerScope<TransferStatus>): TransferStatus

    suspend fun saveFileToDb(fileId: String, messageId: String?, chatId: String?, status: TransferStatus)

    suspend fun readFileStatusFromDb(id: String?): TransferStatus?
}