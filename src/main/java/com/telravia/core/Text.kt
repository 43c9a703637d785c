package com.telravia.core

/**
 * The text without surrounding whitespace, or null when nothing is left.
 */
fun String.trimIfBlankNull(): String? = trim().ifEmpty { null }
