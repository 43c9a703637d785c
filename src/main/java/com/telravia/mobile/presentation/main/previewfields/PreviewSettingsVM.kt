package com.telravia.mobile.presentation.main.previewfields

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.repository.FieldsSettingsRepository
import com.telravia.mobile.domain.repository.ReferenceRepository

/**
 * Which fields a list's rows preview, and in which order.
 */
class PreviewSettingsVM(
    private val fieldsSettingsRepository: FieldsSettingsRepository,
    private val referenceRepository: ReferenceRepository,
    private val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    private val application: Application,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel()
