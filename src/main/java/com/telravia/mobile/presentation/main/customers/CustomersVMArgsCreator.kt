/*
 * Rebuilds many unrelated argument and state classes from a Parcel through a single
 * Parcelable.Creator, choosing the type by the classId given at construction. A class's CREATOR is
 * an instance with that class's id, as CustomersVM.Args does with id 0, so createFromParcel and
 * newArray switch on the same numbers. Each branch reads values in the order the class writes
 * them. Nested lists go through two private helpers: one reads items with a known creator, and the
 * other reads items stored with class names. Any id outside 0 to 28 falls to the Sms menu item in
 * both methods.
 */
package com.telravia.mobile.presentation.main.customers

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.telravia.mobile.model.customer.note.CustomerNote
import com.telravia.mobile.model.filter.CustomerFilter
import com.telravia.mobile.model.filter.CustomerType
import com.telravia.mobile.model.filter.MgMessageTemplateFilter
import com.telravia.mobile.model.filter.SmsTemplateFilter
import com.telravia.mobile.model.mg.template.MGMessageTemplate
import com.telravia.mobile.model.order.dto.MGLastDialogDTO
import com.telravia.mobile.model.sms.SmsPreview
import com.telravia.mobile.presentation.main.communications.edit.email.template.EmailTemplatePickerVM
import com.telravia.mobile.presentation.main.communications.edit.sms.SendSmsVM
import com.telravia.mobile.presentation.main.communications.edit.sms.SmsPreviewVM
import com.telravia.mobile.presentation.main.communications.edit.sms.template.SmsTemplatePickerVM
import com.telravia.mobile.presentation.main.communications.edit.waba.TemplatePreviewState
import com.telravia.mobile.presentation.main.communications.edit.waba.list.TemplateListVM
import com.telravia.mobile.presentation.main.communications.model.CommunicationType
import com.telravia.mobile.presentation.main.customernotes.CustomerNotesVM
import com.telravia.mobile.presentation.main.customernotes.add.AddCustomerNoteVM
import com.telravia.mobile.presentation.main.customernotes.detail.CustomerNoteVM
import com.telravia.mobile.presentation.main.customerpager.CustomerPagerVM
import com.telravia.mobile.presentation.main.customers.delegates.CustomerBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporateVM
import com.telravia.mobile.presentation.main.extras.refactor.Extra

import java.util.ArrayList

/**
 * The id is fixed for each instance, so one creator object always produces the same type. Reading
 * a parcel with the wrong id interprets it with another class's layout.
 */
