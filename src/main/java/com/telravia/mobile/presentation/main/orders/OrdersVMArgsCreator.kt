/*
 * Rebuilds many parcelable types from one Creator class: the classId given at construction picks
 * which type createFromParcel reads and which element type newArray allocates. A Parcel has no
 * field names, so each branch must read values in exactly the order and encoding they were written
 * in, and booleans come back as ints compared with zero. Ids 0 through 28 each map to one type,
 * and any other id is read as TasksState. Creators are built per id, as OrdersVMArgs.CREATOR does
 * with id 0.
 */
package com.telravia.mobile.presentation.main.orders

import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.order.dto.MGLastDialogDTO
import com.telravia.mobile.model.ui.News
import com.telravia.mobile.model.ui.Onboarding
import com.telravia.mobile.presentation.main.onboarding.LockedFeatureVM
import com.telravia.mobile.presentation.main.onboarding.OnboardingVM
import com.telravia.mobile.presentation.main.onboarding.YearResultsOnboardingVM
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.OrdersListVM
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.SelectOrderVM
import com.telravia.mobile.presentation.main.orders.delegates.OrderBottomSheetMenuDelegate.Item
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.calculator.OrderCalculatorDelegate.TariffState
import com.telravia.mobile.presentation.main.orders.detail.delegates.communications.OrderCommunicationsDelegate.TemplatesState
import com.telravia.mobile.presentation.main.orders.detail.delegates.controls.OrderUiDelegate.UiStateImpl
import com.telravia.mobile.presentation.main.orders.detail.delegates.delivery.OrderDeliveryDelegate.CourierOrdersCount
import com.telravia.mobile.presentation.main.orders.detail.delegates.header.OrderHeaderDelegate.AttachemntsState
import com.telravia.mobile.presentation.main.orders.detail.delegates.header.OrderHeaderDelegate.TasksState

/**
 * classId is fixed for the creator's lifetime, so one instance only ever produces one type.
 */
class OrdersVMArgsCreator(private val classId: Int) : Parcelable.Creator<Any> {

