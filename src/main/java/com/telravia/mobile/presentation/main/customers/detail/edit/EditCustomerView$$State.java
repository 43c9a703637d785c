/*
 * Stands between a presenter and its EditCustomerView screens. Each view call is wrapped in a
 * command, registered with the Moxy ViewCommands queue, and then forwarded to every attached view.
 * Because registration happens before delivery, the command's strategy can keep it for replay when
 * a view attaches later. Every method follows the same order: build the command, call beforeApply,
 * return early if no view is attached, loop over mViews, then call afterApply. Several calls build
 * the same command class, some with an extra int constant.
 */
package com.telravia.mobile.presentation.main.customers.detail.edit;

import com.telravia.mobile.presentation.app.moxy.AppMvpViewState;

import android.os.Bundle;

import com.telravia.mobile.presentation.app.moxy.AppMvpViewState;
import com.telravia.mobile.model.customer.Customer;
import com.telravia.mobile.model.customer.address.CustomerAddress;
import com.telravia.mobile.model.customer.phone.CustomerPhone;
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment;
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment;
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogVM;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.main.customers.CustomersView$$State$ShowRetryCommand;
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args;
import com.telravia.mobile.presentation.main.products.ProductsView$$State$ShowToastCommand;
import com.telravia.mobile.presentation.main.products.detail.ProductView$$State$ShowLoadingCommand;
import com.telravia.mobile.presentation.main.subscriptions.EditCustomerSubscriptionVM;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.List;
import java.util.Set;

/**
 * Extends AppMvpViewState, which supplies mViewCommands, mViews and hasNotView(). It implements
 * EditCustomerView, so a presenter calls it with the same methods it would call on a real view.
 */
public final class EditCustomerView$$State extends AppMvpViewState implements EditCustomerView {
    @Override
    public final void hideRetry() {
        // HideRetryCommand is also built by navigateUp with 1 and by updateEmail with 2. This
        // method passes 0, and each of the three methods forwards only its own call to the views.
        EditCustomerView$$State$HideRetryCommand editCustomerView$$State$HideRetryCommand = new EditCustomerView$$State$HideRetryCommand(0);
        ViewCommands viewCommands = this.mViewCommands;
        // beforeApply runs even when no view is attached, and that is what lets the queue hold the
        // command for a view that attaches later.
        viewCommands.beforeApply(editCustomerView$$State$HideRetryCommand);
        // With no attached view the method returns here, so afterApply is skipped for this command
        // and the views are not called.
        if (hasNotView()) {
            return;
        }
        // mViews is cast to a set of EditCustomerView, and every attached view receives the same
        // call in the set's iteration order.
        for (EditCustomerView editCustomerView : (Set<EditCustomerView>) this.mViews) {
            editCustomerView.hideRetry();
        }
        // afterApply runs once, after all views got the call, so the command's strategy can update
        // the queue now that delivery has happened.
        viewCommands.afterApply(editCustomerView$$State$HideRetryCommand);
    }

    @Override
    public final void navigateToAlert(AlertDialogFragment.Args alertDialogFragment$Args) {
        // The caller's Args object goes into the command, and each view is handed that same object
        // directly.
        CustomersView$$State$ShowRetryCommand customersView$$State$ShowRetryCommand = new CustomersView$$State$ShowRetryCommand(alertDialogFragment$Args);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(customersView$$State$ShowRetryCommand);
        if (hasNotView()) {
            return;
        }
        for (EditCustomerView editCustomerView : (Set<EditCustomerView>) this.mViews) {
            editCustomerView.navigateToAlert(alertDialogFragment$Args);
        }
        viewCommands.afterApply(customersView$$State$ShowRetryCommand);
    }

