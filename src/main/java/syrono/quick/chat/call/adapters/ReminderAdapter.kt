/*
 * Shows reminders in a RecyclerView grouped by calendar day, with a header row before each day. It
 * also answers StickyHeaderItemDecoration's queries from the same list, so the current day's
 * header stays pinned at the top. Every change goes through addAll or a removeReminder overload:
 * each one rebuilds the header rows with reArrangeByDate, reports to ReminderListener and then
 * redraws the whole list. Header rows are ReminderModel entries with the header flag set, so view
 * types, binding and the sticky-header lookups all read reminderList by position.
 */
package syrono.quick.chat.call.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import click.to.chat.onedial.itemDecorator.StickyHeaderItemDecoration

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView

import java.util.Date

import syrono.quick.chat.call.R
import syrono.quick.chat.call.extensions.backgroundRes
import syrono.quick.chat.call.extensions.getColorFromResource
import syrono.quick.chat.call.extensions.textColor
import syrono.quick.chat.call.helpers.parseTime
import syrono.quick.chat.call.helpers.parseTimeToLong
import syrono.quick.chat.call.helpers.parseTimeToString
import syrono.quick.chat.call.model.ReminderModel

class ReminderAdapter(val context: Context, val listener: ReminderListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderItemDecoration.StickyHeaderInterface {
    /**
     * Holds reminders and header rows mixed together in display order; positions from the
     * RecyclerView and from the sticky-header callbacks index straight into it.
     */
    private var reminderList = ArrayList<ReminderModel>()

    /**
     * The argument must really be an ArrayList or the cast throws. The adapter keeps that same
     * object, not a copy, so reArrangeByDate adds headers to the caller's list, and the listener
     * receives it already rearranged.
     */
    fun addAll(reminderList: List<ReminderModel>) {
        this.reminderList = reminderList as ArrayList<ReminderModel>
        reArrangeByDate()
        listener.onRemindersAdded(reminderList)
        notifyDataSetChanged()
    }


    /**
     * Matches by id. Because headers are rebuilt afterwards, a day whose last reminder is removed
     * also loses its header row.
     */
    fun removeReminder(reminder: ReminderModel) {
        reminderList.removeIf { it.id == reminder.id }
        reArrangeByDate()
        listener.onReminderRemoved(reminder)
        notifyDataSetChanged()
    }

    fun removeReminder(reminderId: Int) {
        reminderList.removeIf { reminderId == it.id }
        reArrangeByDate()
        listener.onReminderRemovedFromId()
        notifyDataSetChanged()
    }

    // Sorts reminders by date, groups them per day and puts a header item before each day.
    private fun reArrangeByDate() {
        // Drops the headers from an earlier pass so that repeated calls don't add duplicates.
        reminderList.removeIf { it.header }

        // Every reminder needs a non-null reminderDate here, or the !! throws. groupBy keeps keys
        // in first-seen order, so after the sort the days come out oldest first. For example, 10
        // Jan 09:00, 11 Jan 08:00 and 10 Jan 15:00 become header 10 Jan, 09:00, 15:00, header 11
        // Jan, 08:00.
        reminderList.sortedBy { it.reminderDate }
            .groupBy {
                parseTime(it.reminderDate!!, "dd MMM yyyy")
            }
            .run {
                val list = ArrayList<ReminderModel>()
                for ((key, value) in this) {
                    println("$key = $value")
                    // A header row has id -1 and the day turned back into a timestamp, which
                    // header binding formats as "dd MMM".
                    list.add(ReminderModel(-1, parseTimeToLong(key, "dd MMM yyyy"), null, null, null, header = true))
                    list.addAll(value)
                }
                // Clearing and refilling, instead of assigning a new list, keeps the object shared
                // with the caller of addAll.
                reminderList.clear()
                reminderList.addAll(list)
            }
    }

    interface ReminderListener {
        fun onRemindersAdded(reminderList: ArrayList<ReminderModel>)
        fun onReminderRemoved(reminder: ReminderModel)
        fun onReminderRemovedFromId()
        fun onLongPress(position: Int, reminder: ReminderModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == 1) {
            val view = LayoutInflater.from(context).inflate(R.layout.header_layout, parent, false)
            HeaderHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.reminder_layout, parent, false)
            ReminderHolder(view)
        }

    }

    override fun getItemCount(): Int {
        return reminderList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is ReminderHolder -> holder.bind(position)
            is HeaderHolder -> holder.bind(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (reminderList[position].header) 1
        else 0
    }

    /**
     * Walks back from the item until it reaches a header row and returns that position; if it
     * finds none it returns 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var headerPosition = 0
        var positionItr = itemPosition

        do {
            if (isHeader(positionItr)) {
                headerPosition = positionItr
                break
            }
            positionItr--
        } while (positionItr >= 0)
        return headerPosition
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.header_layout
    }

    /**
     * Expects the root of header_layout to be a ConstraintLayout whose first child is the
     * TextView.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {

        val headerLayout = header as ConstraintLayout
        val headerView = headerLayout.getChildAt(0) as TextView
        headerView.text = parseTimeToString(reminderList[headerPosition].reminderDate!!, "dd MMM")

    }

    override fun isHeader(itemPosition: Int): Boolean {
        return reminderList[itemPosition].header
    }

    inner class ReminderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val userImageView = view.findViewById<ImageView>(R.id.reminderUserImage)!!
        private val userNameView = view.findViewById<TextView>(R.id.userNameView)!!
        private val contactView = view.findViewById<TextView>(R.id.contactview)!!
        private val timeView = view.findViewById<TextView>(R.id.tvTimeView)!!
        private val reminderStroke = view.findViewById<MaterialCardView>(R.id.userCardStrok)!!


        fun bind(position: Int) {
            with(reminderList[position]) {
                // Needs at least one display number, which also stands in as the name when
                // contactName is null.
                contactView.text = phoneNumbersForDisplay[0]
                reminderDate?.let {
                    timeView.text = parseTime(it, "hh:mm a")
                }
                userNameView.text = contactName ?: phoneNumbersForDisplay[0]

                (parseTime(reminderDate!!, "dd/MM/yyyy").apply {
                    if (this == parseTime(Date().time, "dd/MM/yyyy")) {
                        reminderStroke.setStrokeColor(context.getColorFromResource(R.color.green850))
                        timeView.backgroundRes(R.drawable.green200_back)
                        timeView.textColor(R.color.green850, context)
                    } else {
                        reminderStroke.setStrokeColor(context.getColorFromResource(R.color.gray300))
                        timeView.backgroundRes(R.drawable.gray100_back)
                        timeView.textColor(R.color.green800, context)
                    }
                })



                itemView.setOnLongClickListener {
                    listener.onLongPress(position, this)
                    true
                }
            }

            // Glide shows the placeholder while loading and again if the load fails; any exception
            // while starting the load is only printed.
            try {
                Glide.with(context)
                    .load(reminderList[position].profilePic)
                    .error(R.drawable.placholder)
                    .placeholder(R.drawable.placholder)
                    .into(userImageView)
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }

    inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val headerView: TextView = view.findViewById(R.id.headerView)

        fun bind(position: Int) {

            // A header with no reminderDate keeps whatever text the recycled view had before.
            with(reminderList[position]) {
                this.reminderDate?.let {
                    headerView.text = parseTimeToString(it, "dd MMM")
                }

            }

        }
    }
}
