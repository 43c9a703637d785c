/*
 * Holds the new-notification screen's arguments and sends a custom notification through
 * NotificationsRepository in viewModelScope. On success it emits on navigateToList, which the
 * fragment observes to report back and close. A false reply or any exception is only logged, and
 * the screen stays open.
 */
package com.telravia.mobile.presentation.main.more.notifications.newnotification

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.NotificationsRepository
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class NewNotificationVM(
    savedStateHandle: SavedStateHandle,
    private val mLogExceptionUseCase: LogExceptionUseCase,
    private val notificationsRepository: NotificationsRepository,
) : ViewModel() {

    /**
     * Read at construction; getOrThrow fails when the screen was opened without an "args" entry.
     */
    val args: Args = savedStateHandle.getOrThrow(KEY_ARGS)

    /**
     * Carries no data; Unit is emitted purely as a signal.
     */
    private val _navigateToList = MutableLiveData<Any>()
    val navigateToList: LiveData<Any> = _navigateToList

    /**
     * Sends [message] to the users of the picked [groups] (each item's id is its group's id);
     * the screen goes back to the list once the CRM took it.
     */
    fun createCustomNotification(groups: List<Extra>, message: String) {
        viewModelScope.launch {
            try {
                // True means the CRM accepted the notification.
                if (notificationsRepository.createCustomNotification(groups.map { it.id }, message)) {
                    _navigateToList.value = Unit
                } else {
                    mLogExceptionUseCase.log(IllegalStateException("The CRM did not take the notification"))
                }
            } catch (e: Exception) {
                mLogExceptionUseCase.log(e)
            }
        }
    }

    @Parcelize
    class Args(
        val requestKey: String
    ) : Parcelable

    companion object {
        const val KEY_ARGS = "args"
    }
}
