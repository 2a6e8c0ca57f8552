/*
 * Singleton PhoneState with no fields, so it carries no Call.
 */
package syrono.quick.chat.call.helpers.callHelper

object NoCall : PhoneState()
