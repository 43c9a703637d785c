/*
 * A singleton request key; its result string becomes the screen's search query.
 */
package com.telravia.mobile.presentation.main.products;

public final class RequestKey$Scan extends RequestKey {
    public static final RequestKey$Scan INSTANCE = new RequestKey$Scan();
}
