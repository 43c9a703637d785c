/*
 * Holds one setOfferPrices call, that is the price list, the chosen price and whether choosing is
 * allowed, and replays it onto an OfferPricesView in apply.
 */
package com.telravia.mobile.presentation.main.products.detail.offerprices;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.telravia.mobile.model.offer.OfferPrice;

import java.util.List;

/** The recorded setOfferPrices call of OfferPricesView$$State; only the latest list is kept for a later view. */
public final class OfferPricesView$$State$SetOfferPricesCommand extends ViewCommand<OfferPricesView> {
    public final List prices;
    public final OfferPrice selectedPrice;
    public final boolean isSelectableMode;

    public OfferPricesView$$State$SetOfferPricesCommand(List prices, OfferPrice selectedPrice, boolean isSelectableMode) {
        // The fixed tag lets AddToEndSingleStrategy drop the previous list command, so the
        // selected price and the selection mode are restored together with the list they came
        // with.
        super("setOfferPrices", AddToEndSingleStrategy.class);
        this.prices = prices;
        this.selectedPrice = selectedPrice;
        this.isSelectableMode = isSelectableMode;
    }

    @Override
    public void apply(OfferPricesView view) {
        view.setOfferPrices(prices, selectedPrice, isSelectableMode);
    }
}
