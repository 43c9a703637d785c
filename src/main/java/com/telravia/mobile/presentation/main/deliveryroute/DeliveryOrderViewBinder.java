/*
 * Turns Order.Set6 items into list cards. createBinding inflates item_order_with_address and looks
 * up each required child view. bind fills text, icons and visibility from one order.
 * areItemsTheSame and areContentsTheSame decide whether two items are the same order and whether
 * its shown content changed. The currency code and the click listener are fixed at construction
 * and shared by every row this binder fills.
 */
package com.telravia.mobile.presentation.main.deliveryroute;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.presentation.app.utils.Extensions;
import com.google.android.material.card.MaterialCardView;
import com.telravia.mobile.presentation.app.utils.AppUtils;
import com.telravia.core.android.StringKt;
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.UiUtils;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ViewTagSmallBinding;
import com.telravia.mobile.features.deliveryroute.presentation.databinding.ItemOrderWithAddressBinding;
import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.model.order.Status;
import com.telravia.mobile.model.order.delivery.TimeInterval;
import com.telravia.mobile.model.other.Money;
import com.telravia.mobile.presentation.app.model.StatusKt;
import com.telravia.mobile.presentation.app.view.block.PropertyBlockView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class DeliveryOrderViewBinder extends ViewBindingViewBinder {


    /**
     * Passed to Extensions.format together with each order's total, so every row shows its sum in
     * this one currency.
     */
    public final String currencyCode;
    /**
     * Called with the clicked order. Its return value is ignored.
     */
    public final Function1 listener;

    public DeliveryOrderViewBinder(
            String currencyCode,
            Function1 listener
    ) {
        this.currencyCode = currencyCode;
        this.listener = listener;
    }

    @Override
    public ViewBinding createBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_order_with_address, parent, false);
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.ivStatusIcon;
        ImageView ivStatusIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivStatusIcon);
        if (ivStatusIcon != null) {
            missingId = R.id.llNameOrder;
            // llNameOrder, vDivider and vDividerAddress are only checked for presence. They are
            // not passed into the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.llNameOrder) != null) {
                missingId = R.id.pbvAddress;
                PropertyBlockView pbvAddress = (PropertyBlockView) ViewBindings.findChildViewById(view, R.id.pbvAddress);
                if (pbvAddress != null) {
                    missingId = R.id.pbvDeliveryDataTime;
                    PropertyBlockView pbvDeliveryDataTime = (PropertyBlockView) ViewBindings.findChildViewById(view,
                            R.id.pbvDeliveryDataTime);
                    if (pbvDeliveryDataTime != null) {
                        missingId = R.id.tvMarkPhone;
                        ImageView tvMarkPhone = (ImageView) ViewBindings.findChildViewById(view, R.id.tvMarkPhone);
                        if (tvMarkPhone != null) {
                            missingId = R.id.tvMarkTime;
                            ImageView tvMarkTime = (ImageView) ViewBindings.findChildViewById(view, R.id.tvMarkTime);
                            if (tvMarkTime != null) {
                                missingId = R.id.tvOrderName;
                                TextView tvOrderName = (TextView) ViewBindings.findChildViewById(view, R.id.tvOrderName);
                                if (tvOrderName != null) {
                                    missingId = R.id.tvSummValue;
                                    TextView tvSummValue = (TextView) ViewBindings.findChildViewById(view, R.id.tvSummValue);
                                    if (tvSummValue != null) {
                                        missingId = R.id.vDivider;
                                        if (ViewBindings.findChildViewById(view, R.id.vDivider) != null) {
                                            missingId = R.id.vDividerAddress;
                                            if (ViewBindings.findChildViewById(view, R.id.vDividerAddress) != null) {
                                                missingId = R.id.vOrderStatus;
                                                View vOrderStatus = ViewBindings.findChildViewById(view, R.id.vOrderStatus);
                                                if (vOrderStatus != null) {
                                                    // vOrderStatus is an included tag layout, so it gets
                                                    // its own ViewTagSmallBinding.
                                                    ViewTagSmallBinding statusBinding = ViewTagSmallBinding.bind(vOrderStatus);
                                                    // The inflated root must be a MaterialCardView, or
                                                    // this cast fails.
                                                    return new ItemOrderWithAddressBinding((MaterialCardView) view,
                                                            ivStatusIcon, pbvAddress, pbvDeliveryDataTime, tvMarkPhone,
                                                            tvMarkTime, tvOrderName, tvSummValue, statusBinding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds that view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bind(ViewBinding viewBinding, Object item) {
        // These casts assume the binding came from createBinding and the item is an Order.Set6.
        ItemOrderWithAddressBinding binding = (ItemOrderWithAddressBinding) viewBinding;
        Order.Set6 order = (Order.Set6) item;

        Context context = binding.rootView.getContext();

        // The listener is set again on every bind, so a reused row reports the order it now shows,
        // not one it showed before.
        binding.rootView.setOnClickListener(v -> listener.invoke(order));

        // A null or whitespace-only number falls back to the id. A number of "  " trims to length
        // 0, so the id is shown instead.
        binding.tvOrderName.setText(order.getNumber() == null || order.getNumber().trim().length() <= 0 ? order.getId() : order.getNumber());
        binding.tvSummValue.setText(Extensions.format(order.getTotalSumm(), currencyCode));
        String address = order.getDeliveryAddress() != null
                ? AppUtils.toStringHomeAddress(order.getDeliveryAddress())
                : null;
        // A missing or empty address shows an em dash, so the row never shows a blank value.
        binding.pbvAddress.setText((address == null || address.length() == 0) ? "—" : address);

        TimeInterval deliveryTime = order.getDeliveryTime();
        String deliveryTimeText = deliveryTime != null
                ? StringKt.toLocalizedString(deliveryTime, context)
                : null;
        // The same dash fallback applies when there is no delivery interval.
        binding.pbvDeliveryDataTime.setText(deliveryTimeText != null ? deliveryTimeText : "—");

        Money prepaySum = order.getPrepaySum();
        Money totalSum = order.getTotalSumm();

        // The payment icon appears only when both sums are known. Otherwise INVISIBLE hides it but
        // keeps its space, so the row layout does not shift.
        if (prepaySum != null && totalSum != null) {
            binding.ivStatusIcon.setVisibility(View.VISIBLE);

            // A prepay of 0 selects waiting. A prepay of 300 against a total of 1000 is below the
            // total and selects partial. A prepay of 1000 or more selects success.
            if (prepaySum.getAmount() == 0) {
                binding.ivStatusIcon.setImageResource(
                        UiUtils.drawablePaymentStatusWaitingResId(context)
                );
            } else if (prepaySum.getAmount() < totalSum.getAmount()) {
                binding.ivStatusIcon.setImageResource(
                        UiUtils.drawablePaymentStatusPartialSuccessResId(context)
                );
            } else {
                binding.ivStatusIcon.setImageResource(
                        UiUtils.drawablePaymentStatusSuccessResId(context)
                );
            }

        } else {
            binding.ivStatusIcon.setVisibility(View.INVISIBLE);
        }

        Status.Set1 status = order.getStatus();

        // The status tag is bound and shown only when the order has a status. Otherwise it is
        // hidden but keeps its space.
        if (status != null) {
            StatusKt.bind(binding.vOrderStatus, status);
            binding.vOrderStatus.rootView.setVisibility(View.VISIBLE);
        } else {
            binding.vOrderStatus.rootView.setVisibility(View.INVISIBLE);
        }

        // Unlike the icons above, these marks use GONE, so their space is removed when they are
        // absent.
        binding.tvMarkPhone.setVisibility(order.getCall() != null ? View.VISIBLE : View.GONE);
        binding.tvMarkTime.setVisibility(order.getExpired() == null ? View.GONE : View.VISIBLE);

    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        Order.Set6 oldOrder = (Order.Set6) oldItem;
        Order.Set6 newOrder = (Order.Set6) newItem;

        // Contents count as unchanged when the hash codes match. A row is rebound only when an
        // order's hash code differs.
        return newOrder.hashCode() == oldOrder.hashCode();
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        Order.Set6 oldOrder = (Order.Set6) oldItem;
        Order.Set6 newOrder = (Order.Set6) newItem;

        // Items count as the same order when their ids are equal. Intrinsics.areEqual handles
        // null, so two null ids also count as equal.
        return !Intrinsics.areEqual(oldOrder.getId(), newOrder.getId())
                ? false
                : true;
    }
}
