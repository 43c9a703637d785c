@file:JvmName("FragmentKt")

package com.telravia.mobile.presentation.app.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.transition.MaterialSharedAxis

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
