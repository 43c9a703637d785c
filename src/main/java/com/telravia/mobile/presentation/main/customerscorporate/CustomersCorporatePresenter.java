/*
 * Drives the corporate customers list: it loads customers page by page with cursor paging, applies
 * filter and sorting results returned from other screens, and starts deletions and single-customer
 * refreshes. The customers connection is the shared paging state: initialize resets it,
 * loadCustomers checks it, runQuery reads its end cursor, and the page observer merges each reply
 * into it. Every filter or sorting change runs initialize, then clears the view's collection, then
 * calls loadCustomers, so the next request starts from the first page. Page and delete requests
 * are subscribed on the io scheduler, and all replies are observed on the Android main thread.
 */
package com.telravia.mobile.presentation.main.customerscorporate;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.arellomobile.mvp.MvpPresenter;
import com.telravia.core.android.fragment.FragmentResultGenericListener;
import com.telravia.mobile.R;
import com.telravia.mobile.data.repository.CustomerRepositoryImpl;
import com.telravia.mobile.data.repository.CustomerCallable;
import com.telravia.mobile.data.repository.FilterRepositoryImpl;
import com.telravia.mobile.domain.interactor.action.IsEntityActionGrantedUseCase;
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase;
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase;
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase;
import com.telravia.mobile.domain.repository.CustomerRepository;
import com.telravia.mobile.domain.repository.FilterRepository;
import com.telravia.mobile.domain.repository.ReferenceRepository;
import com.telravia.mobile.domain.repository.SortingSettingsRepository;
import com.telravia.mobile.model.connection.Connection;
import com.telravia.mobile.model.connection.PageInfo;
import com.telravia.mobile.model.customer.CustomerCorporate;
import com.telravia.mobile.model.filter.CustomerCorporateFilter;
import com.telravia.mobile.model.orderby.CustomerCorporateOrderBy;
import com.telravia.mobile.model.settings.SortingFieldOwner;
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.main.customerscorporate.filter.CustomerCorporateFilterVM;
import com.telravia.mobile.presentation.main.orders.filter.OrderFilterPresenter;
import com.telravia.mobile.presentation.main.pick.sorting.PresenterWSorting;
import com.telravia.mobile.presentation.main.pick.sorting.PresenterWSortingKt;
import com.telravia.mobile.presentation.main.pick.sorting.SortingObserver;
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class CustomersCorporatePresenter extends MvpPresenter<CustomersCorporateView>
        implements FragmentResultGenericListener, PresenterWSorting {
    /**
     * Tracks the running delete request so that a newer deletion or onDestroy can dispose it.
     */
    public CustomersCorporatePresenter$DeleteCustomerObserver deleteCustomerObserver;
    /**
     * Tracks the running page request. runQuery disposes it before each new page, so a late reply
     * from an older query is never merged.
     */
    public CustomersCorporatePresenter$GetCustomersCorporateObserver getCustomersCorporateObserver;
    /**
     * Kept only for the PresenterWSorting accessors at the end of the class.
     */
    public SortingObserver sortingObserver;
    public final IsMeActionGrantedUseCase isActionGrantedUseCase;
    public final IsEntityActionGrantedUseCase isEntityActionGrantedUseCase;
    public final CustomersCorporateVM.Args args;
    public final Application application;
    public final CustomerRepository customerRepository;
    public final LogAnalyticsEventUseCase logAnalyticsEventUseCase;
    public final LogExceptionUseCase logExceptionUseCase;
    public final ReferenceRepository referenceRepository;
    public final SortingSettingsRepository sortingSettingsRepository;
    /**
     * Mirrors filter.isFilterSet() and is refreshed on every updateFilters call.
     */
    public final MutableLiveData isFilterSet = new MutableLiveData();
    /**
     * Holds the accumulated customer pages plus the page info that decides whether another page
     * loads and from which cursor.
     */
    public Connection customers = new Connection();
    public CustomerCorporateFilter filter = new CustomerCorporateFilter();
    /**
     * The customer most recently picked by long press; the confirmed-delete branch takes its id.
     */
    public CustomerCorporate.Set2 customerCorporateLongClick = null;
    /**
     * Changes only through setSorting or a sorting result that differs from the current value.
     */
    public PresentationSortingField sorting = null;

    /**
     * Stores the dependencies, then reads the screen arguments from the bundle entry named args.
     * The filter repository is used only here, to look up a stored filter, and is not kept.
     */
    public CustomersCorporatePresenter(Application application, CustomerRepository customerRepository,
            FilterRepository filterRepository, SortingSettingsRepository sortingSettingsRepository,
            ReferenceRepository referenceRepository, IsMeActionGrantedUseCase isActionGrantedUseCase,
            IsEntityActionGrantedUseCase isEntityActionGrantedUseCase,
            LogAnalyticsEventUseCase logAnalyticsEventUseCase, LogExceptionUseCase logExceptionUseCase, Bundle bundle) {
        this.application = application;
        this.customerRepository = customerRepository;
        this.isActionGrantedUseCase = isActionGrantedUseCase;
        this.isEntityActionGrantedUseCase = isEntityActionGrantedUseCase;
        this.logAnalyticsEventUseCase = logAnalyticsEventUseCase;
        this.logExceptionUseCase = logExceptionUseCase;
        this.sortingSettingsRepository = sortingSettingsRepository;
        this.referenceRepository = referenceRepository;
        // The bundle must contain args. If the entry is missing, this is null, and the read of
        // args.filter below throws a NullPointerException.
        this.args = (CustomersCorporateVM.Args) bundle.getParcelable("args");
        initialize();
        // A filter passed in the arguments wins over the stored one
        CustomerCorporateFilter customerCorporateFilter = this.args.filter;
        if (customerCorporateFilter == null) {
            // Falls back to the filter last stored in the filter repository, and failing that to a
            // new default filter.
            customerCorporateFilter = ((FilterRepositoryImpl) filterRepository).customerCorporateFilter.getValue();
            if (customerCorporateFilter == null) {
                customerCorporateFilter = new CustomerCorporateFilter();
            }
        }
        // updateFilters also starts the first load, so constructing the presenter already sends a
        // page request.
        updateFilters(customerCorporateFilter);
    }

    /**
     * Resets to an empty connection whose page info has no cursor and flags a next page. That lets
     * loadCustomers pass its guards and makes runQuery start from the first page.
     */
    public final void initialize() {
        this.customers = new Connection();
        PageInfo pageInfo = new PageInfo(null, true);
        this.customers.setPageInfo(pageInfo);
    }

    /**
     * Does nothing without page info or once the page info reports no next page, so scrolling past
     * the last page sends no request. Otherwise it hides not-found and retry, shows the bottom
     * spinner, and calls checkSortingNRunQuery with the CUSTOMER_CORPORATE owner, an empty map and
     * the CustomerCorporateOrderBy class. runQuery, the PresenterWSorting entry point below,
     * builds the actual page request.
     */
    public final void loadCustomers() {
        if (this.customers == null) {
            return;
        }
        if (this.customers.getPageInfo() == null) {
            return;
        }
        if (!this.customers.getPageInfo().getHasNextPage()) {
            return;
        }
        getViewState().showNotFound(false, false);
        getViewState().showLoadingMore(true, false);
        getViewState().hideRetry();
        PresenterWSortingKt.checkSortingNRunQuery(this, SortingFieldOwner.CUSTOMER_CORPORATE, Collections.emptyMap(), CustomerCorporateOrderBy.class);
    }

    @Override
    public final void onFragmentResult(Bundle bundle, Object key) {
        // Branches on the key's enum ordinal, so each case number depends on the declaration order
        // of CustomersCorporatePresenter$RequestKey. Reordering that enum changes which branch
        // runs, and an ordinal without a case throws IllegalArgumentException.
        int ordinal = ((CustomersCorporatePresenter$RequestKey) key).ordinal();
        CustomerRepository customerRepository = this.customerRepository;
        Application application = this.application;
        switch (ordinal) {
            case 0:
                // Reapplies the current filter, which resets paging and reloads from the first
                // page.
                updateFilters(this.filter);
                return;
            case 1:
                CustomerCorporateFilter customerCorporateFilter = CustomerCorporateFilterVM.DEFAULT_FILTER;
                Intrinsics.checkNotNullParameter(bundle, "result");
                // A filter returned under result replaces the current one. A missing result leaves
                // the list and the filter as they are.
                CustomerCorporateFilter result = (CustomerCorporateFilter) bundle.getParcelable("result");
                if (result == null) {
                    return;
                }
                updateFilters(result);
                return;
            case 2:
                // Opens a confirmation dialog tagged CONFIRM_DELETE_CUSTOMER_CORPORATE. Nothing is
                // deleted here; deletion happens only in the branch that checks for a positive
                // dialog answer.
                getViewState().navigateToAlert(new AlertDialogFragment.Args(application.getString(R.string.attention), application.getString(R.string.alert_dialog_confirm_delete_customer_message), application.getString(R.string.alert_dialog_confirm_delete_customer), application.getString(R.string.alert_dialog_cancel_delete), "CONFIRM_DELETE_CUSTOMER_CORPORATE"));
                return;
            case 3:
                return;
            case 4:
                Intrinsics.checkNotNullParameter(bundle, "result");
                // Refreshes a single customer by the id in result.updatedCustomerCorporateId. Its
                // row shows a loading state, and the reply goes to an observer that is given that
                // id.
                String string2 = bundle.getString("result.updatedCustomerCorporateId");
                if (string2 != null) {
                    getViewState().showCustomerLoading(string2, true);
                    Single customerCorporate = ((CustomerRepositoryImpl) customerRepository).customerCorporate(string2);
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    customerCorporate.observeOn(scheduler).subscribe(new CustomersCorporatePresenter$CustomerCorporateObserver(this, string2));
                }
                return;
            case 5:
                // Any answer other than POSITIVE does nothing. On confirmation a progress toast
                // appears, then the long-pressed customer's id is sent for deletion on the io
                // scheduler.
                if (AlertDialogFragment.getResult(bundle) == AlertDialogFragment.Action.POSITIVE) {
                    getViewState().showToast(Toast.Action.LOAD, application.getString(R.string.toast_action_in_progress));
                    String id = this.customerCorporateLongClick.getId();
                    CustomerRepositoryImpl customerRepositoryImpl = (CustomerRepositoryImpl) customerRepository;
                    customerRepositoryImpl.getClass();
                    Intrinsics.checkNotNullParameter(id, "customerId");
                    Single subscribeOn = customerRepositoryImpl.deleteCustomerCorporateAsync(id).subscribeOn(Schedulers.io());
                    Scheduler scheduler2 = AndroidSchedulers.mainThread();
                    // Disposing the delete still in flight means only the newest deletion result
                    // reaches the view.
                    CustomersCorporatePresenter$DeleteCustomerObserver orderFilterPresenter$GetOrdersObserver = this.deleteCustomerObserver;
                    if (orderFilterPresenter$GetOrdersObserver != null) {
                        orderFilterPresenter$GetOrdersObserver.dispose();
                    }
                    CustomersCorporatePresenter$DeleteCustomerObserver orderFilterPresenter$GetOrdersObserver2 = new CustomersCorporatePresenter$DeleteCustomerObserver(this, id);
                    this.deleteCustomerObserver = orderFilterPresenter$GetOrdersObserver2;
                    subscribeOn.observeOn(scheduler2).subscribe(orderFilterPresenter$GetOrdersObserver2);
                    return;
                }
                return;
            case 6:
                // A sorting result equal to the current one is ignored, which avoids a needless
                // reload. A different one replaces sorting and restarts paging from the first
                // page. A null result makes requireNonNull throw.
                PresentationSortingField result2 = PresentationSortingField.getResult(bundle);
                Objects.requireNonNull(result2);
                if (!result2.equals(this.sorting)) {
                    this.sorting = result2;
                    initialize();
                    getViewState().clearCustomerCollection();
                    loadCustomers();
                    return;
                }
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override // com.telravia.mobile.presentation.main.pick.sorting.PresenterWSorting
    public final void runQuery(List list) {
        String endCursor = this.customers.getPageInfo().getEndCursor();
        CustomerCorporateFilter customerCorporateFilter = this.filter;
        Integer pageSize = 20;
        CustomerRepositoryImpl customerRepositoryImpl = (CustomerRepositoryImpl) this.customerRepository;
        customerRepositoryImpl.getClass();
        Single subscribeOn = customerRepositoryImpl.customersCorporate(endCursor, customerCorporateFilter, pageSize, list).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // Disposing the previous observer drops any reply to an older query, for example one sent
        // before the filter changed, so it cannot be appended to the reset list.
        CustomersCorporatePresenter$GetCustomersCorporateObserver customersCorporatePresenter$GetCustomersCorporateObserver = this.getCustomersCorporateObserver;
        if (customersCorporatePresenter$GetCustomersCorporateObserver != null) {
            customersCorporatePresenter$GetCustomersCorporateObserver.dispose();
        }
        CustomersCorporatePresenter$GetCustomersCorporateObserver customersCorporatePresenter$GetCustomersCorporateObserver2 = new CustomersCorporatePresenter$GetCustomersCorporateObserver(this);
        this.getCustomersCorporateObserver = customersCorporatePresenter$GetCustomersCorporateObserver2;
        subscribeOn.observeOn(scheduler).subscribe(customersCorporatePresenter$GetCustomersCorporateObserver2);
    }

    /**
     * A null argument is replaced by an empty CustomerCorporateFilter, so filter is never null
     * afterwards. The isFilterSet LiveData is updated before paging resets, then the view's list
     * is cleared and the first page is requested.
     */
    public final void updateFilters(CustomerCorporateFilter customerCorporateFilter) {
        this.filter = customerCorporateFilter;
        if (customerCorporateFilter == null) {
            this.filter = new CustomerCorporateFilter();
        }
        this.isFilterSet.setValue(this.filter.isFilterSet());
        initialize();
        getViewState().clearCustomerCollection();
        loadCustomers();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.getCustomersCorporateObserver != null) {
            this.getCustomersCorporateObserver.dispose();
        }
        if (this.deleteCustomerObserver != null) {
            this.deleteCustomerObserver.dispose();
        }
    }

    /**
     * This and the following methods expose the dependencies and sorting state required by the
     * PresenterWSorting interface.
     */
    @Override
    public final LogExceptionUseCase getLogger() {
        return this.logExceptionUseCase;
    }

    @Override
    public final ReferenceRepository getReferenceRepository() {
        return this.referenceRepository;
    }

    @Override
    public final PresentationSortingField getSorting() {
        return this.sorting;
    }

    @Override
    public final SortingObserver getSortingObserver() {
        return this.sortingObserver;
    }

    @Override
    public final SortingSettingsRepository getSortingSettingsRepository() {
        return this.sortingSettingsRepository;
    }

    @Override
    public final void setSorting(PresentationSortingField sorting) {
        this.sorting = sorting;
    }

    @Override
    public final void setSortingObserver(SortingObserver sortingObserver) {
        this.sortingObserver = sortingObserver;
    }
}
