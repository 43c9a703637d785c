package com.telravia.mobile.presentation.main.view.balloon

import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.Balloon

/**
 * Shows the hints of [balloons] one after another, each at its anchor, the next when the previous
 * is dismissed (a tap on it dismisses it). Each hint is shown once: the balloon library keeps its
 * count under the hint's [BalloonInfo.id]. The hints go away with [lifecycleOwner].
 */
fun showBalloons(balloons: List<BalloonInfo>, lifecycleOwner: LifecycleOwner) {
    val pending = balloons.map { info -> info to build(info, lifecycleOwner) }.filter { (_, balloon) -> balloon.shouldShowUp() }
    showFrom(pending, 0)
}

private fun showFrom(pending: List<Pair<BalloonInfo, Balloon>>, index: Int) {
    val (info, balloon) = pending.getOrNull(index) ?: return
    balloon.setOnBalloonDismissListener { showFrom(pending, index + 1) }
    balloon.showAlign(info.align, info.anchorView)
}

private fun build(info: BalloonInfo, lifecycleOwner: LifecycleOwner): Balloon {
    val context = info.anchorView.context
    val text = listOf(info.titleResId, info.messageResId, info.dismissBtnTextResId)
        .filter { it != 0 }
        .joinToString("\n\n") { context.getString(it) }
    return Balloon.Builder(context)
        .setText(text)
        .setDismissWhenClicked(true)
        .setPreferenceName(info.id)
        .setShowCounts(1)
        .setLifecycleOwner(lifecycleOwner)
        .build()
}
