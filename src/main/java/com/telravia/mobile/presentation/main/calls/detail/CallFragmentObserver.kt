/*
 * Observes the call fragment's LiveData streams, with kind choosing the reaction. Kind 0 shows the
 * first attached tag link on the tag view. Other kinds receive one-shot Events that show a toast,
 * open the order screen, open the tag picker or show a locked-feature dialog. Each Event is marked
 * handled before use, so a redelivered Event does nothing.
 */
package com.telravia.mobile.presentation.main.calls.detail

import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.setTagLink
import com.telravia.mobile.R
import com.telravia.mobile.domain.ILockedFeatures
import com.telravia.mobile.model.tag.TagLink
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.orders.detail.OrderFragment
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.pick.tags.PickTagLinkFragment
import com.telravia.mobile.presentation.main.pick.tags.PickTagLinkVM

class CallFragmentObserver(private val fragment: CallFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                // Only the first link with attached == true is used; if none is attached, null is
                // passed to setTagLink.
                val tagLink = (t as List<TagLink>).firstOrNull { it.attached == true }
                fragment.callBinding.vTag.setTagLink(tagLink)
            }

            // Kinds 1 to 3 and any other value cast to Event and go to the private overload, which
            // branches on kind again.
            1 -> onChanged(t as Event<*>)
            2 -> onChanged(t as Event<*>)

            3 -> onChanged(t as Event<*>)
            else -> onChanged(t as Event<*>)
        }

    }

    private fun onChanged(t: Event<*>) {
        when (kind) {
            1 -> {

                if (!t.handled) {
                    t.handled = true
                    val args = t.value as Toast.Args
                    ToastMaker.makeText(fragment.requireContext(), args)
                }
            }

            2 -> {
                if (!t.handled) {
                    t.handled = true
                    val args = t.value as OrderVM.Args
                    val bundle = Bundle().apply {
                        // The args travel under KEY_ARGS_ORDER_VM, so the order screen must read
                        // that same key.
                        putParcelable("KEY_ARGS_ORDER_VM", args)
                    }
                    val fragment1 = OrderFragment().apply {
                        arguments = bundle
                    }
                    fragment.parentFragmentManager.replace(R.id.fcv_main, fragment1, null)
                }
            }

            3 -> {
                if (!t.handled) {
                    t.handled = true
                    val args = t.value as PickTagLinkVM.Args
                    fragment.parentFragmentManager.replace(R.id.fcv_main, PickTagLinkFragment().apply {
                        // Here the args go under "args", not under the key the order screen uses.
                        arguments = bundleOf("args" to args)
                    }, null)
                }
            }

            else -> {

                if (!t.handled) {
                    t.handled = true
                    // The value must be a Pair of a request key String and an
                    // ILockedFeatures.Type; any other shape throws ClassCastException.
                    val type = t.value as Pair<*, *>
                    fragment.iLockedFeatures.showLockedFeatureDialog(fragment.childFragmentManager, type.first as String, type.second as ILockedFeatures.Type)
                }
            }
        }
    }

}
