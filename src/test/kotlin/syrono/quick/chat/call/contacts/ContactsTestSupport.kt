/*
 * Helpers shared by the contacts cases. FakeProvider serves phone-book and call-log rows from
 * static lists that a case fills before the screen reads them, and it records every delete URI.
 * idleUntil and settle pump the main looper with short sleeps, so background coroutines can post
 * their results. row forces a layout so the row at an index has a view to tap. clickPopupItem
 * fires the newest popup's listener directly.
 */
package syrono.quick.chat.call.contacts

import android.Manifest.permission.READ_CALL_LOG
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.WRITE_CONTACTS
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.CallLog.Calls
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.view.View.MeasureSpec
import android.widget.PopupMenu
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The host's phone book (com.android.contacts) and call log (call_log), with rows a test puts in. Like Android's, it
 * refuses a read without READ_CONTACTS (READ_CALL_LOG) and a delete without WRITE_CONTACTS.
 */
class FakeProvider : ContentProvider() {
    /**
     * The companion state is static and shared by the instances registered for both authorities,
     * so register() must run before each case.
     */
    companion object {
        /** contact_id, display_name, number */
        val phones = mutableListOf<Triple<Long, String, String>>()
        /** number, cached name, type, date */
        val calls = mutableListOf<Array<Any?>>()
        val deleted = mutableListOf<Uri>()
        var phoneQueries = 0
        /** When set, a phone-book read waits for it: the read is still running meanwhile. */
        var gate: CountDownLatch? = null

        fun register() {
            phones.clear(); calls.clear(); deleted.clear(); phoneQueries = 0; gate = null
            // The same class is registered twice, giving one instance per authority, and both read
            // the same companion lists.
            Robolectric.setupContentProvider(FakeProvider::class.java, "com.android.contacts")
            Robolectric.setupContentProvider(FakeProvider::class.java, "call_log")
        }
    }

    override fun onCreate() = true

    private fun enforce(permission: String) {
        if (context!!.checkCallingOrSelfPermission(permission) != PERMISSION_GRANTED) throw SecurityException("requires $permission")
    }

    override fun query(uri: Uri, p: Array<String>?, sel: String?, args: Array<String>?, sort: String?): Cursor {
        enforce(if (uri.authority == "call_log") READ_CALL_LOG else READ_CONTACTS)
        if (uri.authority == "call_log") {
            return MatrixCursor(arrayOf(Calls.NUMBER, Calls.CACHED_NAME, Calls.TYPE, Calls.DATE, Calls.CACHED_PHOTO_URI,
                Calls.DURATION, Calls.PHONE_ACCOUNT_ID)).apply { calls.forEach { addRow(listOf(*it, null, "0", "1")) } }
        }
        phoneQueries++
        gate?.await(10, TimeUnit.SECONDS)
        // The id comes from the last path segment (…/phones/7 gives 7) or from the text after "="
        // in the selection. With neither, id is null and every row is returned.
        val id = uri.lastPathSegment?.toLongOrNull() ?: sel?.substringAfter("=")?.trim()?.toLongOrNull()
        return MatrixCursor(arrayOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_URI)).apply {
            phones.filter { id == null || it.first == id }.forEach { addRow(arrayOf(it.first, it.second, it.third, null)) }
        }
    }

    override fun delete(uri: Uri, sel: String?, args: Array<String>?): Int {
        enforce(WRITE_CONTACTS)
        deleted.add(uri)
        // Only a URI whose last segment is a stored contact_id removes a row and returns 1. The
        // URI is recorded even when nothing matched.
        return if (phones.removeIf { it.first == uri.lastPathSegment?.toLongOrNull() }) 1 else 0
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, sel: String?, args: Array<String>?) = 0
}

/** Runs the main looper until [done] holds, letting the app's IO coroutines finish in between. */
fun idleUntil(done: () -> Boolean): Boolean {
    // Up to 150 passes of 20 ms, about 3 seconds. Then it returns false, and callers assert on
    // that result.
    repeat(150) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/** A few looper passes with short pauses, for work that leaves nothing to wait on. */
fun settle() = repeat(8) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

/** Lays the list out on a large canvas so the row at [i] has a view to tap. */
fun RecyclerView.row(i: Int): View {
    // An exact 6000 by 6000 pixel layout gives views to all rows these cases use. An index with no
    // view holder fails on !!.
    val spec = MeasureSpec.makeMeasureSpec(6000, MeasureSpec.EXACTLY)
    measure(spec, spec); layout(0, 0, 6000, 6000)
    return findViewHolderForAdapterPosition(i)!!.itemView
}

fun clickPopupItem(id: Int) {
    val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
    // This runs the listener of the most recently shown popup. The popup must already be open, and
    // an id it lacks passes a null item.
    shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id))
}
