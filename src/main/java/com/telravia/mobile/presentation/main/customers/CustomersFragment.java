/*
 * Shows the customer list: it inflates a view binding, fills a CustomerAdapter from presenter
 * callbacks such as setCustomerList, updateOneCustomer, removeCustomer and showLoadingMore, and
 * turns taps into opening a customer, creating one, or returning a chosen customer as a fragment
 * result. Search text is debounced with a Timer before a search task runs. Filter and sorting
 * screens open separately, and fragment result listeners on two managers pass their answers to the
 * presenter. New screens open through getExpectedParentFragmentManager, so they land in the same
 * container whether or not this list is nested in another fragment. The active filter is stored on
 * pause unless the screen was opened with a preset filter.
 */
package com.telravia.mobile.presentation.main.customers;

import com.telravia.mobile.presentation.app.toast.ToastMaker;

import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telravia.mobile.presentation.app.utils.Extensions;
import androidx.lifecycle.Observer;
import com.telravia.core.org.json.FragmentUtilsKt;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$2;
import com.telravia.mobile.R;
import com.telravia.mobile.data.repository.FilterRepositoryImpl;
import com.telravia.mobile.data.repository.SettingsRepositoryImpl;
import com.telravia.mobile.databinding.FragmentCustomersBinding;
import com.telravia.mobile.databinding.ItemLoadingBinding;
import com.telravia.mobile.databinding.ViewEmptyBinding;
import com.telravia.mobile.databinding.ViewRetryBinding;
import com.telravia.mobile.databinding.ViewListAppBarBinding;
import com.telravia.mobile.domain.TaskConstants;
import com.telravia.mobile.domain.repository.FilterRepository;
import com.telravia.mobile.model.customer.Customer;
import com.telravia.mobile.model.filter.CustomerFilter;
import com.telravia.mobile.model.filter.SavedFilterType;
import com.telravia.mobile.model.settings.Settings;
import com.telravia.mobile.model.settings.SortingFieldOwner;
import com.telravia.mobile.model.user.GrantedAction;
import com.telravia.mobile.presentation.App;
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc;
import com.telravia.mobile.presentation.app.fragment.FragmentKt;
import com.telravia.mobile.presentation.app.recyclerview.adapter.RecyclerViewWithOffset;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.app.view.ThemedSwipeRefreshLayout;
import com.telravia.mobile.presentation.app.view.filters.FilterTemplateChips;
import com.telravia.mobile.presentation.impl.InfoBannerNavDelegate;
import com.telravia.mobile.presentation.main.BottomSheetFragmentChild;
import com.telravia.mobile.presentation.main.chats.bottom.NestedCoordinatorLayout;
import com.telravia.mobile.presentation.main.common.BaseNavDelegate;
import com.telravia.mobile.presentation.app.recyclerview.HideKeyboardOnScrollListener;
import com.telravia.mobile.presentation.main.common.CallNavDelegate;
import com.telravia.mobile.presentation.main.common.ChatDialogNavDelegate;
import com.telravia.mobile.presentation.main.customerpager.OnParentFragmentCommand;
import com.telravia.mobile.presentation.main.customers.delegates.CustomerBottomSheetMenuDelegate;
import com.telravia.mobile.presentation.main.customers.detail.CustomerFragment;
import com.telravia.mobile.presentation.main.customers.detail.CustomerVM;
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerFragment;
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerPresenter;
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerVM;
import com.telravia.mobile.presentation.main.customers.filter.CustomerFilterFragment;
import com.telravia.mobile.presentation.main.extras.ExtrasFragment;
import com.telravia.mobile.presentation.main.files.FilesVM;
import com.telravia.mobile.presentation.main.filterfields.DynamicFilterFragment;
import com.telravia.mobile.presentation.main.filterfields.DynamicFilterPresenterArgs;
import com.telravia.mobile.presentation.main.impl.TaskNavDelegate;
import com.telravia.mobile.presentation.main.impl.TaskNavDelegateObserver;
import com.telravia.mobile.presentation.main.pick.sorting.FragmentWSortingBttn;
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField;
import com.telravia.mobile.presentation.main.products.Hilt_ProductsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import kotlin.Unit;

import com.telravia.mobile.presentation.main.pick.sorting.SortingBttn;
import com.telravia.mobile.domain.interactor.IsFrozenAccountUseCase;

