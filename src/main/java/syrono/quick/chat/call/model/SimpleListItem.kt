/*
 * Describes a selectable list row by id, string resource and optional drawable, and makes it
 * Parcelable by hand. The companion also gives id and content comparisons for matching old and new
 * items.
 */
package syrono.quick.chat.call.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SimpleListItem(
    val id: Int,
    @StringRes val textRes: Int,
    @DrawableRes val imageRes: Int? = null,
    var selected: Boolean = false
) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them; any mismatch would shift
     * every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(textRes)
        // Uses writeValue rather than writeInt so a null imageRes survives the round trip;
        // readValue with the as? cast restores it.
        parcel.writeValue(imageRes)
        parcel.writeByte(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleListItem> {
        override fun createFromParcel(parcel: Parcel): SimpleListItem {
            return SimpleListItem(parcel)
        }

        override fun newArray(size: Int): Array<SimpleListItem?> {
            return arrayOfNulls(size)
        }

        fun areItemsTheSame(old: SimpleListItem, item: SimpleListItem): Boolean {
            return old.id == item.id
        }

        /**
         * Skips id, which areItemsTheSame already compares, and checks only the image, text and
         * selection.
         */
        fun areContentsTheSame(old: SimpleListItem, item: SimpleListItem): Boolean {
            return old.imageRes == item.imageRes &&
                old.textRes == item.textRes &&
                old.selected == item.selected
        }
    }
}
