package com.telravia.mobile.presentation.app.moxy;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

/**
 * The base of the app's hand-written Moxy view states: a command is recorded first, then handed
 * straight to the attached views, unless none is attached. Each recorded call goes through
 * {@link #mViewCommands} as Moxy's generated states do it: beforeApply queues the command by its
 * strategy, the call reaches every attached view, then the command's strategy runs its afterApply
 * (written afterApply(command), or getStateStrategy(command).afterApply()).
 */
public abstract class AppMvpViewState<View extends MvpView> extends MvpViewState<View> {

    /** The command queue, seen through the calls the view states make (it hides MvpViewState's). */
    protected final ViewCommands mViewCommands = new ViewCommands();

    /** True while no view is attached, so a command is only kept for the next view. */
    protected final boolean hasNotView() {
        return mViews == null || mViews.isEmpty();
    }

    /** Moxy's command queue of this view state, as the $$State methods use it (its name hides the library class in them). */
    public final class ViewCommands {

        /** Queues the command under its strategy, before the attached views get the call. */
        public void beforeApply(ViewCommand command) {
            AppMvpViewState.super.mViewCommands.beforeApply(command);
        }

        /** Lets the command's strategy update the queue once every attached view got the call. */
        public void afterApply(ViewCommand command) {
            AppMvpViewState.super.mViewCommands.afterApply(command);
        }

        /** The strategy step left for the command once every attached view got the call. */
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
