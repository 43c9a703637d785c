/*
 * Acts as a one-argument function whose work depends on classId: for 0 or 1 it casts the argument
 * to String and formats it as key=value from the bundle. For any other classId it saves a
 * binding's view state into the bundle and returns Unit.
 */
package com.telravia.mobile.presentation.main

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import com.telravia.mobile.databinding.FragmentOrderScrollablePartBinding
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class IntentBundleHelper(
    val classId: Int,
    val bundle: Bundle
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(argument: Any?): Any {
        when (classId) {
            // A non-String argument throws ClassCastException here. Both classId 0 and 1 reach the
            // same formatting.
            0 -> return invoke(argument as String)
            1 -> return invoke(argument as String)
        }
        // Saves the view hierarchy state of the binding into the bundle
        val binding = argument as FragmentOrderScrollablePartBinding
        val viewState = SparseArray<Parcelable>()
        binding.rootView.saveHierarchyState(viewState)
        bundle.putSparseParcelableArray("STATE_BINDING_VIEW_STATE", viewState)
        return Unit
    }

    fun invoke(key: String): CharSequence = when (classId) {
        // Bundle lookup goes through the get operator. A key holding 5 gives "id=5", and an absent
        // key gives "id=null".
        0 -> key.let { "$it=${bundle[it]}" }
        else -> key.let { "$it=${bundle[it]}" }
    }
}
