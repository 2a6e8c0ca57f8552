/*
 * Shows a phone call history in a RecyclerView as a flat list of call rows with a date header row
 * before each day. New entries come in through addContactCallLogList or addCallLog. Both rebuild
 * the headers from each entry's date and then redraw the whole list. Call rows pass taps on their
 * card, icons and the row itself to the optional RecentListener, along with the row's position and
 * model. The adapter also answers StickyHeaderInterface queries from the same list, so the pinned
 * header always matches the rows under it.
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

class RecentAdapter(
        val context: Context,
        val listener: RecentListener?=null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        StickyHeaderItemDecoration.StickyHeaderInterface {

    /**
     * Holds call rows and header rows together, and adapter positions index straight into it, so
     * every change here is followed by a notify call.
     */
    private var recentList :java.util.ArrayList<CallLogModel> = java.util.ArrayList()

    inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        private val headerView : TextView = view.findViewById(R.id.headerView)

        fun bind(position: Int) {
            val data = recentList[position]
            headerView.text = data.date?.parseTimeToString("dd MMM")
        }

    }

    /**
     * Maps the direction text to an arrow drawable; any other value, including null, returns 0
     * rather than a drawable id.
     */
    fun getDirection(contactCallLog: CallLogModel): Int {
        return when(contactCallLog.direction)
        {
            "INCOMING"-> R.drawable.ingoing
            "OUTGOING"-> R.drawable.outgoing
            "MISSED"-> R.drawable.missedcall
            else -> 0
        }

    }
    inner class CallLogHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        private val userName: TextView = view.findViewById(R.id.userNameView)
        private val timeStamp: TextView = view.findViewById(R.id.timeStamp)
        private val userImage: ImageView = view.findViewById(R.id.UserImageView)
        private val chatCard: ImageView = view.findViewById(R.id.chatCard)
        private val userCard : MaterialCardView = view.findViewById(R.id.userCard)
        private val callDirection: ImageView = view.findViewById(R.id.calldirection)
        private val callCard: ImageView = view.findViewById(R.id.callCard)
        private val expandLevel: LinearLayout = view.findViewById(R.id.expand_level)
        private val mainLayout: RelativeLayout = view.findViewById(R.id.main_layout)
        private val msg: ImageView = view.findViewById(R.id.msg)
        private val videoCall: ImageView = view.findViewById(R.id.videocall)
        private val chat: ImageView = view.findViewById(R.id.chat)
        private val telegram: ImageView = view.findViewById(R.id.teleCard)

        /**
         * Rows are recycled, so every view state and click listener is set again on each bind and
         * nothing from an earlier item carries over.
         */
        fun bind(position: Int) {
            val data = recentList[position]

            // Falls back to the phone number when the name is null or empty.
            userName.text = if (data.contactName.isNullOrEmpty())
                data.contactNumber else data.contactName

            data.date?.let { timeStamp.text = it.parseTime("dd/MM/yyyy") }
            callDirection.setImageResource(getDirection(data))

            // isClicked is the expanded flag flipped by updateItem; when expanded, the action
            // panel shows and the quick chat icon hides.
            if(data.isClicked){
                expandLevel.makeVisible()
                mainLayout.setBackgroundResource(R.drawable.contact_back)
                chatCard.beGone()
            }else{
                expandLevel.beGone()
                mainLayout.background=null
                chatCard.makeVisible()
            }
            // Each listener keeps the position from this bind; the list-wide notify calls rebind
            // rows, which refreshes these positions.
            userCard.setOnClickListener {
                listener?.onCardClick(position,data)
            }
            itemView.setOnClickListener {

                listener?.onItemClick(position, data)
            }
            telegram.setOnClickListener {
                listener?.onTelegramClick(position, data)
            }
            chatCard.setOnClickListener {
                listener?.onWhatAppClick(position, data)
            }
            chat.setOnClickListener {
                listener?.onWhatAppClick(position, data)
            }
            msg.setOnClickListener {
                listener?.onSmsClick(position, data)
            }
            videoCall.setOnClickListener {
                listener?.onVideoCall(position, data)
            }
            callCard.setOnClickListener {
                listener?.onDial(position, data)
            }

            // The placeholder image shows while the picture loads and also when loading fails or
            // profilePic is missing.
            try {
                Glide.with(context).load(data.profilePic).error(R.drawable.placholder)
                    .placeholder(R.drawable.placholder).into(userImage)

            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * View type 1 is a call row and anything else is a header, matching getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val view = LayoutInflater.from(context).inflate(R.layout.contact_call_log_layout, parent, false)
            CallLogHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.header_layout, parent, false)
            HeaderHolder(view)
        }
    }

    fun getRecent(position: Int) = recentList[position]
    /**
     * Removes only that row and does not rebuild the headers, so a day header stays in place even
     * after its last call is gone.
     */
    fun removeCallLog(position:Int){
        recentList.removeAt(position)
        notifyDataSetChanged()
    }
    fun clearAllLogs(){
        recentList.clear()
        notifyDataSetChanged()
    }
    override fun getItemViewType(position: Int): Int {
        return if (!recentList[position].header)
            1
        else
            0
    }

    /**
     * Example: calls dated 3 Mar, 3 Mar, 2 Mar become [header 3 Mar, call, call, header 2 Mar,
     * call]. groupBy keeps days in the order they first appear and keeps each day's calls in their
     * list order.
     */
    private fun reArrangeByDate() {
        // Old headers are removed first so running this again does not stack duplicate headers.
        recentList.removeIf {
            it.header
        }
        val groupList = recentList.groupBy { it.date?.parseTime("dd MMM yyyy") }
        val newList = ArrayList<CallLogModel>()
        groupList.forEach {
            println("${it.key} = ${it.value}")
            // The header model has id -1 and its date is the day key parsed back into a time
            // value; entries with a null date share one header with a null date.
            newList.add(
                CallLogModel(
                    -1,
                    null,
                    it.key?.parseTimeToLong("dd MMM yyyy"),
                    null,
                    null,
                    emptyList(),
                    header = true
                )
            )
            newList.addAll(it.value)

        }

        recentList.clear()
        recentList.addAll(newList)

    }
    /**
     * New entries are added at the end, but an entry whose day already exists joins that day's
     * earlier group.
     */
    fun addContactCallLogList(contactCallLogList: List<CallLogModel>) {
        recentList.addAll(contactCallLogList)
        reArrangeByDate()
        notifyDataSetChanged()
    }
    fun updateItem(position:Int){
        recentList[position].isClicked=!recentList[position].isClicked
        notifyItemChanged(position)
    }

    /**
     * The new call goes first, so its day's group moves to the top of the list.
     */
    fun addCallLog(callLogModel: CallLogModel) {
        recentList.add(0, callLogModel)
        reArrangeByDate()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return recentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CallLogHolder)
            holder.bind(position)
        if (holder is HeaderHolder)
            holder.bind(position)
    }

    /**
     * Walks backwards to the nearest header row, or returns 0 if no header is found.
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

    /**
     * Expects the header layout's root to be a ConstraintLayout whose first child is the date
     * TextView; uses the same "dd MMM" format as HeaderHolder.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        val cd = header as ConstraintLayout
        val tv = cd.getChildAt(0) as TextView
        tv.text = recentList[headerPosition].date?.parseTimeToString("dd MMM")
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return recentList[itemPosition].header
    }
    /**
     * Implemented by the screen using this adapter; both chat icons call onWhatAppClick.
     */
    interface RecentListener{
        fun onDial(position: Int, data: CallLogModel)
        fun onCardClick(position: Int, data: CallLogModel)
        fun onItemClick(position: Int, data: CallLogModel)
        fun onWhatAppClick(position: Int, data: CallLogModel)
        fun onTelegramClick(position: Int, data: CallLogModel)
        fun onSmsClick(position: Int, data: CallLogModel)
        fun onVideoCall(position: Int, data: CallLogModel)
    }
}
