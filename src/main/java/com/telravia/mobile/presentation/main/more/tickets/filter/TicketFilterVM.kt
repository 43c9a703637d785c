/*
 * Lets the user edit a ticket filter made of a user, a status group and a creation date range. The
 * values start from the filter passed in the arguments and are kept in the SavedStateHandle, so
 * they survive the screen being recreated. The picker screens send their choices back through
 * onFragmentResult. Every change recomputes whether the reset action is shown. Applying builds a
 * TicketFilter, publishes it as the result and then emits the navigate-up event.
 */
package com.telravia.mobile.presentation.main.more.tickets.filter

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.ticket.IsUserTicketFilterAvailableUseCase
import com.telravia.mobile.model.filter.TicketFilter
import com.telravia.mobile.model.ticket.TicketStatusGroup
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.main.more.tickets.ticketstatus.PickTicketStatusGroupFragment
import com.telravia.mobile.presentation.main.pick.user.PickUserFragment
import java.time.LocalDate
import javax.inject.Inject

class TicketFilterVM @Inject constructor(
    private val handle: SavedStateHandle,
    isUserTicketFilterAvailableUseCase: IsUserTicketFilterAvailableUseCase
) : ViewModel(), FragmentResultGenericListener<TicketFilterVM.RequestKey> {

    /**
     * The filter being edited and the request key are read once from the navigation arguments
     * stored under "args".
     */
    val args = handle.getOrThrow<Args>("args")

    // Only administrators may filter tickets by user
    val isPickUserVisible: Boolean =
        isUserTicketFilterAvailableUseCase.meRepository.me?.user?.isAdmin == true

    /**
     * getLiveData writes each new value back into the handle, so a picked user survives
     * recreation. The filter's user is used only when nothing is saved yet.
     */
    private val _user = handle.getLiveData<User.Set1?>("state.user", args.ticketFilter?.user)
    private val _ticketStatusGroup =
        handle.getLiveData<TicketStatusGroup?>("state.status", args.ticketFilter?.status)

    /**
     * The picked user is passed to the view through TicketFilterUserMapper, while selectedUser
     * exposes the raw value.
     */
    val user: LiveData<TicketFilterUserMapper.Model> = _user.map(TicketFilterUserMapper)
    val ticketStatusGroup: LiveData<TicketStatusGroup?> = _ticketStatusGroup

    /**
     * This is set only by onApplyClick. It holds the applied TicketFilter, or null when the
     * applied filter is empty.
     */
    private val _result = MutableLiveData<Any?>()
    val result: LiveData<Any?> = _result

    private val navigateToPickUser = MutableLiveData<Unit>()
    val onNavigateToPickUser: LiveData<Unit> = navigateToPickUser

    private val navigateToPickTicketStatusGroup = MutableLiveData<Unit>()
    val onNavigateToPickTicketStatusGroup: LiveData<Unit> = navigateToPickTicketStatusGroup

    private val navigateUp = MutableLiveData<Unit>()
    val onNavigateUp: LiveData<Unit> = navigateUp

    /**
     * It starts as false, and init corrects it at once from the restored state.
     */
    private val _showReset = MutableLiveData(false)
    val showReset: LiveData<Boolean> = _showReset

    // Saved state takes precedence over the initial filter; the range is set only when both ends are known
    private val _createdAt = run {
        // The two ends are looked up separately, each preferring saved state. For example, a
        // filter with a from date but no to date yields no range at all.
        val createdAtFrom =
            handle.get<LocalDate>("state.createdAtFrom") ?: args.ticketFilter?.createdAtFrom
        val createdAtTo =
            handle.get<LocalDate>("state.createdAtTo") ?: args.ticketFilter?.createdAtTo
        if (createdAtFrom != null && createdAtTo != null) {
            // Unlike the user and status, this LiveData is not backed by the handle. That is why
            // updateCreatedAt saves both ends by hand.
            MutableLiveData<CreatedAtRange?>(CreatedAtRange(createdAtFrom, createdAtTo))
        } else {
            MutableLiveData<CreatedAtRange?>()
        }
    }
    val createdAt: LiveData<CreatedAtRange?> = _createdAt

    /**
     * This block must stay below every state property, because initializers run in order and
     * isFilterSet reads all of them.
     */
    init {
        updateReset()
    }

    private fun isFilterSet(): Boolean {
        val user = _user.value
        val status = _ticketStatusGroup.value
        val createdAt = createdAt.value
        return user != null || status != null || createdAt != null
    }

    /**
     * Each picker result replaces one part of the filter. Reset visibility is then recomputed,
     * because the result alone does not update it.
     */
    override fun onFragmentResult(result: Bundle, key: RequestKey) {
        when (key) {
            RequestKey.PickUser -> {
                _user.value = PickUserFragment.getResult(result)
                updateReset()
            }

            RequestKey.PickStatusGroup -> {
                // The status picker's getResult uses !!, so the value set here is never null.
                _ticketStatusGroup.value = PickTicketStatusGroupFragment.getResult(result)
                updateReset()
            }

            else -> Unit
        }
    }

    /**
     * A null range clears both saved ends. A non-null range stores both ends, so the two keys are
     * always set or cleared together.
     */
    fun updateCreatedAt(createdAt: CreatedAtRange?) {
        _createdAt.value = createdAt
        handle["state.createdAtFrom"] = createdAt?.createdAtFrom
        handle["state.createdAtTo"] = createdAt?.createdAtTo
        updateReset()
    }

    private fun updateReset() {
        _showReset.value = isFilterSet()
    }

    /** The user picked so far; null when none. */
    val selectedUser: User.Set1? get() = _user.value

    /** The status picked so far; null when none. */
    val selectedTicketStatusGroup: TicketStatusGroup? get() = _ticketStatusGroup.value

    /** Every part of the filter is cleared; nothing is applied until the user applies. */
    fun onResetClick() {
        // updateCreatedAt runs last. Its updateReset call therefore sees all three parts cleared
        // and hides the reset action.
        _user.value = null
        _ticketStatusGroup.value = null
        updateCreatedAt(null)
    }

    /**
     * The filter as set here becomes the result (the read state and the search of the given
     * filter are kept); a filter with nothing set is handed back as null, which clears it.
     */
    fun onApplyClick() {
        val createdAt = _createdAt.value
        // The read state and the search are not edited on this screen, so they are copied
        // unchanged from the incoming filter.
        val filter = TicketFilter(
            createdAtFrom = createdAt?.createdAtFrom,
            createdAtTo = createdAt?.createdAtTo,
            read = args.ticketFilter?.read,
            search = args.ticketFilter?.search,
            status = _ticketStatusGroup.value,
            user = _user.value,
        )
        // takeIf turns a filter whose own isFilterSet() is false into null.
        _result.value = filter.takeIf { it.isFilterSet() }
        // The result is set before navigating up, so observers of both events see the new result
        // first.
        navigateUp.value = Unit
    }

    /**
     * The parcel order is ticketFilter and then requestKey. The Parcel constructor must read in
     * that same order, and requestKey must not be null because of the !!.
     */
    class Args(val ticketFilter: TicketFilter?, val requestKey: String) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readParcelable(TicketFilter::class.java.classLoader),
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(ticketFilter, flags)
            parcel.writeString(requestKey)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args = Args(parcel)

                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
            }
        }
    }

    /** The pickers of the filter: the ticket's user and its status group. */
    enum class RequestKey {
        /**
         * The picker screens use these names as their fragment-result request keys, as with
         * PickStatusGroup.name in the status picker.
         */
        PickUser,
        PickStatusGroup,
    }
}
