/*
 * Drives a paged customers list shown through CustomersView. It keeps the current filter, sorting,
 * active preview fields and the customers loaded so far, and turns user actions and fragment
 * results into fresh loads. Most reloads follow one order: initialize resets the connection, the
 * view clears its collection, and loadCustomers asks for the next page. The first load fetches the
 * active preview fields together with custom-field details. Once those are known, loads go through
 * checkSortingNRunQuery, and runQuery passes the end cursor, filter and preview-field query to the
 * customer repository, with a GetCustomersObserver receiving the page. The page, preview-field and
 * sorting observers are held in fields so a newer load, or onDestroy, can dispose the older one.
 */
package com.telravia.mobile.presentation.main.customers;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.arellomobile.mvp.MvpPresenter;
import com.telravia.mobile.presentation.app.DeferredRepositoryCall;
import com.telravia.core.android.fragment.FragmentResultGenericListener;
import com.telravia.mobile.data.repository.CustomerRepositoryImpl;
import com.telravia.mobile.data.repository.FilterRepositoryImpl;
import com.telravia.mobile.data.repository.ReferenceRepositoryImpl;
import com.telravia.mobile.data.repository.fieldssettings.AbstractFieldsSettingsRepositoryImpl;
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase;
import com.telravia.mobile.domain.interactor.company.CustomFieldsZipFunction;
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase;
import com.telravia.mobile.domain.repository.CustomerRepository;
import com.telravia.mobile.domain.repository.FieldsSettingsRepository;
import com.telravia.mobile.domain.repository.FilterRepository;
import com.telravia.mobile.domain.repository.ReferenceRepository;
import com.telravia.mobile.domain.repository.SettingsRepository;
import com.telravia.mobile.domain.repository.SortingSettingsRepository;
import com.telravia.mobile.model.connection.Connection;
import com.telravia.mobile.model.connection.PageInfo;
import com.telravia.mobile.model.customer.Customer;
import com.telravia.mobile.model.filter.CustomFieldListFilter;
import com.telravia.mobile.model.filter.CustomerFilter;
import com.telravia.mobile.model.filter.CustomerType;
import com.telravia.mobile.model.filter.FilterTemplate;
import com.telravia.mobile.model.orderby.CustomerOrderBy;
import com.telravia.mobile.model.settings.SettingsFieldOwner;
import com.telravia.mobile.model.settings.SortingFieldOwner;
import com.telravia.mobile.presentation.main.base.settings.PreviewFieldsOwnerPresentation;
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerVM;
import com.telravia.mobile.presentation.main.pick.sorting.PresenterWSortingKt;
import com.telravia.mobile.presentation.main.pick.sorting.SortingObserver;
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField;
import com.telravia.mobile.presentation.main.previewfields.ActivePreviewFieldsObserver;
import com.telravia.mobile.presentation.main.previewfields.PresenterWSortingNPreviewFields;
import com.telravia.mobile.presentation.main.previewfields.ActiveFieldsWCustomFieldsDetails;
import com.telravia.mobile.presentation.main.previewfields.models.ListableFieldKt;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.Pair;

public final class CustomersPresenter extends MvpPresenter implements FragmentResultGenericListener, PresenterWSortingNPreviewFields {

    public final SortingSettingsRepository sortingSettingsRepository;
    public final FieldsSettingsRepository previewSettingsRepository;
    public final CustomerRepository customerRepository;
    public final ReferenceRepository referenceRepository;
    public final SettingsRepository settingsRepository;
    public final IsMeActionGrantedUseCase isActionGrantedUseCase;
    public final LogExceptionUseCase logExceptionUseCase;

    /**
     * Read from the "args" bundle entry that newInstance writes; it supplies the starting filter,
     * the customer type and the isSelectMode flag that onFragmentResult checks.
     */
    public final CustomersVM.Args args;
    public final CustomersVM customersVM;

    /**
     * This and _currentFilterLiveData are set only in updateFilters, always from the same non-null
     * filter; LiveData.setValue must be called on the main thread, so every path into
     * updateFilters has to run there.
     */
    public final MutableLiveData isFilterSet = new MutableLiveData<>();

