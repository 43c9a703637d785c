/*
 * Binds YearResultsSlide items into inflated item_year_results views for a list adapter.
 * createBinding inflates the layout and collects its views. bind fills in the background and
 * message and, when the slide has an action, the button label, click handler and two LiveData
 * observers from YearResultsVM. recycle clears the image and detaches those observers. The
 * observers sit in two maps keyed by binding so that recycle can find the ones bind added.
 */
package com.telravia.mobile.presentation.main.promo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBindings;
import kotlin.NoWhenBranchMatchedException;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.features.banners.presentation.yearresults.databinding.ItemYearResultsBinding;
import com.telravia.mobile.presentation.app.fragment.AlertDialogDelegateObserver;
import com.telravia.mobile.presentation.app.view.button.AsyncButton;
import com.telravia.mobile.presentation.view.PromoBackgroundView;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class YearResultsSlideViewBinder extends ViewBindingViewBinder {
    /**
     * Read only for its measured height, which SlideInsetsObserver uses as bottom padding when the
     * keyboard is closed.
     */
    public final TabLayout tabLayout;
    public final LifecycleOwner viewLifecycleOwner;
    /**
     * Maps each binding to the isActionInProgress observer added in bind; recycle looks it up to
     * remove it.
     */
    public final LinkedHashMap observers = new LinkedHashMap();
    /**
     * Maps each binding to its inset observer so recycle can detach it.
     */
    private final LinkedHashMap insetObservers = new LinkedHashMap();
    /**
     * Source of isActionInProgress and imeWindowInsets, both observed separately for each bound
     * item.
     */
    public final YearResultsVM model;
    public final Function2 onActionClick;

    public YearResultsSlideViewBinder(YearResultsVM model, LifecycleOwner viewLifecycleOwner, TabLayout tabLayout, Function2 onActionClick) {
        Intrinsics.checkNotNullParameter(model, "model");
        this.model = model;
        this.viewLifecycleOwner = viewLifecycleOwner;
        this.tabLayout = tabLayout;
        this.onActionClick = onActionClick;
    }

    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        YearResultsSlide oldItem = (YearResultsSlide) oldObject;
        YearResultsSlide newItem = (YearResultsSlide) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Contents always count as the same, so two items matched by areItemsTheSame never report
        // a content change.
        return true;
    }

    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        YearResultsSlide oldItem = (YearResultsSlide) oldObject;
        YearResultsSlide newItem = (YearResultsSlide) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity is full equality, so any change in type, background, message or action counts
        // as a different item.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public final void bind(ViewBinding viewBinding, Object item) {
        ItemYearResultsBinding itemYearResultsBinding = (ItemYearResultsBinding) viewBinding;
        YearResultsSlide yearResultsSlide = (YearResultsSlide) item;
        Intrinsics.checkNotNullParameter(itemYearResultsBinding, "binding");
        final Context context = itemYearResultsBinding.rootView.getContext();
        itemYearResultsBinding.ivBackground.setBiasY(0.15f);
        itemYearResultsBinding.ivBackground.setImageResource(yearResultsSlide.backgroundResId);
        itemYearResultsBinding.tvMessage.setText(yearResultsSlide.message);
        TextInputLayout textInputLayout = itemYearResultsBinding.tilFeedback;
        Intrinsics.checkNotNullExpressionValue(textInputLayout, "tilFeedback");
        final YearResultsSlide.ActionType actionType = yearResultsSlide.actionType;
        // The feedback field shows only for SubmitFeedback.
        textInputLayout.setVisibility(actionType instanceof YearResultsSlide.ActionType.SubmitFeedback ? View.VISIBLE : View.GONE);
        AsyncButton asyncButton = itemYearResultsBinding.btnAction;
        Intrinsics.checkNotNullExpressionValue(asyncButton, "btnAction");
        // Slides without an action hide the button and get no click listener or observers.
        asyncButton.setVisibility(actionType != null ? View.VISIBLE : View.GONE);
        if (actionType != null) {
            final String string;
            // The label is chosen by action subtype; a subclass not listed here throws
            // NoWhenBranchMatchedException.
            if (actionType instanceof YearResultsSlide.ActionType.GetPresent) {
                string = context.getString(R.string.btn_get_present);
            } else if (actionType instanceof YearResultsSlide.ActionType.GetChatConsolution) {
                string = context.getString(R.string.btn_get_chat_consultation);
            } else if (actionType instanceof YearResultsSlide.ActionType.SubmitFeedback) {
                string = context.getString(R.string.btn_submit_feedback);
            } else if (actionType instanceof YearResultsSlide.ActionType.Close) {
                string = context.getString(R.string.btn_close);
            } else {
                throw new NoWhenBranchMatchedException();
            }
            Intrinsics.checkNotNull(string);
            asyncButton.setText(string);
            asyncButton.setOnClickListener(new YearResultsActionClickListener(this, actionType, itemYearResultsBinding));
            YearResultsVM yearResultsVM = this.model;
            LiveData liveData = yearResultsVM.isActionInProgress;
            AlertDialogDelegateObserver progressObserver = new AlertDialogDelegateObserver(2, itemYearResultsBinding);
            // Stored before observing so recycle can remove this exact instance.
            this.observers.put(itemYearResultsBinding, progressObserver);
            LifecycleOwner lifecycleOwner = this.viewLifecycleOwner;
            // Tied to the view lifecycle owner, so LiveData also drops it when that lifecycle is
            // destroyed.
            liveData.observe(lifecycleOwner, progressObserver);
            // Id 0 selects the insets branch; the same binding is passed twice because both the
            // shadow and the scroll view live in this item.
            Observer insetObserver = new SlideInsetsObserver(this, itemYearResultsBinding, itemYearResultsBinding, 0);
            this.insetObservers.put(itemYearResultsBinding, insetObserver);
            yearResultsVM.imeWindowInsets.observe(lifecycleOwner, insetObserver);
        }
    }

    public final ViewBinding createBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.item_year_results, viewGroup, false);
        // missingId is advanced before each lookup, so a failure names the first view not found;
        // an absent flShadow, for example, produces a message with that id's resource name.
        int missingId = R.id.btnAction;
        AsyncButton asyncButton = (AsyncButton) ViewBindings.findChildViewById(inflate, R.id.btnAction);
        if (asyncButton != null) {
            missingId = R.id.flShadow;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.flShadow);
            if (frameLayout != null) {
                missingId = R.id.ivBackground;
                PromoBackgroundView promoBackgroundView = (PromoBackgroundView) ViewBindings.findChildViewById(inflate, R.id.ivBackground);
                if (promoBackgroundView != null) {
                    missingId = R.id.svContainer;
                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.svContainer);
                    if (scrollView != null) {
                        missingId = R.id.tietFeedback;
                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.tietFeedback);
                        if (textInputEditText != null) {
                            missingId = R.id.tilFeedback;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.tilFeedback);
                            if (textInputLayout != null) {
                                missingId = R.id.tvMessage;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvMessage);
                                if (appCompatTextView != null) {
                                    // Reached only when all seven child views were found; the
                                    // inflated root itself is cast to FrameLayout.
                                    return new ItemYearResultsBinding((FrameLayout) inflate, asyncButton, frameLayout, promoBackgroundView, scrollView, textInputEditText, textInputLayout, appCompatTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void recycle(ViewBinding viewBinding) {
        ItemYearResultsBinding itemYearResultsBinding = (ItemYearResultsBinding) viewBinding;
        Intrinsics.checkNotNullParameter(itemYearResultsBinding, "binding");
        // Clears the background image so it is not held while the view waits for reuse.
        itemYearResultsBinding.ivBackground.setImageDrawable(null);
        // An absent entry, as for a binding never bound with an action, is skipped by the null
        // check.
        Observer observer = (Observer) this.observers.get(itemYearResultsBinding);
        if (observer != null) {
            this.model.isActionInProgress.removeObserver(observer);
        }
        // Inset observers are detached the same way, so a reused view stops reacting to the old
        // item's keyboard changes.
        Observer insetObserver = (Observer) this.insetObservers.get(itemYearResultsBinding);
        if (insetObserver != null) {
            this.model.imeWindowInsets.removeObserver(insetObserver);
        }
    }
}
