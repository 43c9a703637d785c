/*
 * Holds seven views of the store info layout under a LinearLayout root: six ImageTextView fields
 * for the store's address, description, email, name, phone and time, and the TextView
 * tvShipmentStoreClose. The one-argument inflate passes no parent. The three-argument one inflates
 * detached, adds the result to the parent when asked, and calls bind. bind resolves the seven ids
 * in field order, throws for the first one absent, and otherwise returns a holder whose fields are
 * all non-null.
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
import com.telravia.mobile.presentation.app.view.ImageTextView;

/**
 * All fields are public and final, set once in the constructor, so a holder never changes which
 * views it refers to.
 */
public final class FragmentStoreInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageTextView itvShipmentStoreAddress;
    public final ImageTextView itvShipmentStoreDescription;
    public final ImageTextView itvShipmentStoreEmail;
    public final ImageTextView itvShipmentStoreName;
    public final ImageTextView itvShipmentStorePhone;
    public final ImageTextView itvShipmentStoreTime;
    public final TextView tvShipmentStoreClose;

    /**
     * Arguments follow the field order, which is also the order bind looks them up. Because the
     * six ImageTextView parameters share a type, swapping two of them still compiles but binds the
     * wrong views.
     */
    public FragmentStoreInfoBinding(LinearLayout rootView, ImageTextView itvShipmentStoreAddress, ImageTextView itvShipmentStoreDescription, ImageTextView itvShipmentStoreEmail, ImageTextView itvShipmentStoreName, ImageTextView itvShipmentStorePhone, ImageTextView itvShipmentStoreTime, TextView tvShipmentStoreClose) {
        this.rootView = rootView;
        this.itvShipmentStoreAddress = itvShipmentStoreAddress;
        this.itvShipmentStoreDescription = itvShipmentStoreDescription;
        this.itvShipmentStoreEmail = itvShipmentStoreEmail;
        this.itvShipmentStoreName = itvShipmentStoreName;
        this.itvShipmentStorePhone = itvShipmentStorePhone;
        this.itvShipmentStoreTime = itvShipmentStoreTime;
        this.tvShipmentStoreClose = tvShipmentStoreClose;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent with attachToParent false, so the root is neither attached nor given layout
     * parameters from a container.
     */
    public static FragmentStoreInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStoreInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the new root, not the parent.
        // Attaching is done separately by addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_store_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentStoreInfoBinding bind(View rootView) {
        int id;
        // For example, if itvShipmentStoreEmail is missing, the address and description lookups
        // have already succeeded. The break leaves id as R.id.itvShipmentStoreEmail, and the four
        // later ids are never checked.
        missingId: {
            id = R.id.itvShipmentStoreAddress;
            ImageTextView itvShipmentStoreAddress = (ImageTextView) ViewBindings.findChildViewById(rootView, id);
            if (itvShipmentStoreAddress == null) {
                break missingId;
            }

            id = R.id.itvShipmentStoreDescription;
            ImageTextView itvShipmentStoreDescription = (ImageTextView) ViewBindings.findChildViewById(rootView, id);
            if (itvShipmentStoreDescription == null) {
                break missingId;
            }

            id = R.id.itvShipmentStoreEmail;
            ImageTextView itvShipmentStoreEmail = (ImageTextView) ViewBindings.findChildViewById(rootView, id);
            if (itvShipmentStoreEmail == null) {
                break missingId;
            }

            id = R.id.itvShipmentStoreName;
            ImageTextView itvShipmentStoreName = (ImageTextView) ViewBindings.findChildViewById(rootView, id);
            if (itvShipmentStoreName == null) {
                break missingId;
            }

            id = R.id.itvShipmentStorePhone;
            ImageTextView itvShipmentStorePhone = (ImageTextView) ViewBindings.findChildViewById(rootView, id);
            if (itvShipmentStorePhone == null) {
                break missingId;
            }

            id = R.id.itvShipmentStoreTime;
            ImageTextView itvShipmentStoreTime = (ImageTextView) ViewBindings.findChildViewById(rootView, id);
            if (itvShipmentStoreTime == null) {
                break missingId;
            }

            // The only lookup typed as a plain TextView; a view of an unrelated class under this
            // id fails the cast with ClassCastException.
            id = R.id.tvShipmentStoreClose;
            TextView tvShipmentStoreClose = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShipmentStoreClose == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast requires the layout root to
            // be a LinearLayout.
            return new FragmentStoreInfoBinding((LinearLayout) rootView, itvShipmentStoreAddress, itvShipmentStoreDescription, itvShipmentStoreEmail, itvShipmentStoreName, itvShipmentStorePhone, itvShipmentStoreTime, tvShipmentStoreClose);
        }
        // id still holds the id of the failed lookup; getResourceName gives its package:type/entry
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