    @Override
    public final void navigateUp() {
        // Navigation goes through the queue like any other call. If no view is attached, the
        // request is only recorded, and it reaches a view later only if the command's strategy
        // keeps it.
        EditCustomerView$$State$HideRetryCommand editCustomerView$$State$HideRetryCommand = new EditCustomerView$$State$HideRetryCommand(1);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(editCustomerView$$State$HideRetryCommand);
        if (hasNotView()) {
            return;
        }
        for (EditCustomerView editCustomerView : (Set<EditCustomerView>) this.mViews) {
            editCustomerView.navigateUp();
        }
        viewCommands.afterApply(editCustomerView$$State$HideRetryCommand);
    }

    @Override
    public final void pickCustomFieldDictionaryElement(Args args) {
        // Args here is the dictionary Args type imported from the custom dictionary package, not a
        // nested Args of a dialog class.
        CustomersView$$State$ShowRetryCommand customersView$$State$ShowRetryCommand = new CustomersView$$State$ShowRetryCommand(args);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(customersView$$State$ShowRetryCommand);
        if (hasNotView()) {
            return;
        }
        for (EditCustomerView editCustomerView : (Set<EditCustomerView>) this.mViews) {
            editCustomerView.pickCustomFieldDictionaryElement(args);
        }
        viewCommands.afterApply(customersView$$State$ShowRetryCommand);
    }

    @Override
    public final void pickDate(PickDateDialogFragment.Args pickDateDialogFragment$Args) {
        CustomersView$$State$ShowRetryCommand customersView$$State$ShowRetryCommand = new CustomersView$$State$ShowRetryCommand(pickDateDialogFragment$Args);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(customersView$$State$ShowRetryCommand);
        if (hasNotView()) {
            return;
        }
        for (EditCustomerView editCustomerView : (Set<EditCustomerView>) this.mViews) {
            editCustomerView.pickDate(pickDateDialogFragment$Args);
        }
        viewCommands.afterApply(customersView$$State$ShowRetryCommand);
    }

    @Override
    public final void pickDateTime(PickDateTimeDialogVM.Args pickDateTimeDialogVM$Args) {
        // The date and date-time pickers take different Args types but are wrapped in the same
        // command class as the other single-argument calls.
        CustomersView$$State$ShowRetryCommand customersView$$State$ShowRetryCommand = new CustomersView$$State$ShowRetryCommand(pickDateTimeDialogVM$Args);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(customersView$$State$ShowRetryCommand);
        if (hasNotView()) {
            return;
        }
        for (EditCustomerView editCustomerView : (Set<EditCustomerView>) this.mViews) {
            editCustomerView.pickDateTime(pickDateTimeDialogVM$Args);
        }
        viewCommands.afterApply(customersView$$State$ShowRetryCommand);
    }

    @Override
    public final void setData(Customer.Set1 set1) {
        // setData and updatePhones both take a Customer.Set1 but build different command classes,
        // SetDataCommand and UpdatePhonesCommand, so each is queued under its own class.
        EditCustomerView$$State$SetDataCommand editCustomerView$$State$SetDataCommand = new EditCustomerView$$State$SetDataCommand(set1);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(editCustomerView$$State$SetDataCommand);
        if (hasNotView()) {
            return;
        }
        for (EditCustomerView editCustomerView : (Set<EditCustomerView>) this.mViews) {
            editCustomerView.setData(set1);
        }
        viewCommands.afterApply(editCustomerView$$State$SetDataCommand);
    }

    @Override
    public final void setPhoneFocused(CustomerPhone customerPhone) {
        CustomersView$$State$ShowRetryCommand customersView$$State$ShowRetryCommand = new CustomersView$$State$ShowRetryCommand(customerPhone);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(customersView$$State$ShowRetryCommand);
        if (hasNotView()) {
            return;
        }
        for (EditCustomerView editCustomerView : (Set<EditCustomerView>) this.mViews) {
            editCustomerView.setPhoneFocused(customerPhone);
        }
        viewCommands.afterApply(customersView$$State$ShowRetryCommand);
    }

