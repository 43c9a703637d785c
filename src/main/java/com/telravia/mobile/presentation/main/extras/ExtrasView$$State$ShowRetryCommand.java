/*
 * Packs many view calls into one Moxy ViewCommand class. Each constructor fixes an integer
 * classId, a payload in description, and a strategy. The strategy is either AddToEndStrategy,
 * which keeps the command in the view-state queue and replays it to views that attach later, or
 * SkipStrategy, which delivers it only to views attached at that moment. When Moxy applies the
 * command, apply(MvpView) casts the view by classId and hands off to a typed apply overload. That
 * overload switches on classId again and casts description to the argument of the view method it
 * calls. Every constructor passes the command name "showRetry" to super, whatever the id.
 */
package com.telravia.mobile.presentation.main.extras;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.telravia.mobile.model.filter.ProductFilter;
import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;
import com.telravia.mobile.model.order.product.OrderProduct;
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment;
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogVM;
import com.telravia.mobile.presentation.main.customerscorporate.detail.company.EditCompanyView;
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporateView;
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args;
import com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsView;
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusView;
import com.telravia.mobile.presentation.main.orders.filter.OrderFilterView;
import com.telravia.mobile.presentation.main.pick.pickrange.RangeWithRelativeDateArgs;
import com.telravia.mobile.presentation.main.products.ProductsView;
import com.telravia.mobile.presentation.main.products.detail.ProductView;
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesView;
import com.telravia.mobile.presentation.main.products.detail.offerprices.OfferPricesView;
import com.telravia.mobile.presentation.main.products.filter.ProductFilterView;
import com.telravia.mobile.presentation.main.scanbarcode.ScanBarcodeVM;

import java.util.List;

/**
 * Shared view command for several views: classId selects the view method to call,
 * extra constructor arguments only pick the constructor overload.
 */
public final class ExtrasView$$State$ShowRetryCommand extends ViewCommand {
    /**
     * Set once by the chosen constructor. The constructors use ids 0 to 28. The id decides both
     * the cast of the view in apply(MvpView) and the method called in the typed overload. An id
     * without its own case in a typed overload, such as 8 in the ExtrasView overload, reaches that
     * overload's default branch.
     */
    public final int classId;
    /**
     * Payload for the view method, stored as Object. Each constructor stores a value of the type
     * that its id's branch casts to. Pairing an id with another payload type would throw
     * ClassCastException at apply time.
     */
    public final Object description;

    /**
     * Handles ids 0 and 8, the two that apply(MvpView) routes here. Id 0 calls showRetry with the
     * text. Id 8, from the single-List constructor, falls to default and passes the list to
     * setWhitelistItemIds.
     */
    public final void apply(ExtrasView extrasView) {
        switch (this.classId) {
            case 0:
                extrasView.showRetry((CharSequence) this.description);
                return;
            default:
                extrasView.setWhitelistItemIds((List) this.description);
                return;
        }
    }

    /**
     * Reached for classId 1 (setResult) and classId 2, which falls to default (showRetry).
     */
    public final void apply(EditCompanyView editCompanyView) {
        switch (this.classId) {
            case 1:
                editCompanyView.setResult((Bundle) this.description);
                return;
            default:
                editCompanyView.showRetry((CharSequence) this.description);
                return;
        }
    }

    /**
     * Handles ids 3 to 7. Ids 3 to 6 have their own cases. Id 7, made by the CharSequence-and-int
     * constructor, falls to default and shows the retry text.
     */
    public final void apply(EditCustomerCorporateView editCustomerCorporateView) {
        switch (this.classId) {
            case 3:
                editCustomerCorporateView.pickCustomFieldDictionaryElement((Args) this.description);
                return;
            case 4:
                editCustomerCorporateView.pickDate((PickDateDialogFragment.Args) this.description);
                return;
            case 5:
                editCustomerCorporateView.pickDateTime((PickDateTimeDialogVM.Args) this.description);
                return;
            case 6:
                editCustomerCorporateView.setResult((Bundle) this.description);
                return;
            default:
                editCustomerCorporateView.showRetry((CharSequence) this.description);
                return;
        }
    }

    /**
     * Handles ids 12 to 17. Id 17, from the single-String constructor, falls to default and sets
     * the filter control text.
     */
    public final void apply(OrderFilterView orderFilterView) {
        switch (this.classId) {
            case 12:
                orderFilterView.buildFilters((List) this.description);
                return;
            case 13:
                orderFilterView.navigateTo((Fragment) this.description);
                return;
            case 14:
                orderFilterView.pickCustomFieldDictionaryElement((Args) this.description);
                return;
            case 15:
                orderFilterView.pickExtras((ExtrasVM.Args) this.description);
                return;
            case 16:
                orderFilterView.pickRangeDate((RangeWithRelativeDateArgs) this.description);
                return;
            default:
                orderFilterView.setFilterControlText((String) this.description);
                return;
        }
    }

