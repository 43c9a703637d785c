/*
 * Keeps an in-memory flag for whether the user closed the banner, stores a ticket id in settings
 * preferences, and sends GraphQL requests through the app service provider. Sending a wish builds
 * a one-field mutation whose input carries the Mobile source and the user's text. Every suspend
 * call runs on the IO dispatcher, so preference and network work stay off the caller's thread.
 */
package com.telravia.mobile.repository

import android.content.SharedPreferences
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.domain.repository.YearResultsRepository
import com.telravia.mobile.domain.webservice.graphql.mutation.AddNewYearWishMutation
import com.telravia.mobile.domain.webservice.graphql.mutation.input.NewYearWishInput
import com.telravia.mobile.domain.webservice.graphql.query.AggregatedStatisticsQuery
import com.telravia.mobile.model.newyear.NewYearWishSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class YearResultsRepositoryImpl(
    private val appServiceProvider: AppServiceProvider,
    val settingsSharedPreferences: SharedPreferences
) : YearResultsRepository {

    /**
     * Held only in memory, so it is false again for each new repository instance and is not saved
     * to preferences.
     */
    private val _bannerClosedByUser by lazy { MutableStateFlow(false) }

    override val bannerClosedByUser: StateFlow<Boolean> get() = _bannerClosedByUser

    override fun closeBanner() {
        _bannerClosedByUser.value = true
    }

    override suspend fun addNewYearWish(text: String) = withContext(Dispatchers.IO) {
        val selection = SubSelection.Builder()
        val field = Field.Builder("addNewYearWish")
        // The input type is declared non-null, and the wish is sent with the Mobile source.
        field.input("NewYearWishInput!", NewYearWishInput(NewYearWishSource.Mobile, text))
        selection += field.build()
        // The builder's fields and inline fragments are copied into the SubSelection that the
        // mutation query wraps.
        val mutation = AddNewYearWishMutation(
            AddNewYearWishMutation.Result::class.java,
            Query(SubSelection(selection.fields, selection.inlineFragments), 1)
        )
        // Only the addNewYearWish field of the response is returned.
        appServiceProvider.get().addNewYearWish(mutation).addNewYearWish
    }

    override suspend fun getNewYearPresentTicketId(): String? = withContext(Dispatchers.IO) {
        // Returns null until an id has been saved.
        settingsSharedPreferences.getString(KEY_NEW_YEAR_PRESENT_2024_TICKET_ID, null)
    }

    override suspend fun saveNewYearPresentTicketId(ticketId: String) = withContext(Dispatchers.IO) {
        // apply() writes to disk in the background, but a later read on the same preferences
        // already sees the new value.
        settingsSharedPreferences.edit().putString(KEY_NEW_YEAR_PRESENT_2024_TICKET_ID, ticketId).apply()
    }

    override suspend fun getYearResultsStatistics() = withContext(Dispatchers.IO) {
        appServiceProvider.get().aggregatedStatistics(
            AggregatedStatisticsQuery(AggregatedStatisticsQuery.Result::class.java)
        ).aggregatedStatistics
    }

    companion object {
        private const val KEY_NEW_YEAR_PRESENT_2024_TICKET_ID = "KEY_NEW_YEAR_PRESENT_2024_TICKET_ID"
    }
}
