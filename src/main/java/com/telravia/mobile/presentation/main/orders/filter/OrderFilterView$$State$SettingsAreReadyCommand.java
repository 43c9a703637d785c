/*
 * Keeps the Pair from one settingsAreReady call and hands it back unchanged when the view state
 * replays the command to a view.
 */
package com.telravia.mobile.presentation.main.orders.filter;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import kotlin.Pair;

/**
 * The recorded settingsAreReady call of OrderFilterView$$State.
 */
public final class OrderFilterView$$State$SettingsAreReadyCommand extends ViewCommand<OrderFilterView> {
    public final Pair settingsResult;

    public OrderFilterView$$State$SettingsAreReadyCommand(Pair settingsResult) {
        // A later call with this tag replaces the queued one, so a reattached view gets only the
        // newest settings.
        super("settingsAreReady", AddToEndSingleStrategy.class);
        this.settingsResult = settingsResult;
    }

    @Override
    public void apply(OrderFilterView view) {
        view.settingsAreReady(settingsResult);
    }
}
