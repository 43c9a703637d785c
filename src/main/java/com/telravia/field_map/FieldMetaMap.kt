package com.telravia.field_map

/**
 * Field name to value, as read from a presentable, together with the names of the fields that are
 * required in any difference taken from it. It reads as the map of its fields.
 */
open class FieldMetaMap(
    val requiredFieldNames: Set<String>,
    val fieldMap: Map<String, Any?>,
) : Map<String, Any?> by fieldMap {

    /**
     * The same meta map holding [fieldMap] instead of its own fields.
     */
    open fun setFieldMap(fieldMap: Map<String, Any?>): FieldMetaMap =
        FieldMetaMap(requiredFieldNames, fieldMap)

    /** The same meta map without the fields whose value is null. */
    fun filterNotNull(): FieldMetaMap = setFieldMap(fieldMap.filterValues { it != null })

    override fun equals(other: Any?): Boolean =
        other is FieldMetaMap && other.javaClass == javaClass &&
            requiredFieldNames == other.requiredFieldNames && fieldMap == other.fieldMap

    override fun hashCode(): Int = 31 * requiredFieldNames.hashCode() + fieldMap.hashCode()

    override fun toString(): String = fieldMap.toString()
}
