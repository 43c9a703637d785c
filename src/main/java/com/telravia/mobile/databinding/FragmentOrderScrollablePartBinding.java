/*
 * Holds typed references to the root and sixteen child views of the fragment_order_scrollable_part
 * layout, so code can reach them without its own findViewById calls. Either inflate overload turns
 * the layout resource into a view tree and hands its root to bind. bind looks up each required
 * child by ID, checks that it is present and passes them all to the constructor. The binding keeps
 * no state beyond these final references, which are set once and never changed. getRoot gives the
 * NestedScrollView that holds all the other views.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.delivery.OrderDeliveryLayout;
import com.telravia.mobile.presentation.app.view.header.OrderHeaderView;
import com.telravia.mobile.presentation.app.view.loyalty.OrderLoyaltyLayout;
import com.telravia.mobile.presentation.app.view.order.OrderAdditionalCustomFieldsLayout;
import com.telravia.mobile.presentation.app.view.order.OrderBankRequisitesLayout;
import com.telravia.mobile.presentation.app.view.order.OrderCommentLayout;
import com.telravia.mobile.presentation.app.view.order.OrderContentLayout;
import com.telravia.mobile.presentation.app.view.order.OrderCustomerLayout;
import com.telravia.mobile.presentation.app.view.order.OrderDimensionsLayout;
import com.telravia.mobile.presentation.app.view.order.OrderMainLayout;
import com.telravia.mobile.presentation.app.view.order.OrderRequisitesLayout;
import com.telravia.mobile.presentation.app.view.order.OrderStorageLayout;
import com.telravia.mobile.presentation.app.view.payment.OrderPaymentLayout;
import com.telravia.mobile.presentation.main.orders.detail.communications.OrderCommunicationsLayout;

/**
 * The order screen's scrolling part: the order's sections, one under the other, in
 * llOrderSections, and the button that deletes a chat's order draft.
 */
public final class FragmentOrderScrollablePartBinding implements ViewBinding {
    /**
     * The layout's root, also returned by getRoot; bind casts the passed view to NestedScrollView,
     * so a layout whose root has another type fails there with ClassCastException.
     */
    public final NestedScrollView rootView;
    /**
     * Every child field is non-null when the binding is built through bind, which throws rather
     * than construct a binding while any of them is absent; the constructor itself accepts
     * whatever it is given.
     */
    public final Button btnDeleteOrderDraft;
    public final LinearLayout llOrderSections;
    public final OrderAdditionalCustomFieldsLayout vOrderAdditionalCustomFields;
    public final OrderBankRequisitesLayout vOrderBankRequisites;
    public final OrderCommentLayout vOrderComment;
    public final OrderCommunicationsLayout vOrderCommunications;
    public final OrderContentLayout vOrderContent;
    public final OrderCustomerLayout vOrderCustomer;
    public final OrderDeliveryLayout vOrderDelivery;
    public final OrderDimensionsLayout vOrderDimensions;
    public final OrderLoyaltyLayout vOrderLoyalty;
    public final OrderMainLayout vOrderMain;
    public final OrderPaymentLayout vOrderPayment;
    public final OrderRequisitesLayout vOrderRequisites;
    public final OrderStorageLayout vOrderStorage;
    public final OrderHeaderView viewOrderHeader;

    /**
     * Stores the references as passed without checks; only the bind path guarantees that all of
     * them were found.
     */
    public FragmentOrderScrollablePartBinding(NestedScrollView rootView, Button btnDeleteOrderDraft, LinearLayout llOrderSections, OrderAdditionalCustomFieldsLayout vOrderAdditionalCustomFields, OrderBankRequisitesLayout vOrderBankRequisites, OrderCommentLayout vOrderComment, OrderCommunicationsLayout vOrderCommunications, OrderContentLayout vOrderContent, OrderCustomerLayout vOrderCustomer, OrderDeliveryLayout vOrderDelivery, OrderDimensionsLayout vOrderDimensions, OrderLoyaltyLayout vOrderLoyalty, OrderMainLayout vOrderMain, OrderPaymentLayout vOrderPayment, OrderRequisitesLayout vOrderRequisites, OrderStorageLayout vOrderStorage, OrderHeaderView viewOrderHeader) {
        this.rootView = rootView;
        this.btnDeleteOrderDraft = btnDeleteOrderDraft;
        this.llOrderSections = llOrderSections;
        this.vOrderAdditionalCustomFields = vOrderAdditionalCustomFields;
        this.vOrderBankRequisites = vOrderBankRequisites;
        this.vOrderComment = vOrderComment;
        this.vOrderCommunications = vOrderCommunications;
        this.vOrderContent = vOrderContent;
        this.vOrderCustomer = vOrderCustomer;
        this.vOrderDelivery = vOrderDelivery;
        this.vOrderDimensions = vOrderDimensions;
        this.vOrderLoyalty = vOrderLoyalty;
        this.vOrderMain = vOrderMain;
        this.vOrderPayment = vOrderPayment;
        this.vOrderRequisites = vOrderRequisites;
        this.vOrderStorage = vOrderStorage;
        this.viewOrderHeader = viewOrderHeader;
    }

