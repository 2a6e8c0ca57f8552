/*
 * Base class whose after-test hook clears static state that would otherwise carry into the next
 * Robolectric test. It closes and nulls the database singleton by reflection, empties App's four
 * shared lists, and clears a top-level field in ContactHelper's file class.
 */
package syrono.quick.chat.call

import org.junit.After
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.roomDatabase.MyDatabase

/**
 * Base of the tests that start the real App. Robolectric keeps static state between tests while each test gets
 * fresh preferences and files, so the database singleton and App's in-memory lists are dropped after each test
 * (otherwise the next App.onCreate seeds its default tags into the previous test's database).
 */
abstract class AppTest {
    @After
    fun dropStaticState() {
        // Reflection reaches the private static field; close runs before the reference is set to
        // null so the open connection is released.
        MyDatabase::class.java.getDeclaredField("myDatabase").run {
            isAccessible = true
            (get(null) as MyDatabase?)?.close()
            set(null, null)
        }
        App.getContactList().clear()
        App.recentList.clear()
        App.contactCallLogList.clear()
        App.reminderList.clear()
        // ContactHelper keeps one progress dialog for the process, tied to the activity that first showed it.
        Class.forName("syrono.quick.chat.call.helpers.contactHelper.ContactHelperKt").getDeclaredField("pd").run {
            isAccessible = true
            set(null, null)
        }
    }
}
