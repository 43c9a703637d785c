package com.telravia.mobile.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.telravia.mobile.data.room.dao.base.BaseDao
import com.telravia.mobile.data.room.entity.UserSettings
import com.telravia.mobile.model.settings.ActivePreviewFields
import com.telravia.mobile.model.settings.SavedSettingsType

/** Per-user field settings (which fields a list previews or a filter shows), one row per owner. */
@Dao
interface UserSettingsDao : BaseDao<UserSettings> {

    @Query("SELECT settings FROM user_settings WHERE crm_host = ? AND user_id = ? AND type = ? AND owner = ?")
    fun getUserSettings(host: String?, userId: String?, type: SavedSettingsType, owner: String?): ActivePreviewFields?

    /** Stores the settings row, replacing the one of the same host, user, type and owner. */
    suspend fun setFields(settings: UserSettings) {
        insert(settings)
    }
}
