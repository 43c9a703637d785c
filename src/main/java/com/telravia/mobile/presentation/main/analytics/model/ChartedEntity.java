package com.telravia.mobile.presentation.main.analytics.model;

import android.os.Parcelable;

import com.telravia.mobile.R;

/**
 * Color and visibility are mutable and never take part in the subclasses' equals or hashCode.
 */
public abstract class ChartedEntity implements Parcelable {
    public int colorResId;
    public boolean isVisible;

    // Bit 1 of the mask selects the default color, bit 2 makes the entity visible.
    public ChartedEntity(int i, int i2) {
        this.colorResId = (i2 & 1) != 0 ? R.color.blue_400 : i;
        this.isVisible = (i2 & 2) != 0;
    }
}
