/*
 * This test checks the one-shot behaviour of Event values in LiveData: an event is consumed by the
 * first observer that unwraps it, each set sends a new event, and handleEvent runs its block once
 * per event.
 */
package com.telravia.core.android.lifecycle

import androidx.lifecycle.MutableLiveData
import com.telravia.core.android.fragment.CallbackObserver
import com.telravia.core.call
import com.telravia.core.set
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner

@RunWith(AppTestRunner::class)
class EventTest {

    @Test
    fun eventValueReachesOnlyTheFirstObserverAndEachSetSendsAgain() {
        val liveData = MutableLiveData<Event<String>>()
        val received = mutableListOf<String>()
        // The fragment observer's event variant (any id but 0 and 1) unwraps each event once.
        liveData.observeForever(CallbackObserver(2) { value: Any? -> received += "first:$value" })
        liveData.set("open order")
        // This observer is added after the first event was consumed, so the replayed value gives
        // it nothing. The second set is then consumed by the first observer, which is notified
        // before it.
        liveData.observeForever(CallbackObserver(2) { value: Any? -> received += "second:$value" })
        liveData.set("open order")

        assertEquals(listOf("first:open order", "first:open order"), received)
    }

    @Test
    fun callSendsUnitEventThatHandleEventRunsOnce() {
        val liveData = MutableLiveData<Event<Unit>>()
        liveData.call()
        var runs = 0
        // Both calls use the same event; the second finds it already handled and skips the block.
        repeat(2) { liveData.value!!.handleEvent { runs++ } }
        assertEquals(1, runs)
    }
}
