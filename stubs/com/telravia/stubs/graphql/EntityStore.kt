// Part of the stand-in servers (see README "Stand-ins"): the in-memory store that the CRM and chat
// gateway stand-ins answer from. It starts from a seed JSON file of the stand-in's own:
// {"collections": {"orders": [{...}, ...], ...}, "objects": {"settings": {...}, ...}}. Every
// entity of a collection has a string "id"; new ones get the next number.
package com.telravia.stubs.graphql

import com.squareup.moshi.Moshi

class EntityStore(seedJson: String) {

    /** Per collection, fills in what a new entity lacks (numbers, flags, empty lists). */
    val creationDefaults = LinkedHashMap<String, (MutableMap<String, Any?>) -> Unit>()

    /** Per collection, fields worked out from the others, set again after every write. */
    val derivedFields = LinkedHashMap<String, (MutableMap<String, Any?>) -> Unit>()

    private val collections = LinkedHashMap<String, MutableList<MutableMap<String, Any?>>>()
    private val objects = LinkedHashMap<String, MutableMap<String, Any?>>()

    init {
        @Suppress("UNCHECKED_CAST")
        val seed = Json.parse(seedJson) as Map<String, Any?>
        @Suppress("UNCHECKED_CAST")
        (seed["collections"] as? Map<String, List<Map<String, Any?>>>)?.forEach { (name, entities) ->
            collections[name] = entities.mapTo(ArrayList()) { entity ->
                @Suppress("UNCHECKED_CAST")
                (normalizeIds(entity) as MutableMap<String, Any?>)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (seed["objects"] as? Map<String, Map<String, Any?>>)?.forEach { (name, value) ->
            objects[name] = LinkedHashMap(value)
        }
    }

    @Synchronized
    fun list(collection: String): List<MutableMap<String, Any?>> =
        ArrayList(collections[collection] ?: throw IllegalArgumentException("No collection $collection"))

    @Synchronized
    fun find(collection: String, id: Any?): MutableMap<String, Any?>? {
        val key = id?.let(::idString) ?: return null
        return collections[collection]?.firstOrNull { it["id"] == key }
    }

    @Synchronized
    fun findBy(collection: String, field: String, value: Any?): MutableMap<String, Any?>? =
        collections[collection]?.firstOrNull { it[field] == value }

    @Synchronized
    fun obj(name: String): MutableMap<String, Any?> =
        objects[name] ?: throw IllegalArgumentException("No object $name")

    /** Adds an entity with the next free numeric id; returns it. */
    @Synchronized
    fun create(collection: String, fields: Map<String, Any?>): MutableMap<String, Any?> {
        val list = collections.getOrPut(collection) { ArrayList() }
        val nextId = (list.mapNotNull { (it["id"] as? String)?.toLongOrNull() }.maxOrNull() ?: 0L) + 1
        val entity = LinkedHashMap<String, Any?>()
        entity["id"] = nextId.toString()
        entity.putAll(fields.filterKeys { it != "id" })
        giveIds(entity)
        creationDefaults[collection]?.invoke(entity)
        derivedFields[collection]?.invoke(entity)
        list.add(entity)
        return entity
    }

    /** Writes the given fields over the entity's; null when there is no such entity. */
    @Synchronized
    fun update(collection: String, id: Any?, fields: Map<String, Any?>): MutableMap<String, Any?>? {
        val entity = find(collection, id) ?: return null
        entity.putAll(fields.filterKeys { it != "id" })
        giveIds(entity)
        derivedFields[collection]?.invoke(entity)
        return entity
    }

    private var nestedIds = 1000L

    /** Objects in the entity's lists (order products, payments...) get an id when they have none. */
    private fun giveIds(entity: MutableMap<String, Any?>) {
        entity.entries.forEach { field ->
            val value = field.value
            if (value is List<*> && value.any { it is Map<*, *> }) {
                field.setValue(value.map { item ->
                    if (item is Map<*, *> && item["id"] == null) LinkedHashMap(item).also { it["id"] = (++nestedIds).toString() } else item
                })
            }
        }
    }

    @Synchronized
    fun delete(collection: String, id: Any?): MutableMap<String, Any?>? {
        val entity = find(collection, id) ?: return null
        collections[collection]?.remove(entity)
        return entity
    }

    companion object {
        /** "id", "...Id" and "...Ids" values, also in nested objects, are kept as strings. */
        private fun normalizeIds(value: Any?, key: String = ""): Any? = when {
            value is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k as String to normalizeIds(v, k) }
            value is List<*> -> value.map { normalizeIds(it, key) }
            value != null && (key == "id" || key.endsWith("Id") || key.endsWith("Ids")) -> idString(value)
            else -> value
        }

        /** Ids are kept as strings; a whole number read from JSON loses its ".0". */
        fun idString(id: Any): String = when (id) {
            is Double -> if (id % 1.0 == 0.0) id.toLong().toString() else id.toString()
            is Float -> if (id % 1f == 0f) id.toLong().toString() else id.toString()
            else -> id.toString()
        }
    }
}

/** JSON reading and writing for the stand-ins (Moshi's untyped adapter). */
object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

    fun parse(json: String): Any? = adapter.fromJson(json)

    fun write(value: Any?): String = adapter.toJson(value)
}
