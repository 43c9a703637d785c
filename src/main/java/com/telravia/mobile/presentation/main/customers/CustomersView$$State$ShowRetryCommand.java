/*
 * Packs thirty different view calls into one command type, one code from 0 to 29 per constructor.
 * Each constructor stores its single argument in description and its code in commandType, and
 * passes the tag and strategy that call needs. apply(MvpView) picks the target view interface from
 * the code's range, casts the view to it and hands off to the typed apply for that interface,
 * which casts description back and makes the call. Constructors differ only in their parameter
 * types, so the extra int or Object parameters are never stored and serve only to select a
 * different code.
 */
package com.telravia.mobile.presentation.main.customers;

import android.os.Bundle;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.telravia.mobile.model.customer.address.CustomerAddress;
import com.telravia.mobile.model.customer.phone.CustomerPhone;
import com.telravia.mobile.model.filter.CustomerCorporateFilter;
import com.telravia.mobile.model.filter.CustomerFilter;
import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment;
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment;
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogVM;
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerView;
import com.telravia.mobile.presentation.main.customers.filter.CustomerFilterView;
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporateView;
import com.telravia.mobile.presentation.main.customerscorporate.detail.address.CustomerAddressView;
import com.telravia.mobile.presentation.main.customerscorporate.detail.company.EditCompanyView;
import com.telravia.mobile.presentation.main.extras.ExtrasVM;
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args;
import com.telravia.mobile.presentation.main.extras.refactor.custom.subscriptions.SubscriptionsPickerVM;
import com.telravia.mobile.presentation.main.extras.refactor.custom.tags.TagsPickerVM;
import com.telravia.mobile.presentation.main.subscriptions.EditCustomerSubscriptionVM;

import java.util.List;

public final class CustomersView$$State$ShowRetryCommand extends ViewCommand {
    /**
     * The runtime type follows from the constructor used, for example a Bundle for codes 8 and 24
     * and a List for codes 12 and 26, and the typed apply for that code casts it back to exactly
     * that type.
     */
    public final Object description;
    // Selects the target view type and the call made on it; each constructor sets its own value
    public final int commandType;

    /**
     * Code 19, navigateToAlert on CustomersCorporateView; the int is dropped and only separates
     * this overload from code 3. Skip strategy, so unlike code 3 this alert is not replayed.
     */
    public CustomersView$$State$ShowRetryCommand(AlertDialogFragment.Args description, int i) {
        super("navigateToAlert", SkipStrategy.class);
        this.commandType = 19;
        this.description = description;
    }

    /**
     * Code 20, removeCustomer on the corporate view; the Object is ignored and only picks this
     * overload over code 1, which targets CustomersView.
     */
    public CustomersView$$State$ShowRetryCommand(String description, Object o) {
        super("removeCustomer", SkipStrategy.class);
        this.commandType = 20;
        this.description = description;
    }

    /**
     * Code 8, setResult on EditCustomerView, queued with AddToEnd; code 24 sends a Bundle to the
     * address view instead and is skipped.
     */
    public CustomersView$$State$ShowRetryCommand(Bundle description) {
        super("setResult", AddToEndStrategy.class);
        this.commandType = 8;
        this.description = description;
    }

    /**
     * Code 14, pickExtras on CustomerFilterView.
     */
    public CustomersView$$State$ShowRetryCommand(ExtrasVM.Args description) {
        super("pickExtras", SkipStrategy.class);
        this.commandType = 14;
        this.description = description;
    }

    /**
     * Code 16, pickTags on CustomerFilterView.
     */
    public CustomersView$$State$ShowRetryCommand(TagsPickerVM.TagPickerArgs description) {
        super("pickTags", SkipStrategy.class);
        this.commandType = 16;
        this.description = description;
    }

    /**
     * Code 1, removeCustomer on CustomersView. Java binds any argument whose static type is String
     * to this overload, so a String meant for showRetry must have static type CharSequence to
     * reach code 0.
     */
    public CustomersView$$State$ShowRetryCommand(String description) {
        super("removeCustomer", SkipStrategy.class);
        this.commandType = 1;
        this.description = description;
    }

    /**
     * Code 4, dictionary element picker on EditCustomerView; codes 13 and 27 send the same Args
     * type to the filter and company views.
     */
    public CustomersView$$State$ShowRetryCommand(Args description) {
        super("pickCustomFieldDictionaryElement", SkipStrategy.class);
        this.commandType = 4;
        this.description = description;
    }

    /**
     * Code 2, selectFilter on CustomersView, served by the default branch of apply(CustomersView).
     */
    public CustomersView$$State$ShowRetryCommand(CustomerFilter description) {
        super("selectFilter", SkipStrategy.class);
        this.commandType = 2;
        this.description = description;
    }

