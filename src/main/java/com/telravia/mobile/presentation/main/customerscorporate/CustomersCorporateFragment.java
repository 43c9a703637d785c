/*
 * Shows a list of corporate customers and acts as the view for CustomersCorporatePresenter. The
 * presenter drives the screen through the view methods here, which change the adapter's
 * customerCollection and customerLoadingId or toggle the bound retry, empty and progress views.
 * User input reaches the presenter through listener objects: search text, menu items, item clicks,
 * swipe refresh, and the retry and empty buttons. Navigation goes through fragments shown on
 * getExpectedParentFragmentManager. The binding exists only between onCreateView and
 * onDestroyView, and search queries are debounced through one shared Timer. The presenter, adapter
 * and use cases are read without null checks in onViewCreated, onPrepareOptionsMenu and onPause,
 * so they must be set before those callbacks run.
 */
package com.telravia.mobile.presentation.main.customerscorporate;

import com.telravia.mobile.presentation.app.toast.ToastMaker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.SearchView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.telravia.mobile.presentation.app.recyclerview.HideKeyboardOnScrollListener;
import com.telravia.mobile.presentation.main.customers.CustomerListSearchListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telravia.mobile.presentation.app.utils.Extensions;
import androidx.lifecycle.Observer;
import com.telravia.core.org.json.FragmentUtilsKt;
import com.telravia.mobile.UiUtils;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$5;
import com.telravia.mobile.R;
import com.telravia.mobile.data.repository.FilterRepositoryImpl;
import com.telravia.mobile.databinding.FragmentCustomersBinding;
import com.telravia.mobile.databinding.ItemLoadingBinding;
import com.telravia.mobile.databinding.ViewEmptyBinding;
import com.telravia.mobile.databinding.ViewRetryBinding;
import com.telravia.mobile.databinding.ViewListAppBarBinding;
import com.telravia.mobile.domain.TaskConstants;
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase;
import com.telravia.mobile.domain.repository.FilterRepository;
import com.telravia.mobile.model.customer.CustomerCorporate;
import com.telravia.mobile.model.filter.CustomerCorporateFilter;
import com.telravia.mobile.model.filter.SavedFilterType;
import com.telravia.mobile.model.settings.SortingFieldOwner;
import com.telravia.mobile.model.user.GrantedAction;
import com.telravia.mobile.presentation.App;
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc;
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment;
import com.telravia.mobile.presentation.app.fragment.FragmentKt;
import com.telravia.mobile.presentation.app.recyclerview.adapter.RecyclerViewWithOffset;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.app.view.ThemedSwipeRefreshLayout;
import com.telravia.mobile.presentation.main.BottomSheetFragmentChild;
import com.telravia.mobile.presentation.main.chats.bottom.NestedCoordinatorLayout;
import com.telravia.mobile.presentation.main.customerpager.OnParentFragmentCommand;
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporateFragment;
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporatePresenter;
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporateVM;
import com.telravia.mobile.presentation.main.customerscorporate.filter.CustomerCorporateFilterFragment;
import com.telravia.mobile.presentation.main.customerscorporate.filter.CustomerCorporateFilterVM;
import com.telravia.mobile.presentation.main.extras.ExtrasFragmentRunnable;
import com.telravia.mobile.presentation.main.extras.ExtrasFragment;
import com.telravia.mobile.presentation.main.longpick.LongPickDialogFragment;
import com.telravia.mobile.presentation.main.longpick.LongPickVM;
import com.telravia.mobile.presentation.main.pick.sorting.FragmentWSortingBttn;
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField;
import com.telravia.mobile.presentation.main.products.Hilt_ProductsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.EmptyList;

import com.telravia.mobile.presentation.main.pick.sorting.SortingBttn;
import com.telravia.mobile.domain.interactor.IsFrozenAccountUseCase;

/**
 * Besides the presenter's view contract, the class also serves as a parent-command target, a
 * sorting-button host and a bottom-sheet child.
 */
public class CustomersCorporateFragment extends Hilt_ProductsFragment implements CustomersCorporateView, OnParentFragmentCommand, FragmentWSortingBttn, BottomSheetFragmentChild {
    /**
     * The adapter outlives each view, since onDestroyView only detaches it. View methods change
     * its fields directly, and most of them null-check it first.
     */
    public CustomerCorporateAdapter adapter;
    /**
     * This is non-null only from onCreateView until onDestroyView sets it back to null, so code
     * that may run later must check it.
     */
    public FragmentCustomersBinding binding;

