/*
 * One binding class is shared by several unrelated layouts. Each factory or constructor sets
 * classId to record which layout produced the instance, and getRoot uses that tag to pick the
 * field that holds the root and the type to cast it to. The factories inflate a layout or take an
 * existing view, then look up the required children by ID in a fixed order. A missing child causes
 * a NullPointerException that names the first absent ID. tvTitle, tvDescription and vSwitch are
 * typed loosely, so what each holds depends on the classId and on which constructor overload Java
 * resolves.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.payment.OrderPaymentStatusView;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

public final class MergeTelraviaSwitchBinding implements ViewBinding {
    // Identifies which layout this shared binding class was created for
    public final int classId;
    public final View rootView;
    public final View tvDescription;
    /**
     * Depending on classId, tvTitle and vSwitch hold the root LinearLayout, a Button, a
     * TelraviaInputLayout, an OrderPaymentStatusView or a text view, so callers must cast them
     * according to classId.
     */
    public final Object tvTitle;
    public final Object vSwitch;

    /**
     * Used for classId 7. bind passes the root twice, so the LinearLayout ends up in both rootView
     * and tvTitle. tvDescription gets the payment amount text and vSwitch gets the payment status
     * view.
     */
    public MergeTelraviaSwitchBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, OrderPaymentStatusView orderPaymentStatusView) {
        this.classId = 7;
        this.rootView = linearLayout;
        this.tvTitle = linearLayout2;
        this.tvDescription = textView;
        this.vSwitch = orderPaymentStatusView;
    }

    public static MergeTelraviaSwitchBinding bind(View view) {
        // The root is cast before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException instead of the missing-view message.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.tvPaymentAmount;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvPaymentAmount);
        if (textView != null) {
            i = R.id.vPaymentStatus;
            OrderPaymentStatusView orderPaymentStatusView = (OrderPaymentStatusView) ViewBindings.findChildViewById(view, R.id.vPaymentStatus);
            if (orderPaymentStatusView != null) {
                return new MergeTelraviaSwitchBinding(linearLayout, linearLayout, textView, orderPaymentStatusView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static MergeTelraviaSwitchBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent and not attached, so the caller decides where the dialog
        // content goes.
        View inflate = layoutInflater.inflate(R.layout.dialog_delivery_route_help, (ViewGroup) null, false);
        int i = R.id.btnYandexMap;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnYandexMap);
        if (button != null) {
            i = R.id.btnYandexNav;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.btnYandexNav);
            if (button2 != null) {
                i = R.id.tvTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                if (textView != null) {
                    // The result is classId 1: the first button goes to tvTitle, the second to
                    // vSwitch and the title text to tvDescription. The (View) cast on the second
                    // button is needed because Button is a TextView. Without it, the (View, View,
                    // TextView, TextView, int) overload would also apply and the call would be
                    // ambiguous.
                    return new MergeTelraviaSwitchBinding((LinearLayout) inflate, button, (View) button2, textView, 1);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Builds classId 2 through the (View, View, Object, Object, int) constructor: tvDescription is
     * the remove button, tvTitle the TelraviaInputLayout and vSwitch the root LinearLayout itself.
     */
    public static MergeTelraviaSwitchBinding inflateCustomField(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.edit_view_custom_field, (ViewGroup) null, false);
        int i = R.id.btn_edit_view_remove;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_edit_view_remove);
        if (button != null) {
            i = R.id.sil_edit_view;
            TelraviaInputLayout telraviaInputLayout = (TelraviaInputLayout) ViewBindings.findChildViewById(inflate, R.id.sil_edit_view);
            if (telraviaInputLayout != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                // The root is stored as both rootView and vSwitch.
                return new MergeTelraviaSwitchBinding(linearLayout, button, telraviaInputLayout, linearLayout, 2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Used for classId 9. The ConstraintLayout goes in tvDescription, not rootView, and getRoot
     * reads tvDescription for this tag.
     */
    public MergeTelraviaSwitchBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, View view, View view2) {
        this.classId = 9;
        this.tvDescription = constraintLayout;
        this.tvTitle = appCompatTextView;
        this.rootView = view;
        this.vSwitch = view2;
    }

    public static MergeTelraviaSwitchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // The license tooltip is inflated into the parent and attached, so the children are
        // searched on the parent, which also serves as the root.
        layoutInflater.inflate(R.layout.license_expiration_tooltip, viewGroup);
        int i = R.id.iv_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewGroup, R.id.iv_icon);
        if (appCompatImageView != null) {
            i = R.id.tvLicenseExpirationDescription;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewGroup, R.id.tvLicenseExpirationDescription);
            if (appCompatTextView != null) {
                i = R.id.tvLicenseExpirationTitle;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(viewGroup, R.id.tvLicenseExpirationTitle);
                if (appCompatTextView2 != null) {
                    // The result is classId 5: the icon goes to tvDescription, the description
                    // text to tvTitle and the title text to vSwitch. The casts to View and Object
                    // leave only the (View, View, Object, Object, int) overload applicable.
                    // Without them, the two AppCompatTextViews would match the TextView overload,
                    // which stores them in the opposite order.
                    return new MergeTelraviaSwitchBinding((View) viewGroup, (View) appCompatImageView, (Object) appCompatTextView, (Object) appCompatTextView2, 5);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(i)));
    }

    /**
     * Note the order: view2 goes to vSwitch, the first TextView to tvDescription and the second to
     * tvTitle. The Object overload below fills the same fields in a different order.
     */
    public MergeTelraviaSwitchBinding(View view, View view2, TextView textView, TextView textView2, int i) {
        this.classId = i;
        this.rootView = view;
        this.vSwitch = view2;
        this.tvDescription = textView;
        this.tvTitle = textView2;
    }

    /**
     * Stores arguments by position: the second goes to tvDescription, the third to tvTitle and the
     * fourth to vSwitch.
     */
    public MergeTelraviaSwitchBinding(View view, View view2, Object obj, Object obj2, int i) {
        this.classId = i;
        this.rootView = view;
        this.tvDescription = view2;
        this.tvTitle = obj;
        this.vSwitch = obj2;
    }

    /**
     * Every branch casts rootView to LinearLayout, so a tag whose root is another type would throw
     * ClassCastException here. getRoot calls this only for tags 1, 2 and 7.
     */
    public final LinearLayout getRootLayout() {
        switch (this.classId) {
            case 1:
                return (LinearLayout) this.rootView;
            case 2:
                return (LinearLayout) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }

    /**
     * The Button goes to tvTitle, the third argument to vSwitch and the TextView to tvDescription.
     */
    public MergeTelraviaSwitchBinding(View view, Button button, View view2, TextView textView, int i) {
        this.classId = i;
        this.rootView = view;
        this.tvTitle = button;
        this.vSwitch = view2;
        this.tvDescription = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Tags with no case, such as 5 from the tooltip factory, reach default and return rootView
        // without a cast.
        switch (this.classId) {
            case 0:
            default:
                return this.rootView;
            case 1:
                return getRootLayout();
            case 2:
                return getRootLayout();
            case 3:
                return (RelativeLayout) this.rootView;
            case 4:
                return this.classId != 4 ? (ConstraintLayout) this.tvDescription : (ConstraintLayout) this.rootView;
            case 6:
                return this.rootView;
            case 7:
                return getRootLayout();
            case 8:
                return this.rootView;
            case 9:
                // The same expression as case 4 gives a different result here. Since 9 != 4, it
                // returns tvDescription, which the classId 9 constructor filled with the
                // ConstraintLayout.
                return this.classId != 4 ? (ConstraintLayout) this.tvDescription : (ConstraintLayout) this.rootView;
        }
    }
}
