/*
 * Binds the storage and shipment section of the order form once its merge layout is inside a
 * parent: an expansion panel, two buttons, a custom fields holder and two input layouts for the
 * store and its date. inflate attaches the layout to the parent and binds that parent, which
 * therefore serves as the root. bind requires seven ids in a fixed order, starting with the arrow,
 * and throws for the first one it does not find.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.material.button.MaterialButton;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.fields.CustomFieldsLayout;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

/**
 * Binding for merge_order_storage, a <merge> layout: its views go into the parent given to inflate, which
 * becomes the root. The arrow must be in the layout but is not kept.
 */
public final class MergeOrderStorageBinding implements ViewBinding {
    public final View rootView;
    public final MaterialButton btnOrderStoreInfo;
    public final Button btnOrderMakeShipment;
    public final ExpansionLayout expLayoutStore;
    public final CustomFieldsLayout shipmentDataHolder;
    public final TelraviaInputLayout silOrderStore;
    public final TelraviaInputLayout silOrderStoreDate;

    /**
     * Takes btnOrderMakeShipment before btnOrderStoreInfo, the reverse of the field order. Callers
     * that build a binding by hand must pass the buttons in this order, as bind does below.
     */
    public MergeOrderStorageBinding(View rootView, Button btnOrderMakeShipment, MaterialButton btnOrderStoreInfo, ExpansionLayout expLayoutStore, CustomFieldsLayout shipmentDataHolder, TelraviaInputLayout silOrderStore, TelraviaInputLayout silOrderStoreDate) {
        this.rootView = rootView;
        this.btnOrderStoreInfo = btnOrderStoreInfo;
        this.btnOrderMakeShipment = btnOrderMakeShipment;
        this.expLayoutStore = expLayoutStore;
        this.shipmentDataHolder = shipmentDataHolder;
        this.silOrderStore = silOrderStore;
        this.silOrderStoreDate = silOrderStoreDate;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static MergeOrderStorageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The parent must already be non-null here; the merged views become its children alongside
        // any it already had.
        inflater.inflate(R.layout.merge_order_storage, parent);
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static MergeOrderStorageBinding bind(View rootView) {
        int id;
        // Labeled block: each lookup assigns id first, and a null result breaks straight to the
        // throw. For example, a missing btn_order_make_shipment stops the checks before
        // exp_layout_store and the rest.
        missingId: {
            id = R.id.arrow_store;
            ImageView arrowStore = ViewBindings.findChildViewById(rootView, id);
            if (arrowStore == null) {
                break missingId;
            }
            id = R.id.btnOrderStoreInfo;
            MaterialButton btnOrderStoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderStoreInfo == null) {
                break missingId;
            }
            id = R.id.btn_order_make_shipment;
            Button btnOrderMakeShipment = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderMakeShipment == null) {
                break missingId;
            }
            id = R.id.exp_layout_store;
            ExpansionLayout expLayoutStore = ViewBindings.findChildViewById(rootView, id);
            if (expLayoutStore == null) {
                break missingId;
            }
            id = R.id.shipment_data_holder;
            CustomFieldsLayout shipmentDataHolder = ViewBindings.findChildViewById(rootView, id);
            if (shipmentDataHolder == null) {
                break missingId;
            }
            id = R.id.sil_order_store;
            TelraviaInputLayout silOrderStore = ViewBindings.findChildViewById(rootView, id);
            if (silOrderStore == null) {
                break missingId;
            }
            id = R.id.sil_order_store_date;
            TelraviaInputLayout silOrderStoreDate = ViewBindings.findChildViewById(rootView, id);
            if (silOrderStoreDate == null) {
                break missingId;
            }
            // The arguments follow the constructor's order, shipment button first, so each field
            // receives the view it is named after.
            return new MergeOrderStorageBinding(rootView, btnOrderMakeShipment, btnOrderStoreInfo, expLayoutStore, shipmentDataHolder, silOrderStore, silOrderStoreDate);
        }
        // getResourceName gives the id's package:type/entry name, which ends the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
