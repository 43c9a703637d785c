/*
 * Binds a dialog layout showing six discount kinds, each with a title and a value text view, plus
 * a close button and a view with the ID bonusCharge, under a LinearLayout root. bind looks up all
 * fourteen children in a fixed order and constructs the binding only after every one is found. The
 * first missing ID ends the search with a NullPointerException naming that resource, so any later
 * missing views go unreported. The binding fills no text itself; it only hands the fourteen
 * references to whatever code shows the dialog.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class FragmentDiscountDetailsDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Typed as plain View, so any view class satisfies it. bind applies no cast for this one.
     */
    public final View bonusCharge;
    public final Button bttnClose;
    /**
     * The twelve text views come in title and value pairs, one pair each for bonus, loyalty event,
     * loyalty level, one time, personal and round discounts.
     */
    public final TextView tvBonusDiscountTitle;
    public final TextView tvBonusDiscountValue;
    public final TextView tvLoyaltyEventDiscountTitle;
    public final TextView tvLoyaltyEventDiscountValue;
    public final TextView tvLoyaltyLevelDiscountTitle;
    public final TextView tvLoyaltyLevelDiscountValue;
    public final TextView tvOneTimeDiscountTitle;
    public final TextView tvOneTimeDiscountValue;
    public final TextView tvPersonalDiscountTitle;
    public final TextView tvPersonalDiscountValue;
    public final TextView tvRoundDiscountTitle;
    public final TextView tvRoundDiscountValue;

    /**
     * Takes the root and then the fourteen views in field order. Twelve arguments share the type
     * TextView, so a swapped pair still compiles but shows text in the wrong place.
     */
    public FragmentDiscountDetailsDialogBinding(LinearLayout rootView, View bonusCharge, Button bttnClose, TextView tvBonusDiscountTitle, TextView tvBonusDiscountValue, TextView tvLoyaltyEventDiscountTitle, TextView tvLoyaltyEventDiscountValue, TextView tvLoyaltyLevelDiscountTitle, TextView tvLoyaltyLevelDiscountValue, TextView tvOneTimeDiscountTitle, TextView tvOneTimeDiscountValue, TextView tvPersonalDiscountTitle, TextView tvPersonalDiscountValue, TextView tvRoundDiscountTitle, TextView tvRoundDiscountValue) {
        this.rootView = rootView;
        this.bonusCharge = bonusCharge;
        this.bttnClose = bttnClose;
        this.tvBonusDiscountTitle = tvBonusDiscountTitle;
        this.tvBonusDiscountValue = tvBonusDiscountValue;
        this.tvLoyaltyEventDiscountTitle = tvLoyaltyEventDiscountTitle;
        this.tvLoyaltyEventDiscountValue = tvLoyaltyEventDiscountValue;
        this.tvLoyaltyLevelDiscountTitle = tvLoyaltyLevelDiscountTitle;
        this.tvLoyaltyLevelDiscountValue = tvLoyaltyLevelDiscountValue;
        this.tvOneTimeDiscountTitle = tvOneTimeDiscountTitle;
        this.tvOneTimeDiscountValue = tvOneTimeDiscountValue;
        this.tvPersonalDiscountTitle = tvPersonalDiscountTitle;
        this.tvPersonalDiscountValue = tvPersonalDiscountValue;
        this.tvRoundDiscountTitle = tvRoundDiscountTitle;
        this.tvRoundDiscountValue = tvRoundDiscountValue;
    }

    /**
     * Returns LinearLayout, a covariant override of ViewBinding.getRoot.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params.
     */
    public static FragmentDiscountDetailsDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDiscountDetailsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only, with attachToRoot false, so the layout's
        // own root is what bind receives.
        View root = inflater.inflate(R.layout.fragment_discount_details_dialog, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentDiscountDetailsDialogBinding bind(View rootView) {
        int id;
        missingId: {
            // Looked up first and without a cast, so a view of any class with this ID is accepted.
            id = R.id.bonusCharge;
            View bonusCharge = ViewBindings.findChildViewById(rootView, id);
            if (bonusCharge == null) {
                break missingId;
            }

            // A view with this ID that is not a Button fails this cast with ClassCastException.
            id = R.id.bttnClose;
            Button bttnClose = (Button) ViewBindings.findChildViewById(rootView, id);
            if (bttnClose == null) {
                break missingId;
            }

            // From here, the twelve text views are fetched as title then value for each discount
            // kind, with the kinds in alphabetical order.
            id = R.id.tvBonusDiscountTitle;
            TextView tvBonusDiscountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBonusDiscountTitle == null) {
                break missingId;
            }

            id = R.id.tvBonusDiscountValue;
            TextView tvBonusDiscountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBonusDiscountValue == null) {
                break missingId;
            }

            id = R.id.tvLoyaltyEventDiscountTitle;
            TextView tvLoyaltyEventDiscountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLoyaltyEventDiscountTitle == null) {
                break missingId;
            }

            id = R.id.tvLoyaltyEventDiscountValue;
            TextView tvLoyaltyEventDiscountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLoyaltyEventDiscountValue == null) {
                break missingId;
            }

            id = R.id.tvLoyaltyLevelDiscountTitle;
            TextView tvLoyaltyLevelDiscountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLoyaltyLevelDiscountTitle == null) {
                break missingId;
            }

            id = R.id.tvLoyaltyLevelDiscountValue;
            TextView tvLoyaltyLevelDiscountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLoyaltyLevelDiscountValue == null) {
                break missingId;
            }

            id = R.id.tvOneTimeDiscountTitle;
            TextView tvOneTimeDiscountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOneTimeDiscountTitle == null) {
                break missingId;
            }

            id = R.id.tvOneTimeDiscountValue;
            TextView tvOneTimeDiscountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOneTimeDiscountValue == null) {
                break missingId;
            }

            id = R.id.tvPersonalDiscountTitle;
            TextView tvPersonalDiscountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalDiscountTitle == null) {
                break missingId;
            }

            id = R.id.tvPersonalDiscountValue;
            TextView tvPersonalDiscountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalDiscountValue == null) {
                break missingId;
            }

            id = R.id.tvRoundDiscountTitle;
            TextView tvRoundDiscountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRoundDiscountTitle == null) {
                break missingId;
            }

            id = R.id.tvRoundDiscountValue;
            TextView tvRoundDiscountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRoundDiscountValue == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeeded. The root must be a LinearLayout,
            // or this cast throws.
            return new FragmentDiscountDetailsDialogBinding((LinearLayout) rootView, bonusCharge, bttnClose, tvBonusDiscountTitle, tvBonusDiscountValue, tvLoyaltyEventDiscountTitle, tvLoyaltyEventDiscountValue, tvLoyaltyLevelDiscountTitle, tvLoyaltyLevelDiscountValue, tvOneTimeDiscountTitle, tvOneTimeDiscountValue, tvPersonalDiscountTitle, tvPersonalDiscountValue, tvRoundDiscountTitle, tvRoundDiscountValue);
        }
        // For example, if tvOneTimeDiscountValue is absent, the nine lookups before it succeed,
        // the tenth breaks with id set to R.id.tvOneTimeDiscountValue, and the four after it never
        // run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
