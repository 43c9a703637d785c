/*
 * Records EditCompanyView calls for Moxy so they reach every attached view now and can be replayed
 * to views that attach later. Each method wraps its arguments in a command object, passes it to
 * mViewCommands.beforeApply, forwards the call to each view in mViews, and then calls afterApply.
 * When no view is attached, the method stops after beforeApply, so the command waits in the queue
 * until a view attaches. Most command classes are shared by several methods, and an int or a typed
 * constructor argument tells them apart.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.company;

import com.telravia.mobile.presentation.app.moxy.AppMvpViewState;

import android.os.Bundle;

import com.telravia.mobile.presentation.app.moxy.AppMvpViewState;
import com.telravia.mobile.model.company.Company;
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment;
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogVM;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.main.customers.CustomersView$$State$ShowRetryCommand;
import com.telravia.mobile.presentation.main.extras.ExtrasView$$State$ShowRetryCommand;
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args;
import com.telravia.mobile.presentation.main.products.ProductsView$$State$ShowToastCommand;
import com.telravia.mobile.presentation.main.products.ShowToastCommandMarker6;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Implements EditCompanyView itself, so a presenter can call this object as if it were the screen.
 */
public final class EditCompanyView$$State extends AppMvpViewState implements EditCompanyView {
    public final void hideRetry() {
        // Variant 0 of a command class that navigateUp also uses with 1.
        EditCompanyView$$State$HideRetryCommand viewCommand = new EditCompanyView$$State$HideRetryCommand(0);
        ViewCommands viewCommands = this.mViewCommands;
        // beforeApply runs before the view check, so the command is stored by its strategy whether
        // or not any view is present.
        viewCommands.beforeApply(viewCommand);
        // Returning here also skips afterApply, so the stored command is delivered only when a
        // view attaches later.
        if (hasNotView()) {
            return;
        }
        // Each attached view gets the call, in whatever order the set iterates them.
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCompanyView) it.next()).hideRetry();
        }
        // afterApply runs only after the call has reached the views, which lets the command's
        // strategy act on a command that was delivered.
        viewCommands.afterApply(viewCommand);
    }

    public final void navigateUp() {
        // Same command class as hideRetry, with 1 in place of 0 to mark this method.
        EditCompanyView$$State$HideRetryCommand viewCommand = new EditCompanyView$$State$HideRetryCommand(1);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCompanyView) it.next()).navigateUp();
        }
        viewCommands.afterApply(viewCommand);
    }

    public final void pickCustomFieldDictionaryElement(Args args) {
        // The null second argument sets this apart from pickDate and pickDateTime, which pass 0
        // to the same command class.
        CustomersView$$State$ShowRetryCommand viewCommand = new CustomersView$$State$ShowRetryCommand(args, null);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCompanyView) it.next()).pickCustomFieldDictionaryElement(args);
        }
        viewCommands.afterApply(viewCommand);
    }

    public final void pickDate(PickDateDialogFragment.Args pickDateDialogFragment$Args) {
        CustomersView$$State$ShowRetryCommand viewCommand = new CustomersView$$State$ShowRetryCommand(pickDateDialogFragment$Args, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCompanyView) it.next()).pickDate(pickDateDialogFragment$Args);
        }
        viewCommands.afterApply(viewCommand);
    }

    public final void pickDateTime(PickDateTimeDialogVM.Args pickDateTimeDialogVM$Args) {
        CustomersView$$State$ShowRetryCommand viewCommand = new CustomersView$$State$ShowRetryCommand(pickDateTimeDialogVM$Args, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCompanyView) it.next()).pickDateTime(pickDateTimeDialogVM$Args);
        }
        viewCommands.afterApply(viewCommand);
    }

    /**
     * setData is the only method here whose command class (SetDataCommand) is not shared with
     * another method.
     */
    public final void setData(Company.Set1 set1) {
        EditCompanyView$$State$SetDataCommand viewCommand = new EditCompanyView$$State$SetDataCommand(set1);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCompanyView) it.next()).setData(set1);
        }
        viewCommands.afterApply(viewCommand);
    }

    public final void setEditMode(boolean z) {
        // ShowMainCommand is shared by showMain (0), setEditMode (1) and showLoading (2). The int
        // marks which view method the command stands for, and z is the flag it carries.
        EditCompanyView$$State$ShowMainCommand viewCommand = new EditCompanyView$$State$ShowMainCommand(z, 1);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCompanyView) it.next()).setEditMode(z);
        }
        viewCommands.afterApply(viewCommand);
    }

    public final void setResult(Bundle bundle) {
        ExtrasView$$State$ShowRetryCommand viewCommand = new ExtrasView$$State$ShowRetryCommand(bundle);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCompanyView) it.next()).setResult(bundle);
        }
        viewCommands.afterApply(viewCommand);
    }

    public final void showAddress(String str, List list) {
        // The command takes the list before the string, which is the reverse of the view call,
        // plus a trailing 0 that the two-list constructor in showContragent does not take.
        ProductsView$$State$ShowToastCommand productsView$$State$ShowToastCommand = new ProductsView$$State$ShowToastCommand(list, str, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(productsView$$State$ShowToastCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCompanyView) it.next()).showAddress(str, list);
        }
        viewCommands.afterApply(productsView$$State$ShowToastCommand);
    }

    public final void showContragent(List list, List list2) {
        // Passing two lists picks another constructor of the command class that showAddress and
        // showToast also use.
        ProductsView$$State$ShowToastCommand productsView$$State$ShowToastCommand = new ProductsView$$State$ShowToastCommand(list, list2);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(productsView$$State$ShowToastCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCompanyView) it.next()).showContragent(list, list2);
        }
        viewCommands.afterApply(productsView$$State$ShowToastCommand);
    }

    public final void showLoading(boolean z) {
        // Variant 2 of the command shared with showMain and setEditMode, carrying the loading flag
        // z.
        EditCompanyView$$State$ShowMainCommand viewCommand = new EditCompanyView$$State$ShowMainCommand(z, 2);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCompanyView) it.next()).showLoading(z);
        }
        viewCommands.afterApply(viewCommand);
    }

    public final void showMain(boolean z) {
        // Variant 0 of that command, with the visibility flag z stored in it so a later replay
        // passes the same value.
        EditCompanyView$$State$ShowMainCommand viewCommand = new EditCompanyView$$State$ShowMainCommand(z, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCompanyView) it.next()).showMain(z);
        }
        viewCommands.afterApply(viewCommand);
    }

    public final void showRetry(CharSequence charSequence) {
        // Same command class as setResult; the CharSequence overload is chosen here instead of
        // the Bundle one.
        ExtrasView$$State$ShowRetryCommand viewCommand = new ExtrasView$$State$ShowRetryCommand(charSequence);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCompanyView) it.next()).showRetry(charSequence);
        }
        viewCommands.afterApply(viewCommand);
    }

    public final void showToast(Toast.Action toast$Action, CharSequence charSequence) {
        // The typed null picks the constructor overload that takes a Toast.Action and a
        // CharSequence.
        ProductsView$$State$ShowToastCommand productsView$$State$ShowToastCommand = new ProductsView$$State$ShowToastCommand(toast$Action, charSequence, (ShowToastCommandMarker6) null);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(productsView$$State$ShowToastCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((EditCompanyView) it.next()).showToast(toast$Action, charSequence);
        }
        viewCommands.afterApply(productsView$$State$ShowToastCommand);
    }
}
