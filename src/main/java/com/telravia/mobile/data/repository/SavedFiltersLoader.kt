/*
 * Restores a user's saved list filters from the Room database into the repository's per-type
 * filter holders. Invoking the loader first calls maybePopulateTemplates, then reads the
 * user-filter records for the given host and user. For each record it loads the saved row of that
 * record's type by filterId, converts the row to a model filter and assigns it to the matching
 * holder. If restoring a record throws, that user-filter record is deleted, the exception is
 * logged and the loop moves on to the next record. Private extension functions do the conversions,
 * mostly copying fields by name.
 */
package com.telravia.mobile.data.repository

import com.telravia.mobile.data.room.entity.SavedCallFilter
import com.telravia.mobile.data.room.entity.SavedChatFilter
import com.telravia.mobile.data.room.entity.SavedCustomerCorpFilter
import com.telravia.mobile.data.room.entity.SavedNotificationFilter
import com.telravia.mobile.data.room.entity.SavedProductFilter
import com.telravia.mobile.data.room.entity.SavedTaskFilter
import com.telravia.mobile.data.room.entity.SavedTicketFilter
import com.telravia.mobile.model.filter.CallFilter
import com.telravia.mobile.model.filter.CustomerCorporateFilter
import com.telravia.mobile.model.filter.ProductFilter
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.filter.TicketFilter
import com.telravia.mobile.model.mg.filter.ChatsFilter
import com.telravia.mobile.model.notification.filter.NotificationsFilter
import com.telravia.mobile.model.task.TaskTerm

/**
 * The repository supplies the database DAOs, the filter holders this loader writes into, and the
 * exception logger used on failure.
 */
