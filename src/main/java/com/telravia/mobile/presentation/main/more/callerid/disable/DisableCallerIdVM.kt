package com.telravia.mobile.presentation.main.more.callerid.disable

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import com.telravia.mobile.domain.interactor.caller_id.IsCallerIdEnabledUseCase

@HiltViewModel
class DisableCallerIdVM @Inject constructor(
    private val application: Application,
    callerIdClientInfoProvider: IsCallerIdEnabledUseCase,
    private val logExceptionUseCase: LogExceptionUseCase,
) : ViewModel() {

    private val navigateUp = MediatorLiveData<Event<Unit>>()
    /**
     * Exposed read-only so only this model posts navigation.
     */
    val onNavigateUp: LiveData<Event<Unit>> = navigateUp

    /**
     * Every value is read: the screen closes if caller ID is already off then, and later
     * changes are watched too.
     */
    init {
        // Leaves the screen once caller ID turns out to be disabled
        navigateUp.addSource(
            callerIdClientInfoProvider.execute().map { isEnabled -> !isEnabled }.asLiveData()
        ) { isDisabled ->
            if (isDisabled) {
                navigateUp.value = Event.always(Unit)
            }
        }
    }

    companion object
}
