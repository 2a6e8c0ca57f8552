/*
 * Launches whichever activity the manifest declares for the launcher and walks the four
 * bottom-navigation tabs. For each tab it clicks the button, drains the main looper and checks the
 * container holds the expected fragment. It then draws the window's decor view into a bitmap and
 * writes it as a PNG named after the tab's resource entry. Finally it checks that four resources
 * resolve to names under the app's package.
 */
package syrono.quick.chat.call

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.fragments.ContactFragment
import syrono.quick.chat.call.fragments.DialerFragment
import syrono.quick.chat.call.fragments.ReminderFragment
import syrono.quick.chat.call.fragments.SettingFragment

/** The start: the real App runs, the manifest's launcher activity opens, each bottom tab is tapped and saved as a PNG. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class StartAppTest : AppTest() {
    @Test
    fun startsFromTheLauncherAndOpensEachTab() {
        val app = RuntimeEnvironment.getApplication() as App
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails the test unless exactly one activity answers the launcher intent.
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val clazz = Class.forName(launcher.name) as Class<AppCompatActivity>
        // setup takes the activity through create, start, resume and visible, so the decor view
        // has a measured size to draw.
        val activity = Robolectric.buildActivity(clazz, launch.setClassName(app, launcher.name)).setup().get()
        // The output folder comes from the screens.dir system property, falls back to
        // target/screens, and is created if it is absent.
        val out = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
        val tabs = listOf(R.id.dialerpad to DialerFragment::class.java, R.id.notification to ReminderFragment::class.java,
            R.id.setting to SettingFragment::class.java, R.id.calls to ContactFragment::class.java)
        for ((tab, fragment) in tabs) {
            activity.findViewById<View>(tab).performClick()
            // Without idling, the tab's fragment transaction would still be queued and
            // findFragmentById would return the earlier fragment.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(fragment, activity.supportFragmentManager.findFragmentById(R.id.container)!!.javaClass)
            val root = activity.window.decorView
            // The bitmap takes the decor view's laid-out size, which the w360dp-h720dp qualifier
            // fixes.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, app.resources.getResourceEntryName(tab) + ".png").outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        // Names are compared as package:type/entry strings, so renaming any of these four
        // resources fails the test.
        assertEquals("syrono.quick.chat.call:layout/activity_main", app.resources.getResourceName(R.layout.activity_main))
        assertEquals("syrono.quick.chat.call:string/conference", app.resources.getResourceName(R.string.conference))
        assertEquals("syrono.quick.chat.call:id/bottomNavigationView", app.resources.getResourceName(R.id.bottomNavigationView))
        assertEquals("syrono.quick.chat.call:style/Theme.MyApplication", app.resources.getResourceName(R.style.Theme_MyApplication))
    }
}
