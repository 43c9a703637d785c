/*
 * Holds one detail tab's title, order, block id, icon and content view, plus a replaceable weak
 * link to its tab object.
 */
package com.telravia.mobile.presentation.main.orders.detail;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import java.lang.ref.WeakReference;

public final class CustomTab {
    public final String title;
    public final int order;
    public final int blockId;
    public final int icon;
    public final View view;
    public WeakReference tab;
    public CustomTab(String title, int order, int blockId, int icon, LinearLayoutCompat view) {
        this.title = title;
        this.order = order;
        this.blockId = blockId;
        this.icon = icon;
        this.view = view;
        // Starts as an empty reference, so tab.get() returns null until tab is replaced.
        this.tab = new WeakReference(null);
    }
}
