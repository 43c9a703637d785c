/*
 * Binds the twenty views a layout adds to a caller's container: six buttons, an ExpansionLayout, a
 * DeliveryFieldsLayout and twelve TelraviaInputLayout fields. inflate adds the layout's children
 * to the given parent and then passes that same parent to bind. bind resolves the twenty ids one
 * by one in the order the fields are declared, which is alphabetical by id, and stops at the first
 * one that is absent. Only when all are present does it call the constructor with the views in
 * that same order. No listener, text or state is set on any view here; the binding only hands out
 * references.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.telravia.mobile.presentation.app.view.delivery.DeliveryFieldsLayout;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * Binding for merge_order_delivery, a <merge> layout: its views go into the parent given to inflate, which
 * becomes the root. The delivery: its type, costs, address, date, time and courier, and the delivery service's own fields.
 */
public final class MergeOrderDeliveryBinding implements ViewBinding {
    /**
     * The container passed in, not a view inflated from this layout; every other field refers to a
     * view somewhere below it.
     */
    public final View rootView;
    public final Button btnCancelIntegrationDelivery;
    public final Button btnClearAddress;
    public final Button btnLoadZipCode;
    public final Button btnOrderDeliveryCostManual;
    public final Button btnOrderDeliveryNetCostManual;
    public final Button btnParseAddress;
    public final ExpansionLayout expLayoutDelivery;
    /**
     * Typed as DeliveryFieldsLayout, so callers can use that class's methods without a cast; a
     * view with this id of another class makes bind throw ClassCastException.
     */
    public final DeliveryFieldsLayout llDeliveryServiceDetails;
    public final TelraviaInputLayout silAddressBuilding;
    public final TelraviaInputLayout silAddressFlat;
    public final TelraviaInputLayout silAddressStreet;
    public final TelraviaInputLayout silOrderDeliveryCity;
    public final TelraviaInputLayout silOrderDeliveryCost;
    public final TelraviaInputLayout silOrderDeliveryCourier;
    /**
     * Like every field here it is final and set once, so a later inflate or bind yields a new
     * binding while this one keeps the views it was given.
     */
    public final TelraviaInputLayout silOrderDeliveryDate;
    public final TelraviaInputLayout silOrderDeliveryIndex;
    public final TelraviaInputLayout silOrderDeliveryNetCost;
    public final TelraviaInputLayout silOrderDeliveryRegion;
    public final TelraviaInputLayout silOrderDeliveryTime;
    public final TelraviaInputLayout silOrderDeliveryType;

    /**
     * Twenty-one parameters: rootView, then the views in field order. Twelve share
     * TelraviaInputLayout and six share Button, so two swapped arguments of one type still compile
     * and bind the wrong views; keep the call in bind in step with this list.
     */
    public MergeOrderDeliveryBinding(View rootView, Button btnCancelIntegrationDelivery, Button btnClearAddress, Button btnLoadZipCode, Button btnOrderDeliveryCostManual, Button btnOrderDeliveryNetCostManual, Button btnParseAddress, ExpansionLayout expLayoutDelivery, DeliveryFieldsLayout llDeliveryServiceDetails, TelraviaInputLayout silAddressBuilding, TelraviaInputLayout silAddressFlat, TelraviaInputLayout silAddressStreet, TelraviaInputLayout silOrderDeliveryCity, TelraviaInputLayout silOrderDeliveryCost, TelraviaInputLayout silOrderDeliveryCourier, TelraviaInputLayout silOrderDeliveryDate, TelraviaInputLayout silOrderDeliveryIndex, TelraviaInputLayout silOrderDeliveryNetCost, TelraviaInputLayout silOrderDeliveryRegion, TelraviaInputLayout silOrderDeliveryTime, TelraviaInputLayout silOrderDeliveryType) {
        this.rootView = rootView;
        this.btnCancelIntegrationDelivery = btnCancelIntegrationDelivery;
        this.btnClearAddress = btnClearAddress;
        this.btnLoadZipCode = btnLoadZipCode;
        this.btnOrderDeliveryCostManual = btnOrderDeliveryCostManual;
        this.btnOrderDeliveryNetCostManual = btnOrderDeliveryNetCostManual;
        this.btnParseAddress = btnParseAddress;
        this.expLayoutDelivery = expLayoutDelivery;
        this.llDeliveryServiceDetails = llDeliveryServiceDetails;
        this.silAddressBuilding = silAddressBuilding;
        this.silAddressFlat = silAddressFlat;
        this.silAddressStreet = silAddressStreet;
        this.silOrderDeliveryCity = silOrderDeliveryCity;
        this.silOrderDeliveryCost = silOrderDeliveryCost;
        this.silOrderDeliveryCourier = silOrderDeliveryCourier;
        this.silOrderDeliveryDate = silOrderDeliveryDate;
        this.silOrderDeliveryIndex = silOrderDeliveryIndex;
        this.silOrderDeliveryNetCost = silOrderDeliveryNetCost;
        this.silOrderDeliveryRegion = silOrderDeliveryRegion;
        this.silOrderDeliveryTime = silOrderDeliveryTime;
        this.silOrderDeliveryType = silOrderDeliveryType;
    }

