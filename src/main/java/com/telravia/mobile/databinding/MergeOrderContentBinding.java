/*
 * Binds two buttons, a RecyclerView, a TextView and an ExpansionLayout after they have been added
 * to a caller's container. inflate adds the children to the given parent and passes that parent to
 * bind. bind looks up the five ids in declaration order and returns a binding only when each one
 * is present. The RecyclerView and TextView are handed over as found; no adapter or text is set
 * here.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.github.florent37.expansionpanel.ExpansionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * Binding for merge_order_content, a <merge> layout: its views go into the parent given to inflate, which
 * becomes the root. The first products of the order, its total, and the buttons to all products and to adding one.
 */
public final class MergeOrderContentBinding implements ViewBinding {
    /**
     * The container whose children were searched; it is a ViewGroup whenever bind succeeded,
     * because the lookups find nothing under any other kind of view.
     */
    public final View rootView;
    public final Button btnOrderContentAdd;
    public final Button btnOrderContentAll;
    public final ExpansionLayout expLayoutContent;
    public final RecyclerView rvOrderContent;
    public final TextView tvOrderContentTotal;

    public MergeOrderContentBinding(View rootView, Button btnOrderContentAdd, Button btnOrderContentAll, ExpansionLayout expLayoutContent, RecyclerView rvOrderContent, TextView tvOrderContentTotal) {
        this.rootView = rootView;
        this.btnOrderContentAdd = btnOrderContentAdd;
        this.btnOrderContentAll = btnOrderContentAll;
        this.expLayoutContent = expLayoutContent;
        this.rvOrderContent = rvOrderContent;
        this.tvOrderContentTotal = tvOrderContentTotal;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static MergeOrderContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Must attach: a <merge> layout cannot be inflated without a root to receive its children.
        inflater.inflate(R.layout.merge_order_content, parent);
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static MergeOrderContentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_order_content_add;
            Button btnOrderContentAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderContentAdd == null) {
                break missingId;
            }
            id = R.id.btn_order_content_all;
            Button btnOrderContentAll = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderContentAll == null) {
                break missingId;
            }
            id = R.id.exp_layout_content;
            ExpansionLayout expLayoutContent = ViewBindings.findChildViewById(rootView, id);
            if (expLayoutContent == null) {
                break missingId;
            }
            id = R.id.rv_order_content;
            // The assignment casts the found view to RecyclerView, so a view with this id of
            // another class throws ClassCastException here instead of reaching the missing-view
            // message.
            RecyclerView rvOrderContent = ViewBindings.findChildViewById(rootView, id);
            if (rvOrderContent == null) {
                break missingId;
            }
            id = R.id.tv_order_content_total;
            TextView tvOrderContentTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderContentTotal == null) {
                break missingId;
            }
            return new MergeOrderContentBinding(rootView, btnOrderContentAdd, btnOrderContentAll, expLayoutContent, rvOrderContent, tvOrderContentTotal);
        }
        // With five lookups, id can hold any one of them here; if btn_order_content_add is absent
        // the search stops at once and the other four are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
