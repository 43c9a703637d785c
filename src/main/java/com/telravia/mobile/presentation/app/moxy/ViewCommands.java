package com.telravia.mobile.presentation.app.moxy;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;

/**
 * Moxy's command list of a view state ({@link MvpViewState}) in the form the app's view states
 * call it: the command is recorded before the views get it, and its state strategy is applied
 * once they all have (getStateStrategy(command).afterApply()).
 */
public final class ViewCommands<View extends MvpView> {

    /** What is left to do for a command once every attached view has received it. */
    public interface StateStrategy {
        void afterApply();
    }

    private final com.arellomobile.mvp.viewstate.ViewCommands<View> commands;

    public ViewCommands(com.arellomobile.mvp.viewstate.ViewCommands<View> commands) {
        this.commands = commands;
    }

    /** Records the command by its strategy, so a view that attaches later gets it too. */
    public void beforeApply(ViewCommand<View> command) {
        commands.beforeApply(command);
    }

    /** The strategy step of the command that runs after the attached views got it. */
    public StateStrategy getStateStrategy(ViewCommand<View> command) {
        return () -> commands.afterApply(command);
    }
}
