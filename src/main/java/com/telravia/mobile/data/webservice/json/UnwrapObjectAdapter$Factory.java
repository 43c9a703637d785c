/*
 * Moshi adapter factory for types that carry the UnwrapObject qualifier. It takes the path from
 * the annotation, the adapter Moshi would use for the type without that qualifier, and an adapter
 * for a collection of GraphQL Error objects, and combines all three in an UnwrapObjectAdapter.
 * Types without the qualifier get null, so Moshi moves on to other factories.
 */
package com.telravia.mobile.data.webservice.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class UnwrapObjectAdapter$Factory implements JsonAdapter.Factory {
    public static final UnwrapObjectAdapter$Factory INSTANCE = new UnwrapObjectAdapter$Factory();

    @Override
    public JsonAdapter create(Type type, Set annotations, Moshi moshi) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // Only the first UnwrapObject in the set is used.
        UnwrapObject findAnnotation = null;
        for (Object annotation : annotations) {
            if (annotation instanceof UnwrapObject) {
                findAnnotation = (UnwrapObject) annotation;
                break;
            }
        }

        if (findAnnotation == null) {
            return null;
        }

        // Strips the qualifier so the delegate adapter is looked up for the bare type; Moshi
        // returns null when the set lacks the qualifier.
        Set<? extends Annotation> nextAnnotations = Types.nextAnnotations(annotations, UnwrapObject.class);

        if (nextAnnotations == null) {
            return null;
        }

        JsonAdapter<Object> adapter = moshi.nextAdapter(this, type, nextAnnotations);
        Type newParameterizedType = Types.newParameterizedType(Collection.class,
                com.telravia.mobile.data.webservice.graphql.Error.class);
        Set<? extends Annotation> set = Util.NO_ANNOTATIONS;
        // The errors adapter is looked up with no qualifiers through the whole Moshi chain, not
        // only the factories after this one.
        JsonAdapter<Object> errorsAdapter = moshi.adapter(newParameterizedType, set, null);

        return new UnwrapObjectAdapter(findAnnotation.path(), adapter, errorsAdapter);
    }
}
