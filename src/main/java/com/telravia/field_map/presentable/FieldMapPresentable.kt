package com.telravia.field_map.presentable

/**
 * An object that can be turned into a field map (see [com.telravia.field_map.asFieldMetaMap]):
 * each declared, non-static and non-transient field becomes one entry.
 */
interface FieldMapPresentable
