package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.presentation.app.view.avatar.CustomerAvatar;

/**
 * Two constructors fill the same fields with different view types, and $r8$classId records which
 * one was used. Check it before casting a field to a narrower type.
 */
public final class IncludeSimplePaymentBinding implements ViewBinding {
    public final int $r8$classId;
    public final ConstraintLayout rootView;
    public final View tvMarkPhone;
    public final View tvMarkTime;
    public final TextView tvOrderDate;
    public final TextView tvOrderName;
    public final TextView tvPaymentAmount;
    public final TextView tvPaymentCreated;
    public final View tvPaymentTypeName;
    public final ViewBinding vOrderStatus;

    /**
     * Sets $r8$classId to 1. Here tvMarkPhone holds a Barrier and tvPaymentTypeName a
     * CustomerAvatar. tvOrderDate gets the TextView while tvOrderName gets the second Button, so
     * the argument order does not follow the field names.
     */
    public IncludeSimplePaymentBinding(ConstraintLayout constraintLayout, Barrier barrier, Button button, Button button2, Button button3, Button button4, TextView textView, CustomerAvatar customerAvatar, FragmentCustomersBinding fragmentCustomersBinding) {
        this.$r8$classId = 1;
        this.rootView = constraintLayout;
        this.tvMarkPhone = barrier;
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
     * Sets $r8$classId to 0. Arguments map in order, and vOrderStatus holds a ViewTagSmallBinding.
     */
    public IncludeSimplePaymentBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ViewTagSmallBinding viewTagSmallBinding) {
        this.$r8$classId = 0;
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
}
