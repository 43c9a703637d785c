package com.telravia.mobile.presentation.app.view.tags

import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerDelegate

/**
 * The clear callback of a picker field (merged lambda; [classId] names the field: 1 call result,
 * 2 call type, 3 site of the call filter): clearing the field's text clears the picker's
 * selection, which reports the empty selection to the screen.
 */
internal class PickerFieldClearCallback(
    private val delegate: SimpleExtraPickerDelegate,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() = delegate.onClear()
}
