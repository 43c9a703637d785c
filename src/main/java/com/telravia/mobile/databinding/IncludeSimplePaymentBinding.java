/*
 * Binds the simple payment row: bind finds two marker images, five text views and an included
 * order-status view under a ConstraintLayout root. It builds the classId 0 form and wraps the
 * status view in a ViewTagSmallBinding. The fields are typed broadly as View, TextView or
 * ViewBinding so that a second constructor can store a Barrier, Buttons and a CustomerAvatar in
 * them, with a FragmentCustomersBinding as the status. Code that reads the fields learns from
 * classId which set it has.
 */
package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

import com.telravia.mobile.presentation.app.view.avatar.CustomerAvatar;

/**
 * Two constructors fill the same fields with different view types, and classId records which
 * one was used. Check it before casting a field to a narrower type.
 */
public final class IncludeSimplePaymentBinding implements ViewBinding {
    public final int classId;
    public final ConstraintLayout rootView;
    /**
     * Typed as View because it holds an ImageView when classId is 0 and a Barrier when classId is
     * 1.
     */
    public final View tvMarkPhone;
    public final View tvMarkTime;
    public final TextView tvOrderDate;
    public final TextView tvOrderName;
    public final TextView tvPaymentAmount;
    public final TextView tvPaymentCreated;
    /**
     * A TextView when classId is 0 and a CustomerAvatar when classId is 1.
     */
    public final View tvPaymentTypeName;
    /**
     * A ViewTagSmallBinding when classId is 0 and a FragmentCustomersBinding when it is 1; cast
     * only after checking classId.
     */
    public final ViewBinding vOrderStatus;

    /**
     * Sets classId to 1. Here tvMarkPhone holds a Barrier and tvPaymentTypeName a
     * CustomerAvatar. tvOrderDate gets the TextView while tvOrderName gets the second Button, so
     * the argument order does not follow the field names.
     */
    public IncludeSimplePaymentBinding(ConstraintLayout constraintLayout, Barrier barrier, Button button, Button button2, Button button3, Button button4, TextView textView, CustomerAvatar customerAvatar, FragmentCustomersBinding fragmentCustomersBinding) {
        this.classId = 1;
        this.rootView = constraintLayout;
        this.tvMarkPhone = barrier;
        // In this form tvMarkTime holds the first Button, while the second to fourth Buttons go to
        // tvOrderName, tvPaymentAmount and tvPaymentCreated.
        this.tvMarkTime = button;
        this.tvOrderName = button2;
        this.tvPaymentAmount = button3;
        this.tvPaymentCreated = button4;
        this.tvOrderDate = textView;
        this.tvPaymentTypeName = customerAvatar;
        this.vOrderStatus = fragmentCustomersBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Sets classId to 0. Arguments map in order, and vOrderStatus holds a ViewTagSmallBinding.
     */
    public IncludeSimplePaymentBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ViewTagSmallBinding viewTagSmallBinding) {
        this.classId = 0;
        this.rootView = constraintLayout;
        this.tvMarkPhone = imageView;
        this.tvMarkTime = imageView2;
        this.tvOrderDate = textView;
        this.tvOrderName = textView2;
        this.tvPaymentAmount = textView3;
        this.tvPaymentCreated = textView4;
        this.tvPaymentTypeName = textView5;
        this.vOrderStatus = viewTagSmallBinding;
    }

    /** The binding of include_simple_payment (the form that sets classId to 0). */
    public static IncludeSimplePaymentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvMarkPhone;
            // findChildViewById is generic, so the result is cast to the declared type at this
            // assignment; a view of another type under this id throws ClassCastException here
            // instead of the missing-view error.
            ImageView tvMarkPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvMarkPhone == null) {
                break missingId;
            }
            id = R.id.tvMarkTime;
            ImageView tvMarkTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMarkTime == null) {
                break missingId;
            }
            id = R.id.tvOrderDate;
            TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDate == null) {
                break missingId;
            }
            id = R.id.tvOrderName;
            TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderName == null) {
                break missingId;
            }
            id = R.id.tvPaymentAmount;
            TextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentAmount == null) {
                break missingId;
            }
            id = R.id.tvPaymentCreated;
            TextView tvPaymentCreated = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentCreated == null) {
                break missingId;
            }
            id = R.id.tvPaymentTypeName;
            TextView tvPaymentTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentTypeName == null) {
                break missingId;
            }
            id = R.id.vOrderStatus;
            // Kept as a plain View until the return, where ViewTagSmallBinding.bind wraps it.
            View vOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (vOrderStatus == null) {
                break missingId;
            }
            // The root cast happens only after all eight lookups succeed, and this calls the
            // ImageView/TextView constructor, so every binding from bind has classId 0.
            return new IncludeSimplePaymentBinding((ConstraintLayout) rootView, tvMarkPhone, tvMarkTime, tvOrderDate,
                    tvOrderName, tvPaymentAmount, tvPaymentCreated, tvPaymentTypeName, ViewTagSmallBinding.bind(vOrderStatus));
        }
        // Reached with id set to the first of the eight ids whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
