/*
 * A singleton request key; ProductsPresenter reads its result under "result" as the updated order,
 * and toString gives "Offers".
 */
package com.telravia.mobile.presentation.main.products;

public final class RequestKey$Offers extends RequestKey {
    public static final RequestKey$Offers INSTANCE = new RequestKey$Offers();

    @Override
    public final String toString() {
        return "Offers";
    }
}
