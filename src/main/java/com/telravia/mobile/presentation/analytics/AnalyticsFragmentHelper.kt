/*
 * Gives each analytics fragment a scene uid that survives recreation and logs the fragment on
 * resume. onCreate must run before sceneUid is read or saved, because the property is lateinit.
 */
package com.telravia.mobile.presentation.analytics

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.telravia.core.android.log.ComponentLogger
import com.telravia.mobile.domain.logger.MetricaLogger
import com.telravia.mobile.presentation.analytics.ui.AnalyticsFragment
import java.util.UUID

/**
 * A fragment's side of scene analytics: it gives the fragment a scene uid that survives
 * recreation, and logs the fragment's scene each time it resumes.
 */
class AnalyticsFragmentHelper(
    private val analyticsSceneHelper: AnalyticsSceneHelper,
    private val componentLogger: ComponentLogger,
    private val metricaLogger: MetricaLogger,
) {
    /**
     * Reading this before onCreate throws, since the property is lateinit.
     */
    lateinit var sceneUid: String
        private set

    fun onCreate(fragment: AnalyticsFragment, savedInstanceState: Bundle?) {
        // A uid restored from the bundle keeps the same showing after recreation, so
        // AnalyticsSceneHelper skips it as already logged. Without a saved uid, a new random UUID
        // starts a new showing.
        sceneUid = savedInstanceState?.getString(KEY_SCENE_UID) ?: UUID.randomUUID().toString()
    }

    fun onResume(fragment: Fragment) {
        componentLogger.logComponent(fragment)
        // The fragment must implement AnalyticsFragment, or this cast throws ClassCastException
        // after the component has already been logged.
        val analyticsFragment = fragment as AnalyticsFragment
        // A null sceneDesc leaves only the component log above.
        val sceneDesc = analyticsFragment.sceneDesc ?: return
        analyticsSceneHelper.onSceneShown(sceneUid, sceneDesc, analyticsFragment.sceneParams)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_SCENE_UID, sceneUid)
    }

    companion object {
        private const val KEY_SCENE_UID = "AnalyticsFragmentHelper.sceneUid"
    }
}
