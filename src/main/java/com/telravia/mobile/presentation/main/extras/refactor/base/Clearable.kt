package com.telravia.mobile.presentation.main.extras.refactor.base

/**
 * A picker screen whose selection can be reset from its menu (ExtraPickerFragment's reset action,
 * which empties the choice through ExtraPickerVM.clear).
 */
interface Clearable
