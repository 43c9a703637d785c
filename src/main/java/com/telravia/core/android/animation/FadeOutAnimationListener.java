/*
 * Hides a view once its animation finishes, then runs an optional follow-up action supplied at
 * construction.
 */
package com.telravia.core.android.animation;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.functions.Function0;

public final class FadeOutAnimationListener implements Animation.AnimationListener {
    public final Function0 onAnimationEnd;
    public final View view;

    public FadeOutAnimationListener(View view, Function0 onAnimationEnd) {
        this.view = view;
        this.onAnimationEnd = onAnimationEnd;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The view goes to GONE before the callback runs, so the follow-up action already sees it
        // removed from layout.
        this.view.setVisibility(View.GONE);
        if (onAnimationEnd != null) onAnimationEnd.invoke();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