    /**
     * Returns the container, not a view of this layout, so measuring or hiding the root affects
     * every view the container holds.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static MergeOrderDeliveryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Fails before any inflation, so a null parent leaves nothing half-inflated and reports
        // "parent" as the message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching to parent is required for a <merge> layout, and it is what lets bind find the
        // new views by searching parent's children.
        inflater.inflate(R.layout.merge_order_delivery, parent);
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static MergeOrderDeliveryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_cancel_integration_delivery;
            // findChildViewById returns null when rootView is not a ViewGroup, so such a root
            // stops here with this first id in the message.
            Button btnCancelIntegrationDelivery = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelIntegrationDelivery == null) {
                break missingId;
            }
            id = R.id.btn_clear_address;
            Button btnClearAddress = ViewBindings.findChildViewById(rootView, id);
            if (btnClearAddress == null) {
                break missingId;
            }
            id = R.id.btn_load_zip_code;
            Button btnLoadZipCode = ViewBindings.findChildViewById(rootView, id);
            if (btnLoadZipCode == null) {
                break missingId;
            }
            id = R.id.btn_order_delivery_cost_manual;
            Button btnOrderDeliveryCostManual = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderDeliveryCostManual == null) {
                break missingId;
            }
            id = R.id.btn_order_delivery_net_cost_manual;
            Button btnOrderDeliveryNetCostManual = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderDeliveryNetCostManual == null) {
                break missingId;
            }
            id = R.id.btn_parse_address;
            Button btnParseAddress = ViewBindings.findChildViewById(rootView, id);
            if (btnParseAddress == null) {
                break missingId;
            }
            id = R.id.exp_layout_delivery;
            ExpansionLayout expLayoutDelivery = ViewBindings.findChildViewById(rootView, id);
            if (expLayoutDelivery == null) {
                break missingId;
            }
            id = R.id.ll_delivery_service_details;
            // Declared type DeliveryFieldsLayout is checked by the cast on assignment; a match of
            // another class fails here with ClassCastException.
            DeliveryFieldsLayout llDeliveryServiceDetails = ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryServiceDetails == null) {
                break missingId;
            }
            id = R.id.sil_address_building;
            TelraviaInputLayout silAddressBuilding = ViewBindings.findChildViewById(rootView, id);
            if (silAddressBuilding == null) {
                break missingId;
            }
            id = R.id.sil_address_flat;
            TelraviaInputLayout silAddressFlat = ViewBindings.findChildViewById(rootView, id);
            if (silAddressFlat == null) {
                break missingId;
            }
            id = R.id.sil_address_street;
            TelraviaInputLayout silAddressStreet = ViewBindings.findChildViewById(rootView, id);
            if (silAddressStreet == null) {
                break missingId;
            }
            id = R.id.sil_order_delivery_city;
            TelraviaInputLayout silOrderDeliveryCity = ViewBindings.findChildViewById(rootView, id);
            if (silOrderDeliveryCity == null) {
                break missingId;
            }
            id = R.id.sil_order_delivery_cost;
            TelraviaInputLayout silOrderDeliveryCost = ViewBindings.findChildViewById(rootView, id);
            if (silOrderDeliveryCost == null) {
                break missingId;
            }
            id = R.id.sil_order_delivery_courier;
            TelraviaInputLayout silOrderDeliveryCourier = ViewBindings.findChildViewById(rootView, id);
            if (silOrderDeliveryCourier == null) {
                break missingId;
            }
            id = R.id.sil_order_delivery_date;
            TelraviaInputLayout silOrderDeliveryDate = ViewBindings.findChildViewById(rootView, id);
            if (silOrderDeliveryDate == null) {
                break missingId;
            }
            id = R.id.sil_order_delivery_index;
            TelraviaInputLayout silOrderDeliveryIndex = ViewBindings.findChildViewById(rootView, id);
            if (silOrderDeliveryIndex == null) {
                break missingId;
            }
            id = R.id.sil_order_delivery_net_cost;
            TelraviaInputLayout silOrderDeliveryNetCost = ViewBindings.findChildViewById(rootView, id);
            if (silOrderDeliveryNetCost == null) {
                break missingId;
            }
            id = R.id.sil_order_delivery_region;
            TelraviaInputLayout silOrderDeliveryRegion = ViewBindings.findChildViewById(rootView, id);
            if (silOrderDeliveryRegion == null) {
                break missingId;
            }
            id = R.id.sil_order_delivery_time;
            TelraviaInputLayout silOrderDeliveryTime = ViewBindings.findChildViewById(rootView, id);
            if (silOrderDeliveryTime == null) {
                break missingId;
            }
            id = R.id.sil_order_delivery_type;
            // Last lookup; getting past it means all twenty views were found under rootView.
            TelraviaInputLayout silOrderDeliveryType = ViewBindings.findChildViewById(rootView, id);
            if (silOrderDeliveryType == null) {
                break missingId;
            }
            // Twenty views plus rootView, in the exact order of the constructor's parameters; the
            // compiler checks only types, not which same-typed view goes where.
            return new MergeOrderDeliveryBinding(rootView, btnCancelIntegrationDelivery, btnClearAddress, btnLoadZipCode, btnOrderDeliveryCostManual, btnOrderDeliveryNetCostManual, btnParseAddress, expLayoutDelivery, llDeliveryServiceDetails, silAddressBuilding, silAddressFlat, silAddressStreet, silOrderDeliveryCity, silOrderDeliveryCost, silOrderDeliveryCourier, silOrderDeliveryDate, silOrderDeliveryIndex, silOrderDeliveryNetCost, silOrderDeliveryRegion, silOrderDeliveryTime, silOrderDeliveryType);
        }
        // For example, with all six buttons and the ExpansionLayout present but no
        // ll_delivery_service_details, id was last set to that id, so the message names it and
        // none of the twelve input fields are looked up.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller catching the failure by type must catch that
        // class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
