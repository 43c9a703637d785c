package com.telravia.mobile.model.mg.chat;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import io.reactivex.exceptions.Exceptions;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Small pieces of generated code that the app's data classes, parcel code and view states share
 * (hash steps, toString endings, parcel writes of optional values and lists). Its type also serves
 * the view states' commands as a marker that picks a constructor; no instance is made.
 */
public final class GeneratedCodeHelpers {

    private GeneratedCodeHelpers() {
    }

    /** One step of a data class's hash: the hash so far [hash] with [value] added, times [multiplier]. */
    public static int hashStep(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashStep(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashStep(Object value, int hash, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    /** A string builder that starts with [start]. */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** [text] with [value] appended. */
    public static String concat(String text, int value) {
        return text + value;
    }

    /** [template] formatted with the first [count] of [args]; [message] names the call for the null check. */
    public static String format(Object[] args, int count, String template, String message) {
        String result = String.format(template, Arrays.copyOf(args, count));
        return Objects.requireNonNull(result, message);
    }

    /** The string [resId] of [context] formatted with the first [count] of [args]. */
    public static String format(Object[] args, int count, Context context, int resId, String message) {
        String result = context.getString(resId, Arrays.copyOf(args, count));
        return Objects.requireNonNull(result, message);
    }

    /** Two values of an enum kept as its number (ordinal + 1, 0 for none) are the same. */
    public static boolean equals(int value, int other) {
        return value == other;
    }

    /** The ordinal of [value]. */
    public static int ordinal(Enum<?> value) {
        return value.ordinal();
    }

    /** Ends a data class's toString: [value] and the closing [end] appended. */
    public static String appendAndClose(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendAndClose(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Writes a present optional value: the presence [flag], then the value. */
    public static void writePresent(Parcel parcel, int flag, Integer value) {
        parcel.writeInt(flag);
        parcel.writeInt(value);
    }

    public static void writePresent(Parcel parcel, int flag, Long value) {
        parcel.writeInt(flag);
        parcel.writeLong(value);
    }

    public static void writePresent(Parcel parcel, int flag, Double value) {
        parcel.writeInt(flag);
        parcel.writeDouble(value);
    }

    public static void writePresent(Parcel parcel, int flag, Float value) {
        parcel.writeInt(flag);
        parcel.writeFloat(value);
    }

    /** Writes the size of [list] and hands back its iterator, for the elements to be written next. */
    public static Iterator writeSizeAndIterate(List list, Parcel parcel) {
        parcel.writeInt(list.size());
        return list.iterator();
    }

    /** Reads one parcelable of [type] into [list]; answers the loop index [index] moved by [step]. */
    public static int readInto(Class<?> type, Parcel parcel, List list, int index, int step) {
        list.add(parcel.readParcelable(type.getClassLoader()));
        return index + step;
    }

    /** Reads one element with [creator] into [list]; answers the loop index [index] moved by [step]. */
    public static int readInto(Parcelable.Creator creator, Parcel parcel, List list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    /**
     * The error a subscription that failed inside subscribeActual ends in: [error] is reported to
     * RxJava's error handler (fatal errors are rethrown at once), and the answer is a
     * NullPointerException with [message] and [cause], for the caller to throw.
     */
    public static NullPointerException subscribeFailure(Throwable error, String message, Throwable cause) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(error);
        io.reactivex.plugins.RxJavaPlugins.onError(error);
        NullPointerException exception = new NullPointerException(message);
        exception.initCause(cause);
        return exception;
    }
}
