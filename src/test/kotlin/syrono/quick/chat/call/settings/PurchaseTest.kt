/*
 * Drives the paywall, the subscription summary screen and the tag gate through Robolectric,
 * clicking real views and checking toasts, logs and started intents. No store is involved: buy
 * reaches into App's private billing connector and hands it a purchase record, which sets the
 * stored plan and opens the gate. Every click goes through tap, so posted work has run before
 * anything is checked.
 */
package syrono.quick.chat.call.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import syrono.quick.chat.call.AppTest
import syrono.quick.chat.call.R
import syrono.quick.chat.call.activities.AddTagActivity
import syrono.quick.chat.call.activities.ManageTagActivity
import syrono.quick.chat.call.activities.PurchaseActivity
import syrono.quick.chat.call.activities.SubscriptionDoneActivity
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.billingIAP.DataWrappers
import syrono.quick.chat.call.billingIAP.IapConnector
import syrono.quick.chat.call.extensions.config

/** The paywall (PurchaseActivity), a purchase reaching App's billing listeners (D), and SubscriptionDoneActivity (A12). */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest : AppTest() {
    /**
     * A getter, so each read returns the application Robolectric made for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * Calendar.set leaves the seconds and milliseconds of the current time, so only the day and
     * minute are fixed; the end dates the tests expect compare whole days only.
     */
    private val purchaseTime = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 15, 12, 0) }.timeInMillis

    /**
     * getDeclaredField looks only at the owner's own class, not its superclasses, so the owner
     * must itself declare iapConnect; App and PurchaseActivity both do, and any other owner throws
     * NoSuchFieldException.
     */
    private fun connectorOf(owner: Any) =
        owner.javaClass.getDeclaredField("iapConnect").apply { isAccessible = true }.get(owner) as IapConnector

    private fun buy(sku: String, price: String) =
        connectorOf(app).deliverSubscriptionPurchase(DataWrappers.PurchaseInfo(sku, "GPA.1", purchaseTime, price))

    /**
     * Idling the main looper runs what the click posted; nextStartedActivity then removes and
     * returns the newest started intent, or null when the click started nothing.
     */
    private fun tap(activity: Activity, id: Int): Intent? {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun paywallChecksOnePlanShowsPricesAndSubscribesTheCheckedPlan() {
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        val boxes = listOf(R.id.weekCheckBox, R.id.monthCheckBox, R.id.yearCheckBox).map { activity.findViewById<CheckBox>(it) }
        tap(activity, R.id.buttonPremium)
        assertEquals("Please select a plan", ShadowToast.getTextOfLatestToast())
        tap(activity, R.id.layout_Month)
        assertEquals(listOf(false, true, false), boxes.map { it.isChecked })
        // A second tap on the checked box leaves it checked, so the boxes act as a single choice
        // that can't be cleared.
        tap(activity, R.id.yearCheckBox)
        tap(activity, R.id.yearCheckBox)
        assertEquals(listOf(false, false, true), boxes.map { it.isChecked })

        // Only weekly and yearly details arrive, so the monthly price keeps its dash.
        connectorOf(activity).deliverSubscriptionPrices(mapOf("syrono.weekly" to DataWrappers.ProductDetails("$0.99"),
            "syrono.yearly" to DataWrappers.ProductDetails("$19.99")))
        assertEquals(listOf("$0.99", "-", "$19.99"), listOf(R.id.tvWeekPrice, R.id.tvMonthPrice, R.id.tvYearPrice)
            .map { activity.findViewById<TextView>(it).text.toString() })

        tap(activity, R.id.buttonPremium)
        // The subscribe request for the checked plan is seen only through the connector's log.
        assertTrue(ShadowLog.getLogsForTag("IapConnector").any { it.msg.startsWith("subscribe(syrono.yearly)") })
        assertFalse(activity.config.isSubscribed) // billing never connects, so nothing is bought

        tap(activity, R.id.txtRestorePurchase)
        assertEquals("Restore subscription completed", ShadowToast.getTextOfLatestToast())
        assertEquals("https://example.com/privacy-policy", tap(activity, R.id.txtPrivacyPolicy)!!.dataString)
        tap(activity, R.id.ivclose)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aDeliveredPurchaseIsStoredAndOpensTheGateOfAFreeUser() {
        val tags = Robolectric.buildActivity(ManageTagActivity::class.java).setup().get()
        assertEquals(PurchaseActivity::class.java.name, tap(tags, R.id.addTagBtn)!!.component!!.className)
        buy("syrono.lifetime", "$99")
        assertFalse(app.config.isSubscribed)

        // Each plan overwrites the stored SKU, price and end day; from the fixed purchase day,
        // weekly adds seven days, monthly one calendar month and yearly one year.
        for ((sku, end) in listOf("syrono.weekly" to "22 January 2024", "syrono.monthly" to "15 February 2024",
            "syrono.yearly" to "15 January 2025")) {
            buy(sku, "$sku price")
            assertEquals(listOf(sku, "$sku price", end), with(app.config) { listOf(purchaseSKU, purchasePrice, purchaseTimePeriod) })
        }
        assertTrue(app.config.isSubscribed)
        // The same activity now opens the tag editor, so the gate is read at click time, not when
        // the screen is built.
        assertEquals(AddTagActivity::class.java.name, tap(tags, R.id.addTagBtn)!!.component!!.className)
    }

    @Test
    fun subscriptionDoneShowsThePlanAndManagesRestoresOrChangesIt() {
        buy("syrono.yearly", "$19.99")
        val done = Robolectric.buildActivity(SubscriptionDoneActivity::class.java).setup().get()
        val msg = done.findViewById<TextView>(R.id.tvMsg).text.toString()
        // The message shows the plan length, the price and the end day one year after the purchase
        // day.
        assertTrue(msg, msg.contains("1-year") && msg.contains("$19.99") && msg.contains("15 January 2025"))

        val loader = done.findViewById<View>(R.id.progressBar)
        // idle runs only what is due now, so the loader is still showing here.
        tap(done, R.id.btnRestorePurchase)
        assertEquals(View.VISIBLE, loader.visibility)
        // The loader is hidden by a step posted with a delay of at most two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, loader.visibility)
        assertEquals("Restore subscription completed", ShadowToast.getTextOfLatestToast())

        // The store link names the app package and the stored SKU, and following it closes the
        // screen.
        assertEquals("http://play.google.com/store/account/subscriptions?package=syrono.quick.chat.call&sku=syrono.yearly",
            tap(done, R.id.tvManageSubscription)!!.dataString)
        assertTrue(done.isFinishing)

        val again = Robolectric.buildActivity(SubscriptionDoneActivity::class.java).setup().get()
        val change = tap(again, R.id.tvChangeSubscription)!!
        assertEquals(PurchaseActivity::class.java.name, change.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, change.flags)
        assertTrue(again.isFinishing)
    }
}
