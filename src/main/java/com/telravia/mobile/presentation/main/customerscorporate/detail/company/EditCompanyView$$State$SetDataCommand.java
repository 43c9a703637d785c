/*
 * Stores one company under the fixed tag "setData" and hands it to the view when applied. Because
 * the strategy is AddToEndSingleStrategy, a view that attaches later still receives it.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.company;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.telravia.mobile.model.company.Company;

/**
 * The company editor's setData: the company being edited fills the form (the latest one replaces earlier ones).
 */
public final class EditCompanyView$$State$SetDataCommand extends ViewCommand {
    /**
     * The reference given to the constructor, passed to setData unchanged.
     */
    public final Company.Set1 company;

    public EditCompanyView$$State$SetDataCommand(Company.Set1 company) {
        super("setData", AddToEndSingleStrategy.class);
        this.company = company;
    }

    @Override // com.arellomobile.mvp.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        ((EditCompanyView) mvpView).setData(company);
    }
}
