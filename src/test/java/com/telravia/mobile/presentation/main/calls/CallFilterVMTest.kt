/*
 * Tests the call filter's view model against a CallsRepository built as a dynamic proxy. Its
 * callsSet2 records each filter it is asked about and answers a total of 3 for type IN and 7
 * otherwise, or throws IOException while failCount is set. model() puts the filter into the
 * SavedStateHandle args and idles the main looper, so the first count has landed before any
 * assertion.
 */
package com.telravia.mobile.presentation.main.calls

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CallsRepository
import com.telravia.mobile.model.call.CallType
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.filter.CallFilter
import com.telravia.mobile.presentation.main.calls.filter.CallFilterVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.lang.reflect.Proxy

/** The call list's filter screen: counting the calls of the edited filter, and Reset. */
@RunWith(AppTestRunner::class)
class CallFilterVMTest {

    /**
     * Must be set before model() is called, because the first count runs while the view model is
     * built.
     */
    private var failCount = false
    /**
     * Filters in the order the proxy counted them; the unfiltered list adds a null.
     */
    private val counted = mutableListOf<CallFilter?>()

    private val callsRepository = Proxy.newProxyInstance(
        CallsRepository::class.java.classLoader, arrayOf(CallsRepository::class.java)
    ) { _, method, args ->
        when (method.name) {
            "callsSet2" -> {
                if (failCount) throw IOException("offline")
                // The filter is read from the first argument of callsSet2.
                counted += args[0] as CallFilter?
                Connection<Any>(totalCount = if ((args[0] as CallFilter?)?.type == CallType.IN) 3 else 7)
            }
            else -> false
        }
    } as CallsRepository

    /**
     * The interactor's own dependencies are proxy() stubs that answer false or null to every call.
     */
    private fun model(filter: CallFilter?) = CallFilterVM(
        callsRepository,
        IsMeActionGrantedUseCase(proxy(), proxy()),
        SavedStateHandle(mapOf("args" to CallFilterVM.Args(filter, "CHANGE_FILTER"))),
        LogExceptionUseCase(emptyList()),
    ).also { idle() }

    /**
     * Runs the tasks queued on the paused Robolectric main looper, so the counts posted there have
     * completed.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `CA2 the filter screen counts the calls its filter matches and shows Reset once it differs`() {
        // With no filter the proxy answers 7, and Reset stays hidden.
        val model = model(null)
        assertEquals(7, model.totalCount.value)
        assertFalse(model.showReset.value!!)

        model.updateFilter(CallFilter(type = CallType.IN))
        // updateFilter recounts in a posted task, so the looper must run before the new total can
        // be read.
        idle()

        assertEquals(3, model.totalCount.value)
        assertTrue(model.showReset.value!!)
        assertEquals(CallType.IN, counted.last()?.type)
    }

    @Test
    fun `a count that fails shows the error count`() {
        failCount = true
        val model = model(CallFilter(phone = "+100"))
        // The IOException from the proxy turns into COUNT_ERROR rather than a number.
        assertEquals(CallFilterVM.COUNT_ERROR, model.totalCount.value)
        // The phone filter alone makes Reset show, even though its count failed.
        assertTrue(model.showReset.value!!)
    }

    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as T
}