    /**
     * Reads the fields for the type chosen by classId and returns it as Any; the singleton cases
     * return the shared instance rather than a new object.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        when (classId) {
            // Mirrors OrdersVMArgs.writeToParcel: isRoot int, nullable filter, isEditMode int,
            // then requestKey. Only the filter may be null here; the string read throws
            // NullPointerException at !! if a null was written.
            0 -> return OrdersVMArgs(
                parcel.readInt() != 0,
                parcel.readParcelable<OrderFilter>(OrdersVMArgs::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readString()!!,
            )
            // Like ids 2 and 3, this reads a non-null string followed by a required parcelable; a
            // null in either position throws at the !! check.
            1 -> return LockedFeatureVM.Args(parcel.readString()!!, parcel.readParcelable<News>(LockedFeatureVM.Args::class.java.classLoader)!!)
            2 -> return OnboardingVM.Args(parcel.readString()!!, parcel.readParcelable<Onboarding>(OnboardingVM.Args::class.java.classLoader)!!)
            3 -> return YearResultsOnboardingVM.Args(
                parcel.readString()!!,
                parcel.readParcelable<Onboarding>(YearResultsOnboardingVM.Args::class.java.classLoader)!!,
            )
            // The trailing OrderVM.Args is read inline through its CREATOR rather than through
            // readParcelable, so no class name precedes its fields in the stream.
            4 -> return OrdersListVM.Args(
                parcel.readString()!!,
                parcel.readParcelable<OrderFilter>(OrdersListVM.Args::class.java.classLoader)!!,
                parcel.readString()!!,
                OrderVM.Args.CREATOR.createFromParcel(parcel),
            )
            5 -> return SelectOrderVM.Args(parcel.readString()!!, parcel.readParcelable<OrderFilter>(SelectOrderVM.Args::class.java.classLoader)!!)
            6 -> return Item.Call(parcel.readString()!!)
            // A list is a count followed by that many Call entries; for n = 2, it reads the int 2
            // and then two strings, one per Call.
            7 -> {
                val n = parcel.readInt()
                val tmpList = ArrayList<Item.Call>(n)
                var i = 0
                while (i != n) {
                    // A new id-6 creator reads each element, so every element uses the single-Call
                    // layout.
                    tmpList.add(i, OrdersVMArgsCreator(6).createFromParcel(parcel) as Item.Call)
                    i++
                }
                return Item.CallList(tmpList)
            }
            // The singleton cases (8, 10 to 17, 21 to 23, 25 and 26) read one int and ignore it,
            // only to move past it in the parcel, then return the shared instance.
            8 -> {
                parcel.readInt()
                return Item.ChangeStatus
            }
            9 -> return Item.Chat(parcel.readParcelable<MGLastDialogDTO>(Item.Chat::class.java.classLoader)!!)
            10 -> {
                parcel.readInt()
                return Item.ChatNotAvailable
            }
            11 -> {
                parcel.readInt()
                return Item.CreateTask
            }
            12 -> {
                parcel.readInt()
                return Item.Delete
            }
            13 -> {
                parcel.readInt()
                return Item.Email
            }
            14 -> {
                parcel.readInt()
                return Item.Sms
            }
            15 -> {
                parcel.readInt()
                return Item.WabaTemplate
            }
            16 -> {
                parcel.readInt()
                return Item.WabaTemplateAndChatNotAvailable
            }
            17 -> {
                parcel.readInt()
                return Item.WabaTemplateNotAvailable
            }
            // Eight strings and one boolean in positional order; any null string throws at !!.
            18 -> return OrderVM.Args(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
            )
            // Rebuilt by name through valueOf, so the written string must match a constant name
            // exactly.
            19 -> return TariffState.valueOf(parcel.readString()!!)
            // Available keeps its int; the other TemplatesState cases below carry no data.
            20 -> return TemplatesState.Available(parcel.readInt())
            21 -> {
                parcel.readInt()
                return TemplatesState.NotAvailable
            }
            22 -> {
                parcel.readInt()
                return TemplatesState.WabaTemplateAndChatNotAvailable
            }
            23 -> {
                parcel.readInt()
                return TemplatesState.WabaTemplateNotAvailable
            }
            // Thirteen flags, each an int where any non-zero value means true; their position is
            // the only link to the constructor parameters.
            24 -> return UiStateImpl(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
            25 -> {
                parcel.readInt()
                return CourierOrdersCount.Gone
            }
            26 -> {
                parcel.readInt()
                return CourierOrdersCount.Loading
            }
            // Message is the only CourierOrdersCount case with a payload.
            27 -> return CourierOrdersCount.Message(parcel.readString()!!)
            // Reads an int and a boolean. Any id above 28 or below 0 falls to the else branch,
            // which reads two ints and a boolean as TasksState.
            28 -> return AttachemntsState(parcel.readInt(), parcel.readInt() != 0)
            else -> return TasksState(parcel.readInt(), parcel.readInt(), parcel.readInt() != 0)
        }
    }

    /**
     * Allocates an array of the concrete type for this classId and casts it to Array<Any?>; the
     * elements start null and the runtime element type stays the concrete class.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (classId) {
            0 -> arrayOfNulls<OrdersVMArgs>(size) as Array<Any?>
            1 -> arrayOfNulls<LockedFeatureVM.Args>(size) as Array<Any?>
            2 -> arrayOfNulls<OnboardingVM.Args>(size) as Array<Any?>
            3 -> arrayOfNulls<YearResultsOnboardingVM.Args>(size) as Array<Any?>
            4 -> arrayOfNulls<OrdersListVM.Args>(size) as Array<Any?>
            5 -> arrayOfNulls<SelectOrderVM.Args>(size) as Array<Any?>
            6 -> arrayOfNulls<Item.Call>(size) as Array<Any?>
            7 -> arrayOfNulls<Item.CallList>(size) as Array<Any?>
            8 -> arrayOfNulls<Item.ChangeStatus>(size) as Array<Any?>
            9 -> arrayOfNulls<Item.Chat>(size) as Array<Any?>
            10 -> arrayOfNulls<Item.ChatNotAvailable>(size) as Array<Any?>
            11 -> arrayOfNulls<Item.CreateTask>(size) as Array<Any?>
            12 -> arrayOfNulls<Item.Delete>(size) as Array<Any?>
            13 -> arrayOfNulls<Item.Email>(size) as Array<Any?>
            14 -> arrayOfNulls<Item.Sms>(size) as Array<Any?>
            15 -> arrayOfNulls<Item.WabaTemplate>(size) as Array<Any?>
            16 -> arrayOfNulls<Item.WabaTemplateAndChatNotAvailable>(size) as Array<Any?>
            17 -> arrayOfNulls<Item.WabaTemplateNotAvailable>(size) as Array<Any?>
            18 -> arrayOfNulls<OrderVM.Args>(size) as Array<Any?>
            19 -> arrayOfNulls<TariffState>(size) as Array<Any?>
            20 -> arrayOfNulls<TemplatesState.Available>(size) as Array<Any?>
            21 -> arrayOfNulls<TemplatesState.NotAvailable>(size) as Array<Any?>
            22 -> arrayOfNulls<TemplatesState.WabaTemplateAndChatNotAvailable>(size) as Array<Any?>
            23 -> arrayOfNulls<TemplatesState.WabaTemplateNotAvailable>(size) as Array<Any?>
            24 -> arrayOfNulls<UiStateImpl>(size) as Array<Any?>
            25 -> arrayOfNulls<CourierOrdersCount.Gone>(size) as Array<Any?>
            26 -> arrayOfNulls<CourierOrdersCount.Loading>(size) as Array<Any?>
            27 -> arrayOfNulls<CourierOrdersCount.Message>(size) as Array<Any?>
            28 -> arrayOfNulls<AttachemntsState>(size) as Array<Any?>
            else -> arrayOfNulls<TasksState>(size) as Array<Any?>
        }
    }
}
