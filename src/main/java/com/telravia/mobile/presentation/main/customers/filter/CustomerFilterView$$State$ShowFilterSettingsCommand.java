/*
 * Records a no-argument screen-opening call so Moxy can deliver it to the view. The constructor
 * maps commandType to tag and strategy, and apply calls the matching view method. Both types use
 * OneExecutionStateStrategy, so the screen opens once on the attached view and is not opened again
 * when a view reattaches.
 */
package com.telravia.mobile.presentation.main.customers.filter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * The no-argument screens the customer filter opens, told apart by commandType: 0 showFilterSettings, 1 showPreviewSettings.
 */
public final class CustomerFilterView$$State$ShowFilterSettingsCommand extends ViewCommand {
    /**
     * Only 0 or 1; the tag, the strategy and the view method are all chosen from it, so the three
     * switches must stay in step.
     */
    public final int commandType;

    public CustomerFilterView$$State$ShowFilterSettingsCommand( int commandType) {
        // An unknown commandType fails here with IllegalArgumentException, before the command is
        // queued.
        super(tagOf(commandType), strategyOf(commandType));
        this.commandType = commandType;
    }

    private static String tagOf(int commandType) {
        switch (commandType) {
            case 0:
                return "showFilterSettings";
            case 1:
                return "showPreviewSettings";
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }

    private static Class strategyOf(int commandType) {
        switch (commandType) {
            case 0:
                return OneExecutionStateStrategy.class;
            case 1:
                return OneExecutionStateStrategy.class;
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }

    @Override // com.arellomobile.mvp.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        // The cast assumes a CustomerFilterView; any other MvpView throws ClassCastException.
        CustomerFilterView view = (CustomerFilterView) mvpView;
        switch (commandType) {
            case 0:
                view.showFilterSettings();
                return;
            case 1:
                view.showPreviewSettings();
                return;
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }
}
