// Stand-in for the ExpansionPanel's ExpansionLayout (not served here; see README
// "Stand-ins"): a scroll container that shows its content when expanded and takes no height when
// collapsed, optionally animating between the two, and tells its listeners. Starts collapsed unless
// the layout sets the attribute expansion_expanded (read by name, so the app's res declares it).
package com.github.florent37.expansionpanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

public class ExpansionLayout extends NestedScrollView {

    public interface Listener {
        void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded);
    }

    public interface IndicatorListener {
        void onStartedExpand(ExpansionLayout expansionLayout, boolean willExpand);
    }

    private final List<Listener> listeners = new ArrayList<>();
    private final List<IndicatorListener> indicatorListeners = new ArrayList<>();
    private boolean expanded;
    private boolean expansionEnabled = true;
    /** 0 collapsed .. 1 expanded; the measured height is the content height times this. */
    private float fraction;
    private ValueAnimator animator;

    public ExpansionLayout(Context context) {
        this(context, null);
    }

    public ExpansionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpansionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("expansion_expanded".equals(attrs.getAttributeName(i))) {
                    expanded = attrs.getAttributeBooleanValue(i, false);
                }
            }
        }
        fraction = expanded ? 1f : 0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (fraction < 1f) {
            setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * fraction));
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setEnable(boolean enable) {
        this.expansionEnabled = enable;
    }

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void addIndicatorListener(IndicatorListener listener) {
        if (listener != null && !indicatorListeners.contains(listener)) {
            indicatorListeners.add(listener);
        }
    }

    public void removeIndicatorListener(IndicatorListener listener) {
        indicatorListeners.remove(listener);
    }

    public void toggle(boolean animated) {
        if (expanded) {
            collapse(animated);
        } else {
            expand(animated);
        }
    }

    public void expand(boolean animated) {
        if (!expansionEnabled || expanded) {
            return;
        }
        setExpanded(true, animated);
    }

    public void collapse(boolean animated) {
        if (!expansionEnabled || !expanded) {
            return;
        }
        setExpanded(false, animated);
    }

    private void setExpanded(final boolean expand, boolean animated) {
        for (IndicatorListener listener : new ArrayList<>(indicatorListeners)) {
            listener.onStartedExpand(this, expand);
        }
        expanded = expand;
        if (animator != null) {
            animator.cancel();
        }
        float target = expand ? 1f : 0f;
        if (animated) {
            animator = ValueAnimator.ofFloat(fraction, target);
            animator.setDuration(300);
            animator.addUpdateListener(a -> {
                fraction = (float) a.getAnimatedValue();
                requestLayout();
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animator = null;
                    notifyChanged(expand);
                }
            });
            animator.start();
        } else {
            fraction = target;
            requestLayout();
            notifyChanged(expand);
        }
    }

    private void notifyChanged(boolean expand) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onExpansionChanged(this, expand);
        }
    }
}
