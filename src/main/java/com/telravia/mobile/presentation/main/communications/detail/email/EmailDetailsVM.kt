package com.telravia.mobile.presentation.main.communications.detail.email

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CommunicationsRepository
import com.telravia.mobile.model.letter.Letter
import com.telravia.mobile.model.letter.SendLetterRequest
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.common.EmailPreviewNavDelegate
import com.telravia.mobile.presentation.main.communications.edit.email.EmailPreviewFragment
import com.telravia.mobile.presentation.main.communications.edit.email.EmailPreviewVM
import kotlinx.parcelize.Parcelize

class EmailDetailsVM(
    private val communicationsRepository: CommunicationsRepository,
    handle: SavedStateHandle,
    leuc: LogExceptionUseCase,
) : BaseViewModel(leuc) {

    @Parcelize
    class Args(val letter: Letter) : Parcelable

    /**
     * Reads the Args stored under "KEY_ARGS"; the letter is taken from them once and stays fixed
     * for this view model.
     */
    private val args: Args = handle.getOrThrow("KEY_ARGS")

    val letter: Letter = args.letter

    /**
     * Held only in memory, so the loading flag starts as false whenever the view model is created,
     * including after process recreation.
     */
    private val _isPreviewLoadingLiveData: MutableLiveData<Boolean> =
        MutableLiveData(false)
    val isPreviewLoadingLiveData = _isPreviewLoadingLiveData

    val emailPreviewNavDelegate: EmailPreviewNavDelegate = EmailPreviewNavDelegate()

    /**
     * Opens the preview of this letter as it was sent: its recipient, subject, preheader and body,
     * for its customer. The flag is raised while the CRM renders the preview.
     */
    fun onPreviewClick() {
        val request = SendLetterRequest(
            senderId = null,
            recipient = letter.recipient,
            subject = letter.theme,
            preheader = letter.preheader,
            text = letter.body,
            templateId = null,
            orderId = null,
            customerId = letter.customer?.id,
            orderPlateIds = emptyList(),
        )
        launchWithExceptionHandler(onError = {
            _isPreviewLoadingLiveData.value = false
            onCoroutineException(it)
        }) {
            _isPreviewLoadingLiveData.value = true
            val preview = communicationsRepository.letterPreview(request)
            _isPreviewLoadingLiveData.value = false
            emailPreviewNavDelegate.navigate(
                EmailPreviewFragment().apply { arguments = bundleOf("KEY_ARGS" to EmailPreviewVM.Args(preview)) }
            )
        }
    }

}
