/*
 * Inflates fragment_edit_customer and looks up fourteen child views, keeping twelve as plain View
 * and the two wrappers as ConstraintLayout. bind tries them in a fixed order, mixing camel case
 * and snake case IDs, and throws naming the first one not found. Apart from the two
 * ConstraintLayout assignments, nothing is cast, and the root is passed on as a plain View, so
 * neither the root class nor most child classes are checked here. Only the three-argument inflate
 * exists, so callers always pass a parent and a flag.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

/**
 * Binding for fragment_edit_customer. The class also serves a layout of the same shape (the chat
 * dialog's customer actions popup, shown and hidden item by item in MainScreensObserver), so its
 * views are typed View except the two wrappers; each user casts them to the class its layout has.
 * The public constructor lets another layout's factory fill the fields in this order.
 */
public final class FragmentEditCustomerBinding implements ViewBinding {
    /**
     * Typed View, so getRoot gives no more specific class and callers cast it themselves if
     * needed.
     */
    public final View rootView;
    public final View btnCustomerImport;
    public final View btnCustomerSubscriptions;
    public final View btnEditCustomerAddPhone;
    public final View btnEmailDuplicates;
    /**
     * One of only two typed fields. In bind, its assignment comes from generic inference, so a
     * view with this ID that is not a ConstraintLayout throws ClassCastException.
     */
    public final ConstraintLayout clMainWrapper;
    public final ConstraintLayout clAddressWrapper;
    public final View fbSave;
    public final View llAddressHolder;
    public final View llCustomerImport;
    public final View llEditCustomerBasicInformation;
    public final View llAdditionalHolder;
    public final View llAdditionalWrapper;
    public final View llMainDataHolder;
    public final View silEditCustomerPersonalDiscount;

    /**
     * Fourteen arguments follow the root. Positions six and seven are ConstraintLayout and the
     * rest are View, so swapping two View arguments compiles silently and binds the wrong views.
     */
    public FragmentEditCustomerBinding(View rootView, View btnCustomerImport, View btnCustomerSubscriptions, View btnEditCustomerAddPhone, View btnEmailDuplicates, ConstraintLayout clMainWrapper, ConstraintLayout clAddressWrapper, View fbSave, View llAddressHolder, View llCustomerImport, View llEditCustomerBasicInformation, View llAdditionalHolder, View llAdditionalWrapper, View llMainDataHolder, View silEditCustomerPersonalDiscount) {
        this.rootView = rootView;
        this.btnCustomerImport = btnCustomerImport;
        this.btnCustomerSubscriptions = btnCustomerSubscriptions;
        this.btnEditCustomerAddPhone = btnEditCustomerAddPhone;
        this.btnEmailDuplicates = btnEmailDuplicates;
        this.clMainWrapper = clMainWrapper;
        this.clAddressWrapper = clAddressWrapper;
        this.fbSave = fbSave;
        this.llAddressHolder = llAddressHolder;
        this.llCustomerImport = llCustomerImport;
        this.llEditCustomerBasicInformation = llEditCustomerBasicInformation;
        this.llAdditionalHolder = llAdditionalHolder;
        this.llAdditionalWrapper = llAdditionalWrapper;
        this.llMainDataHolder = llMainDataHolder;
        this.silEditCustomerPersonalDiscount = silEditCustomerPersonalDiscount;
    }

    /**
     * Declared as View, matching the untyped rootView field.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A null parent with attachToParent false is accepted. With true, parent must be non-null
     * because of addView.
     */
    public static FragmentEditCustomerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is a separate step below.
        View root = inflater.inflate(R.layout.fragment_edit_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views of fragment_edit_customer up in layout order; the first one missing is named
     * in the NullPointerException.
     */
    public static FragmentEditCustomerBinding bind(View rootView) {
        int id;
        missingId: {
            // These lookups carry no casts, so the only check on these twelve views is that they
            // exist.
            id = R.id.btnCustomerImport;
            View btnCustomerImport = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerImport == null) {
                break missingId;
            }
            id = R.id.btnCustomerSubscriptions;
            View btnCustomerSubscriptions = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerSubscriptions == null) {
                break missingId;
            }
            id = R.id.btnEditCustomerAddPhone;
            View btnEditCustomerAddPhone = ViewBindings.findChildViewById(rootView, id);
            if (btnEditCustomerAddPhone == null) {
                break missingId;
            }
            id = R.id.btnEmailDuplicates;
            View btnEmailDuplicates = ViewBindings.findChildViewById(rootView, id);
            if (btnEmailDuplicates == null) {
                break missingId;
            }
            id = R.id.clMainWrapper;
            // The generic return is inferred as ConstraintLayout, and a mismatch fails here with
            // ClassCastException.
            ConstraintLayout clMainWrapper = ViewBindings.findChildViewById(rootView, id);
            if (clMainWrapper == null) {
                break missingId;
            }
            // This ID and several below are snake case while the fields are camel case. Renaming
            // any of them in the layout breaks compilation on its R.id line.
            id = R.id.cl_address_wrapper;
            ConstraintLayout clAddressWrapper = ViewBindings.findChildViewById(rootView, id);
            if (clAddressWrapper == null) {
                break missingId;
            }
            id = R.id.fb_save;
            View fbSave = ViewBindings.findChildViewById(rootView, id);
            if (fbSave == null) {
                break missingId;
            }
            id = R.id.llAddressHolder;
            View llAddressHolder = ViewBindings.findChildViewById(rootView, id);
            if (llAddressHolder == null) {
                break missingId;
            }
            id = R.id.llCustomerImport;
            View llCustomerImport = ViewBindings.findChildViewById(rootView, id);
            if (llCustomerImport == null) {
                break missingId;
            }
            id = R.id.llEditCustomerBasicInformation;
            View llEditCustomerBasicInformation = ViewBindings.findChildViewById(rootView, id);
            if (llEditCustomerBasicInformation == null) {
                break missingId;
            }
            id = R.id.ll_additional_holder;
            View llAdditionalHolder = ViewBindings.findChildViewById(rootView, id);
            if (llAdditionalHolder == null) {
                break missingId;
            }
            id = R.id.ll_additional_wrapper;
            View llAdditionalWrapper = ViewBindings.findChildViewById(rootView, id);
            if (llAdditionalWrapper == null) {
                break missingId;
            }
            id = R.id.ll_main_data_holder;
            View llMainDataHolder = ViewBindings.findChildViewById(rootView, id);
            if (llMainDataHolder == null) {
                break missingId;
            }
            // This is the last lookup, so its absence is reported only when all thirteen before it
            // were found.
            id = R.id.silEditCustomerPersonalDiscount;
            View silEditCustomerPersonalDiscount = ViewBindings.findChildViewById(rootView, id);
            if (silEditCustomerPersonalDiscount == null) {
                break missingId;
            }
            // rootView is passed as is, with no cast, unlike the other bindings in this package.
            return new FragmentEditCustomerBinding(rootView, btnCustomerImport, btnCustomerSubscriptions, btnEditCustomerAddPhone, btnEmailDuplicates, clMainWrapper, clAddressWrapper, fbSave, llAddressHolder, llCustomerImport, llEditCustomerBasicInformation, llAdditionalHolder, llAdditionalWrapper, llMainDataHolder, silEditCustomerPersonalDiscount);
        }
        // For example, if the view with ID fb_save is absent, the six lookups before it succeed
        // and the message ends with id/fb_save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
