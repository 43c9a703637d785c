package com.telravia.mobile.presentation.main.files

import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.core.android.lifecycle.Event
import kotlinx.coroutines.CoroutineScope
import android.os.Bundle

/**
 * After a file action of [model] failed ([kind] 1): the bottom loader goes off, the error is shown
 * and the list is loaded again, so it shows what the server holds.
 */
class FilesVMUpdateFiles(private val model: BaseVM, private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        when (kind) {
            1 -> {
                model._showBottomLoader.value = false
                model.showToastEvent.value = Event(Toast.Args(Toast.Action.ERROR, message = throwable.toErrorMessage()))
                model.initialize()
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}

/**
 * Deletes the attachment [attachmentId], then hides the bottom loader, loads the list again and,
 * as an upload does, hands the opener its result (its count of files changed).
 */
class FilesVMDeleteAttachment(private val model: BaseVM, private val attachmentId: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.fileRepository.deleteAttachment(attachmentId).getOrThrow()
        model._showBottomLoader.value = false
        model.initialize()
        model.setResultEvent.value = Event(Pair(model.args.requestKey, Bundle()))
    }
}
