package jsonformat

import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The JSON format and tree types the network layer works with. */
typealias Json = kotlinx.serialization.json.Json
typealias JsonNode = JsonElement
typealias ObjectNode = JsonObject

fun Json(builderAction: JsonBuilder.() -> Unit): Json = kotlinx.serialization.json.Json(builderAction = builderAction)

/** Collects fields in insertion order; a later put of the same key replaces the earlier value. */
class ObjectNodeBuilder {
    private val content = LinkedHashMap<String, JsonNode>()

    fun put(key: String, value: JsonNode): JsonNode? = content.put(key, value)

    fun build(): ObjectNode = JsonObject(content)
}

fun stringNode(value: String?): JsonNode = JsonPrimitive(value)

fun numberNode(value: Number?): JsonNode = JsonPrimitive(value)

fun booleanNode(value: Boolean?): JsonNode = JsonPrimitive(value)
