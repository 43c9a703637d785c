package com.telravia.mobile.presentation.app.moxy;

import com.arellomobile.mvp.MvpView;

/**
 * The base of the app's hand-written Moxy view states (the *View$$State classes): Moxy's view
 * state with the two calls those classes make around each command, {@link #hasNotView()} and
 * {@link #mViewCommands} in the app's {@link ViewCommands} form. The commands still go to Moxy's own
 * command list, which replays them to a view that attaches later.
 */
public abstract class MvpViewState<View extends MvpView> extends com.arellomobile.mvp.viewstate.MvpViewState<View> {

    /** Moxy's command list of this view state, as the view states call it. */
    protected final ViewCommands<View> mViewCommands = new ViewCommands<>(super.mViewCommands);

    /** True while no view is attached: the command is kept, but no view gets it now. */
    protected boolean hasNotView() {
        return mViews == null || mViews.isEmpty();
    }
}
