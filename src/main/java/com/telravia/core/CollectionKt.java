/*
 * Static helpers in several groups. One group turns an object into a FieldMetaMap by reflection,
 * recursing into nested presentables. Another colours and fills a small tag chip from a TagLink.
 * Others wrap values in Event before putting them in LiveData, or drop nulls from LiveData. The
 * rest are numeric casts and clamps, an AnimatorSet helper that pads the set to its longest child,
 * and a conversion from a collection to an int array. The groups share no state, and each method
 * can be called on its own.
 */
package com.telravia.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.common.base.Ascii;
import com.google.common.primitives.Ints;
import com.telravia.core.android.ParcelablesKt;
import com.telravia.core.android.MiscUtilsKt;
import com.telravia.core.android.lifecycle.Event;
import com.telravia.field_map.FieldMetaMap;
import com.telravia.field_map.HasRequiredFields;
import com.telravia.field_map.Identifiable;
import com.telravia.field_map.IdentifiableFieldMetaMap;
import com.telravia.field_map.presentable.FieldMapPresentable;
import com.telravia.mobile.UiUtils;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ViewTagSmallBinding;
import com.telravia.mobile.model.customer.tag.Tag;
import com.telravia.mobile.model.tag.CallTagLink;
import com.telravia.mobile.model.tag.TagLink;

import dagger.hilt.EntryPoints;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

public abstract class CollectionKt {
    /**
     * Reads only the fields declared on the runtime class, not inherited ones, and keeps them in
     * the order getDeclaredFields returns. Each value is copied as-is unless it is itself a
     * presentable or a convertible collection. A null field value fails both instanceof tests and
     * is stored as null.
     */
    public static final FieldMetaMap asFieldMetaMap(FieldMapPresentable fieldMapPresentable) {
        try {
            Set requiredFieldNames;
            Intrinsics.checkNotNullParameter(fieldMapPresentable, "<this>");
            Class<?> cls = fieldMapPresentable.getClass();
            Field[] declaredFields = cls.getDeclaredFields();
            Intrinsics.checkNotNullExpressionValue(declaredFields, "getDeclaredFields(...)");
            ArrayList arrayList = new ArrayList();
            for (Field field : declaredFields) {
                int modifiers = field.getModifiers();
                // Static and transient fields are skipped, so only per-instance state that is not
                // marked transient goes into the map.
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                    arrayList.add(field);
                }
            }
            // Sized from the number of kept fields, with a floor of 16. For example, 3 fields
            // still get capacity 16.
            int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            if (mapCapacity < 16) {
                mapCapacity = 16;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
            for (Object next : arrayList) {
                Field instanceField = (Field) next;
                // Needed so that private fields can be read; Field.get would otherwise throw
                // IllegalAccessException, which rethrow passes up unchanged.
                instanceField.setAccessible(true);
                linkedHashMap.put(instanceField.getName(), instanceField.get(fieldMapPresentable));
            }
            LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
            for (Object item : linkedHashMap.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                Object key = entry.getKey();
                Object value = entry.getValue();
                if (value instanceof FieldMapPresentable) {
                    value = asFieldMetaMap((FieldMapPresentable) value);
                } else if (value instanceof Collection) {
                    Collection collection = (Collection) value;
                    value = collection;
                    // Only collections made entirely of presentables are converted
                    Iterable presentables = com.telravia.core.CollectionsKt.cast(collection, FieldMapPresentable.class);
                    if (presentables != null) {
                        ArrayList metaMaps = new ArrayList(CollectionsKt.collectionSizeOrDefault(presentables, 10));
                        value = metaMaps;
                        for (FieldMapPresentable nestedPresentable : (Iterable<FieldMapPresentable>) presentables) {
                            metaMaps.add(asFieldMetaMap(nestedPresentable));
                        }
                    }
                }
                linkedHashMap2.put(key, value);
            }
            HasRequiredFields hasRequiredFields = fieldMapPresentable instanceof HasRequiredFields ? (HasRequiredFields) fieldMapPresentable : null;
            // When the object does not implement HasRequiredFields, or it returns null, the
            // required set is empty rather than null.
            if (hasRequiredFields == null || (requiredFieldNames = hasRequiredFields.getRequiredFieldNames()) == null) {
                requiredFieldNames = EmptySet.INSTANCE;
            }
            // An Identifiable object keeps its identifier in the result; every other object gets a
            // plain FieldMetaMap with the same two arguments.
            return fieldMapPresentable instanceof Identifiable ? new IdentifiableFieldMetaMap(((Identifiable) fieldMapPresentable).getIdentifier(), requiredFieldNames, linkedHashMap2) : new FieldMetaMap(requiredFieldNames, linkedHashMap2);
        } catch (Throwable e) {
            // Passes checked reflection exceptions up as they are, without wrapping, through the
            // generic cast in rethrow.
            throw rethrow(e);
        }
    }

