package com.telravia.field_map

/**
 * The field map of an [Identifiable] presentable; it keeps the identifier, so that differences of
 * lists of such maps still match items by identifier.
 */
class IdentifiableFieldMetaMap(
    override val identifier: String,
    requiredFieldNames: Set<String>,
    fieldMap: Map<String, Any?>,
) : FieldMetaMap(requiredFieldNames, fieldMap), Identifiable {

    override fun setFieldMap(fieldMap: Map<String, Any?>): FieldMetaMap =
        IdentifiableFieldMetaMap(identifier, requiredFieldNames, fieldMap)

    override fun equals(other: Any?): Boolean =
        super.equals(other) && identifier == (other as IdentifiableFieldMetaMap).identifier

    override fun hashCode(): Int = 31 * super.hashCode() + identifier.hashCode()
}
