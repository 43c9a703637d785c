// Stand-in for MPAndroidChart's Entry (MPAndroidChart is not served here; see README "Stand-ins"):
// one chart point with an x, a y and optional extra data.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {
    private float x;
    private float y;
    private Object data;
    private Drawable icon;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public Entry(float x, float y, Drawable icon) {
        this(x, y);
        this.icon = icon;
    }

    public Entry(float x, float y, Drawable icon, Object data) {
        this(x, y, data);
        this.icon = icon;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public Entry copy() {
        return new Entry(x, y, icon, data);
    }

    public boolean equalTo(Entry e) {
        return e != null && e.data == data && Math.abs(e.x - x) <= 0.00001f && Math.abs(e.y - y) <= 0.00001f;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
