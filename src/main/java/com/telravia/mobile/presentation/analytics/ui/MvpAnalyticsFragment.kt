package com.telravia.mobile.presentation.analytics.ui

import android.os.Bundle
import com.telravia.mobile.presentation.analytics.AnalyticsFragmentHelper
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc

/**
 * Base of the Moxy (MVP) screens whose display is logged as a scene view, like
 * SimpleAnalyticsFragment for the plain ones. Hilt_MvpAnalyticsFragment injects the helper on
 * attach.
 */
abstract class MvpAnalyticsFragment : Hilt_MvpAnalyticsFragment(), AnalyticsFragment {

    lateinit var analyticsFragmentHelper: AnalyticsFragmentHelper

    /**
     * Needs inject() to have run first; before that the lateinit helper throws.
     */
    final override val sceneUid: String get() = analyticsFragmentHelper.sceneUid

    override val sceneDesc: AnalyticsSceneDesc?
        get() = null

    override val sceneParams: Map<String, Any?>?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsFragmentHelper.onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        analyticsFragmentHelper.onResume(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        analyticsFragmentHelper.onSaveInstanceState(outState)
    }
}
