/*
 * Implements file operations against the app's web service: uploading local content uris as
 * attachments of an entity, deleting an attachment, and downloading a file. Uploads build a
 * GraphQL mutation whose file slots are filled through a multipart map, then read each file's name
 * and size from the content resolver. Downloads write the response into the cache directory, copy
 * that file into the public downloads through MediaStore, and return a FileProvider uri of the
 * cached copy. Network and disk work runs on Dispatchers.IO.
 */
package com.telravia.mobile.data.repository

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.telravia.core.android.asRequestBody
import com.telravia.graphql_builder.VariableArgument
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.mutation.DeleteAttachmentMutation
import com.telravia.mobile.data.webservice.graphql.mutation.UploadAttachmentMutation
import com.telravia.mobile.data.webservice.graphql.mutation.input.DeleteAttachmentInput
import com.telravia.mobile.data.webservice.graphql.mutation.input.UploadAttachmentInput
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.FileRepository
import com.telravia.mobile.model.other.AttachEntity
import com.telravia.mobile.model.other.Attachment
import com.telravia.mobile.presentation.app.deprecated.MimeTypeUtils
import java.io.BufferedInputStream
import java.io.File
import java.time.LocalDateTime
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.buffer
import okio.source
import retrofit2.Response

internal class FileRepositoryImpl(
    private val application: Application,
    private val appServiceProvider: AppServiceProvider,
    private val logExceptionUseCase: LogExceptionUseCase,
) : FileRepository {

    /** Используется для authority FileProvider */
    private val applicationId: String = "com.telravia.mobile"

    /**
     * Any exception, including the casts and null assertions below, becomes a failed Result rather
     * than being thrown to the caller.
     */
    override suspend fun uploadAttachment(
        entity: AttachEntity,
        entityId: String,
        files: List<Uri>,
    ): Result<List<Attachment.Id>> = runCatching {
        withContext(Dispatchers.IO) {
            // Each file is sent as a null placeholder in the variables, which the multipart map
            // then points at an uploaded part, as in the GraphQL multipart request convention.
            val mutation = UploadAttachmentMutation(
                input = UploadAttachmentInput(
                    entity = entity,
                    entityId = entityId,
                    files = files.map { null },
                ),
            )

            // Takes the name of the mutation's first variable; if that is not a VariableArgument,
            // the cast throws and the upload fails.
            val filesVariableName = (mutation.operation.variables.first() as VariableArgument).variableName

            // Maps part key to variable path, e.g. two files with variable "input" give {"0":
            // ["variables.input.files.0"], "1": ["variables.input.files.1"]}.
            val multipartMap = files.indices
                .map(Int::toString)
                .associateWith { listOf("variables.$filesVariableName.files.$it") }

            val contentResolver = application.contentResolver

            val multipartParts = files.mapIndexed { index, uri ->
                val fileInfo = contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    val nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
                    cursor.moveToFirst()

                    // A null SIZE column is passed on as null so the body is built without a known
                    // length.
                    cursor.getString(nameIndex) to if (cursor.isNull(sizeIndex)) null
                    else cursor.getLong(sizeIndex)
                }
                // Если имя получить не удалось, используется имя по умолчанию
                val name = fileInfo?.first ?: "file.tmp"
                // Null when the query returned no cursor, in which case the default name is used.
                val size = fileInfo?.second

                val body = uri.asRequestBody(contentResolver, size)

                // The part name is the file's index, so it matches the keys of multipartMap.
                MultipartBody.Part.createFormData(
                    name = index.toString(),
                    filename = name,
                    body = body,
                )
            }

            // A missing uploadAttachment or attachments field throws, turning the Result into a
            // failure.
            appServiceProvider.get()
                .uploadAttachment(mutation, multipartMap, multipartParts)
                .uploadAttachment!!.attachments!!
        }
    }

    override suspend fun deleteAttachment(id: String): Result<String> = runCatching {
        withContext(Dispatchers.IO) {
            appServiceProvider.get()
                .deleteAttachment(DeleteAttachmentMutation(DeleteAttachmentInput(id)))
                .deleteAttachment!!.attachment!!.id
        }
    }

    /**
     * Downloads the file at [url] into the app's cache and copies it to the downloads; the answer
     * is the cached copy's content uri, or null when the server sent no body.
     */
    override suspend fun downloadFileToDownloads(url: String, fileName: String): String? = withContext(Dispatchers.IO) {
        // Unlike the other methods, no runCatching is used, so errors here propagate to the
        // caller.
        val response = appServiceProvider.get().downloadFile(url)
        val body = response.body() ?: return@withContext null
        // Keeping only the last path segment drops any directories from the header value, e.g.
        // "a/b.pdf" becomes "b.pdf".
        val name = File(getFileName(response, fileName)).name
        val file = File(application.cacheDir, name)
        // Closing the body after the copy releases the network response before the export begins.
        body.use { file.outputStream().use { output -> it.byteStream().copyTo(output) } }
        // The cached file is reopened as a new ResponseBody with the original content type and the
        // file's length, so exportToFile reads from disk.
        file.source().buffer().asResponseBody(body.contentType(), file.length()).use { exportToFile(name, it) }
        getFileUri(file).toString()
    }

    /** Сохраняет содержимое ответа в папку загрузок через MediaStore */
    private fun exportToFile(fileName: String, body: ResponseBody) {
        // May be null when no mime type matches the name; the column is then stored as null.
        val mimeType = MimeTypeUtils.determineMimeTypesByFilename(fileName).firstOrNull()
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }
        val contentUri = MediaStore.Files.getContentUri("external")
        // If MediaStore refuses the insert, the export is silently skipped.
        val uri = application.contentResolver.insert(contentUri, values) ?: return
        // Mode "wt" truncates any existing content before writing.
        application.contentResolver.openOutputStream(uri, "wt")?.use { output ->
            val buffer = ByteArray(4096)
            BufferedInputStream(body.source().inputStream()).use { input ->
                while (true) {
                    val read = input.read(buffer)
                    // read returns -1 only at end of stream.
                    if (read == -1) break
                    output.write(buffer, 0, read)
                }
            }
        }
    }

    /** Извлекает имя файла из заголовка Content-Disposition, иначе возвращает [default] */
    private fun getFileName(response: Response<*>, default: String): String {
        // Example: `attachment; filename="report.pdf"; size=10` splits to `"report.pdf"; size=10`,
        // then to `"report.pdf"`, then to report.pdf.
        val fileName = response.raw().headers["Content-Disposition"]
            ?.split("filename=")?.getOrNull(1)
            ?.split(';')?.getOrNull(0)
            ?.replace("\"", "")
        return fileName ?: default
    }

    /**
     * getUriForFile throws IllegalArgumentException if no configured provider with this authority
     * covers the file's directory.
     */
    private fun getFileUri(file: File): Uri =
        FileProvider.getUriForFile(application, "$applicationId.fileprovider", file)

    companion object {

        /**
         * Формирует уникальное имя для скачанного файла.
         * */
        fun String.getDownloadedFileName(startAt: LocalDateTime?): String {
            // Epoch seconds use the device's current offset, e.g. startAt 1970-01-01T00:01:40 at
            // UTC gives "100-report.pdf"; a null startAt leaves the name unchanged.
            val prefix = startAt?.toEpochSecond(OffsetDateTime.now().offset)
            return (prefix?.let { "$it-$this" } ?: this)
        }
    }
}
