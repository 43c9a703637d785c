/*
 * Carries the corporate customer editor's hideRetry and navigateUp calls through the Moxy view
 * state. commandType picks the tag and strategy in the constructor and the view method in apply.
 * The two kinds differ only in how they are replayed.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.edit;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * The no-argument calls of the corporate customer editor, told apart by commandType: 0 hideRetry, 1 navigateUp.
 */
public final class EditCustomerCorporateView$$State$HideRetryCommand extends ViewCommand {
    /**
     * Only 0 or 1 can be stored, because tagOf throws for any other value first.
     */
    public final int commandType;

    public EditCustomerCorporateView$$State$HideRetryCommand( int commandType) {
        // The static helpers run before super. An unknown commandType throws
        // IllegalArgumentException from the constructor.
        super(tagOf(commandType), strategyOf(commandType));
        this.commandType = commandType;
    }

    private static String tagOf(int commandType) {
        switch (commandType) {
            case 0:
                return "hideRetry";
            case 1:
                return "navigateUp";
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }

    /**
     * AddToEndStrategy appends every hideRetry and replays it. OneExecutionStateStrategy delivers
     * navigateUp once, so a view that attaches later does not leave the screen again.
     */
    private static Class strategyOf(int commandType) {
        switch (commandType) {
            case 0:
                return AddToEndStrategy.class;
            case 1:
                return OneExecutionStateStrategy.class;
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }

    @Override // com.arellomobile.mvp.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        // This cast throws ClassCastException if the view is not an EditCustomerCorporateView.
        EditCustomerCorporateView view = (EditCustomerCorporateView) mvpView;
        switch (commandType) {
            case 0:
                view.hideRetry();
                return;
            case 1:
                view.navigateUp();
                return;
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }
}
