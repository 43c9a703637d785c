/*
 * Implements QueryType as an ordinary object built from a KClass and a name. The constructor
 * converts the KClass to a Java Class once, and the kClass() and name() accessors return the
 * stored fields, which equals, hashCode and toString also read.
 */
package com.telravia.mobile.model.task;

import com.telravia.graphql_builder.meta.QueryType;

import java.lang.annotation.Annotation;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Runtime instance of the {@link QueryType} annotation used by the Task.Set1 JSON adapter.
 */
public final class Task_Set1JsonAdapter$annotationImpl$com_telravia_graphql_builder_meta_QueryType$0 implements QueryType {
    private final Class<?> kClass;
    private final String name;

    public Task_Set1JsonAdapter$annotationImpl$com_telravia_graphql_builder_meta_QueryType$0(KClass kClass, String name) {
        // Stored as a Java Class because the kClass() member returns Class<?>, and hashCode and
        // toString use this form.
        this.kClass = JvmClassMappingKt.getJavaClass(kClass);
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        // Any QueryType passes this check, not only this class, so an instance can equal a
        // QueryType read through reflection.
        if (!(o instanceof QueryType)) {
            return false;
        }
        QueryType other = (QueryType) o;
        // Both classes are wrapped as Kotlin classes and compared that way; a mismatch returns
        // false before the names are checked.
        if (!Reflection.getOrCreateKotlinClass(kClass()).equals(Reflection.getOrCreateKotlinClass(other.kClass()))) {
            return false;
        }
        return name().equals(other.name());
    }

    @Override
    public final String toString() {
        return "@com.telravia.graphql_builder.meta.QueryType(kClass=" + kClass + ", name=" + name + ")";
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return QueryType.class;
    }

    // Follows the java.lang.annotation.Annotation hashCode contract with the member name hashes precomputed.
    @Override
    public final int hashCode() {
        // Each member adds its value's hash XORed with a fixed constant, so two instances with
        // equal kClass and name give the same sum.
        return (kClass.hashCode() ^ 0x8228a2b3) + (name.hashCode() ^ 0x1989caf5);
    }

    @Override
    public final Class<?> kClass() {
        return kClass;
    }

    @Override
    public final String name() {
        return name;
    }
}
