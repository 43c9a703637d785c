/*
 * Binds fragment_loyalty_account.xml: one status text and seven included info blocks, each wrapped
 * in its own ViewInfoBinding. The inflate overloads all end in bind, which looks up each view in a
 * fixed order and stops at the first absent one. For the seven included blocks, the found view is
 * passed to ViewInfoBinding.bind, so the fields hold nested bindings rather than raw views. An
 * instance is immutable once built and refers to a single inflated tree.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/** View binding of fragment_loyalty_account.xml (a customer's loyalty account). */
public final class FragmentLoyaltyAccountBinding implements ViewBinding {
    /**
     * Top-level view of the layout; bind casts the root it receives to LinearLayout, so another
     * root type throws ClassCastException.
     */
    public final LinearLayout rootView;
    public final TextView tvLoyaltyAccountStatus;
    /**
     * Nested binding over an included block, reached through its own fields rather than through a
     * view lookup on this class.
     */
    public final ViewInfoBinding vLoyaltyAccountAmount;
    public final ViewInfoBinding vLoyaltyAccountCardNumber;
    public final ViewInfoBinding vLoyaltyAccountCreatedAt;
    public final ViewInfoBinding vLoyaltyAccountLevel;
    public final ViewInfoBinding vLoyaltyAccountOrdersSum;
    public final ViewInfoBinding vLoyaltyAccountPhoneNumber;
    public final ViewInfoBinding vLoyaltyAccountProgram;

    /**
     * Takes already-resolved views and bindings; bind is the usual path, since it checks that each
     * one exists first.
     */
    public FragmentLoyaltyAccountBinding(LinearLayout rootView, TextView tvLoyaltyAccountStatus, ViewInfoBinding vLoyaltyAccountAmount, ViewInfoBinding vLoyaltyAccountCardNumber, ViewInfoBinding vLoyaltyAccountCreatedAt, ViewInfoBinding vLoyaltyAccountLevel, ViewInfoBinding vLoyaltyAccountOrdersSum, ViewInfoBinding vLoyaltyAccountPhoneNumber, ViewInfoBinding vLoyaltyAccountProgram) {
        this.rootView = rootView;
        this.tvLoyaltyAccountStatus = tvLoyaltyAccountStatus;
        this.vLoyaltyAccountAmount = vLoyaltyAccountAmount;
        this.vLoyaltyAccountCardNumber = vLoyaltyAccountCardNumber;
        this.vLoyaltyAccountCreatedAt = vLoyaltyAccountCreatedAt;
        this.vLoyaltyAccountLevel = vLoyaltyAccountLevel;
        this.vLoyaltyAccountOrdersSum = vLoyaltyAccountOrdersSum;
        this.vLoyaltyAccountPhoneNumber = vLoyaltyAccountPhoneNumber;
        this.vLoyaltyAccountProgram = vLoyaltyAccountProgram;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and without a parent, so the root carries no container layout params until
     * something adds it.
     */
    public static FragmentLoyaltyAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLoyaltyAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view the layout root instead of parent; bind
        // needs that root to find the children.
        View root = inflater.inflate(R.layout.fragment_loyalty_account, parent, false);
        // When true, parent must not be null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentLoyaltyAccountBinding bind(View rootView) {
        // Tracks the id being looked up, so the code after the block knows which view was missing.
        int id;
        missingId: {
            id = R.id.tvLoyaltyAccountStatus;
            // The cast is explicit; a view of another type under this id throws ClassCastException
            // rather than breaking out.
            TextView tvLoyaltyAccountStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLoyaltyAccountStatus == null) {
                break missingId;
            }

            id = R.id.vLoyaltyAccountAmount;
            // Each included block is first found as a plain View, and only a non-null one is
            // handed to the nested bind.
            View vLoyaltyAccountAmountView = ViewBindings.findChildViewById(rootView, id);
            if (vLoyaltyAccountAmountView == null) {
                break missingId;
            }
            // Any failure inside the nested bind propagates from here, ahead of the remaining
            // lookups.
            ViewInfoBinding vLoyaltyAccountAmount = ViewInfoBinding.bind(vLoyaltyAccountAmountView);

            id = R.id.vLoyaltyAccountCardNumber;
            View vLoyaltyAccountCardNumberView = ViewBindings.findChildViewById(rootView, id);
            if (vLoyaltyAccountCardNumberView == null) {
                break missingId;
            }
            ViewInfoBinding vLoyaltyAccountCardNumber = ViewInfoBinding.bind(vLoyaltyAccountCardNumberView);

            id = R.id.vLoyaltyAccountCreatedAt;
            View vLoyaltyAccountCreatedAtView = ViewBindings.findChildViewById(rootView, id);
            if (vLoyaltyAccountCreatedAtView == null) {
                break missingId;
            }
            ViewInfoBinding vLoyaltyAccountCreatedAt = ViewInfoBinding.bind(vLoyaltyAccountCreatedAtView);

            id = R.id.vLoyaltyAccountLevel;
            View vLoyaltyAccountLevelView = ViewBindings.findChildViewById(rootView, id);
            if (vLoyaltyAccountLevelView == null) {
                break missingId;
            }
            ViewInfoBinding vLoyaltyAccountLevel = ViewInfoBinding.bind(vLoyaltyAccountLevelView);

            id = R.id.vLoyaltyAccountOrdersSum;
            View vLoyaltyAccountOrdersSumView = ViewBindings.findChildViewById(rootView, id);
            if (vLoyaltyAccountOrdersSumView == null) {
                break missingId;
            }
            ViewInfoBinding vLoyaltyAccountOrdersSum = ViewInfoBinding.bind(vLoyaltyAccountOrdersSumView);

            id = R.id.vLoyaltyAccountPhoneNumber;
            View vLoyaltyAccountPhoneNumberView = ViewBindings.findChildViewById(rootView, id);
            if (vLoyaltyAccountPhoneNumberView == null) {
                break missingId;
            }
            ViewInfoBinding vLoyaltyAccountPhoneNumber = ViewInfoBinding.bind(vLoyaltyAccountPhoneNumberView);

            id = R.id.vLoyaltyAccountProgram;
            View vLoyaltyAccountProgramView = ViewBindings.findChildViewById(rootView, id);
            if (vLoyaltyAccountProgramView == null) {
                break missingId;
            }
            ViewInfoBinding vLoyaltyAccountProgram = ViewInfoBinding.bind(vLoyaltyAccountProgramView);

            // Reached only after all eight lookups succeeded, in the order written above.
            return new FragmentLoyaltyAccountBinding((LinearLayout) rootView, tvLoyaltyAccountStatus, vLoyaltyAccountAmount, vLoyaltyAccountCardNumber, vLoyaltyAccountCreatedAt, vLoyaltyAccountLevel, vLoyaltyAccountOrdersSum, vLoyaltyAccountPhoneNumber, vLoyaltyAccountProgram);
        }
        // For example, if the status text and the amount block exist but the card-number block
        // does not, id is R.id.vLoyaltyAccountCardNumber and its full resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
