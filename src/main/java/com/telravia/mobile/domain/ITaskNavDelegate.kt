package com.telravia.mobile.domain

/** Opens task screens from the lists of orders and customers. */
interface ITaskNavDelegate {
    /** Call once the host's view exists: the task screens open while that view lives. */
    fun attachFragment(host: androidx.fragment.app.Fragment)
}
