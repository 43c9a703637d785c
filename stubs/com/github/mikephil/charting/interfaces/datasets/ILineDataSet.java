// Stand-in for MPAndroidChart's ILineDataSet (not served here; see README "Stand-ins").
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    /** The entry whose x is nearest to xValue, or null for an empty set. */
    Entry getEntryForXValue(float xValue, float closestToY);

    int getEntryIndex(Entry e);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    int getColor();

    float getLineWidth();

    boolean isDrawCirclesEnabled();

    boolean isDrawValuesEnabled();

    boolean isHighlightEnabled();

    boolean isVisible();

    void calcMinMax();
}
