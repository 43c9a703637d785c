/*
 * Drives banner dialogs that let a user ask support for a consultation by creating one ticket.
 * Args come from the saved state and supply the ticket subject, two string resources for the
 * additional subject and the message, and a preferences key. onDetailsClick checks that key in the
 * settings preferences and, if it is unset, creates the ticket inside launchWithExceptionHandler,
 * stores the key as true, shows a success toast and fires navigateUpEvent. isActionInProgress is
 * true while the request runs so the dialog can disable its button, and isSupportTicketEnabled
 * decides whether the button is offered at all.
 */
package com.telravia.mobile.presentation.main.info

import android.app.Application
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.getOrThrow
import com.telravia.core.call
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.TicketRepository
import com.telravia.mobile.model.ticket.TicketReason
import com.telravia.mobile.model.ticket.TicketSubject
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel

class BaseBannerWithCreateTicketVM(
    private val application: Application,
    private val ticketRepository: TicketRepository,
    isMeActionGranted: IsMeActionGrantedUseCase,
    private val settingsSharedPreferences: SharedPreferences,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase
) : BaseViewModel(logExceptionUseCase) {

    /**
     * Read once when the view model is created, so the hosting fragment's arguments must carry an
     * Args under this key.
     */
    val args = handle.getOrThrow<Args>("KEY_BASE_BANNER_WITH_CREATE_TICKET_ARGS")

    private val _isActionInProgress = MutableLiveData<Boolean>()
    val isActionInProgress = _isActionInProgress

    /**
     * Evaluated once at construction; the dialogs read it only to pick between the apply button
     * and the disabled-support text.
     */
    internal val isSupportTicketEnabled: Boolean = isMeActionGranted.execute(GrantedAction.SUPPORT_TICKET)

    fun onDetailsClick() {
        // A missing key reads as false, so the first click always goes through; once a ticket
        // succeeded, every later click only warns and makes no network call.
        if (settingsSharedPreferences.getBoolean(args.keyTicketCreated, false)) {
            showToastEvent.set(
                Toast.Args.create(
                    action = Toast.Action.WARNING,
                    message = App.APPLICATION.getString(R.string.error_message_request_has_already_been_sent),
                )
            )
            return
        }

        launchWithExceptionHandler {
            _isActionInProgress.value = true

            // If createTicket throws, the finally still clears the progress flag, but the steps
            // after the try are skipped, so no flag is saved, no success toast appears and the
            // user can retry.
            try {
                ticketRepository.createTicket(
                    sendConsultantInfo = true,
                    additionalSubject = application.getString(args.ticketAdditionalSubjectRes),
                    mainSubject = args.subject.title,
                    reason = TicketReason.CONSULTATION_REQUIRED,
                    message = application.getString(args.ticketMessageRes),
                )
            } finally {
                _isActionInProgress.value = false
            }

            // Saved synchronously, so the sent flag is on disk before the success toast and
            // navigation; different keyTicketCreated values keep each banner's flag separate.
            settingsSharedPreferences.edit(commit = true) { putBoolean(args.keyTicketCreated, true) }
            _isActionInProgress.value = false

            showToastEvent.set(
                Toast.Args.create(
                    action = Toast.Action.SUCCESS,
                    message = App.APPLICATION.getString(R.string.toast_create_ticket_request_success)
                )
            )

            navigateUpEvent.call()
        }
    }

    /**
     * Parcelled by hand, so the field order in writeToParcel must match the read order in
     * createFromParcel.
     */
    class Args(
        val subject: TicketSubject,
        @StringRes val ticketAdditionalSubjectRes: Int,
        @StringRes val ticketMessageRes: Int,
        val keyTicketCreated: String,
    ) : Parcelable {
        /**
         * Shorthand for chat banners that fixes the main ticket subject to SECTION_CHATS.
         */
        constructor(
            @StringRes ticketAdditionalSubjectRes: Int,
            @StringRes ticketMessageRes: Int,
            keyTicketCreated: String
        ) : this(
            subject = TicketSubject.SECTION_CHATS,
            ticketAdditionalSubjectRes = ticketAdditionalSubjectRes,
            ticketMessageRes = ticketMessageRes,
            keyTicketCreated = keyTicketCreated,
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Written in the order subject, additional-subject resource, message resource, key;
            // createFromParcel reads them back in the same order.
            parcel.writeParcelable(subject, flags)
            parcel.writeInt(ticketAdditionalSubjectRes)
            parcel.writeInt(ticketMessageRes)
            parcel.writeString(keyTicketCreated)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                // The non-null assertions make a parcel without a subject or key fail with
                // NullPointerException instead of building Args with nulls.
                override fun createFromParcel(parcel: Parcel): Args = Args(
                    parcel.readParcelable(TicketSubject::class.java.classLoader)!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                )

                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
            }
        }
    }
}
