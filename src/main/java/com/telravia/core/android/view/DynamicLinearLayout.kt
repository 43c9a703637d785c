/*
 * Keeps each child's saved view state apart by storing it under the child's position instead of
 * letting all children write into the window's shared ID-keyed container. The dispatch overrides
 * stop the framework from visiting the children. onSaveInstanceState collects one container per
 * child into SavedState, and onRestoreInstanceState hands them back by the same positions.
 * Restoring is only correct when the same children are present in the same order as when state was
 * saved.
 */
package com.telravia.core.android.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children

class DynamicLinearLayout(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {
    // Children are saved and restored by position in onSaveInstanceState / onRestoreInstanceState.
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Restores only this layout's own state, so the children get theirs from
        // onRestoreInstanceState rather than from the shared container.
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val childrenStates: SparseArray<SparseArray<Parcelable>> = SparseArray()
        // The first child gets key 0, the second key 1, and so on, so two children with the same
        // view ID still keep separate states.
        children.forEachIndexed { i, view ->
            val childrenState: SparseArray<Parcelable> = SparseArray()
            childrenStates.put(i, childrenState)
            view.saveHierarchyState(childrenState)
        }
        return SavedState(superState, childrenStates)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            children.forEachIndexed { i, view ->
                view.restoreHierarchyState(state.childrenStates[i])
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    internal class SavedState : BaseSavedState {
        val childrenStates: SparseArray<SparseArray<Parcelable>>

        constructor(
            superState: Parcelable?,
            childrenStates: SparseArray<SparseArray<Parcelable>>
        ) : super(superState) {
            this.childrenStates = childrenStates
        }

        /**
         * Reads in the order writeToParcel wrote: the count, then the key array, then the sparse
         * array of per-child containers. The keys are the positions 0 until count, so looking a
         * state up by i matches ids[i].
         */
        constructor(source: Parcel) : super(source) {
            val size = source.readInt()
            val ids = IntArray(size)
            source.readIntArray(ids)
            val states = source.readSparseArray<SparseArray<Parcelable>?>(javaClass.classLoader)
            childrenStates = SparseArray()
            for (i in 0 until size) {
                childrenStates.put(ids[i], states!![i])
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            childrenStates.let {
                val ids = IntArray(it.size())
                val states = SparseArray<Any?>()
                // Copies every key with its container so the keys can be written as an int array
                // ahead of the values.
                for (i in 0 until it.size()) {
                    val view = it.keyAt(i)
                    ids[i] = view
                    states.append(view, it[view])
                }
                out.writeInt(ids.size)
                out.writeIntArray(ids)
                out.writeSparseArray(states)
            }
        }

        companion object {
            /**
             * Exposes CREATOR as a static field, which is where Parcel looks for it when
             * recreating this state.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState?> = object : Parcelable.Creator<SavedState?> {
                override fun createFromParcel(`in`: Parcel): SavedState? {
                    return SavedState(`in`)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
