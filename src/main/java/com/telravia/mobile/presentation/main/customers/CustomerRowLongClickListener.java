/*
 * Handles long presses for three lists through one class, with classId choosing the branch: 0 for
 * customer cards in CustomerAdapter, 4 for order items in OrderViewBinder, and 5 for corporate
 * customer cards in CustomerCorporateAdapter. receiver (the adapter or binder) and item (the row's
 * model) are cast on each press to the types that branch expects. The customer and order branches
 * open a bottom-sheet menu. The corporate branch logs the press, works out whether delete is
 * allowed, and navigates. Any other classId throws when pressed.
 */
package com.telravia.mobile.presentation.main.customers;

import android.view.View;

import com.telravia.core.CollectionKt;
import com.telravia.mobile.R;
import com.telravia.mobile.data.repository.DevModeRepositoryImpl;
import com.telravia.mobile.domain.interactor.action.IsEntityActionGrantedUseCase;
import com.telravia.mobile.model.analytics.AnalyticsWidget;
import com.telravia.mobile.model.customer.Customer;
import com.telravia.mobile.model.customer.CustomerCorporate;
import com.telravia.mobile.model.customer.CustomerCorporateAction;
import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.model.order.product.OrderProduct;
import com.telravia.mobile.presentation.app.view.order.OrderContentLayout;
import com.telravia.mobile.presentation.main.analytics.list.AnalyticsWidgetAdapter;
import com.telravia.mobile.presentation.main.analytics.list.AnalyticsWidgetAdapter;
import com.telravia.mobile.presentation.main.chats.items.ChatItem;
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem;
import com.telravia.mobile.presentation.main.chats.viewbinders.ChatViewBinder;
import com.telravia.mobile.presentation.main.chats.viewbinders.DialogMessageViewBinder;
import com.telravia.mobile.presentation.main.chats.viewbinders.OrderViewBinder;
import com.telravia.mobile.presentation.main.customers.delegates.CustomerBottomSheetMenuDelegate;
import com.telravia.mobile.presentation.main.customerscorporate.CustomerCorporateAdapter;
import com.telravia.mobile.presentation.main.customerscorporate.CustomerCorporateAdapter;
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporateFragment;
import com.telravia.mobile.presentation.main.customerscorporate.CustomerCorporateListListener;
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporatePresenter;
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporateView;
import com.telravia.mobile.presentation.main.more.notifications.items.NotificationItem;
import com.telravia.mobile.presentation.main.more.notifications.viewbinders.NotificationViewBinder;
import com.telravia.mobile.presentation.main.orders.detail.OrderVM;
import com.telravia.mobile.presentation.main.orders.detail.PreviewOrderProductAdapter;
import com.telravia.mobile.presentation.main.orders.detail.delegates.content.OrderContentDelegate;
import com.telravia.mobile.presentation.main.orders.detail.products.OrderProductAdapter;
import com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsPresenter;
import com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerRowLongClickListener implements View.OnLongClickListener {
    /**
     * Must be 0, 4 or 5 and match the runtime types of receiver and item; a mismatch fails only
     * when the row is pressed.
     */
    public final int classId;
    public final Object receiver;
    public final Object item;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = this.classId;
        final Object item = this.item;
        final Object receiver = this.receiver;
        // Every branch returns true, so the long press is consumed even when no listener is set.
        switch (i) {
            case 0: {
                CustomerAdapter customerAdapter = (CustomerAdapter) receiver;
                Customer.Set2 customer = (Customer.Set2) item;
                // The listener is read when the press happens, so one assigned after the row was
                // bound is still used.
                CustomerListListener listener = (CustomerListListener) customerAdapter.onItemLongClickListener;
                if (listener != null) {
                    CustomersFragment customersFragment = listener.fragment;
                    // A null customer shows nothing; the press is still consumed.
                    if (customer == null) {
                        customersFragment.getClass();
                    } else if (!customersFragment.isParentBottomSheet()) {
                        customersFragment.presenter.customersVM.bottomSheetMenuDelegate.showMenu(customer, CustomerBottomSheetMenuDelegate.Projection.LongClick.INSTANCE, true);
                    }
                }
                return true;
            }
            case 4: {
                OrderViewBinder orderViewBinder = (OrderViewBinder) receiver;
                Order.Set2 order = (Order.Set2) item;
                // Throws NullPointerException if the binder or the order is null, before any menu
                // is requested.
                Intrinsics.checkNotNullParameter(orderViewBinder, "this$0");
                Intrinsics.checkNotNullParameter(order, "$item");
                orderViewBinder.getModel().getBottomSheetMenuDelegate().showMenu(order, null, true);
                return true;
            }
            case 5: {
                CustomerCorporateAdapter customerCorporateAdapter = (CustomerCorporateAdapter) receiver;
                CustomerCorporate.Set2 customerCorporate = (CustomerCorporate.Set2) item;
                CustomerCorporateAdapter.OnItemLongClickListener onItemLongClickListener = customerCorporateAdapter.onItemLongClickListener;
                if (onItemLongClickListener != null) {
                    CustomersCorporateFragment customersCorporateFragment = ((CustomerCorporateListListener) onItemLongClickListener).fragment;
                    if (customerCorporate == null) {
                        customersCorporateFragment.getClass();
                    } else {
                        CustomersCorporatePresenter customersCorporatePresenter = customersCorporateFragment.presenter;
                        // The press is logged first, and the pressed entity is then kept on the
                        // presenter as customerCorporateLongClick.
                        customersCorporatePresenter.logAnalyticsEventUseCase.logLongTap(customerCorporate);
                        customersCorporatePresenter.customerCorporateLongClick = customerCorporate;
                        String nickName;
                        // A missing nickname falls back to the not_specified string.
                        if (customerCorporate.getNickName() != null) {
                            nickName = customerCorporate.getNickName();
                        } else {
                            nickName = customersCorporatePresenter.application.getString(R.string.not_specified);
                        }
                        CustomersCorporateView customersCorporateView = customersCorporatePresenter.getViewState();
                        CustomerCorporateAction customerCorporateAction = CustomerCorporateAction.CUSTOMER_CORPORATE_DELETE;
                        IsEntityActionGrantedUseCase isEntityActionGrantedUseCase = customersCorporatePresenter.isEntityActionGrantedUseCase;
                        isEntityActionGrantedUseCase.getClass();
                        Intrinsics.checkNotNullParameter(customerCorporateAction, "action");
                        // Assumes the use case's repository is DevModeRepositoryImpl; any other
                        // implementation throws ClassCastException here.
                        DevModeRepositoryImpl devModeRepositoryImpl = (DevModeRepositoryImpl) isEntityActionGrantedUseCase.getDevModeRepository();
                        boolean allowedActionFlag;
                        // In dev mode the repository's flag decides. Otherwise delete is allowed
                        // only if the entity's actions contain CUSTOMER_CORPORATE_DELETE. For
                        // example, actions [CUSTOMER_CORPORATE_DELETE] give true, while null or
                        // empty actions give false.
                        if (devModeRepositoryImpl.isDevModeEnabled()) {
                            allowedActionFlag = devModeRepositoryImpl.getAllowedActionFlag(customerCorporateAction);
                        } else {
                            List<CustomerCorporateAction> actions = customerCorporate.getActions();
                            allowedActionFlag = actions != null ? actions.contains(customerCorporateAction) : false;
                        }
                        customersCorporateView.navigateToLongClickCustomerCorporate(nickName, allowedActionFlag);
                    }
                }
                return true;
            }
            // The other lists' long clicks have listeners of their own.
            default:
                // Thrown when the press happens, not when the listener is built.
                throw new IllegalArgumentException("classId " + i);
        }
    }

    /**
     * The parameter order (receiver, classId, item) differs from the field order; CustomerAdapter
     * passes (this, 0, customer).
     */
    public CustomerRowLongClickListener(Object receiver, int i, Object item) {
        this.classId = i;
        this.receiver = receiver;
        this.item = item;
    }
}
