/*
 * Binds dialog_orders_summary: a LinearLayout root with four TextViews, a label and a value for
 * the total count and for the total sum. inflate builds the layout unattached, attaches it when
 * asked and passes the root to bind. bind looks up the four views in turn and throws a
 * NullPointerException naming the first absent one; otherwise it returns the binding.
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

public final class DialogOrdersSummaryBinding implements ViewBinding {
    /**
     * The inflated root itself, which getRoot returns with its LinearLayout type.
     */
    public final LinearLayout rootView;
    /**
     * Value views and their label views are separate fields, so setting a count or a sum never
     * touches its label.
     */
    public final TextView tvOrdersSummaryTotalCount;
    public final TextView tvOrdersSummaryTotalCountLabel;
    public final TextView tvOrdersSummaryTotalSum;
    public final TextView tvOrdersSummaryTotalSumLabel;

    public DialogOrdersSummaryBinding(LinearLayout rootView, TextView tvOrdersSummaryTotalCount, TextView tvOrdersSummaryTotalCountLabel, TextView tvOrdersSummaryTotalSum, TextView tvOrdersSummaryTotalSumLabel) {
        this.rootView = rootView;
        this.tvOrdersSummaryTotalCount = tvOrdersSummaryTotalCount;
        this.tvOrdersSummaryTotalCountLabel = tvOrdersSummaryTotalCountLabel;
        this.tvOrdersSummaryTotalSum = tvOrdersSummaryTotalSum;
        this.tvOrdersSummaryTotalSumLabel = tvOrdersSummaryTotalSumLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This inflate has no parent, so the root's layout_ attributes are dropped with nothing to
     * resolve them against.
     */
    public static DialogOrdersSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent ends in a NullPointerException from addView.
     */
    public static DialogOrdersSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_orders_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static DialogOrdersSummaryBinding bind(View rootView) {
        int id;
        missingId: {
            // The order decides which id is reported: if both count views are absent, the message
            // names tvOrdersSummaryTotalCount, since its check comes first.
            id = R.id.tvOrdersSummaryTotalCount;
            TextView tvOrdersSummaryTotalCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrdersSummaryTotalCount == null) {
                break missingId;
            }

            id = R.id.tvOrdersSummaryTotalCountLabel;
            TextView tvOrdersSummaryTotalCountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrdersSummaryTotalCountLabel == null) {
                break missingId;
            }

            id = R.id.tvOrdersSummaryTotalSum;
            TextView tvOrdersSummaryTotalSum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrdersSummaryTotalSum == null) {
                break missingId;
            }

            id = R.id.tvOrdersSummaryTotalSumLabel;
            TextView tvOrdersSummaryTotalSumLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrdersSummaryTotalSumLabel == null) {
                break missingId;
            }

            // The root cast throws a ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new DialogOrdersSummaryBinding((LinearLayout) rootView, tvOrdersSummaryTotalCount, tvOrdersSummaryTotalCountLabel, tvOrdersSummaryTotalSum, tvOrdersSummaryTotalSumLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
