/*
 * Drives a screen that assigns either a set of chats, chosen by a MutateChatsFilter, or a single
 * dialog to a user picked in a user picker. The args read from the SavedStateHandle decide the
 * mode. Picker results arrive through onFragmentResult and set the selected user, and the switch
 * state is kept beside it. okClick sends the request to onAssignChats or onAssignDialog; both show
 * a loading toast, call MGRepository, dismiss the toast and navigate up. The selected user, the
 * switch and the result bundle are stored in the SavedStateHandle, so they are restored along with
 * the handle.
 */
package com.telravia.mobile.presentation.main.chats.assign

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.core.call
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.filter.MutateChatsFilter
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.files.FilesVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt supplies the repository, the saved state and the exception logger, which goes to
 * BaseViewModel. As a FragmentResultGenericListener<Any>, it receives the picker's results tagged
 * with a RequestKey.
 */
@HiltViewModel
class AssignChatsVM @Inject internal constructor(
    private val mgRepository: MGRepository,
    private val handle: SavedStateHandle,
    leuc: LogExceptionUseCase,
) : BaseViewModel(
    leuc
), FragmentResultGenericListener<Any> {

    /**
     * Read once, at construction, from the "args" entry. okClick and the initial result bundle
     * both depend on its concrete subtype and its selection list.
     */
    val args = handle.getOrThrow<AssignArgs>("args")

    /**
     * Holds the filter and the user after a successful chat assignment. onAssignChats stores it in
     * the result bundle under ASSIGN_CHATS_RESULT_KEY. Equality and hash use both fields.
     */
    class AssignChatsResult(
        val mutateChatsFilter: MutateChatsFilter,
        val assignChatsUser: ChatUser,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AssignChatsResult) {
                return false
            }
            if (mutateChatsFilter != other.mutateChatsFilter) {
                return false
            }
            if (assignChatsUser != other.assignChatsUser) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = mutateChatsFilter.hashCode()
            result = 31 * result + assignChatsUser.hashCode()
            return result
        }

        override fun toString(): String {
            return "AssignChatsResult(mutateChatsFilter=$mutateChatsFilter, assignChatsUser=$assignChatsUser)"
        }

        // Writes the filter first and then the user, the same order createFromParcel reads them.
        override fun writeToParcel(
            parcel: Parcel, flags: Int
        ) = parcel.run {
            writeParcelable(mutateChatsFilter, flags)
            writeParcelable(assignChatsUser, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AssignChatsResult> = object : Parcelable.Creator<AssignChatsResult> {
                // Both reads use !!, so a parcel holding a null for either field throws here.
                override fun createFromParcel(parcel: Parcel): AssignChatsResult = AssignChatsResult(
                    parcel.readParcelable<MutateChatsFilter>(MutateChatsFilter::class.java.classLoader)!!,
                    parcel.readParcelable<ChatUser>(ChatUser::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<AssignChatsResult?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Each subtype is one assignment mode. The list passed to ExtraPickerArgs is the picker's
     * initial selection.
     */
    @OptIn(ExperimentalStdlibApi::class)
    sealed class AssignArgs(fragmentTitle: Int, requestKey: String, listSelected: MutableList<Extra>) :
        ExtraPickerArgs(
            requestKey = requestKey,
            fragmentTitle = fragmentTitle,
            listSelected = listSelected
        ) {

        /**
         * Chat mode starts with an empty selection, so no user is preselected.
         */
        class Chat(
            val mutateChatsFilter: MutateChatsFilter,
            override val requestKey: String,
            override val fragmentTitle: Int
        ) : AssignArgs(fragmentTitle, requestKey, mutableListOf()) {

            override fun describeContents(): Int {
                return 0
            }

            override fun hashCode(): Int {
                var result = mutateChatsFilter.hashCode()
                result = 31 * result + requestKey.hashCode()
                result = 31 * result + fragmentTitle.hashCode()
                return result
            }

            override fun toString(): String {
                return "Chat(mutateChatsFilter=$mutateChatsFilter, requestKey=$requestKey, fragmentTitle=$fragmentTitle)"
            }

            /**
             * Writes the filter, requestKey and fragmentTitle in that order, which is the order
             * the CREATOR below reads them back.
             */
            override fun writeToParcel(
                parcel: Parcel, flags: Int
            ) = parcel.run {
                writeParcelable(mutateChatsFilter, flags)
                writeString(requestKey)
                writeInt(fragmentTitle)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Chat) {
                    return false
                }
                if (mutateChatsFilter != other.mutateChatsFilter) {
                    return false
                }
                if (requestKey != other.requestKey) {
                    return false
                }
                if (fragmentTitle != other.fragmentTitle) {
                    return false
                }
                return true
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Chat> = object : Parcelable.Creator<Chat> {
                    override fun createFromParcel(parcel: Parcel): Chat = Chat(
                        parcel.readParcelable<MutateChatsFilter>(MutateChatsFilter::class.java.classLoader)!!,
                        parcel.readString()!!,
                        parcel.readInt()
                    )

                    override fun newArray(size: Int): Array<Chat?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Dialog mode preselects the current user when there is one. For example, currentUserId
         * "u1" gives a one-item list [Extra("u1")], and null gives an empty list.
         */
        class Dialog(
            val dialogId: String,
            override val fragmentTitle: Int,
            val currentUserId: String?,
            override val requestKey: String
        ) : AssignArgs(fragmentTitle, requestKey, currentUserId?.run {
            mutableListOf(
                Extra(currentUserId)
            )
        } ?: mutableListOf()) {

            override fun describeContents(): Int {
                return 0
            }

            // The parcel order (dialogId, currentUserId, requestKey, fragmentTitle) differs from
            // the constructor order. createFromParcel therefore reads each field into a local
            // first and then passes them in constructor order. currentUserId is the only value
            // read without !!.
            override fun writeToParcel(
                parcel: Parcel, flags: Int
            ) = parcel.run {
                writeString(dialogId)
                writeString(currentUserId)
                writeString(requestKey)
                writeInt(fragmentTitle)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Dialog> = object : Parcelable.Creator<Dialog> {
                    override fun createFromParcel(parcel: Parcel): Dialog {
                        val dialogId = parcel.readString()!!
                        val currentUserId = parcel.readString()
                        val requestKey = parcel.readString()!!
                        val fragmentTitle = parcel.readInt()
                        return Dialog(dialogId, fragmentTitle, currentUserId, requestKey)
                    }

                    override fun newArray(size: Int): Array<Dialog?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Keeps the exact list built in the constructor. The initial result bundle casts this list
         * to ArrayList.
         */
        final override val listSelected: MutableList<Extra> = listSelected
    }

    /**
     * The only tag for picker results. onFragmentResult casts the incoming value to this enum.
     */
    enum class RequestKey { ON_MG_USER_SELECT }

    /**
     * Created lazily on first access. The handle returns a previously saved bundle if one exists.
     * Otherwise it stores a fresh one holding args.listSelected under "result" and args.payload
     * under "payload". The ArrayList cast holds for lists built with mutableListOf, which on the
     * JVM is an ArrayList.
     */
    private val _resultBundleLiveData: MutableLiveData<Bundle> by lazy {
        return@lazy handle.getLiveData(KEY_STATE_RESULT, Bundle().apply {
            putParcelableArrayList(RESULT, args.listSelected as ArrayList)
            putParcelable(PAYLOAD, args.payload)
        })
    }
    /**
     * Read-only view of the same LiveData. onAssignChats changes the Bundle it holds in place
     * instead of setting a new value.
     */
    val resultBundleLiveData: LiveData<Bundle> by lazy {
        return@lazy _resultBundleLiveData
    }
    /**
     * Defaults to false. For chats it is the "complete" flag; for a dialog it means "assign the
     * customer too".
     */
    private val _isSwitchEnabledLiveData = handle.getLiveData(
        KEY_STATE_SWITCH, false
    )
    val isSwitchEnabledLiveData = _isSwitchEnabledLiveData as LiveData<Boolean>
    /**
     * Stays null until the picker returns a user, and okClick does nothing while it is null.
     */
    private val _selectedUserLiveData = handle.getLiveData<ChatUser?>(
        KEY_STATE_SELECTED_USER, null
    )
    val selectedUserLiveData = _selectedUserLiveData as LiveData<ChatUser?>

    /**
     * Takes the payload of the first selected item and keeps it only if it is a ChatUser. An empty
     * selection, or a payload of another type, sets the value to null.
     */
    override fun onFragmentResult(result: Bundle, value: Any) {
        when (value as RequestKey) {
            RequestKey.ON_MG_USER_SELECT -> _selectedUserLiveData.value =
                FilesVM.getResultSelectedItems(result)?.firstOrNull()?.payload as? ChatUser
        }
    }

    fun setSwitchEnabled(isEnabled: Boolean) {
        // Writes only on a real change, so observers are not notified again for the same value.
        if (_isSwitchEnabledLiveData.value != isEnabled) _isSwitchEnabledLiveData.value = isEnabled
    }

    /**
     * Submit: assigns the chats or the dialog of the args to the picked user; the switch is the
     * chats' "complete" flag or the dialog's "assign the customer too". Nothing without a user.
     */
    fun okClick() {
        val user = _selectedUserLiveData.value ?: return
        // Copying into a local lets the when smart-cast the sealed args to Chat or Dialog.
        when (val args = args) {
            is AssignArgs.Chat -> onAssignChats(args, user)
            is AssignArgs.Dialog -> onAssignDialog(_isSwitchEnabledLiveData.value ?: false, args, user)
        }
    }

    /**
     * The switch is read inside the coroutine, so its value at that moment is used. The toast is
     * dismissed and navigation happens whether or not the repository call succeeded.
     */
    fun onAssignChats(chatArg: AssignArgs.Chat, user: ChatUser) {
        viewModelScope.launch {
            showToastEvent.set(
                Toast.Args(Toast.Action.LOAD, text = App.APPLICATION.getString(R.string.toast_action_in_progress))
            )
            // An unset switch counts as false, meaning the chats are not completed.
            val complete = isSwitchEnabledLiveData.value ?: false
            val filter = chatArg.mutateChatsFilter
            val assignUserId = user.id
            val success = mgRepository.assignChats(filter, assignUserId, complete)
            // The result is handed back to the caller only when the assignment succeeded
            if (success) resultBundleLiveData.value!!.putParcelable(
                ASSIGN_CHATS_RESULT_KEY, AssignChatsResult(
                    mutateChatsFilter = chatArg.mutateChatsFilter, assignChatsUser = user
                )
            )
            // Runs on both success and failure, after any result has been put into the bundle.
            showToastEvent.set(
                Toast.Args(Toast.Action.DISMISS)
            )
            navigateUpEvent.call()
        }
    }

    /**
     * The repository result is ignored and nothing is added to the result bundle, so a caller
     * cannot tell from the bundle whether a dialog was assigned. assignCustomer is the switch
     * value okClick read.
     */
    fun onAssignDialog(
        assignCustomer: Boolean, dialogArgs: AssignArgs.Dialog, user: ChatUser
    ) {
        viewModelScope.launch {
            showToastEvent.set(
                Toast.Args(Toast.Action.LOAD, text = App.APPLICATION.getString(R.string.toast_action_in_progress))
            )
            val dialogId = dialogArgs.dialogId
            val userId = user.id
            mgRepository.assignDialog(dialogId, userId, assignCustomer)
            showToastEvent.set(
                Toast.Args(Toast.Action.DISMISS)
            )
            navigateUpEvent.call()
        }
    }

    /**
     * ASSIGN_CHATS_RESULT_KEY is public so callers can read the AssignChatsResult back from the
     * bundle. The private keys name the bundle entries and the SavedStateHandle slots, and they
     * must stay unchanged for saved state to be found again.
     */
    companion object {
        const val ASSIGN_CHATS_RESULT_KEY = "ASSIGN_CHATS_RESULT_KEY"
        private const val RESULT = "result"
        private const val PAYLOAD = "payload"
        private const val KEY_STATE_RESULT = "KEY_STATE_RESULT"
        private const val KEY_STATE_SWITCH = "KEY_STATE_SWITCH"
        private const val KEY_STATE_SELECTED_USER = "KEY_STATE_SELECTED_USER"
    }
}
