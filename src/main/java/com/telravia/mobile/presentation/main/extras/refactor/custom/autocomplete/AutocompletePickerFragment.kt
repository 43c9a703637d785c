/*
 * Hosts the delivery-field autocomplete picker: the Hilt entry point binds AutocompletePickerVM,
 * builds the list adapter on first use and supplies the search hint and analytics scene.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.autocomplete

import androidx.fragment.app.viewModels
import com.telravia.core.android.recyclerview.adapter.CompositePagingDataAdapter
import com.telravia.mobile.R
import com.telravia.mobile.model.filter.IntegrationDeliveryAutocompleteFilter
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraViewBinder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AutocompletePickerFragment : Hilt_AutocompletePickerFragment<IntegrationDeliveryAutocompleteFilter>() {

    override val model by viewModels<AutocompletePickerVM>()

    override val listAdapter by lazy { createListAdapter() }

    /**
     * Lazy because requireContext throws until the fragment is attached.
     */
    override val searchHint by lazy { requireContext().getString(R.string.search) }
    override val sceneDesc get() = AnalyticsSceneDesc("order-edit-delivery-data-field")

}
