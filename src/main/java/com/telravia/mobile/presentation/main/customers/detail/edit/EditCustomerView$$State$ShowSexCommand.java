/*
 * Holds one list for either the sex picker or the country picker of the customer editor. When
 * applied, it passes that list to showSex or showCountry on EditCustomerView, as commandType
 * selects. Both numbers use SkipStrategy. The command is therefore never stored in the view state
 * and reaches only a view that is attached when it is issued.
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
 * The one-list calls of the customer editor, told apart by commandType: 0 showSex, 1 showCountry.
 * Skip, as the first commit's picker commands: a picker opens once, not again when the editor view comes back.
 */
public final class EditCustomerView$$State$ShowSexCommand extends ViewCommand {
    /**
     * The raw List goes to the view without an element type, matching the List<*> parameters of
     * showSex and showCountry.
     */
    public final List data;
    public final int commandType;

    public EditCustomerView$$State$ShowSexCommand(List data, int commandType) {
        super(tagOf(commandType), strategyOf(commandType));
        this.data = data;
        this.commandType = commandType;
    }

    private static String tagOf(int commandType) {
        switch (commandType) {
            case 0:
                return "showSex";
            case 1:
                return "showCountry";
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }

    /**
     * Both numbers map to the same strategy. The switch still throws on any other number, so a bad
     * commandType fails while the command is being built.
     */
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
        // The cast comes first, so a foreign view fails with ClassCastException even when
        // commandType is also unknown.
        EditCustomerView view = (EditCustomerView) mvpView;
        switch (commandType) {
            case 0:
                view.showSex(data);
                return;
            case 1:
                view.showCountry(data);
                return;
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }
}
