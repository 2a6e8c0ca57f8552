/*
 * Shows call log entries in a RecyclerView, with a date header row before each day's entries, and
 * supplies the data for StickyHeaderItemDecoration's pinned header. Lists come in through
 * addContactCallLogList. The ArrayList overload regroups the list by day and inserts header
 * entries, while the List overload shows the list as given. getItemViewType reads each entry's
 * header flag to choose HeaderHolder or CallLogHolder. updateItem toggles an entry's expanded
 * state. The sticky-header methods search back from a position to the nearest header entry and
 * write its day into the decoration's view.
 */
package syrono.quick.chat.call.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import click.to.chat.onedial.itemDecorator.StickyHeaderItemDecoration

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView

import syrono.quick.chat.call.R
import syrono.quick.chat.call.extensions.beGone
import syrono.quick.chat.call.extensions.makeVisible
import syrono.quick.chat.call.helpers.parseTime
import syrono.quick.chat.call.helpers.parseTimeToLong
import syrono.quick.chat.call.helpers.parseTimeToString
import syrono.quick.chat.call.model.CallLogModel

class CallLogAdapter(val context: Context, val listener: ContactCallLogListener? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaderItemDecoration.StickyHeaderInterface {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; any value other
     * than CONTACT_CALL_LOG inflates a header.
     */
    companion object {
        private const val CONTACT_CALL_LOG = 1
        private const val HEADER = 0
    }

    private var contactCallLogList: ArrayList<CallLogModel> = ArrayList()
    /**
     * Maps the direction string to a drawable id and returns 0 for any other value, including
     * null.
     */
    fun getDirection(contactCallLog: CallLogModel): Int {
        return when (contactCallLog.direction) {
            "INCOMING" -> {
                R.drawable.ingoing
            }
            "OUTGOING" -> {
                R.drawable.outgoing
            }
            "MISSED" -> {
                R.drawable.missedcall
            }
            else -> {
                0
            }
        }
    }

    /**
     * Each callback receives the position captured when the row was bound, together with that
     * row's entry.
     */
    interface ContactCallLogListener {
        fun onItemClick(position: Int, data: CallLogModel)
        fun onSmsClick(position: Int, data: CallLogModel)
        fun onDial(position: Int, data: CallLogModel)
        fun onVideoCall(position: Int, data: CallLogModel)
        fun onWhatAppClick(position: Int, data: CallLogModel)
        fun onTelegramClick(position: Int, data: CallLogModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == CONTACT_CALL_LOG) {
            CallLogHolder(
                LayoutInflater.from(context).inflate(R.layout.contact_call_log_layout, parent, false)
            )
        } else {
            HeaderHolder(
                LayoutInflater.from(context).inflate(R.layout.header_layout, parent, false)
            )
        }
    }


    /**
     * The caller's list object itself is kept, not a copy, and reArrangeByDate rewrites it in
     * place, so the caller's list also gains the header entries.
     */
    fun addContactCallLogList(contactCallLogList: ArrayList<CallLogModel>) {
        this.contactCallLogList = contactCallLogList
        reArrangeByDate()
        notifyDataSetChanged()

    }

    /**
     * Adds no headers, so any header rows must already be in the list. The cast requires the
     * runtime object to be an ArrayList.
     */
    fun addContactCallLogList(contactCallLogList: List<CallLogModel>) {
        this.contactCallLogList = contactCallLogList as ArrayList<CallLogModel>
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (!contactCallLogList[position].header) {
            CONTACT_CALL_LOG
        } else {
            HEADER
        }
    }

    override fun getItemCount(): Int {
        return contactCallLogList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CallLogHolder -> holder.bind(position)
            is HeaderHolder -> holder.bind(position)
        }
    }

    // Groups the entries by day and puts a header entry in front of each group.
    private fun reArrangeByDate() {
        // Drops old headers first, so regrouping a list that already has them does not double
        // them.
        contactCallLogList.removeIf { it.header }
        // Entries are keyed by their day as text, and groupBy keeps keys in order of first
        // appearance rather than sorting them. Entries with a null date share one null-keyed
        // group. For example, two entries on day A followed by one on day B become [header A, a1,
        // a2, header B, b1].
        val groupedList = contactCallLogList.groupBy {
            it.date?.parseTime("dd MMM yyyy")
        }

        val headerList = ArrayList<CallLogModel>()
        groupedList.entries.forEach {
            println("${it.key} = ${it.value}")
            // The header carries the day key converted back to a long via parseTimeToLong, so both
            // header binders can format it as "dd MMM". A null key gives a null value.
            val callLogModel = CallLogModel(
                -1,
                null,
                it.key?.parseTimeToLong("dd MMM yyyy"),
                null,
                null,
                emptyList(),
                header = true
            )
            headerList.add(callLogModel)
            headerList.addAll(it.value)
        }
        // Replaces the contents of the same list object, so the reference held by the caller stays
        // in step.
        contactCallLogList.clear()
        contactCallLogList.addAll(headerList)
    }

    /**
     * The flag persists in the entry, so the expanded state survives recycling, and only this row
     * is rebound.
     */
    fun updateItem(position: Int) {
        contactCallLogList[position].isClicked = !contactCallLogList[position].isClicked
        notifyItemChanged(position)
    }

    inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val headerView: TextView = view.findViewById(R.id.headerView)
        fun bind(position: Int) {
            val contactCallLog = contactCallLogList[position]
            // Shows day and month only; the year is used just for grouping.
            headerView.text = contactCallLog.date?.parseTimeToString("dd MMM")

        }

    }

    inner class CallLogHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val userName: TextView = view.findViewById(R.id.userNameView)
        private val timeStamp: TextView = view.findViewById(R.id.timeStamp)
        private val userImage: ImageView = view.findViewById(R.id.UserImageView)
        private val chatCard: ImageView = view.findViewById(R.id.chatCard)
        private val userCard: MaterialCardView = view.findViewById(R.id.userCard)
        private val callDirection: ImageView = view.findViewById(R.id.calldirection)
        private val callCard: ImageView = view.findViewById(R.id.callCard)
        private val expandLevel: LinearLayout = view.findViewById(R.id.expand_level)
        private val mainLayout: RelativeLayout = view.findViewById(R.id.main_layout)
        private val msg: ImageView = view.findViewById(R.id.msg)
        private val videoCall: ImageView = view.findViewById(R.id.videocall)
        private val chat: ImageView = view.findViewById(R.id.chat)
        private val telegram: ImageView = view.findViewById(R.id.teleCard)


        fun bind(position: Int) {

            // The position and entry read here are the ones the click lambdas below pass to the
            // listener.
            val callLogModel = contactCallLogList[position]
            // Falls back to the number when the name is null or empty.
            userName.text = if (callLogModel.contactName.isNullOrEmpty()) {
                callLogModel.contactNumber
            } else callLogModel.contactName

            // Shows an empty text when the entry has no date.
            timeStamp.text = callLogModel.date?.parseTime("dd/MM/yyyy") ?: ""

            callDirection.setImageResource(getDirection(callLogModel))


            // When expanded, the action row shows and the single chat shortcut hides; collapsing
            // reverses this and clears the background.
            if (callLogModel.isClicked) {
                expandLevel.makeVisible()
                mainLayout.setBackgroundResource(R.drawable.contact_back)
                chatCard.beGone()
            } else {
                expandLevel.beGone()
                mainLayout.background = null
                chatCard.makeVisible()
            }

            // Listeners are reassigned on every bind, so a recycled view reports the row it now
            // shows.
            itemView.setOnClickListener {
                listener?.onItemClick(position,callLogModel)
            }

            telegram.setOnClickListener {
                listener?.onTelegramClick(position,callLogModel)
            }

            // chatCard and chat both route to onWhatAppClick.
            chatCard.setOnClickListener {
                listener?.onWhatAppClick(position,callLogModel)
            }

            chat.setOnClickListener {
                listener?.onWhatAppClick(position,callLogModel)
            }

            msg.setOnClickListener {
                listener?.onSmsClick(position,callLogModel)
            }

            videoCall.setOnClickListener {
                listener?.onVideoCall(position,callLogModel)
            }

            callCard.setOnClickListener {
                listener?.onDial(position,callLogModel)
            }


            // Shows the placeholder while loading and on failure. A thrown exception is printed,
            // and the rest of the bind has already run.
            try {
                Glide.with(context)
                    .load(callLogModel.profilePic)
                    .error(R.drawable.placholder)
                    .placeholder(R.drawable.placholder)
                    .into(userImage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Walks backward until an entry is a header and returns 0 if none is found. For example, with
     * [H, a, b, H, c], position 4 gives 3 and position 2 gives 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var position = itemPosition
        var headerPosition = 0
        do {
            if (isHeader(position)) {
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

    override fun bindHeaderData(header: View, headerPosition: Int) {
        // Relies on header_layout having a ConstraintLayout root whose first child is the date
        // TextView.
        val date = (header as ConstraintLayout).getChildAt(0) as TextView
        date.text = contactCallLogList[headerPosition].date?.parseTimeToString("dd MMM")
    }

    /**
     * Throws for a position outside the list, like the other index lookups here.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        return contactCallLogList[itemPosition].header
    }
}
