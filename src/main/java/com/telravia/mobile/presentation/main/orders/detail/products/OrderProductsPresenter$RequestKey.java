package com.telravia.mobile.presentation.main.orders.detail.products;

/**
 * The results OrderProductsPresenter listens for: the product and add-product screens, the three
 * long-press actions (their tags in OrderProductsFragment.navigateToLongClickProduct) and the
 * product-status picker.
 */
public enum OrderProductsPresenter$RequestKey {
    PRODUCT,
    ADD_PRODUCT,
    PRODUCT_LONG_CLICK_EDIT,
    PRODUCT_LONG_CLICK_CHANGE_STATUS,
    PRODUCT_LONG_CLICK_REMOVE,
    PICK_PRODUCT_STATUS
}
