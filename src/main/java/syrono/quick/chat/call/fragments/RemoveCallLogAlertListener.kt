/*
 * Turns the three AlertDialog buttons into one boolean callback: positive gives true, and negative
 * or neutral gives false.
 */
package syrono.quick.chat.call.fragments

import syrono.quick.chat.call.customLayouts.AlertDialog

class RemoveCallLogAlertListener(private val callback: (confirmed: Boolean) -> Unit) :
    AlertDialog.AlertListener {
    override fun onPositiveClick() {
        callback.invoke(true)
    }

    override fun onNegativeClick() {
        callback.invoke(false)
    }

    override fun onNeutralClick() {
        callback.invoke(false)
    }

}
