package com.telravia.mobile.presentation.app.view.files

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.button.MaterialButton
import com.telravia.mobile.R

/**
 * The files picked for a message (see [AttachedFilesDelegate]): one row per file with its name
 * and a remove button, then the button that opens the picker. [setViewModel] gives it the
 * delegate, [setupView] binds it for the view's life.
 */
class AttachedFilesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var delegate: AttachedFilesDelegate? = null

    init {
        orientation = VERTICAL
    }

    fun setViewModel(delegate: AttachedFilesDelegate) {
        this.delegate = delegate
    }

    fun setupView(owner: LifecycleOwner) {
        val delegate = delegate ?: return
        delegate.pickedFilesLiveData.observe(owner) { files -> showFiles(delegate, files) }
    }

    private fun showFiles(delegate: AttachedFilesDelegate, files: List<Uri>) {
        removeAllViews()
        files.forEach { uri ->
            val row = LinearLayout(context).apply { orientation = HORIZONTAL }
            row.addView(
                TextView(context).apply { text = displayName(uri) },
                LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f),
            )
            row.addView(
                MaterialButton(context, null, com.google.android.material.R.attr.borderlessButtonStyle).apply {
                    text = "\u00d7"
                    setOnClickListener { delegate.onRemoveFile(uri) }
                },
            )
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        addView(
            MaterialButton(context, null, com.google.android.material.R.attr.borderlessButtonStyle).apply {
                setText(R.string.messages_attach_file_label)
                setOnClickListener { delegate.onAttachFilesClick() }
            },
        )
    }

    /** The name the providing app gives the file, else the last segment of its address. */
    private fun displayName(uri: Uri): String {
        val name = runCatching {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        }.getOrNull()
        return name ?: uri.lastPathSegment.orEmpty()
    }
}
