/*
 * Keeps the message shown on the detail screen, read once from the saved-state handle under the
 * key "KEY_ARGS" when the view model is created; message holds that value for the view model's
 * lifetime.
 */
package com.telravia.mobile.presentation.main.communications.detail.mgmessage

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.mg.message.MGMessage
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import kotlinx.parcelize.Parcelize

class MGMessageDetailsVM(
    handle: SavedStateHandle,
    leuc: LogExceptionUseCase,
) : BaseViewModel(leuc) {

    @Parcelize
    class Args(val message: MGMessage) : Parcelable

    private val args: Args = handle.getOrThrow("KEY_ARGS")

    val message: MGMessage = args.message

}
