package com.telravia.mobile.presentation.main.customers.duplicates

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.customer.duplicate.Duplicate
import com.telravia.mobile.presentation.main.extras.`ExtraType$Creator`
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The duplicates dialog shown when a saved customer matches existing ones: it lists the
 * matches and lets the user pick one, or create the new customer anyway.
 */
@HiltViewModel
class CustomerDuplicatesVM @Inject constructor(
    application: Application,
    handle: SavedStateHandle,
    val logExceptionUseCase: LogExceptionUseCase,
) : AndroidViewModel(application) {

    val args = handle.getOrThrow<Args>("args")

    /** Whether the opener allows creating the new customer despite the matches. */
    val canCreateNew: Boolean = args.canCreateNew

    /** Picking a duplicate binds it to an order instead of opening it as the picked customer. */
    val isBinding: Boolean = args.pickerType != Args.PickerType.PICK_CUSTOMER

    private val showToastEvent = MutableLiveData<String>()
    val onShowToastEvent: LiveData<String> = showToastEvent

    /**
     * requestKey is the key the pick is reported under. Parcelled through ExtraType$Creator
     * (class id 10), which reads the fields back in this order.
     */
    class Args(
        @JvmField val requestKey: String?,
        @JvmField val duplicates: List<Duplicate>,
        @JvmField val pickerType: PickerType,
        @JvmField val canCreateNew: Boolean,
    ) : Parcelable {

        /** What picking a duplicate means for the screen that opened the dialog. */
        enum class PickerType {
            PICK_CUSTOMER,
            SET_CUSTOMER_TO_ORDER,
            SET_CUSTOMER_FOR_ORDER,
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(requestKey)
            parcel.writeInt(duplicates.size)
            for (duplicate in duplicates) {
                parcel.writeParcelable(duplicate, flags)
            }
            parcel.writeString(pickerType.name)
            parcel.writeInt(if (canCreateNew) 1 else 0)
        }

        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = `ExtraType$Creator`(10) as Parcelable.Creator<Args>
        }
    }
}
