package com.telravia.mobile.presentation.main.extras.refactor.base

import android.os.Bundle
import com.telravia.mobile.presentation.main.extras.refactor.Extra

/**
 * Reading of the result an ExtraPickerFragment sends to its request key (ExtraPickerVM.updateResult).
 */
object ExtraPickerResult {

    /** The picked rows under "result"; null when the bundle holds none. */
    @JvmStatic
    fun getResultList(result: Bundle): List<Extra>? = result.getParcelableArrayList("result")
}