public class CustomersFragment extends Hilt_ProductsFragment implements CustomersView, OnParentFragmentCommand, FragmentWSortingBttn, BottomSheetFragmentChild {

    /**
     * Must be assigned before onViewCreated runs, because that method uses it without a null
     * check; the data callbacks further down do check it for null.
     */
    public CustomerAdapter adapter;
    /**
     * Set in onPrepareOptionsMenu from the search menu item and null until the menu is first
     * prepared, which is why clearSearchText and onSaveInstanceState check it.
     */
    public SearchView search;
    /**
     * Holds at most one pending search: each new query cancels the previous Timer, and onDestroy
     * cancels the last one.
     */
    public Timer mTimer;

    public FilterRepository filterRepository;
    public DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$2 presenterFactory;
    public IsFrozenAccountUseCase isFrozenAccountUseCase;

    /**
     * Used without null checks from onViewCreated on; only onOptionsItemSelected guards against
     * null.
     */
    public CustomersPresenter presenter;
    /**
     * Kept so that the observer from the previous menu preparation can be removed before a new one
     * is attached.
     */
    public Observer isFilterSetObserver;
    /**
     * Stays false until the first query arrives, which lets filterCustomerList skip that query
     * when it is empty.
     */
    public boolean searchInit = false;
    public FragmentCustomersBinding binding;

    /**
     * One listener instance is shared by every SearchView that onPrepareOptionsMenu picks up.
     */
    public final CustomerListSearchListener onQueryTextListener = new CustomerListSearchListener(4, this);

    public CustomersFragment() {
        super(1);
    }

