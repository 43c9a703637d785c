/*
 * Empty abstract type; a null of this type selects the ShowLoadingCommand constructor that sets
 * classId 6.
 */
package com.telravia.mobile.presentation.main.products.detail;

public abstract class OfferPricesShowLoadingMarker {
}
