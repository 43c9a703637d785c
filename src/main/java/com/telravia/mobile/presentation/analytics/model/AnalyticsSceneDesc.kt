package com.telravia.mobile.presentation.analytics.model

/**
 * Describes one screen (scene) for screen-view analytics.
 *
 * [screenName] is the name the scene is logged under. A nested scene ([isNestedScene]) is shown
 * inside another scene, for example a page of a filter, and is logged under the enclosing scene's
 * name joined with its own. [eventNamePrefix], when set, is put before the names of the events
 * logged from this scene. A root scene ([isRootScene]) is the root of a navigation tab.
 */
data class AnalyticsSceneDesc @JvmOverloads constructor(
    val screenName: String,
    val isNestedScene: Boolean = false,
    val eventNamePrefix: String? = null,
    val isRootScene: Boolean = false,
)
