/*
 * Opens MainActivity once per test and taps through its settings tab, checking which screen each
 * row starts, what the WhatsApp choice does to the dialer's chat button, and how the subscription
 * gate guards the premium card and auto-paste. The controller is kept so the same activity can be
 * paused, resumed and switched between tabs. tap clicks, drains the main looper and returns the
 * next started intent.
 */
package syrono.quick.chat.call.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.PopupMenu
import android.widget.Switch
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPopupMenu
import syrono.quick.chat.call.AppTest
import syrono.quick.chat.call.R
import syrono.quick.chat.call.activities.MainActivity
import syrono.quick.chat.call.activities.ManageTagActivity
import syrono.quick.chat.call.activities.PurchaseActivity
import syrono.quick.chat.call.activities.SpeedDialActivity
import syrono.quick.chat.call.activities.SubscriptionDoneActivity
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.billingIAP.DataWrappers
import syrono.quick.chat.call.billingIAP.IapConnector
import syrono.quick.chat.call.extensions.config

/** The settings tab (A5): each row as a user taps it. */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest : AppTest() {
    /**
     * JUnit makes a new test object per test, so this starts uninitialised in each one and openTab
     * builds the activity only on first use.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    private fun openTab(tab: Int = R.id.setting): MainActivity {
        if (!::controller.isInitialized) controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Tapping the bottom tab is what shows it; any intent the tap started is dropped.
        return tap(tab).let { activity }
    }

    private fun tap(id: Int): Intent? {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun rowsOpenTheirScreensAndTheInvalidNumberSwitchTogglesTheSetting() {
        openTab()
        assertEquals(ManageTagActivity::class.java.name, tap(R.id.manageTag)!!.component!!.className)
        assertEquals(SpeedDialActivity::class.java.name, tap(R.id.quickDial)!!.component!!.className)
        val share = tap(R.id.shareAppCard)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only the end of the shared text is checked, where the app's store listing id goes.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=syrono.quick.chat.call"))
        assertEquals("market://search?q=pub:ExamplePublisher", tap(R.id.layMoreApp)!!.dataString)
        assertEquals("market://details?id=syrono.quick.chat.call", tap(R.id.rateUsCard)!!.dataString)

        // The starting value is read, not assumed, so the test holds whichever default the setting
        // has.
        val alert = activity.config.invalidNumberAlert
        val switch = activity.findViewById<Switch>(R.id.invalidNumberSwitch)
        assertEquals(alert, switch.isChecked)
        tap(R.id.invalidNumberSwitch)
        assertEquals(!alert, activity.config.invalidNumberAlert)
        assertEquals(!alert, switch.isChecked)
    }

    @Test
    fun theDefaultWhatsAppChoiceLabelsTheRowAndPinsTheChatApp() {
        val digits = listOf(R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine)
        // Business runs first, so the second round shows that a new choice replaces the old one.
        for ((item, label, pkg) in listOf(Triple(R.id.wa_b, "Wa business", "com.whatsapp.w4b"), Triple(R.id.wa, "Wa", "com.whatsapp"))) {
            openTab()
            tap(R.id.default_wa_layer)
            val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
            // The menu item is chosen by calling the popup's listener directly, with the item
            // found by id.
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
            assertEquals(label, activity.findViewById<TextView>(R.id.txt_default_wa).text.toString())

            // After switching to the dialer, each digit picks its key by index: '6' - '0' is 6,
            // which is R.id.six in digits.
            openTab(R.id.dialerpad)
            "6502530000".forEach { tap(digits[it - '0']) }
            val chat = tap(R.id.chat)!!
            assertEquals("https://wa.me/6502530000", chat.dataString)
            // The chat intent is tied to the chosen app's package.
            assertEquals(pkg, chat.`package`)
        }
    }

    @Test
    fun premiumCardAndAutoPasteSitBehindTheSubscriptionGate() {
        openTab()
        val paste = activity.findViewById<Switch>(R.id.pasteSwitch)
        assertEquals(PurchaseActivity::class.java.name, tap(R.id.premiumCard)!!.component!!.className)
        assertEquals(PurchaseActivity::class.java.name, tap(R.id.pasteSwitch)!!.component!!.className)
        // Going through pause and resume checks that the switch stays off even after the screen is
        // shown again.
        controller.pause().resume()
        assertFalse(activity.config.autoPasteMode)
        assertFalse(paste.isChecked)

        // A purchase reaches the listeners App registered on its billing connector.
        val app = RuntimeEnvironment.getApplication() as App
        val connector = App::class.java.getDeclaredField("iapConnect").apply { isAccessible = true }.get(app) as IapConnector
        connector.deliverSubscriptionPurchase(DataWrappers.PurchaseInfo("syrono.monthly", "GPA.1", System.currentTimeMillis(), "$4.99"))

        // With a stored plan, the premium card opens the summary screen instead of the paywall,
        // and the paste switch turns on at once.
        assertEquals(SubscriptionDoneActivity::class.java.name, tap(R.id.premiumCard)!!.component!!.className)
        tap(R.id.pasteSwitch)
        assertTrue(activity.config.autoPasteMode)
        assertTrue(paste.isChecked)
    }
}