    /**
     * Code 3, navigateToAlert on EditCustomerView, appended with AddToEnd so it is replayed when a
     * view reattaches.
     */
    public CustomersView$$State$ShowRetryCommand(AlertDialogFragment.Args description) {
        super("navigateToAlert", AddToEndStrategy.class);
        this.commandType = 3;
        this.description = description;
    }

    /**
     * Code 13, dictionary element picker on CustomerFilterView.
     */
    public CustomersView$$State$ShowRetryCommand(Args description, int i) {
        super("pickCustomFieldDictionaryElement", SkipStrategy.class);
        this.commandType = 13;
        this.description = description;
    }

    /**
     * Code 10, showEditCustomerSubscription on EditCustomerView.
     */
    public CustomersView$$State$ShowRetryCommand(EditCustomerSubscriptionVM.Args description) {
        super("showEditCustomerSubscription", SkipStrategy.class);
        this.commandType = 10;
        this.description = description;
    }

    /**
     * Code 0, showRetry on CustomersView. Codes 11 and 22 use the same tag and strategy but reach
     * EditCustomerView and CustomersCorporateView, each through that view's default branch.
     */
    public CustomersView$$State$ShowRetryCommand(CharSequence description) {
        super("showRetry", AddToEndStrategy.class);
        this.commandType = 0;
        this.description = description;
    }

    /**
     * Code 9, showAddress on EditCustomerView; code 23 sends a CustomerAddress to the address view
     * instead and is queued with AddToEnd.
     */
    public CustomersView$$State$ShowRetryCommand(CustomerAddress description) {
        super("showAddress", SkipStrategy.class);
        this.commandType = 9;
        this.description = description;
    }

    /**
     * Code 5, pickDate on EditCustomerView; code 28 is the same call on EditCompanyView.
     */
    public CustomersView$$State$ShowRetryCommand(PickDateDialogFragment.Args description) {
        super("pickDate", SkipStrategy.class);
        this.commandType = 5;
        this.description = description;
    }

    /**
     * Code 6, pickDateTime on EditCustomerView; code 29 is the same call on EditCompanyView.
     */
    public CustomersView$$State$ShowRetryCommand(PickDateTimeDialogVM.Args description) {
        super("pickDateTime", SkipStrategy.class);
        this.commandType = 6;
        this.description = description;
    }

    /**
     * Code 7, setPhoneFocused on EditCustomerView.
     */
    public CustomersView$$State$ShowRetryCommand(CustomerPhone description) {
        super("setPhoneFocused", SkipStrategy.class);
        this.commandType = 7;
        this.description = description;
    }

    /**
     * Code 21, selectFilter on the corporate view; only the parameter type separates it from code
     * 2, which shares the tag.
     */
    public CustomersView$$State$ShowRetryCommand(CustomerCorporateFilter description) {
        super("selectFilter", SkipStrategy.class);
        this.commandType = 21;
        this.description = description;
    }

    /**
     * Code 23, setAddressData on CustomerAddressView.
     */
    public CustomersView$$State$ShowRetryCommand(CustomerAddress description, int i) {
        super("setAddressData", AddToEndStrategy.class);
        this.commandType = 23;
        this.description = description;
    }

    /**
     * Code 24, setResult on CustomerAddressView.
     */
    public CustomersView$$State$ShowRetryCommand(Bundle description, int i) {
        super("setResult", SkipStrategy.class);
        this.commandType = 24;
        this.description = description;
    }

    /**
     * Code 25, setTempAddress on CustomerAddressView; the helper argument is not stored and only
     * picks this overload over the other String ones.
     */
    public CustomersView$$State$ShowRetryCommand(String description, GeneratedCodeHelpers outline) {
        super("setTempAddress", AddToEndStrategy.class);
        this.commandType = 25;
        this.description = description;
    }

    /**
     * Code 26, showCountry on CustomerAddressView, reached through that view's default branch.
     */
    public CustomersView$$State$ShowRetryCommand(List description, int i) {
        super("showCountry", SkipStrategy.class);
        this.commandType = 26;
        this.description = description;
    }

    /**
     * Code 28, pickDate on EditCompanyView.
     */
    public CustomersView$$State$ShowRetryCommand(PickDateDialogFragment.Args description, int i) {
        super("pickDate", SkipStrategy.class);
        this.commandType = 28;
        this.description = description;
    }

    /**
     * Code 29, the highest code, and the default branch of both apply(MvpView) and
     * apply(EditCompanyView).
     */
    public CustomersView$$State$ShowRetryCommand(PickDateTimeDialogVM.Args description, int i) {
        super("pickDateTime", SkipStrategy.class);
        this.commandType = 29;
        this.description = description;
    }

