/*
 * Binds the order product editing layout. inflate builds R.layout.fragment_order_product, and bind
 * resolves twenty views by ID, from the product image and name to quantity buttons, price, VAT,
 * status and store input layouts and two PropertyBlockView blocks, storing them with the
 * LinearLayout root. bind checks the IDs in field order, so a layout that lacks several of them is
 * reported by the earliest one. Every field is public and final, so screens read them after bind
 * but cannot reassign them.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.block.PropertyBlockView;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

public final class FragmentOrderProductBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * bind only checks that this container exists; it adds no children to it.
     */
    public final LinearLayout additionalPropertiesContent;
    public final Button bttnProductRemoveFromOrder;
    public final Button bttnProductStatusCommentAdd;
    public final Button bttnQuantityMinus;
    public final Button bttnQuantityPlus;
    public final Button bttnToProductCard;
    /**
     * Looked up by R.id.fl_shadow, so the field name and the layout ID differ, and searching the
     * layout for flShadow will not find it.
     */
    public final FrameLayout flShadow;
    public final ImageView ivProduct;
    /**
     * bind casts to PropertyBlockView, so a view of another class under pbvDiscount or pbvTotal
     * fails with ClassCastException.
     */
    public final PropertyBlockView pbvDiscount;
    public final PropertyBlockView pbvTotal;
    /**
     * Kept as plain View, and unlike filtersHeader in the filter binding, no nested binding is
     * built, so its children are not reachable through this class.
     */
    public final View productInfo;
    public final TelraviaInputLayout silNetPriceEditable;
    public final TelraviaInputLayout silNetPriceSelectable;
    public final TelraviaInputLayout silProductQuantity;
    public final TelraviaInputLayout silProductStatus;
    public final TelraviaInputLayout silProductStatusComment;
    public final TelraviaInputLayout silProductVatRate;
    public final TelraviaInputLayout silSalePrice;
    public final TelraviaInputLayout silStore;
    public final TextView tvProductName;

    /**
     * Parameter order matches both the field order and the lookup order in bind, which keeps the
     * three lists easy to compare when a view is added or removed.
     */
    public FragmentOrderProductBinding(LinearLayout rootView, LinearLayout additionalPropertiesContent, Button bttnProductRemoveFromOrder, Button bttnProductStatusCommentAdd, Button bttnQuantityMinus, Button bttnQuantityPlus, Button bttnToProductCard, FrameLayout flShadow, ImageView ivProduct, PropertyBlockView pbvDiscount, PropertyBlockView pbvTotal, View productInfo, TelraviaInputLayout silNetPriceEditable, TelraviaInputLayout silNetPriceSelectable, TelraviaInputLayout silProductQuantity, TelraviaInputLayout silProductStatus, TelraviaInputLayout silProductStatusComment, TelraviaInputLayout silProductVatRate, TelraviaInputLayout silSalePrice, TelraviaInputLayout silStore, TextView tvProductName) {
        this.rootView = rootView;
        this.additionalPropertiesContent = additionalPropertiesContent;
        this.bttnProductRemoveFromOrder = bttnProductRemoveFromOrder;
        this.bttnProductStatusCommentAdd = bttnProductStatusCommentAdd;
        this.bttnQuantityMinus = bttnQuantityMinus;
        this.bttnQuantityPlus = bttnQuantityPlus;
        this.bttnToProductCard = bttnToProductCard;
        this.flShadow = flShadow;
        this.ivProduct = ivProduct;
        this.pbvDiscount = pbvDiscount;
        this.pbvTotal = pbvTotal;
        this.productInfo = productInfo;
        this.silNetPriceEditable = silNetPriceEditable;
        this.silNetPriceSelectable = silNetPriceSelectable;
        this.silProductQuantity = silProductQuantity;
        this.silProductStatus = silProductStatus;
        this.silProductStatusComment = silProductStatusComment;
        this.silProductVatRate = silProductVatRate;
        this.silSalePrice = silSalePrice;
        this.silStore = silStore;
        this.tvProductName = tvProductName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOrderProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root take its layout params without attaching it. With
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_order_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attachment, so on failure the root is already inside parent when the
        // exception escapes.
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentOrderProductBinding bind(View rootView) {
        int id;
        // Any break skips the constructor and jumps to the throw after this block; only a full
        // pass over all twenty IDs reaches the return.
        missingId: {
            id = R.id.additionalPropertiesContent;
            LinearLayout additionalPropertiesContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (additionalPropertiesContent == null) {
                break missingId;
            }

            id = R.id.bttnProductRemoveFromOrder;
            Button bttnProductRemoveFromOrder = (Button) ViewBindings.findChildViewById(rootView, id);
            if (bttnProductRemoveFromOrder == null) {
                break missingId;
            }

            id = R.id.bttnProductStatusCommentAdd;
            Button bttnProductStatusCommentAdd = (Button) ViewBindings.findChildViewById(rootView, id);
            if (bttnProductStatusCommentAdd == null) {
                break missingId;
            }

            id = R.id.bttnQuantityMinus;
            Button bttnQuantityMinus = (Button) ViewBindings.findChildViewById(rootView, id);
            if (bttnQuantityMinus == null) {
                break missingId;
            }

            id = R.id.bttnQuantityPlus;
            Button bttnQuantityPlus = (Button) ViewBindings.findChildViewById(rootView, id);
            if (bttnQuantityPlus == null) {
                break missingId;
            }

            id = R.id.bttnToProductCard;
            Button bttnToProductCard = (Button) ViewBindings.findChildViewById(rootView, id);
            if (bttnToProductCard == null) {
                break missingId;
            }

            // This is the only lookup by a snake_case ID; the constant must match the layout's ID
            // exactly, not the field name.
            id = R.id.fl_shadow;
            FrameLayout flShadow = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flShadow == null) {
                break missingId;
            }

            id = R.id.ivProduct;
            ImageView ivProduct = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.id.pbvDiscount;
            PropertyBlockView pbvDiscount = (PropertyBlockView) ViewBindings.findChildViewById(rootView, id);
            if (pbvDiscount == null) {
                break missingId;
            }

            id = R.id.pbvTotal;
            PropertyBlockView pbvTotal = (PropertyBlockView) ViewBindings.findChildViewById(rootView, id);
            if (pbvTotal == null) {
                break missingId;
            }

            id = R.id.productInfo;
            // No cast is needed because the field is declared as View, so any view class with this
            // ID is accepted.
            View productInfo = ViewBindings.findChildViewById(rootView, id);
            if (productInfo == null) {
                break missingId;
            }

            id = R.id.silNetPriceEditable;
            TelraviaInputLayout silNetPriceEditable = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silNetPriceEditable == null) {
                break missingId;
            }

            id = R.id.silNetPriceSelectable;
            TelraviaInputLayout silNetPriceSelectable = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silNetPriceSelectable == null) {
                break missingId;
            }

            id = R.id.silProductQuantity;
            TelraviaInputLayout silProductQuantity = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silProductQuantity == null) {
                break missingId;
            }

            id = R.id.silProductStatus;
            TelraviaInputLayout silProductStatus = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silProductStatus == null) {
                break missingId;
            }

            id = R.id.silProductStatusComment;
            TelraviaInputLayout silProductStatusComment = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silProductStatusComment == null) {
                break missingId;
            }

            id = R.id.silProductVatRate;
            TelraviaInputLayout silProductVatRate = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silProductVatRate == null) {
                break missingId;
            }

            id = R.id.silSalePrice;
            TelraviaInputLayout silSalePrice = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silSalePrice == null) {
                break missingId;
            }

            id = R.id.silStore;
            TelraviaInputLayout silStore = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silStore == null) {
                break missingId;
            }

            id = R.id.tvProductName;
            TextView tvProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            // Arguments must stay in constructor order. Neighbours share types, such as the five
            // Button and the eight TelraviaInputLayout arguments, so a swap still compiles and
            // binds the wrong view to a field. The cast of rootView throws ClassCastException if
            // the root is not a LinearLayout.
            return new FragmentOrderProductBinding((LinearLayout) rootView, additionalPropertiesContent, bttnProductRemoveFromOrder, bttnProductStatusCommentAdd, bttnQuantityMinus, bttnQuantityPlus, bttnToProductCard, flShadow, ivProduct, pbvDiscount, pbvTotal, productInfo, silNetPriceEditable, silNetPriceSelectable, silProductQuantity, silProductStatus, silProductStatusComment, silProductVatRate, silSalePrice, silStore, tvProductName);
        }
        // The resource name is resolved only on failure, so the lookup costs nothing when all
        // views are present. For example, a layout without tvProductName, the last lookup, yields
        // a message ending in id/tvProductName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