    public SortingObserver sortingObserver;
    public ActivePreviewFieldsObserver previewFieldsObserver;
    /**
     * Everything loaded so far for the current filter and sorting; initialize swaps in an empty
     * connection, and GetCustomersObserver merges each page into whichever connection is current
     * when that page arrives.
     */
    public Connection customers = new Connection<>();
    /**
     * Not null after construction, because updateFilters replaces a null argument with an empty
     * CustomerFilter.
     */
    public CustomerFilter filter = new CustomerFilter();
    public CustomersPresenter$GetCustomersObserver getCustomersObserver;

    public final MutableLiveData _currentFilterLiveData = new MutableLiveData<>();

    /**
     * Stays null until preview fields are known; loadCustomers treats null as the signal to fetch
     * them before any customer query.
     */
    public List listOActivePreviewFields = null;
    public PresentationSortingField sorting = null;

    public CustomersPresenter(CustomerRepository customerRepository,
            FilterRepository filterRepository,
            FieldsSettingsRepository previewSettingsRepository,
            SortingSettingsRepository sortingSettingsRepository,
            ReferenceRepository referenceRepository,
            SettingsRepository settingsRepository,
            IsMeActionGrantedUseCase isActionGrantedUseCase,
            LogExceptionUseCase logExceptionUseCase,
            Bundle arguments,
            CustomersVM customersVM) {
        this.customerRepository = customerRepository;
        this.previewSettingsRepository = previewSettingsRepository;
        this.sortingSettingsRepository = sortingSettingsRepository;
        this.referenceRepository = referenceRepository;
        this.settingsRepository = settingsRepository;
        this.isActionGrantedUseCase = isActionGrantedUseCase;
        this.logExceptionUseCase = logExceptionUseCase;

        this.args = (CustomersVM.Args) arguments.getParcelable("args");

        this.customersVM = customersVM;
        // Back-reference for the view model, set before initialize and updateFilters so it is
        // already in place during the first load.
        customersVM.presenter = this;

        initialize();

        // Filter precedence: the one passed in args, then the value the filter repository's
        // customerFilter currently holds, then an empty filter.
        var filterTmp = args.filter;
        if (filterTmp == null) {
            filterTmp = ((FilterRepositoryImpl) filterRepository).customerFilter.getValue();
            if (filterTmp == null) filterTmp = new CustomerFilter();
        }
        CustomerType customerType = args.customerType;
        // Whichever filter was chosen, the screen's customer type overwrites both its type and its
        // default type; this changes that object itself.
        filterTmp.setType(customerType);
        filterTmp.setDefaultType(customerType);
        // Construction ends by publishing the filter and starting the first load, so the view
        // state is already used from inside the constructor.
        updateFilters(filterTmp);
    }

    /**
     * Builds the fragment for this screen; the "args" key must match the one the constructor reads
     * back.
     */
    public static CustomersFragment newInstance(CustomersVM.Args args) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("args", args);
        CustomersFragment fragment = new CustomersFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Starts an empty connection whose PageInfo is built from (null, true). loadCustomers only
     * queries while that page info reports a next page, and runQuery reads its end cursor, so each
     * reset comes before a fresh load.
     */
    public final void initialize() {
        this.customers = new Connection();
        this.customers.setPageInfo(new PageInfo(null, true));
    }

