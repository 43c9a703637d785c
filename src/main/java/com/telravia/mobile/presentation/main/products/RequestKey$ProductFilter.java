/*
 * A singleton request key whose result is a filter, which is applied, stored and saved.
 */
package com.telravia.mobile.presentation.main.products;

public final class RequestKey$ProductFilter extends RequestKey {
    public static final RequestKey$ProductFilter INSTANCE = new RequestKey$ProductFilter();
}
