package com.telravia.mobile.presentation.main.filterfields

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.repository.FieldsSettingsRepository
import com.telravia.mobile.domain.repository.ReferenceRepository

/**
 * Which filter fields a list's filter shows, and in which order.
 */
class FilterSettingsVM(
    private val fieldsSettingsRepository: FieldsSettingsRepository,
    private val referenceRepository: ReferenceRepository,
    private val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    private val application: Application,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel()
