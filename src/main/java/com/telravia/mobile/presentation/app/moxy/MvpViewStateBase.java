package com.telravia.mobile.presentation.app.moxy;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Base of the app's Moxy view states ($$State classes): each of their methods records its command
 * and then calls the attached views, unless {@link #hasNotView()} says none is attached.
 */
public abstract class MvpViewStateBase<View extends MvpView> extends MvpViewState<View> {

    /** True when no view is attached, so a recorded command is only replayed on a later attach. */
    protected final boolean hasNotView() {
        return mViews == null || mViews.isEmpty();
    }
}
