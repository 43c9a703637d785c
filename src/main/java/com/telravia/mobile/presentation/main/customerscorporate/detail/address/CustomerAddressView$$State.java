/*
 * Stands in for CustomerAddressView so the presenter can call the view whether or not one is
 * attached. Each method wraps its call in a command object and passes it to
 * mViewCommands.beforeApply. If no view is attached it returns there; otherwise it forwards the
 * call to every attached view and then calls afterApply with the same command. The command classes
 * are shared with other screens, and a constructor argument sets which view call each one stands
 * for.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.address;

import com.telravia.mobile.presentation.app.moxy.AppMvpViewState;

import android.os.Bundle;

import com.telravia.mobile.presentation.app.moxy.AppMvpViewState;
import com.telravia.mobile.model.customer.address.CustomerAddress;
import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.main.customers.CustomersView$$State$ShowRetryCommand;
import com.telravia.mobile.presentation.main.products.ProductsView$$State$ShowToastCommand;
import com.telravia.mobile.presentation.main.products.detail.ProductView$$State$HideRetryCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CustomerAddressView$$State extends AppMvpViewState implements CustomerAddressView {
    @Override
    public final void navigateUp() {
        // The same command instance must go to beforeApply and afterApply, because the
        // strategy is looked up for that command.
        ProductView$$State$HideRetryCommand command = new ProductView$$State$HideRetryCommand();
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        // With no view attached, afterApply never runs, and whatever beforeApply did with the
        // command stands.
        if (hasNotView()) {
            return;
        }
        // Every attached view gets the call, in set iteration order.
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((CustomerAddressView) it.next()).navigateUp();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setAddressData(CustomerAddress customerAddress) {
        // setAddressData, setResult and showCountry share one command class and differ only in
        // payload.
        CustomersView$$State$ShowRetryCommand command = new CustomersView$$State$ShowRetryCommand(customerAddress, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((CustomerAddressView) it.next()).setAddressData(customerAddress);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setEditMode(boolean editMode) {
        // This command class also serves showLoading; the second argument, 0 here and 1 there,
        // tells the two apart.
        CustomerAddressView$$State$SetEditModeCommand command = new CustomerAddressView$$State$SetEditModeCommand(editMode, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((CustomerAddressView) it.next()).setEditMode(editMode);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setResult(Bundle bundle) {
        CustomersView$$State$ShowRetryCommand command = new CustomersView$$State$ShowRetryCommand(bundle, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((CustomerAddressView) it.next()).setResult(bundle);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setTempAddress(String str) {
        // Unlike the other uses of this class, the second argument here is null rather than 0.
        CustomersView$$State$ShowRetryCommand command = new CustomersView$$State$ShowRetryCommand(str, null);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((CustomerAddressView) it.next()).setTempAddress(str);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showCountry(List list) {
        CustomersView$$State$ShowRetryCommand command = new CustomersView$$State$ShowRetryCommand(list, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((CustomerAddressView) it.next()).showCountry(list);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showLoading(boolean loading) {
        // Same class as setEditMode's command, with 1 as the second argument.
        CustomerAddressView$$State$SetEditModeCommand command = new CustomerAddressView$$State$SetEditModeCommand(loading, 1);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((CustomerAddressView) it.next()).showLoading(loading);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showToast(Toast.Action action, CharSequence charSequence) {
        // Holds both the action and the text, so a replay gives the same toast.
        ProductsView$$State$ShowToastCommand command = new ProductsView$$State$ShowToastCommand(action, charSequence, (GeneratedCodeHelpers) null);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((CustomerAddressView) it.next()).showToast(action, charSequence);
        }
        viewCommands.afterApply(command);
    }
}