    /**
     * This holds the pending debounce timer. Each new query cancels the previous one, so only the
     * latest query's search task runs.
     */
    public Timer mTimer;
    /**
     * It stays false until filterCustomerList first runs, which lets that very first empty query
     * pass without scheduling a search.
     */
    public boolean searchInit = false;
    /**
     * The observer is kept so the next onPrepareOptionsMenu can remove it. Without that, every
     * menu rebuild would add another observer that updates a stale menu item.
     */
    public Observer isFilterSetObserver;
    public SearchView search;
    /**
     * One listener instance is created per fragment and attached to each new SearchView that
     * onPrepareOptionsMenu inflates.
     */
    public final CustomerListSearchListener onQueryTextListener = new CustomerListSearchListener(5, this);
    public FilterRepository filterRepository;
    public DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$5 presenterFactory;
    public CustomersCorporatePresenter presenter;
    public IsMeActionGrantedUseCase isActionGrantedUseCase;
    public IsFrozenAccountUseCase isFrozenAccountUseCase;

    // The first empty query only marks the search as initialized; later queries are debounced by 500 ms unless immediate.
    public static void filterCustomerList(CustomersCorporateFragment fragment, String query, boolean immediately) {
        // Example: the first call with "" only sets the flag. A later "" does schedule a search,
        // so clearing the text still refreshes the list.
        if (query.isEmpty() && !fragment.searchInit) {
            fragment.searchInit = true;
        } else {
            fragment.searchInit = true;
            // Cancelling a Timer drops its tasks that have not run yet. The new timer is stored
            // before scheduling, so the next query can cancel it; the delay is 0 ms when immediate
            // and 500 ms otherwise.
            Timer timer = fragment.mTimer;
            if (timer != null) {
                timer.cancel();
            }
            (fragment.mTimer = new Timer()).schedule(new ExtrasFragment.SearchTask(fragment, query, 2), immediately ? 0L : 500L);
        }
    }

    public CustomersCorporateFragment() {
        super(3);
    }

