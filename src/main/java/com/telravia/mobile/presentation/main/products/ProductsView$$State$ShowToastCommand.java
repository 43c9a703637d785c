/*
 * Packs calls for several different views into a single ViewCommand class: each constructor fixes
 * commandKind and the strategy, and apply switches on commandKind to cast the view and call one
 * method. action and text are typed Object because their content depends on the kind. Toast kinds
 * hold a Toast.Action and a CharSequence, setFilterFullData and showSites hold a filter and a
 * List, showBoolean and showAddress hold a List and a String, and showContragent holds two Lists.
 * Every kind uses the tag showToast.
 */
package com.telravia.mobile.presentation.main.products;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.telravia.mobile.model.filter.CustomerFilter;
import com.telravia.mobile.model.filter.OrderFilter;
import com.telravia.mobile.model.filter.ProductFilter;
import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.main.customers.CustomersView;
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerView;
import com.telravia.mobile.presentation.main.customers.filter.CustomerFilterView;
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporateView;
import com.telravia.mobile.presentation.main.customerscorporate.detail.address.CustomerAddressView;
import com.telravia.mobile.presentation.main.customerscorporate.detail.company.EditCompanyView;
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporateView;
import com.telravia.mobile.presentation.main.filterfields.ViewStateWDynamicFilter;
import com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsView;
import com.telravia.mobile.presentation.main.orders.filter.OrderFilterView;
import com.telravia.mobile.presentation.main.products.detail.ProductView;
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesView;
import com.telravia.mobile.presentation.main.products.filter.ProductFilterView;

import java.util.List;

// One command class shared by several views; commandKind picks the view type and method.
public final class ProductsView$$State$ShowToastCommand extends ViewCommand {
    /**
     * Set only by the constructors, to a value from 0 to 16; 16 is the one value that reaches the
     * default branch.
     */
    public final int commandKind;
    public final Object action;
    public final Object text;

    /**
     * Kind 14, ProductView.showToast; the marker parameter is never read, and its declared type
     * alone picks this constructor, so a null cast to ShowToastCommandMarker3 is enough.
     */
    public ProductsView$$State$ShowToastCommand(Toast.Action action, CharSequence text, ShowToastCommandMarker3 marker) {
        // Every toast kind uses AddToEndSingleStrategy, so only the most recent matching command
        // stays queued for replay.
        super("showToast", AddToEndSingleStrategy.class);
        this.commandKind = 14;
        this.action = action;
        this.text = text;
    }

