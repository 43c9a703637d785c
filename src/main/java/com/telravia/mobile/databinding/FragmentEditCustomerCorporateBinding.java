/*
 * Holds typed references to the corporate customer editor's views under a RelativeLayout root,
 * together with nested bindings for the marks, progress and retry blocks. Unlike the neighbouring
 * bindings it has no inflate or bind factory, so the only way to obtain one is the public
 * constructor, called with views the caller has already found. getRoot hands back the stored root,
 * and nothing else is computed or checked.
 */
package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

/**
 * Binding of fragment_edit_customer_corporate, the corporate customer editor (its views are looked
 * up by EditCustomerCorporateFragment.onCreateView). The marks row is bound as view_marks
 * (ViewCountBinding.bindMarks: vip in tvCount, bad in btnCountDecrease).
 */
public final class FragmentEditCustomerCorporateBinding implements ViewBinding {
    /**
     * Returned by getRoot only as a View; callers that need the RelativeLayout type must use this
     * field or cast.
     */
    public final RelativeLayout rootView;
    public final FloatingActionButton fbSave;
    public final LinearLayout llAdditionalHolder;
    public final LinearLayout llAdditionalWrapper;
    /**
     * Typed as ConstraintLayout even though its name begins with ll like the LinearLayout fields
     * around it.
     */
    public final ConstraintLayout llFinanceWrapper;
    public final LinearLayout llMainDataHolder;
    /**
     * The nine sil fields are TelraviaInputLayout inputs; none of them is checked for null when
     * the object is built.
     */
    public final TelraviaInputLayout silEditCustomerCorporateCreated;
    public final TelraviaInputLayout silEditCustomerCorporateManager;
    public final TelraviaInputLayout silEditCustomerCorporateNickname;
    public final TelraviaInputLayout silEditCustomerCorporateOrderAverage;
    public final TelraviaInputLayout silEditCustomerCorporateOrderLtv;
    public final TelraviaInputLayout silEditCustomerCorporateOrderSumm;
    public final TelraviaInputLayout silEditCustomerCorporatePersonalDiscount;
    public final TelraviaInputLayout silEditCustomerCorporatePersonalDiscountCardNumber;
    public final TelraviaInputLayout silEditCustomerCorporateSite;
    public final ScrollView userInfo;
    /**
     * Nested binding rather than a view, so the marks block's own children are reached through it.
     */
    public final ViewCountBinding vEditCustomerCorporateMarks;
    public final ItemLoadingBinding vEditCustomerCorporateProgress;
    public final ViewRetryBinding vEditCustomerCorporateRetry;

    /**
     * Copies each argument into its final field with no null or consistency check; views taken
     * from different trees would give a binding whose fields disagree with getRoot.
     */
    public FragmentEditCustomerCorporateBinding(RelativeLayout rootView, FloatingActionButton fbSave,
            LinearLayout llAdditionalHolder, LinearLayout llAdditionalWrapper, ConstraintLayout llFinanceWrapper,
            LinearLayout llMainDataHolder, TelraviaInputLayout silEditCustomerCorporateCreated,
            TelraviaInputLayout silEditCustomerCorporateManager, TelraviaInputLayout silEditCustomerCorporateNickname,
            TelraviaInputLayout silEditCustomerCorporateOrderAverage, TelraviaInputLayout silEditCustomerCorporateOrderLtv,
            TelraviaInputLayout silEditCustomerCorporateOrderSumm, TelraviaInputLayout silEditCustomerCorporatePersonalDiscount,
            TelraviaInputLayout silEditCustomerCorporatePersonalDiscountCardNumber, TelraviaInputLayout silEditCustomerCorporateSite,
            ScrollView userInfo, ViewCountBinding vEditCustomerCorporateMarks, ItemLoadingBinding vEditCustomerCorporateProgress,
            ViewRetryBinding vEditCustomerCorporateRetry) {
        this.rootView = rootView;
        this.fbSave = fbSave;
        this.llAdditionalHolder = llAdditionalHolder;
        this.llAdditionalWrapper = llAdditionalWrapper;
        this.llFinanceWrapper = llFinanceWrapper;
        this.llMainDataHolder = llMainDataHolder;
        this.silEditCustomerCorporateCreated = silEditCustomerCorporateCreated;
        this.silEditCustomerCorporateManager = silEditCustomerCorporateManager;
        this.silEditCustomerCorporateNickname = silEditCustomerCorporateNickname;
        this.silEditCustomerCorporateOrderAverage = silEditCustomerCorporateOrderAverage;
        this.silEditCustomerCorporateOrderLtv = silEditCustomerCorporateOrderLtv;
        this.silEditCustomerCorporateOrderSumm = silEditCustomerCorporateOrderSumm;
        this.silEditCustomerCorporatePersonalDiscount = silEditCustomerCorporatePersonalDiscount;
        this.silEditCustomerCorporatePersonalDiscountCardNumber = silEditCustomerCorporatePersonalDiscountCardNumber;
        this.silEditCustomerCorporateSite = silEditCustomerCorporateSite;
        this.userInfo = userInfo;
        this.vEditCustomerCorporateMarks = vEditCustomerCorporateMarks;
        this.vEditCustomerCorporateProgress = vEditCustomerCorporateProgress;
        this.vEditCustomerCorporateRetry = vEditCustomerCorporateRetry;
    }

    /**
     * Declared to return View, so unlike the rootView field it does not expose the RelativeLayout
     * type.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }
}
