/*
 * Exercises several domain use cases on models built by hand: ticket actions and rating
 * visibility, which combine the ownership, closed and rated checks; delivery time types derived
 * from settings; and the status mapper's filtering and group ordering. Settings start from a
 * minimal JSON parsed through the Moshi adapter and are varied with copy. settingsRepository wraps
 * one Settings value in a fixed repository, and each use case in a test gets that same repository,
 * so they all read the same settings.
 */
package com.telravia.mobile.domain.interactor

import androidx.lifecycle.ViewModel
import com.squareup.moshi.Moshi
import com.telravia.mobile.domain.interactor.order.GetAvailableOrderDeliveryTimeTypesUseCase
import com.telravia.mobile.domain.interactor.order.StatusDataResultMapper
import com.telravia.mobile.model.filter.ReferencesActiveFilter
import com.telravia.mobile.model.order.Status
import com.telravia.mobile.model.order.StatusGroup
import com.telravia.mobile.model.order.StatusGroupColors
import com.telravia.mobile.domain.interactor.order.GetTimeIntervalOrderDeliveryTimeTypeUseCase
import com.telravia.mobile.domain.interactor.ticket.GetTicketActionsUseCase
import com.telravia.mobile.domain.interactor.ticket.IsMyTicketUseCase
import com.telravia.mobile.domain.interactor.ticket.IsRatingVisibleUseCase
import com.telravia.mobile.domain.interactor.ticket.IsTicketClosedUseCase
import com.telravia.mobile.domain.interactor.ticket.IsTicketRatedUseCase
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.order.delivery.CustomRangeType
import com.telravia.mobile.model.order.delivery.CustomValueType
import com.telravia.mobile.model.order.delivery.ExactTimeType
import com.telravia.mobile.model.order.delivery.SettingsRangeType
import com.telravia.mobile.model.order.delivery.TimeInterval
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.settings.Settings
import com.telravia.mobile.model.settings.SettingsDeliveryTimeRange
import com.telravia.mobile.model.settings.SettingsJsonAdapter
import com.telravia.mobile.model.settings.SettingsYesNo
import com.telravia.mobile.model.ticket.Ticket
import com.telravia.mobile.model.ticket.TicketAction
import com.telravia.mobile.model.ticket.TicketStatusGroup
import com.telravia.mobile.model.user.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DomainRulesTest {

    /**
     * Author for tickets that must not count as the user's own; tickets built with the default
     * null user are treated as own by the assertions below.
     */
    private val otherUser = User.Set1("7", "Ann", null, null, "ann", null, null, null, null, null, null, null)

    /**
     * Only status group, mark and author vary; mark is the rating, and both null and 0 act as not
     * rated in these cases.
     */
    private fun ticket(status: TicketStatusGroup, mark: Int?, user: User.Set1? = null) =
        Ticket("1", "Subject", user, status, mark, null, null)

    @Test
    fun `ticket actions follow ownership, then closed state, then rating`() {
        val actions = GetTicketActionsUseCase(IsMyTicketUseCase(), IsTicketClosedUseCase(), IsTicketRatedUseCase())

        // Someone else's ticket gets no actions at all, even though it is closed and unrated.
        assertEquals(emptyList<TicketAction>(), actions.execute(ticket(TicketStatusGroup.CLOSED, null, otherUser)))
        // An own open ticket offers reply and then close; its mark of 5 plays no part while it is
        // open.
        assertEquals(listOf(TicketAction.REPLY, TicketAction.CLOSE), actions.execute(ticket(TicketStatusGroup.OPEN, 5)))
        // Closed with mark 0 counts as unrated, so rate comes first, then reopen.
        assertEquals(listOf(TicketAction.RATE, TicketAction.REOPEN), actions.execute(ticket(TicketStatusGroup.CLOSED, 0)))
        // Once a mark is set (3 here), rate drops out and only reopen is left.
        assertEquals(listOf(TicketAction.REOPEN), actions.execute(ticket(TicketStatusGroup.CLOSED, 3)))
    }

    @Test
    fun `a rating shows only on the user's own closed rated ticket`() {
        // The dependencies are passed in the order mine, rated, closed, which differs from the
        // order GetTicketActionsUseCase takes them in above.
        val isRatingVisible = IsRatingVisibleUseCase(IsMyTicketUseCase(), IsTicketRatedUseCase(), IsTicketClosedUseCase())

        // Visible needs all three conditions: own, closed and rated. Each following line breaks
        // one of them: open, then no mark, then another author.
        assertTrue(isRatingVisible.execute(ticket(TicketStatusGroup.CLOSED, 4)))
        assertFalse(isRatingVisible.execute(ticket(TicketStatusGroup.OPEN, 4)))
        assertFalse(isRatingVisible.execute(ticket(TicketStatusGroup.CLOSED, null)))
        assertFalse(isRatingVisible.execute(ticket(TicketStatusGroup.CLOSED, 4, otherUser)))
    }

    @Test
    fun `delivery time types come from the active ranges and the switched-on kinds`() {
        // The third argument marks a range active; the second range's null keeps it out of the
        // offered types.
        val morning = SettingsDeliveryTimeRange("09:00", "12:00", true)
        val settings = baseSettings().copy(
            deliveryTimeRanges = listOf(morning, SettingsDeliveryTimeRange("12:00", "15:00", null)),
            deliveryTimeExactTime = SettingsYesNo.YES,
            deliveryTimeCustomRange = SettingsYesNo.NO,
        )
        // Every use case below takes this one repository, so they all read the same settings.
        val repository = settingsRepository(settings)
        val available = GetAvailableOrderDeliveryTimeTypesUseCase(repository, MergedUseCase(repository))
        val intervalType = GetTimeIntervalOrderDeliveryTimeTypeUseCase(MergedUseCase(repository), available)

        // Only the active range and then exact time are offered, in that order, because the custom
        // range kind is switched off.
        assertEquals(listOf(SettingsRangeType(morning), ExactTimeType), available.execute())
        // An interval whose bounds equal an offered range maps to that range's type.
        assertEquals(SettingsRangeType(morning), intervalType.execute(TimeInterval("09:00", "12:00")))
        // Equal start and end read as an exact time.
        assertEquals(ExactTimeType, intervalType.execute(TimeInterval("10:30", "10:30")))
        // A custom range or value is recognised but not offered by these settings.
        assertNull(intervalType.execute(TimeInterval("10:00", "11:00")))
        assertNull(intervalType.execute(TimeInterval(custom = "after lunch")))
        // An interval with nothing set maps to no type.
        assertNull(intervalType.execute(TimeInterval()))
        // With both custom kinds switched on, the same two custom intervals now resolve instead of
        // giving null.
        val withCustom = settingsRepository(settings.copy(deliveryTimeCustomRange = SettingsYesNo.YES, deliveryTimeCustomValue = SettingsYesNo.YES))
        val customTypes = GetTimeIntervalOrderDeliveryTimeTypeUseCase(
            MergedUseCase(withCustom), GetAvailableOrderDeliveryTimeTypesUseCase(withCustom, MergedUseCase(withCustom)),
        )
        assertEquals(CustomRangeType, customTypes.execute(TimeInterval("10:00", "11:00")))
        assertEquals(CustomValueType, customTypes.execute(TimeInterval(custom = "after lunch")))
    }

    @Test
    fun `status data drops inactive statuses only when asked and orders the groups`() {
        // One colour set is shared by both groups; its values do not affect these assertions.
        val colors = StatusGroupColors("#fff", null, "#000", "#000")
        // This group's ordering number is 2, and it is passed before the group numbered 1.
        val later = StatusGroup.Set1("2", "done", colors, "Done", 2, listOf(Status.Set2("c", true, "complete", "Complete", 1)))
        val first = StatusGroup.Set1(
            "1", "new", colors, "New", 1,
            listOf(Status.Set2("a", true, "new", "New", 1), Status.Set2("b", null, "old", "Old", 2)),
        )

        // A filter of true keeps only statuses whose active flag is true.
        val active = StatusDataResultMapper(ReferencesActiveFilter(true)).invoke(listOf(later, first))
        // Statuses follow the groups in the order they were passed, so c from the later group
        // comes first. Status b is dropped because its active flag is null, not true.
        assertEquals(listOf("c", "a"), active.statuses.map { it.id })
        // The groups themselves come back sorted by their ordering number: 1, then 2.
        assertEquals(listOf("1", "2"), active.statusGroups.map { it.id })
        // Each kept status links back to its group, so a, at index 1, points to group 1.
        assertEquals("1", active.statuses[1].group?.id)
        // With no filter, every status stays, including b with its null active flag.
        val all = StatusDataResultMapper(null).invoke(listOf(later, first))
        assertEquals(listOf("c", "a", "b"), all.statuses.map { it.id })
    }

    /**
     * Only the two keys these tests need are given, so every other field takes the adapter's
     * default. The !! fails the test if parsing yields null.
     */
    private fun baseSettings(): Settings = SettingsJsonAdapter(Moshi.Builder().build())
        .fromJson("""{"mgSettings":{"enabled":false},"wabaMailingAvailable":false}""")!!

    /**
     * Fixed repository: settings and settingsFlow expose the one value, and refreshSettings
     * returns it unchanged. The other members return false or do nothing.
     */
    private fun settingsRepository(value: Settings) = object : SettingsRepository {
        override val settings: Settings = value
        override val settingsFlow: StateFlow<Settings?> = MutableStateFlow(value)
        override val orderProductQuantityIsFractional: Boolean = false
        override fun isDimensionsAutocalc(products: List<OrderProduct>): Boolean = false
        override suspend fun observeFrozenAccount(owner: ViewModel) = Unit
        override suspend fun refreshSettings(): Settings = value
        override fun clearSettings() = Unit
    }
}
