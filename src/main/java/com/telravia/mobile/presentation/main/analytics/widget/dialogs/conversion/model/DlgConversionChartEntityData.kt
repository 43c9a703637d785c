package com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion.model

import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.presentation.main.analytics.model.ChartedEntity
import com.telravia.mobile.presentation.main.analytics.model.`IChartData$Item$Entity`
import com.telravia.mobile.presentation.main.analytics.model.`IChartData$Item$Entry`

/**
 * One channel's line of the dialog-to-sale conversion chart: its conversion per date chunk, and
 * the completed orders and dialogs summed over the chunks it has rows in.
 */
class DlgConversionChartEntityData(
    private val chartedEntity: ChartedEntity,
    val entries: List<ConversionEntry>,
    val totalConversion: Int,
    val totalDialogsCount: Int,
) : `IChartData$Item$Entity` {

    /** The conversion percent of each date chunk, the line's values. */
    val values: List<Float> get() = entries.map { it.conversionPercent }

    /** The channel's colour resource. */
    val color: Int get() = chartedEntity.colorResId

    override fun getChartedEntity(): ChartedEntity = chartedEntity

    override fun getList(): List<ConversionEntry> = entries

    override fun describeContents(): Int = 0

    // Wire order: entity, entries (size, then each), total conversion, total dialogs.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(chartedEntity, flags)
        out.writeInt(entries.size)
        entries.forEach { it.writeToParcel(out, flags) }
        out.writeInt(totalConversion)
        out.writeInt(totalDialogsCount)
    }

    override fun equals(other: Any?): Boolean =
        other is DlgConversionChartEntityData && chartedEntity == other.chartedEntity && entries == other.entries &&
            totalConversion == other.totalConversion && totalDialogsCount == other.totalDialogsCount

    override fun hashCode(): Int =
        ((chartedEntity.hashCode() * 31 + entries.hashCode()) * 31 + totalConversion) * 31 + totalDialogsCount

    /** One date chunk of a channel: its conversion percent, completed orders and dialogs. */
    data class ConversionEntry(
        val conversionPercent: Float,
        val completedOrdersCount: Int,
        val dialogsCount: Int,
    ) : `IChartData$Item$Entry` {

        override fun getNumericValue(): Number = conversionPercent

        override fun plus(number: Number): Number = number.toFloat() + conversionPercent

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeFloat(conversionPercent)
            out.writeInt(completedOrdersCount)
            out.writeInt(dialogsCount)
        }

        companion object CREATOR : Parcelable.Creator<ConversionEntry> {
            override fun createFromParcel(parcel: Parcel) =
                ConversionEntry(parcel.readFloat(), parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<ConversionEntry?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<DlgConversionChartEntityData> {
        override fun createFromParcel(parcel: Parcel): DlgConversionChartEntityData {
            val entity = parcel.readParcelable<ChartedEntity>(DlgConversionChartEntityData::class.java.classLoader)!!
            val entries = List(parcel.readInt()) { ConversionEntry.createFromParcel(parcel) }
            return DlgConversionChartEntityData(entity, entries, parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<DlgConversionChartEntityData?> = arrayOfNulls(size)
    }
}
