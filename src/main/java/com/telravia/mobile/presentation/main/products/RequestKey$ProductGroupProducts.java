/*
 * A request key carrying an id and compared by value, so keys with equal ids match and hash alike.
 * ProductsPresenter reads its result under "result.updatedOrder" as the updated order, then
 * recalculates the sums.
 */
package com.telravia.mobile.presentation.main.products;

import kotlin.jvm.internal.Intrinsics;

public final class RequestKey$ProductGroupProducts extends RequestKey {
    /**
     * Typed as Object but set only from an Integer; it may be null.
     */
    public final Object id;

    public RequestKey$ProductGroupProducts(Integer id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestKey$ProductGroupProducts)) {
            return false;
        }
        RequestKey$ProductGroupProducts other = (RequestKey$ProductGroupProducts) obj;
        // areEqual is null-safe, so two keys with null ids are equal.
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object id = this.id;
        if (id == null) {
            // A null id hashes to 0, in line with equals treating two null ids as equal.
            return 0;
        }
        return id.hashCode();
    }

    @Override
    public final String toString() {
        return "ProductGroupProducts(id=" + this.id + ")";
    }
}
