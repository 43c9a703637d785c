/*
 * Each instance holds the two lists a picker call needs. The base ViewCommand files it under its
 * tag and SkipStrategy, and apply passes the lists to the chosen method in the same order. A
 * SkipStrategy command is never kept in the view state, so a call made while no view is attached
 * is lost rather than delayed.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.edit;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

/**
 * The two-list calls of the corporate customer editor, told apart by commandType: 0 showSite, 1 showManager (the choices and the available sites).
 * Skip, as the first commit's picker commands: a picker opens once, not again when the editor view comes back.
 */
public final class EditCustomerCorporateView$$State$ShowSiteCommand extends ViewCommand {
    /**
     * The reference the constructor received, passed as the first argument to either method.
     */
    public final List data;
    /**
     * Passed as the second argument to both methods, showManager included.
     */
    public final List availableSiteIds;
    /**
     * Only 0 or 1 can reach this field, because tagOf throws for any other value.
     */
    public final int commandType;

    public EditCustomerCorporateView$$State$ShowSiteCommand(List data, List availableSiteIds, int commandType) {
        // The static helpers run before super, which lets the tag and strategy vary by
        // commandType. An unknown commandType throws IllegalArgumentException here.
        super(tagOf(commandType), strategyOf(commandType));
        this.data = data;
        this.availableSiteIds = availableSiteIds;
        this.commandType = commandType;
    }

    private static String tagOf(int commandType) {
        switch (commandType) {
            case 0:
                return "showSite";
            case 1:
                return "showManager";
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }

    private static Class strategyOf(int commandType) {
        switch (commandType) {
            case 0:
                return SkipStrategy.class;
            case 1:
                return SkipStrategy.class;
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }

    @Override // com.arellomobile.mvp.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        // This cast throws ClassCastException if the attached view is not an
        // EditCustomerCorporateView.
        EditCustomerCorporateView view = (EditCustomerCorporateView) mvpView;
        switch (commandType) {
            case 0:
                view.showSite(data, availableSiteIds);
                return;
            case 1:
                view.showManager(data, availableSiteIds);
                return;
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }
}
