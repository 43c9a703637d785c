/*
 * Wraps a path array as an UnwrapArrayElements annotation value whose equality, hash and text
 * follow the array contents.
 */
package com.telravia.mobile.model.mg.connection

import com.telravia.mobile.webservice.json.UnwrapArrayElements
import java.lang.annotation.Annotation

class `MgMessageTemplateConnectionJsonAdapter$annotationImpl$com_telravia_mobile_webservice_json_UnwrapArrayElements$0`(private val path: Array<String>) : UnwrapArrayElements {
    override fun path(): Array<String> = path
    override fun annotationType(): Class<out Annotation> = UnwrapArrayElements::class.java

    override fun equals(other: Any?): Boolean {
        if (other is UnwrapArrayElements) {
            // Compares element by element, so distinct arrays with the same strings match;
            // non-UnwrapArrayElements values never do.
            if (!path().contentEquals(other.path())) {
                return false
            }
        } else { return false }
        return true
    }

    override fun hashCode(): Int {
        // Uses the content hash, so paths that are equal under equals hash alike.
        return 0x19fdae5b xor path.contentHashCode()
    }

    override fun toString(): String {
        return "@com.telravia.mobile.webservice.json.UnwrapArrayElements(path=${path.contentToString()})"
    }
}
