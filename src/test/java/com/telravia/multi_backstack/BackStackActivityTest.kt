/*
 * Checks that a tab back stack held by BackStackActivity survives its saved state being written to
 * and read from a Parcel. A BackStack keyed 7 with one entry is pushed, and the state is saved and
 * parcelled. A new activity is set up from that state, the entry's fragment name and args are read
 * back, and key 8 must stay absent.
 */
package com.telravia.multi_backstack

import android.os.Bundle
import android.os.Parcel
import java.util.Stack
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.telravia.mobile.AppTestRunner

/**
 * Robolectric builds this subclass in both halves of the test.
 */
class TabsActivity : BackStackActivity()

@RunWith(AppTestRunner::class)
class BackStackActivityTest {

    @Test
    fun tabBackStacksSurviveProcessDeath() {
        val controller = Robolectric.buildActivity(TabsActivity::class.java).setup()
        val args = Bundle().apply { putString("orderId", "42") }
        val ordersTab = BackStack(Stack(), 7).apply { entries.add(BackStackEntry("OrderFragment", args, null)) }
        controller.get().backStackManager!!.backStacks.push(ordersTab)

        // The saved state goes through a parcel, as it does when the process is killed.
        val saved = Bundle().also { controller.saveInstanceState(it) }
        val parcel = Parcel.obtain()
        parcel.writeBundle(saved)
        // The read position goes back to 0 after writing; otherwise readBundle would start at the
        // end of the data.
        parcel.setDataPosition(0)
        // The test's class loader is passed so the bundle's contents can be unparcelled.
        val restoredState = parcel.readBundle(javaClass.classLoader)!!
        parcel.recycle()
        val restoredActivity = Robolectric.buildActivity(TabsActivity::class.java).setup(restoredState).get()

        val restored = restoredActivity.backStackManager!!.peekBackStack(7)!!
        val entry = restored.entries.single()
        assertEquals("OrderFragment", entry.fragmentName)
        assertEquals("42", entry.args!!.getString("orderId"))
        assertEquals(null, restoredActivity.backStackManager!!.peekBackStack(8))
    }
}
