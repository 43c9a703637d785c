package com.telravia.mobile.presentation.app.view.files

import android.content.Context
import android.util.AttributeSet
import com.telravia.mobile.R
import com.telravia.mobile.model.other.AbstractFile

/**
 * The icon of an attached file that shows no preview (a document, or an image whose preview
 * failed to load): the file icon, described by the file's name.
 */
class FileImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Hilt_FileImageView(context, attrs, 0) {

    fun setFile(file: AbstractFile) {
        setImageResource(R.drawable.ic_file)
        contentDescription = file.fileName
    }
}