    public final void loadCustomers() {
        // Nothing is requested while the page info says there is no next page; repeated
        // loadMoreCustomers calls stop here in that case.
        if (this.customers != null && this.customers.getPageInfo() != null) {
            if (this.customers.getPageInfo().getHasNextPage()) {
                ((CustomersView) getViewState()).showNotFound(false, false);
                ((CustomersView) getViewState()).showLoadingMore(true, false);
                ((CustomersView) getViewState()).hideRetry();

                PreviewFieldsOwnerPresentation.CustomerPreviewFieldsOwnerPresentation previewFieldsOwner = PreviewFieldsOwnerPresentation.CustomerPreviewFieldsOwnerPresentation.INSTANCE;
                SortingFieldOwner sortingOwner = SortingFieldOwner.CUSTOMER;

                if (this.listOActivePreviewFields == null) {
                    // Preview fields are not known yet: load them together with the custom fields first
                    CustomFieldListFilter customFieldFilter = new CustomFieldListFilter(null, previewFieldsOwner.customFieldEntity, null, null);
                    String relatedSettingsKey = previewFieldsOwner.getIdentifier();

                    AbstractFieldsSettingsRepositoryImpl settingsRepository = (AbstractFieldsSettingsRepositoryImpl) this.previewSettingsRepository;
                    // fromCallable defers the repository call until subscription, which the
                    // subscribeOn on the zipped Single moves to the io scheduler.
                    Single getActiveFields = Single.fromCallable(new DeferredRepositoryCall(settingsRepository, 12, relatedSettingsKey));

                    ReferenceRepositoryImpl referenceRepository = (ReferenceRepositoryImpl) this.referenceRepository;
                    Single allCustomFields = referenceRepository.customFields(customFieldFilter);

                    ActiveFieldsWCustomFieldsDetails fieldsWithDetailsSupplier = new ActiveFieldsWCustomFieldsDetails(previewFieldsOwner, sortingOwner);

                    // zip fails as soon as either source fails, and on success pairs the
                    // active-field result with the custom-field result through
                    // CustomFieldsZipFunction.
                    Single zipped = Single.zip(getActiveFields, allCustomFields, new CustomFieldsZipFunction(fieldsWithDetailsSupplier, 10)).subscribeOn(Schedulers.io());
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    ActivePreviewFieldsObserver previousPreviewFieldsObserver = this.previewFieldsObserver;

                    // Earlier preview-field and sorting requests are disposed, so only this
                    // request's result reaches the presenter.
                    if (previousPreviewFieldsObserver != null) {
                        previousPreviewFieldsObserver.dispose();
                    }

                    DisposableSingleObserver previousSortingObserver = this.sortingObserver;
                    if (previousSortingObserver != null) {
                        previousSortingObserver.dispose();
                    }

                    ActivePreviewFieldsObserver activePreviewFieldsObserver = new ActivePreviewFieldsObserver(this, this.logExceptionUseCase);
                    this.previewFieldsObserver = activePreviewFieldsObserver;

                    // Returns without querying customers; until listOActivePreviewFields is set,
                    // each loadCustomers call takes this branch again.
                    zipped.observeOn(mainThread).subscribe(activePreviewFieldsObserver);
                    return;
                }
                // With preview fields known, the query goes through checkSortingNRunQuery with the
                // customer sorting owner and CustomerOrderBy, the same class that getOrderByClass
                // returns.
                PresenterWSortingKt.checkSortingNRunQuery(this, sortingOwner, null, CustomerOrderBy.class);
            }
        }
    }

