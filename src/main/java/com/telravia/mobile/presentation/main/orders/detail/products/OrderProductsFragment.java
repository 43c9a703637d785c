/*
 * Shows the products of an order in a RecyclerView, with separate empty, loading and retry views.
 * `OrderProductsPresenter` drives the fragment through `OrderProductsView` callbacks such as
 * `initialize`, `onUpdateProduct` and the show methods. Each time the list is set up or updated,
 * `setResult` publishes the presenter's current order to the parent fragment manager under
 * `args.requestKey`. Taps, long presses and menu items either forward to the presenter or replace
 * this screen with the add-product pager, a product detail screen or extras. The presenter's
 * `order` and `processedOrder` are written to the saved state.
 */
package com.telravia.mobile.presentation.main.orders.detail.products;

import com.telravia.mobile.presentation.app.toast.ToastMaker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.presentation.app.utils.Extensions;
import com.telravia.mobile.presentation.main.products.ProductScreensLambda;
import com.telravia.mobile.UiUtils;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$14;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemLoadingBinding;
import com.telravia.mobile.databinding.ViewEmptyBinding;
import com.telravia.mobile.databinding.ViewRetryBinding;
import com.telravia.mobile.databinding.FragmentOrderProductsBinding;
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase;
import com.telravia.mobile.model.offer.Offer;
import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.model.order.OrderAction;
import com.telravia.mobile.model.order.product.OrderProduct;
import com.telravia.mobile.model.other.Site;
import com.telravia.mobile.model.user.GrantedAction;
import com.telravia.mobile.presentation.App;
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc;
import com.telravia.mobile.presentation.app.fragment.FragmentKt;
import com.telravia.mobile.presentation.app.recyclerview.adapter.RecyclerViewWithOffset;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.main.extras.ExtrasPresenter;
import com.telravia.mobile.presentation.main.extras.ExtrasVM;
import com.telravia.mobile.presentation.main.longpick.LongPickDialogFragment;
import com.telravia.mobile.presentation.main.longpick.LongPickVM;
import com.telravia.mobile.presentation.main.orders.detail.product.OrderProductFragment;
import com.telravia.mobile.presentation.main.orders.detail.product.base.OrderProductDiscountVM;
import com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerFragment;
import com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerVM;
import com.telravia.mobile.presentation.main.products.Hilt_ProductsFragment;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.EmptyList;

public class OrderProductsFragment extends Hilt_ProductsFragment implements OrderProductsView {
    public static final int clinitFlag = 0;
    public OrderProductAdapter adapter;
    /**
     * Non-null only between `onCreateView` and `onDestroyView`. The show methods and `initialize`
     * dereference it, so the presenter must call them only while the view exists.
     */
    public FragmentOrderProductsBinding binding;
    public IsMeActionGrantedUseCase isActionGrantedUseCase;
    public OrderProductsPresenter presenter;
    public DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$14 presenterFactory;
    /**
     * Holds the bundle only while `super.onCreate` runs, so code executed inside that call can
     * read it. It is cleared right after so the bundle is not kept.
     */
    public Bundle savedInstanceState;

    public OrderProductsFragment() {
        super(4);
    }

    @Override
    public final AnalyticsSceneDesc getSceneDesc() {
        return new AnalyticsSceneDesc("order-product-list");
    }

