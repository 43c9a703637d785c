package com.telravia.mobile.presentation.main.files

import com.telravia.mobile.model.other.RemoteFile

/**
 * The files list's tap on a file: the file is downloaded and opened by [fragment]'s open-file
 * model. The file menu reaches the screen (its model and helpers) through [fragment].
 */
class FilesFragmentItemClickListener(val fragment: FilesFragment) : (RemoteFile) -> Unit {
    override fun invoke(file: RemoteFile) {
        fragment.openFileModel.openFile(file)
    }
}
