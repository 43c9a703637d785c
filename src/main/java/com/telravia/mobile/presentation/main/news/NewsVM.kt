/*
 * Shows a list of news items passed in through saved-state arguments and, on exit, records that
 * the news was shown before signalling navigation back. The caller supplies Args under the key
 * "args", and the list is exposed unchanged. A one-shot Event goes out through navigateUp once the
 * use case finishes. A static map of feature news per version code is kept in the companion
 * object, apart from instance state.
 */
package com.telravia.mobile.presentation.main.news

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.OnNewsShownUseCase
import com.telravia.mobile.model.ui.News
import com.telravia.mobile.model.user.GrantedAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class NewsVM @Inject constructor(
    handle: SavedStateHandle,
    val onNewsShownUseCase: OnNewsShownUseCase,
) : ViewModel() {

    /**
     * Read once at construction from the SavedStateHandle entry "args" through getOrThrow, so
     * whatever opens this screen must put an Args value under that key.
     */
    val args = handle.getOrThrow<Args>("args")

    /**
     * The same list passed in Args; this class applies no filtering, so items carrying
     * requiredPermissions are shown as given.
     */
    val news = args.newsSources
    val navigateUp = MutableLiveData<Event<Unit>>()
    /**
     * Refers to the same LiveData instance as navigateUp, so observers of either name receive the
     * same events.
     */
    val onNavigateUp = navigateUp

    // Marks the news as shown, then leaves the screen
    fun exit() {
        // Runs in viewModelScope, so the work is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch {
            onNewsShownUseCase.invoke()
            // Reached only after invoke returns; if the use case throws, no navigation event is
            // posted.
            navigateUp.call()
        }
    }

    /**
     * Parcelize generates the Parcelable implementation so Args can be stored in SavedStateHandle;
     * the lint suppression covers the CREATOR that lint cannot see.
     */
    @Parcelize @SuppressLint("ParcelCreator") class Args(
        val titleResId: Int,
        val requestKey: String,
        val newsSources: List<News>,
    ) : Parcelable

    /**
     * Every item here passes false as the fourth positional News argument; only the last item of
     * the final group sets requiredPermissions, to GrantedAction.SUPER_ADMIN.
     */
    companion object {

        // News to show, keyed by app version code
        val NEW_FEATURES = mapOf(
            520 to listOf(
                News(
                    image = R.drawable.img_news_520_1,
                    title = R.string.news_feature_520_1_title,
                    description = R.string.news_feature_520_1_description,
                    false,
                ),
                News(
                    image = R.drawable.img_news_520_2,
                    title = R.string.news_feature_520_2_title,
                    description = R.string.news_feature_520_2_description,
                    false,
                ),
                News(
                    image = R.drawable.img_news_520_3,
                    title = R.string.news_feature_520_3_title,
                    description = R.string.news_feature_520_3_description,
                    false,
                ),
                News(
                    image = R.drawable.img_news_520_4,
                    title = R.string.news_feature_520_4_title,
                    description = R.string.news_feature_520_4_description,
                    false,
                ),
                News(
                    image = R.drawable.img_news_520_5,
                    title = R.string.news_feature_520_5_title,
                    description = R.string.news_feature_520_5_description,
                    false,
                )
            ),
            530 to listOf(
                News(
                    image = R.drawable.img_news_530_1,
                    title = R.string.news_feature_530_1_title,
                    description = R.string.news_feature_530_1_description,
                    false,
                ),
                News(
                    image = R.drawable.img_news_530_2,
                    title = R.string.news_feature_530_2_title,
                    description = R.string.news_feature_530_2_description,
                    false,
                ),
            ),
            5509 to listOf(
                News(
                    image = R.drawable.img_news_550_1,
                    title = R.string.news_feature_550_1_title,
                    description = R.string.news_feature_550_1_description,
                    false,
                ),
                News(
                    image = R.drawable.img_news_550_2,
                    title = R.string.news_feature_550_2_title,
                    description = R.string.news_feature_550_2_description,
                    false,
                ),
                News(
                    image = R.drawable.img_news_550_3,
                    title = R.string.news_feature_550_3_title,
                    description = R.string.news_feature_550_3_description,
                    false,
                    requiredPermissions = listOf(GrantedAction.SUPER_ADMIN),
                )
            )
        )
    }
}
