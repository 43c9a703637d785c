package com.telravia.mobile.presentation.main.files

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AccountDataRepository
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.domain.repository.FileRepository
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.other.AttachEntity
import com.telravia.mobile.model.other.Attachment
import com.telravia.mobile.model.other.SavedRemoteFile
import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

/**
 * The files attached to an order or a customer ([FilesVM.Args]): loads them, filters them by the
 * search query, and hands the screen the states it shows (loading, the bottom loader of an upload,
 * an error to retry) and the files to open. [FilesVM] adds the upload.
 */
abstract class BaseVM(
    val application: Application,
    val accountDataRepository: AccountDataRepository,
    val customerRepository: CustomerRepository,
    val fileRepository: FileRepository,
    val orderRepository: OrderRepository,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : BaseViewModel(logExceptionUseCase) {

    /** A message the screen shows in a dialog. */
    class FileDialog(val description: FileText)

    /** A text of the files screen: a string resource or a text as it came. */
    sealed class FileText {
        abstract fun get(context: Context): String

        class Res(private val resId: Int) : FileText() {
            override fun get(context: Context): String = context.getString(resId)
        }

        class Plain(private val text: String) : FileText() {
            override fun get(context: Context): String = text
        }
    }

    val args: FilesVM.Args = handle.getOrThrow("args")

    private var allFiles: List<Attachment> = emptyList()
    private var query: String? = null
    private var loadJob: Job? = null

    /** The files shown, and whether they came from a load (the list then scrolls back to its first file). */
    private val _fileList = MutableLiveData<Pair<List<Attachment>?, Boolean>>()
    val fileList: LiveData<Pair<List<Attachment>?, Boolean>> = _fileList

    val showLoading = MutableLiveData(false)

    @JvmField
    val _showBottomLoader = MutableLiveData(false)
    val showBottomLoader: LiveData<Boolean> = _showBottomLoader

    val notAllowedVisible = MutableLiveData(false)

    /** Empties the list at once, before a new load arrives. */
    val clearCollection = MutableLiveData<List<Attachment>>()

    /** The error of the last load (its retry view), or null. */
    val retryMessage = MutableLiveData<String?>()

    val showDialog = MutableLiveData<FileDialog>()

    private val _openImage = MutableLiveData<Event<SavedRemoteFile>>()
    val onOpenImage: LiveData<Event<SavedRemoteFile>> = _openImage

    private val _openFile = MutableLiveData<Event<SavedRemoteFile>>()
    val onOpenFile: LiveData<Event<SavedRemoteFile>> = _openFile

    init {
        initialize()
    }

    /**
     * As BaseViewModel's form, in [context] when one is given: [onError] takes a failure of
     * [block], else it is logged.
     */
    fun launchWithExceptionHandler(
        context: CoroutineContext?,
        onError: ((Throwable) -> Unit)?,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = viewModelScope.launch(
        (context ?: EmptyCoroutineContext) +
            CoroutineExceptionHandler { _, throwable -> onError?.invoke(throwable) ?: onCoroutineException(throwable) },
        block = block,
    )

    fun initialize() {
        updateFiles(args.entity, args.entityId)
    }

    /** Loads the files of [entity] [entityId] again; a load in progress is replaced. */
    fun updateFiles(entity: AttachEntity, entityId: String) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            showLoading.value = true
            retryMessage.value = null
            try {
                allFiles = when (entity) {
                    AttachEntity.ORDER -> orderRepository.orderAttachments(entityId)
                    AttachEntity.CUSTOMER -> customerRepository.customerAttachments(entityId)
                }
                _fileList.value = filtered() to true
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                logExceptionUseCase.log(e)
                clearCollection.value = emptyList()
                retryMessage.value = e.toErrorMessage()
            } finally {
                if (isActive) showLoading.value = false
            }
        }
    }

    /** Shows only the files whose names hold [query]; null or blank shows them all. */
    fun updateQuery(query: String?) {
        this.query = query
        _fileList.value = filtered() to false
    }

    private fun filtered(): List<Attachment> {
        val query = query?.trim().orEmpty()
        if (query.isEmpty()) return allFiles
        return allFiles.filter { it.file.originalFilename.contains(query, ignoreCase = true) }
    }

    /** As [openImage]; the list and the saved state of the screen play no part. */
    fun openImage(list: View, event: Event<SavedRemoteFile>, savedInstanceState: Bundle?) = openImage(event)

    /** A downloaded image to show in the gallery (the event the open-file model sent). */
    fun openImage(event: Event<SavedRemoteFile>) {
        if (event.handled) return
        event.handled = true
        _openImage.value = Event(event.value)
    }

    /** A downloaded file to hand to another app. */
    fun openFile(event: Event<SavedRemoteFile>) {
        if (event.handled) return
        event.handled = true
        _openFile.value = Event(event.value)
    }
}
