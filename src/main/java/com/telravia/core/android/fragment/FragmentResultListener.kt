package com.telravia.core.android.fragment

/**
 * The request keys a screen listens to for fragment results, each in a [RequestKeyGroup] that
 * says what kind of result it carries (an EVENT only tells the listener that something changed).
 */
interface FragmentResultListener {

    interface RequestKey {
        val group: RequestKeyGroup
    }

    enum class RequestKeyGroup {
        EVENT,
    }
}
