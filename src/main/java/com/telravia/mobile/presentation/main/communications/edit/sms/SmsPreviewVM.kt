/*
 * Holds the SMS preview for SmsPreviewFragment. It is read once, when the view model is created,
 * from saved state under KEY_ARGS, which the bottom sheet fills through the fragment's arguments.
 */
package com.telravia.mobile.presentation.main.communications.edit.sms

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.sms.SmsPreview
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

@HiltViewModel
class SmsPreviewVM @Inject constructor(
    savedStateHandle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : BaseViewModel(logExceptionUseCase) {

    private companion object {
        private const val KEY_ARGS = "KEY_ARGS"
    }

    val args: Args = savedStateHandle.getOrThrow(KEY_ARGS)

    /**
     * Parcelable so the preview can travel in a Bundle through the fragment arguments and saved
     * state.
     */
    @Parcelize
    class Args(
        val preview: SmsPreview,
    ) : Parcelable
}
