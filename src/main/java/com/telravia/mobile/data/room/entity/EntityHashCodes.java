package com.telravia.mobile.data.room.entity;

/** One step of a data class's hashCode: the running hash plus the field's hash, times the factor. */
final class EntityHashCodes {
    private EntityHashCodes() {
    }

    static int mix(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    static int mix(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