    // Debounces the search query; the first empty query only marks the search as initialized
    public void filterCustomerList(String query, boolean immediately) {
        // Only the very first call with an empty query schedules nothing; every later call goes to
        // the else branch, including a later empty query such as the one sent when the text is
        // cleared.
        if (query.isEmpty() && !searchInit) {
            searchInit = true;
        } else {
            searchInit = true;
            // Cancelling the old Timer drops its unfired task. So typing "a", "ab", "abc" within
            // 500 ms runs a single search, for "abc".
            if (mTimer != null) {
                mTimer.cancel();
            }
            // A cancelled java.util.Timer cannot schedule again, so each query gets a new Timer.
            mTimer = new Timer();
            // The delay is 0 ms when immediately is true and 500 ms otherwise. The task runs on
            // the Timer's own background thread, not on the main thread.
            mTimer.schedule(new ExtrasFragment.SearchTask(this, query, 1), immediately ? 0L : 500L);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentKt.setHorizontalNavigationTransitions(this);
        // The menu is enabled here, and onViewCreated switches it off again when args carry a
        // preset filter.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is the only view reference held. It is nulled in onDestroyView, and
        // smoothScrollToTop checks for that.
        binding = FragmentCustomersBinding.inflate(inflater, container);
        return (NestedCoordinatorLayout) binding.rootView;
    }

    @Override
    public void onDestroyView() {
        ((RecyclerViewWithOffset) binding.rvCustomers).setAdapter(null);
        super.onDestroyView();
        // Cleared after super, once the adapter has been detached. The adapter lives on with the
        // fragment and is attached again in the next onViewCreated.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The same request keys are registered on the manager that new screens open in and on the
        // child manager, so the presenter gets a result whichever manager the answering screen
        // used. Tying the listeners to the view lifecycle removes them in onDestroyView.
        Extensions.setFragmentResultListeners(getExpectedParentFragmentManager(), getViewLifecycleOwner(), CustomersPresenter$RequestKey.values(), presenter);
        Extensions.setFragmentResultListeners(getChildFragmentManager(), getViewLifecycleOwner(), CustomersPresenter$RequestKey.values(), presenter);

        requireActivity().setTitle(R.string.customers);
        // Starts with the refresh spinner and both progress indicators idle, before any data
        // arrives.
        showLoadingMore(false, false);

        adapter.onItemClickListener = new CustomersFragmentItemClickListener(this);
        adapter.onItemLongClickListener = new CustomerListListener(this);
        adapter.loadMoreListener = new CustomerListListener(this);

        // Settings can be null, and then the adapter gets no discount card number setting.
        Settings settings = ((SettingsRepositoryImpl) presenter.settingsRepository).getSettings();
        if (settings == null) {
            adapter.customerDiscountCardNumberSettings = null;
        } else {
            adapter.customerDiscountCardNumberSettings = settings.getCustomerDiscountCardNumber();
        }

        // The colour is resolved from a theme attribute, so disabled text follows the current
        // theme.
        adapter.disabledSpan = new ForegroundColorSpan(com.telravia.core.android.StringKt.getBlueThemeColorId(requireContext(), R.attr.colorOnSurfaceSemiLight));
        ((RecyclerViewWithOffset) binding.rvCustomers).setAdapter(adapter);

        ((ViewRetryBinding) binding.vCustomersRetry).btnRetry.setOnClickListener(v -> presenter.onRetry());
        ((ViewEmptyBinding) binding.vCustomersEmpty).btnEmpty.setOnClickListener(v -> {
            // The tag set in showNotFound decides what the empty-state button does: "new" creates
            // a customer, and anything else opens the filter screen with the current filter.
            if (v.getTag().equals("new")) {
                CustomersFragment.this.createCustomer();
            } else {
                selectFilter(presenter.filter);
            }
        });

        ((ThemedSwipeRefreshLayout) binding.swipeToRefresh).setOnRefreshListener(() -> presenter.onRefresh());
        ((ThemedSwipeRefreshLayout) binding.swipeToRefresh).setProgressViewOffset(false, 0, getResources().getDimensionPixelOffset(R.dimen.grid_6));
        ((RecyclerViewWithOffset) binding.rvCustomers).addOnScrollListener(new HideKeyboardOnScrollListener(2, this));

        // This names the sorting dialog's fragment tag; the dialog answers under PICK_SORTING.
        SortingBttn.setupSortingBttn(
            CustomersFragment.this,
            this,
            SortingFieldOwner.CUSTOMER,
            getResources().getDimensionPixelSize(R.dimen.grid_14),
            "CUSTOMERS_SORTING_DIALOG_FRAGMENT_KEY"
        );

        ((ViewListAppBarBinding) binding.appBarLayout).hsvQuickFilters.setVisibility(View.GONE);
        ((ViewListAppBarBinding) binding.appBarLayout).filterTemplateChips.setOnTemplateSelectedListener(filterTemplate -> { presenter.selectFilter(filterTemplate); return kotlin.Unit.INSTANCE; });

        // Wire view-model events and navigation delegates to this fragment
        CustomersVM customersVM = presenter.customersVM;
        // Both event streams are observed with the view lifecycle owner, so they stop with the
        // view and are observed again on the next onViewCreated.
        customersVM.getOnShowAlertEvent().observe(getViewLifecycleOwner(), new EventObserver(this, 0));
        customersVM.getOnShowToastEvent().observe(getViewLifecycleOwner(), new EventObserver(this, 1));
        CustomerBottomSheetMenuDelegate bottomSheetMenuDelegate = customersVM.bottomSheetMenuDelegate;
        // Wires the long-press bottom sheet menu to this fragment through the delegate the view
        // model owns.
        CustomerBottomSheetMenuDelegate.Companion.setupCustomerBottomSheetMenu(this, bottomSheetMenuDelegate);
        ((TaskNavDelegate) customersVM.taskNavDelegate).attachFragment(this);
        // The order, email and SMS delegates publish navigation as LiveData observed here. The
        // chat, sendWabaNavDelegate, call and info banner delegates below are given the fragment
        // directly instead.
        customersVM.orderNavDelegate.getOnNavigateEventLiveData().observe(getViewLifecycleOwner(), new TaskNavDelegateObserver(7, this));
        customersVM.sendEmailNavDelegate.getOnNavigateEventLiveData().observe(getViewLifecycleOwner(), new TaskNavDelegateObserver(13, this));
        customersVM.sendSmsNavDelegate.getOnNavigateEventLiveData().observe(getViewLifecycleOwner(), new TaskNavDelegateObserver(14, this));
        ChatDialogNavDelegate.attachFragment(customersVM.chatDialogNavDelegate, this);
        BaseNavDelegate sendWabaNavDelegate = customersVM.sendWabaNavDelegate;
        sendWabaNavDelegate.attachFragment(this);
        CallNavDelegate.attachFragment(customersVM.callNavDelegate, this);
        ((InfoBannerNavDelegate) bottomSheetMenuDelegate.infoBannerNavDelegate).attachFragment(this);

        // When args carry a preset filter, the options menu is hidden, so search, add and view
        // settings are all unavailable.
        setHasOptionsMenu(presenter.args.filter == null);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the soft keyboard each time the screen stops, so an open search field does not
        // leave it up over the next screen.
        com.telravia.core.android.ViewKt.hideSoftInputFromWindowOf(requireActivity());
    }

    @Override
    public void onDestroy() {
        // Cancels any pending search so it cannot fire after the fragment is destroyed.
        Timer timer = mTimer;
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void clearSearchText() {
        // Acts only when there is text. setIconified(true) then collapses the SearchView back to
        // its icon.
        if (search != null && search.getQuery().toString().length() > 0) {
            search.setQuery("", false);
            search.setIconified(true);
        }
    }

    public void createCustomer() {
        // With a frozen account, a warning toast is shown and the editor is not opened.
        if (isFrozenAccountUseCase.execute()) {
            FragmentActivity activity = requireActivity();
            String message = App.APPLICATION.getString(R.string.frozen_account_system_is_frozen);
            ToastMaker.makeText(activity, new Toast.Args(Toast.Action.WARNING, null, message));
        } else {
            EditCustomerFragment fragment = EditCustomerPresenter.newInstance(new EditCustomerVM.Args(null, "ADD_CUSTOMER"));
            Extensions.replace(getExpectedParentFragmentManager(), fragment);
        }
    }

    public FragmentManager getExpectedParentFragmentManager() {
        Fragment parentFragment = getParentFragment();
        // If nested in a parent fragment that is not a bottom sheet, the parent's own manager is
        // used, so new screens replace the parent's container. With no parent, or inside a bottom
        // sheet, this fragment's manager is used.
        return parentFragment != null && !isParentBottomSheet() ? parentFragment.getParentFragmentManager()
                : getParentFragmentManager();
    }

    @Override
    public void setCustomerList(List customerList, int totalCount, List listOActivePreviewFields, PresentationSortingField presentationSortingField) {
        if (adapter != null) {
            // A null list becomes an empty list, so the adapter never holds null after this call.
            // The whole list is replaced, so every row is redrawn.
            adapter.customerCollection = customerList != null ? customerList : new ArrayList<>();
            adapter.listOActivePreviewFields = listOActivePreviewFields;
            adapter.notifyDataSetChanged();
        }
        // The sorting button is updated even when the adapter is null.
        SortingBttn.setSortingBttnPresentation(this, requireContext(), presentationSortingField);
    }

    @Override
    public void showNotFound(boolean show, boolean isGrantedCreate) {
        ((ViewEmptyBinding) binding.vCustomersEmpty).rootView.setVisibility(show ? View.VISIBLE : View.GONE);
        ((ViewEmptyBinding) binding.vCustomersEmpty).btnEmpty.setTag(isGrantedCreate && presenter.filter.getSearch() == null ? "new" : "exists");
        // Creation is offered only when it is granted and the filter has no search text. For
        // example, with create granted but search "ab", the tag is "exists" and the button shows
        // the filters instead.
        if (isGrantedCreate && presenter.filter.getSearch() == null) {
            ((ViewEmptyBinding) binding.vCustomersEmpty).tvEmptyHeader.setText(R.string.customer_not_found_description_create);
            ((ViewEmptyBinding) binding.vCustomersEmpty).btnEmpty.setText(R.string.add);
        } else {
            ((ViewEmptyBinding) binding.vCustomersEmpty).tvEmptyHeader.setText(R.string.customer_not_found_description);
            ((ViewEmptyBinding) binding.vCustomersEmpty).btnEmpty.setText(R.string.show_filters);
        }
    }

    @Override
    public void showRetry(CharSequence errorMessage) {
        ((ViewRetryBinding) binding.vCustomersRetry).rootView.setVisibility(View.VISIBLE);
        ((ViewRetryBinding) binding.vCustomersRetry).tvRetryDescription.setText(errorMessage);
    }

    @Override
    public void hideRetry() {
        ((ViewRetryBinding) binding.vCustomersRetry).rootView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingMore(boolean isLoadingMore, boolean canLoadMore) {
        // The swipe spinner is stopped only when loading ends. The adapter change is posted to the
        // RecyclerView, so the item count read for the full-screen progress is the count before
        // that change. That progress shows only while loading with zero items, as on a first page.
        if (!isLoadingMore) {
            ((ThemedSwipeRefreshLayout) binding.swipeToRefresh).setRefreshing(false);
        }
        ((RecyclerViewWithOffset) binding.rvCustomers).post(() -> adapter.setLoadingMore(isLoadingMore, canLoadMore));
        ((ItemLoadingBinding) binding.vCustomersProgress).getRoot().setVisibility(isLoadingMore && (adapter.getItemCount() == 0) ? View.VISIBLE : View.GONE);
    }

    public void selectCustomer(Customer.Set2 customer) {
        // The customer goes back under the request key from the screen args, and then this screen
        // is popped.
        Bundle result = new Bundle();
        result.putParcelable("result.customer", customer);
        getExpectedParentFragmentManager().setFragmentResult(presenter.args.requestKey, result);
        getExpectedParentFragmentManager().popBackStack();
    }

    @Override
    public void selectFilter(CustomerFilter filter) {
        // Opens the generic dynamic filter screen, typed as CustomerFilterFragment, with the
        // current filter under the CUSTOMER_FILTER key.
        DynamicFilterFragment fragment = CallNavDelegate.newInstance(new DynamicFilterPresenterArgs(filter, "CUSTOMER_FILTER"), CustomerFilterFragment.class);
        Extensions.replace(getExpectedParentFragmentManager(), fragment);
    }

    @Override
    public void onViewCustomer(Customer.Set2 customer) {
        // Navigation is posted to the view's queue, so it runs after the current callback has
        // returned rather than during it.
        requireView().post(() -> {
            CustomerFragment fragment = CallNavDelegate.newInstance(new CustomerVM.Args(customer.getId(), "VIEW_CUSTOMER"));
            Extensions.replace(getExpectedParentFragmentManager(), fragment);
        });
    }

    @Override
    public void clearCustomerCollection() {
        if (null != adapter) {
            // A new list is assigned rather than clearing the old one, so a list passed in through
            // setCustomerList is not emptied.
            adapter.customerCollection = new ArrayList<>();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateOneCustomer(Customer.Set2 customer) {
        if (adapter == null) {
            return;
        }
        // index stays -1 when the adapter has no list, the customer or its id is null, or no row
        // matches. The loop has no break, so the last matching row wins. For example, ids [a, b,
        // c] and customer b give index 1, and row 1 is replaced.
        int index = -1;
        if (adapter.customerCollection != null && customer != null && customer.getId() != null) {
            int position = -1;
            for (Customer.Set2 item : (List<Customer.Set2>) adapter.customerCollection) {
                position++;
                if (item != null && item.getId() != null && item.getId().equals(customer.getId())) {
                    index = position;
                }
            }
        }
        // The loading marker is cleared and all rows redrawn even when no row matched, so a marker
        // set by showCustomerLoading ends here either way.
        adapter.customerLoadingId = null;
        if (index >= 0) {
            adapter.customerCollection.set(index, customer);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void removeCustomer(String customerId) {
        if (adapter == null) {
            return;
        }
        if (adapter.customerCollection != null) {
            // Ids are compared ignoring case, and only the first match is removed. For example,
            // "AB12" removes the row with id "ab12". notifyItemRemoved updates just that row.
            for (int i = 0; i < adapter.customerCollection.size(); i++) {
                if (((Customer.Set2) adapter.customerCollection.get(i)).getId().equalsIgnoreCase(customerId)) {
                    adapter.customerCollection.remove(i);
                    adapter.notifyItemRemoved(i);
                    return;
                }
            }
        }
    }

    @Override
    public void smoothScrollToTop() {
        // binding is null between onDestroyView and the next onCreateView, and the scroll is
        // skipped then.
        if (null != binding) {
            ((RecyclerViewWithOffset) binding.rvCustomers).smoothScrollToPosition(0);
        }
    }

    @Override
    public void showToast(Toast.Action action, CharSequence message) {
        ToastMaker.makeText(requireContext(), new Toast.Args(action, null, message.toString()));
    }

    @Override
    public void showCustomerLoading(String customerId, boolean isLoading) {
        if (adapter != null) {
            // Only one customer can show a loading marker at a time; setting a new id replaces the
            // old one.
            if (isLoading) {
                adapter.customerLoadingId = customerId;
            } else {
                adapter.customerLoadingId = null;
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // View settings first clears the search text from the filter, then asks the presenter's
        // view state to open the filter screen with it.
        if (itemId == R.id.mi_view_settings) {
            if (presenter != null) {
                presenter.filter.setSearch(null);
                ((CustomersView) presenter.getViewState()).selectFilter(presenter.filter);
            }
            // Only view settings reports the item as handled; add creates a customer and still
            // falls through to return false.
            return true;
        } else if (itemId == R.id.mi_add_add) {
            createCustomer();
        }

        return false;
    }

    @Override
    public void onPause() {
        CustomerFilter filter = presenter.filter;
        // Only a list without a preset filter stores its filter. The filter is pushed to the
        // repository's live value and saved under SavedFilterType.CUSTOMERS.
        if (filter != null && presenter.args.filter == null) {
            FilterRepositoryImpl repository = (FilterRepositoryImpl) filterRepository;
            repository.customerFilter.setValue(filter);
            repository.saveFilterInternal(filter, SavedFilterType.CUSTOMERS);
        }
        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt from scratch on every preparation, so repeated calls do not pile up
        // duplicate items.
        menu.clear();

        CustomersVM.Args args = presenter.args;
        // In select mode, only the search item is inflated; add and view settings are left out.
        if (!args.isSelectMode) {
            requireActivity().getMenuInflater().inflate(R.menu.add, menu);
            MenuItem item = menu.findItem(R.id.mi_add_add);
            // Add stays hidden unless the CUSTOMER_CREATE action is granted.
            item.setVisible(presenter.isActionGrantedUseCase.execute(GrantedAction.CUSTOMER_CREATE));
        }

        requireActivity().getMenuInflater().inflate(R.menu.search, menu);
        search = (SearchView) menu.findItem(R.id.mi_search_search).getActionView();
        // Each preparation replaces the search reference with the new action view and attaches the
        // shared listener to it.
        search.setOnQueryTextListener(onQueryTextListener);

        if (!args.isSelectMode) {
            requireActivity().getMenuInflater().inflate(R.menu.view_settings, menu);
            MenuItem item = menu.findItem(R.id.mi_view_settings);
            // This runs on every preparation, so the old observer is removed first and only the
            // newest menu item's icon is updated.
            if (isFilterSetObserver != null) {
                presenter.isFilterSet.removeObserver(isFilterSetObserver);
            }
            isFilterSetObserver = FragmentUtilsKt.observe(this, presenter.isFilterSet, getViewLifecycleOwner(), isFilterSet -> {
                // The icon shows whether a filter is currently applied.
                item.setIcon(com.telravia.core.android.StringKt.getFilterVPreviewFieldsDrawableResId((Boolean) isFilterSet));
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current query under "search", or null if the menu was never prepared.
        outState.putString("search", search != null ? search.getQuery().toString() : null);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCustomerSelected(Customer.Set2 customer) {
        // Posted like onViewCustomer, so the result is set and this screen popped after the
        // current callback has returned.
        requireView().post(() -> {
            CustomersFragment.this.selectCustomer(customer);
        });
    }

    @Override
    public Button getBttnSorting() {
        // Supplies the app bar button that SortingBttn sets up and updates.
        return ((ViewListAppBarBinding) binding.appBarLayout).bttnSorting;
    }

    @Override
    public AnalyticsSceneDesc getSceneDesc() {
        // requireArguments throws if the fragment has no arguments. The SELECT_CUSTOMER request
        // key maps to the task-edit-link scene, and any other key, null included, maps to
        // customer-list.
        String requestKey = ((CustomersVM.Args) requireArguments().getParcelable("args")).requestKey;
        if (TaskConstants.RequestKey.SELECT_CUSTOMER.toString().equals(requestKey)) {
            return new AnalyticsSceneDesc("task-edit-link");
        }
        return new AnalyticsSceneDesc("customer-list", false, null, true);
    }
}
