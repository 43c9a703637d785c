package com.telravia.mobile.presentation.main.extras.refactor.base

/**
 * A row of a picker-like list whose rows are of several kinds (the package editor's create,
 * action, goods and product rows; a picker's entries), drawn by the binder of its class.
 */
interface PickerListItem