    @Override
    public final void clearCustomerCollection() {
        // The adapter is replaced with a fresh empty list, followed by a full redraw; nothing
        // happens without an adapter.
        if (adapter != null) {
            adapter.customerCollection = new ArrayList<>();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void clearSearchText() {
        // This acts only when there is text. It sets the query to empty without submitting it,
        // then collapses the SearchView back to its icon.
        if ((search != null) && (search.getQuery().toString().length() > 0)) {
            search.setQuery("", false);
            search.setIconified(true);
        }
    }

    public final void createCustomer() {
        // A frozen account gets a warning toast and no navigation to the edit screen.
        if (isFrozenAccountUseCase.execute()) {
            FragmentActivity activity = requireActivity();
            String string = App.APPLICATION.getString(R.string.frozen_account_system_is_frozen);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            ToastMaker.makeText(activity, new Toast.Args(Toast.Action.WARNING, null, string));
        } else {
            EditCustomerCorporateFragment fragment = EditCustomerCorporatePresenter.newInstance(
                    new EditCustomerCorporateVM.Args(null, "ADD_CUSTOMER_CORPORATE"));
            // The edit screen opens on the same manager where onViewCreated registered the
            // presenter's result listeners.
            Extensions.replace(getExpectedParentFragmentManager(), fragment);
        }
    }

    @Override
    public final Button getBttnSorting() {
        return ((ViewListAppBarBinding) binding.appBarLayout).bttnSorting;
    }

    /**
     * This is the manager used for every navigation from this screen.
     */
    public final FragmentManager getExpectedParentFragmentManager() {
        Fragment mParentFragment = getParentFragment();
        // When nested inside a parent fragment that is not a bottom sheet, the parent's own
        // manager is used, so the new screen replaces the parent and not just this child.
        // Otherwise it uses the manager holding this fragment.
        return mParentFragment != null && !isParentBottomSheet() ? mParentFragment.getParentFragmentManager() : getParentFragmentManager();
    }

    @Override
    public final AnalyticsSceneDesc getSceneDesc() {
        // requireArguments throws when no arguments were set. The "args" parcelable is expected to
        // be CustomersCorporateVM.Args.
        String requestKey = ((CustomersCorporateVM.Args) requireArguments().getParcelable("args")).requestKey;
        // When the screen is opened to select a customer, it reports the task-edit-link scene;
        // otherwise it reports the corporate customer list scene.
        return TaskConstants.RequestKey.SELECT_CUSTOMER.toString().equals(requestKey) ?
                new AnalyticsSceneDesc("task-edit-link") :
                new AnalyticsSceneDesc("corp-customer-list", false, null, true);
    }

    @Override
    public final void hideRetry() {
        ((ViewRetryBinding) binding.vCustomersRetry).rootView.setVisibility(View.GONE);
    }

    @Override
    public final void navigateToAlert(AlertDialogFragment.Args alertDialogFragment$Args) {
        Intrinsics.checkNotNullParameter(alertDialogFragment$Args, "args");
        AlertDialogFragment dialogFragment = new AlertDialogFragment();
        // The dialog reads its Args from the "args" bundle key, and the tag lets the fragment
        // manager find the shown dialog.
        dialogFragment.setArguments(BundleKt.bundleOf(
                new Pair[]{new Pair("args", alertDialogFragment$Args)}));
        Extensions.show(getExpectedParentFragmentManager(), dialogFragment, "CustomerCorporateFragment.AlertDialogFragment");
    }

    @Override
    public final void navigateToLongClickCustomerCorporate(String name, boolean isCreated) {
        LongPickDialogFragment dialogFragment = new LongPickDialogFragment();
        // The dialog starts with no actions, and the actions below are added conditionally.
        // Example: with order creation granted and isCreated true, the dialog shows two actions,
        // create order and delete in negative colors. With neither, it shows only the header.
        dialogFragment.setArguments(BundleKt.bundleOf(new Pair<>("args", new LongPickVM.Args(null, null, EmptyList.INSTANCE, null, null))));
        dialogFragment.addHeader(name);
        // The grant check uses the presenter's use case, not this fragment's
        // isActionGrantedUseCase field.
        if (presenter.isActionGrantedUseCase.execute(GrantedAction.ORDER_CREATE)) {
            dialogFragment.addAction(
                    Integer.valueOf(R.drawable.ic_cart_add_new),
                    getString(R.string.long_pick_order_create_title),
                    null,
                    "CUSTOMER_CORPORATE_LONG_CLICK_CREATE_ORDER"
            );
        }

        if (isCreated) {
            dialogFragment.addAction(
                    Integer.valueOf(R.drawable.ic_delete_outlined),
                    Integer.valueOf(UiUtils.colorNegative(requireContext())),
                    getString(R.string.long_pick_delete_task_title),
                    Integer.valueOf(UiUtils.colorNegativeSemiDark(requireContext())),
                    "CUSTOMER_CORPORATE_LONG_CLICK_DELETE"
            );
        }
        Extensions.show(getExpectedParentFragmentManager(), dialogFragment, "LONG_PICK_CUSTOMER_CORPORATE");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentKt.setHorizontalNavigationTransitions(this);
        // The menu is enabled here, but onViewCreated turns it off again when the presenter was
        // given a fixed filter.
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        FragmentCustomersBinding inflate = FragmentCustomersBinding.inflate(layoutInflater, viewGroup);
        binding = inflate;
        return (NestedCoordinatorLayout) inflate.rootView;
    }

    @Override
    public final void onDestroy() {
        // Cancelling here keeps a scheduled search task from running after the fragment is
        // destroyed.
        Timer timer = mTimer;
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The adapter is detached before the binding is dropped, so the RecyclerView stops observing
     * the adapter, which this fragment keeps between views.
     */
    @Override
    public final void onDestroyView() {
        ((RecyclerViewWithOffset) binding.rvCustomers).setAdapter(null);
        super.onDestroyView();
        binding = null;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // View settings drops the search text from the presenter's filter, then opens the filter
        // screen through selectFilter with that filter.
        if (menuItem.getItemId() == R.id.mi_view_settings) {
            CustomersCorporatePresenter customersCorporatePresenter = presenter;
            if (customersCorporatePresenter != null) {
                customersCorporatePresenter.filter.setSearch(null);
                customersCorporatePresenter.getViewState().selectFilter(customersCorporatePresenter.filter);
            }
            return true;
        }
        if (menuItem.getItemId() == R.id.mi_add_add) {
            createCustomer();
        }
        return false;
    }

    @Override
    public final void onPause() {
        CustomerCorporateFilter customerCorporateFilter;
        CustomersCorporatePresenter presenter = this.presenter;
        // The filter is saved only when the presenter has one and was not opened with a preset
        // filter, so a preset never overwrites the user's saved filter. The repository must be a
        // FilterRepositoryImpl, or the cast throws.
        if (((customerCorporateFilter = presenter.filter) != null) && presenter.args.filter == null) {
            FilterRepositoryImpl filterRepositoryImpl = (FilterRepositoryImpl) filterRepository;
            // Calling getClass throws NullPointerException when the repository is null, before any
            // state is touched.
            filterRepositoryImpl.getClass();
            // This updates the in-memory value first, then persists the filter under the
            // CUSTOMERS_CORPORATE saved type.
            filterRepositoryImpl.customerCorporateFilter.setValue(customerCorporateFilter);
            filterRepositoryImpl.saveFilterInternal(customerCorporateFilter, SavedFilterType.CUSTOMERS_CORPORATE);
        }
        // The framework checks that onPause reached the base class.
        super.onPause();
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared first so that repeated prepare calls do not pile up duplicate items.
        menu.clear();
        final CustomersCorporateVM.Args args = presenter.args;

        // Select mode leaves out the add and view-settings items and keeps only search.
        if (!args.isSelectMode) {
            requireActivity().getMenuInflater().inflate(R.menu.add, menu);
            menu.findItem(R.id.mi_add_add)
                    .setVisible(isActionGrantedUseCase.execute(GrantedAction.CUSTOMER_CORPORATE_CREATE));
        }

        requireActivity().getMenuInflater().inflate(R.menu.search, menu);
        View actionView = menu.findItem(R.id.mi_search_search).getActionView();
        this.search = (SearchView) actionView;
        this.search.setOnQueryTextListener(onQueryTextListener);

        if (!args.isSelectMode) {
            requireActivity().getMenuInflater().inflate(R.menu.view_settings, menu);
            MenuItem menuItem = menu.findItem(R.id.mi_view_settings);

            // The previous observer is removed first, so only the newest menu item receives icon
            // updates.
            if (isFilterSetObserver != null) {
                presenter.isFilterSet.removeObserver(isFilterSetObserver);
            }

            // The observer is tied to the view lifecycle, and it swaps the settings icon depending
            // on whether a filter is set. getViewLifecycleOwner throws when no view exists.
            isFilterSetObserver = FragmentUtilsKt.observe(
                    this,
                    presenter.isFilterSet,
                    getViewLifecycleOwner(),
                    isFilterSet -> { menuItem.setIcon(com.telravia.core.android.StringKt.getFilterVPreviewFieldsDrawableResId((Boolean) isFilterSet)); return kotlin.Unit.INSTANCE; });
        }
    }
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        SearchView searchView = search;
        // The query text is saved under "search", or null when no SearchView has been created yet.
        bundle.putString("search", searchView != null ? searchView.getQuery().toString() : null);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // This hides the soft keyboard whenever the screen stops being visible.
        com.telravia.core.android.ViewKt.hideSoftInputFromWindowOf(requireActivity());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Listeners for every request key are registered on both the navigation manager and the
        // child manager, so results posted through either one reach the presenter.
        Extensions.setFragmentResultListeners(getExpectedParentFragmentManager(), getViewLifecycleOwner(), CustomersCorporatePresenter$RequestKey.values(), presenter);
        Extensions.setFragmentResultListeners(getChildFragmentManager(), getViewLifecycleOwner(), CustomersCorporatePresenter$RequestKey.values(), presenter);
        requireActivity().setTitle(R.string.customers);
        boolean hasOptionsMenu = false;
        // This resets the loading state; it needs both binding and adapter, since showLoadingMore
        // reads both.
        showLoadingMore(false, false);

        adapter.onItemClickListener = new CustomersCorporateFragmentItemClickListener(this);
        // Long click and load-more use the same listener class but separate instances.
        adapter.onItemLongClickListener = new CustomerCorporateListListener(this);
        adapter.loadMoreListener = new CustomerCorporateListListener(this);


        ((RecyclerViewWithOffset) binding.rvCustomers).setAdapter(adapter);
        ((ViewRetryBinding) binding.vCustomersRetry).btnRetry.setOnClickListener(new CustomersCorporateButtonClickListener(this, 0));
        ((ViewEmptyBinding) binding.vCustomersEmpty).btnEmpty.setOnClickListener(new CustomersCorporateButtonClickListener(this, 1));
        ((ThemedSwipeRefreshLayout) binding.swipeToRefresh).setOnRefreshListener(new CustomerCorporateListListener(this));
        // The spinner is not scaled, starts at 0 and ends at grid_6 pixels, below the app bar.
        SwipeRefreshLayout swipeRefreshLayout = (ThemedSwipeRefreshLayout) binding.swipeToRefresh;
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.grid_6);
        swipeRefreshLayout.setProgressViewOffset(false, 0, dimensionPixelOffset);
        ((RecyclerViewWithOffset) binding.rvCustomers).addOnScrollListener(new HideKeyboardOnScrollListener(3, this));
        // The sorting button is set up for the corporate customer sorting fields, along with the
        // key that identifies its dialog.
        SortingBttn.setupSortingBttn(this, this, SortingFieldOwner.CUSTOMER_CORPORATE, getResources().getDimensionPixelSize(R.dimen.grid_14), "CUSTOMERS_CORPORATE_SORTING_DIALOG_FRAGMENT_KEY");
        ((ViewListAppBarBinding) binding.appBarLayout).hsvQuickFilters.setVisibility(View.GONE);

        // The options menu is enabled only when no fixed filter was passed in, which overrides the
        // true set in onCreate.
        if (presenter.args.filter == null) {
            hasOptionsMenu = true;
        }
        setHasOptionsMenu(hasOptionsMenu);
    }

    @Override
    public final void removeCustomer(String customerId) {
        CustomerCorporateAdapter customerCorporateAdapter = adapter;
        if (customerCorporateAdapter == null) {
            return  ;
        }

        if (customerCorporateAdapter.customerCollection == null) {
            return;
        }

        // Ids are compared ignoring case, and only the first match is removed. Example: with ids
        // A, b and C, removing "B" removes index 1 and animates one row away. Without a match,
        // nothing changes.
        for (int i = 0; i < customerCorporateAdapter.customerCollection.size(); i++) {
            if (((CustomerCorporate.Set2) customerCorporateAdapter.customerCollection.get(i)).getId().equalsIgnoreCase(customerId)) {
                customerCorporateAdapter.customerCollection.remove(i);
                customerCorporateAdapter.notifyItemRangeRemoved(i, 1);
                return;
            }
        }
    }

    @Override
    public final void selectFilter(CustomerCorporateFilter customerCorporateFilter) {
        Pair<String, CustomerCorporateFilterVM.Args>[] pairArr = new Pair[1];
        // The filter screen gets the current filter together with the request key
        // "CUSTOMER_CORPORATE_FILTER".
        CustomerCorporateFilterVM.Args customerCorporateFilterVM$Args = new CustomerCorporateFilterVM.Args(customerCorporateFilter, "CUSTOMER_CORPORATE_FILTER");
        CustomerCorporateFilter defaultFilter = CustomerCorporateFilterVM.DEFAULT_FILTER;

        CustomerCorporateFilterFragment customerCorporateFilterFragment = new CustomerCorporateFilterFragment();
        pairArr[0] = new Pair<>("args", customerCorporateFilterVM$Args);

        Bundle args = BundleKt.bundleOf(pairArr);
        customerCorporateFilterFragment.setArguments(args);
        // The filter screen replaces the current content on the navigation manager.
        Extensions.replace(getExpectedParentFragmentManager(), customerCorporateFilterFragment);
    }

    @Override
    public final void setCustomerList(List list, int i, PresentationSortingField presentationSortingField) {
        CustomerCorporateAdapter customerCorporateAdapter = adapter;
        if (customerCorporateAdapter != null) {
            // A null list is turned into an empty one, so this path never stores null in the
            // adapter.
            if (list == null)
                list = new ArrayList<>();
            customerCorporateAdapter.customerCollection = list;
            adapter.notifyDataSetChanged();
        }
        // The sorting button label is refreshed even when there is no adapter.
        SortingBttn.setSortingBttnPresentation(this, requireContext(), presentationSortingField);
    }

    @Override
    public final void showCustomerLoading(String customerId, boolean isLoading) {
        CustomerCorporateAdapter customerCorporateAdapter = adapter;
        if (customerCorporateAdapter != null)  {

            // Only one customer id can show a loading state at a time, and false clears it
            // whatever id was passed.
            if (isLoading) {
                customerCorporateAdapter.customerLoadingId = customerId;
            } else {
                customerCorporateAdapter.customerLoadingId = null;
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The swipe spinner is stopped only when loading ends; while loading, it stays in its current
     * state. The full-screen progress view shows only while loading with an empty list. Example:
     * loading with 0 items shows it, and loading with 5 items hides it.
     */
    @Override
    public final void showLoadingMore(boolean isLoading, boolean isError) {
        if (!isLoading) {
            ((ThemedSwipeRefreshLayout) binding.swipeToRefresh).setRefreshing(false);
        }

        ((RecyclerViewWithOffset) binding.rvCustomers).post(new ExtrasFragmentRunnable(this, isLoading, isError, 2));
        ((ItemLoadingBinding) binding.vCustomersProgress).getRoot_2().setVisibility((!isLoading || adapter.getItemCount() != 0) ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void showNotFound(boolean show, boolean isFilterEmpty) {
        ((ViewEmptyBinding) binding.vCustomersEmpty).rootView.setVisibility(show ? View.VISIBLE : View.GONE);
        ((ViewEmptyBinding) binding.vCustomersEmpty).btnEmpty.setTag(isFilterEmpty && presenter.filter.getSearch() == null ? "new" : "exists");
        // With an empty filter and no search, the header suggests creating a customer and the
        // button reads Add, tagged "new". Otherwise the button opens filters and is tagged
        // "exists".
        if (isFilterEmpty && (presenter.filter.getSearch() == null)) {
            ((ViewEmptyBinding) binding.vCustomersEmpty).tvEmptyHeader.setText(R.string.customer_not_found_description_create);
            ((ViewEmptyBinding) binding.vCustomersEmpty).btnEmpty.setText(R.string.add);
        } else {
            ((ViewEmptyBinding) binding.vCustomersEmpty).tvEmptyHeader.setText(R.string.customer_not_found_description);
            ((ViewEmptyBinding) binding.vCustomersEmpty).btnEmpty.setText(R.string.show_filters);
        }
    }

    /**
     * The retry view is shown with the given message; hideRetry hides it again.
     */
    @Override
    public final void showRetry(CharSequence charSequence) {
        ((ViewRetryBinding) binding.vCustomersRetry).rootView.setVisibility(View.VISIBLE);
        ((ViewRetryBinding) binding.vCustomersRetry).tvRetryDescription.setText(charSequence);
    }

    @Override
    public final void showToast(Toast.Action toast$Action, CharSequence charSequence) {
        Context requireContext = requireContext();
        ToastMaker.makeText(requireContext, new Toast.Args(toast$Action, null, charSequence.toString()));
    }

    @Override
    public final void smoothScrollToTop() {
        FragmentCustomersBinding binding = this.binding;
        // The check covers calls that arrive after the view is destroyed, when binding is null.
        if (binding != null) {
            ((RecyclerViewWithOffset) binding.rvCustomers).smoothScrollToPosition(0);
        }
    }

    @Override
    public final void updateOneCustomer(CustomerCorporate.Set2 customerCorporate) {
        CustomerCorporateAdapter customerCorporateAdapter = adapter;
        if (customerCorporateAdapter == null) {
            return;
        }

        // The index stays -1 unless a matching id is found.
        int i = -1;

        if (customerCorporateAdapter.customerCollection != null && customerCorporate != null) {
            if (customerCorporate.getId() != null) {
                int index = -1;
                // The loop does not break early, so when ids repeat, the last match wins. Example:
                // for ids A, B, C, updating B gives index 1.
                for (CustomerCorporate.Set2 customerCorporate2 : (List<CustomerCorporate.Set2>) adapter.customerCollection) {
                    index++;
                    if ((customerCorporate2 != null) && (customerCorporate2.getId() != null) && customerCorporate2.getId().equals(customerCorporate.getId())) {
                        i = index;
                    }
                }
            }
        }

        // The loading marker is cleared even when no item matches or the customer is null.
        adapter.customerLoadingId = null;

        // With no match, nothing is replaced, but the list is still redrawn so the loading marker
        // disappears.
        if (i >= 0) {
            adapter.customerCollection.set(i, customerCorporate);
        }
        adapter.notifyDataSetChanged();
    }
}
