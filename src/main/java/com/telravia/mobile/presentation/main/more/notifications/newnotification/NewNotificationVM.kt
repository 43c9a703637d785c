package com.telravia.mobile.presentation.main.more.notifications.newnotification

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.NotificationsRepository
import kotlinx.parcelize.Parcelize

class NewNotificationVM(
    savedStateHandle: SavedStateHandle,
    mLogExceptionUseCase: LogExceptionUseCase,
    private val notificationsRepository: NotificationsRepository,
) : ViewModel() {

    /**
     * Construction throws if the saved state has no value under KEY_ARGS.
     */
    val args: Args = savedStateHandle.getOrThrow(KEY_ARGS)

    /**
     * The value is never read. Observers react only to the fact that something was emitted.
     */
    private val _navigateToList = MutableLiveData<Any>()
    val navigateToList: LiveData<Any> = _navigateToList


    @Parcelize
    class Args(
        val requestKey: String
    ) : Parcelable

    companion object {
        const val KEY_ARGS = "args"
    }
}
