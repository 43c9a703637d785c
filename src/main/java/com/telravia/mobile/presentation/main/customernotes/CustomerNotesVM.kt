/*
 * Holds the notes screen's arguments and its paged notes, and turns results from the add and edit
 * screens into a list refresh plus a result for the caller. The paged flow is built once per view
 * model and cached in viewModelScope, so a recreated view gets the loaded pages again. For either
 * request key, the refresh LiveData emits and an empty bundle is posted to result, which the
 * fragment passes on to whoever opened the list.
 */
package com.telravia.mobile.presentation.main.customernotes

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.fragment.FragmentResultListener
import com.telravia.core.android.getOrThrow
import com.telravia.core.call
import com.telravia.mobile.domain.repository.CustomerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

@HiltViewModel
class CustomerNotesVM @Inject constructor(
    handle: SavedStateHandle,
    customerRepository: CustomerRepository,
) : ViewModel(),
    FragmentResultGenericListener<CustomerNotesVM.RequestKey> {

    /**
     * Comes from the same "args" entry that the fragment reads from its arguments.
     */
    val args: Args = handle.getOrThrow("args")

    /**
     * cachedIn shares the loaded pages among collectors for the life of the view model, so a new
     * view does not start a fresh query.
     */
    val customerNotes = customerRepository.customerNotesPaged(
        customerId = args.customerId,
        isCustomerCorporate = args.isCustomerCorporate
    ).cachedIn(viewModelScope)

    /**
     * Only the notification matters here, so the value is Unit.
     */
    private val refreshCustomerNotes = MutableLiveData<Unit>()
    val onRefreshCustomerNotes: LiveData<Unit> = refreshCustomerNotes
    private val _result = MutableLiveData<Bundle>()
    val result: LiveData<Bundle> = _result

    /**
     * Both keys are in the EVENT group. The fragment registers a listener for every value, so a
     * new key must also be added to the exhaustive when in onFragmentResult.
     */
    enum class RequestKey(override val group: FragmentResultListener.RequestKeyGroup) :
        FragmentResultListener.RequestKey {
        ADD_NOTE(FragmentResultListener.RequestKeyGroup.EVENT),
        EDIT_NOTE(FragmentResultListener.RequestKeyGroup.EVENT),
    }

    @Parcelize
    class Args(
        val customerId: String,
        val isCustomerCorporate: Boolean,
        val requestKey: String,
    ) : Parcelable

    /**
     * The content of the result bundle is ignored. Both keys trigger the same refresh and send an
     * empty bundle back.
     */
    override fun onFragmentResult(result: Bundle, key: CustomerNotesVM.RequestKey) {
        when (key) {
            RequestKey.ADD_NOTE -> {
                refreshCustomerNotes.value = Unit
                _result.value = bundleOf()
            }

            RequestKey.EDIT_NOTE -> {
                refreshCustomerNotes.value = Unit
                _result.value = bundleOf()
            }
        }

    }
}
