/*
 * Holds the views of one calendar day cell: the day label and its card are looked up once at
 * construction, and the mutable position is set by the code that binds the cell.
 */
package syrono.quick.chat.call.helpers

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.kizitonwose.calendar.view.ViewContainer
import syrono.quick.chat.call.R

class DayViewContainer(view: View) : ViewContainer(view) {
    var position: Int = 0
    val textView:TextView = view.findViewById(R.id.daysView)
    val card:MaterialCardView = view.findViewById(R.id.dayViewCard)
    init {
        // Clicks on the day are consumed without any action
        view.setOnClickListener {
        }
    }
}
