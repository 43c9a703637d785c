/*
 * Implements the QueryType annotation interface as a plain object, letting code create a QueryType
 * with a chosen class and name. The constructor converts the KClass argument to a Java Class.
 * equals, hashCode and toString follow the java.lang.annotation.Annotation contract, so this
 * object and a real QueryType annotation with equal members are interchangeable in comparisons.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.mg;

import com.telravia.graphql_builder.meta.QueryType;

import java.lang.annotation.Annotation;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SendOrderMessageMutation_ResultJsonAdapter$annotationImpl$com_telravia_graphql_builder_meta_QueryType$0
        implements QueryType {
    private final Class<?> kClass;
    private final String name;

    public SendOrderMessageMutation_ResultJsonAdapter$annotationImpl$com_telravia_graphql_builder_meta_QueryType$0(
            KClass<?> kClass, String name) {
        // Kept as a Java Class, matching the return type of kClass().
        this.kClass = JvmClassMappingKt.getJavaClass(kClass);
        this.name = name;
    }

    @Override
    public final Class<?> kClass() {
        return kClass;
    }

    @Override
    public final String name() {
        return name;
    }

    @Override
    public final String toString() {
        // The class part comes from Class.toString, which prefixes class before the qualified
        // name.
        return "@com.telravia.graphql_builder.meta.QueryType(kClass=" + kClass + ", name=" + name + ')';
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        // Makes annotation-aware code see this object as a QueryType.
        return QueryType.class;
    }

    @Override
    public final boolean equals(Object other) {
        // Accepts any QueryType, so comparison with real annotation instances works.
        if (!(other instanceof QueryType)) {
            return false;
        }
        QueryType type = (QueryType) other;
        // Both classes are compared as KClass wrappers, so equal Java classes match.
        if (!Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(type.kClass()),
                Reflection.getOrCreateKotlinClass(kClass()))) {
            return false;
        }
        // areEqual treats two null names as equal.
        if (!Intrinsics.areEqual(name(), type.name())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Annotation hashCode contract: sum of (127 * member name hash) ^ member value hash
        return (kClass.hashCode() ^ 0x8228a2b3) + (name.hashCode() ^ 0x1989caf5);
    }
}
