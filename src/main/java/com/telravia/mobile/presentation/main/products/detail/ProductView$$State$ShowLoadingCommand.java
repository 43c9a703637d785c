/*
 * ViewCommand named "showLoading" that carries a boolean and forwards it to one of eight view
 * types chosen by classId. Each constructor pairs show with a second parameter whose static type
 * picks the id; the value itself is discarded, so callers pass a typed null such as
 * (ProductShowLoadingMarker) null. Ids map 0 to ProductView, 1 (one-argument constructor) to
 * EditCustomerView, 2 to CustomerFilterView, 3 to EditCustomerCorporateView, 4 to
 * OrderProductsView, 5 to OrderFilterView, 6 to OfferPricesView and 7 to ProductFilterView. For id
 * 4 the flag goes to showBottomLoader instead of showLoading. apply casts without checking, so a
 * command must be applied only to the view type its id names.
 */
package com.telravia.mobile.presentation.main.products.detail;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerView;
import com.telravia.mobile.presentation.main.customers.filter.CustomerFilterView;
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporateView;
import com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsView;
import com.telravia.mobile.presentation.main.orders.filter.OrderFilterView;
import com.telravia.mobile.presentation.main.products.detail.offerprices.OfferPricesView;
import com.telravia.mobile.presentation.main.products.filter.ProductFilterView;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

/**
 * Loading command shared by several views. Every constructor uses AddToEndStrategy, and
 * classId decides which view receives show.
 */
public final class ProductView$$State$ShowLoadingCommand extends ViewCommand {
    /**
     * Fixed at construction; only the switch in apply reads it.
     */
    public final int classId;

    /**
     * Passed unchanged to the target view's loading method, so true shows the loader and false
     * hides it.
     */
    public final boolean show;

    public ProductView$$State$ShowLoadingCommand(boolean show) {
        // AddToEndStrategy appends each command to the queue, so a view attaching later is
        // replayed the loading changes in order.
        super("showLoading", AddToEndStrategy.class);
        this.classId = 1;
        this.show = show;
    }

    @Override
    public final void apply(MvpView view) {
        switch (this.classId) {
            case 0:
                ((ProductView) view).showLoading(this.show);
                return;
            case 1:
                ((EditCustomerView) view).showLoading(this.show);
                return;
            case 2:
                ((CustomerFilterView) view).showLoading(this.show);
                return;
            case 3:
                ((EditCustomerCorporateView) view).showLoading(this.show);
                return;
            case 4:
                ((OrderProductsView) view).showBottomLoader(this.show);
                return;
            case 5:
                ((OrderFilterView) view).showLoading(this.show);
                return;
            case 6:
                ((OfferPricesView) view).showLoading(this.show);
                return;
            // Serves id 7 and any id not listed above.
            default:
                ((ProductFilterView) view).showLoading(this.show);
                return;
        }
    }

    /**
     * Because several overloads take a reference as the second argument, an uncast null would be
     * ambiguous and fail to compile, so callers must cast it.
     */
    public ProductView$$State$ShowLoadingCommand(boolean show, Object marker) {
        super("showLoading", AddToEndStrategy.class);
        this.classId = 3;
        this.show = show;
    }

    public ProductView$$State$ShowLoadingCommand(boolean show, GeneratedCodeHelpers marker) {
        super("showLoading", AddToEndStrategy.class);
        this.classId = 4;
        this.show = show;
    }

    public ProductView$$State$ShowLoadingCommand(boolean show, int i) {
        super("showLoading", AddToEndStrategy.class);
        this.classId = 2;
        this.show = show;
    }

    public ProductView$$State$ShowLoadingCommand(boolean show, OrderFilterShowLoadingMarker marker) {
        super("showLoading", AddToEndStrategy.class);
        this.classId = 5;
        this.show = show;
    }

    public ProductView$$State$ShowLoadingCommand(boolean show, OfferPricesShowLoadingMarker marker) {
        super("showLoading", AddToEndStrategy.class);
        this.classId = 6;
        this.show = show;
    }

    public ProductView$$State$ShowLoadingCommand(boolean show, ProductShowLoadingMarker marker) {
        super("showLoading", AddToEndStrategy.class);
        this.classId = 0;
        this.show = show;
    }

    public ProductView$$State$ShowLoadingCommand(boolean show, ProductFilterShowLoadingMarker marker) {
        super("showLoading", AddToEndStrategy.class);
        this.classId = 7;
        this.show = show;
    }
}
