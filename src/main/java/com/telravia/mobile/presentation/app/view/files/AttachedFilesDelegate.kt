package com.telravia.mobile.presentation.app.view.files

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.mobile.presentation.main.base.delegate.BaseViewModelDelegate
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel

/**
 * The files a user attaches to a message or letter before sending it. The picked files are kept in
 * the screen's SavedStateHandle, so they survive process death; the view model reads [pickedFiles]
 * when it sends.
 */
class AttachedFilesDelegate(
    viewModel: BaseViewModel,
    handle: SavedStateHandle,
) : BaseViewModelDelegate(viewModel) {

    private val _pickedFilesLiveData: MutableLiveData<List<Uri>> =
        handle.getLiveData(KEY_PICKED_FILES, emptyList())
    val pickedFilesLiveData: LiveData<List<Uri>> = _pickedFilesLiveData

    /** The files picked so far, in the order they were picked. */
    val pickedFiles: List<Uri>
        get() = _pickedFilesLiveData.value.orEmpty()

    private val _onPickFiles = MutableLiveData<Event<Unit>>()
    /** Asks the attached fragment to open the system file picker. */
    val onPickFiles: LiveData<Event<Unit>> = _onPickFiles

    fun onAttachFilesClick() {
        _onPickFiles.call()
    }

    /** Adds the files the picker returned; a file picked twice is kept once. */
    fun onFilesPicked(uris: List<Uri>) {
        if (uris.isEmpty()) return
        _pickedFilesLiveData.value = (pickedFiles + uris).distinct()
    }

    fun onRemoveFile(uri: Uri) {
        _pickedFilesLiveData.value = pickedFiles - uri
    }

    interface Factory {
        fun create(viewModel: BaseViewModel, handle: SavedStateHandle): AttachedFilesDelegate
    }

    companion object {
        private const val KEY_PICKED_FILES = "attached_files_picked"
    }
}

/**
 * Opens the system picker for any document when the delegate asks for it, for as long as the
 * fragment's view lives. Call it from onViewCreated.
 */
fun AttachedFilesDelegate.attachFragment(fragment: Fragment) {
    val owner = fragment.viewLifecycleOwner
    val launcher = fragment.requireActivity().activityResultRegistry.register(
        "attached_files_${fragment.tag ?: fragment.id}",
        owner,
        ActivityResultContracts.OpenMultipleDocuments(),
    ) { uris -> onFilesPicked(uris) }
    onPickFiles.observe(owner) { event ->
        event.handleEvent { launcher.launch(arrayOf("*/*")) }
    }
}
