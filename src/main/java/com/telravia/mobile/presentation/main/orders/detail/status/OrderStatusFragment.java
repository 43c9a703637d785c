/*
 * Hosts the order-status picker, an expandable list of status groups backed by OrderStatusAdapter
 * and driven by OrderStatusPresenter. onCreateView builds the binding. onViewCreated then copies
 * the presenter's mode flags and any earlier selection into the adapter, and wires the list,
 * refresh and retry listeners. The presenter pushes data through setCollections and toggles the
 * loading, empty and retry panels. The adapter and presenter fields must be set before
 * onViewCreated. Every binding-based method needs a live view, because onDestroyView nulls the
 * binding.
 */
package com.telravia.mobile.presentation.main.orders.detail.status;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$15;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemLoadingBinding;
import com.telravia.mobile.databinding.ViewEmptyBinding;
import com.telravia.mobile.databinding.ViewRetryBinding;
import com.telravia.mobile.databinding.FragmentOrderStatusBinding;
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc;
import com.telravia.mobile.presentation.app.fragment.FragmentKt;
import com.telravia.mobile.presentation.app.view.ThemedSwipeRefreshLayout;
import com.telravia.mobile.presentation.main.products.Hilt_ProductsFragment;
import com.telravia.mobile.presentation.main.view.AutoPaymentErrorViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusFragment extends Hilt_ProductsFragment implements OrderStatusView {
   public static final int clinitFlag;
   public OrderStatusAdapter adapter;
   public FragmentOrderStatusBinding binding;
   /**
    * This starts at -1, which is not a valid group position.
    */
   public int lastExpandedPosition;
   public OrderStatusPresenter presenter;
   public DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$15 presenterFactory;
   /**
    * The bundle is held only while super.onCreate runs, then cleared.
    */
   public Bundle savedInstanceState;

   static {
      clinitFlag = 0;
   }

   public OrderStatusFragment() {
      super(5);
      this.lastExpandedPosition = -1;
   }

   public final AnalyticsSceneDesc getSceneDesc() {
      return new AnalyticsSceneDesc("order-status");
   }

   public final void hideRetry() {
      this.binding.vOrderStatusRetry.rootView.setVisibility(View.GONE);
   }

   public final void onCreate(Bundle savedInstanceState) {
      this.savedInstanceState = savedInstanceState;
      super.onCreate(savedInstanceState);
      // Clearing the field keeps the bundle from outliving super.onCreate.
      this.savedInstanceState = null;
      FragmentKt.setHorizontalNavigationTransitions(this);
      // The options menu starts hidden. onViewCreated enables it only outside single mode.
      setHasOptionsMenu(false);
   }

   public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      inflater.inflate(R.menu.status_options_menu, menu);
   }

   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View root = inflater.inflate(R.layout.fragment_order_status, container, false);
      // id always names the view being looked up, so the exception reports the first required
      // child that is missing.
      int id = R.id.extra_list;
      ExpandableListView expandableListView = (ExpandableListView) ViewBindings.findChildViewById(root, R.id.extra_list);
      if (expandableListView != null) {
         id = R.id.swipeToRefresh;
         ThemedSwipeRefreshLayout themedSwipeRefreshLayout = (ThemedSwipeRefreshLayout) ViewBindings.findChildViewById(root, R.id.swipeToRefresh);
         if (themedSwipeRefreshLayout != null) {
            id = R.id.v_order_status_empty;
            View emptyView = ViewBindings.findChildViewById(root, R.id.v_order_status_empty);
            if (emptyView != null) {
               ViewEmptyBinding viewEmptyBinding = ViewEmptyBinding.bind(emptyView);
               id = R.id.v_order_status_progress;
               View progressView = ViewBindings.findChildViewById(root, R.id.v_order_status_progress);
               if (progressView != null) {
                  ItemLoadingBinding itemLoadingBinding = ItemLoadingBinding.bind(progressView);
                  id = R.id.v_order_status_retry;
                  View retryView = ViewBindings.findChildViewById(root, R.id.v_order_status_retry);
                  if (retryView != null) {
                     ViewRetryBinding viewRetryBinding = ViewRetryBinding.bind(retryView);
                     this.binding = new FragmentOrderStatusBinding((RelativeLayout) root, expandableListView, themedSwipeRefreshLayout, viewEmptyBinding, itemLoadingBinding, viewRetryBinding);
                     return this.binding.getRoot();
                  }
               }
            }
         }
      }
      // This is reached only when a lookup returned null. For example, a layout without the retry
      // view fails with a message naming v_order_status_retry.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
   }

   public final void onDestroyView() {
      super.onDestroyView();
      // The binding is dropped with the view. Calls that reach this fragment after this point
      // would dereference null.
      this.binding = null;
   }

   public final boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == R.id.action_select_all) {
         OrderStatusAdapter adapter = this.adapter;
         if (adapter != null) {
            // Select all statuses unless all are already selected, then clear
            if (adapter.selectedCollection.size() < adapter.statuses.size()) {
                adapter.selectedCollection.clear();
                adapter.selectedCollection.addAll(adapter.statuses);
            } else {
                adapter.selectedCollection.clear();
            }
            // The listener is notified before the redraw. The method returns false even when the
            // item was handled.
            adapter.onSelectionChangedListener.onSelectionChanged();
            adapter.notifyDataSetChanged();
         }
      }
      return false;
   }

   public final void onSaveInstanceState(Bundle outState) {
      // The adapter must exist here. The selected items are stored as a parcelable list under
      // "state.selectedItems".
      ArrayList selected = this.adapter.selectedCollection;
      outState.putParcelableArrayList("state.selectedItems", selected);
      super.onSaveInstanceState(outState);
   }

   public final void onViewCreated(View view, Bundle savedInstanceState) {
      requireActivity().setTitle(R.string.order_status);
      this.binding.extraList.setAdapter(this.adapter);
      DisplayMetrics metrics = new DisplayMetrics();
      // The indicator bounds and the single-group expand listener are set only when an activity is
      // attached.
      if (this.getActivity() != null) {
         getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
         // Each dp offset is converted to pixels and rounded by adding 0.5. At density 2.0 and a
         // width of 1080, the bounds are 980 and 1060.
         int displayWidth = metrics.widthPixels;
         // Place the group indicator between 50dp and 10dp from the right edge
         this.binding.extraList.setIndicatorBounds(
                 displayWidth - (int) (50.0F * requireContext().getResources().getDisplayMetrics().density + 0.5F),
                 displayWidth - (int) (10.0F * requireContext().getResources().getDisplayMetrics().density + 0.5F));
         this.binding.extraList.setOnGroupExpandListener(new SingleGroupExpandListener(this));
      }
      // The select-all menu is offered only when several statuses may be picked.
      setHasOptionsMenu(!this.presenter.args.isSingleMode);
      this.binding.vOrderStatusRetry.btnRetry.setOnClickListener(new AutoPaymentErrorViewClickListener(12, this));
      OrderStatusAdapter adapter = this.adapter;
      OrderStatusPresenter presenter = this.presenter;
      adapter.SINGLE_MODE = presenter.args.isSingleMode;
      // The presenter's list is assigned rather than copied, so the adapter and presenter then
      // share one selection list.
      ArrayList selected = presenter.selectedItems;
      if (selected != null) {
         adapter.selectedCollection = selected;
         adapter.notifyDataSetChanged();
      }
      // The same listener class serves both selection changes and swipe-to-refresh.
      this.adapter.onSelectionChangedListener = new OrderStatusPickerListener(this);
      this.binding.swipeToRefresh.setOnRefreshListener(new OrderStatusPickerListener(this));
      // In order mode, the empty state explains that no status transitions exist. Otherwise it
      // shows the generic empty text.
      this.binding.vOrderStatusEmpty.tvEmptyHeader.setText(this.presenter.args.isOrderMode ? R.string.not_status_transitions : R.string.empty_description);
      this.binding.vOrderStatusEmpty.btnEmpty.setVisibility(View.GONE);
   }

   public final void setCollections(List group, List statuses) {
      OrderStatusAdapter orderStatusAdapter = this.adapter;
      orderStatusAdapter.getClass();
      // Each call replaces both lists with new ones. A null argument leaves the list empty rather
      // than null.
      ArrayList groups = orderStatusAdapter.collection = new ArrayList();
      if (group != null) {
         groups.addAll(group);
      }
      ArrayList statusList = orderStatusAdapter.statuses = new ArrayList();
      if (statuses != null) {
         statusList.addAll(statuses);
      }
      orderStatusAdapter.notifyDataSetChanged();
   }

   public final void showEmpty(boolean visible) {
      this.binding.vOrderStatusEmpty.rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   public final void showLoading(boolean loading) {
      // The swipe spinner is stopped only when loading ends. A pull already shows its own spinner.
      if (!loading) {
         this.binding.swipeToRefresh.setRefreshing(false);
      }
      ItemLoadingBinding itemLoadingBinding = this.binding.vOrderStatusProgress;
      itemLoadingBinding.getRoot_2().setVisibility(loading ? View.VISIBLE : View.GONE);
   }

   public final void showRetry(CharSequence errorMessage) {
      // The retry panel is shown with the given message. hideRetry only hides it again.
      this.binding.vOrderStatusRetry.rootView.setVisibility(View.VISIBLE);
      this.binding.vOrderStatusRetry.tvRetryDescription.setText(errorMessage);
   }
}
