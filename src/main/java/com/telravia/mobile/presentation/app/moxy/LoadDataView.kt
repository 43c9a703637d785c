package com.telravia.mobile.presentation.app.moxy

import com.arellomobile.mvp.MvpView

/** A Moxy view that shows a loading state while its presenter loads data. */
interface LoadDataView : MvpView {
    fun showLoading(isLoading: Boolean)
}
