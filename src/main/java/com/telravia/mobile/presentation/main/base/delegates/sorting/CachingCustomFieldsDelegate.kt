package com.telravia.mobile.presentation.main.base.delegates.sorting

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.customfield.CustomFieldEntity
import com.telravia.mobile.model.filter.CustomFieldListFilter
import com.telravia.mobile.model.settings.SortingFieldOwner
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import kotlinx.coroutines.rx2.await

/**
 * The account's custom fields of the entity a list shows (orders' for the orders and tasks lists,
 * customers' for the customers lists), loaded once per view model and kept in its saved state, so
 * that rows, sorting and filters can name them.
 */
class CachingCustomFieldsDelegate(
    val customFieldOwner: SortingFieldOwner,
    val viewModel: BaseViewModel,
    private val handle: SavedStateHandle,
    private val referenceRepository: ReferenceRepository,
) {

    private val stateKey = "KEY_STATE_CUSTOM_FIELDS_" + customFieldOwner.name

    val customFieldsLiveData: LiveData<ArrayList<CustomField.Set1>?> = handle.getLiveData(stateKey)

    /** The loaded fields; empty until [startInitialLoad] has loaded them. */
    val customFields: List<CustomField.Set1>
        get() = handle.get<ArrayList<CustomField.Set1>>(stateKey).orEmpty()

    /** Loads the fields unless the saved state holds them already. */
    suspend fun startInitialLoad() {
        if (handle.contains(stateKey)) return
        val entity = when (customFieldOwner) {
            SortingFieldOwner.CUSTOMER, SortingFieldOwner.CUSTOMER_CORPORATE -> CustomFieldEntity.CUSTOMER
            else -> CustomFieldEntity.ORDER
        }
        val fields = referenceRepository.customFields(CustomFieldListFilter(entity = entity)).await()
        handle[stateKey] = ArrayList(fields)
    }

    /** Builds the delegate of a list view model; the DI root supplies the implementation. */
    interface Factory {
        fun create(customFieldOwner: SortingFieldOwner, viewModel: BaseViewModel, handle: SavedStateHandle): CachingCustomFieldsDelegate

        fun createDelegate(customFieldOwner: SortingFieldOwner, taskVM: BaseViewModel, handle: SavedStateHandle): CachingCustomFieldsDelegate =
            create(customFieldOwner, taskVM, handle)
    }
}
