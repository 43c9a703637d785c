/*
 * Shows a paged picker of chat users and reports itself to analytics as the mg-user-picker scene.
 * The list adapter routes row taps and selection checks to the view model, and takes its
 * multi-select mode from the view model's arguments.
 */
package com.telravia.mobile.presentation.main.pickers.mg.user

import androidx.fragment.app.viewModels
import androidx.paging.PagingDataAdapter
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import dagger.hilt.android.AndroidEntryPoint
import kotlin.Unit

@AndroidEntryPoint
class MgUserPickerFragment : Hilt_MgUserPickerFragment<Unit>() {

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("mg-user-picker")

    override val model: MgUserPickerVM by viewModels()

    /**
     * Built lazily on first access, so the view model and its args already exist when the adapter
     * is created.
     */
    override val listAdapter: PagingDataAdapter<*, *> by lazy {
        MgUserExtraPickerAdapter(model::onItemSelected, model::isItemSelected, model.args.isMultiSelect)
    }

}
