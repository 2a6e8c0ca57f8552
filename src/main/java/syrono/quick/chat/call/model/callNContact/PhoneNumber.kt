package syrono.quick.chat.call.model.callNContact

/**
 * One number of a contact, read with Gson from the private contacts' phone_numbers JSON. Missing
 * fields keep these defaults.
 */
data class PhoneNumber(
    var value: String = "",
    var type: Int = 0,
    var label: String = "",
    var normalizedNumber: String = ""
)
