package com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.data.repository.NotificationsRepositoryImpl
import com.telravia.mobile.domain.repository.NotificationsRepository
import com.telravia.mobile.model.flavour.Flavour
import com.telravia.mobile.model.push.MGType
import com.telravia.mobile.model.push.NotificationType
import com.telravia.mobile.presentation.main.more.notifications.settings.base.AbstractNotificationsSettingsVM
import com.telravia.mobile.presentation.main.more.notifications.settings.models.NotificationsSettingsGroup
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * The push settings type by type: each group's header followed by its CRM and chat notification
 * types, each turned on or off alone.
 */
class NotificationsAdvancedSettingsVM(
    flavour: Flavour,
    repository: NotificationsRepository,
    handle: SavedStateHandle,
) : AbstractNotificationsSettingsVM<Any, Serializable>(repository, handle) {

    val args: Args = handle.getOrThrow("args")

    override val list: List<Any> = NotificationsSettingsGroup.values().flatMap { group ->
        listOf<Any>(group) + group.typeGroup.types + group.typeGroup.mgTypes
    }

    override val initialOriginalItems: Set<Serializable>
        get() {
            val repositoryImpl = repository as NotificationsRepositoryImpl
            return repositoryImpl.disabledApiNotificationsItems.orEmpty() +
                repositoryImpl.disabledMgNotificationsItems.orEmpty()
        }

    override suspend fun saveItems(): Boolean =
        (repository as NotificationsRepositoryImpl).saveDisabledNotificationsItems(
            disabledItems.filterIsInstance<NotificationType>().toSet(),
            disabledItems.filterIsInstance<MGType>().toSet(),
        )

    @Parcelize
    class Args(
        val requestKey: String
    ) : Parcelable
}
