package com.telravia.mobile.presentation.analytics.ui

import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc

/**
 * A fragment whose display is logged as a scene view. [sceneDesc] null means the fragment is not
 * logged. [sceneUid] tells apart two showings of the same scene and survives recreation.
 */
interface AnalyticsFragment {
    val sceneUid: String
    val sceneDesc: AnalyticsSceneDesc?
    val sceneParams: Map<String, Any?>?
}