    /**
     * Satisfies ViewBinding with the covariant NestedScrollView type, so callers get the scroll
     * view without a cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is not
     * attached; the caller has to add the view itself.
     */
    public static FragmentOrderScrollablePartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and attaches it only on request; attachToParent true needs a non-null
     * parent, otherwise parent.addView throws NullPointerException.
     */
    public static FragmentOrderScrollablePartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build LayoutParams suited to that parent
        // while leaving the attach to the explicit addView below, so bind always receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_order_scrollable_part, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentOrderScrollablePartBinding bind(View rootView) {
        // Holds the ID being looked up; when a lookup fails the break leaves it set to that view's
        // ID, which the error path after the block names.
        int id;
        // The labeled block lets every failed check jump to the single error path with one break
        // instead of repeating the throw.
        missingId: {
            id = R.id.btnDeleteOrderDraft;
            // findChildViewById is generic, so its result is cast to the declared local type; a
            // view with this ID but another class fails with ClassCastException rather than
            // returning null.
            Button btnDeleteOrderDraft = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteOrderDraft == null) {
                break missingId;
            }
            id = R.id.llOrderSections;
            LinearLayout llOrderSections = ViewBindings.findChildViewById(rootView, id);
            if (llOrderSections == null) {
                break missingId;
            }
            id = R.id.vOrderAdditionalCustomFields;
            OrderAdditionalCustomFieldsLayout vOrderAdditionalCustomFields = ViewBindings.findChildViewById(rootView, id);
            if (vOrderAdditionalCustomFields == null) {
                break missingId;
            }
            id = R.id.vOrderBankRequisites;
            OrderBankRequisitesLayout vOrderBankRequisites = ViewBindings.findChildViewById(rootView, id);
            if (vOrderBankRequisites == null) {
                break missingId;
            }
            id = R.id.vOrderComment;
            OrderCommentLayout vOrderComment = ViewBindings.findChildViewById(rootView, id);
            if (vOrderComment == null) {
                break missingId;
            }
            id = R.id.vOrderCommunications;
            OrderCommunicationsLayout vOrderCommunications = ViewBindings.findChildViewById(rootView, id);
            if (vOrderCommunications == null) {
                break missingId;
            }
            id = R.id.vOrderContent;
            OrderContentLayout vOrderContent = ViewBindings.findChildViewById(rootView, id);
            if (vOrderContent == null) {
                break missingId;
            }
            id = R.id.vOrderCustomer;
            OrderCustomerLayout vOrderCustomer = ViewBindings.findChildViewById(rootView, id);
            if (vOrderCustomer == null) {
                break missingId;
            }
            id = R.id.vOrderDelivery;
            OrderDeliveryLayout vOrderDelivery = ViewBindings.findChildViewById(rootView, id);
            if (vOrderDelivery == null) {
                break missingId;
            }
            id = R.id.vOrderDimensions;
            OrderDimensionsLayout vOrderDimensions = ViewBindings.findChildViewById(rootView, id);
            if (vOrderDimensions == null) {
                break missingId;
            }
            id = R.id.vOrderLoyalty;
            OrderLoyaltyLayout vOrderLoyalty = ViewBindings.findChildViewById(rootView, id);
            if (vOrderLoyalty == null) {
                break missingId;
            }
            id = R.id.vOrderMain;
            OrderMainLayout vOrderMain = ViewBindings.findChildViewById(rootView, id);
            if (vOrderMain == null) {
                break missingId;
            }
            id = R.id.vOrderPayment;
            OrderPaymentLayout vOrderPayment = ViewBindings.findChildViewById(rootView, id);
            if (vOrderPayment == null) {
                break missingId;
            }
            id = R.id.vOrderRequisites;
            OrderRequisitesLayout vOrderRequisites = ViewBindings.findChildViewById(rootView, id);
            if (vOrderRequisites == null) {
                break missingId;
            }
            id = R.id.vOrderStorage;
            OrderStorageLayout vOrderStorage = ViewBindings.findChildViewById(rootView, id);
            if (vOrderStorage == null) {
                break missingId;
            }
            id = R.id.viewOrderHeader;
            OrderHeaderView viewOrderHeader = ViewBindings.findChildViewById(rootView, id);
            if (viewOrderHeader == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; the cast of rootView needs the
            // layout root to be a NestedScrollView.
            return new FragmentOrderScrollablePartBinding((NestedScrollView) rootView, btnDeleteOrderDraft, llOrderSections, vOrderAdditionalCustomFields, vOrderBankRequisites, vOrderComment, vOrderCommunications, vOrderContent, vOrderCustomer, vOrderDelivery, vOrderDimensions, vOrderLoyalty, vOrderMain, vOrderPayment, vOrderRequisites, vOrderStorage, viewOrderHeader);
        }
        // Runs only after a break: getResourceName turns the numeric ID into its
        // package:type/entry name, so an absent llOrderSections gives a message ending in
        // id/llOrderSections.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
