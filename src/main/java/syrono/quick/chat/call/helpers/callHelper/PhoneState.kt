/*
 * Sealed base for the call-state variants, so a when over them can be checked for exhaustiveness.
 */
package syrono.quick.chat.call.helpers.callHelper

sealed class PhoneState
