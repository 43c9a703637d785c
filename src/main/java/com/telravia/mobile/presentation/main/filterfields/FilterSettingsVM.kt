package com.telravia.mobile.presentation.main.filterfields

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.repository.FieldsSettingsRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.presentation.main.base.AbstractSettingsVM
import com.telravia.mobile.presentation.main.base.settings.FilterFieldsOwnerPresentation

/**
 * Which fields a list's filter offers, and in which order (the filter settings repository keeps
 * them per user).
 */
class FilterSettingsVM(
    filterSettingsRepository: FieldsSettingsRepository,
    referenceRepository: ReferenceRepository,
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    application: Application,
    handle: SavedStateHandle,
) : AbstractSettingsVM<FilterFieldsOwnerPresentation>(
    filterSettingsRepository, referenceRepository, isMeActionGrantedUseCase, application, handle,
)
