/*
 * This test checks that clone gives a customer filter that is equal but not the same object, and
 * that changing the copy's search leaves the original's search alone while the date carries over.
 */
package com.telravia.core.android

import com.telravia.mobile.model.filter.CustomerCorporateFilter
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner

@RunWith(AppTestRunner::class)
class ParcelCloneTest {

    @Test
    fun cloneIsAnEqualCopyThatEditsLeaveTheOriginalAlone() {
        val initial = CustomerCorporateFilter(createdAtFrom = LocalDate.of(2024, 3, 1), search = "Acme")

        val edited = initial.clone()
        assertEquals(initial, edited)
        assertNotSame(initial, edited)

        edited.search = "Globex"
        assertEquals("Acme", initial.search)
        assertEquals(LocalDate.of(2024, 3, 1), edited.createdAtFrom)
    }
}
