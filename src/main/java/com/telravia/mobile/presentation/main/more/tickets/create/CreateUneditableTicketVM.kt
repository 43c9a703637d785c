/*
 * Drives the create-ticket flow for a ticket whose content arrives fixed in the navigation args,
 * reusing all submission logic from CreateTicketVM. Args extends the parent's args with a
 * TicketData and is stored in the SavedStateHandle under "args". At construction the ticket data
 * is copied into the parent's subject, reason, message and additional-subject fields.
 */
package com.telravia.mobile.presentation.main.more.tickets.create

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.MergedUseCase
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.TicketRepository
import com.telravia.mobile.model.flavour.Flavour
import com.telravia.mobile.model.ui.TicketData
import com.telravia.mobile.presentation.app.view.files.AttachedFilesDelegate

class CreateUneditableTicketVM(
    handle: SavedStateHandle,
    ticketRepository: TicketRepository,
    mlImage: MergedUseCase,
    leuc: LogExceptionUseCase,
    attachedFilesDelegateFactory: AttachedFilesDelegate.Factory,
    flavour: Flavour,
) : CreateTicketVM(handle, ticketRepository, mlImage, leuc, attachedFilesDelegateFactory, flavour) {

    class Args(
        override val requestKey: String,
        val ticketData: TicketData,
    ) : CreateTicketVM.Args(requestKey) {

        /**
         * The write order here, requestKey then ticketData, must match the read order in
         * createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(requestKey)
            parcel.writeParcelable(ticketData, flags)
        }

        companion object CREATOR : Parcelable.Creator<Args> {

            /**
             * Each field is read in the order it was written, and the !! makes a null requestKey
             * or ticketData throw here.
             */
            override fun createFromParcel(parcel: Parcel): Args {
                return Args(
                    parcel.readString()!!,
                    parcel.readParcelable(TicketData::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * This property is declared above init, and Kotlin runs initializers in declaration order, so
     * args is set before init reads it.
     */
    override val args: Args = handle.getOrThrow("args")

    /**
     * The parent's fields are filled from the args; note that additionalSubject takes
     * ticketData.subject, while ticketSubject takes ticketData.ticketSubject.
     */
    init {
        ticketSubject.value = args.ticketData.ticketSubject
        ticketReason.value = args.ticketData.ticketReason
        message.value = args.ticketData.message
        additionalSubject.value = args.ticketData.subject
    }
}
