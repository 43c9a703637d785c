package com.telravia.mobile.repository

import android.content.SharedPreferences
import com.telravia.mobile.domain.repository.DeliveryRouteRepository

/** The delivery route screen's store: the route settings live in the account's settings preferences. */
class DeliveryRouteRepositoryImpl(
    val settingsSharedPreferences: SharedPreferences,
) : DeliveryRouteRepository
