/*
 * Guards against overlapping downloads with loadingProgress, saves the tapped file through the
 * repository, and posts a one-shot Event to onOpenImage or onOpenFile depending on its MIME type.
 * Failures are logged and become error toasts. The progress flag and the loading toast are cleared
 * however the download ends.
 */
package com.telravia.mobile.presentation.main.files

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.FileRepository
import com.telravia.mobile.model.other.RemoteFile
import com.telravia.mobile.model.other.SavedRemoteFile
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Opens a server file: downloads it, then asks the screen to show it in the gallery (images) or
 * hand it to another app (anything else).
 */
class OpenFileVM(
    private val fileRepository: FileRepository,
    logger: LogExceptionUseCase,
) : BaseViewModel(logger) {

    private val loadingProgress = MutableLiveData(false)
    val loadingProgressLiveData: LiveData<Boolean> = loadingProgress

    private val openImage = MutableLiveData<Event<SavedRemoteFile>>()
    val onOpenImage: LiveData<Event<SavedRemoteFile>> = openImage

    private val openFileEvent = MutableLiveData<Event<SavedRemoteFile>>()
    val onOpenFile: LiveData<Event<SavedRemoteFile>> = openFileEvent

    fun onFileClick(file: RemoteFile) = openFile(file)

    fun openFile(file: RemoteFile) {
        // A second click while a download runs is ignored.
        if (loadingProgress.value == true) return
        // The flag is set before the coroutine starts, on the main thread, so a tap that arrives
        // at once already sees it and returns.
        loadingProgress.value = true
        viewModelScope.launch {
            try {
                val savedUri = fileRepository.downloadFileToDownloads(file.url, file.fileName)
                // A null URI counts as a failed save and is reported with the file's name.
                if (savedUri == null) {
                    showToastEvent.value = Event(Toast.Args(Toast.Action.ERROR, message = file.fileName))
                    // Leaving the coroutine here still runs the finally block, so the progress
                    // flag is cleared.
                    return@launch
                }
                val savedFile = SavedRemoteFile(file, Uri.parse(savedUri))
                // Only a type that starts with "image/", such as "image/png", goes to the gallery;
                // a null type or "application/pdf" goes to onOpenFile.
                if (file.type?.startsWith("image/") == true) {
                    openImage.value = Event(savedFile)
                } else {
                    openFileEvent.value = Event(savedFile)
                }
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
                showToastEvent.value = Event(Toast.Args(Toast.Action.ERROR, message = e.message))
            } finally {
                // This runs on success, on a null result and on an exception alike, so a later tap
                // is accepted again.
                loadingProgress.value = false
                hideLoadingToastEvent.value = Event(Unit)
            }
        }
    }
}
