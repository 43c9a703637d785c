package com.telravia.core.android.fragment

import android.os.Bundle

/**
 * Receives fragment results together with the request key object they were registered for
 * (see setFragmentResultListeners).
 */
interface FragmentResultGenericListener<K> {

    fun onFragmentResult(result: Bundle, requestKey: K)

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(requestKey: Any?, result: Bundle) = onFragmentResult(result, requestKey as K)
}
