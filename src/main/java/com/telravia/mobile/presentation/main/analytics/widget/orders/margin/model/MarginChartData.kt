/*
 * Holds the margin chart's series, legend, overall date range, per-chunk date ranges and order
 * filters, turns them into chart line data, and flattens itself into a Parcel and back. toLineData
 * hands the shared getLineDataSets each series' points and colour resource. writeToParcel writes
 * each list as a count followed by its items in a fixed order, and CREATOR reads them back in
 * exactly that order, so the two must always be changed together.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.margin.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.github.mikephil.charting.data.LineData
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.RelativeDateRange
import com.telravia.mobile.presentation.main.analytics.model.IChartLineData

class MarginChartData(
    override val fullList: List<MarginChartEntityData>,
    override val fullLegend: ArrayList<MarginLegendEntity>,
    val dateRange: RelativeDateRange,
    val dateChunkList: ArrayList<RelativeDateRange>,
    val filters: List<OrderFilter>
) : IChartLineData(fullList, fullLegend, dateRange, dateChunkList, filters) {

    /**
     * Only showList is drawn, not fullList; each series gives its points through list and its line
     * colour through chartedEntity.colorResId.
     */
    override fun toLineData(context: Context, chartType: AnalyticsWidget.ChartType): LineData = LineData(
        getLineDataSets(
            showList as ArrayList<MarginChartEntityData>,
            context,
            chartType,
            { it.list },
            { it.chartedEntity.colorResId }
        )
    )

    /**
     * Write order is fullList, fullLegend, dateRange, dateChunkList, filters; adding, removing or
     * reordering a field here without the same change in createFromParcel misaligns every later
     * read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each list is prefixed by its size, e.g. two series write the int 2 followed by two
        // series records.
        out.writeInt(fullList.size)
        fullList.forEach { it.writeToParcel(out, flags) }
        out.writeInt(fullLegend.size)
        fullLegend.forEach { it.writeToParcel(out, flags) }
        // dateRange is written as a single Parcelable with no count, matching the single
        // readParcelable on the read side.
        out.writeParcelable(dateRange, flags)
        out.writeInt(dateChunkList.size)
        dateChunkList.forEach { out.writeParcelable(it, flags) }
        out.writeInt(filters.size)
        filters.forEach { out.writeParcelable(it, flags) }
    }

    /**
     * 0 declares that the parcelled contents hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MarginChartData> {
        // Mirrors writeToParcel: each list is its size followed by its items
        override fun createFromParcel(parcel: Parcel): MarginChartData {
            // The size read sizes the list and drives the loop; a size of 0 yields an empty list
            // and reads no items.
            val fullListSize = parcel.readInt()
            val fullList = ArrayList<MarginChartEntityData>(fullListSize)
            repeat(fullListSize) {
                fullList.add(MarginChartEntityData.CREATOR.createFromParcel(parcel))
            }
            val fullLegendSize = parcel.readInt()
            val fullLegend = ArrayList<MarginLegendEntity>(fullLegendSize)
            repeat(fullLegendSize) {
                fullLegend.add(MarginLegendEntity.CREATOR.createFromParcel(parcel))
            }
            // readParcelable yields null when null was written; the !! turns that into an
            // exception instead of a null range.
            val dateRange =
                parcel.readParcelable<RelativeDateRange>(MarginChartData::class.java.classLoader)!!
            val dateChunkListSize = parcel.readInt()
            val dateChunkList = ArrayList<RelativeDateRange>(dateChunkListSize)
            repeat(dateChunkListSize) {
                // This class's class loader is used to resolve the concrete Parcelable types of
                // the ranges and filters.
                dateChunkList.add(parcel.readParcelable(MarginChartData::class.java.classLoader)!!)
            }
            val filtersSize = parcel.readInt()
            val filters = ArrayList<OrderFilter>(filtersSize)
            repeat(filtersSize) {
                filters.add(parcel.readParcelable(MarginChartData::class.java.classLoader)!!)
            }
            return MarginChartData(fullList, fullLegend, dateRange, dateChunkList, filters)
        }

        /**
         * Used by Parcel to build typed arrays of this class.
         */
        override fun newArray(size: Int): Array<MarginChartData?> = arrayOfNulls(size)
    }

    /**
     * A point of the chart: the margin of the orders of one date chunk, with the filter of the orders it counts (also its data), for
     * drilling down from the point.
     */
    class Entry(
        x: Float,
        y: Float,
        val filter: OrderFilter,
        val entry: `MarginChartEntityData$MarginEntry`,
    ) : com.github.mikephil.charting.data.Entry(x, y, filter)
}