    /**
     * Handles ids 24 to 26. Id 26, from the InventoriesShowRetryMarker constructor, falls to
     * default and shows the retry text.
     */
    public final void apply(InventoriesView inventoriesView) {
        switch (this.classId) {
            case 24:
                inventoriesView.setInventories((List) this.description);
                return;
            case 25:
                inventoriesView.setResult((OrderProduct) this.description);
                return;
            default:
                inventoriesView.showRetry((CharSequence) this.description);
                return;
        }
    }

    /**
     * Handles ids 9 and 10. Id 10, from the single ExtrasVM.Args constructor, falls to default and
     * calls pickExtras.
     */
    public final void apply(OrderProductsView orderProductsView) {
        switch (this.classId) {
            case 9:
                orderProductsView.onUpdateProduct((List) this.description);
                return;
            default:
                orderProductsView.pickExtras((ExtrasVM.Args) this.description);
                return;
        }
    }

    /**
     * Reads description once into obj and casts it per case. Id 22, from the
     * ProductsShowRetryMarker constructor, falls to default and shows the retry text.
     */
    public final void apply(ProductsView productsView) {
        Object obj = this.description;
        switch (this.classId) {
            case 18:
                productsView.openListByCategory((ProductFilter) obj);
                return;
            case 19:
                productsView.scanBarcode((ScanBarcodeVM.Args) obj);
                return;
            case 20:
                productsView.setOrderProductCollection((List) obj);
                return;
            case 21:
                productsView.setSearchQuery((String) obj);
                return;
            default:
                productsView.showRetry((CharSequence) obj);
                return;
        }
    }

    /**
     * Id 2, routed to showRetry on EditCompanyView. Overloads are picked by the argument's static
     * type, so a value typed as String goes to the String constructor (id 17), not here.
     */
    public ExtrasView$$State$ShowRetryCommand(CharSequence charSequence) {
        super("showRetry", AddToEndStrategy.class);
        this.classId = 2;
        this.description = charSequence;
    }

    /**
     * Moxy's entry point when it applies or replays the command. It maps each id to the view type
     * that owns it, and the typed overload then decides the call. Example: ExtrasView$$State
     * builds (text, (Object) null), giving id 0. Case 0 casts the view to ExtrasView, and that
     * overload calls showRetry(text). A view that is not of the cast type throws
     * ClassCastException.
     */
    @Override
    public final void apply(MvpView view) {
        switch (this.classId) {
            case 0:
                apply((ExtrasView) view);
                return;
            case 1:
                apply((EditCompanyView) view);
                return;
            case 2:
                apply((EditCompanyView) view);
                return;
            case 3:
                apply((EditCustomerCorporateView) view);
                return;
            case 4:
                apply((EditCustomerCorporateView) view);
                return;
            case 5:
                apply((EditCustomerCorporateView) view);
                return;
            case 6:
                apply((EditCustomerCorporateView) view);
                return;
            case 7:
                apply((EditCustomerCorporateView) view);
                return;
            case 8:
                apply((ExtrasView) view);
                return;
            case 9:
                apply((OrderProductsView) view);
                return;
            case 10:
                apply((OrderProductsView) view);
                return;
            // Ids 11, 23 and 27 call showRetry directly on a view type that has no typed overload
            // in this class.
            case 11:
                ((OrderStatusView) view).showRetry((CharSequence) this.description);
                return;
            case 12:
                apply((OrderFilterView) view);
                return;
            case 13:
                apply((OrderFilterView) view);
                return;
            case 14:
                apply((OrderFilterView) view);
                return;
            case 15:
                apply((OrderFilterView) view);
                return;
            case 16:
                apply((OrderFilterView) view);
                return;
            case 17:
                apply((OrderFilterView) view);
                return;
            case 18:
                apply((ProductsView) view);
                return;
            case 19:
                apply((ProductsView) view);
                return;
            case 20:
                apply((ProductsView) view);
                return;
            case 21:
                apply((ProductsView) view);
                return;
            case 22:
                apply((ProductsView) view);
                return;
            case 23:
                ((ProductView) view).showRetry((CharSequence) this.description);
                return;
            case 24:
                apply((InventoriesView) view);
                return;
            case 25:
                apply((InventoriesView) view);
                return;
            case 26:
                apply((InventoriesView) view);
                return;
            case 27:
                ((OfferPricesView) view).showRetry((CharSequence) this.description);
                return;
            // Catches every id not listed above. Of the ids the constructors set, only 28, from
            // the String-and-Object constructor, lands here, and it sets the product filter
            // control text.
            default:
                ((ProductFilterView) view).setFilterControlText((String) this.description);
                return;
        }
    }

