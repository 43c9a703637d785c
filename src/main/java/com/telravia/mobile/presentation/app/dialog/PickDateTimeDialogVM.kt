/*
 * Holds the date and time picked in a combined date-time dialog and keeps them in
 * SavedStateHandle. Results from the date and time sub-pickers arrive in onFragmentResult and go
 * through setDate and setTime, which keep the two fields either both set or both null.
 * isSubmitBtnVisible is recomputed on every change to either field and is true only while the pair
 * differs from args.initialDateTime.
 */
package com.telravia.mobile.presentation.app.dialog

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

class PickDateTimeDialogVM(handle: SavedStateHandle) : ViewModel(), FragmentResultGenericListener<Any> {

    val args = handle.getOrThrow<Args>("args")

    /**
     * A value already saved under this key wins over args.initialDateTime, which only seeds an
     * empty handle, so a pick survives process death.
     */
    private val _date = handle.getLiveData("PickDateTime_Date", args.initialDateTime?.toLocalDate())
    val date: LiveData<LocalDate?> = _date
    private val _time = handle.getLiveData("PickDateTime_Time", args.initialDateTime?.toLocalTime())
    val time: LiveData<LocalTime?> = _time
    val isSubmitBtnVisible = MediatorLiveData<Boolean>().apply {
        addSource(date, SubmitBtnVisibilityObserver())
        addSource(time, SubmitBtnVisibilityObserver())
    }

    override fun onFragmentResult(result: Bundle, requestKey: Any) {
        // The cast means every key must be a RequestKey; a key of any other type throws
        // ClassCastException.
        when (requestKey as RequestKey) {
            RequestKey.PICK_DATE -> setDate(PickDateDialogFragment.getResultDate(result))
            RequestKey.PICK_TIME -> setTime(PickTimeDialogFragment.getResult(result))
        }
    }

    private inner class SubmitBtnVisibilityObserver : Observer<Any?> {

        override fun onChanged(value: Any?) {
            // Example: with a null initial value, any picked date makes this true, and clearing
            // back to null makes it false again.
            isSubmitBtnVisible.value = date.value != args.initialDateTime?.toLocalDate() ||
                time.value != args.initialDateTime?.toLocalTime()
        }
    }

    /**
     * Each field is assigned before the other is touched, so the mutual calls stop after one step:
     * setDate(today) with no time sets the time to now, and setTime then sees a date and returns.
     */
    fun setDate(date: LocalDate?) {
        _date.value = date
        if (date == null) {
            setTime(null)
        } else if (time.value == null) {
            setTime(LocalTime.now())
        }
    }

    /** The date field was cleared: the time goes with it. */
    fun onDateCleared() = setDate(null)

    /** The time field was cleared: the date goes with it. */
    fun onTimeCleared() = setDate(null)

    /**
     * A time with no date fills in today. A null time clears only the time here, while
     * setDate(null) clears both.
     */
    fun setTime(time: LocalTime?) {
        _time.value = time
        if (time != null && date.value == null) {
            setDate(LocalDate.now())
        }
    }

    class Args(
        val initialDateTime: LocalDateTime?,
        val requestId: String?,
        val requestKey: String,
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                initialDateTime?.run {
                    writeInt(1) // isNotNull = 1
                    // The value is written as whole epoch seconds at the system zone's offset for
                    // that local time, and it is read back with the system default zone.
                    writeLong(toEpochSecond(ZoneId.systemDefault().rules.getOffset(this)))
                } ?: writeInt(0) //isNotNull = false
                writeString(requestId)
                writeString(requestKey)
            }
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {

                // Reads must follow the order of writeToParcel: the flag, the seconds only when
                // the flag is set, then requestId and requestKey. A null requestKey is read back
                // as an empty string.
                override fun createFromParcel(parcel: Parcel) = Args(
                    if (parcel.readInt() != 0) {
                        LocalDateTime.ofInstant(Instant.ofEpochSecond(parcel.readLong()), ZoneId.systemDefault())
                    } else {
                        null
                    },
                    parcel.readString(),
                    parcel.readString() ?: "",
                )

                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
            }
        }
    }

    enum class RequestKey {

        PICK_DATE, PICK_TIME
    }

}