    /**
     * The background uses the tag's own colour when the tag exists and has one; otherwise it uses
     * the theme's colorSurface, and -1 is passed as that lookup's fallback. The icon tint and the
     * text share one content colour, so they always match each other.
     */
    public static final void bind(TagLink tagLink, MaterialCardView materialCardView, ImageView imageView, TextView textView) {
        Integer color;
        int resolveColor;
        int contentColor;
        Context context = materialCardView.getContext();
        Tag tag = tagLink.getTag();
        if (tag != null && (color = UiUtils.getColor(tag)) != null) {
            resolveColor = color;
        } else {
            Intrinsics.checkNotNull(context);
            resolveColor = UiUtils.resolveColor(context, R.attr.colorSurface, -1);
        }
        Tag tag1 = tagLink.getTag();
        if (tag1 != null) {
            Integer onColor = UiUtils.getOnColor(tag1, context);
            contentColor = onColor != null ? onColor : UiUtils.colorOnSurface(context);
        } else {
            contentColor = UiUtils.colorOnSurface(context);
        }
        materialCardView.setCardBackgroundColor(resolveColor);
        // Only an explicit TRUE shows the pin; null and false both hide it.
        imageView.setVisibility(Intrinsics.areEqual(tagLink.getAttached(), Boolean.TRUE) ? View.VISIBLE : View.GONE);
        imageView.setImageResource(R.drawable.ic_custom_pin);
        imageView.setImageTintList(ColorStateList.valueOf(contentColor));
        // Only call tags flagged as AI-created use the formatted string. A missing tag name is
        // passed to it as null.
        if (tagLink instanceof CallTagLink && ((CallTagLink) tagLink).getCreatedByAi()) {
            Tag tag2 = tagLink.getTag();
            textView.setText(context.getString(R.string.tag_created_by_Ai, tag2 != null ? tag2.getName() : null));
        } else {
            Tag tag2 = tagLink.getTag();
            textView.setText(tag2 != null ? tag2.getName() : null);
        }
        textView.setTextColor(contentColor);
    }

    /**
     * setValue needs the main thread under LiveData's rules. Use postCall from other threads.
     */
    public static final void call(MutableLiveData mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<this>");
        mutableLiveData.setValue(new Event(Unit.INSTANCE));
    }

    /**
     * Truncates, then checks that nothing was lost. For example, 4294967296L becomes 0, so the
     * check receives false.
     */
    public static int checkedCast(long value) {
        int i = (int) value;
        ParcelablesKt.checkArgument(value, "Out of range: %s", i == value);
        return i;
    }

    /**
     * The upper bound is fixed at 1073741823. For example, value 5 with min 10 gives 10, and value
     * 2000000000 gives 1073741823. A min above that bound throws.
     */
    public static int constrainToRange(int value, int min) {
        if (min <= 1073741823) {
            return Math.min(Math.max(value, min), 1073741823);
        }
        throw new IllegalArgumentException(MiscUtilsKt.lenientFormat("min (%s) must be less than or equal to max (%s)", Integer.valueOf(min), 1073741823));
    }