    @Override // com.telravia.core.android.fragment.FragmentResultGenericListener
    public final void onFragmentResult(Bundle result, Object requestKey) {
        // Dispatches on the request key's ordinal, so the cases follow the declaration order of
        // CustomersPresenter$RequestKey; an ordinal above 4 throws IllegalArgumentException.
        switch (((CustomersPresenter$RequestKey) requestKey).ordinal()) {
            case 3: {
                // Preview fields settings were saved
                ArrayList resultSavedList = result.getParcelableArrayList("OrdersViewSettingsVM.resultSavedList");
                if (resultSavedList != null) {
                    // Saved settings arrive as SettingsFieldNFlag parcelables, and mapping 0 turns
                    // them into ListableFields before the comparison.
                    List stateParcels = (List) resultSavedList.stream().map(new CustomersPresenter$MappingFunction(0)).collect(Collectors.toList());
                    // The list reloads only when the fields changed: saving the same fields in the
                    // same order compares equal and leaves the loaded rows alone. Because the
                    // fields are then set, the reload skips the preview-field fetch.
                    if (this.listOActivePreviewFields == null || !this.listOActivePreviewFields.equals(stateParcels)) {
                        setListOActivePreviewFields(stateParcels);
                        initialize();
                        ((CustomersView) getViewState()).clearCustomerCollection();
                        loadCustomers();
                    }
                }
                return;
            }
            case 4:
                // Sorting was picked
                PresentationSortingField sortingField = PresentationSortingField.getResult(result);
                // A result that carries no sorting throws NullPointerException here.
                Objects.requireNonNull(sortingField);
                // Picking the sorting already in use changes nothing; otherwise the list restarts
                // from its first page in the new order.
                if (!sortingField.equals(this.sorting)) {
                    this.sorting = sortingField;
                    initialize();
                    ((CustomersView) getViewState()).clearCustomerCollection();
                    loadCustomers();
                    return;
                }
                return;
            case 1:
                // Filter was applied
                updateFilters((CustomerFilter) result.getParcelable("result"));
                return;
            case 2:
                // A single customer was updated: reload only that customer
                String updatedCustomerId = result.getString("result.updatedCustomerId");
                if (updatedCustomerId != null) {
                    // This single-customer query uses the same preview-field query as the list and
                    // a filter holding only that id. It passes 1 where runQuery passes 20, with no
                    // cursor and no cursor pages.
                    Pair queryPair = ListableFieldKt.buildDynamicQuery(this.listOActivePreviewFields, SettingsFieldOwner.CUSTOMER);
                    CustomerFilter filter = new CustomerFilter();
                    filter.setId(Collections.singletonList(updatedCustomerId));
                    ((CustomersView) getViewState()).showCustomerLoading(updatedCustomerId, true);

                    Single customersSingle = ((CustomerRepositoryImpl) this.customerRepository).customers(null, filter, 1, null, queryPair);
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    CustomersPresenter$CustomerObserver customerObserver = new CustomersPresenter$CustomerObserver(this);

                    customersSingle.observeOn(mainThread).subscribe(customerObserver);
                    return;
                }
                return;
            case 0:
                // Customer was created or edited
                EditCustomerVM.Result editResult = (EditCustomerVM.Result) result.getParcelable("KEY_RESULT");

                if (editResult != null) {
                    Customer.Set2 customerMini = editResult.customer.toCustomerMini();

                    // Select mode takes priority: the saved customer goes back as the selection
                    // even when flagged as a duplicate. Otherwise a duplicate opens that customer,
                    // and any other save reloads with the current filter.
                    if (this.args.isSelectMode) {
                        ((CustomersView) getViewState()).onCustomerSelected(customerMini);
                    } else if (editResult.isDuplicate) {
                        ((CustomersView) getViewState()).onViewCustomer(customerMini);
                    } else {
                        updateFilters(this.filter);
                    }
                } else {
                    // With no result parcel, the list is still reloaded with the current filter.
                    updateFilters(this.filter);
                }
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public final void runQuery(List cursorPages) {
        // buildDynamicQuery receives the active preview fields and the customer settings owner,
        // and its pair goes to the repository unchanged.
        Pair queryPair = ListableFieldKt.buildDynamicQuery(this.listOActivePreviewFields, SettingsFieldOwner.CUSTOMER);

        // The current connection's end cursor makes this the page after the rows already merged;
        // right after initialize it is whatever the fresh PageInfo holds.
        Single customersSingle = ((CustomerRepositoryImpl) this.customerRepository).customers(this.customers.getPageInfo().getEndCursor(), this.filter, 20, cursorPages, queryPair);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        CustomersPresenter$GetCustomersObserver getCustomersObserver = this.getCustomersObserver;

        // A page request still running is disposed before the new one starts, so a late result for
        // an older filter or sorting cannot merge into the reset connection.
        if (getCustomersObserver != null) {
            getCustomersObserver.dispose();
        }

        CustomersPresenter$GetCustomersObserver customersObserver = new CustomersPresenter$GetCustomersObserver(this);
        this.getCustomersObserver = customersObserver;

        // Results arrive on the main thread, where the observer touches the view and presenter
        // state.
        customersSingle.observeOn(mainThread).subscribe(customersObserver);
    }

    /**
     * A customer was deleted: its row goes from the list. The view's list is this presenter's
     * node list, so the view's removal drops it from both.
     */
    public final void removeCustomer(String customerId) {
        ((CustomersView) getViewState()).removeCustomer(customerId);
    }

    public final void updateFilters(CustomerFilter filter) {
        this.filter = filter;

        // The field is assigned first and replaced afterwards, so a null argument ends as a new
        // empty filter and null is never published.
        if (filter == null) {
            this.filter = new CustomerFilter();
        }

        CustomerFilter customerFilter = this.filter;

        Boolean isFilterSetValue = customerFilter.isFilterSet();

        this.isFilterSet.setValue(isFilterSetValue);
        this._currentFilterLiveData.setValue(customerFilter);
        // Every call restarts the list from its first page, even with the current filter;
        // onRefresh and result case 0 rely on this by passing this.filter.
        initialize();
        ((CustomersView) getViewState()).clearCustomerCollection();
        loadCustomers();
    }

    public final void setListOActivePreviewFields(List list) {
        List list2 = null;
        if (list != null) {
            // Mapping 1 only casts, so this copies the ListableField references into a new list
            // that later changes to the caller's list do not reach. A null argument stays null, so
            // the next load fetches the fields again.
            list2 = (List) list.stream().map(new CustomersPresenter$MappingFunction(1)).collect(Collectors.toList());
        }
        this.listOActivePreviewFields = list2;
    }

    /** The next page of the list, asked for when its last row is shown. */
    public final void loadMoreCustomers() {
        // There is no reset here: the existing end cursor is kept, so loading continues after the
        // rows already shown.
        loadCustomers();
    }

    /** Pull to refresh: the list is loaded again from its first page. */
    public final void onRefresh() {
        // Unlike onRetry, this goes through updateFilters, so the filter LiveData values are
        // published again before the reload.
        updateFilters(this.filter);
    }

    /** The retry view's button: the failed load is run again from the first page. */
    public final void onRetry() {
        // Keeps the current filter without republishing it; only the connection and the view are
        // reset.
        initialize();
        ((CustomersView) getViewState()).clearCustomerCollection();
        loadCustomers();
    }

    /**
     * A template chip was picked: its customer filter replaces the list's own; unchecking the chip
     * (null) clears the filter.
     */
    public final void selectFilter(FilterTemplate template) {
        Object templateFilter = template != null ? template.getFilter() : null;
        // A template whose filter is not a CustomerFilter is treated like no template, which
        // clears the filter.
        updateFilters(templateFilter instanceof CustomerFilter ? (CustomerFilter) templateFilter : null);
    }

    @Override
    public final Class getOrderByClass() {
        return CustomerOrderBy.class;
    }

    @Override
    public final LogExceptionUseCase getLogger() {
        return this.logExceptionUseCase;
    }

    @Override
    public final SortingSettingsRepository getSortingSettingsRepository() {
        return this.sortingSettingsRepository;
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
    public final void setSorting(PresentationSortingField presentationSortingField) {
        // Only stores the value; unlike a picked sorting in onFragmentResult, this neither resets
        // nor reloads the list.
        this.sorting = presentationSortingField;
    }

    @Override
    public final SortingObserver getSortingObserver() {
        return this.sortingObserver;
    }

    @Override
    public final void setSortingObserver(SortingObserver sortingObserver) {
        // Stored so that loadCustomers and onDestroy can dispose the sorting request it belongs
        // to.
        this.sortingObserver = sortingObserver;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The three stored observers are disposed so that no pending request reaches the view
        // after the presenter is destroyed.
        if (this.getCustomersObserver != null) {
            this.getCustomersObserver.dispose();
        }
        if (this.previewFieldsObserver != null) {
            this.previewFieldsObserver.dispose();
        }
        if (this.sortingObserver != null) {
            this.sortingObserver.dispose();
        }
    }
}
