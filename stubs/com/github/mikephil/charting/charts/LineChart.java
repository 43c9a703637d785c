// Stand-in for MPAndroidChart's LineChart (not served here; see README "Stand-ins"): a View that
// holds LineData, draws each visible data set as a polyline, turns a tap into a Highlight of the
// nearest entry and reports it to its OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {
    private LineData data;
    private OnChartValueSelectedListener selectionListener;
    private Highlight[] highlighted = new Highlight[0];
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private String noDataText = "No chart data available.";
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.rgb(247, 189, 51));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12f * context.getResources().getDisplayMetrics().density);
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = new Highlight[0];
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void clear() {
        data = null;
        highlighted = new Highlight[0];
        invalidate();
    }

    public boolean isEmpty() {
        return data == null || data.getEntryCount() <= 0;
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTap = enabled;
    }

    /**
     * With nothing highlighted this stub gives an empty array, where MPAndroidChart gives null.
     */
    public Highlight[] getHighlighted() {
        return highlighted;
    }

    public boolean valuesToHighlight() {
        return highlighted.length > 0;
    }

    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(x, dataSetIndex, true);
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        if (data == null || dataSetIndex < 0 || dataSetIndex >= data.getDataSetCount()) {
            highlightValue(null, callListener);
            return;
        }
        Entry e = data.getDataSetByIndex(dataSetIndex).getEntryForXValue(x, Float.NaN);
        highlightValue(e == null ? null : new Highlight(e.getX(), e.getY(), xToPx(e.getX()), yToPx(e.getY()), dataSetIndex), callListener);
    }

    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    /** Selects the value a highlight points at (or nothing for null) and tells the listener. */
    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry e = null;
        if (highlight != null && data != null) {
            e = data.getEntryForHighlight(highlight);
        }
        highlighted = e == null ? new Highlight[0] : new Highlight[]{highlight};
        if (callListener && selectionListener != null) {
            if (e == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(e, highlight);
            }
        }
        invalidate();
    }

    /** The highlight of the visible entry nearest to a touch point, or null when there is none. */
    public Highlight getHighlightByTouchPoint(float xPx, float yPx) {
        if (data == null) {
            return null;
        }
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (!set.isVisible() || !set.isHighlightEnabled()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float ex = xToPx(e.getX());
                float ey = yToPx(e.getY());
                // The x gap dominates, so the nearest x wins and y only breaks ties, at any
                // distance from the touch; MPAndroidChart also picks the nearest x first, but
                // gives null beyond its maximum highlight distance.
                float distance = Math.abs(ex - xPx) * 1000f + Math.abs(ey - yPx);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), ex, ey, i);
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        // Only a finished tap is handled; the library's chart also drags, zooms and highlights
        // while dragging by default.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && highlightPerTap) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            if (h == null || (highlighted.length > 0 && h.equalTo(highlighted[0]))) {
                highlightValue(null, true);
            } else {
                highlightValue(h, true);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private float contentWidth() {
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private float contentHeight() {
        return Math.max(1f, getHeight() - getPaddingTop() - getPaddingBottom());
    }

    private float xToPx(float x) {
        float min = data.getXMin();
        float range = data.getXMax() - min;
        return getPaddingLeft() + (range == 0f ? contentWidth() / 2f : (x - min) / range * contentWidth());
    }

    private float yToPx(float y) {
        // The axis here always reaches down to zero and stops at the largest value, while
        // MPAndroidChart fits it to the data with space above and below.
        float min = Math.min(0f, data.getYMin());
        float range = data.getYMax() - min;
        return getPaddingTop() + (range == 0f ? contentHeight() / 2f : contentHeight() - (y - min) / range * contentHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        // Only the lines and one gray vertical mark per highlight are drawn; the library's chart
        // adds axes, grid, legend, description, entry circles and a horizontal highlight line.
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            Path path = new Path();
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (j == 0) {
                    path.moveTo(xToPx(e.getX()), yToPx(e.getY()));
                } else {
                    path.lineTo(xToPx(e.getX()), yToPx(e.getY()));
                }
            }
            canvas.drawPath(path, linePaint);
        }
        for (Highlight h : highlighted) {
            float x = xToPx(h.getX());
            h.setDraw(x, yToPx(h.getY()));
            linePaint.setColor(Color.GRAY);
            canvas.drawLine(x, getPaddingTop(), x, getPaddingTop() + contentHeight(), linePaint);
        }
    }
}
