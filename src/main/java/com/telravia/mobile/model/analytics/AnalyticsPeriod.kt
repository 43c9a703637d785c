package com.telravia.mobile.model.analytics

import android.os.Parcelable

/**
 * The period an analytics widget covers: relative to today ([AnalyticsPeriodRelative]) or given
 * by dates ([AnalyticsPeriodManually]).
 */
interface AnalyticsPeriod : Parcelable
