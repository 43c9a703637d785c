package com.telravia.mobile.presentation.app.moxy;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

/**
 * The base of the app's hand-written Moxy view states ($$State classes). Each recorded call goes
 * through {@link #mViewCommands} as Moxy's generated states do it: beforeApply queues the command
 * by its strategy, the call reaches every attached view, then the command's strategy runs its
 * afterApply. It adds what those states call that Moxy 1.5's MvpViewState lacks: {@link #hasNotView()}
 * and a strategy handle per command.
 */
public abstract class AppMvpViewState<View extends MvpView> extends MvpViewState<View> {

    /** The command queue, seen through the calls the view states make (it hides MvpViewState's). */
    protected final ViewCommands mViewCommands = new ViewCommands();

    /** True while no view is attached: the call is only recorded for the next attach. */
    protected boolean hasNotView() {
        return mViews == null || mViews.isEmpty();
    }

    /** Moxy's command queue of this view state, as the $$State methods use it (its name hides the library class in them). */
    public final class ViewCommands {

        /** Queues [command] under its strategy, before the attached views get the call. */
        public void beforeApply(ViewCommand command) {
            AppMvpViewState.super.mViewCommands.beforeApply(command);
        }

        /** The strategy step left for [command] once every attached view got the call. */
        public AppliedCommand getStateStrategy(ViewCommand command) {
            return new AppliedCommand(command);
        }
    }

    /** A command every attached view has received; afterApply lets its strategy update the queue. */
    public final class AppliedCommand {
        private final ViewCommand command;

        AppliedCommand(ViewCommand command) {
            this.command = command;
        }

        public void afterApply() {
            AppMvpViewState.super.mViewCommands.afterApply(command);
        }
    }
}
