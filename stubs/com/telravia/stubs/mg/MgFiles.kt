// Chat gateway (MG) stand-in (see README "Stand-ins"): the chat attachments the app uploads before it sends a
// message with files.
//   POST /files/upload   multipart: "file" (the contents, named by its filename) and "type" (IMAGE, FILE or
//                        AUDIO); the file goes into the files collection, served back at GET /files/{id}, and the
//                        answer is its JSON (id, caption, size, url)
// sendMediaMessage turns the uploaded files into the items of an ImageMessage, FileMessage or AudioMessage.
package com.telravia.stubs.mg

import okhttp3.MultipartReader
import okhttp3.mockwebserver.RecordedRequest

/** Keeps the uploaded file of [request] in the files collection and answers its JSON; null when no file part came. */
internal fun MgServer.receiveUpload(request: RecordedRequest): Map<String, Any?>? {
    val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return null
    var caption: String? = null
    var type: String? = null
    var contentType: String? = null
    var content: ByteArray? = null
    MultipartReader(request.body, boundary).use { reader ->
        while (true) {
            val part = reader.nextPart() ?: break
            val disposition = part.headers["Content-Disposition"].orEmpty()
            val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            when (name) {
                "file" -> {
                    caption = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                    contentType = part.headers["Content-Type"]
                    content = part.body.readByteArray()
                }
                "type" -> type = part.body.readUtf8()
                else -> part.body.readByteArray()
            }
        }
    }
    val bytes = content ?: return null
    val file = store.create("files", mapOf(
        "caption" to caption, "type" to (contentType ?: "application/octet-stream"), "kind" to type,
        "size" to bytes.size, "content" to String(bytes, Charsets.UTF_8),
    ))
    val url = "https://${MgServer.NAME}/files/${file["id"]}"
    store.update("files", file["id"], mapOf("url" to url))
    return mapOf("id" to file["id"].toString(), "caption" to caption, "size" to bytes.size, "url" to url)
}

/** The message's typename and the items of its uploaded [fileIds] for a message of [type]; null when a file is unknown. */
internal fun MgServer.mediaItems(type: String, fileIds: List<*>): Pair<String, List<Map<String, Any?>>>? {
    val items = fileIds.mapIndexed { index, id ->
        val file = store.find("files", id) ?: return null
        val item = mapOf("id" to "${file["id"]}-$index", "fileId" to file["id"].toString(), "caption" to file["caption"],
            "size" to file["size"], "url" to file["url"])
        when (type) {
            "IMAGE" -> item + mapOf("height" to 0, "width" to 0)
            "AUDIO" -> item + mapOf("duration" to 0)
            else -> item
        }
    }
    val typename = when (type) {
        "IMAGE" -> "ImageMessage"
        "AUDIO" -> "AudioMessage"
        else -> "FileMessage"
    }
    return typename to items
}
