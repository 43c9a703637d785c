/*
 * Holds the LetterPreview for the email preview screen, read once from the SavedStateHandle, which
 * EmailPreviewBottomSheet fills through the child fragment's arguments.
 */
package com.telravia.mobile.presentation.main.communications.edit.email

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.letter.LetterPreview
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

@HiltViewModel
class EmailPreviewVM @Inject constructor(
    handle: SavedStateHandle, logExceptionUseCase: LogExceptionUseCase
) : BaseViewModel(logExceptionUseCase) {

    @Parcelize
    class Args(
        val preview: LetterPreview
    ) : Parcelable

    /**
     * Kept as the whole Args, so the fragment reaches the preview through args.preview. KEY_ARGS
     * must match the key the bottom sheet writes.
     */
    val args: Args = handle.getOrThrow<Args>("KEY_ARGS")

}
