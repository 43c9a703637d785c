package com.telravia.mobile.presentation.main.more.notifications.settings.base

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.mobile.domain.repository.NotificationsRepository
import java.io.Serializable
import kotlinx.coroutines.launch

/**
 * Push settings screens: the rows [list] and the set of turned-off items [disabledItems], edited
 * here and sent by [saveItems]. The set survives process death in the saved state.
 */
abstract class AbstractNotificationsSettingsVM<I, T : Serializable>(
    val repository: NotificationsRepository,
    private val handle: SavedStateHandle,
) : ViewModel() {

    abstract val list: List<I>

    /** The turned-off items as the repository holds them. */
    abstract val initialOriginalItems: Set<T>

    /** The turned-off items as last saved. */
    val originalDisabledItems: MutableSet<T> by lazy {
        LinkedHashSet(newInitialItems("originalSavedDisabledItems") { initialOriginalItems })
    }

    /** The turned-off items as the user has set them on the screen. */
    val disabledItems: MutableSet<T> by lazy {
        LinkedHashSet(newInitialItems("disabledItems") { originalDisabledItems })
    }

    private val _isSaveInProgress = MutableLiveData(false)
    val isSaveInProgress: LiveData<Boolean> = _isSaveInProgress

    private val _isSaveFailed = MutableLiveData(false)
    val isSaveFailed: LiveData<Boolean> = _isSaveFailed

    /** The set saved under [key], or [default] when none was saved. */
    @Suppress("UNCHECKED_CAST")
    fun newInitialItems(key: String, default: () -> Set<T>): Set<T> =
        handle.get<ArrayList<T>>(key)?.toSet() ?: default()

    /** Sends the changes; true when they were taken. */
    abstract suspend fun saveItems(): Boolean

    fun isItemSelected(item: T): Boolean = item !in disabledItems

    /** Turns [item] on when [selected], off otherwise, and saves the change. */
    fun onItemClick(item: T, selected: Boolean) {
        if (selected) disabledItems.remove(item) else disabledItems.add(item)
        save()
    }

    fun activateAllItems(items: Collection<T>) {
        disabledItems.removeAll(items.toSet())
        save()
    }

    fun disableAllItems(items: Collection<T>) {
        disabledItems.addAll(items)
        save()
    }

    private fun save() {
        handle["disabledItems"] = ArrayList(disabledItems)
        viewModelScope.launch {
            _isSaveInProgress.value = true
            val saved = saveItems()
            if (saved) {
                originalDisabledItems.clear()
                originalDisabledItems.addAll(disabledItems)
                handle["originalSavedDisabledItems"] = ArrayList(originalDisabledItems)
            } else {
                // The screen goes back to what was last saved.
                disabledItems.clear()
                disabledItems.addAll(originalDisabledItems)
                handle["disabledItems"] = ArrayList(disabledItems)
            }
            _isSaveFailed.value = !saved
            _isSaveInProgress.value = false
        }
    }

    /**
     * Parcel has no set writer, so the size is written first, then each element, and read back in
     * that order.
     */
    class ParcelableSetWrapper(
        val value: Set<Parcelable>
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(value.size)
            for (element in value) {
                dest.writeParcelable(element, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<ParcelableSetWrapper> {
            override fun createFromParcel(parcel: Parcel): ParcelableSetWrapper {
                val size = parcel.readInt()
                // LinkedHashSet keeps the written order; the capacity comes from the stored size.
                val value = LinkedHashSet<Parcelable>(size)
                for (i in 0 until size) {
                    // A null element read back throws here.
                    value.add(parcel.readParcelable<Parcelable>(ParcelableSetWrapper::class.java.classLoader)!!)
                }
                return ParcelableSetWrapper(value)
            }

            override fun newArray(size: Int): Array<ParcelableSetWrapper?> {
                return arrayOfNulls(size)
            }
        }

    }
}
