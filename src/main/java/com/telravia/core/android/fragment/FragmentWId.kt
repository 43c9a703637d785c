package com.telravia.core.android.fragment

/**
 * A screen that shows one entity: two of them show the same screen when their classes and
 * content ids are equal.
 */
interface FragmentWId {
    val contentId: String?
}