    /**
     * Code 27, dictionary element picker on EditCompanyView.
     */
    public CustomersView$$State$ShowRetryCommand(Args description, Object o) {
        super("pickCustomFieldDictionaryElement", SkipStrategy.class);
        this.commandType = 27;
        this.description = description;
    }

    /**
     * Code 12, buildFilters. AddToEnd, because a single strategy removes queued commands of the
     * same class, and here that class covers every ShowRetryCommand code, not just earlier
     * buildFilters calls.
     */
    public CustomersView$$State$ShowRetryCommand(List description) {
        super("buildFilters", AddToEndStrategy.class);
        this.commandType = 12;
        this.description = description;
    }

    /**
     * Code 11, showRetry on EditCustomerView.
     */
    public CustomersView$$State$ShowRetryCommand(CharSequence description, int i) {
        super("showRetry", AddToEndStrategy.class);
        this.commandType = 11;
        this.description = description;
    }

    /**
     * Code 22, showRetry on CustomersCorporateView.
     */
    public CustomersView$$State$ShowRetryCommand(CharSequence description, Object o) {
        super("showRetry", AddToEndStrategy.class);
        this.commandType = 22;
        this.description = description;
    }

    /**
     * Code 15, pickSubscriptions on CustomerFilterView.
     */
    public CustomersView$$State$ShowRetryCommand(SubscriptionsPickerVM.SubscriptionPickerArgs description) {
        super("pickSubscriptions", SkipStrategy.class);
        this.commandType = 15;
        this.description = description;
    }

    /**
     * Code 17, setFilterControlText. For example, new ShowRetryCommand("abc", 0) binds here rather
     * than to the CharSequence, int overload, because String is the more specific type, so it
     * yields code 17, not 11.
     */
    public CustomersView$$State$ShowRetryCommand(String description, int i) {
        super("setFilterControlText", AddToEndStrategy.class);
        this.commandType = 17;
        this.description = description;
    }

    /**
     * Code 18, setResult on CustomerFilterView, served by that view's default branch.
     */
    public CustomersView$$State$ShowRetryCommand(CustomerFilter description, int i) {
        super("setResult", AddToEndStrategy.class);
        this.commandType = 18;
        this.description = description;
    }

    /**
     * Only codes 0 to 2 are routed here; the default branch serves code 2, so description must
     * hold a CustomerFilter by then.
     */
    public final void apply(CustomersView customersView) {
        int i = this.commandType;
        Object description = this.description;
        switch (i) {
            case 0:
                customersView.showRetry((CharSequence) description);
                return;
            case 1:
                customersView.removeCustomer((String) description);
                return;
            default:
                customersView.selectFilter((CustomerFilter) description);
                return;
        }
    }

    /**
     * Codes 19 to 22 are routed here, and code 22 reaches showRetry as the default.
     */
    public final void apply(CustomersCorporateView customersCorporateView) {
        int i = this.commandType;
        Object description = this.description;
        switch (i) {
            case 19:
                customersCorporateView.navigateToAlert((AlertDialogFragment.Args) description);
                return;
            case 20:
                customersCorporateView.removeCustomer((String) description);
                return;
            case 21:
                customersCorporateView.selectFilter((CustomerCorporateFilter) description);
                return;
            default:
                customersCorporateView.showRetry((CharSequence) description);
                return;
        }
    }

    /**
     * Codes 3 to 11 are routed here; code 11 is the default and shows the retry text.
     */
    public final void apply(EditCustomerView editCustomerView) {
        int i = this.commandType;
        Object description = this.description;
        switch (i) {
            case 3:
                editCustomerView.navigateToAlert((AlertDialogFragment.Args) description);
                return;
            case 4:
                editCustomerView.pickCustomFieldDictionaryElement((Args) description);
                return;
            case 5:
                editCustomerView.pickDate((PickDateDialogFragment.Args) description);
                return;
            case 6:
                editCustomerView.pickDateTime((PickDateTimeDialogVM.Args) description);
                return;
            case 7:
                editCustomerView.setPhoneFocused((CustomerPhone) description);
                return;
            case 8:
                editCustomerView.setResult((Bundle) description);
                return;
            case 9:
                editCustomerView.showAddress((CustomerAddress) description);
                return;
            case 10:
                editCustomerView.showEditCustomerSubscription((EditCustomerSubscriptionVM.Args) description);
                return;
            default:
                editCustomerView.showRetry((CharSequence) description);
                return;
        }
    }

