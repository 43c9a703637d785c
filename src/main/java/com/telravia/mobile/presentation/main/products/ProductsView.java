/*
 * Declares the calls made on the products list view; ProductsView$$State implements each one by
 * queuing a command and forwarding it to attached views. showLoading, showToast, showRetry and
 * hideRetry are not declared here and come from the extended interfaces.
 */
package com.telravia.mobile.presentation.main.products;

import com.telravia.mobile.model.filter.ProductFilter;
import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.presentation.app.moxy.LoadDataView;
import com.telravia.mobile.presentation.app.moxy.RetryView;
import com.telravia.mobile.presentation.app.moxy.ToastView;
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField;
import com.telravia.mobile.presentation.main.scanbarcode.ScanBarcodeVM;

import java.util.List;

public interface ProductsView extends LoadDataView, ToastView, RetryView {

    void setProductList(List products, int totalCount, PresentationSortingField sorting);

    void setOrderProductCollection(List products);

    void setProductGroups(List products);

    /**
     * ProductsView$$State records this call with SkipStrategy, so it is not replayed.
     */
    void openFilters(ProductFilter filter, boolean withImages, Order.Set1 order);

    void setFragmentResult(Order.Set1 order);

    void setSearchQuery(String query);

    void openListByCategory(ProductFilter filter);

    void scanBarcode(ScanBarcodeVM.Args data);

    void setFilterState(boolean isFilterApply);

    void clearProductCollection();

    /**
     * In ProductsView$$State the second flag is stored in a command field named createProduct.
     */
    void showNotFound(boolean isCollectionEmpty, boolean hasActiveFilters);

    void showLoadingMore(boolean isLoading, boolean isHasMoreElements);

    void showBottomLoader(boolean isLoading);

    void clearSearchText();

    void showCategoryLoading(boolean isLoadingGroup);
}
