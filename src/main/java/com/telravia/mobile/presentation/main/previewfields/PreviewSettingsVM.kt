package com.telravia.mobile.presentation.main.previewfields

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.repository.FieldsSettingsRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.presentation.main.base.AbstractSettingsVM
import com.telravia.mobile.presentation.main.base.settings.PreviewFieldsOwnerPresentation

/**
 * Which fields a list's rows show, and in which order (the preview settings repository keeps them
 * per user).
 */
class PreviewSettingsVM(
    previewSettingsRepository: FieldsSettingsRepository,
    referenceRepository: ReferenceRepository,
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    application: Application,
    handle: SavedStateHandle,
) : AbstractSettingsVM<PreviewFieldsOwnerPresentation>(
    previewSettingsRepository, referenceRepository, isMeActionGrantedUseCase, application, handle,
)
