package com.telravia.mobile.presentation.main.update_app

import androidx.lifecycle.ViewModel
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase

/** The update-the-app sheet: it only reports the user's choice (the sheet opens the store). */
class UpdateAppVM(
    val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    val logExceptionUseCase: LogExceptionUseCase,
) : ViewModel()
