/*
 * Shows a row of colour swatches mixed with picker entries, using view type 1 for items whose
 * isPicker is set. A single selection is tracked by index in selectedPosition, with -1 meaning
 * none, and the tick is drawn only on that row. Clicks are reported to ColorListener and do not
 * move the selection themselves. The selection changes through updateItemOnClick or
 * selectItemUsingColorCode, or when selectedPosition is set directly.
 */
package syrono.quick.chat.call.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import syrono.quick.chat.call.R
import syrono.quick.chat.call.extensions.makeInvisible
import syrono.quick.chat.call.extensions.makeVisible
import syrono.quick.chat.call.extensions.setCardBackgroundColor
import syrono.quick.chat.call.model.ColorModel

class ColorAdapter(
    val context: Context,
    val listener: ColorListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var colorList = arrayListOf<ColorModel>()
    /**
     * While it is not -1, this must index into colorList, because selectedItemColorCode reads that
     * entry.
     */
    var selectedPosition = -1
    interface ColorListener {
        fun onItemClick(position: Int, data: ColorModel)
        fun onColorPickerClick(position: Int, data: ColorModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // getItemViewType returns 1 only for picker items.
        if (viewType == 1) {
            val view = LayoutInflater.from(context).inflate(R.layout.color_picker_layout, parent, false)
            return ColorPickerHolder(view)
        }else{
            val view = LayoutInflater.from(context).inflate(R.layout.color_layout, parent, false)
            return ColorHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return colorList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is ColorHolder ->{
                holder.bind(position)
            }
            is ColorPickerHolder->{
                holder.bind(position)
            }
        }
    }

    fun selectItemUsingColorCode(colorCode: String){
        for ((i,d) in colorList.withIndex()){
            // The comparison is exact and case-sensitive. When codes repeat, each match is
            // refreshed and the last one stays selected. With no match the selection is unchanged.
            if (colorCode == d.colorCode){
                selectedPosition = i
                notifyItemChanged(selectedPosition)
            }
        }
    }
    // Color of the selected item, or the default color when nothing is selected
    val selectedItemColorCode = {
        if (selectedPosition  != (-1)){
            // Because this is a lambda, callers invoke selectedItemColorCode(), and each call
            // reads the selection current at that moment.
            colorList[selectedPosition].colorCode
        }else{
            "#384850"
        }
    }

    fun updateColorCode(position: Int,colorCode:String){
        // This changes the model in place, and that model is part of the caller's list passed to
        // addColorList.
        colorList[position].colorCode = colorCode
        notifyItemChanged(position)
    }

    fun updateItemOnClick(position: Int) {
        val lastSelect = selectedPosition
        selectedPosition = position
        // The old row is refreshed so its tick clears and the new row so it appears; with nothing
        // selected before, only the new row is refreshed.
        if (lastSelect != (-1)) {
            notifyItemChanged(lastSelect)
        }
        notifyItemChanged(selectedPosition)
    }

    inner class ColorHolder(view: View):RecyclerView.ViewHolder(view){
        private val colorCard: MaterialCardView = view.findViewById(R.id.colorCard)
        private val tickMark: ImageView = view.findViewById(R.id.tickMark)
        fun bind(position:Int){
            val data = colorList[position]

            colorCard.setCardBackgroundColor(data.colorCode)

            // Both branches set the tick, which resets recycled views.
            if (selectedPosition == position){
                makeVisible(tickMark)
            }else{
                makeInvisible(tickMark)
            }

            itemView.setOnClickListener {
                listener.onItemClick(position,data)
            }
        }
    }

    inner class ColorPickerHolder(view: View):RecyclerView.ViewHolder(view){
        fun bind(position: Int){
            // A picker row is not painted with its colour; it only forwards clicks to
            // onColorPickerClick.
            val data = colorList[position]
            itemView.setOnClickListener {
                listener.onColorPickerClick(position,data)
            }
        }
    }

    fun addColorList(colorList: ArrayList<ColorModel>){
        // The caller's list is kept as is, and selectedPosition is not reset, so it must still fit
        // the new list before selectedItemColorCode is called.
        this.colorList = colorList
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (colorList[position].isPicker){
            1
        }else{
            0
        }
    }

}
