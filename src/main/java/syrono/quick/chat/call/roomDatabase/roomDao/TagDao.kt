/*
 * Declares Room access to the tags table, whose position_order column sets display order. The swap
 * queries move one or more tags between positions when the user reorders the list, and
 * getOrderIndex and tagIdIndex give the current highest order and highest issued id.
 */
package syrono.quick.chat.call.roomDatabase.roomDao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import syrono.quick.chat.call.model.TagModel

@Dao
interface TagDao {

    /**
     * Moves the named tag from fromPos to toPos; swapPosFrom moves whichever other tag sat at
     * toPos back to fromPos. The tagname filters keep the two calls from touching the same row, so
     * a two-tag swap works in either order.
     */
    @Query("update tags set position_order = :toPos where position_order = :fromPos and tagname = :tag")
    fun swapPosTo(fromPos: Int, toPos: Int, tag: String)

    @Query("update tags set position_order = :fromPos where position_order = :toPos and tagname <> :tag")
    fun swapPosFrom(fromPos: Int, toPos: Int, tag: String)

    /**
     * Shifts each tag in (fromPos, toPos] up by one; moving from 2 to 5 turns positions 3, 4 and 5
     * into 2, 3 and 4, which frees position 5.
     */
    @Query("update tags set position_order = position_order - 1 where position_order > :fromPos and position_order <= :toPos")
    fun swapPos(fromPos: Int, toPos: Int)

    @Query("SELECT * FROM TAGS ORDER BY POSITION_ORDER")
    fun getTag(): List<TagModel>

    /**
     * Same ordering as getTag, but the tag named 'Work' is left out.
     */
    @Query("SELECT * FROM TAGS WHERE tagname <> 'Work' ORDER BY POSITION_ORDER")
    fun getTagW(): List<TagModel>

    @Insert
    fun insert(tagModel: TagModel)

    @Insert
    fun insert(tagModel: List<TagModel>)

    @Delete
    fun delete(tag: TagModel)

    @Delete
    fun delete(tag: List<TagModel>)

    @Query("DELETE FROM TAGS WHERE id = :id")
    fun delete(id: Int)

    @Query("UPDATE TAGS SET tagname = :tagName , tagcolor = :color WHERE id = :id")
    fun update(id: Int, tagName: String, color: String)

    @Query("UPDATE TAGS SET tagname = :tagName , tagcolor = :color, position_order =:index WHERE id = :id")
    fun update(id: Int, tagName: String, color: String, index: Int)

    /**
     * EXISTS yields 1 or 0, returned here as a String.
     */
    @Query("SELECT exists(select tagname from TAGS where tagname = :tag)")
    fun isExists(tag: String):String

    /**
     * Last AUTOINCREMENT value issued for tags; deletes do not lower it.
     */
    @Query("select seq from sqlite_sequence where name='tags'")
    fun tagIdIndex(): Int

    /**
     * An empty table gives 5 instead of NULL.
     */
    @Query("SELECT COALESCE(MAX(position_order),5) FROM tags")
    fun getOrderIndex(): Int
}
