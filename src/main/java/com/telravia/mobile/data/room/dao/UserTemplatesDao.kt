package com.telravia.mobile.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.telravia.mobile.data.room.dao.base.BaseDao
import com.telravia.mobile.data.room.entity.SavedChatFilter
import com.telravia.mobile.data.room.entity.SavedCustomerCorpFilter
import com.telravia.mobile.data.room.entity.SavedCustomerFilter
import com.telravia.mobile.data.room.entity.SavedOrderFilter
import com.telravia.mobile.data.room.entity.SavedProductFilter
import com.telravia.mobile.data.room.entity.SavedTaskFilter
import com.telravia.mobile.data.room.entity.UserTemplate
import com.telravia.mobile.model.filter.SavedFilterType

/**
 * A user's filter templates. Each template row names, by filterId, the saved filter row (of the
 * kind its type says) whose templateFilterId is that id; the *WithFilters queries return each
 * template of the host and user with its filter, in template order. A template whose filter row
 * is missing is left out.
 */
@Dao
interface UserTemplatesDao : BaseDao<UserTemplate> {

    @Query("SELECT * FROM user_templates WHERE crm_host = ? AND user_id = ? AND filter_type = ? ORDER BY template_ordering")
    suspend fun getTemplates(host: String?, userId: String?, type: SavedFilterType): List<UserTemplate>

    @Query("DELETE FROM user_templates WHERE filter_id = ?")
    suspend fun deleteTemplate(filterId: String)

    suspend fun getOrderTemplatesWithFilters(host: String?, userId: String?): Map<UserTemplate, SavedOrderFilter>

    suspend fun getCustomerTemplatesWithFilters(host: String?, userId: String?): Map<UserTemplate, SavedCustomerFilter>

    suspend fun getCustomerCorpTemplatesWithFilters(host: String?, userId: String?): Map<UserTemplate, SavedCustomerCorpFilter>

    suspend fun getChatTemplatesWithFilters(host: String?, userId: String?): Map<UserTemplate, SavedChatFilter>

    suspend fun getTaskTemplatesWithFilters(host: String?, userId: String?): Map<UserTemplate, SavedTaskFilter>

    suspend fun getProductTemplatesWithFilters(host: String?, userId: String?): Map<UserTemplate, SavedProductFilter>
}
