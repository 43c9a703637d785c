package com.telravia.mobile.presentation.main.products.detail.inventories;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * The recorded no-argument calls of InventoriesView$$State: hideRetry (kind 0), initialize
 * (kind 1) and navigateUp (kind 2). Leaving the screen is not replayed to a view attached later.
 */
public final class InventoriesView$$State$HideRetryCommand extends ViewCommand<InventoriesView> {
    public final int kind;

    public InventoriesView$$State$HideRetryCommand(int kind) {
        super(kind == 0 ? "hideRetry" : kind == 1 ? "initialize" : "navigateUp",
                kind == 2 ? SkipStrategy.class : AddToEndStrategy.class);
        this.kind = kind;
    }

    @Override
    public void apply(InventoriesView view) {
        switch (kind) {
            case 0:
                view.hideRetry();
                return;
            case 1:
                view.initialize();
                return;
            default:
                view.navigateUp();
        }
    }
}
