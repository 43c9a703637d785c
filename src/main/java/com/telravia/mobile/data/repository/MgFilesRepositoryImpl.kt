/*
 * Moves chat files between the device and the gateway's transfer service on the IO dispatcher,
 * sending progress to the caller's ProducerScope as fractions between 0 and 1. Uploads stream a
 * content uri's bytes in 8 KiB segments into a multipart body and read the uploaded file's details
 * from the JSON answer. Downloads write into a cache subdirectory, and the saved file's size and
 * uri are returned. The transfer status of each file is upserted in Room. Voice recordings get
 * temporary cache files through an RxJava Single, a files-dir location for kept recordings, and
 * uris from the app's file provider.
 */
package com.telravia.mobile.data.repository

import android.app.Application
import android.net.Uri
import androidx.core.content.FileProvider
import android.provider.OpenableColumns
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.entity.MgFile
import com.telravia.mobile.data.webservice.mg.MGServiceProvider
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.MgFilesRepository
import com.telravia.mobile.model.mg.download.TransferStatus
import com.telravia.mobile.model.mg.upload.DownloadedFile
import com.telravia.mobile.model.mg.upload.FileUploadType
import com.telravia.mobile.model.mg.upload.UploadedFile
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import okio.source
import org.json.JSONObject

/**
 * Chat files: uploads to and downloads from the chat gateway, reporting their progress, and the
 * transfer state of each file kept in the database.
 */
