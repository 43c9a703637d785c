package com.telravia.mobile.presentation.main.orders.detail.markingcodes

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The marking codes of an order product, read from the screen's arguments.
 */
class MarkingCodesVM(
    private val savedStateHandle: SavedStateHandle,
) : ViewModel()
