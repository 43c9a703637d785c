/*
 * One binding class with five view slots, shared by several layouts. Each factory looks up its
 * required children in a fixed order, tracks the current ID so a missing one is reported by name,
 * and then stores them by position with a classId tag. What a slot holds depends on the tag:
 * counter buttons and count text for 0, mark icons for 6, counter blocks and a guideline for 8, a
 * close button and tip text for 10. getRoot uses the tag to decide how to cast rootView.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.main.analytics.view.CounterBlockView;

public final class ViewCountBinding implements ViewBinding {
    // Identifies which layout this shared binding class was created for
    public final int classId;
    /**
     * The slots are typed as View so each layout can fill them with its own widgets; readers must
     * cast according to classId.
     */
    public final View btnCountDecrease;
    public final View btnCountIncrease;
    public final View btnCountRemove;
    public final View rootView;
    public final View tvCount;

    /**
     * Stores arguments by position: view2 through view5 go to decrease, increase, remove and
     * count, in that order.
     */
    public ViewCountBinding(View view, View view2, View view3, View view4, View view5, int i) {
        this.classId = i;
        this.rootView = view;
        this.btnCountDecrease = view2;
        this.btnCountIncrease = view3;
        this.btnCountRemove = view4;
        this.tvCount = view5;
    }

    public static ViewCountBinding bindCounter(View view) {
        int i = R.id.btn_count_decrease;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_count_decrease);
        if (button != null) {
            i = R.id.btn_count_increase;
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.btn_count_increase);
            if (button2 != null) {
                i = R.id.btn_count_remove;
                Button button3 = (Button) ViewBindings.findChildViewById(view, R.id.btn_count_remove);
                if (button3 != null) {
                    i = R.id.tv_count;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_count);
                    if (textView != null) {
                        // The (View) casts leave only the all-View constructor applicable. Without
                        // them, the (View, Button, View, TextView, TextView, int) overload would
                        // be chosen, because a Button is a TextView. That overload would put the
                        // remove button in tvCount and the count text in btnCountRemove.
                        return new ViewCountBinding((View) ((LinearLayout) view), (View) button, (View) button2, (View) button3, (View) textView, 0);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewCountBinding bindMarks(View view) {
        int i = R.id.iv_mark_bad;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_mark_bad);
        if (imageView != null) {
            i = R.id.iv_mark_call;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_mark_call);
            if (imageView2 != null) {
                i = R.id.iv_mark_expired;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_mark_expired);
                if (imageView3 != null) {
                    i = R.id.iv_mark_vip;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_mark_vip);
                    if (imageView4 != null) {
                        // ImageView is not a Button, so only the all-View constructor applies. The
                        // bad mark goes to btnCountDecrease, call to btnCountIncrease, expired to
                        // btnCountRemove and vip to tvCount, with tag 6.
                        return new ViewCountBinding((LinearLayout) view, imageView, imageView2, imageView3, imageView4, 6);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Builds classId 10, a tip card (view_tip): the close button lands in btnCountDecrease and the
     * tip text in tvCount; the other two fields stay null. The root must be a MaterialCardView.
     */
    public static ViewCountBinding bindTip(View view) {
        int i = R.id.btnTipClose;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnTipClose);
        if (button != null) {
            i = R.id.tvTip;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTip);
            if (textView != null) {
                // The casts force the all-View constructor. The other overload would put the null
                // third argument in tvCount and the tip text in btnCountRemove.
                return new ViewCountBinding((View) ((MaterialCardView) view), (View) button, (View) null, (View) null, (View) textView, 10);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewCountBinding inflate(LayoutInflater layoutInflater, ConstraintLayout constraintLayout) {
        if (constraintLayout == null) {
            throw new NullPointerException("parent");
        }
        // The layout is inflated into the parent and attached, so the parent serves as both the
        // search scope and the root. A null parent has already thrown at this point.
        layoutInflater.inflate(R.layout.merge_analytics_overdue_dialogs_by_user_header, constraintLayout);
        int i = R.id.cbvNonOverdue;
        CounterBlockView counterBlockView = (CounterBlockView) ViewBindings.findChildViewById(constraintLayout, R.id.cbvNonOverdue);
        if (counterBlockView != null) {
            i = R.id.cbvOverdue;
            CounterBlockView counterBlockView2 = (CounterBlockView) ViewBindings.findChildViewById(constraintLayout, R.id.cbvOverdue);
            if (counterBlockView2 != null) {
                i = R.id.cbvTotal;
                CounterBlockView counterBlockView3 = (CounterBlockView) ViewBindings.findChildViewById(constraintLayout, R.id.cbvTotal);
                if (counterBlockView3 != null) {
                    i = R.id.guidelineMiddle;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(constraintLayout, R.id.guidelineMiddle);
                    if (guideline != null) {
                        // The result is classId 8: the non-overdue, overdue and total counter
                        // blocks fill the decrease, increase and remove slots, and the middle
                        // guideline goes in tvCount.
                        return new ViewCountBinding(constraintLayout, counterBlockView, counterBlockView2, counterBlockView3, guideline, 8);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(constraintLayout.getResources().getResourceName(i)));
    }

    /**
     * Arguments are not stored in parameter order: the fourth argument goes to tvCount and the
     * fifth to btnCountRemove.
     */
    public ViewCountBinding(View view, Button button, View view2, TextView textView, TextView textView2, int i) {
        this.classId = i;
        this.rootView = view;
        this.btnCountDecrease = button;
        this.btnCountIncrease = view2;
        this.tvCount = textView;
        this.btnCountRemove = textView2;
    }

    /**
     * Every branch casts rootView to LinearLayout. getRoot calls this only for tags 0, 6 and 7.
     */
    public final LinearLayout getRootLayout() {
        switch (this.classId) {
            case 0:
                return (LinearLayout) this.rootView;
            case 6:
                return (LinearLayout) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Tags 2–4, 8 and 9 return rootView uncast; for 8 this is the ConstraintLayout parent.
        // Tags 1 and 5 cast to ConstraintLayout, since both branches of the ternary are the same.
        // Any other tag, including 10 from bindTip, reaches default and is cast to
        // MaterialCardView.
        switch (this.classId) {
            case 0:
                return getRootLayout();
            case 1:
                return this.classId != 1 ? (ConstraintLayout) this.rootView : (ConstraintLayout) this.rootView;
            case 2:
            case 3:
            case 4:
                return this.rootView;
            case 5:
                return this.classId != 1 ? (ConstraintLayout) this.rootView : (ConstraintLayout) this.rootView;
            case 6:
                return getRootLayout();
            case 7:
                return getRootLayout();
            case 8:
            case 9:
                return this.rootView;
            default:
                return (MaterialCardView) this.rootView;
        }
    }
}
