/*
 * Reads saved filter templates of one kind from the local database and turns each stored row into
 * a FilterTemplate that carries a filter model for that kind. The kind is fixed when the loader is
 * built, and loadTemplates uses it to pick the DAO query, passing domain and userId to it
 * unchanged. Orders and both customer kinds hand each row to converters on the repository. Chats,
 * tasks and products copy the stored filter fields inline. Kinds without a branch give an empty
 * list.
 */
package com.telravia.mobile.data.repository

import com.telravia.mobile.model.filter.FilterTemplate
import com.telravia.mobile.model.filter.ProductFilter
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.mg.filter.ChatsFilter
import com.telravia.mobile.model.task.TaskTerm

/**
 * Keeps no state of its own between calls; the repository is used only to reach its database and
 * its row converters.
 */
internal class FilterTemplateLoader(
    private val type: SavedFilterType,
    private val repository: FilterRepositoryImpl
) {

    /**
     * Suspends while the DAO query runs and maps each row in the order the query returns them; in
     * the inline branches the template id is the entity id turned into a string.
     */
    suspend fun loadTemplates(domain: String?, userId: String?): List<FilterTemplate> = when (type) {
        // Order rows go through repository.toOrderFilterTemplate, which decides how the stored
        // fields become an order filter.
        SavedFilterType.ORDERS -> repository.database.userTemplatesDao()
            .getOrderTemplatesWithFilters(domain, userId)
            .map { repository.toOrderFilterTemplate(it) }

        SavedFilterType.CUSTOMERS -> repository.database.userTemplatesDao()
            .getCustomerTemplatesWithFilters(domain, userId)
            .map { repository.toCustomerFilterTemplate(it) }

        // Corporate customers have their own query and converter, separate from the plain customer
        // branch above.
        SavedFilterType.CUSTOMERS_CORPORATE -> repository.database.userTemplatesDao()
            .getCustomerCorpTemplatesWithFilters(domain, userId)
            .map { repository.toCustomerCorpFilterTemplate(it) }

        // Each row splits into the template entity and its saved chat filter, and the fields are
        // copied one to one; when there are no stored authors and no last message type,
        // lastMessageAuthoredBy stays null.
        SavedFilterType.CHATS -> repository.database.userTemplatesDao()
            .getChatTemplatesWithFilters(domain, userId)
            .map { (templateEntity, savedChatFilter) ->
                FilterTemplate(
                    id = templateEntity.id.toString(),
                    ordering = templateEntity.ordering,
                    name = templateEntity.name,
                    type = SavedFilterType.CHATS,
                    filter = ChatsFilter(
                        query = savedChatFilter.query,
                        sorting = savedChatFilter.sorting,
                        channels = savedChatFilter.channels,
                        users = savedChatFilter.users,
                        type = savedChatFilter.type,
                        // Without stored authors, derive one from lastMessageType
                        lastMessageAuthoredBy = savedChatFilter.lastMessageAuthoredBy
                            ?: savedChatFilter.lastMessageType?.toLastMessageAuthor()
                                ?.let { listOf(it) },
                        withoutTags = savedChatFilter.withoutTags,
                        customerIds = savedChatFilter.customerIds,
                        onlyAttachedTags = savedChatFilter.onlyAttachedTags,
                        tags = savedChatFilter.tags,
                        includeIncompleteCustomers = savedChatFilter.includeIncompleteCustomers,
                    )
                )
            }

        // Task rows are copied field by field, except that a null stored term becomes
        // TaskTerm.ALL, so a loaded task filter always has a term.
        SavedFilterType.TASKS -> repository.database.userTemplatesDao()
            .getTaskTemplatesWithFilters(domain, userId)
            .map { (templateEntity, savedTaskFilter) ->
                FilterTemplate(
                    id = templateEntity.id.toString(),
                    ordering = templateEntity.ordering,
                    name = templateEntity.name,
                    type = SavedFilterType.TASKS,
                    filter = TaskFilter(
                        completedAt = savedTaskFilter.completedAt,
                        createdAt = savedTaskFilter.createdAt,
                        customer = savedTaskFilter.customer,
                        customerId = savedTaskFilter.customerId,
                        date = savedTaskFilter.date,
                        orderId = savedTaskFilter.orderId,
                        orderNumber = savedTaskFilter.orderNumber,
                        performers = savedTaskFilter.performers,
                        status = savedTaskFilter.status,
                        term = savedTaskFilter.term ?: TaskTerm.ALL,
                        text = savedTaskFilter.text,
                        attachedTags = savedTaskFilter.attachedTags,
                        tags = savedTaskFilter.tags,
                    )
                )
            }

        // Product rows come back as entries whose key is the template entity and whose value is
        // the saved product filter.
        SavedFilterType.PRODUCTS -> repository.database.userTemplatesDao()
            .getProductTemplatesWithFilters(domain, userId)
            .map {
                // All sixteen product filter fields are passed on as stored, with no defaults
                // applied here.
                FilterTemplate(
                    id = it.key.id.toString(),
                    ordering = it.key.ordering,
                    name = it.key.name,
                    type = SavedFilterType.PRODUCTS,
                    filter = ProductFilter(
                        groups = it.value.groups,
                        manufacturer = it.value.manufacturer,
                        mixNameProduct = it.value.mixNameProduct,
                        novelty = it.value.novelty,
                        offersStore = it.value.offersStore,
                        offersStoreCity = it.value.offersStoreCity,
                        offersStoreRegion = it.value.offersStoreRegion,
                        popular = it.value.popular,
                        priceFrom = it.value.priceFrom,
                        priceTo = it.value.priceTo,
                        priceType = it.value.priceType,
                        quantityFrom = it.value.quantityFrom,
                        quantityTo = it.value.quantityTo,
                        recommended = it.value.recommended,
                        site = it.value.site,
                        stock = it.value.stock,
                    )
                )
            }

        else -> emptyList()
    }
}