    @Override
    public final void setResult(Bundle bundle) {
        // When several views are attached, each receives the same Bundle instance the caller
        // passed.
        CustomersView$$State$ShowRetryCommand customersView$$State$ShowRetryCommand = new CustomersView$$State$ShowRetryCommand(bundle);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(customersView$$State$ShowRetryCommand);
        if (hasNotView()) {
            return;
        }
        for (EditCustomerView editCustomerView : (Set<EditCustomerView>) this.mViews) {
            editCustomerView.setResult(bundle);
        }
        viewCommands.afterApply(customersView$$State$ShowRetryCommand);
    }

    @Override
    public final void showAddress(CustomerAddress customerAddress) {
        CustomersView$$State$ShowRetryCommand customersView$$State$ShowRetryCommand = new CustomersView$$State$ShowRetryCommand(customerAddress);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(customersView$$State$ShowRetryCommand);
        if (hasNotView()) {
            return;
        }
        for (EditCustomerView editCustomerView : (Set<EditCustomerView>) this.mViews) {
            editCustomerView.showAddress(customerAddress);
        }
        viewCommands.afterApply(customersView$$State$ShowRetryCommand);
    }

    @Override
    public final void showContragentType(List list, List list2) {
        // ShowSiteCommand is shared by showSite (0), showContragentType (1) and showManager (2).
        // All three take two lists, and the same list objects are passed on to every view.
        EditCustomerView$$State$ShowSiteCommand editCustomerView$$State$ShowSiteCommand = new EditCustomerView$$State$ShowSiteCommand(list, list2, 1);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(editCustomerView$$State$ShowSiteCommand);
        if (hasNotView()) {
            return;
        }
        for (EditCustomerView editCustomerView : (Set<EditCustomerView>) this.mViews) {
            editCustomerView.showContragentType(list, list2);
        }
        viewCommands.afterApply(editCustomerView$$State$ShowSiteCommand);
    }

    @Override
    public final void showCountry(List list) {
        // ShowSexCommand is shared the same way: showSex builds it with 0 and showCountry with 1,
        // each with a single list.
        EditCustomerView$$State$ShowSexCommand editCustomerView$$State$ShowSexCommand = new EditCustomerView$$State$ShowSexCommand(list, 1);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(editCustomerView$$State$ShowSexCommand);
        if (hasNotView()) {
            return;
        }
        for (EditCustomerView editCustomerView : (Set<EditCustomerView>) this.mViews) {
            editCustomerView.showCountry(list);
        }
        viewCommands.afterApply(editCustomerView$$State$ShowSexCommand);
    }

    @Override
    public final void showEditCustomerSubscription(EditCustomerSubscriptionVM.Args editCustomerSubscriptionVM$Args) {
        CustomersView$$State$ShowRetryCommand customersView$$State$ShowRetryCommand = new CustomersView$$State$ShowRetryCommand(editCustomerSubscriptionVM$Args);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(customersView$$State$ShowRetryCommand);
        if (hasNotView()) {
            return;
        }
        for (EditCustomerView editCustomerView : (Set<EditCustomerView>) this.mViews) {
            editCustomerView.showEditCustomerSubscription(editCustomerSubscriptionVM$Args);
        }
        viewCommands.afterApply(customersView$$State$ShowRetryCommand);
    }

