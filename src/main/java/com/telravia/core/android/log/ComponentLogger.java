/*
 * Writes a debug log line naming a component whose onResume ran, in the form SimpleName.ext:1. It
 * does so only when isDebug is set, the package name is non-blank and the component's class lies
 * under that package prefix. The extension is chosen by checking the class for the kotlin.Metadata
 * annotation.
 */
package com.telravia.core.android.log;

import android.content.ComponentCallbacks;
import android.util.Log;

import java.lang.annotation.Annotation;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.text.StringsKt;

public final class ComponentLogger {
    public final boolean isDebug;
    public final String packageName;

    public ComponentLogger(String packageName) {
        this.isDebug = false;
        this.packageName = packageName;
    }

    public final void logComponent(ComponentCallbacks componentCallbacks) {
        String extension;
        Intrinsics.checkNotNullParameter(componentCallbacks, "component");
        if (!this.isDebug) {
            return;
        }
        String packageName = this.packageName;
        // The prefix match is case-sensitive, so a class a.b.Main passes for the prefix a.b, while
        // classes outside that prefix are skipped.
        if (packageName != null && !StringsKt.isBlank(packageName) && StringsKt.startsWith(componentCallbacks.getClass().getName(), this.packageName, false)) {
            Annotation[] declaredAnnotations = componentCallbacks.getClass().getDeclaredAnnotations();
            Intrinsics.checkNotNullExpressionValue(declaredAnnotations, "getDeclaredAnnotations(...)");
            int length = declaredAnnotations.length;
            int i = 0;
            // Kotlin classes carry kotlin.Metadata; this picks the source file extension
            while (true) {
                // Scanning every annotation without finding kotlin.Metadata falls back to java.
                if (i >= length) {
                    extension = "java";
                    break;
                } else if (Intrinsics.areEqual(JvmClassMappingKt.getAnnotationClass(declaredAnnotations[i]).getQualifiedName(), "kotlin.Metadata")) {
                    extension = "kt";
                    break;
                } else {
                    i++;
                }
            }
            // For a Kotlin class MainActivity this yields MainActivity.kt:1. The ":1" is a fixed
            // suffix, not a real line number.
            String format = String.format("%s.%s:1", Arrays.copyOf(new Object[]{componentCallbacks.getClass().getSimpleName(), extension}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            // Each entry is logged at debug level under the fixed tag ComponentLogger.
            Log.d("ComponentLogger", format.concat(" called onResume()"));
        }
    }
}
