@file:JvmName("FragmentManagersKt")

package com.telravia.mobile.presentation.app.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.fragment.OnViewDestroyClearedReadWriteProperty
import com.telravia.mobile.presentation.app.utils.replace as replaceIn
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners as setListeners
import com.telravia.core.org.json.viewBindings as bindingCleared

// The fragment helpers as the screens of this package's callers name them; the work is done by the
// helpers of presentation.app.utils and core.

/** Opens [fragment] in [containerViewId] on the back stack (named [name]). */
fun FragmentManager.replace(@IdRes containerViewId: Int, fragment: Fragment, name: String? = null) =
    replaceIn(containerViewId, fragment, name)

/** Registers [listener] for each of [requestKeys] while [owner] lives. */
fun FragmentManager.setFragmentResultListeners(
    owner: LifecycleOwner,
    requestKeys: Array<out Any>,
    listener: FragmentResultGenericListener<*>,
) = setListeners(owner, requestKeys, listener)

/** A view binding property that is cleared when the fragment's view is destroyed. */
fun <T : Any> Fragment.viewBindings(): OnViewDestroyClearedReadWriteProperty<T> = bindingCleared()
