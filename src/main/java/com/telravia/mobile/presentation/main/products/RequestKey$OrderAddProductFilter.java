/*
 * A singleton request key that ProductsPresenter handles exactly like the product filter key.
 */
package com.telravia.mobile.presentation.main.products;

public final class RequestKey$OrderAddProductFilter extends RequestKey {
    public static final RequestKey$OrderAddProductFilter INSTANCE = new RequestKey$OrderAddProductFilter();
}
