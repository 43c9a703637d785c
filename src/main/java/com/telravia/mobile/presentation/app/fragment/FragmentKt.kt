@file:JvmName("FragmentKt")

package com.telravia.mobile.presentation.app.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.transition.MaterialSharedAxis
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.mobile.R

/**
 * Screens opened on top of one another slide along the X axis: forward when this fragment enters
 * or the previous one leaves, backward when the stack is popped back to or past it.
 */
fun Fragment.setHorizontalNavigationTransitions() {
    enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
    exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
    reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
}

/**
 * Sends [result] one level further up than Fragment.setFragmentResult: to the listeners of the
 * fragment manager that holds this fragment's parent, e.g. for a page inside a pager.
 */
fun setParentFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) {
    fragment.requireParentFragment().setFragmentResult(requestKey, result)
}

/**
 * Opens [url] in the app the system picks for it, usually the browser.
 */
fun Fragment.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Opens [fragment] in place of this fragment's parent (a pager, say), in the main container of the
 * manager that holds the parent; Back returns to the parent.
 */
fun Fragment.replaceParentFragment(fragment: Fragment) {
    requireParentFragment().parentFragmentManager.beginTransaction()
        .replace(R.id.fcv_main, fragment)
        .addToBackStack(null)
        .commit()
}

/** As [Fragment.replaceParentFragment], from [host]. */
@JvmName("replaceParentFragmentOf")
fun replaceParentFragment(host: Fragment, fragment: Fragment) = host.replaceParentFragment(fragment)

/**
 * Listens, while this fragment's view lives, for the results that screens opened with
 * [replaceParentFragment] send (they land in the manager that holds the parent); the listener gets
 * the key object that was registered.
 */
fun Fragment.setParentFragmentResultListeners(requestKeys: Array<out Any>, listener: FragmentResultGenericListener<*>) {
    val fragmentManager = requireParentFragment().parentFragmentManager
    requestKeys.forEach { key ->
        fragmentManager.setFragmentResultListener(key.toString(), viewLifecycleOwner) { _, result -> listener(key, result) }
    }
}