    /**
     * Each case casts view to the type its kind belongs to, so applying a command to a view of
     * another type throws ClassCastException; the casts of action and text likewise assume the
     * constructor that set the kind.
     */
    @Override
    public final void apply(MvpView view) {
        int i = this.commandKind;
        Object text = this.text;
        Object action = this.action;
        switch (i) {
            case 0:
                ((ProductsView) view).showToast((Toast.Action) action, (CharSequence) text);
                return;
            case 1:
                ((CustomersView) view).showToast((Toast.Action) action, (CharSequence) text);
                return;
            case 2:
                ((EditCustomerView) view).showToast((Toast.Action) action, (CharSequence) text);
                return;
            case 3: {
                // Kind 3 calls setFilterFullData through the ViewStateWDynamicFilter type, with
                // the CustomerFilter from action and the List from text.
                ViewStateWDynamicFilter filter = (CustomerFilterView) view;
                filter.setFilterFullData((CustomerFilter) action, (List) text);
                return;
            }
            case 4: {
                ViewStateWDynamicFilter filter = (CustomerFilterView) view;
                // For showBoolean the roles swap: action holds the List and text holds the String,
                // as in the (List, String) constructor, and showBoolean takes the String first.
                List list = (List) action;
                filter.showBoolean((String) text, list);
                return;
            }
            case 5:
                ((CustomersCorporateView) view).showToast((Toast.Action) action, (CharSequence) text);
                return;
            case 6:
                ((CustomerAddressView) view).showToast((Toast.Action) action, (CharSequence) text);
                return;
            case 7:
                // Kinds 7, 8 and 9 all target EditCompanyView, so they share one cast and let
                // apply(EditCompanyView) pick showAddress, showContragent or showToast.
                apply((EditCompanyView) view);
                return;
            case 8:
                apply((EditCompanyView) view);
                return;
            case 9:
                apply((EditCompanyView) view);
                return;
            case 10:
                ((EditCustomerCorporateView) view).showToast((Toast.Action) action, (CharSequence) text);
                return;
            case 11:
                ((OrderProductsView) view).showToast((Toast.Action) action, (CharSequence) text);
                return;
            case 12: {
                ViewStateWDynamicFilter filter = (OrderFilterView) view;
                filter.setFilterFullData((OrderFilter) action, (List) text);
                return;
            }
            case 13: {
                // Kind 13 mirrors kind 4 for OrderFilterView.
                ViewStateWDynamicFilter filter = (OrderFilterView) view;
                List list = (List) action;
                filter.showBoolean((String) text, list);
                return;
            }
            case 14:
                ((ProductView) view).showToast((Toast.Action) action, (CharSequence) text);
                return;
            case 15:
                ((InventoriesView) view).showToast((Toast.Action) action, (CharSequence) text);
                return;
            // Kind 16 sends the ProductFilter and the List to ProductFilterView.showSites.
            default:
                ((ProductFilterView) view).showSites((ProductFilter) action, (List) text);
                return;
        }
    }

    /**
     * The GeneratedCodeHelpers type selects kind 6, CustomerAddressView.showToast.
     */
    public ProductsView$$State$ShowToastCommand(Toast.Action action, CharSequence text, GeneratedCodeHelpers marker) {
        super("showToast", AddToEndSingleStrategy.class);
        this.commandKind = 6;
        this.action = action;
        this.text = text;
    }

    /**
     * Kind 15, InventoriesView.showToast, chosen by a ShowToastCommandMarker0-typed argument.
     */
    public ProductsView$$State$ShowToastCommand(Toast.Action action, CharSequence text, ShowToastCommandMarker0 marker) {
        super("showToast", AddToEndSingleStrategy.class);
        this.commandKind = 15;
        this.action = action;
        this.text = text;
    }

    /**
     * Kind 16; SkipStrategy keeps it out of the queue.
     */
    public ProductsView$$State$ShowToastCommand(ProductFilter action, List text) {
        super("showToast", SkipStrategy.class);
        this.commandKind = 16;
        this.action = action;
        this.text = text;
    }

    /**
     * Kind 11, OrderProductsView.showToast.
     */
    public ProductsView$$State$ShowToastCommand(Toast.Action action, CharSequence text, ShowToastCommandMarker4 marker) {
        super("showToast", AddToEndSingleStrategy.class);
        this.commandKind = 11;
        this.action = action;
        this.text = text;
    }

    /**
     * Kind 8, EditCompanyView.showContragent, with both lists kept in order; it uses SkipStrategy.
     */
    public ProductsView$$State$ShowToastCommand(List action, List text) {
        super("showToast", SkipStrategy.class);
        this.commandKind = 8;
        this.action = action;
        this.text = text;
    }

    /**
     * Kind 7, EditCompanyView.showAddress. A literal int such as 0 picks this overload over (List,
     * String, Object), because an exact primitive match wins before boxing; a null third argument
     * fits only the Object overload, which is kind 13.
     */
    public ProductsView$$State$ShowToastCommand(List action, String text, int marker) {
        super("showToast", SkipStrategy.class);
        this.commandKind = 7;
        this.action = action;
        this.text = text;
    }

    /**
     * Kind 10, EditCustomerCorporateView.showToast.
     */
    public ProductsView$$State$ShowToastCommand(Toast.Action action, CharSequence text, ShowToastCommandMarker2 marker) {
        super("showToast", AddToEndSingleStrategy.class);
        this.commandKind = 10;
        this.action = action;
        this.text = text;
    }

