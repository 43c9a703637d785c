package com.telravia.mobile.model.mg.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

/**
 * Small pieces of generated code that the app's data classes, parcel code and view states share
 * (hash steps, toString endings, parcel writes of optional values and lists). Its type also serves
 * the view states' commands as a marker that picks a constructor; no instance is made.
 */
public final class Chat$Set1$$ExternalSyntheticOutline0 {

    private Chat$Set1$$ExternalSyntheticOutline0() {
    }

    /** One step of a data class's hash: the hash so far [hash] with [value] added, times [multiplier]. */
    public static int m(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** Ends a data class's toString: [value] and the closing [end] appended. */
    public static String m(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String m(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Writes a present optional value: the presence [flag], then the value. */
    public static void m(Parcel parcel, int flag, Integer value) {
        parcel.writeInt(flag);
        parcel.writeInt(value);
    }

    public static void m(Parcel parcel, int flag, Long value) {
        parcel.writeInt(flag);
        parcel.writeLong(value);
    }

    public static void m(Parcel parcel, int flag, Double value) {
        parcel.writeInt(flag);
        parcel.writeDouble(value);
    }

    public static void m(Parcel parcel, int flag, Float value) {
        parcel.writeInt(flag);
        parcel.writeFloat(value);
    }

    /** Writes the size of [list] and hands back its iterator, for the elements to be written next. */
    public static Iterator m(List list, Parcel parcel) {
        parcel.writeInt(list.size());
        return list.iterator();
    }

    /** Reads one element with [creator] into [list]; answers the loop index [index] moved by [step]. */
    public static int m(Parcelable.Creator creator, Parcel parcel, List list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }
}
