/*
 * Moshi adapter factory for the nested classes of AuthData. When the requested type is exactly one
 * of those nested classes, it takes the next adapter in Moshi's chain and wraps it so that null
 * properties are written out as JSON null. For every other type it returns null, so Moshi tries
 * other factories.
 */
package com.telravia.mobile.data.webservice.json;

import com.telravia.mobile.model.auth.AuthData;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

public final class AuthDataAdapterFactory implements JsonAdapter.Factory {
    public static final AuthDataAdapterFactory INSTANCE = new AuthDataAdapterFactory();

    @Override
    public JsonAdapter create(Type type, Set annotations, Moshi moshi) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        Class<?> rawType = Types.getRawType(type);
        // Cheap filter before the reflective scan: types unrelated to AuthData are declined at
        // once.
        if (!AuthData.class.isAssignableFrom(rawType)) return null;

        // Only a nested class of AuthData that is exactly the requested type gets an adapter
        KClass nestedClass = null;
        Iterator iterator = ((Iterable) Reflection.getOrCreateKotlinClass(AuthData.class).getNestedClasses())
                .iterator();
        while (iterator.hasNext()) {
            KClass candidate = (KClass) iterator.next();
            // This is an equality check against the Java class, so AuthData itself or a
            // parameterized type finds no match and gets null.
            if (Intrinsics.areEqual(type, JvmClassMappingKt.getJavaClass(candidate))) {
                nestedClass = candidate;
                break;
            }
        }

        if (nestedClass != null) {
            // nextAdapter skips this factory, so the lookup cannot come back here.
            JsonAdapter adapter = moshi.nextAdapter(this, JvmClassMappingKt.getJavaClass(nestedClass), annotations).serializeNulls();

            return adapter;
        }
        return null;
    }
}
