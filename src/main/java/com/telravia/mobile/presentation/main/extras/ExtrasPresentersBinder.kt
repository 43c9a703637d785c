package com.telravia.mobile.presentation.main.extras

import com.arellomobile.mvp.PresenterBinder

/**
 * Only stores classId; the body adds nothing to PresenterBinder.
 */
class ExtrasPresentersBinder(val classId: Int) :
    PresenterBinder<Any>() {
}
