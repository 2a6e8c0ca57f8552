package syrono.quick.chat.call.call.dialer

import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.roomDatabase.MyDatabase

/** Robolectric keeps statics between tests of one JVM: drop the app's lists and the Room singleton after each test. */
fun resetAppState() {
    App.getContactList().clear()
    App.recentList.clear()
    MyDatabase::class.java.getDeclaredField("myDatabase").run {
        isAccessible = true
        (get(null) as MyDatabase?)?.close()
        set(null, null)
    }
}
