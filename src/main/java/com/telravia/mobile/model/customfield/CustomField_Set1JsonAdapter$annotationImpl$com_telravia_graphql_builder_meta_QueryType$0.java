/*
 * Builds QueryType instances at runtime from a KClass and a name. The constructor stores the Java
 * Class of the KClass.
 */
package com.telravia.mobile.model.customfield;

import com.telravia.graphql_builder.meta.QueryType;

import java.lang.annotation.Annotation;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class CustomField_Set1JsonAdapter$annotationImpl$com_telravia_graphql_builder_meta_QueryType$0
        implements QueryType {
    private final Class<?> kClass;
    private final String name;

    public CustomField_Set1JsonAdapter$annotationImpl$com_telravia_graphql_builder_meta_QueryType$0(
            KClass<?> kClass, String name) {
        this.kClass = JvmClassMappingKt.getJavaClass(kClass);
        this.name = name;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return QueryType.class;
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
    public final boolean equals(Object other) {
        // Any object implementing QueryType can be equal to this one, provided its kClass and name
        // are equal to the stored ones.
        if (!(other instanceof QueryType) || !kClass().equals(((QueryType) other).kClass())) return false;
        return !name().equals(((QueryType) other).name()) ? false : true;
    }

    @Override
    public final int hashCode() {
        int primeMulti = 127;
        // The hash sums, for kClass and for name, (127 × the member name's string hash) XOR the
        // value's hash. This matches the Annotation hashing rule, so equal instances hash alike.
        return ((primeMulti * "kClass".hashCode()) ^ kClass().hashCode()) +
                ((primeMulti * "name".hashCode()) ^ name().hashCode());
    }

    @Override
    public final String toString() {
        return "@" + QueryType.class.getCanonicalName() +
                "(kClass=" + kClass() + ", name=" + name() + ")";
    }
}
