/*
 * Exercises ChatFilterVM directly, without the app's screens, over dynamic proxies. The
 * MgMeRepository proxy answers null to any call; the MGRepository proxy accepts only chatsCount
 * and answers it from the test's lambda. The count loads in the background, so the tests idle
 * Robolectric's main looper for 500 ms before reading totalCount. The tests check when a filter
 * counts as set, and which mark the count shows while loading and after a failure.
 */
package com.telravia.mobile.presentation.main.chats

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.domain.repository.MgMeRepository
import com.telravia.mobile.model.mg.filter.ChatSorting
import com.telravia.mobile.presentation.main.chats.filter.ChatFilterVM
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** CH2: what the chat filter screen counts as a filter, and how it shows the chat count. */
@RunWith(AppTestRunner::class)
class ChatFilterRulesTest {

    /** Answers chatsCount with [count] (or its failure); the screen asks for nothing else. */
    private fun mgRepository(count: () -> Int): MGRepository =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MGRepository::class.java)) { _, method, _ ->
            check(method.name == "chatsCount") { method.name }
            // Runs the lambda on each chatsCount call. A throwing lambda makes the proxied call
            // throw the same unchecked exception.
            count()
        } as MGRepository

    /**
     * The saved state holds Args under "args", with null and "CHATS_FILTER"; analytics logging
     * gets an empty list.
     */
    private fun model(count: () -> Int) = ChatFilterVM(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MgMeRepository::class.java)) { _, _, _ -> null }
            as MgMeRepository,
        mgRepository(count),
        LogAnalyticsEventUseCase(emptyList()),
        SavedStateHandle(mapOf("args" to ChatFilterVM.Args(null, "CHATS_FILTER"))),
    )

    /**
     * Advances the main looper's clock by 500 ms and runs every task due by then.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun ch2SortingAloneMakesTheFilterSetAndItIsCounted() {
        val model = model { 7 }
        // A fresh model has no filter set, even before the count loads.
        assertFalse(model.isFilterSet())
        settle()
        // After settling, the count is the lambda's 7.
        assertEquals(7, model.totalCount.value)

        val picked = Bundle().apply {
            // The picker's result is a list under "result" holding one Extra named by the enum
            // constant's name.
            putParcelableArrayList("result", arrayListOf(Extra(ChatSorting.BY_WAITING_LEVEL.name)))
        }
        model.onFragmentResult(picked, ChatFilterVM.RequestKey.PICK_SORTING)

        // The sorting alone is enough for the filter to count as set.
        assertTrue(model.isFilterSet())
        assertEquals(true, model.showReset.value)
        assertEquals(ChatSorting.BY_WAITING_LEVEL, model.currentFilterLiveData.value?.sorting)
    }

    @Test
    fun ch2FailedCountShowsTheErrorMarkAfterTheLoadingMark() {
        val model = model { throw IllegalStateException("gateway down") }
        // Before the looper runs, the count shows the loading mark.
        assertEquals(ChatFilterVM.COUNT_LOADING, model.totalCount.value)
        settle()
        // After the failure, the error mark replaces the loading mark, and the loader is hidden.
        assertEquals(ChatFilterVM.COUNT_ERROR, model.totalCount.value)
        assertEquals(false, model.showLoader.value)
    }
}
