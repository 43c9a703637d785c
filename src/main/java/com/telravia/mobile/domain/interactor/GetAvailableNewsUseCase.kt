/*
 * Chooses which feature news to show. It first finds the version codes not yet shown, then keeps
 * each news item under those codes whose required actions are all granted to the current user. The
 * last shown version code is kept in ApplicationRepositoryImpl.
 */
package com.telravia.mobile.domain.interactor

import com.telravia.mobile.data.repository.ApplicationRepositoryImpl
import com.telravia.mobile.data.repository.DevModeRepositoryImpl
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.repository.ApplicationRepository
import com.telravia.mobile.domain.repository.DevModeRepository
import com.telravia.mobile.model.debug.DevBooleanConfig
import com.telravia.mobile.model.ui.News
import com.telravia.mobile.presentation.impl.INewsImpl
import com.telravia.mobile.presentation.main.news.NewsVM

class GetAvailableNewsUseCase(
    val iNews: INewsImpl,
    val applicationRepository: ApplicationRepository,
    val devModeRepository: DevModeRepository,
    val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
) {
    /**
     * Upper bound for news versions, and the value stored as last shown on the first run.
     */
    val versionCode: Int = 5570
    suspend fun execute(): List<News> {
        val allNewsMap = NewsVM.NEW_FEATURES
        val availableNews = mutableListOf<News>()
        getNotShownFeatureNewsVersionCodes(allNewsMap.keys).forEach { versionCode ->
            val newsList = allNewsMap[versionCode] ?: return@forEach
            newsList.forEach { news ->
                if (news.requiredActions.all { isMeActionGrantedUseCase.execute(it) }) {
                    availableNews += news
                }
            }
        }
        return availableNews
    }

    suspend fun getNotShownFeatureNewsVersionCodes(allFeatureNewsVersionCodes: Set<Int>): Set<Int> {
        // Show all news when the dev config is enabled
        if ((devModeRepository as DevModeRepositoryImpl).isConfigEnabled(DevBooleanConfig.WHATS_NEW)) {
            return allFeatureNewsVersionCodes
        }
        val needToSkipLaterNews =
            !(applicationRepository as ApplicationRepositoryImpl).hasLastShownNewsVersionCode()
        // With no stored value, the current versionCode is saved and nothing is returned, so
        // earlier news never shows.
        if (needToSkipLaterNews) {
            (applicationRepository as ApplicationRepositoryImpl).setLastShownNewsVersionCode(versionCode)
            return emptySet()
        }
        val lastShownNewsVersion =
            (applicationRepository as ApplicationRepositoryImpl).getLastShownNewsVersionCode(0)
        // Keeps codes in (lastShown, versionCode]; for example, last shown 5500 with keys {5400,
        // 5560, 5600} gives {5560}.
        return allFeatureNewsVersionCodes.filter { versionCode ->
            versionCode > lastShownNewsVersion && versionCode <= this.versionCode
        }.toSet()
    }
}
