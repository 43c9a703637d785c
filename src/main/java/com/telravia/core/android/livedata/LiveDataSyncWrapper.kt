package com.telravia.core.android.livedata

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Wraps a MutableLiveData so its value can be set from any thread: on the main thread at once,
 * elsewhere through postValue.
 */
class LiveDataSyncWrapper<T>(val mutableLiveData: MutableLiveData<T>) {

    val liveData: LiveData<T> get() = mutableLiveData

    fun set(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mutableLiveData.value = value
        } else {
            mutableLiveData.postValue(value)
        }
    }
}