    /**
     * Kind 9, EditCompanyView.showToast, reached through the default branch of
     * apply(EditCompanyView).
     */
    public ProductsView$$State$ShowToastCommand(Toast.Action action, CharSequence text, ShowToastCommandMarker6 marker) {
        super("showToast", AddToEndSingleStrategy.class);
        this.commandKind = 9;
        this.action = action;
        this.text = text;
    }

    /**
     * Kind 1, CustomersView.showToast, and the only toast overload without a third argument.
     */
    public ProductsView$$State$ShowToastCommand(Toast.Action action, CharSequence text) {
        super("showToast", AddToEndSingleStrategy.class);
        this.commandKind = 1;
        this.action = action;
        this.text = text;
    }

    /**
     * Kind 5, CustomersCorporateView.showToast, picked by a third argument of static type Object
     * such as (Object) null; an untyped null fits several marker overloads equally and does not
     * compile.
     */
    public ProductsView$$State$ShowToastCommand(Toast.Action action, CharSequence text, Object marker) {
        super("showToast", AddToEndSingleStrategy.class);
        this.commandKind = 5;
        this.action = action;
        this.text = text;
    }

    /**
     * Kind 3, CustomerFilterView.setFilterFullData; it uses AddToEndSingleStrategy, so it stays
     * queued, while the showBoolean kinds do not.
     */
    public ProductsView$$State$ShowToastCommand(CustomerFilter action, List text) {
        super("showToast", AddToEndSingleStrategy.class);
        this.commandKind = 3;
        this.action = action;
        this.text = text;
    }

    /**
     * Kind 4, CustomerFilterView.showBoolean, with SkipStrategy.
     */
    public ProductsView$$State$ShowToastCommand(List action, String text) {
        super("showToast", SkipStrategy.class);
        this.commandKind = 4;
        this.action = action;
        this.text = text;
    }

    /**
     * Kind 12, OrderFilterView.setFilterFullData, queued like kind 3.
     */
    public ProductsView$$State$ShowToastCommand(OrderFilter action, List text) {
        super("showToast", AddToEndSingleStrategy.class);
        this.commandKind = 12;
        this.action = action;
        this.text = text;
    }

    public ProductsView$$State$ShowToastCommand(List action, String text, Object marker) {
        super("showToast", SkipStrategy.class);
        this.commandKind = 13;
        this.action = action;
        this.text = text;
    }

    /**
     * Kind 2, EditCustomerView.showToast; an int third argument such as 0 picks it before boxing
     * could reach the Object overload of kind 5.
     */
    public ProductsView$$State$ShowToastCommand(Toast.Action action, CharSequence text, int marker) {
        super("showToast", AddToEndSingleStrategy.class);
        this.commandKind = 2;
        this.action = action;
        this.text = text;
    }

    /**
     * Kind 0, ProductsView.showToast; ProductsView$$State.showToast builds it with a null cast to
     * ShowToastCommandMarker1.
     */
    public ProductsView$$State$ShowToastCommand(Toast.Action action, CharSequence text, ShowToastCommandMarker1 marker) {
        super("showToast", AddToEndSingleStrategy.class);
        this.commandKind = 0;
        this.action = action;
        this.text = text;
    }

    /**
     * Switches on commandKind again with the view already cast: kind 7 calls showAddress with the
     * String first and the List second, kind 8 calls showContragent, and any other kind is treated
     * as a toast, with action cast to Toast.Action.
     */
    public final void apply(EditCompanyView view) {
        int i = this.commandKind;
        Object text = this.text;
        Object action = this.action;
        switch (i) {
            case 7: {
                List list = (List) action;
                view.showAddress((String) text, list);
                return;
            }
            case 8:
                view.showContragent((List) action, (List) text);
                return;
            default:
                view.showToast((Toast.Action) action, (CharSequence) text);
                return;
        }
    }
}
