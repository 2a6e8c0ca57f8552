package syrono.quick.chat.call.dialer

import android.Manifest
import android.app.role.RoleManager
import android.content.ComponentName
import android.content.Intent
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
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }


    private fun call(): Intent? {
        while (shadowOf(app).nextStartedActivity != null) Unit
        activity.launchCallIntent("2025550100")
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun callPhoneGivesActionCallAndWithoutItThePermissionIsAskedFirst() {
        val asked = call()!!
        assertTrue(Intent.ACTION_CALL != asked.action && Intent.ACTION_DIAL != asked.action)
        assertNull(shadowOf(app).nextStartedActivity)
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val placed = call()!!
        assertEquals(Intent.ACTION_CALL to "tel:2025550100", placed.action to placed.data.toString())
        assertNull(placed.component)
    }

    @Test
    fun asDefaultDialerTheCallGoesToDialerActivityWhichPlacesItThroughTelecom() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(RoleManager::class.java)).run {
            addAvailableRole(RoleManager.ROLE_DIALER)
            addHeldRole(RoleManager.ROLE_DIALER)
        }
        val telecom = app.getSystemService(TelecomManager::class.java)
        val sim = PhoneAccountHandle(ComponentName(app, DialerActivity::class.java), "sim1")
        shadowOf(telecom).setDefaultOutgoingPhoneAccount("tel", sim)
        val intent = call()!!
        assertEquals(DialerActivity::class.java.name, intent.component!!.className)
        val dialer = Robolectric.buildActivity(DialerActivity::class.java, intent).setup().get()
        val placed = shadowOf(telecom).onlyOutgoingCall
        assertEquals("tel:2025550100", placed.address.toString())
        assertEquals(sim, placed.extras.getParcelable<PhoneAccountHandle>(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE))
        assertTrue(dialer.isFinishing)
        // ACTION_DIAL places nothing: it opens the dial pad tab with the number filled in.
        Robolectric.buildActivity(DialerActivity::class.java, Intent(Intent.ACTION_DIAL, Uri.parse("tel:3125550199"))).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shadowOf(telecom).allOutgoingCalls.size)
        assertEquals(R.id.dialerpad, main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
        assertEquals("(312) 555-0199", main.findViewById<TextView>(R.id.etNumber).text.toString())
        assertTrue(main.findViewById<View>(R.id.call).isClickable)
        // With no default account the SIM chooser sends ACTION_CALL with the only SIM's slot (1): placed, not asked again.
        shadowOf(telecom).removeDefaultOutgoingPhoneAccount("tel")
        telecom.registerPhoneAccount(PhoneAccount.builder(sim, "SIM").setAddress(Uri.parse("tel:")).build())
        shadowOf(telecom).enablePhoneAccount(sim, true)
        shadowOf(app.getSystemService(SubscriptionManager::class.java))
            .setActiveSubscriptionInfos(SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(1).buildSubscriptionInfo())
        Robolectric.buildActivity(DialerActivity::class.java, intent).setup()
        val chosen = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL to 1, chosen.action to chosen.getIntExtra("com.android.phone.extra.slot", -1))
        Robolectric.buildActivity(DialerActivity::class.java, chosen).setup()
        assertEquals(2, shadowOf(telecom).allOutgoingCalls.size)
        assertEquals(sim, shadowOf(telecom).lastOutgoingCall.extras.getParcelable<PhoneAccountHandle>(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
