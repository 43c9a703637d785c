/*
 * Two shared String callbacks chosen by kind: NOT_BLANK checks for non-whitespace text, and
 * FIRST_UPPER_CHAR returns the first character upper-cased, which needs a non-empty string.
 */
package com.telravia.mobile.presentation.app

import kotlin.jvm.internal.Lambda

class InitialsFunctions private constructor(private val kind: Int) : Lambda<Any>(1), Function1<String, Any> {

    override fun invoke(source: String): Any = when (kind) {
        0 -> source.isNotBlank()
        else -> source.first().uppercaseChar()
    }

    companion object {
        @JvmField
        val NOT_BLANK = InitialsFunctions(0)

        @JvmField
        val FIRST_UPPER_CHAR = InitialsFunctions(1)
    }
}
