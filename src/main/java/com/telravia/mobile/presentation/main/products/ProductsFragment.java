/*
 * Shows a paged product list with product-group tiles, search, barcode scanning, filters, sorting
 * and a list/grid switch, and serves as the view that ProductsPresenter drives through
 * ProductsView callbacks such as setProductList, showLoadingMore and showRetry. User actions
 * (search text, menu items, row clicks, pull-to-refresh, retry, load-more) are forwarded to the
 * presenter. Child screens (scanner, filter, offers, sorting, nested group lists) answer through
 * fragment results under the keys registered in onViewCreated, which the presenter receives. The
 * binding is built in onCreateView, adapters and the layout manager are wired in onViewCreated,
 * and both are released in onDestroyView and onDestroy. The adapter's order and send-offer flags,
 * together with displayVariant, decide which row layout is drawn.
 */
package com.telravia.mobile.presentation.main.products;

import com.telravia.mobile.presentation.app.toast.ToastMaker;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.presentation.app.recyclerview.HideKeyboardOnScrollListener;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.lifecycle.ViewModelProvider;
import com.telravia.mobile.presentation.app.utils.Extensions;
import com.telravia.core.android.ViewKt;
import com.telravia.core.android.ParcelablesKt;
import com.telravia.core.android.StringKt;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$17;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.FragmentProductsBinding;
import com.telravia.mobile.databinding.ItemLoadingBinding;
import com.telravia.mobile.databinding.ViewEmptyBinding;
import com.telravia.mobile.databinding.ViewRetryBinding;
import com.telravia.mobile.model.filter.ProductFilter;
import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.model.settings.SortingFieldOwner;
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc;
import com.telravia.mobile.presentation.app.fragment.FragmentKt;
import com.telravia.mobile.presentation.app.recyclerview.adapter.RecyclerViewWithOffset;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.app.view.ThemedSwipeRefreshLayout;
import com.telravia.mobile.presentation.main.BottomSheetFragmentChild;
import com.telravia.mobile.presentation.main.base.BaseWrappingBottomSheet;
import com.telravia.mobile.presentation.main.chats.bottom.NestedCoordinatorLayout;
import com.telravia.mobile.presentation.main.customerpager.OnParentFragmentCommand;
import com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerFragment;
import com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerVM;
import com.telravia.mobile.presentation.main.pick.sorting.FragmentWSortingBttn;
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField;
import com.telravia.mobile.presentation.main.products.filter.ProductFilterFragment;
import com.telravia.mobile.presentation.main.products.filter.ProductFilterVM;
import com.telravia.mobile.presentation.main.scanbarcode.ScanBarcodeDialogFragment;
import com.telravia.mobile.presentation.main.scanbarcode.ScanBarcodeVM;

import java.util.ArrayList;
import java.util.List;

import com.telravia.mobile.presentation.app.utils.PreferenceUtils;

import com.telravia.mobile.model.product.Product;
import com.telravia.mobile.presentation.main.products.detail.ProductPresenter;
import com.telravia.mobile.presentation.main.products.detail.ProductVM;
import com.telravia.mobile.presentation.main.products.detail.offers.OffersFragment;
import com.telravia.mobile.presentation.main.products.detail.offers.OffersVM;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.telravia.mobile.presentation.main.pick.sorting.SortingBttn;

/**
 * Acts both as the presenter's view and as a child that a pager, a bottom sheet or a Searchable
 * parent can host, so several methods check which parent it sits in before acting.
 */
