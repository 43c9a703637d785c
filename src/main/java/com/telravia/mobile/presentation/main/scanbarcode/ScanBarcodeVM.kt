package com.telravia.mobile.presentation.main.scanbarcode

import com.google.mlkit.vision.barcode.common.Barcode
import android.Manifest
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.platform.PermissionStateProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.parcelize.Parcelize

class ScanBarcodeVM(
    handle: SavedStateHandle,
    permissionStateProvider: PermissionStateProvider,
    val logExceptionUseCase: LogExceptionUseCase
) : ViewModel() {

    /**
     * Throws if the saved state has no "args" entry, so this screen must always be opened with
     * Args.
     */
    val args = handle.getOrThrow<Args>("args")

    val isGrantPermissionControlVisible: LiveData<Boolean>
    val setUpCamera: Flow<Unit>

    private val _isSuccessIndicatorVisible = MutableLiveData(false)
    val isSuccessIndicatorVisible: LiveData<Boolean> get() = _isSuccessIndicatorVisible

    private val _result = MutableLiveData<Any>()
    val result: LiveData<Any> get() = _result

    private val navigateUp = MutableLiveData<Any>()
    val onNavigateUp: LiveData<Any> get() = navigateUp

    /**
     * Both streams read the same permission flow. setUpCamera fires at most once, while the grant
     * control keeps following every later change.
     */
    init {
        val isCameraPermissionGranted =
            permissionStateProvider.observeIsPermissionGranted(Manifest.permission.CAMERA)
        // Emits once, as soon as the camera permission is granted
        setUpCamera = isCameraPermissionGranted.filter { it }.take(1).map { }
        // The grant control is shown exactly while the camera permission is not granted.
        isGrantPermissionControlVisible = isCameraPermissionGranted.map { !it }.asLiveData()
    }

    /**
     * Takes the first barcode of a frame that has a value and is in one of [Args.barcodeFormats]
     * (any format when the list is empty): the success indicator shows, the value becomes the
     * result and the scanner closes. Frames without one leave the screen as it is; after a result,
     * later frames are ignored.
     */
    fun attemptRecognizeBarcode(barcodes: List<Barcode>) {
        if (_result.value != null) return
        val barcode = barcodes.firstOrNull {
            !it.rawValue.isNullOrEmpty() && (args.barcodeFormats.isEmpty() || it.format in args.barcodeFormats)
        } ?: return
        _isSuccessIndicatorVisible.value = true
        _result.value = barcode.rawValue
        navigateUp.value = Unit
    }

    @Parcelize
    data class Args(
        val titleResId: Int,
        val requestKey: String,
        val barcodeFormats: List<Int>
    ) : Parcelable

}