class SavedFiltersLoader(
    private val repository: FilterRepositoryImpl,
) {

    /**
     * crmHost and userId are passed unchanged to both getUserFilters and deleteUserFilter, so they
     * scope both the read and the cleanup. Each holder is replaced outright: when no saved row is
     * found, the ?.let yields null and the holder is set to null rather than keeping its previous
     * value.
     */
    suspend operator fun invoke(crmHost: String?, userId: String?) {
        // This runs before the user filters are queried, so whatever it does is finished before
        // any record is read.
        repository.maybePopulateTemplates()

        val userFilters = repository.database.userFiltersDao()
            .getUserFilters(crmHost, userId)
        // Each record gets its own try block, so one bad record does not stop the others from
        // loading. If two records share a type, the later one in the list overwrites the holder.
        userFilters.forEach { userFilter ->
            try {
                when (userFilter.type) {
                    // ORDER and DELIVERY_ROUTE read from the same order-filter DAO with the same
                    // lookup and conversion. Only the holder they write to differs.
                    SavedFilterType.ORDER -> {
                        val filter = repository.database.savedOrderFiltersDao()
                            .getUserOrderFilter(userFilter.filterId)
                        // For example, a filterId with no matching saved row gives a null filter,
                        // and orderFilter is then cleared to null.
                        repository.orderFilter.value = filter?.toOrderFilter()
                    }

                    SavedFilterType.CUSTOMER -> {
                        repository.customerFilter.value = repository.database.savedCustomerFiltersDao()
                            .getByUserFilterId(userFilter.filterId)?.let { filter ->
                                filter.toCustomerFilter()
                            }
                    }

                    SavedFilterType.CUSTOMER_CORPORATE -> {
                        repository.customerCorporateFilter.value = repository.database.savedCustomerCorpFiltersDao()
                            .getByUserFilterId(userFilter.filterId)?.let { filter ->
                                filter.toCustomerCorporateFilter()
                            }
                    }

                    SavedFilterType.CHAT -> {
                        repository.chatFilter.value = repository.database.savedChatFiltersDao()
                            .getByUserFilterId(userFilter.filterId)?.let { filter ->
                                filter.toChatsFilter()
                            }
                    }

                    SavedFilterType.TASK -> {
                        repository.taskFilter.value = repository.database.savedTaskFiltersDao()
                            .getByUserFilterId(userFilter.filterId)?.let { filter ->
                                filter.toTaskFilter()
                            }
                    }

                    SavedFilterType.PRODUCT -> {
                        repository.productFilter.value = repository.database.savedProductFiltersDao()
                            .getByUserFilterId(userFilter.filterId)?.let { filter ->
                                filter.toProductFilter()
                            }
                    }

                    SavedFilterType.TICKET -> {
                        repository.ticketFilter.value = repository.database.savedTicketFiltersDao()
                            .getByUserFilterId(userFilter.filterId)?.let { filter ->
                                filter.toTicketFilter()
                            }
                    }

                    SavedFilterType.NOTIFICATION -> {
                        repository.notificationFilter.value = repository.database.savedNotificationFiltersDao()
                            .getByUserFilterId(userFilter.filterId)?.let { filter ->
                                filter.toNotificationsFilter()
                            }
                    }

                    SavedFilterType.CALL -> {
                        repository.callFilter.value = repository.database.savedCallFiltersDao()
                            .getByUserFilterId(userFilter.filterId)?.let { filter ->
                                filter.toCallFilter()
                            }
                    }

                    // This branch uses the same DAO and conversion as ORDER, but the result goes
                    // to deliveryRouteFilter.
                    SavedFilterType.DELIVERY_ROUTE -> {
                        val filter = repository.database.savedOrderFiltersDao()
                            .getUserOrderFilter(userFilter.filterId)
                        repository.deliveryRouteFilter.value = filter?.toOrderFilter()
                    }
                }
            } catch (e: Exception) {
                // The stored filter could not be restored: drop it and report the failure
                repository.database.userFiltersDao()
                    .deleteUserFilter(crmHost, userId, userFilter.type)
                // The delete is keyed by host, user and filter type, not by filterId. It runs
                // before the log call. If the delete itself throws, that exception is not caught
                // here and leaves invoke, so the remaining records are not processed.
                repository.logExceptionUseCase.log(e)
            }
        }
    }

    /**
     * Copies the five stored fields by name with no defaults or changes.
     */
    private fun SavedCustomerCorpFilter.toCustomerCorporateFilter(): CustomerCorporateFilter {
        return CustomerCorporateFilter(
            createdAtFrom = createdAtFrom,
            createdAtTo = createdAtTo,
            manager = manager,
            search = search,
            site = site,
        )
    }

    /**
     * For lastMessageAuthoredBy, a stored list is used as is when it is present. Otherwise a
     * non-null lastMessageType is converted with toLastMessageAuthor and wrapped in a one-element
     * list. When both are null, or the conversion returns null, the field stays null. All other
     * fields are copied directly.
     */
    private fun SavedChatFilter.toChatsFilter(): ChatsFilter {
        return ChatsFilter(
            query = query,
            sorting = sorting,
            channels = channels,
            users = users,
            type = type,
            lastMessageAuthoredBy = lastMessageAuthoredBy ?: lastMessageType?.toLastMessageAuthor()
                ?.let { listOf(it) },
            withoutTags = withoutTags,
            customerIds = customerIds,
            onlyAttachedTags = onlyAttachedTags,
            tags = tags,
            includeIncompleteCustomers = includeIncompleteCustomers,
        )
    }

    /**
     * A null stored term becomes TaskTerm.ALL, so the model filter always has a term. Every other
     * field is copied unchanged.
     */
    private fun SavedTaskFilter.toTaskFilter(): TaskFilter {
        return TaskFilter(
            completedAt = completedAt,
            createdAt = createdAt,
            customer = customer,
            customerId = customerId,
            date = date,
            orderId = orderId,
            orderNumber = orderNumber,
            performers = performers,
            status = status,
            term = term ?: TaskTerm.ALL,
            text = text,
            attachedTags = attachedTags,
            tags = tags,
        )
    }

    /**
     * Copies every stored product field by name one to one. Price and quantity ranges are not
     * checked or reordered here.
     */
    private fun SavedProductFilter.toProductFilter(): ProductFilter {
        return ProductFilter(
            groups = groups,
            manufacturer = manufacturer,
            mixNameProduct = mixNameProduct,
            novelty = novelty,
            offersStore = offersStore,
            offersStoreCity = offersStoreCity,
            offersStoreRegion = offersStoreRegion,
            popular = popular,
            priceFrom = priceFrom,
            priceTo = priceTo,
            priceType = priceType,
            quantityFrom = quantityFrom,
            quantityTo = quantityTo,
            recommended = recommended,
            site = site,
            stock = stock,
        )
    }

    /**
     * Copies the six stored ticket fields with no defaults.
     */
    private fun SavedTicketFilter.toTicketFilter(): TicketFilter {
        return TicketFilter(
            createdAtFrom = createdAtFrom,
            createdAtTo = createdAtTo,
            read = read,
            search = search,
            status = status,
            user = user,
        )
    }

    /**
     * Only id and unread are carried into the model filter.
     */
    private fun SavedNotificationFilter.toNotificationsFilter(): NotificationsFilter {
        return NotificationsFilter(
            id = id,
            unread = unread,
        )
    }

    /**
     * The arguments are positional, so their order must match the CallFilter constructor. The
     * fourth and sixth arguments are always null, whatever was stored. Only type is passed by
     * name.
     */
    private fun SavedCallFilter.toCallFilter(): CallFilter {
        return CallFilter(
            date,
            durationFrom,
            durationTo,
            null,
            manager,
            null,
            results,
            site,
            type = type,
        )
    }
}
