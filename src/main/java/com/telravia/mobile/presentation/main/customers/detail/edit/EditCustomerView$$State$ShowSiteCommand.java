/*
 * Carries the two lists a customer-editor picker opens with, the choices and a second list. It
 * applies them to showSite, showContragentType or showManager on EditCustomerView, as commandType
 * selects. All three numbers use SkipStrategy, so nothing is kept for replay. A view that is
 * detached when the command is issued never sees it.
 */
package com.telravia.mobile.presentation.main.customers.detail.edit;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

/**
 * The two-list calls of the customer editor, told apart by commandType: 0 showSite, 1 showContragentType, 2 showManager (the choices and the selected or available ones).
 * Skip, as the first commit's picker commands: a picker opens once, not again when the editor view comes back.
 */
public final class EditCustomerView$$State$ShowSiteCommand extends ViewCommand {
    public final List data;
    /**
     * Passed as the second argument. showSite and showManager take it as the nullable parameter
     * named availableSiteIds. showContragentType declares it non-null, so a null here fails for
     * commandType 1.
     */
    public final List selected;
    public final int commandType;

    public EditCustomerView$$State$ShowSiteCommand(List data, List selected, int commandType) {
        super(tagOf(commandType), strategyOf(commandType));
        this.data = data;
        this.selected = selected;
        this.commandType = commandType;
    }

    /**
     * Each tag is the name of the view method the command stands for. Only 0, 1 and 2 are valid;
     * any other number throws IllegalArgumentException.
     */
    private static String tagOf(int commandType) {
        switch (commandType) {
            case 0:
                return "showSite";
            case 1:
                return "showContragentType";
            case 2:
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
            case 2:
                return SkipStrategy.class;
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }

    @Override // com.arellomobile.mvp.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        // A view that is not an EditCustomerView fails here with ClassCastException.
        EditCustomerView view = (EditCustomerView) mvpView;
        switch (commandType) {
            case 0:
                view.showSite(data, selected);
                return;
            case 1:
                view.showContragentType(data, selected);
                return;
            case 2:
                view.showManager(data, selected);
                return;
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }
}
