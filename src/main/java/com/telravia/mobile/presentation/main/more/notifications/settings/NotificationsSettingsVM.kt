/*
 * Tracks which notification type groups are disabled and saves changes through the repository. The
 * inherited sets originalDisabledItems and disabledItems are filled from the repository's disabled
 * API and Mg items, and a save sends only their difference. A map of partly disabled groups is
 * refreshed on creation, after each save and after a SORTING result. Every read and the save cast
 * the repository to NotificationsRepositoryImpl, which throws for any other implementation.
 */
package com.telravia.mobile.presentation.main.more.notifications.settings

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.call
import com.telravia.mobile.data.repository.NotificationsRepositoryImpl
import com.telravia.mobile.domain.repository.NotificationsRepository
import com.telravia.mobile.model.flavour.Flavour
import com.telravia.mobile.model.push.NotificationTypeGroup
import com.telravia.mobile.presentation.main.more.notifications.settings.base.AbstractNotificationsSettingsVM
import com.telravia.mobile.presentation.main.more.notifications.settings.models.NotificationsSettingsGroup

class NotificationsSettingsVM(
    flavour: Flavour,
    repository: NotificationsRepository,
    handle: SavedStateHandle,
) : AbstractNotificationsSettingsVM<NotificationsSettingsGroup, NotificationTypeGroup>(
    repository, handle
), FragmentResultGenericListener<NotificationsSettingsVM.RequestKey> {

    private val _initList = MutableLiveData<Any?>()
    val initList: MutableLiveData<Any?> = _initList

    // Groups whose items are all disabled
    override val initialOriginalItems:
            Set<NotificationTypeGroup>
        get() {
            val repositoryImpl = repository as NotificationsRepositoryImpl
            val disabledApiNotificationsItems = repositoryImpl.disabledApiNotificationsItems ?: emptySet()
            val disabledMgNotificationsItems = repositoryImpl.disabledMgNotificationsItems ?: emptySet()
            // A group is kept only when its full item list equals its disabled item list, so any
            // group with an enabled item is left out.
            return NotificationTypeGroup.values().filter {
                NotificationsRepositoryImpl.getAllItemsByGroup(it) == NotificationsRepositoryImpl.getDisabledItemsByGroup(
                    it, disabledApiNotificationsItems, disabledMgNotificationsItems
                )
            }.toSet()
        }

    /**
     * Lists every NotificationsSettingsGroup value in declaration order.
     */
    override val list: List<NotificationsSettingsGroup> get() = NotificationsSettingsGroup.values().toList()

    // Group to (enabled items count, all items count) for groups that are only partly disabled
    val partiallySelectedGroups = LinkedHashMap<NotificationTypeGroup, Pair<Int, Int>>()

    /**
     * Runs after partiallySelectedGroups is initialized, because the map is declared above this
     * block. The map is filled before any row can read it.
     */
    init {
        updatePartiallySelectedGroups()
    }

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.SORTING -> {
                // originalDisabledItems is refilled first, because the fallback for disabledItems
                // in the next steps reads it.
                originalDisabledItems.clear()
                originalDisabledItems.addAll(newInitialItems("originalSavedDisabledItems") { initialOriginalItems })
                disabledItems.clear()
                disabledItems.addAll(newInitialItems("disabledItems") { originalDisabledItems })
                updatePartiallySelectedGroups()
                // Tells the fragment's initList observer that the sets have changed.
                _initList.call()
            }
            else -> {}
        }
    }

    override suspend fun saveItems(): Boolean {
        // Example: original {A, B} and edited {B, C} give added {C} and removed {A}. Unchanged
        // groups are not sent.
        val addedItems = disabledItems subtract originalDisabledItems
        val removedItems = originalDisabledItems subtract disabledItems
        return (repository as NotificationsRepositoryImpl).saveDisabledNotificationsGroups(
            addedItems, removedItems
        ).also {
            // Runs after the save whatever its Boolean result, so the map reflects the
            // repository's disabled items as they stand then.
            updatePartiallySelectedGroups()
        }
    }

    fun updatePartiallySelectedGroups() = partiallySelectedGroups.run {
        clear()
        val repositoryImpl = (repository as NotificationsRepositoryImpl)
        val disabledApiNotificationsItems = repositoryImpl.disabledApiNotificationsItems ?: emptySet()
        val disabledMgNotificationsItems = repositoryImpl.disabledMgNotificationsItems ?: emptySet()
        putAll(NotificationTypeGroup.values().mapNotNull {
            val allItemsByGroup = NotificationsRepositoryImpl.getAllItemsByGroup(it)
            val disabledItemsByGroup = NotificationsRepositoryImpl.getDisabledItemsByGroup(
                it, disabledApiNotificationsItems, disabledMgNotificationsItems
            )
            // Example: a group of 5 items with 2 disabled gives (3, 5). A group with 0 or all 5
            // disabled gives null and is left out.
            if (disabledItemsByGroup.isNotEmpty() && allItemsByGroup.size != disabledItemsByGroup.size) {
                it to ((allItemsByGroup.size - disabledItemsByGroup.size) to allItemsByGroup.size)
            } else null
        }.toMap())
    }

    /** The results this screen listens for: SORTING is sent when the settings were reordered. */
    enum class RequestKey {
        SORTING
    }
}
