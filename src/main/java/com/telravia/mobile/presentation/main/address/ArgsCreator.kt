/*
 * Rebuilds objects from a Parcel for a fixed set of argument, action and analytics chart classes.
 * The integer id given at construction selects the branch in both createFromParcel and newArray.
 * Each branch reads fields in a fixed order, and that order must match the order the fields were
 * written; reading out of order shifts every later field. Nested values come in three ways:
 * through their own CREATOR, through readParcelable with a class loader, or through the two
 * private list helpers at the end, which read an int count and then that many items. Any id
 * outside 0..28 falls to the average-sale chart branch.
 */
package com.telravia.mobile.presentation.main.address

import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.model.analytics.AnalyticsCallType
import com.telravia.mobile.model.analytics.AnalyticsPeriod
import com.telravia.mobile.model.analytics.AnalyticsPeriodRelative
import com.telravia.mobile.model.analytics.PeriodGroup
import com.telravia.mobile.model.filter.RelativeDateRange
import com.telravia.mobile.model.mg.channel.MGChannel
import com.telravia.mobile.model.order.OrderDeliveryAddress
import com.telravia.mobile.model.user.AbstractUser
import com.telravia.mobile.presentation.login.login.crmselect.SelectCrmVM
import com.telravia.mobile.presentation.login.login.signin.SignInVM
import com.telravia.mobile.presentation.login.register.RegisterVM
import com.telravia.mobile.presentation.main.analytics.add.AddAnalyticsWidgetVM
import com.telravia.mobile.presentation.main.analytics.add.AnalyticsType
import com.telravia.mobile.presentation.main.analytics.delegates.AnalyticsWidgetBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.analytics.model.ChartedEntity
import com.telravia.mobile.presentation.main.analytics.period.PeriodGroupViewModel
import com.telravia.mobile.presentation.main.analytics.period.PeriodItemViewModel
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.model.CallsByManagerChartData
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.model.CallsByManagerChartItem
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.model.CallsByManagerLegendEntity
import com.telravia.mobile.presentation.main.analytics.widget.calls.type.model.CallsByTypeChartData
import com.telravia.mobile.presentation.main.analytics.widget.calls.type.model.CallsByTypeChartEntityData
import com.telravia.mobile.presentation.main.analytics.widget.calls.type.model.CallsByTypeLegendEntity
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion.model.DlgConversionChartData
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion.model.DlgConversionChartEntityData
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion.model.DlgConversionLegendEntity
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.model.OverdueDialogsByChannelChartData
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.model.OverdueDialogsByChannelChartItem
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.model.OverdueDialogsByChannelLegendEntity
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.model.OverdueDialogsByUserChartData
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.model.OverdueDialogsByUserChartItem
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.model.OverdueDialogsByUserLegendEntity
import com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.model.AvgSaleChartData
import com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.model.AvgSaleChartEntityData
import com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.model.AvgSaleLegendEntity

/** Shared parcel creator for several parcelable classes; [classId] selects the class to create. */
class ArgsCreator(private val classId: Int) : Parcelable.Creator<Any> {

