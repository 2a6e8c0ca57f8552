/*
 * Pairs a colour code string with a flag marking the entry as a picker; only the code can change.
 */
package syrono.quick.chat.call.model

data class ColorModel(
    var colorCode: String = "",
    val isPicker: Boolean = false
)
