/*
 * Unit tests of the analytics view-model rules. They check how a period is split into chart
 * chunks, which period applies by default, how the preceding period is derived, and how the sales
 * view model builds one chart line per manager. The sales test builds AnalyticsSalesViewModel by
 * hand from interface proxies made by fake. It binds a widget, runs the main looper so the posted
 * loads finish, then reads the chart and header states.
 */
package com.telravia.mobile.presentation.main.analytics

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.model.analytics.AnalyticsPeriodManually
import com.telravia.mobile.model.analytics.AnalyticsPeriodRelative
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.model.analytics.OrdersStatisticsWidgetData
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.RelativeDateRange
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsViewModel
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsViewModel.ChartUIState
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsViewModel.HeaderUIState
import com.telravia.mobile.presentation.main.analytics.model.AnalyticsLineChartValues
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.AnalyticsSalesViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.LocalDate

/** The analytics widgets' period and chart rules. */
@RunWith(AppTestRunner::class)
class AnalyticsWidgetRulesTest {

    @Test
    fun `a period is cut into days up to a month, weeks up to a quarter and months beyond`() {
        val month = BaseAnalyticsViewModel.dateChunks(RelativeDateRange(LocalDate.of(2026, 1, 1), LocalDate.of(2026, 1, 31)))
        // Jan 1–31 is 31 days, so it gets daily chunks: 31 of them.
        assertEquals(31, month.size)

        val quarter = BaseAnalyticsViewModel.dateChunks(RelativeDateRange(LocalDate.of(2026, 1, 1), LocalDate.of(2026, 3, 31)))
        // Jan 1–Mar 31 is 90 days, which is twelve full weeks plus 6 days, so 13 weekly chunks.
        assertEquals(13, quarter.size)
        // The last week is cut at the range end, not carried past Mar 31.
        assertEquals(LocalDate.of(2026, 3, 31), quarter.last().dateTo)

        val year = BaseAnalyticsViewModel.dateChunks(RelativeDateRange(LocalDate.of(2025, 1, 15), LocalDate.of(2025, 12, 31)))
        // A range longer than a quarter is cut into months, each starting on the 15th.
        assertEquals(12, year.size)
        // The last month runs from Dec 15 to the range end, Dec 31.
        assertEquals(RelativeDateRange(LocalDate.of(2025, 12, 15), LocalDate.of(2025, 12, 31)), year.last())
    }

    @Test
    fun `a widget without a period counts the last month, and the period before has the same length`() {
        // No period and a "today" of Mar 10, 2026 give the previous calendar month: Feb 1–28,
        // since 2026 is not a leap year.
        val range = BaseAnalyticsViewModel.periodRange(null, LocalDate.of(2026, 3, 10))
        assertEquals(LocalDate.of(2026, 2, 1), range.dateFrom)
        assertEquals(LocalDate.of(2026, 2, 28), range.dateTo)
        assertEquals(AnalyticsPeriodRelative.MONTH_LAST, range.relativeDate)

        val previous = BaseAnalyticsViewModel.previousRange(range)!!
        // Feb 1–28 is 28 days, so the period before is the 28 days ending Jan 31, starting Jan 4.
        assertEquals(RelativeDateRange(LocalDate.of(2026, 1, 4), LocalDate.of(2026, 1, 31)), previous)
    }

    @Test
    fun `AN1 the sales widget split by manager draws one line per manager, a point per day`() {
        val anna = user("1", "anna")
        val boris = user("2", "boris")
        // Answers only ordersStatisticsWidgetData, with one result per filter passed. A filter for
        // the first user alone gets 2; any other filter gets 5.
        val repository = fake<AnalyticsWidgetRepository> { name, args ->
            if (name != "ordersStatisticsWidgetData") return@fake null
            @Suppress("UNCHECKED_CAST")
            (args[0] as List<OrderFilter>).map { filter ->
                // Anna has 2 orders a day; Boris, and both together, 5.
                OrdersStatisticsWidgetData(if (filter.user == listOf(anna)) 2 else 5, null, null, null)
            }
        }
        // A three-day manual period, Jan 1–3, so each line should have three daily points.
        val widget = AnalyticsWidget(
            title = "Sales",
            type = AnalyticsWidget.Type.Sales(),
            order = AnalyticsSwitch.Order.MANAGER,
            filter = OrderFilter(user = listOf(anna, boris)),
            period = AnalyticsPeriodManually(LocalDate.of(2026, 1, 1), LocalDate.of(2026, 1, 3)),
        )
        // The use cases get fakes that return null, false or 0 for every call.
        val model = AnalyticsSalesViewModel(
            IsMeActionGrantedUseCase(fake { _, _ -> null }, fake { _, _ -> null }),
            repository,
            LogAnalyticsEventUseCase(emptyList()),
            LogExceptionUseCase(emptyList()),
            SavedStateHandle(),
        )

        model.bind(widget)
        // Runs the work the bind posted to the main looper, so the states below are final.
        shadowOf(Looper.getMainLooper()).idle()

        val chart = (model.onChartStateChanged.value as ChartUIState.Success).data as AnalyticsLineChartValues<*>
        assertEquals(listOf("anna", "boris"), chart.lines.map { it.label })
        // The first user's filter gets 2 for each of the three days.
        assertEquals(listOf(2f, 2f, 2f), chart.lines[0].values)
        // The second user's line sums 5 per day over 3 days: 15.
        assertEquals(15f, chart.lines[1].total)
        assertTrue(model.onHeaderStateChanged.value is HeaderUIState.Success)
        // 5 is a single answer of the fake for a filter other than the first user's alone, not a
        // sum over days.
        assertEquals(5, model._totalSales)
    }

    /**
     * Only the id and nickname are set; the chart labels come from the nickname.
     */
    private fun user(id: String, nickName: String) =
        User.Set1(id, null, null, null, nickName, null, null, null, null, null, null, null)

    /** An implementation of [T] answering every call with [answer] (false or 0 for a null primitive). */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray()) ?: when (method.returnType) {
                // A proxy method with a primitive return type can't return null, so unanswered
                // boolean calls get false.
                java.lang.Boolean.TYPE -> false
                // Unanswered int calls get 0 for the same reason.
                Integer.TYPE -> 0
                else -> null
            }
        } as T
}
