/*
 * Lets Room keep a List<String> in a single text column by turning it into a JSON array with
 * kotlinx.serialization and back.
 */
package syrono.quick.chat.call.roomDatabase

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class TypeConverter {
    @androidx.room.TypeConverter
    fun toList(value: String): List<String> {
        // Stored text that is not a JSON array of strings makes decoding throw.
        return Json.decodeFromString(value)
    }

    @androidx.room.TypeConverter
    fun fromList(value: List<String>): String {
        return Json.encodeToString(value)
    }
}
