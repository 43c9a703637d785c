/*
 * This test checks that RequestKeyResultListener passes a fragment result on to a generic listener
 * together with the enum key it was built with, not the string key the fragment manager uses.
 */
package com.telravia.core.android.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.telravia.mobile.AppTestRunner

@RunWith(AppTestRunner::class)
class FragmentResultListenerTest {

    private enum class RequestKey { PICK_STATUS }

    @Test
    fun resultReachesGenericListenerWithOriginalKeyObject() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val received = mutableListOf<Pair<RequestKey, String?>>()
        val listener = object : FragmentResultGenericListener<RequestKey> {
            override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
                received += requestKey to result.getString("status")
            }
        }
        val fragmentManager = activity.supportFragmentManager
        // The fragment manager keys results by string, so the enum's toString is registered, and
        // the wrapper is given the enum itself to hand back.
        fragmentManager.setFragmentResultListener(
            RequestKey.PICK_STATUS.toString(),
            activity,
            RequestKeyResultListener(listener, RequestKey.PICK_STATUS),
        )

        // setup has already started the activity, so the result is delivered at once and the
        // assertion can follow right away.
        fragmentManager.setFragmentResult(RequestKey.PICK_STATUS.toString(), Bundle().apply { putString("status", "new") })

        assertEquals(listOf(RequestKey.PICK_STATUS to "new"), received)
    }
}
