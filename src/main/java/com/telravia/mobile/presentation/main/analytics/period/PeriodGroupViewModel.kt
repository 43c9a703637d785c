/*
 * Holds the period group screen's launch arguments, read from saved state, and the fixed list of
 * groups to show.
 */
package com.telravia.mobile.presentation.main.analytics.period

import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.telravia.core.android.getOrThrow
import com.telravia.mobile.model.analytics.AnalyticsPeriod
import com.telravia.mobile.model.analytics.PeriodGroup

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

class PeriodGroupViewModel @Inject constructor(
    handle: SavedStateHandle,
) : ViewModel() {
    /**
     * The arguments must be present under this key.
     */
    val args: Args = handle.getOrThrow("KEY_ARGS_PERIOD_GROUP")

    /**
     * Every PeriodGroup constant, MANUALLY included, in declaration order.
     */
    val items = PeriodGroup.values()

    @Parcelize
    class Args(
        val requestKeyPeriod: String,
        val requestKeyManually: String,
        val selectedItem: AnalyticsPeriod?,
        val onlyDatesBeforeToday: Boolean
    ) : Parcelable
}
