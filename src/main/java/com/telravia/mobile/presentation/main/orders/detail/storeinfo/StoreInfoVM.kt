/*
 * Holds the Store passed to the info sheet under "STORE_KEY", read from saved state once when the
 * view model is created.
 */
package com.telravia.mobile.presentation.main.orders.detail.storeinfo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.telravia.core.android.getOrThrow
import com.telravia.mobile.model.store.Store

class StoreInfoVM(handle: SavedStateHandle) : ViewModel() {
    val store = handle.getOrThrow<Store>("STORE_KEY")
}
