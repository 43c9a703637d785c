/*
 * Moxy view state for the corporate customer edit screen. Every view method wraps its arguments in
 * a command object, passes it to the command queue, and then forwards the call to each attached
 * view. Because beforeApply runs before the no-view check, calls made while no view is attached
 * are still handed to the command's strategy and can be replayed when a view attaches. afterApply
 * runs only after views have actually received the call. Each method follows these same steps and
 * differs only in the command class and the arguments it carries.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.edit;

import com.telravia.mobile.presentation.app.moxy.AppMvpViewState;

import android.os.Bundle;

import com.telravia.mobile.presentation.app.moxy.AppMvpViewState;
import com.telravia.mobile.model.customer.CustomerCorporate;
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment;
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogVM;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.main.extras.ExtrasView$$State$ShowRetryCommand;
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args;
import com.telravia.mobile.presentation.main.products.ProductsView$$State$ShowToastCommand;
import com.telravia.mobile.presentation.main.products.ShowToastCommandMarker2;
import com.telravia.mobile.presentation.main.products.detail.ProductView$$State$ShowLoadingCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Implements the view interface so callers can use it in place of a view; mViewCommands and mViews
 * come from AppMvpViewState.
 */
public final class EditCustomerCorporateView$$State extends AppMvpViewState implements EditCustomerCorporateView {
    @Override
    public final void hideRetry() {
        // hideRetry and navigateUp build the same command class and are told apart only by the
        // integer, 0 here and 1 in navigateUp.
        EditCustomerCorporateView$$State$HideRetryCommand command =
                new EditCustomerCorporateView$$State$HideRetryCommand(0);
        ViewCommands viewCommands = this.mViewCommands;
        // The command is queued first so its strategy can keep it for later replay even when no
        // view is attached.
        viewCommands.beforeApply(command);
        // With no views the call stops here: the command stays queued, and afterApply is skipped
        // because nothing executed it.
        if (hasNotView()) {
            return;
        }
        // mViews is iterated as a Set, so each attached view receives the call exactly once, in
        // the set's iteration order.
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCustomerCorporateView) it.next()).hideRetry();
        }
        // Once all views have run the command, its strategy gets a chance to update the queue, for
        // example by dropping a one-shot command.
        viewCommands.afterApply(command);
    }

    @Override
    public final void navigateUp() {
        EditCustomerCorporateView$$State$HideRetryCommand command =
                new EditCustomerCorporateView$$State$HideRetryCommand(1);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCustomerCorporateView) it.next()).navigateUp();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void pickCustomFieldDictionaryElement(Args args) {
        // pickCustomFieldDictionaryElement, pickDate and pickDateTime all build this same command
        // class, each from its own argument object.
        ExtrasView$$State$ShowRetryCommand command = new ExtrasView$$State$ShowRetryCommand(args);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCustomerCorporateView) it.next()).pickCustomFieldDictionaryElement(args);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void pickDate(PickDateDialogFragment.Args args) {
        ExtrasView$$State$ShowRetryCommand command = new ExtrasView$$State$ShowRetryCommand(args);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCustomerCorporateView) it.next()).pickDate(args);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void pickDateTime(PickDateTimeDialogVM.Args args) {
        ExtrasView$$State$ShowRetryCommand command = new ExtrasView$$State$ShowRetryCommand(args);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCustomerCorporateView) it.next()).pickDateTime(args);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setData(CustomerCorporate.Set1 set1) {
        // The data set is stored inside the command, so if its strategy keeps it, a view attaching
        // later can be given the same data again.
        EditCustomerCorporateView$$State$SetDataCommand command = new EditCustomerCorporateView$$State$SetDataCommand(set1);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCustomerCorporateView) it.next()).setData(set1);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setResult(Bundle bundle) {
        // The Bundle travels inside the command, so a view that attaches after the result was set
        // can still receive it if the command is retained.
        ExtrasView$$State$ShowRetryCommand command = new ExtrasView$$State$ShowRetryCommand(bundle, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCustomerCorporateView) it.next()).setResult(bundle);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showLoading(boolean loading) {
        // The loading flag goes through the same queue, so a reattached view can be brought back
        // to the last queued loading state, subject to the command's strategy.
        ProductView$$State$ShowLoadingCommand command = new ProductView$$State$ShowLoadingCommand(loading, (Object) null);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCustomerCorporateView) it.next()).showLoading(loading);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showManager(List list, List list2) {
        // showManager and showSite share one command class holding both lists, distinguished by
        // the trailing 1 here and 0 in showSite.
        EditCustomerCorporateView$$State$ShowSiteCommand command = new EditCustomerCorporateView$$State$ShowSiteCommand(list, list2, 1);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCustomerCorporateView) it.next()).showManager(list, list2);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showRetry(CharSequence charSequence) {
        // showRetry and setResult both pass 0 as the second argument and differ only in the
        // first.
        ExtrasView$$State$ShowRetryCommand command =
                new ExtrasView$$State$ShowRetryCommand(charSequence, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCustomerCorporateView) it.next()).showRetry(charSequence);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showSite(List list, List list2) {
        EditCustomerCorporateView$$State$ShowSiteCommand command =
                new EditCustomerCorporateView$$State$ShowSiteCommand(list, list2, 0);
        // Two list arguments are kept by reference in the command, so changes made to them later
        // show up if the command is replayed.
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCustomerCorporateView) it.next()).showSite(list, list2);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showToast(Toast.Action action, CharSequence charSequence) {
        // The null third argument is cast to ShowToastCommandMarker2 so that Java resolves the
        // call to the matching constructor overload.
        ProductsView$$State$ShowToastCommand command = new ProductsView$$State$ShowToastCommand(action, charSequence,
                (ShowToastCommandMarker2) null);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        // The action and text go to every attached view; with none attached, the toast exists only
        // as the queued command.
        while (it.hasNext()) {
            ((EditCustomerCorporateView) it.next()).showToast(action, charSequence);
        }
        viewCommands.afterApply(command);
    }
}