    @Override
    public final void initialize(Order.Set1 set1) {
        // Initialization order: hide the spinner, publish the order as the result, pick the
        // currency, replace the list, toggle the empty view, then wire the quantity listener.
        showLoading(false);
        setResult();
        OrderProductAdapter orderProductAdapter = this.adapter;
        Site site = this.presenter.order.getSite();
        if (site != null) {
            orderProductAdapter.getClass();
            // The site's currency is used when the order has a site; otherwise the adapter falls
            // back to its own default currency code.
            orderProductAdapter.siteCurrencyCode = site.getCurrency();
        } else {
            orderProductAdapter.siteCurrencyCode = orderProductAdapter.defaultCurrencyCode;
        }
        OrderProductAdapter orderProductAdapter2 = this.adapter;
        // The whole list is replaced and fully redrawn, with no per-item diff.
        orderProductAdapter2.orderProductListFull = this.presenter.order.getOrderProducts().getNode();
        orderProductAdapter2.notifyDataSetChanged();
        // The empty view depends on `getOrderProductList()`, not on the full list just assigned. A
        // null result also counts as empty.
        if (this.adapter.getOrderProductList() != null) {
            showNotFoundView(this.adapter.getOrderProductList().size() == 0);
        } else {
            showNotFoundView(true);
        }
        OrderProductAdapter orderProductAdapter3 = this.adapter;
        OrderProductsPresenter orderProductsPresenter = this.presenter;
        Objects.requireNonNull(orderProductsPresenter);
        // Recreated on every `initialize`. `requireNonNull` makes a missing presenter fail here
        // instead of inside the row callback.
        orderProductAdapter3.onQuantityChangedListener = new OrderProductRowListener(orderProductsPresenter);
    }

