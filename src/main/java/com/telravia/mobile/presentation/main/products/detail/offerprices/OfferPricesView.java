package com.telravia.mobile.presentation.main.products.detail.offerprices;

import com.telravia.mobile.model.offer.OfferPrice;
import com.telravia.mobile.presentation.app.moxy.LoadDataView;
import com.telravia.mobile.presentation.app.moxy.RetryView;

import java.util.List;

/**
 * Screen contract for an offer's prices. OfferPricesView$$State implements it by recording each
 * call as a command before forwarding it.
 */
public interface OfferPricesView extends LoadDataView, RetryView {

    void setOfferPrices(List prices, OfferPrice selectedPrice, boolean isSelectableMode);
}
