/*
 * Common parcelable base for the year-results slide's button actions.
 */
package com.telravia.mobile.presentation.main.promo;

import android.os.Parcelable;

public abstract class YearResultsSlide$ActionType implements Parcelable {
}
