/*
 * Carries one of the customer editor's argument-free view calls in the Moxy view state. The
 * commandType number picks the tag, the strategy and the EditCustomerView method that apply calls.
 * tagOf and strategyOf run inside the constructor, so an unknown number throws before the command
 * exists.
 */
package com.telravia.mobile.presentation.main.customers.detail.edit;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * The no-argument calls of the customer editor, told apart by commandType: 0 hideRetry, 1 navigateUp, 2 updateEmail.
 */
public final class EditCustomerView$$State$HideRetryCommand extends ViewCommand {
    /**
     * Fixed at construction. tagOf, strategyOf and apply all branch on it, so the three switches
     * must list the same numbers.
     */
    public final int commandType;

    public EditCustomerView$$State$HideRetryCommand( int commandType) {
        super(tagOf(commandType), strategyOf(commandType));
        this.commandType = commandType;
    }

    private static String tagOf(int commandType) {
        switch (commandType) {
            case 0:
                return "hideRetry";
            case 1:
                return "navigateUp";
            case 2:
                return "updateEmail";
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }

    /**
     * hideRetry uses AddToEndStrategy, so every call stays in the history and is replayed to a
     * view that attaches later. navigateUp runs once and waits for a view if none is attached.
     * updateEmail uses AddToEndSingleStrategy.
     */
    private static Class strategyOf(int commandType) {
        switch (commandType) {
            case 0:
                return AddToEndStrategy.class;
            case 1:
                return OneExecutionStateStrategy.class;
            case 2:
                return AddToEndSingleStrategy.class;
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }

    @Override // com.arellomobile.mvp.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        // A view that is not an EditCustomerView fails here with ClassCastException before the
        // switch runs.
        EditCustomerView view = (EditCustomerView) mvpView;
        switch (commandType) {
            case 0:
                view.hideRetry();
                return;
            case 1:
                view.navigateUp();
                return;
            case 2:
                view.updateEmail();
                return;
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }
}
