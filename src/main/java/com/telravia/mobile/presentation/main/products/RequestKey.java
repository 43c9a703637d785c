/*
 * Common base of the keys that tell ProductsPresenter.onFragmentResult where a result came from;
 * any other subtype makes it throw.
 */
package com.telravia.mobile.presentation.main.products;

public abstract class RequestKey {
}