    @Override
    public final void showLoading(boolean z) {
        // The command is ProductView$$State$ShowLoadingCommand, a class shared with another view
        // state. The boolean is forwarded unchanged, so both showing and hiding go through this
        // one method.
        ProductView$$State$ShowLoadingCommand productView$$State$ShowLoadingCommand = new ProductView$$State$ShowLoadingCommand(z);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(productView$$State$ShowLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (EditCustomerView editCustomerView : (Set<EditCustomerView>) this.mViews) {
            editCustomerView.showLoading(z);
        }
        viewCommands.afterApply(productView$$State$ShowLoadingCommand);
    }

    @Override
    public final void showManager(List list, List list2) {
        EditCustomerView$$State$ShowSiteCommand editCustomerView$$State$ShowSiteCommand = new EditCustomerView$$State$ShowSiteCommand(list, list2, 2);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(editCustomerView$$State$ShowSiteCommand);
        if (hasNotView()) {
            return;
        }
        for (EditCustomerView editCustomerView : (Set<EditCustomerView>) this.mViews) {
            editCustomerView.showManager(list, list2);
        }
        viewCommands.afterApply(editCustomerView$$State$ShowSiteCommand);
    }

    @Override
    public final void showRetry(CharSequence charSequence) {
        // Unlike the single-argument uses of ShowRetryCommand above, this call passes the message
        // text together with the constant 0.
        CustomersView$$State$ShowRetryCommand customersView$$State$ShowRetryCommand = new CustomersView$$State$ShowRetryCommand(charSequence, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(customersView$$State$ShowRetryCommand);
        if (hasNotView()) {
            return;
        }
        for (EditCustomerView editCustomerView : (Set<EditCustomerView>) this.mViews) {
            editCustomerView.showRetry(charSequence);
        }
        viewCommands.afterApply(customersView$$State$ShowRetryCommand);
    }

    @Override
    public final void showSex(List list) {
        EditCustomerView$$State$ShowSexCommand editCustomerView$$State$ShowSexCommand = new EditCustomerView$$State$ShowSexCommand(list, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(editCustomerView$$State$ShowSexCommand);
        if (hasNotView()) {
            return;
        }
        for (EditCustomerView editCustomerView : (Set<EditCustomerView>) this.mViews) {
            editCustomerView.showSex(list);
        }
        viewCommands.afterApply(editCustomerView$$State$ShowSexCommand);
    }

    @Override
    public final void showSite(List list, List list2) {
        EditCustomerView$$State$ShowSiteCommand editCustomerView$$State$ShowSiteCommand = new EditCustomerView$$State$ShowSiteCommand(list, list2, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(editCustomerView$$State$ShowSiteCommand);
        if (hasNotView()) {
            return;
        }
        for (EditCustomerView editCustomerView : (Set<EditCustomerView>) this.mViews) {
            editCustomerView.showSite(list, list2);
        }
        viewCommands.afterApply(editCustomerView$$State$ShowSiteCommand);
    }

    @Override
    public final void showToast(Toast.Action toast$Action, CharSequence charSequence) {
        // The toast action and its message travel together in one command, built with a trailing
        // 0, and every view receives them as the same pair.
        ProductsView$$State$ShowToastCommand productsView$$State$ShowToastCommand = new ProductsView$$State$ShowToastCommand(toast$Action, charSequence, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(productsView$$State$ShowToastCommand);
        if (hasNotView()) {
            return;
        }
        for (EditCustomerView editCustomerView : (Set<EditCustomerView>) this.mViews) {
            editCustomerView.showToast(toast$Action, charSequence);
        }
        viewCommands.afterApply(productsView$$State$ShowToastCommand);
    }

    @Override
    public final void updateEmail() {
        // Carries no customer data, only the constant 2; each view gets a bare updateEmail call.
        EditCustomerView$$State$HideRetryCommand editCustomerView$$State$HideRetryCommand = new EditCustomerView$$State$HideRetryCommand(2);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(editCustomerView$$State$HideRetryCommand);
        if (hasNotView()) {
            return;
        }
        for (EditCustomerView editCustomerView : (Set<EditCustomerView>) this.mViews) {
            editCustomerView.updateEmail();
        }
        viewCommands.afterApply(editCustomerView$$State$HideRetryCommand);
    }

    @Override
    public final void updatePhones(Customer.Set1 set1) {
        // The Customer.Set1 is forwarded as given. Unlike setData, it goes through
        // UpdatePhonesCommand.
        EditCustomerView$$State$UpdatePhonesCommand editCustomerView$$State$UpdatePhonesCommand = new EditCustomerView$$State$UpdatePhonesCommand(set1);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(editCustomerView$$State$UpdatePhonesCommand);
        if (hasNotView()) {
            return;
        }
        for (EditCustomerView editCustomerView : (Set<EditCustomerView>) this.mViews) {
            editCustomerView.updatePhones(set1);
        }
        viewCommands.afterApply(editCustomerView$$State$UpdatePhonesCommand);
    }
}
