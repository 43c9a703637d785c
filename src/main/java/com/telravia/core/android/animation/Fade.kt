package com.telravia.core.android.animation

import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes

/**
 * Plays the fade-out animation [animRes] on this view; at its end the view is gone and
 * [onAnimationEnd] runs.
 */
fun View.fadeOutByAnimation(@AnimRes animRes: Int, onAnimationEnd: (() -> Unit)? = null) {
    val animation = AnimationUtils.loadAnimation(context, animRes)
    animation.setAnimationListener(FadeOutAnimationListener(this, onAnimationEnd))
    startAnimation(animation)
}
