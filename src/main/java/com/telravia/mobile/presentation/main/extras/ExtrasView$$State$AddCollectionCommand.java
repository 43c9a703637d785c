package com.telravia.mobile.presentation.main.extras;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

/** The recorded addCollection call of ExtrasView$$State; every page is replayed, in order, to a later view. */
public final class ExtrasView$$State$AddCollectionCommand extends ViewCommand<ExtrasView> {
    public final List collection;
    public final int page;

    public ExtrasView$$State$AddCollectionCommand(List collection, int page) {
        super("addCollection", AddToEndStrategy.class);
        this.collection = collection;
        this.page = page;
    }

    @Override
    public void apply(ExtrasView view) {
        view.addCollection(collection, page);
    }
}
