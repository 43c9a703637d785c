/*
 * Value key wrapping a nullable Integer id. Two keys are equal when their ids are equal or both
 * null, and toString gives ProductGroup(id=7) for id 7.
 */
package com.telravia.mobile.presentation.main.products.filter.productgroups;

import kotlin.jvm.internal.Intrinsics;

public final class RequestKey$ProductGroup {
    public final Object id;

    public RequestKey$ProductGroup(Integer id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestKey$ProductGroup)) {
            return false;
        }
        return Intrinsics.areEqual(this.id, ((RequestKey$ProductGroup) other).id);
    }

    @Override
    public final int hashCode() {
        Object id = this.id;
        // A null id hashes to 0, which matches equals treating any two null ids as equal.
        if (id == null) {
            return 0;
        }
        return id.hashCode();
    }

    @Override
    public final String toString() {
        return "ProductGroup(id=" + this.id + ")";
    }
}
