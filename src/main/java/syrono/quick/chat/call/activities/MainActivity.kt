/*
 * Hosts the app's four main screens behind a bottom navigation bar and swaps their fragments into
 * one container. Each screen's fragment is created on first request and kept in a field, so
 * returning to a tab reuses the same instance for as long as this activity lives. At startup the
 * intent's data decides between the dial pad and the contacts screen, and the navigation listener
 * handles every later switch. A declined default caller ID request clears both number-blocking
 * settings. Closing the screen takes a second back press within a short interval.
 */
package syrono.quick.chat.call.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.Fragment
import kotlin.LazyThreadSafetyMode
import syrono.quick.chat.call.R
import syrono.quick.chat.call.databinding.ActivityMainBinding
import syrono.quick.chat.call.extensions.config
import syrono.quick.chat.call.extensions.toast
import syrono.quick.chat.call.fragments.ContactFragment
import syrono.quick.chat.call.fragments.DialerFragment
import syrono.quick.chat.call.fragments.ReminderFragment
import syrono.quick.chat.call.fragments.SettingFragment
import syrono.quick.chat.call.helpers.REQUEST_CODE_SET_DEFAULT_CALLER_ID

/**
 * This is the number of back presses that must land within BACK_PRESS_INTERVAL for the screen to
 * close.
 */
private const val REQUIRED_BACK_PRESS_COUNT = 2

/**
 * This is the number of milliseconds after a back press before the press counter resets to zero.
 */
private const val BACK_PRESS_INTERVAL = 2000

class MainActivity : BaseActivity() {
    private val bind: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }

    private var contactFragment: ContactFragment? = null
    /**
     * The fragment is created once and the cached instance is returned afterwards; the other three
     * getters follow the same pattern.
     */
    private fun getContactFragment(): ContactFragment {
        if (contactFragment == null) {
            contactFragment = ContactFragment()
        }
        return contactFragment!!
    }

    private var reminderFragment: ReminderFragment? = null
    private fun getReminderFragment(): ReminderFragment {
        if (reminderFragment == null) {
            reminderFragment = ReminderFragment()
        }
        return reminderFragment!!
    }

    private var settingFragment: SettingFragment? = null
    private fun getSettingFragment(): SettingFragment {
        if (settingFragment == null) {
            settingFragment = SettingFragment()
        }
        return settingFragment!!
    }

    private var dialerFragment: DialerFragment? = null
    private fun getDialerFragment(): DialerFragment {
        if (dialerFragment == null) {
            dialerFragment = DialerFragment()
        }
        return dialerFragment!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContentView(bind.root)

        init()
    }

    // =========== Init UI on startup ========================
    private fun init() {
        // A tel: number (ACTION_DIAL, through DialerActivity) opens the dial pad instead.
        bind.bottomNavigationView.menu.findItem(if (intent.data != null) R.id.dialerpad else R.id.calls).isChecked = true
        loadFragment(if (intent.data != null) getDialerFragment() else getContactFragment())
        bottomNavigationListener()
    }

    // =========== turn off number blocking when request REQUEST_CODE_SET_DEFAULT_CALLER_ID was not accepted ===================
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, including a cancelled dialog, counts as declined.
        if (requestCode == REQUEST_CODE_SET_DEFAULT_CALLER_ID && resultCode != Activity.RESULT_OK) {
            toast("", Toast.LENGTH_LONG)

            config.blockUnknownNumbers = false
            config.blockHiddenNumbers = false
        }
    }

    // =========== Listener of bottomNavigationView ======================
    private fun bottomNavigationListener() {
        bind.bottomNavigationView.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.calls -> {
                    loadFragment(getContactFragment())
                }

                R.id.dialerpad -> {
                    loadFragment(getDialerFragment())
                }

                R.id.setting -> {
                    loadFragment(getSettingFragment())
                }

                R.id.notification -> {
                    loadFragment(getReminderFragment())
                }
            }
            // Returning true shows the tapped item as selected; an id not matched above loads no
            // fragment.
            true
        }

    }

    // =========== Load selected fragment according to selected menu item ===========
    private fun loadFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction().apply {
            // replace removes whatever fragment the container currently holds, so only one screen
            // is attached at a time; commit schedules the change rather than running it at once.
            replace(R.id.container, fragment)
            commit()
        }
    }

    // =========== on back press action =======================================
    private var backPressCounter = 0
    override fun onBackPressed() {
        // Trace: the first press sets the counter to 1, shows the toast and schedules a reset. A
        // second press within 2000 ms brings it to 2 and closes the screen; otherwise the reset
        // returns it to 0.
        backPressCounter++
        if (backPressCounter == REQUIRED_BACK_PRESS_COUNT) {
            super.onBackPressed()
        } else {
            toast("Press back again to exist")
            Handler(Looper.getMainLooper()).postDelayed({
                backPressCounter = 0
            }, BACK_PRESS_INTERVAL.toLong())
        }
    }

}