    /**
     * Id 0, the ExtrasView retry command built by ExtrasView$$State.showRetry. That caller writes
     * (Object) null because a bare null would fit this overload and the four unrelated marker
     * overloads alike, and would fail to compile as ambiguous.
     */
    public ExtrasView$$State$ShowRetryCommand(CharSequence charSequence, Object marker) {
        super("showRetry", AddToEndStrategy.class);
        this.classId = 0;
        this.description = charSequence;
    }

    /**
     * Id 7, which the EditCustomerCorporateView overload sends to showRetry through its default
     * branch.
     */
    public ExtrasView$$State$ShowRetryCommand(CharSequence charSequence, int marker) {
        super("showRetry", AddToEndStrategy.class);
        this.classId = 7;
        this.description = charSequence;
    }

    /**
     * Id 11, applied as showRetry on OrderStatusView.
     */
    public ExtrasView$$State$ShowRetryCommand(CharSequence charSequence, GeneratedCodeHelpers marker) {
        super("showRetry", AddToEndStrategy.class);
        this.classId = 11;
        this.description = charSequence;
    }

    /**
     * Id 22, applied as showRetry on ProductsView.
     */
    public ExtrasView$$State$ShowRetryCommand(CharSequence charSequence, ProductsShowRetryMarker marker) {
        super("showRetry", AddToEndStrategy.class);
        this.classId = 22;
        this.description = charSequence;
    }

    /**
     * Id 23, applied as showRetry on ProductView.
     */
    public ExtrasView$$State$ShowRetryCommand(CharSequence charSequence, ProductShowRetryMarker marker) {
        super("showRetry", AddToEndStrategy.class);
        this.classId = 23;
        this.description = charSequence;
    }

    /**
     * Id 26, applied as showRetry on InventoriesView.
     */
    public ExtrasView$$State$ShowRetryCommand(CharSequence charSequence, InventoriesShowRetryMarker marker) {
        super("showRetry", AddToEndStrategy.class);
        this.classId = 26;
        this.description = charSequence;
    }

    /**
     * Id 27, applied as showRetry on OfferPricesView.
     */
    public ExtrasView$$State$ShowRetryCommand(CharSequence charSequence, OfferPricesShowRetryMarker marker) {
        super("showRetry", AddToEndStrategy.class);
        this.classId = 27;
        this.description = charSequence;
    }

    /**
     * Id 1, EditCompanyView.setResult. AddToEndStrategy keeps the bundle in the queue, so a view
     * that attaches later also receives it.
     */
    public ExtrasView$$State$ShowRetryCommand(Bundle bundle) {
        super("showRetry", AddToEndStrategy.class);
        this.classId = 1;
        this.description = bundle;
    }

    /**
     * Id 6, EditCustomerCorporateView.setResult, queued and replayed like id 1.
     */
    public ExtrasView$$State$ShowRetryCommand(Bundle bundle, int marker) {
        super("showRetry", AddToEndStrategy.class);
        this.classId = 6;
        this.description = bundle;
    }

    /**
     * Id 4 opens the date picker on EditCustomerCorporateView. SkipStrategy keeps the command out
     * of the queue, so a view attaching later does not open the dialog again.
     */
    public ExtrasView$$State$ShowRetryCommand(PickDateDialogFragment.Args pickDateArgs) {
        super("showRetry", SkipStrategy.class);
        this.classId = 4;
        this.description = pickDateArgs;
    }

    /**
     * Id 5 opens the date-time picker and, like id 4, is not replayed.
     */
    public ExtrasView$$State$ShowRetryCommand(PickDateTimeDialogVM.Args pickDateTimeArgs) {
        super("showRetry", SkipStrategy.class);
        this.classId = 5;
        this.description = pickDateTimeArgs;
    }

    /**
     * Id 13, OrderFilterView.navigateTo. As a SkipStrategy command it is not replayed, so
     * reattaching does not navigate a second time.
     */
    public ExtrasView$$State$ShowRetryCommand(Fragment fragment) {
        super("showRetry", SkipStrategy.class);
        this.classId = 13;
        this.description = fragment;
    }

    /**
     * Id 16 opens the date-range picker on OrderFilterView and is not replayed.
     */
    public ExtrasView$$State$ShowRetryCommand(RangeWithRelativeDateArgs rangeWithRelativeDateArgs) {
        super("showRetry", SkipStrategy.class);
        this.classId = 16;
        this.description = rangeWithRelativeDateArgs;
    }

