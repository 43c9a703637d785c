/*
 * Uploads the files the user picked to the attachment owner named by the screen arguments, then
 * reports the outcome through events. uploadFiles shows a bottom loader during the upload, posts a
 * success toast, reloads the file list for the same owner and finally posts a result under the
 * opener's request key. Args carries the owner type, its id and that key as a parcelable, and the
 * companion reads the rows a picker returned.
 */
package com.telravia.mobile.presentation.main.files

import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.telravia.mobile.model.other.AttachEntity
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AccountDataRepository
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.domain.repository.FileRepository
import com.telravia.mobile.domain.repository.OrderRepository
import android.net.Uri
import android.os.Bundle
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.app.toast.Toast

class FilesVM(
    application: Application,
    accountDataRepository: AccountDataRepository,
    customerRepository: CustomerRepository,
    fileRepository: FileRepository,
    orderRepository: OrderRepository,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : BaseVM(application, accountDataRepository, customerRepository, fileRepository, orderRepository, handle, logExceptionUseCase) {

    /**
     * The steps run one after another in a coroutine tied to the ViewModel's lifetime; if the
     * upload throws, the loader stays on and no toast, reload or result follows.
     */
    fun uploadFiles(uris: List<Uri>) = viewModelScope.launch {
        _showBottomLoader.value = true
        fileRepository.uploadAttachment(args.entity, args.entityId, uris)
        _showBottomLoader.value = false
        val toastArgs = Toast.Args(Toast.Action.SUCCESS, null,
            application.getString(R.string.all_files_loading_success))
        showToastEvent.setValue(Event(toastArgs))
        updateFiles(args.entity, args.entityId)
        val requestKey = args.requestKey
        val bundle = Bundle()
        // The bundle is empty, so the opener receives only a completion signal under its key.
        setResultEvent.setValue(Event(Pair(requestKey, bundle)))
    }

    companion object {
        /**
         * The rows a picker sent back: a legacy picker (ExtrasFragment) under "result.selectedItems",
         * a paged one (ExtraPickerFragment) under "result"; null when the result holds none.
         */
        @JvmStatic
        fun getResultSelectedItems(result: Bundle): ArrayList<Extra>? =
            result.getParcelableArrayList("result.selectedItems") ?: result.getParcelableArrayList("result")
    }

    /** [typedId] is the order's or the customer's id; [requestKey] names the opener's result. */
    @Parcelize
    data class Args(
        val attachEntity: AttachEntity,
        val typedId: String,
        val requestKey: String,
    ) : Parcelable {
        /**
         * Both getters return the constructor values unchanged, under the names uploadFiles reads.
         */
        val entity: AttachEntity get() = attachEntity
        val entityId: String get() = typedId
    }
}
