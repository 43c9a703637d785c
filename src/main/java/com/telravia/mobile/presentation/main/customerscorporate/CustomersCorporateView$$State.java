package com.telravia.mobile.presentation.main.customerscorporate;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;
import com.telravia.mobile.model.customer.CustomerCorporate;
import com.telravia.mobile.model.filter.CustomerCorporateFilter;
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment;
import com.telravia.mobile.presentation.app.moxy.AppMvpViewState;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField;

import java.util.Iterator;
import java.util.List;

/**
 * View-state proxy of the corporate customer list given to CustomersCorporatePresenter. Each
 * method records a command under its strategy, then calls every attached view. The list
 * and the retry state are kept for a view attached later (AddToEnd / AddToEndSingle); a
 * toast, an alert, a menu and the filter screen reach only the views present at call time (Skip:
 * kept, the filter screen would open again each time the list comes back).
 */
public final class CustomersCorporateView$$State extends AppMvpViewState<CustomersCorporateView> implements CustomersCorporateView {

    /**
     * The command of every method; code names the method, args hold its arguments. Each method
     * makes its own subclass (Moxy's single strategies tell commands apart by class).
     */
    public static class Command extends ViewCommand<CustomersCorporateView> {
        public final int code;
        public final Object[] args;

        public Command(String tag, Class<? extends StateStrategy> strategy, int code, Object... args) {
            super(tag, strategy);
            this.code = code;
            this.args = args;
        }

        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public final void apply(CustomersCorporateView view) {
            switch (code) {
                case 0: view.setCustomerList((List) args[0], (Integer) args[1], (PresentationSortingField) args[2]); return;
                case 1: view.removeCustomer((String) args[0]); return;
                case 2: view.clearCustomerCollection(); return;
                case 3: view.selectFilter((CustomerCorporateFilter) args[0]); return;
                case 4: view.showCustomerLoading((String) args[0], (Boolean) args[1]); return;
                case 5: view.showLoadingMore((Boolean) args[0], (Boolean) args[1]); return;
                case 6: view.showNotFound((Boolean) args[0], (Boolean) args[1]); return;
                case 7: view.navigateToAlert((AlertDialogFragment.Args) args[0]); return;
                case 8: view.navigateToLongClickCustomerCorporate((String) args[0], (Boolean) args[1]); return;
                case 9: view.updateOneCustomer((CustomerCorporate.Set2) args[0]); return;
                case 10: view.showToast((Toast.Action) args[0], (CharSequence) args[1]); return;
                case 11: view.showRetry((CharSequence) args[0]); return;
                default: view.hideRetry();
            }
        }
    }

    private void run(Command command) {
        // Recorded before the view check, so a state with no views still keeps it for the next attach.
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<CustomersCorporateView> it = this.mViews.iterator();
        while (it.hasNext()) {
            command.apply(it.next());
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public final void setCustomerList(List<?> customerList, int totalCount, PresentationSortingField sortingField) {
        run(new Command("setCustomerList", AddToEndSingleStrategy.class, 0, customerList, totalCount, sortingField) {});
    }

    @Override
    public final void removeCustomer(String id) {
        run(new Command("removeCustomer", AddToEndStrategy.class, 1, id) {});
    }

    @Override
    public final void clearCustomerCollection() {
        run(new Command("clearCustomerCollection", AddToEndStrategy.class, 2) {});
    }

    @Override
    public final void selectFilter(CustomerCorporateFilter filter) {
        run(new Command("selectFilter", SkipStrategy.class, 3, filter) {});
    }

    @Override
    public final void showCustomerLoading(String customerId, boolean isLoading) {
        run(new Command("showCustomerLoading", AddToEndStrategy.class, 4, customerId, isLoading) {});
    }

    @Override
    public final void showLoadingMore(boolean scrollToBottom, boolean smooth) {
        run(new Command("showLoadingMore", AddToEndSingleStrategy.class, 5, scrollToBottom, smooth) {});
    }

    @Override
    public final void showNotFound(boolean smooth, boolean clearImmediately) {
        run(new Command("showNotFound", AddToEndSingleStrategy.class, 6, smooth, clearImmediately) {});
    }

    @Override
    public final void navigateToAlert(AlertDialogFragment.Args args) {
        run(new Command("navigateToAlert", SkipStrategy.class, 7, args) {});
    }

    @Override
    public final void navigateToLongClickCustomerCorporate(String name, boolean isCreated) {
        run(new Command("navigateToLongClickCustomerCorporate", SkipStrategy.class, 8, name, isCreated) {});
    }

    @Override
    public final void updateOneCustomer(CustomerCorporate.Set2 customerCorporate) {
        run(new Command("updateOneCustomer", AddToEndStrategy.class, 9, customerCorporate) {});
    }

    @Override
    public final void showToast(Toast.Action action, CharSequence message) {
        run(new Command("showToast", SkipStrategy.class, 10, action, message) {});
    }

    @Override
    public final void showRetry(CharSequence description) {
        run(new Command("showRetry", AddToEndSingleStrategy.class, 11, description) {});
    }

    @Override
    public final void hideRetry() {
        run(new Command("showRetry", AddToEndSingleStrategy.class, 12) {});
    }
}
