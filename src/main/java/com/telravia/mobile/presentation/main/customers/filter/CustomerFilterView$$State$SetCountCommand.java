package com.telravia.mobile.presentation.main.customers.filter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

/**
 * The recorded setCount call of CustomerFilterView$$State: how many customers the filter finds
 * (the latest count replaces earlier ones).
 */
public final class CustomerFilterView$$State$SetCountCommand extends ViewCommand {
    public final int count;

    public CustomerFilterView$$State$SetCountCommand(int count) {
        super("setCount", AddToEndSingleStrategy.class);
        this.count = count;
    }

    @Override // com.arellomobile.mvp.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        ((CustomerFilterView) mvpView).setCount(count);
    }
}