    /**
     * Codes 27 to 29 are routed here, with 29 as the default.
     */
    public final void apply(EditCompanyView editCompanyView) {
        int i = this.commandType;
        Object description = this.description;
        switch (i) {
            case 27:
                editCompanyView.pickCustomFieldDictionaryElement((Args) description);
                return;
            case 28:
                editCompanyView.pickDate((PickDateDialogFragment.Args) description);
                return;
            default:
                editCompanyView.pickDateTime((PickDateTimeDialogVM.Args) description);
                return;
        }
    }

    /**
     * Codes 12 to 18 are routed here, with 18 as the default.
     */
    public final void apply(CustomerFilterView customerFilterView) {
        int i = this.commandType;
        Object description = this.description;
        switch (i) {
            case 12:
                customerFilterView.buildFilters((List) description);
                return;
            case 13:
                customerFilterView.pickCustomFieldDictionaryElement((Args) description);
                return;
            case 14:
                customerFilterView.pickExtras((ExtrasVM.Args) description);
                return;
            case 15:
                customerFilterView.pickSubscriptions((SubscriptionsPickerVM.SubscriptionPickerArgs) description);
                return;
            case 16:
                customerFilterView.pickTags((TagsPickerVM.TagPickerArgs) description);
                return;
            case 17:
                customerFilterView.setFilterControlText((String) description);
                return;
            default:
                customerFilterView.setResult((CustomerFilter) description);
                return;
        }
    }

    /**
     * Codes 23 to 26 are routed here, with 26 as the default.
     */
    public final void apply(CustomerAddressView customerAddressView) {
        int i = this.commandType;
        Object description = this.description;
        switch (i) {
            case 23:
                customerAddressView.setAddressData((CustomerAddress) description);
                return;
            case 24:
                customerAddressView.setResult((Bundle) description);
                return;
            case 25:
                customerAddressView.setTempAddress((String) description);
                return;
            default:
                customerAddressView.showCountry((List) description);
                return;
        }
    }

    @Override // com.arellomobile.mvp.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        // The codes form contiguous ranges per target: 0 to 2 CustomersView, 3 to 11
        // EditCustomerView, 12 to 18 CustomerFilterView, 19 to 22 CustomersCorporateView, 23 to 26
        // CustomerAddressView, and 27 and up EditCompanyView. The view must implement that
        // interface or the cast throws ClassCastException. For example, code 15 casts to
        // CustomerFilterView, whose typed apply calls pickSubscriptions. A new code needs a case
        // here placed before the default, plus a branch in the matching typed apply.
        switch (this.commandType) {
            case 0:
                apply((CustomersView) mvpView);
                return;
            case 1:
                apply((CustomersView) mvpView);
                return;
            case 2:
                apply((CustomersView) mvpView);
                return;
            case 3:
                apply((EditCustomerView) mvpView);
                return;
            case 4:
                apply((EditCustomerView) mvpView);
                return;
            case 5:
                apply((EditCustomerView) mvpView);
                return;
            case 6:
                apply((EditCustomerView) mvpView);
                return;
            case 7:
                apply((EditCustomerView) mvpView);
                return;
            case 8:
                apply((EditCustomerView) mvpView);
                return;
            case 9:
                apply((EditCustomerView) mvpView);
                return;
            case 10:
                apply((EditCustomerView) mvpView);
                return;
            case 11:
                apply((EditCustomerView) mvpView);
                return;
            case 12:
                apply((CustomerFilterView) mvpView);
                return;
            case 13:
                apply((CustomerFilterView) mvpView);
                return;
            case 14:
                apply((CustomerFilterView) mvpView);
                return;
            case 15:
                apply((CustomerFilterView) mvpView);
                return;
            case 16:
                apply((CustomerFilterView) mvpView);
                return;
            case 17:
                apply((CustomerFilterView) mvpView);
                return;
            case 18:
                apply((CustomerFilterView) mvpView);
                return;
            case 19:
                apply((CustomersCorporateView) mvpView);
                return;
            case 20:
                apply((CustomersCorporateView) mvpView);
                return;
            case 21:
                apply((CustomersCorporateView) mvpView);
                return;
            case 22:
                apply((CustomersCorporateView) mvpView);
                return;
            case 23:
                apply((CustomerAddressView) mvpView);
                return;
            case 24:
                apply((CustomerAddressView) mvpView);
                return;
            case 25:
                apply((CustomerAddressView) mvpView);
                return;
            case 26:
                apply((CustomerAddressView) mvpView);
                return;
            case 27:
                apply((EditCompanyView) mvpView);
                return;
            case 28:
                apply((EditCompanyView) mvpView);
                return;
            default:
                apply((EditCompanyView) mvpView);
                return;
        }
    }
}
