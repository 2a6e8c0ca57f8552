/*
 * Holds one address string with its integer type and label.
 */
package syrono.quick.chat.call.model.callNContact

data class Address(var value: String, var type: Int, var label: String)