    /**
     * classId is not validated, and each read advances the parcel position, so the branches rely
     * entirely on the write layout.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (classId) {
            // Layout for id 0: the nullable address, then the request key. readString can return
            // null here.
            0 -> AddressVM.Args(
                parcel.readParcelable<OrderDeliveryAddress>(AddressVM.Args::class.java.classLoader),
                parcel.readString()
            )
            // The SelectCrmVM args are read inline through their CREATOR with no presence marker,
            // so they must always be present. The following int acts as a null flag: 0 yields no
            // saved credentials, while any other value means a SaveCredentials payload follows
            // inline.
            1 -> SignInVM.Action.NavigateToSelectCrm(
                SelectCrmVM.Args.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SignInVM.Action.SaveCredentials.CREATOR.createFromParcel(parcel)
            )
            // Two strings, read in constructor order.
            2 -> SignInVM.Action.SaveCredentials(parcel.readString(), parcel.readString())
            // Two strings, read in constructor order.
            3 -> SignInVM.Args(parcel.readString(), parcel.readString())
            // A single string.
            4 -> RegisterVM.Args(parcel.readString())
            // A null enum name fails at !! with a NullPointerException, and an unknown name makes
            // valueOf throw IllegalArgumentException. The boolean is stored as an int, where any
            // nonzero value is true.
            5 -> AddAnalyticsWidgetVM.AnalyticsTypeItem(
                AnalyticsType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
            // Ids 6, 7 and 8 return singleton objects; one int is read and discarded so the
            // position still moves past it.
            6 -> {
                parcel.readInt()
                AnalyticsWidgetBottomSheetMenuDelegate.Item.Delete
            }
            7 -> {
                // The int is consumed only to advance the position.
                parcel.readInt()
                AnalyticsWidgetBottomSheetMenuDelegate.Item.Edit
            }
            8 -> {
                // The int is consumed only to advance the position.
                parcel.readInt()
                ChartedEntity.All
            }
            // The same valueOf and !! rules as id 5 apply to the call type name.
            9 -> ChartedEntity.CallType(AnalyticsCallType.valueOf(parcel.readString()!!))
            // A single channel, read with this class's loader.
            10 -> ChartedEntity.Channel(
                parcel.readParcelable<MGChannel>(ChartedEntity.Channel::class.java.classLoader)
            )
            // Layout: two strings, a period parcelable, then a boolean stored as an int.
            11 -> PeriodGroupViewModel.Args(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<AnalyticsPeriod>(PeriodGroupViewModel.Args::class.java.classLoader),
                parcel.readInt() != 0
            )
            // Layout: a string, a period group, then a relative period.
            12 -> PeriodItemViewModel.Args(
                parcel.readString(),
                parcel.readParcelable<PeriodGroup>(PeriodItemViewModel.Args::class.java.classLoader),
                parcel.readParcelable<AnalyticsPeriodRelative>(PeriodItemViewModel.Args::class.java.classLoader)
            )
            // Two size-prefixed lists follow each other, items first and then legend; each list's
            // count is read just before its items.
            13 -> {
                val items = parcel.readTypedItems(CallsByManagerChartItem.CREATOR)
                val legend = parcel.readTypedItems(CallsByManagerLegendEntity.CREATOR)
                CallsByManagerChartData(items, legend)
            }
            14 -> CallsByManagerLegendEntity(
                parcel.readParcelable<ChartedEntity>(CallsByManagerLegendEntity::class.java.classLoader),
                parcel.readInt() != 0
            )
            // Layout shared with ids 19 and the default branch: entities list, legend list, one
            // range, then two lists of parcelables. Those last lists are read with the chart
            // data's loader, and their element classes come from the parcel itself.
            15 -> {
                val loader = CallsByTypeChartData::class.java.classLoader
                val entities = parcel.readTypedItems(CallsByTypeChartEntityData.CREATOR)
                val legend = parcel.readTypedItems(CallsByTypeLegendEntity.CREATOR)
                val range = parcel.readParcelable<RelativeDateRange>(loader)
                val first = parcel.readParcelableItems<Parcelable>(loader)
                val second = parcel.readParcelableItems<Parcelable>(loader)
                CallsByTypeChartData(entities, legend, range, first, second)
            }
            // A single int.
            16 -> CallsByTypeChartEntityData.CallsEntry(parcel.readInt())
            // Layout: one entity parcelable, then a size-prefixed list of CallsEntry values.
            17 -> {
                val entity = parcel.readParcelable<ChartedEntity>(CallsByTypeChartEntityData::class.java.classLoader)
                val entries = parcel.readTypedItems(CallsByTypeChartEntityData.CallsEntry.CREATOR)
                CallsByTypeChartEntityData(entity, entries)
            }
            // An entity, then a boolean stored as an int.
            18 -> CallsByTypeLegendEntity(
                parcel.readParcelable<ChartedEntity>(CallsByTypeLegendEntity::class.java.classLoader),
                parcel.readInt() != 0
            )
            // Same layout as id 15, with conversion entities and legend.
            19 -> {
                val loader = DlgConversionChartData::class.java.classLoader
                val entities = parcel.readTypedItems(DlgConversionChartEntityData.CREATOR)
                val legend = parcel.readTypedItems(DlgConversionLegendEntity.CREATOR)
                val range = parcel.readParcelable<RelativeDateRange>(loader)
                val first = parcel.readParcelableItems<Parcelable>(loader)
                val second = parcel.readParcelableItems<Parcelable>(loader)
                DlgConversionChartData(entities, legend, range, first, second)
            }
            // A float followed by two ints, in constructor order.
            20 -> DlgConversionChartEntityData.ConversionEntry(parcel.readFloat(), parcel.readInt(), parcel.readInt())
            21 -> {
                val entity = parcel.readParcelable<ChartedEntity>(DlgConversionChartEntityData::class.java.classLoader)
                val entries = parcel.readTypedItems(DlgConversionChartEntityData.ConversionEntry.CREATOR)
                // After the entries list, two more ints are read, in constructor order.
                val first = parcel.readInt()
                val second = parcel.readInt()
                DlgConversionChartEntityData(entity, entries, first, second)
            }
            // An entity, then a boolean stored as an int.
            22 -> DlgConversionLegendEntity(
                parcel.readParcelable<ChartedEntity>(DlgConversionLegendEntity::class.java.classLoader),
                parcel.readInt() != 0
            )
            // Items list, then legend list, as in id 13.
            23 -> {
                val items = parcel.readTypedItems(OverdueDialogsByChannelChartItem.CREATOR)
                val legend = parcel.readTypedItems(OverdueDialogsByChannelLegendEntity.CREATOR)
                OverdueDialogsByChannelChartData(items, legend)
            }
            // Layout: channel, range, count, a list of users, an int list, then one final int. For
            // example, ints 3, 5, 0, 7 at the int list produce values [5, 0, 7], and the next int
            // becomes last.
            24 -> {
                val loader = OverdueDialogsByChannelChartItem::class.java.classLoader
                val channel = parcel.readParcelable<MGChannel>(loader)
                val range = parcel.readParcelable<RelativeDateRange>(loader)
                val count = parcel.readInt()
                val users = parcel.readTypedItems(ChartedEntity.User.CREATOR)
                // A zero count gives an empty list, while a negative count makes the ArrayList
                // constructor throw IllegalArgumentException.
                val valuesSize = parcel.readInt()
                val values = ArrayList<Int>(valuesSize)
                repeat(valuesSize) { values.add(parcel.readInt()) }
                val last = parcel.readInt()
                OverdueDialogsByChannelChartItem(channel, range, count, users, values, last)
            }
            // The user is read inline through its CREATOR with no null marker, then an int, then a
            // boolean stored as an int.
            25 -> OverdueDialogsByChannelLegendEntity(
                ChartedEntity.User.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt() != 0
            )
            // Items list, then legend list, as in id 13.
            26 -> {
                val items = parcel.readTypedItems(OverdueDialogsByUserChartItem.CREATOR)
                val legend = parcel.readTypedItems(OverdueDialogsByUserLegendEntity.CREATOR)
                OverdueDialogsByUserChartData(items, legend)
            }
            // Layout: a user and a range read with this class's loader, then three ints in
            // constructor order.
            27 -> OverdueDialogsByUserChartItem(
                parcel.readParcelable<AbstractUser>(OverdueDialogsByUserChartItem::class.java.classLoader),
                parcel.readParcelable<RelativeDateRange>(OverdueDialogsByUserChartItem::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
            // The same valueOf and !! rules as id 5 apply to the type name.
            28 -> OverdueDialogsByUserLegendEntity(
                OverdueDialogsByUserLegendEntity.Type.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
            else -> {
                // Every id not matched above, including negatives and values above 28, builds
                // AvgSaleChartData with the id 15 layout.
                val loader = AvgSaleChartData::class.java.classLoader
                val entities = parcel.readTypedItems(AvgSaleChartEntityData.CREATOR)
                val legend = parcel.readTypedItems(AvgSaleLegendEntity.CREATOR)
                val range = parcel.readParcelable<RelativeDateRange>(loader)
                val first = parcel.readParcelableItems<Parcelable>(loader)
                val second = parcel.readParcelableItems<Parcelable>(loader)
                AvgSaleChartData(entities, legend, range, first, second)
            }
        }
    }

    /**
     * Uses the same id-to-class mapping as createFromParcel, including the AvgSaleChartData
     * default, and returns an array of `size` nulls.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (classId) {
            0 -> arrayOfNulls<AddressVM.Args>(size)
            1 -> arrayOfNulls<SignInVM.Action.NavigateToSelectCrm>(size)
            2 -> arrayOfNulls<SignInVM.Action.SaveCredentials>(size)
            3 -> arrayOfNulls<SignInVM.Args>(size)
            4 -> arrayOfNulls<RegisterVM.Args>(size)
            5 -> arrayOfNulls<AddAnalyticsWidgetVM.AnalyticsTypeItem>(size)
            6 -> arrayOfNulls<AnalyticsWidgetBottomSheetMenuDelegate.Item.Delete>(size)
            7 -> arrayOfNulls<AnalyticsWidgetBottomSheetMenuDelegate.Item.Edit>(size)
            8 -> arrayOfNulls<ChartedEntity.All>(size)
            9 -> arrayOfNulls<ChartedEntity.CallType>(size)
            10 -> arrayOfNulls<ChartedEntity.Channel>(size)
            11 -> arrayOfNulls<PeriodGroupViewModel.Args>(size)
            12 -> arrayOfNulls<PeriodItemViewModel.Args>(size)
            13 -> arrayOfNulls<CallsByManagerChartData>(size)
            14 -> arrayOfNulls<CallsByManagerLegendEntity>(size)
            15 -> arrayOfNulls<CallsByTypeChartData>(size)
            16 -> arrayOfNulls<CallsByTypeChartEntityData.CallsEntry>(size)
            17 -> arrayOfNulls<CallsByTypeChartEntityData>(size)
            18 -> arrayOfNulls<CallsByTypeLegendEntity>(size)
            19 -> arrayOfNulls<DlgConversionChartData>(size)
            20 -> arrayOfNulls<DlgConversionChartEntityData.ConversionEntry>(size)
            21 -> arrayOfNulls<DlgConversionChartEntityData>(size)
            22 -> arrayOfNulls<DlgConversionLegendEntity>(size)
            23 -> arrayOfNulls<OverdueDialogsByChannelChartData>(size)
            24 -> arrayOfNulls<OverdueDialogsByChannelChartItem>(size)
            25 -> arrayOfNulls<OverdueDialogsByChannelLegendEntity>(size)
            26 -> arrayOfNulls<OverdueDialogsByUserChartData>(size)
            27 -> arrayOfNulls<OverdueDialogsByUserChartItem>(size)
            28 -> arrayOfNulls<OverdueDialogsByUserLegendEntity>(size)
            else -> arrayOfNulls<AvgSaleChartData>(size)
        }
    }
}

/** Reads a size-prefixed list whose items are created by [creator]. */
private fun <T> Parcel.readTypedItems(creator: Parcelable.Creator<T>): ArrayList<T> {
    // The count must come first; for example, a count of 2 leads to two creator calls, each
    // reading from the current position.
    val size = readInt()
    val items = ArrayList<T>(size)
    // Each creator call consumes its own fields before the next item starts.
    repeat(size) { items.add(creator.createFromParcel(this)) }
    return items
}

/** Reads a size-prefixed list of parcelables using [loader]. */
@Suppress("UNCHECKED_CAST")
private fun <T : Parcelable> Parcel.readParcelableItems(loader: ClassLoader?): ArrayList<T> {
    // Same count-then-items layout as readTypedItems, except that each item's class is resolved
    // from the parcel through `loader`.
    val size = readInt()
    val items = ArrayList<T>(size)
    // Because T is erased, this cast does not check the element class at this point.
    repeat(size) { items.add(readParcelable<T>(loader) as T) }
    return items
}
