package com.telravia.mobile.presentation.main.files

import android.net.Uri
import android.os.Bundle
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.R
import com.telravia.mobile.presentation.app.toast.Toast

class FilesVM : BaseVM() {

    suspend fun uploadFiles(uris: List<Uri>) {
        // If the upload throws, the loader stays visible and no toast, refresh or result follows.
        fileRepository.uploadAttachment(args.entity, args.entityId, uris)
        _showBottomLoader.value = false
        val toastArgs = Toast.Args(Toast.Action.SUCCESS, null,
            application.getString(R.string.all_files_loading_success))
        showToastEvent.setValue(Event(toastArgs))
        updateFiles(args.entity, args.entityId)
        val requestKey = args.requestKey
        val bundle = Bundle()
        // The bundle is empty, so listeners receive only the request key.
        setResultEvent.setValue(Event(Pair(requestKey, bundle)))
    }

}
