/*
 * Declares Room access to the contact table, which holds names, numbers, images and a tag name
 * plus colour per contact. Rows are found either by their numeric id or by formattednumber and
 * callnumber, and the many update overloads each rewrite a different set of columns for one id.
 * Tag changes come in two kinds: renaming a tag across every contact that carries it, and
 * retagging one contact by id or by number. Several insert methods use IGNORE, so an existing id
 * is kept rather than overwritten, while insertOrUpdateContacts uses REPLACE.
 */
package syrono.quick.chat.call.roomDatabase.roomDao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import syrono.quick.chat.call.model.callNContact.ContactDataModel

@Dao
interface ContactDao {

    /**
     * Casting id gives a numeric maximum, so "10" ranks above "9"; on an empty table MAX yields
     * NULL.
     */
    @Query("SELECT max(CAST(id AS BIGINT)) FROM contact")
    fun returnMaxContactId(): Long

    @Query("Select * from contact where parenttag = :oldTag")
    fun fetchContact(oldTag: String): List<ContactDataModel>

    @Query("Select * from contact")
    fun fetchContacts(): List<ContactDataModel>

    @Query("Delete from contact where id = :contactId")
    fun delete(contactId: Long)

    /**
     * Moves every contact whose parenttag is tag over to newTag and sets its colour; this works on
     * parenttag, not tagname.
     */
    @Query("Update contact set parenttag =:newTag , tagcolor = :colorCode where parenttag = :tag")
    fun updateContact(tag: String, newTag: String, colorCode: String)

    @Query("Select * from contact where tagname = :tag")
    fun getTagData(tag: String): List<ContactDataModel>

    @Delete
    fun delete(contact: ContactDataModel)


    /**
     * IGNORE skips any contact whose primary key already exists without raising an error, so the
     * rest of the list is still inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertContacts(contact: ArrayList<ContactDataModel>)

    /**
     * Matches only formattednumber, unlike getContactOnNumber, which also checks callnumber.
     */
    @Query("select tagname from contact where formattednumber = :number")
    fun getTagNameOnContactNumber(number: String): String


    @Query("select tagcolor from contact where formattednumber = :number")
    fun getTagColorOnContactNumber(number: String): String


    @Update
    fun updateContact(contact: ContactDataModel)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertContact(contact: ContactDataModel)

    @Update
    fun updateContact(contact: List<ContactDataModel>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertContacts(contact: List<ContactDataModel>)

    /**
     * REPLACE deletes a conflicting row and inserts the new one, so columns missing from the new
     * object do not survive.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateContacts(contact: List<ContactDataModel>)

    @Query("select tagname from contact where id = :contactId")
    fun getTagNameOnContactId(contactId: Long): String

    @Query("select tagcolor from contact where id = :contactId")

    fun getTagColorOnContactId(contactId: Long): String

    @Query("Delete from contact where id in (:id)")
    fun deleteBatch(id: LongArray)

    /**
     * A single object is returned, so when several rows match either column, only the first row of
     * the result is used.
     */
    @Query("select * from contact where formattednumber in (:numbers) OR callnumber in (:numbers)")
    fun fetchContact(numbers: List<String>): ContactDataModel

    @Query("select * from contact where id = :phoneBookId")
    fun fetchContact(phoneBookId: Long): ContactDataModel

    /**
     * newNumber is written to both callnumber and number, so the two columns stay equal after this
     * update.
     */
    @Query("Update contact set name =:newName, callnumber=:newNumber, formattednumber =:newFormatedNumber, image =:newUri, callnumberlist=:numberList, emaillist=:emailList, tagname = :newTagName, tagcolor = :newColor, fname = :newFirstName, lname = :newLastName, number=:newNumber where id = :contactId")
    fun updateContact(
        contactId: Long,
        newName: String,
        newNumber: String,
        newFormatedNumber: String,
        newUri: String,
        newTagName: String,
        newColor: String,
        numberList: ArrayList<String>,
        emailList: ArrayList<String>,
        newFirstName: String,
        newLastName: String
    )


    /**
     * With IGNORE, picking a contact whose id is already stored leaves the stored row as it was;
     * pickedContactExists can tell the caller which case applies.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun pickContactInsert(pickContact: ContactDataModel)


    @Query("select  exists(select * from contact where id = :phoneBookId)")
    fun pickedContactExists(phoneBookId: Long): Boolean


    /**
     * Rewrites only name, formattednumber and image; number, tags and lists are left unchanged.
     */
    @Query("Update contact set name=:editedName, formattednumber=:editedFormatNumber, image=:editedUri where id = :phoneBookId")
    fun updateContact(phoneBookId: Long, editedName: String, editedFormatNumber: String, editedUri: String)


    @Query("Update contact set name=:newName, number=:newNumber , formattednumber=:newFormatedNumber, image=:newUri, callnumberlist = :numberList where id = :phoneBookId")
    fun updateContact(
        phoneBookId: Long,
        newName: String,
        newNumber: String,
        newFormatedNumber: String,
        newUri: String,
        numberList: List<String>
    )

    //getting selected Contact
    @Query("SELECT * FROM contact WHERE id = :contactId")
    fun getContact(contactId: Long): ContactDataModel

    //update tag
    @Query("UPDATE contact SET tagname = :newTag, tagcolor = :newColor WHERE id = :contactId")
    fun updateContactTag(contactId: Long, newTag: String, newColor: String)

    //update tag
    @Query("UPDATE contact SET tagname = :newTag, tagcolor = :colorCode WHERE tagname = :oldTag")
    fun updateContactTag(oldTag: String, newTag: String?, colorCode: String?)

    /**
     * Runs the same SQL as updateContactTag(contactId, newTag, newColor).
     */
    @Query("update contact set tagname = :newTag, tagcolor = :newColor where id = :contactId")
    fun updateTagOnContactId(contactId: Long, newTag: String, newColor: String)

    /**
     * Retags every row with this formattednumber, so duplicate entries for one number all change
     * together.
     */
    @Query("update contact set tagname = :newTag, tagcolor = :newColor where formattednumber = :number")
    fun updateTagOnNumber(number: String, newTag: String, newColor: String)

    @Query("select name from contact where formattednumber = :number")
    fun getNameOnNumber(number: String): String

    /**
     * The two arguments are checked against different columns, so a formatted and a raw form of
     * the number can both find the row.
     */
    @Query("select * from contact where formattednumber = :number OR callnumber = :formatedNumber")
    fun getContactOnNumber(number: String, formatedNumber: String): ContactDataModel

}