class MgFilesRepositoryImpl(
    val application: Application,
    private val mgServiceProvider: MGServiceProvider,
    private val appDatabase: AppDatabase,
    val logExceptionUseCase: LogExceptionUseCase,
) : MgFilesRepository {

    /**
     * Runs on the io scheduler and creates the directory on every call. Each file gets a unique
     * name of the form voice_<random>.ogg.
     */
    override fun createRecordVoiceCacheFile(): Single<File> = Single.fromCallable {
        val dir = File(application.cacheDir, VOICE_CACHE_DIR).apply { mkdirs() }
        File.createTempFile(VOICE_FILE_PREFIX, VOICE_FILE_SUFFIX, dir)
    }.subscribeOn(Schedulers.io())

    override suspend fun uploadFile(uri: String, scope: ProducerScope<TransferStatus>, uploadType: FileUploadType): UploadedFile =
        withContext(Dispatchers.IO) {
            val contentUri = Uri.parse(uri)
            val resolver = application.contentResolver
            // Name and size come from the provider's openable columns. When the query gives no
            // cursor or no row, the name falls back to the uri's last path segment (or "file") and
            // the size to -1. A missing column gives a null name or a size of -1.
            val (name, size) = resolver.query(contentUri, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (cursor.moveToFirst()) {
                    (if (nameIndex >= 0) cursor.getString(nameIndex) else null) to (if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) cursor.getLong(sizeIndex) else -1L)
                } else null
            } ?: ((contentUri.lastPathSegment ?: "file") to -1L)
            // Null when the resolver reports no type or an unparsable one; the body then has no
            // content type.
            val mediaType = resolver.getType(contentUri)?.toMediaTypeOrNull()
            val body = object : RequestBody() {
                override fun contentType(): MediaType? = mediaType
                // -1 tells OkHttp that the length is unknown.
                override fun contentLength(): Long = size
                override fun writeTo(sink: BufferedSink) {
                    // The stream is opened inside writeTo, so each write of the body reads the
                    // file from the start and progress counts again from zero. Closing the source
                    // closes the stream.
                    val input = resolver.openInputStream(contentUri) ?: throw IOException("Cannot read $uri")
                    input.source().use { source ->
                        var sent = 0L
                        while (true) {
                            // Reads up to 8192 bytes straight into the sink's buffer.
                            // emitCompleteSegments pushes the full segments on.
                            val read = source.read(sink.buffer, SEGMENT)
                            if (read == -1L) break
                            sink.emitCompleteSegments()
                            sent += read
                            // Progress is sent only when the size is known. trySend does not
                            // suspend, so an update is lost if the channel cannot take it.
                            // Example: size 20000 after the first 8192 bytes gives 0.4096.
                            if (size > 0) scope.trySend(TransferStatus.InProgress(sent.toFloat() / size))
                        }
                    }
                }
            }
            val part = MultipartBody.Part.createFormData("file", name, body)
            // The upload type travels as its enum name in a text part. A missing id in the answer
            // throws JSONException.
            val answer = JSONObject(
                mgServiceProvider.getTransfer().upload(part, uploadType.name.toRequestBody()).string()
            )
            // The caption falls back to the display name, the size to the queried size (possibly
            // -1), and an empty url to null.
            UploadedFile(
                id = answer.getString("id"),
                caption = answer.optString("caption").ifEmpty { name },
                size = answer.optLong("size", size),
                url = answer.optString("url").ifEmpty { null },
                uri = uri,
            )
        }

    override suspend fun downloadFile(url: String, name: String, scope: ProducerScope<TransferStatus>): DownloadedFile =
        withContext(Dispatchers.IO) {
            val directory = File(application.cacheDir, DOWNLOADS).apply { mkdirs() }
            // File(name).name keeps only the last path segment, so the file stays inside the
            // downloads directory. A file with the same name is overwritten.
            val file = File(directory, File(name).name)
            val body = mgServiceProvider.getTransfer().download(url)
            // -1 when the server gives no length, in which case no progress is sent.
            val total = body.contentLength()
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(SEGMENT.toInt())
                    var received = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                        received += read
                        if (total > 0) scope.trySend(TransferStatus.InProgress(received.toFloat() / total))
                    }
                }
            }
            // The size is taken from the file on disk after writing.
            DownloadedFile(caption = name, size = file.length(), url = url, uri = Uri.fromFile(file).toString())
        }

    override suspend fun saveFileToDb(fileId: String, messageId: String?, chatId: String?, status: TransferStatus) {
        val dao = appDatabase.mgFilesDao()
        // Null message or chat ids are stored as empty strings.
        val file = MgFile(fileId, messageId.orEmpty(), chatId.orEmpty(), status)
        try {
            // The row is inserted when absent and updated otherwise. Database errors are logged,
            // not thrown.
            if (dao.getFile(fileId) == null) dao.insert(file) else dao.update(file)
        } catch (e: Exception) {
            logExceptionUseCase.log(e)
        }
    }

    /**
     * A null id gives null without querying.
     */
    override suspend fun readFileStatusFromDb(id: String?): TransferStatus? =
        id?.let { appDatabase.mgFilesDao().getFile(it)?.status }

    /** Where recorded voice messages are kept once submitted (the app's files, shared through its file provider). */
    fun getFileLocation(): File = File(application.filesDir, VOICE_MESSAGES_DIR).apply { mkdirs() }

    /** Deletes the file behind a file:// or content:// uri; false when there was none to delete. */
    fun deleteFile(uri: Uri): Boolean = when (uri.scheme) {
        "file" -> uri.path?.let { File(it).delete() } ?: false
        else -> application.contentResolver.delete(uri, null, null) > 0
    }

    /**
     * The authority is the package name plus ".fileprovider". FileProvider throws
     * IllegalArgumentException for files outside its configured paths.
     */
    fun getFileUri(file: File): Uri =
        FileProvider.getUriForFile(application, application.packageName + ".fileprovider", file)

    private companion object {
        const val VOICE_MESSAGES_DIR = "mg_voice_messages"
        const val DOWNLOADS = "mg_downloads"
        // Used both as the upload read size and as the download buffer size.
        const val SEGMENT = 8192L
        const val VOICE_CACHE_DIR = "mg_voice"
        const val VOICE_FILE_PREFIX = "voice_"
        const val VOICE_FILE_SUFFIX = ".ogg"
    }
}
