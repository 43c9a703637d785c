package com.telravia.field_map

import com.telravia.field_map.presentable.FieldMapPresentable
import java.lang.reflect.Modifier

/**
 * Builds a meta map from the declared fields of the runtime class only; inherited fields are not
 * read. Static and transient fields are left out. Nested presentables become nested meta maps,
 * and so do collections made entirely of presentables; any other value is kept as it is. Each key
 * is a field name, in the order the class declares its fields.
 */
fun FieldMapPresentable.asFieldMetaMap(): FieldMetaMap {
    val fieldMap = LinkedHashMap<String, Any?>()
    for (field in javaClass.declaredFields) {
        val modifiers = field.modifiers
        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) continue
        field.isAccessible = true
        val value = when (val fieldValue = field.get(this)) {
            is FieldMapPresentable -> fieldValue.asFieldMetaMap()
            is Collection<*> ->
                if (fieldValue.all { it is FieldMapPresentable }) {
                    fieldValue.map { (it as FieldMapPresentable).asFieldMetaMap() }
                } else {
                    fieldValue
                }

            else -> fieldValue
        }
        fieldMap[field.name] = value
    }
    val requiredFieldNames = (this as? HasRequiredFields)?.requiredFieldNames ?: emptySet()
    return when (this) {
        is Identifiable -> IdentifiableFieldMetaMap(identifier, requiredFieldNames, fieldMap)
        else -> FieldMetaMap(requiredFieldNames, fieldMap)
    }
}
