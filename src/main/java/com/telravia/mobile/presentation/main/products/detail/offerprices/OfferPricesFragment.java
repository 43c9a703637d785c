/*
 * Hosts the offer price list and turns OfferPricesView commands (loading, retry, prices) into
 * changes on a RecyclerView, a loading view and a retry view. On either onAttach overload it
 * builds a component context wrapper once and injects once; injecting also creates the adapter,
 * which outlives any single view. The binding exists only between onCreateView and onDestroyView,
 * so view commands must arrive in that window. On save, the presenter's helper is stored under
 * "state.helper" for the presenter to restore.
 */
package com.telravia.mobile.presentation.main.products.detail.offerprices;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.telravia.mobile.presentation.main.products.ProductScreensLambda;
import com.telravia.mobile.UiUtils;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$20;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemLoadingBinding;
import com.telravia.mobile.databinding.MergeTelraviaSwitchBinding;
import com.telravia.mobile.databinding.ViewRetryBinding;
import com.telravia.mobile.model.offer.OfferPrice;
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc;
import com.telravia.mobile.presentation.analytics.ui.MvpAnalyticsFragment;
import com.telravia.mobile.presentation.app.fragment.FragmentKt;
import com.telravia.mobile.presentation.main.view.AutoPaymentErrorViewClickListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.List;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public class OfferPricesFragment extends MvpAnalyticsFragment implements OfferPricesView {
    public OfferPriceAdapter adapter;
    /**
     * The binding's fields are reused under other names. As built in onCreateView, tvDescription
     * holds the RecyclerView, tvTitle the loading binding and vSwitch the retry binding, and the
     * casts below depend on that mapping.
     */
    public MergeTelraviaSwitchBinding binding;
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public OfferPricesPresenter presenter;
    public DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$20 presenterFactory;
    public Bundle savedInstanceState;

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and null is returned while the fix flag is
        // false. Otherwise the wrapper is returned, built on first use.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeOfferPricesComponentContext();
        return this.componentContext;
    }

    @Override
    public final AnalyticsSceneDesc getSceneDesc() {
        return new AnalyticsSceneDesc("product-offer-price-list");
    }

    /**
     * Only the retry view's visibility changes; its text is left as it was.
     */
    @Override
    public final void hideRetry() {
        ((ViewRetryBinding) this.binding.vSwitch).rootView.setVisibility(View.GONE);
    }

    public final void initializeOfferPricesComponentContext() {
        // The wrapper is built once and kept. This is why onAttach(Activity) checks that a later
        // attach comes from the same activity.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call this method, and the flag keeps injection and adapter
        // creation to the first call.
        if (!this.injected) {
            this.injected = true;
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl component = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) ((OfferPricesFragment_GeneratedInjector) generatedComponent());
            this.analyticsFragmentHelper = component.analyticsFragmentHelper();
            this.presenterFactory = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$20) component.factoryProvider20.get();
            OfferPriceAdapter offerPriceAdapter = new OfferPriceAdapter();
            // The adapter starts with no list, no selection and no radios until setOfferPrices
            // fills it.
            offerPriceAdapter.selectedOfferPrice = null;
            offerPriceAdapter.isSelectableMode = false;
            this.adapter = offerPriceAdapter;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeOfferPricesComponentContext();
        inject();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The bundle is held only while super.onCreate runs and is cleared right after it.
        this.savedInstanceState = bundle;
        super.onCreate(bundle);
        this.savedInstanceState = null;
        FragmentKt.setHorizontalNavigationTransitions(this);
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_offer_prices, viewGroup, false);
        // i always holds the id currently being looked up, so the exception names the first child
        // that was missing.
        int i = R.id.rvPrices;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvPrices);
        if (recyclerView != null) {
            i = R.id.v_offer_prices_progress;
            View progressView = ViewBindings.findChildViewById(view, R.id.v_offer_prices_progress);
            if (progressView != null) {
                ItemLoadingBinding progressBinding = ItemLoadingBinding.bind(progressView);
                i = R.id.v_offer_prices_retry;
                View retryView = ViewBindings.findChildViewById(view, R.id.v_offer_prices_retry);
                if (retryView != null) {
                    ViewRetryBinding retryBinding = ViewRetryBinding.bind(retryView);
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    // The argument order sets the field mapping used everywhere else in this
                    // class: the RecyclerView, then the loading view, then the retry view.
                    this.binding = new MergeTelraviaSwitchBinding(relativeLayout, recyclerView, progressBinding, retryBinding, 3);
                    return relativeLayout;
                }
            }
        }
        // Reached when any of the three required children is absent; the message names that
        // child's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The adapter is detached before the view goes away because the adapter lives on with the
     * fragment while the RecyclerView does not.
     */
    @Override
    public final void onDestroyView() {
        ((RecyclerView) this.binding.tvDescription).setAdapter(null);
        super.onDestroyView();
        // From here until the next onCreateView, any view command that touches the binding would
        // hit null.
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get the component wrapper as their context instead of
        // the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Saving the current helper lets a recreated presenter restore it from "state.helper"
        // instead of the launch args.
        bundle.putParcelable("state.helper", this.presenter.offerPriceHelper);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The retry view starts hidden here, before any command arrives.
        requireActivity().setTitle(R.string.prices);
        ((ViewRetryBinding) this.binding.vSwitch).rootView.setVisibility(View.GONE);
        ((ViewRetryBinding) this.binding.vSwitch).btnRetry.setOnClickListener(new AutoPaymentErrorViewClickListener(21, this));
        // The listener is set on every view creation, while the adapter itself is created only
        // once in inject.
        this.adapter.onPriceChangeListener = new ProductScreensLambda(29, this);
        ((RecyclerView) this.binding.tvDescription).addItemDecoration(UiUtils.createDividerItemDecoration(requireContext()));
        ((RecyclerView) this.binding.tvDescription).setAdapter(this.adapter);
    }

    @Override
    public final void setOfferPrices(List list, OfferPrice offerPrice, boolean selectableMode) {
        OfferPriceAdapter offerPriceAdapter = this.adapter;
        offerPriceAdapter.offerPriceList = list;
        offerPriceAdapter.notifyDataSetChanged();
        offerPriceAdapter.isSelectableMode = selectableMode;
        offerPriceAdapter.notifyDataSetChanged();
        offerPriceAdapter.selectedOfferPrice = offerPrice;
        offerPriceAdapter.notifyDataSetChanged();
    }

    /**
     * true shows the loading view and false removes it from the layout.
     */
    @Override
    public final void showLoading(boolean isLoading) {
        ((ItemLoadingBinding) this.binding.tvTitle).getRoot().setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showRetry(CharSequence charSequence) {
        ((ViewRetryBinding) this.binding.vSwitch).rootView.setVisibility(View.VISIBLE);
        ((ViewRetryBinding) this.binding.vSwitch).tvRetryDescription.setText(charSequence);
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean isSameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A non-null wrapper means an earlier attach happened. If that attach belonged to a
        // different activity, the check fails with the message below.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            isSameActivity = false;
        }
        Preconditions.checkState(isSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeOfferPricesComponentContext();
        inject();
    }
}
