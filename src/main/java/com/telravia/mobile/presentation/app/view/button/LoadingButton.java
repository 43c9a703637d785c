package com.telravia.mobile.presentation.app.view.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.IndeterminateDrawable;

/**
 * A button that can show a spinner in place of its icon while an action is loading. While
 * loading the button is disabled; the enabled state requested meanwhile is kept and applied when
 * loading ends.
 */
public class LoadingButton extends MaterialButton {

    private boolean loading = false;
    private boolean enabledRequested = true;
    private Drawable iconBeforeLoading;
    private IndeterminateDrawable<CircularProgressIndicatorSpec> progressDrawable;

    public LoadingButton(Context context) {
        super(context);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        if (this.loading == loading) return;
        this.loading = loading;
        if (loading) {
            iconBeforeLoading = getIcon();
            setIcon(getProgressDrawable());
        } else {
            setIcon(iconBeforeLoading);
            iconBeforeLoading = null;
        }
        super.setEnabled(enabledRequested && !loading);
    }

    /** Enabling or disabling ends any loading, as a new state of the action replaces it. */
    @Override
    public void setEnabled(boolean enabled) {
        enabledRequested = enabled;
        if (loading) {
            setLoading(false);
        } else {
            super.setEnabled(enabled);
        }
    }

    /**
     * Records the enabled state without ending a loading in progress: it is applied at once when
     * the button is not loading, else when loading ends.
     */
    public void setEnabledSilently(boolean enabled) {
        enabledRequested = enabled;
        super.setEnabled(enabled && !loading);
    }

    private IndeterminateDrawable<CircularProgressIndicatorSpec> getProgressDrawable() {
        if (progressDrawable == null) {
            CircularProgressIndicatorSpec spec = new CircularProgressIndicatorSpec(getContext(), null);
            spec.indicatorColors = new int[]{getCurrentTextColor()};
            progressDrawable = IndeterminateDrawable.createCircularDrawable(getContext(), spec);
        }
        return progressDrawable;
    }
}
