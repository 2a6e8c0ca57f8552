/*
 * Checks how MainActivity's launchCallIntent picks between a permission prompt, a dial pad, a
 * plain ACTION_CALL and DialerActivity, and how DialerActivity places calls through
 * TelecomManager. Robolectric shadows stand in for permissions, the dialer role, Telecom accounts
 * and SIM subscriptions. The call helper launches one call and returns the next intent started.
 * The first test covers the paths with and without CALL_PHONE. The second makes the app hold the
 * dialer role and follows the phone account chosen from the default account, the active
 * subscriptions or a slot extra.
 */
package syrono.quick.chat.call.dialer

import android.Manifest
import android.app.role.RoleManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import com.karumi.dexter.DexterActivity
import android.net.Uri
import android.os.Looper
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.telephony.SubscriptionManager
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import syrono.quick.chat.call.AppTest
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import syrono.quick.chat.call.R
import syrono.quick.chat.call.activities.DialerActivity
import syrono.quick.chat.call.activities.MainActivity
import syrono.quick.chat.call.extensions.launchCallIntent

/** Activity.launchCallIntent, and DialerActivity placing the call through Telecom (or opening the dial pad for ACTION_DIAL) when the app is the default dialer. */
@RunWith(RobolectricTestRunner::class)
class PlaceCallTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built lazily on first use, which comes after each test has set up permissions and roles, so
     * MainActivity starts with them in place.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }


    private fun call(): Intent? {
        // Drains intents left in the queue, so the value returned is the one this launch started.
        while (shadowOf(app).nextStartedActivity != null) Unit
        activity.launchCallIntent("2025550100")
        // Runs the work the launch posts, such as the permission check callbacks, before reading
        // the result.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun callPhoneGivesActionCallAndWithoutItThePermissionIsAskedFirst() {
        val asked = call()!!
        // Without CALL_PHONE the first intent is neither a call nor a dial: it is the permission
        // prompt.
        assertTrue(Intent.ACTION_CALL != asked.action && Intent.ACTION_DIAL != asked.action)
        // The prompt is all that starts; the call waits on the user's answer.
        assertNull(shadowOf(app).nextStartedActivity)
        // Refused (not for good): the number goes to a dial pad instead.
        val prompt = Robolectric.buildActivity(DexterActivity::class.java, asked).setup().get()
        val request = shadowOf(prompt).lastRequestedPermission
        // Answers the prompt's own request with a denial, as the system would.
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:2025550100", dial.action to dial.data.toString())
        // With the permission granted, the same launch places the call directly.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val placed = call()!!
        assertEquals(Intent.ACTION_CALL to "tel:2025550100", placed.action to placed.data.toString())
        // No component is set, because without the dialer role the call isn't routed to
        // DialerActivity.
        assertNull(placed.component)
    }

    @Test
    fun asDefaultDialerTheCallGoesToDialerActivityWhichPlacesItThroughTelecom() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(RoleManager::class.java)).run {
            addAvailableRole(RoleManager.ROLE_DIALER)
            // The dialer role must be both available and held for the app to count as the default
            // dialer.
            addHeldRole(RoleManager.ROLE_DIALER)
        }
        val telecom = app.getSystemService(TelecomManager::class.java)
        val sim = PhoneAccountHandle(ComponentName(app, DialerActivity::class.java), "sim1")
        // Sets a default outgoing account for tel: URIs, which DialerActivity passes on to
        // Telecom.
        shadowOf(telecom).setDefaultOutgoingPhoneAccount("tel", sim)
        val intent = call()!!
        // Holding the role makes the call intent explicit to DialerActivity.
        assertEquals(DialerActivity::class.java.name, intent.component!!.className)
        val dialer = Robolectric.buildActivity(DialerActivity::class.java, intent).setup().get()
        val placed = shadowOf(telecom).onlyOutgoingCall
        assertEquals("tel:2025550100", placed.address.toString())
        assertEquals(sim, placed.extras.getParcelable<PhoneAccountHandle>(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE))
        // DialerActivity places the call with the default account in its extras, and closes
        // itself.
        assertTrue(dialer.isFinishing)
        // ACTION_DIAL places nothing: it opens the dial pad tab with the number filled in.
        Robolectric.buildActivity(DialerActivity::class.java, Intent(Intent.ACTION_DIAL, Uri.parse("tel:3125550199"))).setup()
        // DialerActivity answers ACTION_DIAL by starting MainActivity, which is built here from
        // that intent.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Still only the first call: the dial intent placed nothing.
        assertEquals(1, shadowOf(telecom).allOutgoingCalls.size)
        assertEquals(R.id.dialerpad, main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
        // The dialed number arrives formatted, and the call button is enabled.
        assertEquals("(312) 555-0199", main.findViewById<TextView>(R.id.etNumber).text.toString())
        assertTrue(main.findViewById<View>(R.id.call).isClickable)
        // With no default account the active subscription's SIM places the call at once, also with no SIM
        // subscription listed; another app's ACTION_CALL with a slot is placed on that slot's SIM.
        shadowOf(telecom).removeDefaultOutgoingPhoneAccount("tel")
        // Registers and enables the SIM account, so it is the only enabled tel: account once the
        // default is removed.
        telecom.registerPhoneAccount(PhoneAccount.builder(sim, "SIM").setAddress(Uri.parse("tel:")).build())
        shadowOf(telecom).enablePhoneAccount(sim, true)
        val subscriptions = shadowOf(app.getSystemService(SubscriptionManager::class.java))
        // One active subscription, on SIM slot 1.
        subscriptions.setActiveSubscriptionInfos(SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(1).buildSubscriptionInfo())
        Robolectric.buildActivity(DialerActivity::class.java, intent).setup()
        // The next call is made with no subscription listed at all.
        subscriptions.setActiveSubscriptionInfoList(emptyList())
        Robolectric.buildActivity(DialerActivity::class.java, intent).setup()
        // An incoming slot extra of 0 chooses the account for that slot.
        Robolectric.buildActivity(DialerActivity::class.java, Intent(intent).putExtra("com.android.phone.extra.slot", 0)).setup()
        // One call from before plus the three just placed.
        assertEquals(4, shadowOf(telecom).allOutgoingCalls.size)
        // All three new calls carry the same SIM handle, since it is the only account.
        assertEquals(listOf(sim, sim, sim), shadowOf(telecom).allOutgoingCalls.drop(1).map { it.extras.getParcelable<PhoneAccountHandle>(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE) })
        // None of these paths falls back to a dial pad or a prompt.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
