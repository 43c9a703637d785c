/*
 * Wraps the settingsAreReady argument in a command that Moxy keeps and replays to each view
 * attached later. With AddToEndSingleStrategy, Moxy removes an earlier command with the same tag
 * before adding this one, so a reattached view receives only the latest settings.
 */
package com.telravia.mobile.presentation.main.customers.filter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import kotlin.Pair;

/**
 * The customer filter's settingsAreReady: the filter fields' owner and the filter they show (the latest replaces earlier ones).
 */
public final class CustomerFilterView$$State$SettingsAreReadyCommand extends ViewCommand {
    /**
     * Passed to the view untouched; its two parts are not read here.
     */
    public final Pair settingsResult;

    public CustomerFilterView$$State$SettingsAreReadyCommand(Pair settingsResult) {
        super("settingsAreReady", AddToEndSingleStrategy.class);
        this.settingsResult = settingsResult;
    }

    @Override // com.arellomobile.mvp.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        ((CustomerFilterView) mvpView).settingsAreReady(settingsResult);
    }
}
