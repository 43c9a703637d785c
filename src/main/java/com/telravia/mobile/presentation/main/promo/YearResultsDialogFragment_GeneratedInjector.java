/*
 * Type that the fragment component is cast to when injecting the year-results dialog; it declares
 * no methods.
 */
package com.telravia.mobile.presentation.main.promo;

public interface YearResultsDialogFragment_GeneratedInjector {
}
