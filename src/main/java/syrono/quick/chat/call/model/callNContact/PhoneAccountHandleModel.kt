package syrono.quick.chat.call.model.callNContact

/**
 * The stored (Gson) form of a PhoneAccountHandle: its component's package and class, and its id.
 */
data class PhoneAccountHandleModel(var packageName: String, var className: String, var id: String)
