/*
 * Moxy view-state for ExtrasView: presenters call these methods as if calling the view. Each
 * method builds a command and passes it to mViewCommands.beforeApply so its strategy can queue it.
 * It then forwards the call to each attached view and finishes with afterApply. When hasNotView()
 * is true, the method returns right after beforeApply, so only queued commands later reach a view
 * that attaches. Several methods share a command class and are told apart by an int. For example,
 * showRetry and setWhitelistItemIds both use ShowRetryCommand, with ids 0 and 8.
 */
package com.telravia.mobile.presentation.main.extras;

import com.telravia.mobile.presentation.app.moxy.AppMvpViewState;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.List;
import java.util.Set;

public final class ExtrasView$$State extends AppMvpViewState implements ExtrasView {
    /**
     * Calls the view method directly on each view rather than through command.apply. The command
     * object serves only the strategy hooks and later replay.
     */
    public final void addCollection(List list, int index) {
        ExtrasView$$State$AddCollectionCommand command = new ExtrasView$$State$AddCollectionCommand(list, index);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        // With no attached view, afterApply is skipped too, and the command stays as beforeApply
        // left it.
        if (hasNotView()) {
            return;
        }
        for (ExtrasView view : (Set<ExtrasView>) this.mViews) {
            view.addCollection(list, index);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Uses HideRetryCommand with argument 1, while hideRetry passes 0. The two calls differ only
     * in that int.
     */
    public final void clearCollection() {
        ExtrasView$$State$HideRetryCommand command = new ExtrasView$$State$HideRetryCommand(1);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExtrasView view : (Set<ExtrasView>) this.mViews) {
            view.clearCollection();
        }
        viewCommands.afterApply(command);
    }

    public final void hideRetry() {
        ExtrasView$$State$HideRetryCommand command = new ExtrasView$$State$HideRetryCommand(0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExtrasView view : (Set<ExtrasView>) this.mViews) {
            view.hideRetry();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Builds the id 8 command through the single-List constructor. On replay it reaches
     * setWhitelistItemIds by the default branch of the ExtrasView overload.
     */
    public final void setWhitelistItemIds(List list) {
        ExtrasView$$State$ShowRetryCommand command = new ExtrasView$$State$ShowRetryCommand(list);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExtrasView view : (Set<ExtrasView>) this.mViews) {
            view.setWhitelistItemIds(list);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Shares ShowLoadingCommand with showNotFound, passing 0 here and 1 there.
     */
    public final void showLoading(boolean show) {
        ExtrasView$$State$ShowLoadingCommand command = new ExtrasView$$State$ShowLoadingCommand(show, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExtrasView view : (Set<ExtrasView>) this.mViews) {
            view.showLoading(show);
        }
        viewCommands.afterApply(command);
    }

    public final void showLoadingMore(boolean show, boolean flag) {
        ExtrasView$$State$ShowLoadingMoreCommand command = new ExtrasView$$State$ShowLoadingMoreCommand(show, flag);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExtrasView view : (Set<ExtrasView>) this.mViews) {
            view.showLoadingMore(show, flag);
        }
        viewCommands.afterApply(command);
    }

    public final void showNotFound(boolean show) {
        ExtrasView$$State$ShowLoadingCommand command = new ExtrasView$$State$ShowLoadingCommand(show, 1);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExtrasView view : (Set<ExtrasView>) this.mViews) {
            view.showNotFound(show);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The (Object) null cast selects the constructor that sets id 0. Changing the cast, or the
     * static type of charSequence, would pick another overload and so another view method on
     * replay.
     */
    public final void showRetry(CharSequence charSequence) {
        ExtrasView$$State$ShowRetryCommand command = new ExtrasView$$State$ShowRetryCommand(charSequence, (Object) null);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExtrasView view : (Set<ExtrasView>) this.mViews) {
            view.showRetry(charSequence);
        }
        viewCommands.afterApply(command);
    }

    public final void setResult(final boolean close) {
        // SkipStrategy: the result goes only to the views attached now and is never replayed.
        com.arellomobile.mvp.viewstate.ViewCommand<ExtrasView> command =
                new com.arellomobile.mvp.viewstate.ViewCommand<ExtrasView>("setResult", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class) {
                    @Override
                    public void apply(ExtrasView view) {
                        view.setResult(close);
                    }
                };
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExtrasView view : (Set<ExtrasView>) this.mViews) {
            view.setResult(close);
        }
        viewCommands.afterApply(command);
    }
}
