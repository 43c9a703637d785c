/*
 * Handles the single result of the status load started by OrderStatusPresenter.initialize, on the
 * main thread chosen there. On success it filters and sorts each group's statuses in place, sorts
 * the groups, and passes them to the view state; on failure it logs the error and shows a retry
 * message. Both paths first turn off the loading indicator that initialize turned on.
 */
package com.telravia.mobile.presentation.main.orders.detail.status;

import com.telravia.mobile.presentation.app.utils.AppUtils;
import com.telravia.mobile.domain.interactor.order.GetStatusDataUseCase$Result;
import com.telravia.mobile.model.order.StatusGroup;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class OrderStatusPresenter$GetStatusesObserver extends DisposableSingleObserver<GetStatusDataUseCase$Result> {
    public final OrderStatusPresenter presenter;
    /**
     * Taken from Args.whitelistItems and may be null, which onSuccess treats as an empty list.
     */
    public final List whitelistItems;

    public OrderStatusPresenter$GetStatusesObserver(OrderStatusPresenter orderStatusPresenter, List whitelistItems) {
        super();
        presenter = orderStatusPresenter;
        this.whitelistItems = whitelistItems;
    }

    public void onSuccess(GetStatusDataUseCase$Result result) {
        presenter.getViewState().showLoading(false);
        List whitelist = whitelistItems != null
                ? CollectionsKt.map(whitelistItems, new OrderStatusListLambda(4))
                : Collections.emptyList();
        // Each group is changed in place through setStatuses, so the groups already hold their
        // filtered and sorted lists when the whole list is sorted below.
        for (Object group : result.statusGroups) {
            StatusGroup.Set1 statusGroup = (StatusGroup.Set1) group;
            List statuses = statusGroup.getStatuses();
            // A group whose status list is null is left as it is, neither filtered nor sorted.
            if (statuses != null) {
                List filteredStatuses = CollectionsKt.filter(statuses, new OrderStatusListLambda(5));
                // Only in order mode is the mapped whitelist applied as a second filter; otherwise
                // every status that passed the first filter stays.
                if (presenter.args.isOrderMode) {
                    filteredStatuses = CollectionsKt.filter(filteredStatuses, new OrderStatusListLambda(3, whitelist));
                }
                statusGroup.setStatuses(CollectionsKt.sortedWith(filteredStatuses, new OrderStatusListLambda(0)));
            }
        }
        List sortedGroups = CollectionsKt.sortedWith(result.statusGroups, new OrderStatusListLambda(2));
        // This only ever sets empty to true, since initialize already reset it to false;
        // setCollections still runs with the empty list.
        if (sortedGroups.isEmpty()) {
            presenter.getViewState().showEmpty(true);
        }
        presenter.getViewState().setCollections(sortedGroups, result.statuses);
    }

    public void onError(Throwable e) {
        OrderStatusPresenter orderStatusPresenter = presenter;
        orderStatusPresenter.logExceptionUseCase.log(e);
        orderStatusPresenter.getViewState().showLoading(false);
        orderStatusPresenter.getViewState().showRetry(AppUtils.toErrorMessage(e));
    }
}