    /**
     * A null collection counts as empty and gives false.
     */
    public static final boolean isNotEmpty(Collection collection) {
        return !(collection != null ? collection.isEmpty() : true);
    }

    public static final MediatorLiveData nonNull(MutableLiveData mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<this>");
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        // Null values are dropped, so observers keep the last non-null value. The mediator only
        // forwards while it is itself observed.
        mediatorLiveData.addSource(mutableLiveData, value -> { if (value != null) mediatorLiveData.setValue(value); });
        return mediatorLiveData;
    }

    /**
     * Adds a 0-to-0 animator at index 0 of the caller's list, which changes that list. Its
     * duration is the longest start delay plus duration among the children. For example, children
     * (delay 100, duration 300) and (delay 0, duration 250) give 400. An empty list gets a
     * placeholder lasting 0.
     */
    public static void playTogether(AnimatorSet animatorSet, ArrayList arrayList) {
        int size = arrayList.size();
        long totalDuration = 0;
        int i = 0;
        while (i < size) {
            Object item = arrayList.get(i);
            i++;
            Animator animator = (Animator) item;
            long startDelay = animator.getStartDelay();
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }
        ValueAnimator emptyAnimator = ValueAnimator.ofInt(0, 0);
        emptyAnimator.setDuration(totalDuration);
        arrayList.add(0, emptyAnimator);
        animatorSet.playTogether(arrayList);
    }

    public static final void post(MutableLiveData mutableLiveData, Object value) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<this>");
        // postValue may be called from any thread and delivers on the main thread. Several posts
        // made before delivery collapse to the last one.
        mutableLiveData.postValue(new Event(value));
    }

    public static final void postCall(MutableLiveData mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<this>");
        mutableLiveData.postValue(new Event(Unit.INSTANCE));
    }

    /**
     * Clamps instead of truncating. For example, 3000000000L gives Integer.MAX_VALUE, and
     * -3000000000L gives Integer.MIN_VALUE.
     */
    public static int saturatedCast(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    public static final void set(MutableLiveData mutableLiveData, Object value) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<this>");
        mutableLiveData.setValue(new Event(value));
    }

    public static final void setTagLink(ViewTagSmallBinding viewTagSmallBinding, TagLink tagLink) {
        MaterialCardView materialCardView = viewTagSmallBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(materialCardView, "getRoot(...)");
        // A null link hides the whole chip and leaves its children as they were.
        materialCardView.setVisibility(tagLink != null ? View.VISIBLE : View.GONE);
        if (tagLink != null) {
            MaterialCardView cvTagSmall = viewTagSmallBinding.cvTagSmall;
            Intrinsics.checkNotNullExpressionValue(cvTagSmall, "cvTagSmall");
            ImageView imageView = viewTagSmallBinding.ivTagSmallStart;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivTagSmallStart");
            TextView textView = viewTagSmallBinding.tvTagSmall;
            Intrinsics.checkNotNullExpressionValue(textView, "tvTagSmall");
            bind(tagLink, cvTagSmall, imageView, textView);
        }
    }

    public static int[] toArray(Collection collection) {
        if (Ints.asList(0).getClass().isInstance(collection)) {
            // Guava's int-array view keeps its window private; Guava's own toArray copies just it.
            return Ints.toArray(collection);
        }
        // Any other collection is copied element by element. A null element throws
        // NullPointerException at getClass, and a non-Number element throws ClassCastException.
        // Long values are truncated by intValue.
        Object[] array = collection.toArray();
        int length = array.length;
        int[] ints = new int[length];
        for (int i = 0; i < length; i++) {
            Object element = array[i];
            element.getClass();
            ints[i] = ((Number) element).intValue();
        }
        return ints;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
