// Stand-in for net.jaltavia.color.chooser.ColorChooserDialog (a colour chooser library), which no registry here serves.
// show() opens a small dialog: a row of colour swatches and a hex field; OK hands the colour in the field to
// the listener registered for the same request key, through the FragmentManager fragment-result API.
package net.jaltavia.color.chooser

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

object ColorChooserDialog {
    private const val ARG_KEY = "requestKey"
    private const val ARG_COLOR = "initialColor"
    private const val ARG_ALPHA = "withAlpha"
    private const val RESULT_COLOR = "color"
    private val SWATCHES = intArrayOf(Color.BLACK, Color.RED, Color.rgb(255, 152, 0), Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA)

    /** initialTab is accepted for the callers; this dialog has a single page. */
    @Suppress("UNUSED_PARAMETER")
    fun show(activity: FragmentActivity, requestKey: String, initialColor: Int, withAlpha: Boolean, initialTab: Int) {
        ChooserFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_KEY, requestKey)
                putInt(ARG_COLOR, initialColor)
                putBoolean(ARG_ALPHA, withAlpha)
            }
        }.show(activity.supportFragmentManager, requestKey)
    }

    fun registerListener(activity: FragmentActivity, requestKey: String, onSelect: (Int) -> Unit) {
        activity.supportFragmentManager.setFragmentResultListener(requestKey, activity) { _, result ->
            onSelect(result.getInt(RESULT_COLOR))
        }
    }

    private fun hex(color: Int, withAlpha: Boolean) =
        if (withAlpha) String.format("#%08X", color) else String.format("#%06X", 0xFFFFFF and color)

    class ChooserFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val args = requireArguments()
            val withAlpha = args.getBoolean(ARG_ALPHA)
            val input = EditText(requireContext()).apply {
                isSingleLine = true
                setText(hex(args.getInt(ARG_COLOR), withAlpha))
            }
            val size = (48 * resources.displayMetrics.density).toInt()
            val swatches = LinearLayout(requireContext())
            for (color in SWATCHES) {
                val swatch = View(requireContext()).apply {
                    setBackgroundColor(color)
                    setOnClickListener { input.setText(hex(color, withAlpha)) }
                }
                swatches.addView(swatch, LinearLayout.LayoutParams(0, size, 1f))
            }
            val content = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                addView(swatches)
                addView(input)
            }
            return AlertDialog.Builder(requireContext())
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val color = try {
                        Color.parseColor(input.text.toString().trim())
                    } catch (e: IllegalArgumentException) {
                        return@setPositiveButton
                    }
                    val picked = if (withAlpha) color else color or Color.BLACK
                    parentFragmentManager.setFragmentResult(
                        args.getString(ARG_KEY)!!,
                        Bundle().apply { putInt(RESULT_COLOR, picked) }
                    )
                }
                .create()
        }
    }
}
