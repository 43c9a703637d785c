/*
 * Drives a status-picking screen. It reads its arguments and the current selection from bundles,
 * then starts loading status data at once and reports the loading, empty, retry and result states
 * through Moxy's view state. newInstance stores the arguments under the same "args" key that the
 * constructor reads back, so the two must stay in step. GetStatusesObserver handles the load
 * result and reads args and logExceptionUseCase from this presenter.
 */
package com.telravia.mobile.presentation.main.orders.detail.status;

import android.os.Bundle;

import com.arellomobile.mvp.MvpPresenter;
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase;
import com.telravia.mobile.model.filter.ReferencesActiveFilter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import com.telravia.mobile.domain.interactor.order.GetStatusDataUseCase;


public final class OrderStatusPresenter extends MvpPresenter<OrderStatusView> {
    public final OrderStatusVM.Args args;
    /**
     * Taken from savedState when there is one; otherwise it is a copy of args.selectedItems, or an
     * empty list when those are null.
     */
    public final ArrayList selectedItems;

    public final GetStatusDataUseCase getStatusDataUseCase;
    public final LogExceptionUseCase logExceptionUseCase;

    public OrderStatusPresenter(
            GetStatusDataUseCase getStatusDataUseCase,
            LogExceptionUseCase logExceptionUseCase,
            Bundle arguments,
            Bundle savedState
    ) {
        this.getStatusDataUseCase = getStatusDataUseCase;
        this.logExceptionUseCase = logExceptionUseCase;

        this.args = (OrderStatusVM.Args) arguments.getParcelable("args");
        selectedItems = savedState == null
                ? args.selectedItems != null ? new ArrayList<>(args.selectedItems) : new ArrayList<>()
                : savedState.getParcelableArrayList("state.selectedItems");

        // Loading starts inside the constructor, so fetching begins as soon as a presenter is
        // created.
        initialize();
    }

    public static OrderStatusFragment newInstance(OrderStatusVM.Args args) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("args", args);
        
        OrderStatusFragment fragment = new OrderStatusFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    public final void initialize() {
        // Resetting the empty and retry states before each load matters because onSuccess only
        // ever sets empty to true and never clears a retry message.
        getViewState().showLoading(true);
        getViewState().showEmpty(false);
        getViewState().hideRetry();
        GetStatusDataUseCase getStatusDataUseCase = this.getStatusDataUseCase;
        List whitelistItems = args.whitelistItems;
        // In order mode the same active filter object is passed for both parameters; otherwise the
        // first parameter is null and only the second gets the filter.
        if (args.isOrderMode) {
            ReferencesActiveFilter filter = new ReferencesActiveFilter(true);
            // observeOn delivers the result to the main thread, where the observer calls the view
            // state.
            getStatusDataUseCase.execute(filter, filter).observeOn(AndroidSchedulers.mainThread()).subscribe(new OrderStatusPresenter$GetStatusesObserver(this, whitelistItems));
        } else {
            getStatusDataUseCase.execute(null, new ReferencesActiveFilter(true)).observeOn(AndroidSchedulers.mainThread()).subscribe(new OrderStatusPresenter$GetStatusesObserver(this, whitelistItems));
        }
    }

}
