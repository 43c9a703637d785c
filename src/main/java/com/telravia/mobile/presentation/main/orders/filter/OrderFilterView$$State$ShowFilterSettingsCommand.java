/*
 * Carries no data besides kind, which selects both the tag and the screen apply opens, so both
 * settings calls share one class.
 */
package com.telravia.mobile.presentation.main.orders.filter;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * The recorded showFilterSettings (kind 0) or showPreviewSettings (kind 1) call of
 * OrderFilterView$$State.
 */
public final class OrderFilterView$$State$ShowFilterSettingsCommand extends ViewCommand<OrderFilterView> {
    private static final String[] TAGS = {"showFilterSettings", "showPreviewSettings"};

    public final int kind;

    public OrderFilterView$$State$ShowFilterSettingsCommand(int kind) {
        // SkipStrategy keeps nothing, so a view that attaches later is not sent to either settings
        // screen again. Any kind other than 0 or 1 fails the TAGS lookup.
        super(TAGS[kind], SkipStrategy.class);
        this.kind = kind;
    }

    @Override
    public void apply(OrderFilterView view) {
        switch (kind) {
            case 0:
                view.showFilterSettings();
                return;
            // Only kind 1 can reach here.
            default:
                view.showPreviewSettings();
                return;
        }
    }
}
