/*
 * Type that the fragment component is cast to when injecting the promo dialog; it declares no
 * methods.
 */
package com.telravia.mobile.presentation.main.promo;

public interface V11PromoDialogFragment_GeneratedInjector {
}
