/*
 * Implements the UnwrapArrayElements annotation as a plain object holding a string path, built at
 * runtime. equals, hashCode and toString work on the array's elements rather than its identity,
 * following the annotation contract.
 */
package com.telravia.mobile.model.tag;

import com.telravia.mobile.webservice.json.UnwrapArrayElements;

import java.lang.annotation.Annotation;
import java.util.Arrays;

public final class TagLinkConnectionJsonAdapter$annotationImpl$com_telravia_mobile_webservice_json_UnwrapArrayElements$0
        implements UnwrapArrayElements {
    private final String[] path;

    public TagLinkConnectionJsonAdapter$annotationImpl$com_telravia_mobile_webservice_json_UnwrapArrayElements$0(String[] path) {
        // The array is kept as passed, and path() returns that same array.
        this.path = path;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return UnwrapArrayElements.class;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof UnwrapArrayElements)) {
            return false;
        }
        UnwrapArrayElements elements = (UnwrapArrayElements) other;
        // Compares element by element, so separate arrays holding the same strings count as equal.
        if (!Arrays.equals(path(), elements.path())) {
            return false;
        }
        return true;
    }

    // (127 * "path".hashCode()) ^ value.hashCode(), as required for annotations
    @Override
    public final int hashCode() {
        return Arrays.hashCode(path) ^ 0x19fdae5b;
    }

    @Override
    public final String toString() {
        // Arrays.toString lists the elements, for example path=[a, b].
        return "@com.telravia.mobile.webservice.json.UnwrapArrayElements(path=" + Arrays.toString(path) + ')';
    }

    @Override
    public final String[] path() {
        return path;
    }
}
