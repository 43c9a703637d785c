package com.telravia.mobile.domain.interactor

import com.telravia.mobile.data.repository.ApplicationRepositoryImpl
import com.telravia.mobile.model.ui.News
import com.telravia.mobile.presentation.main.news.NewsVM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The news of the versions after the last one whose news were shown, up to [versionCode]; null
 * while no version was stored (a fresh install shows no news).
 */
fun unshownNews(applicationRepository: ApplicationRepositoryImpl, versionCode: Int): Flow<List<News>?> =
    applicationRepository.lastShownNewsVersionCode.map { lastShown ->
        lastShown?.let {
            NewsVM.NEW_FEATURES.filterKeys { code -> code > lastShown && code <= versionCode }.values.flatten()
        }
    }