    @Override
    public final void navigateToLongClickProduct(OrderProduct orderProduct) {
        // A product whose offer has no name gets an empty dialog header.
        String name = orderProduct.getOffer().getName() != null ? orderProduct.getOffer().getName() : "";
        LongPickDialogFragment longPickDialogFragment = new LongPickDialogFragment();
        LongPickVM.Args longPickVM$Args = new LongPickVM.Args(null, null, EmptyList.INSTANCE, null, null);
        longPickDialogFragment.setArguments(BundleKt.bundleOf(new Pair("args", longPickVM$Args)));
        longPickDialogFragment.addHeader(name);
        // Each action receives an icon, an icon color, a title, an optional extra color and a tag
        // string. Only the remove action passes the extra negative color.
        longPickDialogFragment.addAction(Integer.valueOf(R.drawable.ic_edit), Integer.valueOf(UiUtils.colorOnSurfaceLight(requireContext())), getString(R.string.long_pick_edit_title), null, "PRODUCT_LONG_CLICK_EDIT");
        longPickDialogFragment.addAction(Integer.valueOf(R.drawable.ic_cart), Integer.valueOf(UiUtils.colorOnSurfaceLight(requireContext())), getString(R.string.long_pick_change_status_title), null, "PRODUCT_LONG_CLICK_CHANGE_STATUS");
        longPickDialogFragment.addAction(Integer.valueOf(R.drawable.ic_delete_outlined), Integer.valueOf(UiUtils.colorNegative(requireContext())), getString(R.string.remove_position), Integer.valueOf(UiUtils.colorNegativeSemiDark(requireContext())), "PRODUCT_LONG_CLICK_REMOVE");
        // The dialog is shown on the parent fragment manager under the tag "LONG_PICK_DIALOG".
        Extensions.show(getParentFragmentManager(), longPickDialogFragment, "LONG_PICK_DIALOG");
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        this.savedInstanceState = bundle;
        super.onCreate(bundle);
        this.savedInstanceState = null;
        FragmentKt.setHorizontalNavigationTransitions(this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.add, menu);
        // The add item is shown only when the order permits `ORDER_PRODUCTS_ADD`, and this menu
        // exists only in edit mode, per `setHasOptionsMenu` in `onViewCreated`.
        menu.findItem(R.id.mi_add_add).setVisible(this.presenter.order.isActionAllowed(OrderAction.ORDER_PRODUCTS_ADD));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_order_products, viewGroup, false);
        // `i` always holds the id currently being looked up, so the exception below names the
        // first missing view.
        int i = R.id.bottom_loader;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.bottom_loader);
        if (progressBar != null) {
            i = R.id.rv_order_products;
            RecyclerViewWithOffset recyclerViewWithOffset = (RecyclerViewWithOffset) ViewBindings.findChildViewById(inflate, R.id.rv_order_products);
            if (recyclerViewWithOffset != null) {
                i = R.id.v_order_products_empty;
                View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.v_order_products_empty);
                if (findChildViewById != null) {
                    ViewEmptyBinding bind = ViewEmptyBinding.bind(findChildViewById);
                    i = R.id.v_order_products_progress;
                    View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.v_order_products_progress);
                    if (findChildViewById2 != null) {
                        ItemLoadingBinding itemLoadingBinding = ItemLoadingBinding.bind(findChildViewById2);
                        i = R.id.v_order_products_retry;
                        View findChildViewById3 = ViewBindings.findChildViewById(inflate, R.id.v_order_products_retry);
                        if (findChildViewById3 != null) {
                            ViewRetryBinding bind2 = ViewRetryBinding.bind(findChildViewById3);
                            this.binding = new FragmentOrderProductsBinding((RelativeLayout) inflate, progressBar, recyclerViewWithOffset, bind, itemLoadingBinding, bind2);
                            return this.binding.getRoot();
                        }
                    }
                }
            }
        }
        // For example, if `rv_order_products` is absent from the layout, `i` still holds that id
        // and the message names its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // The adapter is detached before `super.onDestroyView` so the RecyclerView lets go of the
        // adapter. The binding is nulled only afterwards.
        binding.rvOrderProducts.setAdapter(null);
        super.onDestroyView();
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any other menu item returns false so other handlers can process it.
        if (menuItem.getItemId() != R.id.mi_add_add) {
            return false;
        }
        openAddingProduct();
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle bundle) {
        OrderProductsPresenter orderProductsPresenter = this.presenter;
        // The current and processed orders are stored under fixed keys before `super` saves its
        // own state.
        bundle.putParcelable("state.order", orderProductsPresenter.order);
        bundle.putParcelable("state.processedOrder", orderProductsPresenter.processedOrder);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onUpdateProduct(List list) {
        OrderProductAdapter orderProductAdapter = this.adapter;
        // Unlike `initialize`, emptiness here is judged on the list passed in, and the result is
        // republished after the update.
        orderProductAdapter.orderProductListFull = list;
        orderProductAdapter.notifyDataSetChanged();
        showNotFoundView(list.isEmpty());
        setResult();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        // The presenter is registered as the result listener for every `RequestKey` value, scoped
        // to the view lifecycle so the listeners go away with the view.
        Extensions.setFragmentResultListeners(getParentFragmentManager(), getViewLifecycleOwner(), OrderProductsPresenter$RequestKey.values(), this.presenter);
        requireActivity().setTitle(R.string.order_content);
        this.adapter.onItemClickListener = new ProductScreensLambda(23, this);
        OrderProductAdapter orderProductAdapter = this.adapter;
        OrderProductsPresenter orderProductsPresenter = this.presenter;
        Objects.requireNonNull(orderProductsPresenter);
        orderProductAdapter.onItemLongClickListener = new OrderProductRowListener(orderProductsPresenter);
        binding.rvOrderProducts.setAdapter(this.adapter);
        // The same listener class serves both buttons: argument 0 for the retry button and 1 for
        // the empty-state add button.
        binding.vOrderProductsRetry.btnRetry.setOnClickListener(new OrderProductsButtonClickListener(this, 0));
        binding.vOrderProductsEmpty.tvEmptyHeader.setText(R.string.order_content_empty);
        binding.vOrderProductsEmpty.btnEmpty.setText(R.string.add_product);
        binding.vOrderProductsEmpty.btnEmpty.setOnClickListener(new OrderProductsButtonClickListener(this, 1));
        // The options menu, and with it the add item, appears only in edit mode.
        setHasOptionsMenu(this.presenter.args.isEditMode);
    }

    public final void openAddingProduct() {
        OrderProductsPresenter orderProductsPresenter = this.presenter;
        // Without product view permission this shows the 403 error toast and does not navigate.
        if (!orderProductsPresenter.canViewProduct) {
            Context requireContext = requireContext();
            String string = App.APPLICATION.getString(R.string.message_403);
            ToastMaker.makeText(requireContext, new Toast.Args(Toast.Action.ERROR, "", string));
            return;
        }
        Order.Set1 set1 = orderProductsPresenter.order;
        Order.Set1 set12 = orderProductsPresenter.processedOrder;
        OrderProductsVM.Args orderProductsVM$Args = orderProductsPresenter.args;
        OrderProductPagerFragment orderProductPagerFragment = new OrderProductPagerFragment();
        // The pager is opened with request key "ADD_PRODUCT", both the current and processed
        // orders, and the edit-mode flag, then replaces this screen.
        orderProductPagerFragment.setArguments(BundleKt.bundleOf(new Pair("args", new OrderProductPagerVM.Args("ADD_PRODUCT", null, set1, set12, orderProductsVM$Args.isEditMode, null, false, true))));
        Extensions.replace(getParentFragmentManager(), orderProductPagerFragment);
    }

    @Override
    public final void openProduct(OrderProduct orderProduct) {
        Offer.Set1 offer = orderProduct.getOffer();
        Order.Set1 set1 = this.presenter.order;
        // Returns silently when the presenter has no order or the offer has no product. It also
        // does nothing, with no toast, when `PRODUCT_VIEW` is not granted.
        if (set1 == null || offer.getProduct() == null) {
            return;
        }
        if (this.isActionGrantedUseCase.execute(GrantedAction.PRODUCT_VIEW)) {
            OrderProductsPresenter orderProductsPresenter = this.presenter;
            OrderProductsVM.Args orderProductsVM$Args = orderProductsPresenter.args;
            OrderProductFragment orderProductFragment = new OrderProductFragment();
            Order.Set1 set12 = orderProductsPresenter.processedOrder;
            String identifier = orderProduct.getIdentifier();
            // The starting quantity is looked up by product identifier and is null for products
            // missing from the map.
            Double d = orderProductsVM$Args.mapOOrderProductInitialQuantities.get(orderProduct.getIdentifier());
            orderProductFragment.setArguments(BundleKt.bundleOf(new Pair("args", new OrderProductDiscountVM.Args(set1, set12, identifier, orderProductsVM$Args.isEditMode, "PRODUCT", d))));
            Extensions.replace(getParentFragmentManager(), orderProductFragment);
        }
    }

    @Override
    public final void pickExtras(ExtrasVM.Args extrasVM$Args) {
        Extensions.replace(getParentFragmentManager(), ExtrasPresenter.newInstance(extrasVM$Args));
    }

    @Override
    public final void setResult() {
        Order.Set1 set1 = this.presenter.order;
        Bundle bundle = new Bundle();
        // The parent listens on `args.requestKey` and reads the order from "result.updatedOrder".
        // The result is pushed again after every initialize and update.
        bundle.putParcelable("result.updatedOrder", set1);
        getParentFragmentManager().setFragmentResult(this.presenter.args.requestKey, bundle);
    }

    @Override
    public final void showBottomLoader(boolean visible) {
        ProgressBar progressBar = binding.bottomLoader;
        // Indeterminate mode makes the loader animate without any progress value.
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void showLoading(boolean visible) {
        binding.vOrderProductsProgress.getRoot_2().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void showNotFoundView(boolean visible) {
        binding.vOrderProductsEmpty.rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showToast(Toast.Action toast$Action, CharSequence charSequence) {
        // Unlike the other toasts here, this one passes null instead of an empty string as the
        // second argument.
        ToastMaker.makeText(requireContext(), new Toast.Args(toast$Action, null, charSequence.toString()));
    }

    @Override
    public final void showToastForDeletedItem() {
        // This uses the longer `Toast.Args` form with 3000 as its last argument.
        Long valueOf = 3000L;
        ToastMaker.makeText(requireContext(), new Toast.Args(Toast.Action.SUCCESS, "", getString(R.string.product_removed_from_order), null, valueOf));
    }
}
