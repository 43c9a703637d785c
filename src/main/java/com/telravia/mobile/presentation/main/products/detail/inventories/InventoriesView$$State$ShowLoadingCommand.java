/*
 * One command type serves three boolean view calls: kind picks both the tag passed to the view
 * state and the method apply invokes, while value is passed through as that method's flag.
 */
package com.telravia.mobile.presentation.main.products.detail.inventories;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * The recorded one-flag calls of InventoriesView$$State: showLoading (kind 0),
 * setInventoriesState (kind 1) and showBottomBlock (kind 2).
 */
public final class InventoriesView$$State$ShowLoadingCommand extends ViewCommand<InventoriesView> {
    public final boolean value;
    public final int kind;

    public InventoriesView$$State$ShowLoadingCommand(boolean value, int kind) {
        // Any kind other than 0 or 1 is tagged showBottomBlock, matching the default branch in
        // apply; AddToEndStrategy keeps every call in the history.
        super(kind == 0 ? "showLoading" : kind == 1 ? "setInventoriesState" : "showBottomBlock", AddToEndStrategy.class);
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void apply(InventoriesView view) {
        switch (kind) {
            case 0:
                view.showLoading(value);
                return;
            case 1:
                view.setInventoriesState(value);
                return;
            default:
                view.showBottomBlock(value);
        }
    }
}