    /**
     * Id 8, used by ExtrasView$$State.setWhitelistItemIds. It is queued with AddToEndStrategy, so
     * the whitelist also reaches views attached later.
     */
    public ExtrasView$$State$ShowRetryCommand(List list) {
        super("showRetry", AddToEndStrategy.class);
        this.classId = 8;
        this.description = list;
    }

    /**
     * AddToEndStrategy appends each buildFilters command and keeps the queue in order. Moxy matches
     * commands by class, and every id here shares this class, so queued commands with other ids
     * stay for replay.
     */
    public ExtrasView$$State$ShowRetryCommand(List list, Object marker) {
        super("showRetry", AddToEndStrategy.class);
        this.classId = 12;
        this.description = list;
    }

    /**
     * Id 9, OrderProductsView.onUpdateProduct, delivered only to the views attached at that
     * moment.
     */
    public ExtrasView$$State$ShowRetryCommand(List list, int marker) {
        super("showRetry", SkipStrategy.class);
        this.classId = 9;
        this.description = list;
    }

    /**
     * Id 20, ProductsView.setOrderProductCollection, not queued.
     */
    public ExtrasView$$State$ShowRetryCommand(List list, GeneratedCodeHelpers marker) {
        super("showRetry", SkipStrategy.class);
        this.classId = 20;
        this.description = list;
    }

    /**
     * Id 24, InventoriesView.setInventories, queued for replay.
     */
    public ExtrasView$$State$ShowRetryCommand(List list, SetInventoriesMarker marker) {
        super("showRetry", AddToEndStrategy.class);
        this.classId = 24;
        this.description = list;
    }

    /**
     * Id 10, OrderProductsView.pickExtras, reached through that overload's default branch.
     */
    public ExtrasView$$State$ShowRetryCommand(ExtrasVM.Args extrasVM$Args) {
        super("showRetry", SkipStrategy.class);
        this.classId = 10;
        this.description = extrasVM$Args;
    }

    /**
     * Id 15, OrderFilterView.pickExtras, not queued.
     */
    public ExtrasView$$State$ShowRetryCommand(ExtrasVM.Args extrasVM$Args, int marker) {
        super("showRetry", SkipStrategy.class);
        this.classId = 15;
        this.description = extrasVM$Args;
    }

    /**
     * Id 25, InventoriesView.setResult, queued for replay.
     */
    public ExtrasView$$State$ShowRetryCommand(OrderProduct orderProduct) {
        super("showRetry", AddToEndStrategy.class);
        this.classId = 25;
        this.description = orderProduct;
    }

    /**
     * Id 18, ProductsView.openListByCategory, not queued.
     */
    public ExtrasView$$State$ShowRetryCommand(ProductFilter productFilter) {
        super("showRetry", SkipStrategy.class);
        this.classId = 18;
        this.description = productFilter;
    }

    /**
     * Id 19, ProductsView.scanBarcode, not queued.
     */
    public ExtrasView$$State$ShowRetryCommand(ScanBarcodeVM.Args scanBarcodeVM$Args) {
        super("showRetry", SkipStrategy.class);
        this.classId = 19;
        this.description = scanBarcodeVM$Args;
    }

    /**
     * Id 17, OrderFilterView.setFilterControlText, reached through the default branch and queued.
     */
    public ExtrasView$$State$ShowRetryCommand(String str) {
        super("showRetry", AddToEndStrategy.class);
        this.classId = 17;
        this.description = str;
    }

    /**
     * Id 21, ProductsView.setSearchQuery, not queued.
     */
    public ExtrasView$$State$ShowRetryCommand(String str, int marker) {
        super("showRetry", SkipStrategy.class);
        this.classId = 21;
        this.description = str;
    }

    /**
     * Id 28, ProductFilterView.setFilterControlText, reached through the outer default branch.
     * With an Object marker, a String-typed argument lands here rather than at id 0.
     */
    public ExtrasView$$State$ShowRetryCommand(String str, Object marker) {
        super("showRetry", AddToEndStrategy.class);
        this.classId = 28;
        this.description = str;
    }

    /**
     * Id 3, the custom-field dictionary picker on EditCustomerCorporateView. Args here is the
     * imported dictionary Args, not PickDateDialogFragment.Args.
     */
    public ExtrasView$$State$ShowRetryCommand(Args args) {
        super("showRetry", SkipStrategy.class);
        this.classId = 3;
        this.description = args;
    }

    /**
     * Id 14, the same dictionary picker on OrderFilterView.
     */
    public ExtrasView$$State$ShowRetryCommand(Args args, int marker) {
        super("showRetry", SkipStrategy.class);
        this.classId = 14;
        this.description = args;
    }
}
