/*
 * Holds the single Sms that the detail screen shows, taken once from the SavedStateHandle when the
 * view model is built. It has no loading step and no mutable state.
 */
package com.telravia.mobile.presentation.main.communications.detail.sms

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.sms.Sms
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

@HiltViewModel
class SmsDetailsVM @Inject constructor(
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : BaseViewModel(logExceptionUseCase) {

    @Parcelize
    class Args(
        val sms: Sms,
    ) : Parcelable

    /**
     * Reads the Args stored under KEY_ARGS, which must be present in the fragment arguments that
     * feed the handle.
     */
    val sms = handle.getOrThrow<Args>("KEY_ARGS").sms

}