public class ProductsFragment extends Hilt_ProductsFragment implements
        ProductsView,
        OnParentFragmentCommand,
        BottomSheetFragmentChild,
        FragmentWSortingBttn,
        Searchable {
    /**
     * Added to rv_products in onViewCreated and removed in onDestroyView; the arguments are passed
     * as they stand.
     */
    public final HideKeyboardOnScrollListener onScrollListener = new HideKeyboardOnScrollListener(5, this);

    /**
     * Owns the search menu item; what the user types reaches onSearch through the lambda built
     * with this fragment.
     */
    public final SearchMenuHelper searchMenuHelper = new SearchMenuHelper(new ProductScreensLambda(4, this));
    /**
     * Read from onCreate onward without a null check, so it must be set before onCreate runs.
     */
    public ProductsPresenter presenter;
    public DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$17 presenterFactory;
    public PreferenceUtils preferenceUtils;
    /**
     * Nulled in onDestroy; some callbacks check for null first, while others such as
     * setProductList and showLoadingMore use it directly.
     */
    public ProductAdapter adapter;
    public ProductGroupAdapter productGroupsAdapter;
    /**
     * Created in onViewCreated, so changeDisplayVariant must not run before the view exists.
     */
    public GridLayoutManager gridLayoutManager;

    /**
     * Holds the bundle only while super.onCreate runs and is cleared right after.
     */
    public Bundle savedInstanceState;
    /**
     * Set only by onCreateOptionsMenu, so it stays null when this fragment never builds its own
     * menu, for example when hasOptionsMenu is false.
     */
    public Menu menu;

    public FragmentProductsBinding binding;

    /**
     * Chooses the filter icon in onPrepareOptionsMenu.
     */
    public boolean isFilterSet = false;

    /**
     * 0 is the one-column list and 1 is the two-column grid; toggling modulo 2 keeps it in that
     * range.
     */
    public int displayVariant = 0;

    public ProductsFragment() {
        super(0);
    }

    /**
     * When isChanged, flips the variant (1 becomes 2 % 2 = 0), saves it, and then applies the
     * icon, row type and span count; with false it only reapplies the current variant.
     */
    public void changeDisplayVariant(boolean isChanged) {
        if (isChanged) {
            displayVariant++;
            displayVariant = displayVariant % 2;
        }
        int gridIcon;
        int resultIcon;
        // The icon shows the variant the user can switch to: a grid icon while in list mode.
        gridIcon = displayVariant == 0 ? R.drawable.ic_24_grid : R.drawable.ic_24_list;
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.mi_grid_list_grid_list);
            if (item != null) {
                item.setIcon(gridIcon);
            }
        }

        // Saving only on a user toggle keeps the initial call from onViewCreated from writing the
        // stored value back.
        if (isChanged) {
            preferenceUtils.getSharedPreferences().edit()
                    .putInt("com.telravia.mobile.display", displayVariant).apply();
        }

        switch (displayVariant) {
            case 0:
                // In list mode, order or send-offer rows use item view 1 and plain rows use 2;
                // grid mode always uses 3 with two columns.
                resultIcon = adapter.isOrderMode || adapter.isSendOfferMode ? 1 : 2;
                adapter.CURRENT_ITEM_VIEW = resultIcon;
                gridLayoutManager.setSpanCount(1);
                break;
            case 1:
                resultIcon = 3;
                adapter.CURRENT_ITEM_VIEW = resultIcon;
                gridLayoutManager.setSpanCount(2);
                break;
        }

        // Rebinds every row so existing holders pick up the new item view and span.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    @Override
    public void clearProductCollection() {
        if (adapter != null) {
            // Swaps in a new empty list rather than clearing the old one, then resets the title.
            adapter.productCollection = new ArrayList<>();
            adapter.notifyDataSetChanged();
            setActivityTitle();
        }
    }

    @Override
    public void clearSearchText() {
        searchMenuHelper.setSearchQuery("");
    }

    @Override
    public AnalyticsSceneDesc getSceneDesc() {
        // The add-product flow inside an order reports a different scene name and a false last
        // flag from the plain product list.
        return "ADD_PRODUCT".equals(((ProductsVM$Args) requireArguments().getParcelable("args")).requestKey) ?
                new AnalyticsSceneDesc("order-product-add-product-list", false, null, false) :
                new AnalyticsSceneDesc("product-list", false, null, true);
    }

    @Override
    public Button getBttnSorting() {
        return binding.bttnSorting;
    }

    @Override
    public void hideRetry() {
        binding.vProductsRetry.rootView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Exposes the bundle only while super.onCreate runs and drops it afterward, so it is not
        // held for the fragment's lifetime.
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
        this.savedInstanceState = null;

        Fragment parent = getParentFragment();
        // When hosted in an order's product pager, reads the order from the pager's ViewModel
        // (scoped to the parent, so it is the pager's instance) and preloads its products and
        // discounts.
        if (parent instanceof OrderProductPagerFragment) {
            OrderProductPagerVM orderProductPagerVM = new ViewModelProvider((ViewModelStoreOwner) parent)
                    .get(OrderProductPagerVM.class);
            Order.Set1 order = orderProductPagerVM.getArgs().order;
            if (order != null && order.getOrderProducts() != null) {
                ((ProductsView) presenter.getViewState())
                        .setOrderProductCollection(order.getOrderProducts().getNode());
                presenter.updateDiscounts(order);
            }
        }

        FragmentKt.setHorizontalNavigationTransitions(this);
        // The options menu is built only when the args request it; otherwise menu stays null.
        setHasOptionsMenu(presenter.args.hasOptionsMenu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        this.menu = menu;
        searchMenuHelper.onCreateSearchMenu(menu, inflater);
        inflater.inflate(R.menu.scan, menu);
        // The grid/list toggle is not added inside a bottom sheet, and it is hidden while an order
        // is attached, because order rows keep the list layout.
        if (!isParentBottomSheet()){
            inflater.inflate(R.menu.grid_list, menu);
            MenuItem gridListItem = menu.findItem(R.id.mi_grid_list_grid_list);
            gridListItem.setVisible(presenter.order == null);
        }
        // The resulting order of menu groups is search, scan, grid/list (when added), then filter.
        inflater.inflate(R.menu.filter, menu);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Binds views by hand: each required child is looked up in turn, and i always holds the id
        // being checked, so the exception names the first one missing. For example, if rv_products
        // is absent, i is R.id.rv_products when the throw is reached.
        View view = inflater.inflate(R.layout.fragment_products, container, false);
        int i = R.id.bttn_sorting;
        Button bttnSorting = (Button) ViewBindings.findChildViewById(view, i);
        if (bttnSorting != null) {
            i = R.id.pb_products_progress_horizontal;
            ProgressBar pbProductsProgressHorizontal = (ProgressBar) ViewBindings.findChildViewById(view, i);
            if (pbProductsProgressHorizontal != null) {
                i = R.id.rv_products;
                RecyclerViewWithOffset rvProducts = (RecyclerViewWithOffset) ViewBindings.findChildViewById(view, i);
                if (rvProducts != null) {
                    i = R.id.rv_products_groups;
                    RecyclerViewWithOffset rvProductsGroups = (RecyclerViewWithOffset) ViewBindings.findChildViewById(view, i);
                    if (rvProductsGroups != null) {
                        i = R.id.srl_products;
                        ThemedSwipeRefreshLayout srlProducts = (ThemedSwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
                        if (srlProducts != null) {
                            i = R.id.tv_sorting;
                            TextView tvSorting = (TextView) ViewBindings.findChildViewById(view, i);
                            if (tvSorting != null) {
                                i = R.id.v_products_empty;
                                View vProductsEmpty = ViewBindings.findChildViewById(view, i);
                                if (vProductsEmpty != null) {
                                    ViewEmptyBinding viewEmptyBinding = ViewEmptyBinding.bind(vProductsEmpty);
                                    i = R.id.v_products_progress;
                                    View vProductsProgress = ViewBindings.findChildViewById(view, i);
                                    if (vProductsProgress != null) {
                                        ItemLoadingBinding itemLoadingBinding = ItemLoadingBinding.bind(vProductsProgress);
                                        i = R.id.v_products_retry;
                                        View vProductsRetry = ViewBindings.findChildViewById(view, i);
                                        if (vProductsRetry != null) {
                                            ViewRetryBinding viewRetryBinding = ViewRetryBinding.bind(vProductsRetry);
                                            // The root view must be a NestedCoordinatorLayout or
                                            // this cast fails.
                                            NestedCoordinatorLayout rootView = (NestedCoordinatorLayout) view;
                                            binding = new FragmentProductsBinding(rootView, bttnSorting, pbProductsProgressHorizontal, rvProducts, rvProductsGroups, srlProducts, tvSorting, viewEmptyBinding, itemLoadingBinding, viewRetryBinding, 0);
                                            return rootView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroy() {
        // Detaches the listener lambdas, which capture this fragment, before dropping the adapter
        // reference.
        if (adapter != null) {
            adapter.onItemClickListener = null;
            adapter.onQuantityChangedListener = null;
            adapter.onSendOfferListener = null;
            adapter = null;
        }
        this.productGroupsAdapter = null;

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unhooks the scroll listener and adapter from the RecyclerView before the view goes;
        // binding is nulled last, so any later call that uses binding without a guard would fail.
        binding.rvProducts.removeOnScrollListener(onScrollListener);
        binding.rvProducts.setAdapter(null);
        super.onDestroyView();
        binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.mi_scan_scan) {
            // The code-type list is passed to the scanner args as it stands.
            List codeTypes = CollectionsKt.listOf(new Integer[]{8, 2, 4, 1, 64, 32, 128, 2048, 512, 1024});

            ScanBarcodeVM.Args args = new ScanBarcodeVM.Args(
                    R.string.products_scan_barcode_title,
                    RequestKey$Scan.INSTANCE.toString(),
                    codeTypes);
            ((ProductsView) presenter.getViewState()).scanBarcode(args);
            return true;
        }
        if (id == R.id.mi_filter_filter) {
            // Clears the filter's mixNameProduct before handing the filter to the filter screen.
            presenter.filter.setMixNameProduct(null);
            ((ProductsView) presenter.getViewState())
                    .openFilters(presenter.filter, presenter.args.useProductShowSetting, presenter.order);
            return true;
        }
        // The toggle still falls through to return false.
        if (id == R.id.mi_grid_list_grid_list) changeDisplayVariant(true);

        return false;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Looks the filter item up in the given menu, but the grid icon below is read from
        // this.menu.
        MenuItem filter = menu.findItem(R.id.mi_filter_filter);
        if (filter != null) {
            filter.setIcon(StringKt.getFilterVPreviewFieldsDrawableResId(isFilterSet));
        }
        // Mirrors the icon choice in changeDisplayVariant, so a menu rebuild keeps the current
        // variant's icon.
        int gridIcon = displayVariant == 0 ? R.drawable.ic_24_grid : R.drawable.ic_24_list;
        if (this.menu != null) {
            MenuItem gridListItem = this.menu.findItem(R.id.mi_grid_list_grid_list);
            if (gridListItem != null) {
                gridListItem.setIcon(gridIcon);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The order, the processed order and the filter are written under state keys so they
        // survive recreation.
        outState.putParcelable("state.order", presenter.order);
        outState.putParcelable("state.processedOrder", presenter.processedOrder);
        outState.putParcelable("state.filter", presenter.filter);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSearch(String query) {
        // Search text becomes a name update on the presenter's filter.
        presenter.updateFilterName(query);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard whenever the fragment stops, so it does not stay open over the next
        // screen.
        ViewKt.hideSoftInputFromWindowOf(requireActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The group-products key is built from the back-stack count, so nested lists opened at
        // different depths get keys built from different counts.
        Integer backStackEntryCount = getParentFragmentManager().getBackStackEntryCount();
        RequestKey$ProductGroupProducts productGroupProductsRequestKey =
                presenter.productGroupProductsRequestKey = new RequestKey$ProductGroupProducts(backStackEntryCount);
        presenter.requestKeys = new RequestKey[]{
                RequestKey$Scan.INSTANCE,
                RequestKey$ProductFilter.INSTANCE,
                RequestKey$OrderAddProductFilter.INSTANCE,
                productGroupProductsRequestKey,
                RequestKey$Offers.INSTANCE,
                RequestKey$PickSorting.INSTANCE};
        // Listeners go on both the parent's own manager and its child manager, because results can
        // be posted on either; with no parent, this fragment stands in as the parent.
        Fragment parent = getParentFragment() != null ? getParentFragment() : this;
        Extensions.setFragmentResultListeners(
                parent.getParentFragmentManager(),
                getViewLifecycleOwner(),
                this.presenter.requestKeys,
                this.presenter);
        Extensions.setFragmentResultListeners(
                parent.getChildFragmentManager(),
                getViewLifecycleOwner(),
                this.presenter.requestKeys,
                this.presenter);
        // Если savedInstanceState == null это значит что фрагмент НЕ воссоздается, а (пере)создается
        if (savedInstanceState == null) setActivityTitle();
        // Starts with the refresh spinner stopped and no loader shown.
        showLoadingMore(false, false);

        adapter.onItemClickListener = (holder, product) -> openProduct(product, false);

        adapter.onQuantityChangedListener = (productItem, orderProduct, quantity, offer) -> presenter.onQuantityChanged(productItem, orderProduct, quantity, offer);
        // The send-offer action exists only inside a bottom sheet.
        if (isParentBottomSheet()) adapter.onSendOfferListener = (holder, product) -> openProduct(product, true);

        binding.srlProducts.setOnRefreshListener(presenter::onRefresh);

        ThemedSwipeRefreshLayout srlProducts = binding.srlProducts;
        // The pull-to-refresh indicator stops at the grid_6 offset from the top.
        int endDistance = getResources().getDimensionPixelOffset(R.dimen.grid_6);
        srlProducts.setProgressViewOffset(false, 0, endDistance);

        productGroupsAdapter.onItemClickListener = new ProductsFragmentClickListener(this);

        binding.vProductsEmpty.tvEmptyHeader.setText(R.string.products_not_found_desc);

        binding.vProductsEmpty.btnEmpty.setText(R.string.show_filters);
        // The empty state offers the filters, since an empty result usually comes from the current
        // filter.
        binding.vProductsEmpty.btnEmpty.setOnClickListener(v -> presenter.openFilters());
        binding.vProductsRetry.btnRetry.setOnClickListener(v -> presenter.onLoadRetry());

        binding.rvProductsGroups.setAdapter(productGroupsAdapter);
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        binding.rvProducts.setLayoutManager(gridLayoutManager);
        Order.Set1 order = presenter.order;
        // Loads the order's products into the adapter before it is attached; null becomes an empty
        // list.
        setOrderProductCollection(order != null && order.getOrderProducts() != null ? order.getOrderProducts().getNode() : null);
        // The load-more hook returns Unit.INSTANCE because it is typed as a Kotlin function.
        adapter.loadMoreListener = () -> { presenter.onLoadNextPage(); return Unit.INSTANCE; };
        binding.rvProducts.setAdapter(adapter);
        binding.rvProducts.addOnScrollListener(onScrollListener);
        // Order mode applies whenever an order is attached, and send-offer mode only without an
        // order inside a bottom sheet; changeDisplayVariant below sets the final item view from
        // these flags.
        adapter.isOrderMode = order != null;
        adapter.CURRENT_ITEM_VIEW = adapter.isOrderMode ? 1 : 2;
        adapter.isSendOfferMode = !adapter.isOrderMode && isParentBottomSheet();
        adapter.CURRENT_ITEM_VIEW = adapter.isSendOfferMode ? 1 : 2;
        // The stored variant is read only without an order; with an order the field keeps its
        // value.
        if (order == null) {
            displayVariant = preferenceUtils.getSharedPreferences()
                    .getInt("com.telravia.mobile.display", 0);
        }
        changeDisplayVariant(false);

        AnalyticsSceneDesc scene = "ADD_PRODUCT".equals(presenter.args.requestKey) ?
                new AnalyticsSceneDesc("order-product-add-filter-sort", false, null, false) :
                new AnalyticsSceneDesc("product-filter-sort", false, null, true);

        // The sorting picker answers under the PickSorting key registered above, and the scene
        // name depends on the same add-product check.
        SortingBttn.setUpSortingBttn(this, getParentFragmentManager(), SortingFieldOwner.PRODUCT, RequestKey$PickSorting.INSTANCE.toString(), scene);
    }

    @Override
    public void openFilters(ProductFilter lastSetFilter, boolean includeCategories, Order.Set1 order) {
        // In the add-product flow the filter screen answers under the order-add-product-filter
        // key; otherwise it answers under the product-filter key.
        ProductFilterVM.Args filterVMArgs = "ADD_PRODUCT".equals(((ProductsVM$Args) requireArguments().getParcelable("args")).requestKey) ?
                new ProductFilterVM.Args(
                        lastSetFilter,
                        includeCategories,
                        order,
                        RequestKey$OrderAddProductFilter.INSTANCE.toString()
                ) : new ProductFilterVM.Args(
                        lastSetFilter,
                        includeCategories,
                        order,
                        RequestKey$ProductFilter.INSTANCE.toString()
                );
        Bundle arguments = new Bundle();
        // The args are cloned before they go into the bundle, so the filter screen gets its own
        // copy.
        arguments.putParcelable("args", ParcelablesKt.clone(filterVMArgs));
        Fragment filterFragment = new ProductFilterFragment();
        filterFragment.setArguments(arguments);
        FragmentKt.replaceParentFragment(this, filterFragment);
    }

    /**
     * A product row: in an order, or when picking offers to send to a chat, the product's offers
     * open to be added or picked (they answer on the offers key); otherwise its card opens.
     */
    public void openProduct(Product.Set2 product, boolean sendOffer) {
        // A plain row click still picks offers when the adapter is in send-offer mode, for example
        // in a bottom sheet where sendOffer arrives false.
        boolean pickOffers = sendOffer || adapter.isSendOfferMode;
        Fragment fragment;
        if (presenter.order != null || pickOffers) {
            OffersVM.Args offersArgs = new OffersVM.Args(RequestKey$Offers.INSTANCE.toString(), product, presenter.order, null, pickOffers);
            Bundle arguments = new Bundle();
            arguments.putParcelable("args", offersArgs);
            fragment = new OffersFragment();
            fragment.setArguments(arguments);
        } else {
            // The product card is opened from the product id alone.
            fragment = ProductPresenter.newInstance(new ProductVM.Args(null, null, product.getId(), null));
        }
        FragmentKt.replaceParentFragment(this, fragment);
    }

    @Override
    public void openListByCategory(ProductFilter filter) {
        // The nested list keeps the current order, processed order and edit mode with the chosen
        // filter, and reports back under this list's group-products key.
        ProductsVM$Args args = new ProductsVM$Args(
                presenter.order,
                presenter.processedOrder,
                presenter.args.isEditMode,
                filter,
                presenter.productGroupProductsRequestKey.toString(),
                true,
                true);
        Bundle arguments = new Bundle();
        arguments.putParcelable("args", ParcelablesKt.clone(args));
        ProductsFragment productsFragment = new ProductsFragment();
        productsFragment.setArguments(arguments);
        FragmentKt.replaceParentFragment(this, productsFragment);
    }

    @Override
    public void scanBarcode(ScanBarcodeVM.Args args) {
        ScanBarcodeDialogFragment barcodeDF = new ScanBarcodeDialogFragment();
        Bundle barcodeBundle = new Bundle();
        barcodeBundle.putParcelable("args", args);
        barcodeDF.setArguments(barcodeBundle);
        // The dialog is tagged with this class's simple name.
        Extensions.show(getParentFragmentManager(), barcodeDF, ProductsFragment.class.getSimpleName());
    }

    public void setActivityTitle() {
        // Returns when the fragment is detached, because presenter callbacks can arrive when there
        // is no activity; otherwise the title is the current group's name or the generic items
        // string.
        if (getActivity() == null || !isAdded()) return;
        if (presenter.getProductGroup() != null) getActivity().setTitle(presenter.getProductGroup().getName());
        else getActivity().setTitle(getString(R.string.items));
    }

    @Override
    public void setFilterState(boolean isFilterSet) {
        this.isFilterSet = isFilterSet;
        // Without its own menu, the fragment refreshes the pager parent's menu so the filter icon
        // still updates.
        if (menu != null) onPrepareOptionsMenu(menu);
        else if (getParentFragment() instanceof OrderProductPagerFragment){
            Menu parentFragmentMenu = ((OrderProductPagerFragment)getParentFragment()).menu;
            if (parentFragmentMenu != null) onPrepareOptionsMenu(parentFragmentMenu);
        }
    }

    @Override
    public void setFragmentResult(Order.Set1 updatedOrder) {
        Bundle result = new Bundle();
        result.putParcelable("result.updatedOrder", updatedOrder);
        // Posts to its own parent's manager when there is no parent or the parent is a wrapping
        // bottom sheet; otherwise it posts one level higher.
        FragmentManager parentToCommand = getParentFragment() == null || getParentFragment() instanceof BaseWrappingBottomSheet ?
                getParentFragmentManager() :
                getParentFragment().getParentFragmentManager();
        parentToCommand.setFragmentResult(presenter.args.requestKey, result);
    }

    @Override
    public void setOrderProductCollection(List orderProductCollection) {
        if (adapter != null) {
            // A null list becomes an empty one, so the adapter never holds null.
            adapter.orderProductList = orderProductCollection != null ? orderProductCollection : new ArrayList<>();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setProductGroups(List collection) {
        if (productGroupsAdapter != null) {
            productGroupsAdapter.productGroupList = collection;
            productGroupsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setProductList(List collection, int page, PresentationSortingField selectedSorting) {
        // Unlike the other setters, this one requires both a non-null list and a live adapter and
        // binding context.
        if (collection == null) throw new IllegalArgumentException("The list cannot be null");
        adapter.productCollection = collection;
        adapter.notifyDataSetChanged();
        setActivityTitle();
        // Updates the sorting button to show the selected sorting.
        SortingBttn.setSortingBttnPresentation(this, requireContext(), selectedSorting);
    }

    @Override
    public void setSearchQuery(@Nullable String query) {
        // A Searchable parent, such as a pager that owns the search box, handles the query;
        // otherwise this fragment's own search item is updated.
        if (getParentFragment() instanceof Searchable) ((Searchable) getParentFragment()).onSearch(query);
        else searchMenuHelper.setSearchQuery(query);
    }

    @Override
    public void showBottomLoader(boolean visible) {
        // The horizontal bar is always indeterminate; only its visibility changes.
        binding.pbProductsProgressHorizontal.setIndeterminate(true);
        binding.pbProductsProgressHorizontal.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCategoryLoading(boolean visible) {
        // Group tiles are hidden while categories load and shown again afterward.
        binding.rvProductsGroups.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showLoading(boolean visible) {
    }

    @Override
    public void showLoadingMore(boolean visible, boolean isError) {
        // Any call that ends loading also stops the pull-to-refresh spinner.
        if (!visible) binding.srlProducts.setRefreshing(false);

        // The inline loader shows only when rows exist, and the centered progress only when none
        // do. For example, with visible true and 20 rows the adapter shows its footer loader and
        // the center view is hidden; with 0 rows the footer is off and the center view shows.
        boolean isLoading = visible && adapter.getItemCount() > 0;
        adapter.isError = isError;
        adapter.isLoading = isLoading;
        // With no products, isLoading is forced false so no footer loader is drawn on an empty
        // list.
        if (adapter.productCollection.size() > 0) {
            if (isLoading) adapter.showLoading();
            else adapter.hideLoading();
        } else adapter.isLoading = false;

        binding.vProductsProgress.getRoot().setVisibility(visible && adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNotFound(boolean visible, boolean unused) {
        // Only the first flag is read here.
        binding.vProductsEmpty.rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRetry(CharSequence errorMessage) {
        binding.vProductsRetry.rootView.setVisibility(View.VISIBLE);
        binding.vProductsRetry.tvRetryDescription.setText(errorMessage);
    }

    @Override
    public void showToast(Toast.Action action, CharSequence title) {
        // The toast is built from the action and the title text, with a null second field.
        ToastMaker.makeText(requireContext(), new Toast.Args(action, null, title.toString()));
    }

    @Override
    public void smoothScrollToTop() {
        // Guarded because the presenter may call this after the view, and so the binding, is gone.
        if (binding != null) binding.rvProducts.smoothScrollToPosition(0);
    }

}
