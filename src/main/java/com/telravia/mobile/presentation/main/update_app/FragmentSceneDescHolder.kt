package com.telravia.mobile.presentation.main.update_app

import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc

/** A fragment that names the analytics scene it shows. */
interface FragmentSceneDescHolder {
    val sceneDesc: AnalyticsSceneDesc?
}
