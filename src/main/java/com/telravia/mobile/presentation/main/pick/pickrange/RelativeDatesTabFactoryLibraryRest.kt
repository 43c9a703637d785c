package com.telravia.mobile.presentation.main.pick.pickrange

import androidx.paging.CachedPageEventFlow
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClassifierType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser

/*
 * The kotlin-reflect half of the merged RelativeDatesTabFactory (every classId but 0): the erased
 * upper bound of a Java type parameter, built from descriptor internals of kotlin-reflect and a
 * paging-internal flow. No app code creates the factory with these ids, so this file stays off
 * the build.
 */
internal fun RelativeDatesTabFactory.invokeLibrary(
    picker: Any,
    args: Any,
    relativeDatesView: Any,
    mtrlPickerHeaderToggle: Any,
    mtrlCalendarFrame: Any,
): Any? {
    // Erased upper bound of the type parameter, using the container's default type and raw flag
    val eraser = (picker as CachedPageEventFlow<*>).downstreamFlow as TypeParameterUpperBoundEraser
    val typeParameter = args as TypeParameterDescriptor
    val javaTypeAttribute = relativeDatesView as JavaTypeAttributes
    val parameterContainerClass = mtrlPickerHeaderToggle as TypeConstructor
    // A constructor without a descriptor gives a null defaultType.
    val containerClassDescriptor: ClassifierDescriptor? = parameterContainerClass.declarationDescriptor
    val defaultType: SimpleType? = containerClassDescriptor?.defaultType

    val isRaw = (mtrlCalendarFrame as ReflectJavaClassifierType).isRaw

    // The first copy replaces only defaultType and the second only isRaw. All other
    // attributes keep their values.
    val attrsToApply = javaTypeAttribute.copy(
        defaultType = defaultType,
    ).copy(isRaw = isRaw)

    return eraser.getErasedUpperBound(typeParameter, attrsToApply)
}
