/*
 * Legend item for one conversion chart channel that can be written to a Parcel and rebuilt from
 * it, with visibility as its only mutable state.
 */
package com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion.model

import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.presentation.main.analytics.model.ChartedEntity
import com.telravia.mobile.presentation.main.analytics.model.`IChartWithLegendData$LegendItem$Entity`

/** Legend row of one channel of the conversion chart; hiding it hides the channel's line. */
class DlgConversionLegendEntity(
    private val chartedEntity: ChartedEntity,
    private var visible: Boolean,
) : `IChartWithLegendData$LegendItem$Entity` {

    override fun getChartedEntity(): ChartedEntity = chartedEntity

    override fun isVisible(): Boolean = visible

    /**
     * equals and hashCode include visible, so toggling it changes the hash of an entity already
     * stored in a hash-based set or map.
     */
    override fun setVisible(isVisible: Boolean) {
        visible = isVisible
    }

    override fun describeContents(): Int = 0

    // Wire order: entity, then visibility as 1 or 0.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(chartedEntity, flags)
        // createFromParcel reads the fields back in this same order and treats any nonzero int as
        // visible.
        out.writeInt(if (visible) 1 else 0)
    }

    override fun equals(other: Any?): Boolean =
        other is DlgConversionLegendEntity && chartedEntity == other.chartedEntity && visible == other.visible

    override fun hashCode(): Int = chartedEntity.hashCode() * 31 + visible.hashCode()

    companion object CREATOR : Parcelable.Creator<DlgConversionLegendEntity> {
        // The !! throws NullPointerException if the parcel held a null entity.
        override fun createFromParcel(parcel: Parcel) = DlgConversionLegendEntity(
            parcel.readParcelable(DlgConversionLegendEntity::class.java.classLoader)!!,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<DlgConversionLegendEntity?> = arrayOfNulls(size)
    }
}
