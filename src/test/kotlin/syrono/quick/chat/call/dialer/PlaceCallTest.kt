package syrono.quick.chat.call.dialer

import android.Manifest
import android.app.role.RoleManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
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
import syrono.quick.chat.call.activities.DialerActivity
import syrono.quick.chat.call.activities.MainActivity
import syrono.quick.chat.call.extensions.launchCallIntent

/** Activity.launchCallIntent, and DialerActivity placing the call through Telecom when the app is the default dialer. */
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
    }
}
