// Stand-in for MPAndroidChart's Highlight (not served here; see README "Stand-ins"): a selected
// value, its data set and where it sits on the chart in pixels.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final float y;
    private float xPx;
    private float yPx;
    private final int dataSetIndex;
    private float drawX;
    private float drawY;

    public Highlight(float x, float y, int dataSetIndex) {
        this(x, y, Float.NaN, Float.NaN, dataSetIndex);
    }

    public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.xPx = xPx;
        this.yPx = yPx;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getXPx() {
        return xPx;
    }

    public float getYPx() {
        return yPx;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public void setDraw(float x, float y) {
        this.drawX = x;
        this.drawY = y;
    }

    public float getDrawX() {
        return drawX;
    }

    public float getDrawY() {
        return drawY;
    }

    public boolean equalTo(Highlight h) {
        return h != null && dataSetIndex == h.dataSetIndex && x == h.x;
    }

    @Override
    public String toString() {
        return "Highlight, x: " + x + ", y: " + y + ", dataSetIndex: " + dataSetIndex;
    }
}
