package com.telravia.mobile.presentation.app.moxy;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * The base of the app's hand-written Moxy view states: a command is recorded first, then handed
 * straight to the attached views, unless none is attached.
 */
public abstract class AppMvpViewState<View extends MvpView> extends MvpViewState<View> {

    /** True while no view is attached, so a command is only kept for the next view. */
    protected final boolean hasNotView() {
        return mViews == null || mViews.isEmpty();
    }
}
