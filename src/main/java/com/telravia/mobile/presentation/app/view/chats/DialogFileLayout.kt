package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telravia.mobile.R
import com.telravia.mobile.databinding.MergeFiltersHeaderBinding
import com.telravia.mobile.domain.logger.DebugLogger
import com.telravia.mobile.model.mg.download.TransferStatus
import com.telravia.mobile.presentation.main.chats.items.FileItemInfo

/**
 * One file of a chat message: its icon ([DialogFileImageView], the transfer or playback state),
 * its name and its description (size, or length of a voice message; the player writes the played
 * time there). The chat keeps a pool of these rows and a file message stacks one per file.
 */
class DialogFileLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /** bttnFilterSave is the file icon, llFilterHeader the description. */
    @JvmField
    val binding: MergeFiltersHeaderBinding

    private val tvCaption: TextView

    /** The file shown; set by [setFileInfo] before the row is shown. */
    lateinit var fileInfo: FileItemInfo
        private set

    /** Where the row reports what the player does with its file; set with the file. */
    lateinit var debugLogger: DebugLogger

    init {
        LayoutInflater.from(context).inflate(R.layout.merge_dialog_file_layout, this)
        tvCaption = requireViewById<TextView>(R.id.tv_file_caption)
        binding = MergeFiltersHeaderBinding(
            this,
            requireViewById<DialogFileImageView>(R.id.iv_file_icon),
            requireViewById<AppCompatTextView>(R.id.tv_file_description),
        )
    }

    /** Shows [info]: its name, its description and the icon of its transfer state. */
    fun setFileInfo(info: FileItemInfo, debugLogger: DebugLogger) {
        fileInfo = info
        this.debugLogger = debugLogger
        tvCaption.text = info.caption
        (binding.llFilterHeader as AppCompatTextView).text = info.description
        (binding.bttnFilterSave as DialogFileImageView).apply {
            fileType = info.type
            update(
                when (info.transferStatus) {
                    TransferStatus.NotTransferred -> DialogFileImageView.MediaState.NOT_TRANSFERRED
                    is TransferStatus.InProgress -> DialogFileImageView.MediaState.IN_PROGRESS
                    is TransferStatus.Transferred -> DialogFileImageView.MediaState.TRANSFERRED
                    is TransferStatus.Error -> DialogFileImageView.MediaState.ERROR
                }
            )
        }
    }

    /**
     * The row's entry among the player's listeners: the player updates [layout]'s icon and
     * description while it loads or plays the row's file.
     */
    class PlayerListenerImpl(@JvmField val layout: DialogFileLayout)
}
