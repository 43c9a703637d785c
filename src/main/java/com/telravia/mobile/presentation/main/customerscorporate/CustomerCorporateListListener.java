package com.telravia.mobile.presentation.main.customerscorporate;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The corporate customer list's row long-click, load-more and pull-to-refresh listener: it
 * carries the list screen, whose presenter a long press reports to (CustomerRowLongClickListener,
 * id 5) and which loads the next page when the last row is bound
 * (CustomerCorporateAdapter). A pull to refresh loads the list again from its first page.
 */
public final class CustomerCorporateListListener
        implements CustomerCorporateAdapter.OnItemLongClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final CustomersCorporateFragment fragment;

    public CustomerCorporateListListener(CustomersCorporateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        CustomersCorporatePresenter presenter = fragment.presenter;
        presenter.updateFilters(presenter.filter);
    }
}
