/*
 * Holds typed references to a company card and its five child views, built by inflating
 * item_company_horizontal or by binding a root that is already inflated. Each inflate overload
 * delegates to the three-argument one. That one always inflates detached and then calls bind, so
 * all lookups and the missing-view check happen in one place. bind looks each child up by id and
 * either returns a binding with every field set or throws, so a returned binding never holds a
 * null view.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.telravia.mobile.R;

/**
 * A company card of a corporate customer (item_company_horizontal).
 */
public final class ItemCompanyHorizontalBinding implements ViewBinding {
    /**
     * The card at the top of the layout; bind casts the given root to this type, so a root of
     * another class fails with ClassCastException.
     */
    public final MaterialCardView rootView;
    public final ImageView ivIsMain;
    public final TextView tvCompanyCreatedAt;
    public final TextView tvCompanyInn;
    public final TextView tvCompanyLegalName;
    public final TextView tvCompanyName;

    public ItemCompanyHorizontalBinding(MaterialCardView rootView, ImageView ivIsMain, TextView tvCompanyCreatedAt, TextView tvCompanyInn, TextView tvCompanyLegalName, TextView tvCompanyName) {
        this.rootView = rootView;
        this.ivIsMain = ivIsMain;
        this.tvCompanyCreatedAt = tvCompanyCreatedAt;
        this.tvCompanyInn = tvCompanyInn;
        this.tvCompanyLegalName = tvCompanyLegalName;
        this.tvCompanyName = tvCompanyName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    public static ItemCompanyHorizontalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCompanyHorizontalBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemCompanyHorizontalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params for the
        // root; attaching is done separately below, and attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.item_company_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static ItemCompanyHorizontalBinding bind(View rootView) {
        // Set before each lookup, so after a break it holds the id that was not found; for
        // example, if tvCompanyInn is absent the block breaks there and the message names that id
        // rather than a later one.
        int id;
        missingId: {
            id = R.id.ivIsMain;
            ImageView ivIsMain = ViewBindings.findChildViewById(rootView, id);
            if (ivIsMain == null) {
                break missingId;
            }
            id = R.id.tvCompanyCreatedAt;
            TextView tvCompanyCreatedAt = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyCreatedAt == null) {
                break missingId;
            }
            id = R.id.tvCompanyInn;
            TextView tvCompanyInn = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyInn == null) {
                break missingId;
            }
            id = R.id.tvCompanyLegalName;
            TextView tvCompanyLegalName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyLegalName == null) {
                break missingId;
            }
            id = R.id.tvCompanyName;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }
            return new ItemCompanyHorizontalBinding((MaterialCardView) rootView, ivIsMain, tvCompanyCreatedAt, tvCompanyInn, tvCompanyLegalName, tvCompanyName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
