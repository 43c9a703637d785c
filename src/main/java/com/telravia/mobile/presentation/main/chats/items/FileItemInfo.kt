/*
 * Wraps a chat file attachment with its chat and message ids, upload direction and transfer
 * status, and works out display values once in init: a caption, a size or duration text, an
 * upper-cased extension suffix and a coarse Type. The suffix must be computed before the type,
 * because the type falls back to matching on it. Only the five constructor values go into the
 * Parcel, so init runs again on read and looks up the app string resources again. transferStatus
 * starts equal to status and can be reassigned later.
 */
package com.telravia.mobile.presentation.main.chats.items

import android.os.Parcel
import android.os.Parcelable
import android.text.format.Formatter
import com.telravia.mobile.R
import com.telravia.mobile.model.mg.chat.file.FileItem
import com.telravia.mobile.model.mg.chat.file.MessageAudioItem
import com.telravia.mobile.model.mg.chat.file.MessageImageItem
import com.telravia.mobile.model.mg.download.TransferStatus
import com.telravia.mobile.presentation.App
import java.util.concurrent.TimeUnit

class FileItemInfo(
    val chatId: String,
    val messageId: String,
    val isUpload: Boolean,
    @JvmField val item: FileItem,
    val status: TransferStatus,
) : Parcelable {
    enum class Type {
        FILES, DOCS, DATA, IMAGE, AUDIO, VIDEO
    }

    val type: Type
    val suffix: String
    val isPlayableAudio: Boolean
    val caption: String
    @JvmField val description: String
    var transferStatus: TransferStatus

    init {
        // A null caption falls back to a localized label chosen by the item subclass: image, audio
        // message, or generic file.
        caption = item.caption ?: when (item) {
            is MessageImageItem -> App.APPLICATION.getString(R.string.messages_image)
            is MessageAudioItem -> App.APPLICATION.getString(R.string.messages_audio_message)
            else -> App.APPLICATION.getString(R.string.messages_file)
        }

        val isAudio = item is MessageAudioItem
        // Audio items show their duration as minutes and zero-padded seconds, so a duration of 125
        // gives 2 minutes and 125 % 60 = 5, which prints "2:05". Other items show their byte size
        // as a short formatted string.
        description = if (item is MessageAudioItem) {
            "%01d:%02d".format(TimeUnit.SECONDS.toMinutes(item.duration), item.duration % 60)
        } else {
            Formatter.formatShortFileSize(App.APPLICATION, item.size)
        }
        // Upper-cased extension of the caption, at most 4 characters long
        suffix = item.caption?.let {
            // For "report.final.pdf" the last part is "PDF". For "notes.backup" the part "BACKUP"
            // is longer than 4, so the suffix becomes "FILE". A caption ending in "." leaves an
            // empty suffix, which falls to FILES below.
            if (it.contains(".")) {
                val suffix = it.split(".").last().uppercase()
                if (suffix.length <= 4) suffix else "FILE"
            } else "FILE"
        } ?: "FILE"
        // Audio and image item classes take priority over the extension. Any other item is
        // classified by its suffix, so a generic file named "clip.ogg" becomes AUDIO and therefore
        // counts as playable.
        type = when {
            isAudio -> Type.AUDIO
            item is MessageImageItem -> Type.IMAGE
            else -> {
                when (suffix) {
                    "PDF", "DOC", "DOCX", "DOT", "DOCM" -> Type.DOCS
                    "CSV", "TXT", "XLS", "XLSX", "XLSM", "ODS" -> Type.DATA
                    "JPG", "GIF", "TIFF", "JPEG", "PNG" -> Type.IMAGE
                    "AVI", "FLV", "MKV", "MOV", "MP4" -> Type.VIDEO
                    "OGG" -> Type.AUDIO
                    else -> Type.FILES
                }
            }

        }
        isPlayableAudio = type == Type.AUDIO
        transferStatus = status
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(chatId)
            writeString(messageId)
            writeInt(if (isUpload) 1 else 0)
            writeParcelable(item, flags)
            // Fields are written in the same order createFromParcel reads them: two strings, an
            // int flag, the item, then the constructor status rather than the current
            // transferStatus.
            writeParcelable(status, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileItemInfo> = object : Parcelable.Creator<FileItemInfo> {
            // Each !! throws if the Parcel holds null where a value was written, for example when
            // it came from a different writer.
            override fun createFromParcel(parcel: Parcel) = FileItemInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readParcelable<FileItem>(FileItemInfo::class.java.classLoader)!!,
                parcel.readParcelable<TransferStatus>(FileItemInfo::class.java.classLoader)!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<FileItemInfo>(size)
        }
    }
}
