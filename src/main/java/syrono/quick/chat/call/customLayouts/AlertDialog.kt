/*
 * Collects a title, a message, up to three button labels and a listener, and builds a platform
 * AlertDialog only inside showAlert. Each setter returns this, so calls chain from with(context).
 * Values set after showAlert do not change a dialog already shown.
 */
package syrono.quick.chat.call.customLayouts

import android.content.Context

/**
 * A confirm dialog built fluently and shown with showAlert(). Only the buttons whose text was set
 * are shown; each click is reported to the AlertListener and closes the dialog.
 */
class AlertDialog(private val context: Context) {
    /**
     * Null fields are left out, so a bare builder shows a dialog with no title, message or
     * buttons.
     */
    private var title: String? = null
    private var message: String? = null
    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null
    private var neutralButtonText: String? = null
    /**
     * With no listener, a button click only closes the dialog.
     */
    private var listener: AlertListener? = null

    companion object {
        fun with(context: Context): AlertDialog = AlertDialog(context)
    }

    /**
     * Listeners override the three button callbacks, or only onClick, which hears true from the
     * positive button and false from the negative one.
     */
    interface AlertListener {
        /**
         * The defaults route to onClick, so a listener that overrides onPositiveClick no longer
         * gets onClick(true).
         */
        fun onPositiveClick() {
            onClick(true)
        }

        fun onNegativeClick() {
            onClick(false)
        }

        /**
         * The neutral button has no onClick mapping.
         */
        fun onNeutralClick() {}

        fun onClick(value: Boolean) {}
    }

    fun setTitle(title: String): AlertDialog {
        this.title = title
        return this
    }

    fun setMessage(message: String): AlertDialog {
        this.message = message
        return this
    }

    fun setPositiveButtonText(text: String): AlertDialog {
        positiveButtonText = text
        return this
    }

    fun setNegativeButtonText(text: String): AlertDialog {
        negativeButtonText = text
        return this
    }

    fun setNeutralButtonText(text: String): AlertDialog {
        neutralButtonText = text
        return this
    }

    fun setCallback(listener: AlertListener): AlertDialog {
        this.listener = listener
        return this
    }

    fun showAlert() {
        val builder = android.app.AlertDialog.Builder(context)
        title?.let { builder.setTitle(it) }
        message?.let { builder.setMessage(it) }
        positiveButtonText?.let { builder.setPositiveButton(it) { _, _ -> listener?.onPositiveClick() } }
        negativeButtonText?.let { builder.setNegativeButton(it) { _, _ -> listener?.onNegativeClick() } }
        neutralButtonText?.let { builder.setNeutralButton(it) { _, _ -> listener?.onNeutralClick() } }
        // show creates and displays the dialog in one step, so each showAlert call builds a new
        // dialog.
        builder.show()
    }
}
