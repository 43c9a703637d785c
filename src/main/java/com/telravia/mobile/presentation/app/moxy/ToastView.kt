package com.telravia.mobile.presentation.app.moxy

import com.arellomobile.mvp.MvpView
import com.telravia.mobile.presentation.app.toast.Toast

/** A Moxy view that shows its presenter's toasts (progress, success, error). */
interface ToastView : MvpView {
    fun showToast(action: Toast.Action, message: CharSequence)
}
