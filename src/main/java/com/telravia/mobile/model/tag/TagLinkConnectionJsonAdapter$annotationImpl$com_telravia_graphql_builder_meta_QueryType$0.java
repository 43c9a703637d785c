/*
 * Implements the QueryType annotation as a plain object holding a class and a name, so the
 * annotation can be built at runtime. The constructor takes a Kotlin class and stores its Java
 * class, which kClass() returns. equals, hashCode and toString follow the annotation contract, so
 * instances compare with any QueryType implementation.
 */
package com.telravia.mobile.model.tag;

import com.telravia.graphql_builder.meta.QueryType;

import java.lang.annotation.Annotation;
import java.util.Objects;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class TagLinkConnectionJsonAdapter$annotationImpl$com_telravia_graphql_builder_meta_QueryType$0
        implements QueryType {
    private final Class<?> kClass;
    private final String name;

    public TagLinkConnectionJsonAdapter$annotationImpl$com_telravia_graphql_builder_meta_QueryType$0(KClass<?> kClass, String name) {
        // Converted once here because the annotation member kClass() is declared as a Java Class.
        this.kClass = JvmClassMappingKt.getJavaClass(kClass);
        this.name = name;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return QueryType.class;
    }

    @Override
    public final boolean equals(Object other) {
        // Any QueryType implementation is accepted, not only this class.
        if (!(other instanceof QueryType)) {
            return false;
        }
        QueryType type = (QueryType) other;
        // Both Java classes are turned into Kotlin classes before comparing.
        if (!JvmClassMappingKt.getKotlinClass(type.kClass()).equals(JvmClassMappingKt.getKotlinClass(kClass()))) {
            return false;
        }
        // Objects.equals treats two null names as equal.
        if (!Objects.equals(name(), type.name())) {
            return false;
        }
        return true;
    }

    // Sum of (127 * memberName.hashCode()) ^ value.hashCode(), as required for annotations
    @Override
    public final int hashCode() {
        return (kClass.hashCode() ^ 0x8228a2b3) + (name.hashCode() ^ 0x1989caf5);
    }

    @Override
    public final String toString() {
        return "@com.telravia.graphql_builder.meta.QueryType(kClass=" + kClass + ", name=" + name + ')';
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
