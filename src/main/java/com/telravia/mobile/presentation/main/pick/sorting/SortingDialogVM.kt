package com.telravia.mobile.presentation.main.pick.sorting

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.domain.repository.SortingSettingsRepository

/**
 * The sorting dialog of a list: the field to sort by and the direction, saved per list through the
 * sorting settings repository.
 */
class SortingDialogVM(
    private val sortingSettingsRepository: SortingSettingsRepository,
    private val application: Application,
    private val referenceRepository: ReferenceRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel()
