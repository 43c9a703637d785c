/*
 * Wraps the order delivery-time layout in typed references to its views. inflate builds the view
 * tree from R.layout.fragment_order_delivery_time, optionally adds it to a parent, and passes the
 * root to bind. bind resolves a reset button, a dropdown text view and five TelraviaInputLayout
 * fields by ID, then stores them with the LinearLayout root in final fields. The lookups stop at
 * the first absent ID, so a binding object exists only when every view was found. Callers then
 * read the public fields directly instead of calling findViewById.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

public final class FragmentOrderDeliveryTimeBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind, cast to LinearLayout; getRoot returns it,
     * so it is the view a fragment hands back as its content.
     */
    public final LinearLayout rootView;
    public final Button btnOrderDeliveryTimeReset;
    public final MaterialAutoCompleteTextView etOrderDeliveryTimeType;
    public final TelraviaInputLayout gOrderDeliveryTimeCustomRange;
    public final TelraviaInputLayout silOrderDeliveryTimeCustomRangeFrom;
    public final TelraviaInputLayout silOrderDeliveryTimeCustomRangeTo;
    public final TelraviaInputLayout silOrderDeliveryTimeCustomValue;
    public final TelraviaInputLayout silOrderDeliveryTimeExactTime;

    /**
     * Stores the references as given, without checks. bind calls it only after every lookup
     * returned non-null, so instances from bind never hold null fields, but direct callers get no
     * such guarantee.
     */
    public FragmentOrderDeliveryTimeBinding(LinearLayout rootView, Button btnOrderDeliveryTimeReset, MaterialAutoCompleteTextView etOrderDeliveryTimeType, TelraviaInputLayout gOrderDeliveryTimeCustomRange, TelraviaInputLayout silOrderDeliveryTimeCustomRangeFrom, TelraviaInputLayout silOrderDeliveryTimeCustomRangeTo, TelraviaInputLayout silOrderDeliveryTimeCustomValue, TelraviaInputLayout silOrderDeliveryTimeExactTime) {
        this.rootView = rootView;
        this.btnOrderDeliveryTimeReset = btnOrderDeliveryTimeReset;
        this.etOrderDeliveryTimeType = etOrderDeliveryTimeType;
        this.gOrderDeliveryTimeCustomRange = gOrderDeliveryTimeCustomRange;
        this.silOrderDeliveryTimeCustomRangeFrom = silOrderDeliveryTimeCustomRangeFrom;
        this.silOrderDeliveryTimeCustomRangeTo = silOrderDeliveryTimeCustomRangeTo;
        this.silOrderDeliveryTimeCustomValue = silOrderDeliveryTimeCustomValue;
        this.silOrderDeliveryTimeExactTime = silOrderDeliveryTimeExactTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is inflated detached and gets no layout params from a container;
     * the caller must add it somewhere itself.
     */
    public static FragmentOrderDeliveryTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOrderDeliveryTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent to the inflater while forbidding attachment lets the root pick up layout
        // params suited to parent, and leaves attaching to the step below. When attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_order_delivery_time, parent, false);
        if (attachToParent) {
            // Attachment happens before bind, so the root already sits in parent when its children
            // are looked up; if bind throws, the root stays added.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentOrderDeliveryTimeBinding bind(View rootView) {
        // Holds the ID last attempted. After a break it names the view that was not found, which
        // is why it is declared outside the labeled block.
        int id;
        // Each break leaves this block, skipping the constructor call and falling through to the
        // throw below; reaching the return means every lookup succeeded.
        missingId: {
            id = R.id.btnOrderDeliveryTimeReset;
            Button btnOrderDeliveryTimeReset = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnOrderDeliveryTimeReset == null) {
                break missingId;
            }

            id = R.id.etOrderDeliveryTimeType;
            // There is no explicit cast here because findChildViewById is generic. The compiler
            // inserts the MaterialAutoCompleteTextView check at the assignment, so a view of
            // another class fails with ClassCastException.
            MaterialAutoCompleteTextView etOrderDeliveryTimeType = ViewBindings.findChildViewById(rootView, id);
            if (etOrderDeliveryTimeType == null) {
                break missingId;
            }

            id = R.id.gOrderDeliveryTimeCustomRange;
            TelraviaInputLayout gOrderDeliveryTimeCustomRange = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (gOrderDeliveryTimeCustomRange == null) {
                break missingId;
            }

            id = R.id.silOrderDeliveryTimeCustomRangeFrom;
            TelraviaInputLayout silOrderDeliveryTimeCustomRangeFrom = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silOrderDeliveryTimeCustomRangeFrom == null) {
                break missingId;
            }

            id = R.id.silOrderDeliveryTimeCustomRangeTo;
            TelraviaInputLayout silOrderDeliveryTimeCustomRangeTo = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silOrderDeliveryTimeCustomRangeTo == null) {
                break missingId;
            }

            id = R.id.silOrderDeliveryTimeCustomValue;
            TelraviaInputLayout silOrderDeliveryTimeCustomValue = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silOrderDeliveryTimeCustomValue == null) {
                break missingId;
            }

            id = R.id.silOrderDeliveryTimeExactTime;
            TelraviaInputLayout silOrderDeliveryTimeExactTime = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silOrderDeliveryTimeExactTime == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, otherwise this cast throws
            // ClassCastException even though every child was found.
            return new FragmentOrderDeliveryTimeBinding((LinearLayout) rootView, btnOrderDeliveryTimeReset, etOrderDeliveryTimeType, gOrderDeliveryTimeCustomRange, silOrderDeliveryTimeCustomRangeFrom, silOrderDeliveryTimeCustomRangeTo, silOrderDeliveryTimeCustomValue, silOrderDeliveryTimeExactTime);
        }
        // getResourceName turns the numeric ID into its package:type/entry name. For example, when
        // only the last lookup fails the message ends in id/silOrderDeliveryTimeExactTime, which
        // identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
