/*
 * Passes picker arguments and list headers through an Android Parcel inside a Bundle and checks
 * that the restored copies keep each asserted field, including nulls and nested Parcelable
 * payloads. Each test builds a value, sends it through throughParcel and asserts on what comes
 * back.
 */
package com.telravia.mobile.presentation.main.extras

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.header.ExtraHeader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner

@RunWith(AppTestRunner::class)
class PickerParcelTest {

    /**
     * Wraps the value in a Bundle under the "args" key, so the value is written and read by the
     * Bundle rather than directly.
     */
    private fun <T : Parcelable> throughParcel(value: T): T {
        val parcel = Parcel.obtain()
        parcel.writeBundle(Bundle().apply { putParcelable("args", value) })
        // After writing, the position sits at the end of the data, so it is rewound to 0 or
        // readBundle would find nothing to read.
        parcel.setDataPosition(0)
        // The class loader lets the Bundle resolve the app's Parcelable classes when they are
        // unparcelled.
        val bundle = parcel.readBundle(javaClass.classLoader)!!
        parcel.recycle()
        @Suppress("DEPRECATION")
        return bundle.getParcelable("args")!!
    }

    @Test
    fun g2PickerArgsKeepSelectionFlagsAndPayloadThroughParcel() {
        val selected = Extra("7", "Main site", payload = Bundle().apply { putString("code", "main") }, isAvailable = false)
        val args = ExtraPickerArgs(
            requestKey = "PICK_SITE", fragmentTitle = 1, listSelected = mutableListOf(selected),
            isMultiSelect = true, isSearchable = false, payload = Extra("p"),
        )

        val restored = throughParcel(args)

        assertEquals("PICK_SITE", restored.requestKey)
        // listItems was never given, and the restored copy must still hold null for it.
        assertNull(restored.listItems)
        val row = restored.listSelected.single()
        assertEquals("7", row.id)
        assertEquals(false, row.isAvailable)
        // The payloads are held as a general type, so each is cast to check that a nested Bundle
        // and a nested Extra both come back intact.
        assertEquals("main", (row.payload as Bundle).getString("code"))
        assertEquals(true, restored.isMultiSelect)
        assertEquals(false, restored.isSearchable)
        assertEquals("p", (restored.payload as Extra).id)
    }

    @Test
    fun headerWithoutTitleResourceComesBackWithoutOne() {
        val restored = throughParcel(ExtraHeader("h1", "Recent", null))

        assertEquals("h1", restored.id)
        assertEquals("Recent", restored.title)
        assertNull(restored.titleResId)
        // The second header checks the opposite case: a null title with the resource id 7.
        assertEquals(7, throughParcel(ExtraHeader("h2", null, 7)).titleResId)
    }
}
