/*
 * Binds the main section of the order form: a merge layout holding an expansion panel, a custom
 * fields holder and five input layouts for country, manager, method, site and type. inflate
 * attaches the views to the given parent and then binds that parent, so the parent becomes the
 * root. bind looks the ids up in a fixed order and returns a binding only after all eight are
 * found, the arrow included. On the first miss it jumps to a single throw, which keeps the error
 * tied to one id.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.fields.CustomFieldsLayout;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

/**
 * Binding for merge_order_main_layout, a <merge> layout: its views go into the parent given to inflate, which
 * becomes the root. The arrow must be in the layout but is not kept.
 */
public final class MergeOrderMainLayoutBinding implements ViewBinding {
    public final View rootView;
    public final ExpansionLayout expLayoutMain;
    public final CustomFieldsLayout mainDataHolder;
    public final TelraviaInputLayout silOrderCountry;
    public final TelraviaInputLayout silOrderManager;
    public final TelraviaInputLayout silOrderMethod;
    public final TelraviaInputLayout silOrderSite;
    public final TelraviaInputLayout silOrderType;

    /**
     * Public, so a binding can also be built from views already in hand without any lookup;
     * nothing here checks the arguments for null.
     */
    public MergeOrderMainLayoutBinding(View rootView, ExpansionLayout expLayoutMain, CustomFieldsLayout mainDataHolder, TelraviaInputLayout silOrderCountry, TelraviaInputLayout silOrderManager, TelraviaInputLayout silOrderMethod, TelraviaInputLayout silOrderSite, TelraviaInputLayout silOrderType) {
        this.rootView = rootView;
        this.expLayoutMain = expLayoutMain;
        this.mainDataHolder = mainDataHolder;
        this.silOrderCountry = silOrderCountry;
        this.silOrderManager = silOrderManager;
        this.silOrderMethod = silOrderMethod;
        this.silOrderSite = silOrderSite;
        this.silOrderType = silOrderType;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * A merge layout can only be inflated into an existing parent, so this check fails with a
     * NullPointerException named parent before the inflater runs.
     */
    public static MergeOrderMainLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.merge_order_main_layout, parent);
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static MergeOrderMainLayoutBinding bind(View rootView) {
        int id;
        // Each step stores its id in id before the lookup, so a break leaves id on the view that
        // failed. For example, if sil_order_method is absent, the throw below names that id and
        // the site and type lookups never run.
        missingId: {
            id = R.id.arrow_main;
            // findChildViewById searches the children of rootView, so with a merge layout it also
            // sees any views the parent held before inflation.
            ImageView arrowMain = ViewBindings.findChildViewById(rootView, id);
            if (arrowMain == null) {
                break missingId;
            }
            id = R.id.exp_layout_main;
            ExpansionLayout expLayoutMain = ViewBindings.findChildViewById(rootView, id);
            if (expLayoutMain == null) {
                break missingId;
            }
            id = R.id.main_data_holder;
            CustomFieldsLayout mainDataHolder = ViewBindings.findChildViewById(rootView, id);
            if (mainDataHolder == null) {
                break missingId;
            }
            id = R.id.sil_order_country;
            TelraviaInputLayout silOrderCountry = ViewBindings.findChildViewById(rootView, id);
            if (silOrderCountry == null) {
                break missingId;
            }
            id = R.id.sil_order_manager;
            TelraviaInputLayout silOrderManager = ViewBindings.findChildViewById(rootView, id);
            if (silOrderManager == null) {
                break missingId;
            }
            id = R.id.sil_order_method;
            TelraviaInputLayout silOrderMethod = ViewBindings.findChildViewById(rootView, id);
            if (silOrderMethod == null) {
                break missingId;
            }
            id = R.id.sil_order_site;
            TelraviaInputLayout silOrderSite = ViewBindings.findChildViewById(rootView, id);
            if (silOrderSite == null) {
                break missingId;
            }
            id = R.id.sil_order_type;
            TelraviaInputLayout silOrderType = ViewBindings.findChildViewById(rootView, id);
            if (silOrderType == null) {
                break missingId;
            }
            return new MergeOrderMainLayoutBinding(rootView, expLayoutMain, mainDataHolder, silOrderCountry, silOrderManager, silOrderMethod, silOrderSite, silOrderType);
        }
        // getResourceName turns the int id into its package:type/entry form, such as
        // ...:id/sil_order_method, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
