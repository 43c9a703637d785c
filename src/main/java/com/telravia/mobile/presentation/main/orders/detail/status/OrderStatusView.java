package com.telravia.mobile.presentation.main.orders.detail.status;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * The status picker screen as OrderStatusPresenter drives it (OrderStatusView$$State replays the
 * calls to a view that attaches later).
 */
public interface OrderStatusView extends MvpView {
    void hideRetry();

    /** collections are the status groups, statuses the statuses of each group in the same order. */
    void setCollections(List collections, List statuses);

    void showEmpty(boolean isEmpty);

    void showLoading(boolean isLoading);

    void showRetry(CharSequence message);
}
