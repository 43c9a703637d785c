/*
 * Builds an UnwrapArrayElements instance at runtime from a path array, with equality, hashing and
 * printing in the annotation style.
 */
package com.telravia.mobile.model.connection.notifications

import com.telravia.mobile.webservice.json.UnwrapArrayElements

internal class UnwrapArrayElementsAnnotation(override val path: Array<String>) : UnwrapArrayElements {
    override fun toString() =
        "@com.telravia.mobile.webservice.json.UnwrapArrayElements(path=${path.contentToString()})"

    override fun annotationType() = UnwrapArrayElements::class.java

    override fun equals(other: Any?): Boolean {
        if (other !is UnwrapArrayElements) return false
        // The array is compared by content, and hashCode uses contentHashCode too. Two instances
        // built from separate arrays that hold the same strings in the same order are therefore
        // equal and hash alike.
        if (!path.contentEquals(other.path)) return false
        return true
    }

    // Constant is 127 * memberName.hashCode(), as required by java.lang.annotation.Annotation#hashCode
    override fun hashCode() = path.contentHashCode() xor 0x19fdae5b
}