class CustomersVMArgsCreator(
    val classId: Int
) : Parcelable.Creator<Any> {
    /**
     * Allocates a typed array for the chosen class so that array reads get the right element type.
     * For example, id 3 gives an Array<SendSmsVM.SmsInfo?> of the requested size, filled with
     * nulls.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (classId) {
            0 -> arrayOfNulls<CustomersVM.Args>(size)
            1 -> arrayOfNulls<EmailTemplatePickerVM.Args>(size)
            2 -> arrayOfNulls<EmailTemplatePickerVM.StringFilter>(size)
            3 -> arrayOfNulls<SendSmsVM.SmsInfo>(size)
            4 -> arrayOfNulls<SmsPreviewVM.Args>(size)
            5 -> arrayOfNulls<SmsTemplatePickerVM.Args>(size)
            6 -> arrayOfNulls<SmsTemplatePickerVM.StringFilter>(size)
            7 -> arrayOfNulls<TemplatePreviewState.Data>(size)
            8 -> arrayOfNulls<TemplatePreviewState.Empty>(size)
            9 -> arrayOfNulls<TemplatePreviewState.Loading>(size)
            10 -> arrayOfNulls<TemplateListVM.Args>(size)
            11 -> arrayOfNulls<CommunicationType>(size)
            12 -> arrayOfNulls<CustomerNotesVM.Args>(size)
            13 -> arrayOfNulls<AddCustomerNoteVM.Args>(size)
            14 -> arrayOfNulls<CustomerNoteVM.Args>(size)
            15 -> arrayOfNulls<CustomerPagerVM.Args>(size)
            16 -> arrayOfNulls<CustomersSortingField>(size)
            17 -> arrayOfNulls<CustomerBottomSheetMenuDelegate.Item.AddFile>(size)
            18 -> arrayOfNulls<CustomerBottomSheetMenuDelegate.Item.AddNote>(size)
            19 -> arrayOfNulls<CustomerBottomSheetMenuDelegate.Item.AddOrder>(size)
            20 -> arrayOfNulls<CustomerBottomSheetMenuDelegate.Item.AddTag>(size)
            21 -> arrayOfNulls<CustomerBottomSheetMenuDelegate.Item.AddTask>(size)
            22 -> arrayOfNulls<CustomerBottomSheetMenuDelegate.Item.Call>(size)
            23 -> arrayOfNulls<CustomerBottomSheetMenuDelegate.Item.CallList>(size)
            24 -> arrayOfNulls<CustomerBottomSheetMenuDelegate.Item.Chat>(size)
            25 -> arrayOfNulls<CustomerBottomSheetMenuDelegate.Item.ChatList>(size)
            26 -> arrayOfNulls<CustomerBottomSheetMenuDelegate.Item.ChatNotAvailable>(size)
            27 -> arrayOfNulls<CustomerBottomSheetMenuDelegate.Item.Delete>(size)
            28 -> arrayOfNulls<CustomerBottomSheetMenuDelegate.Item.Email>(size)
            else -> arrayOfNulls<CustomerBottomSheetMenuDelegate.Item.Sms>(size)
        }
    }

    /**
     * Each branch must consume exactly the values its class wrote, in the same order. Reading one
     * value too many or too few shifts every later field in the parcel, including those of any
     * outer object still being read.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (classId) {
            // Any non-zero int becomes true. Both nested parcelables are read with this class's
            // loader and may be null, as may requestKey.
            0 -> {
                CustomersVM.Args(
                    parcel.readInt() != 0,
                    parcel.readParcelable<CustomerType>(
                        CustomersVM.Args::class.java.getClassLoader()
                    ),
                    parcel.readParcelable<CustomerFilter>(
                        CustomersVM.Args::class.java.getClassLoader()
                    ),
                    parcel.readString()
                )
            }

            // Reads a required string, an int, and a creator-read list of Extra, followed by a
            // presence flag. A flag of 0 yields null; otherwise a class-named list follows, for
            // example the values 1, 2, item, item.
            1 -> {
                EmailTemplatePickerVM.Args(
                    parcel.readString()!!,
                    parcel.readInt(),
                    readCreatorList(parcel, Extra.CREATOR),
                    if (parcel.readInt() == 0) null else readParcelableList(
                        parcel,
                        EmailTemplatePickerVM.Args::class.java.getClassLoader()
                    )
                )
            }

            2 -> {
                EmailTemplatePickerVM.StringFilter(parcel.readString()!!)
            }

            3 -> {
                // Reads two ints and then three strings, and any null string throws
                // NullPointerException at the !!.
                SendSmsVM.SmsInfo(parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            4 -> {
                SmsPreviewVM.Args(parcel.readParcelable<SmsPreview>(SmsPreviewVM.Args::class.java.getClassLoader())!!)
            }

            5 -> {
                SmsTemplatePickerVM.Args(
                    parcel.readString()!!,
                    parcel.readInt(),
                    readCreatorList(parcel, Extra.CREATOR),
                    parcel.readParcelable<SmsTemplateFilter>(SmsTemplatePickerVM.Args::class.java.getClassLoader())
                )
            }

            6 -> {
                SmsTemplatePickerVM.StringFilter(parcel.readString()!!)
            }

            7 -> {
                TemplatePreviewState.Data(
                    parcel.readParcelable<MGMessageTemplate>(
                        TemplatePreviewState.Data::class.java.getClassLoader()
                    ),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Empty is a single object, so the int is read and dropped to move the read position
            // past the value stored for it.
            8 -> {
                parcel.readInt()
                TemplatePreviewState.Empty
            }

            9 -> {
                TemplatePreviewState.Loading(
                    parcel.readParcelable<MGMessageTemplate>(
                        TemplatePreviewState.Loading::class.java.getClassLoader()
                    )
                )
            }

            // Unlike case 5, the filter here must be present, and a null read throws at the !!.
            10 -> {
                TemplateListVM.Args(
                    parcel.readString()!!,
                    parcel.readInt(),
                    readCreatorList(parcel, Extra.CREATOR),
                    parcel.readParcelable<MgMessageTemplateFilter>(
                        TemplateListVM.Args::class.java.getClassLoader()
                    )!!
                )
            }

            // Restores the enum by name, and a name that is not in CommunicationType makes valueOf
            // throw IllegalArgumentException.
            11 -> {
                CommunicationType.valueOf(parcel.readString()!!)
            }

            12 -> {
                CustomerNotesVM.Args(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            13 -> {
                AddCustomerNoteVM.Args(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            14 -> {
                CustomerNoteVM.Args(
                    parcel.readParcelable<CustomerNote>(
                        CustomerNoteVM.Args::class.java.getClassLoader()
                    )!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            // The nested CustomersVM.Args and CustomersCorporateVM.Args are read inline through
            // their CREATORs with no class name or null marker. Both must therefore have been
            // written in place, and neither can be null.
            15 -> {
                CustomerPagerVM.Args(
                    CustomersVM.Args.CREATOR.createFromParcel(parcel),
                    CustomersCorporateVM.Args.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
                )
            }

            // Uses the same name-based enum restore as case 11, here for CustomersSortingField.
            16 -> {
                CustomersSortingField.valueOf(parcel.readString()!!)
            }

            // Menu items that carry no data are objects: each discards one int and returns the
            // shared instance, as case 8 does.
            17 -> {
                parcel.readInt()
                CustomerBottomSheetMenuDelegate.Item.AddFile
            }

            18 -> {
                parcel.readInt()
                CustomerBottomSheetMenuDelegate.Item.AddNote
            }

            19 -> {
                parcel.readInt()
                CustomerBottomSheetMenuDelegate.Item.AddOrder
            }

            20 -> {
                parcel.readInt()
                CustomerBottomSheetMenuDelegate.Item.AddTag
            }

            21 -> {
                parcel.readInt()
                CustomerBottomSheetMenuDelegate.Item.AddTask
            }

            // The phone number string is required, and a null throws at the !!.
            22 -> {
                CustomerBottomSheetMenuDelegate.Item.Call(parcel.readString()!!)
            }

            // Reads the Call items with the parcelize-generated creator, so each entry is read as
            // its fields without a class name, as readCreatorList expects.
            23 -> {
                CustomerBottomSheetMenuDelegate.Item.CallList(
                    readCreatorList(parcel, parcelableCreator<CustomerBottomSheetMenuDelegate.Item.Call>())
                )
            }

            // The dialog DTO is stored with its class name, and it must be present.
            24 -> {
                CustomerBottomSheetMenuDelegate.Item.Chat(
                    parcel.readParcelable<MGLastDialogDTO>(
                        CustomerBottomSheetMenuDelegate.Item.Chat::class.java.getClassLoader()
                    )!!
                )
            }

            25 -> {
                CustomerBottomSheetMenuDelegate.Item.ChatList(
                    readCreatorList(parcel, parcelableCreator<CustomerBottomSheetMenuDelegate.Item.Chat>())
                )
            }

            26 -> {
                parcel.readInt()
                CustomerBottomSheetMenuDelegate.Item.ChatNotAvailable
            }

            27 -> {
                parcel.readInt()
                CustomerBottomSheetMenuDelegate.Item.Delete
            }

            28 -> {
                parcel.readInt()
                CustomerBottomSheetMenuDelegate.Item.Email
            }

            else -> {
                // Any id above 28, or any negative id, lands here and yields the Sms item after
                // dropping one int.
                parcel.readInt()
                CustomerBottomSheetMenuDelegate.Item.Sms
            }
        }
    }

    // Reads a size-prefixed list whose items are written without class names
    private fun <T> readCreatorList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T> {
        // A negative size makes the ArrayList constructor throw IllegalArgumentException, and a
        // size of 0 returns an empty list without calling the creator.
        val size = parcel.readInt()
        val list = ArrayList<T>(size)
        // Items are read back to back; for example, a size of 3 means three createFromParcel
        // calls, each consuming one item's fields.
        repeat(size) {
            list.add(creator.createFromParcel(parcel))
        }
        return list
    }

    // Reads a size-prefixed list of parcelables written with their class names
    private fun <T : Parcelable> readParcelableList(parcel: Parcel, loader: ClassLoader?): ArrayList<T> {
        // Uses the same int size prefix as readCreatorList, while the loader resolves each stored
        // class name.
        val size = parcel.readInt()
        val list = ArrayList<T>(size)
        repeat(size) {
            // A null element in the parcel throws at the !!, so lists written for this reader may
            // not contain nulls.
            list.add(parcel.readParcelable<T>(loader)!!)
        }
        return list
    }
}
