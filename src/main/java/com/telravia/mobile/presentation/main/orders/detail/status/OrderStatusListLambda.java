package com.telravia.mobile.presentation.main.orders.detail.status;

import com.telravia.mobile.model.order.Status;
import com.telravia.mobile.model.order.StatusGroup;

import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The status picker's list steps, told apart by classId. As a Function1: 3 keeps a status whose id
 * is in the whitelist ids given as target, 4 reads a whitelisted status's id, 5 keeps the active
 * statuses. As a Comparator: 0 orders a group's statuses and 2 the groups, by ordering with unset
 * orderings last, then by name.
 */
public final class OrderStatusListLambda implements Function1, Comparator {
    public final int classId;
    public final Object target;

    public OrderStatusListLambda(int classId) {
        this(classId, null);
    }

    public OrderStatusListLambda(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public Object invoke(Object item) {
        switch (classId) {
            case 3:
                return ((List) target).contains(((Status) item).getId());
            case 4:
                return ((Status) item).getId();
            case 5:
                return Boolean.TRUE.equals(((Status.Set2) item).getActive());
            default:
                throw new IllegalStateException("classId " + classId + " is not a list step");
        }
    }

    @Override
    public int compare(Object a, Object b) {
        Integer orderingA;
        Integer orderingB;
        String nameA;
        String nameB;
        if (classId == 0) {
            orderingA = ((Status.Set2) a).getOrdering();
            orderingB = ((Status.Set2) b).getOrdering();
            nameA = ((Status.Set2) a).getName();
            nameB = ((Status.Set2) b).getName();
        } else {
            orderingA = ((StatusGroup.Set1) a).getOrdering();
            orderingB = ((StatusGroup.Set1) b).getOrdering();
            nameA = ((StatusGroup.Set1) a).getName();
            nameB = ((StatusGroup.Set1) b).getName();
        }
        int byOrdering = compareNullsLast(orderingA, orderingB);
        return byOrdering != 0 ? byOrdering : compareNullsLast(nameA, nameB);
    }

    private static <T extends Comparable<T>> int compareNullsLast(T a, T b) {
        if (a == b) return 0;
        if (a == null) return 1;
        if (b == null) return -1;
        return a.compareTo(b);
    }
}
