package com.telravia.mobile.presentation.analytics

import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.logger.DebugLogger
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc

/**
 * Logs scene views, one per showing of a scene: a scene that comes back to the front (after a
 * dialog over it closes, say) under the same scene uid is not logged again.
 */
class AnalyticsSceneHelper(
    private val debugLogger: DebugLogger,
    private val logExceptionUseCase: LogExceptionUseCase,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
) {
    private val loggedSceneUids = mutableSetOf<String>()

    /** The scene shown last; nested scenes are logged with its name before theirs. */
    var currentScene: AnalyticsSceneDesc? = null
        private set

    /**
     * Logs [sceneDesc] to every analytics logger unless the showing [sceneUid] was logged already.
     * A nested scene is logged as "<enclosing scene>-<scene>".
     */
    fun onSceneShown(sceneUid: String, sceneDesc: AnalyticsSceneDesc, sceneParams: Map<String, Any?>?) {
        if (!loggedSceneUids.add(sceneUid)) {
            return
        }
        val enclosingScene = currentScene
        val screenName = if (sceneDesc.isNestedScene && enclosingScene != null) {
            "${enclosingScene.screenName}-${sceneDesc.screenName}"
        } else {
            sceneDesc.screenName
        }
        if (!sceneDesc.isNestedScene) {
            currentScene = sceneDesc
        }
        // Parameters without a value are left out.
        val params = sceneParams.orEmpty().entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap() +
            (LoggerEvent.Param.ScreenName.name to screenName)
        val event = LoggerEvent(LoggerEvent.Code.ScreenView, screenName, params)
        for (logger in logAnalyticsEventUseCase.loggers) {
            try {
                logger.log(event)
            } catch (e: Exception) {
                // One failing logger must not keep the scene from the others.
                logExceptionUseCase.log(e)
            }
        }
    }
}
