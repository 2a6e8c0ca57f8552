/*
 * Shows call notes as a day-grouped timeline in which each day's notes sit under a header row that
 * can also stick to the top while scrolling. Every change made through addAll, add or
 * removeCallNote rebuilds the list with rearrangeByDate and then redraws everything with
 * notifyDataSetChanged. After a rebuild, callNoteList holds header rows and notes in one flat
 * sequence, and lastCellList holds the last note of each day. The sticky-header callbacks
 * isHeader, getHeaderPositionForItem and bindHeaderData index into that same mixed list.
 */
package syrono.quick.chat.call.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import click.to.chat.onedial.itemDecorator.StickyHeaderItemDecoration

import com.bumptech.glide.Glide

import syrono.quick.chat.call.R
import syrono.quick.chat.call.enumModel.CallNoteType
import syrono.quick.chat.call.extensions.beGone
import syrono.quick.chat.call.extensions.makeVisible
import syrono.quick.chat.call.extensions.textColor
import syrono.quick.chat.call.helpers.parseTime
import syrono.quick.chat.call.helpers.parseTimeToLong
import syrono.quick.chat.call.helpers.parseTimeToString
import syrono.quick.chat.call.model.CallNoteModel

class CallNoteAdapter(
    val context: Context,
    val listener: CallNoteListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderItemDecoration.StickyHeaderInterface {
    /**
     * The backing list mixes notes with synthetic day-header rows, so every position given to
     * holders, the listener or the sticky-header callbacks counts the header rows too.
     */
    private var callNoteList = arrayListOf<CallNoteModel>()
    /**
     * Holds the last note in each newest-first day group, which is that day's oldest note;
     * NoteHolder hides the dotted connector for these rows so the line stops at the bottom of each
     * day.
     */
    private var lastCellList = arrayListOf<CallNoteModel>()
    interface CallNoteListener {
        fun onItemClick(position: Int, item: CallNoteModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // getItemViewType returns 1 only for header rows; any other value inflates a note row.
        return if (viewType == 1) {
            val view = LayoutInflater.from(context).inflate(R.layout.header_layout, parent, false)
            HeaderHolder(view)
        } else {
            val view =
                LayoutInflater.from(context).inflate(R.layout.note_time_line_layout, parent, false)
            NoteHolder(view)
        }
    }

    override fun getItemCount(): Int = callNoteList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderHolder) {
            holder.bind(position)
        } else if (holder is NoteHolder) {
            holder.bind(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (callNoteList[position].header) 1 else 0
    }

    // Sorts notes newest first and inserts a header row before each day's group
    private fun rearrangeByDate(){
        // Removes the headers from the previous rebuild so that calling this repeatedly never
        // stacks them.
        callNoteList.removeIf { it.header }
        lastCellList.clear()
        val sortedList = callNoteList.sortedByDescending { it.date }
        // groupBy keeps keys in the order first seen, so days stay newest first, and the year in
        // the key keeps the same date in different years apart. Example: notes at 12 Mar 10:00, 12
        // Mar 08:00 and 11 Mar 09:00 become [header, 10:00, 08:00, header, 09:00], with the 08:00
        // and 09:00 notes in lastCellList.
        val result = sortedList.groupBy {  parseTime(it.date,"dd MMM yyyy") }
        val newList = arrayListOf<CallNoteModel>()
        for ((k,v) in result){
            // A synthetic row flagged as a header, which carries day k parsed back into a value;
            // the next rebuild removes it in its first step.
            newList.add( CallNoteModel(-1,"","","", parseTimeToLong(k,"dd MMM yyyy","dd MMM"),true))
            newList.addAll(v)
            lastCellList.add(v.last())
        }
        callNoteList.clear()
        callNoteList.addAll(newList)
    }

    /**
     * Walks back from itemPosition to the nearest header row. For headers at 0 and 3,
     * itemPosition = 5 gives 3. If none is found it falls back to 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var position = itemPosition
        var headerPosition = 0
        do {
            if (this.isHeader(position)) {
                headerPosition = position
                break
            }
            position -= 1
        } while (position >= 0)
        return headerPosition
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.header_layout
    }

    fun addAll(callNoteList: List<CallNoteModel>){
        // The cast needs an ArrayList at runtime and keeps the caller's list object, so later
        // adds, removals and rebuilds change that same list.
        this.callNoteList = callNoteList as ArrayList<CallNoteModel>
        rearrangeByDate()
        notifyDataSetChanged()
    }

    fun add(callNote: CallNoteModel){
        callNoteList.add(callNote)
        rearrangeByDate()
        notifyDataSetChanged()
    }

    fun removeAll(){
        // This also empties the caller's list given to addAll; no rebuild is needed because an
        // empty list has no headers.
        callNoteList.clear()
        lastCellList.clear()
        notifyDataSetChanged()
    }

    fun removeCallNote(callNote: CallNoteModel){
        // Matches by id, so every entry sharing that id is removed. Regrouping drops a day header
        // left without notes and marks each day's new earliest note.
        callNoteList.removeIf { it.id == callNote.id }
        rearrangeByDate()
        notifyDataSetChanged()
    }

    inner class NoteHolder(view: View):RecyclerView.ViewHolder(view){
        private val timeView: TextView = view.findViewById(R.id.time_view)
        private val noteMessage: TextView = view.findViewById(R.id.note_text)
        private val verticalDottedLine: View = view.findViewById(R.id.dotted_vertical_line)
        private val callNoteTypeImage: ImageView = view.findViewById(R.id.callTypeImage)
        private val noteCard: LinearLayout = view.findViewById(R.id.note_text_card)
        fun bind(position:Int){
            val data = callNoteList[position]
            // Both branches set the connector, so a recycled view never keeps the state from its
            // previous row.
            if (lastCellList.contains(data)){
                beGone(verticalDottedLine)
            }else{
                makeVisible(verticalDottedLine)
            }

            // The stored type string is matched against the enum names; a value matching none of
            // the four leaves the icon, background and colour as the recycled view last had them.
            when(data.type){
                CallNoteType.CALLED.toString()->{
                    Glide.with(context).load(R.drawable.svg_called).into(callNoteTypeImage)
                    makeVisible(callNoteTypeImage)
                    noteCard.setBackgroundResource(R.drawable.blue100_back)
                    noteMessage.textColor(R.color.blue,context)
                }
                CallNoteType.MISSED_CALL.toString()->{
                    Glide.with(context).load(R.drawable.svg_missedcalled).into(callNoteTypeImage)
                    makeVisible(callNoteTypeImage)
                    noteCard.setBackgroundResource(R.drawable.red100_back)
                    noteMessage.textColor(R.color.red500,context)
                }
                CallNoteType.RECEIVED_CALL.toString()->{
                    Glide.with(context).load(R.drawable.svg_received).into(callNoteTypeImage)
                    makeVisible(callNoteTypeImage)
                    noteCard.setBackgroundResource(R.drawable.green200_back)
                    noteMessage.textColor(R.color.green850,context)
                }
                CallNoteType.NOTE.toString()->{
                    beGone(callNoteTypeImage)
                    noteCard.setBackgroundResource(R.drawable.gray100_back)
                    noteMessage.textColor(R.color.black300,context)
                }
            }

            timeView.text = parseTime(data.date,"hh:mm")
            noteMessage.text = data.content
            itemView.setOnClickListener {
                // The position is captured at bind time and counts header rows; each change calls
                // notifyDataSetChanged, which rebinds it.
                listener.onItemClick(position,data)
            }
        }
    }

    inner class HeaderHolder(view: View):RecyclerView.ViewHolder(view){
        private val headerView: TextView = view.findViewById(R.id.headerView)
        fun bind(position:Int){
            val data = callNoteList[position]
            headerView.text = parseTimeToString(data.date,"dd MMM")
        }
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        // The sticky view is inflated from getHeaderLayout, so this expects header_layout's root
        // to be a ConstraintLayout whose first child is the TextView; any other layout makes these
        // casts throw.
        val constraintLayout = header as ConstraintLayout
        val headerTextView = constraintLayout.getChildAt(0) as TextView
        headerTextView.text = parseTimeToString(callNoteList[headerPosition].date,"dd MMM")
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return callNoteList[itemPosition].header
    }
}
