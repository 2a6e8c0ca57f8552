/*
 * Wraps the app's shared preferences, taken once from getSharedPrefs, in typed properties. Each
 * getter reads one key with a fixed default, and each setter writes it with an asynchronous
 * apply(). The object caches no values, so every read reflects the latest stored data. Per-number
 * SIM choices are kept as JSON and turned back into a PhoneAccountHandle through Gson.
 */
package syrono.quick.chat.call.helpers

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.telecom.PhoneAccountHandle

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.util.HashSet

import syrono.quick.chat.call.extensions.getSharedPrefs
import syrono.quick.chat.call.model.callNContact.PhoneAccountHandleModel

class Config(val context: Context) {
    /**
     * Every property below goes through this handle, so a value written by one Config is seen by
     * another reading the same preferences.
     */
    private val prefs = context.getSharedPrefs()

    /**
     * Unlike most flags here, this one defaults to true when the key has never been written.
     */
    var mergeDuplicateContacts: Boolean
        get() = prefs.getBoolean("merge_duplicate_contacts", true)
        set(mergeDuplicateContacts) = prefs.edit().putBoolean("merge_duplicate_contacts", mergeDuplicateContacts).apply()

    /**
     * Looks up the entry for one number, e.g. "+15550100" reads key "remember_sim_+15550100". A
     * missing key gives a null string, which Gson turns into a null model. Malformed JSON is
     * caught, so both cases return null instead of throwing.
     */
    fun getCustomSIM(number: String): PhoneAccountHandle? {
        val key = "remember_sim_" + number
        val accountString = prefs.getString(key, null)
        val storedAccount = try {
            Gson().fromJson(accountString, PhoneAccountHandleModel::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }

        // Rebuilds the Telecom handle from the stored package name, class name and account id.
        return if (storedAccount != null) {
            PhoneAccountHandle(ComponentName(storedAccount.packageName, storedAccount.className), storedAccount.id)
        } else {
            null
        }
    }

    /**
     * Reads the same JSON format from any SharedPreferences. It returns the given default when the
     * key is absent or the JSON cannot be parsed.
     */
    private fun getPhoneAccountHandleModel(sharedPrefs: SharedPreferences, key: String, default: PhoneAccountHandleModel? = null): PhoneAccountHandleModel? {
        val accountString = sharedPrefs.getString(key, null)
        return try {
            if (accountString != null) {
                Gson().fromJson(accountString, PhoneAccountHandleModel::class.java)
            } else {
                default
            }
        } catch (e: JsonSyntaxException) {
            default
        }
    }

    var isSubscribed: Boolean
        get() = prefs.getBoolean("IS_SUBSCRIBED", false)
        set(isSubscribed) = prefs.edit().putBoolean("IS_SUBSCRIBED", isSubscribed).apply()

    /**
     * getString returns the supplied non-null default for a missing key, so the !! does not fail
     * on a fresh install.
     */
    var purchaseSKU: String
        get() = prefs.getString("SKU", "")!!
        set(SKU) = prefs.edit().putString("SKU", SKU).apply()

    var purchasePrice: String
        get() = prefs.getString("Price", "")!!
        set(Price) = prefs.edit().putString("Price", Price).apply()

    /**
     * The setter parameter is named Price but writes the "TimePeriod" key.
     */
    var purchaseTimePeriod: String
        get() = prefs.getString("TimePeriod", "")!!
        set(Price) = prefs.edit().putString("TimePeriod", Price).apply()

    var defaultWA: String
        get() = prefs.getString("defaultWa", "Wa")!!
        set(defaultWa) = prefs.edit().putString("defaultWa", defaultWa).apply()

    var autoPasteMode: Boolean
        get() = prefs.getBoolean("isAutoPasteMode", false)
        set(isAutoPasteMode) = prefs.edit().putBoolean("isAutoPasteMode", isAutoPasteMode).apply()

    var startNameWithSurname: Boolean
        get() = prefs.getBoolean("start_name_with_surname", false)
        set(startNameWithSurname) = prefs.edit().putBoolean("start_name_with_surname", startNameWithSurname).apply()


    var invalidNumberAlert: Boolean
        get() = prefs.getBoolean("isInvalidNumberAlert", false)
        set(isInvalidNumberAlert) = prefs.edit().putBoolean("isInvalidNumberAlert", isInvalidNumberAlert).apply()

    var defaultTagLoaded: Boolean
        get() = prefs.getBoolean("isDefaultTagAdded", false)
        set(isDefaultTagAdded) = prefs.edit().putBoolean("isDefaultTagAdded", isDefaultTagAdded).apply()

    var speedDialFirstTimeLoaded: Boolean
        get() = prefs.getBoolean("isSpeedDialLoaded", false)
        set(isSpeedDialLoaded) = prefs.edit().putBoolean("isSpeedDialLoaded", isSpeedDialLoaded).apply()

    var contactsStoreFirstTime: Boolean
        get() = prefs.getBoolean("isContactsStored", false)
        set(isContactsStored) = prefs.edit().putBoolean("isContactsStored", isContactsStored).apply()

    /**
     * The stored key is "savedNotCount", which differs from the property name. Changing the key
     * string would make existing counts read as 0.
     */
    var savedNoteCount: Int
        get() = prefs.getInt("savedNotCount", 0)
        set(savedNotCount) = prefs.edit().putInt("savedNotCount", savedNotCount).apply()

    var contactVisitCount: Int
        get() = prefs.getInt("contactVisitCount", 0)
        set(contactVisitCount) = prefs.edit().putInt("contactVisitCount", contactVisitCount).apply()

    var savedReminderCount: Int
        get() = prefs.getInt("savedReminderCount", 0)
        set(savedReminderCount) = prefs.edit().putInt("savedReminderCount", savedReminderCount).apply()

    var wasLocalAccountInitialized: Boolean
        get() = prefs.getBoolean("was_local_account_initialized", false)
        set(wasLocalAccountInitialized) = prefs.edit().putBoolean("was_local_account_initialized", wasLocalAccountInitialized).apply()

    /**
     * An unset value reads as 1. Any stored int is returned unchecked.
     */
    var sorting: Int
        get() = prefs.getInt("sort_order", 1)
        set(sorting) = prefs.edit().putInt("sort_order", sorting).apply()

    /**
     * The set from getStringSet is cast to HashSet, and when nothing is stored the default holds a
     * single ".". Callers should build a new set to assign, because SharedPreferences does not
     * expect the returned instance to be modified.
     */
    var ignoredContactSources: HashSet<String>
        get() = prefs.getStringSet("ignored_contact_sources_2", hashSetOf(".")) as HashSet<String>
        set(ignoredSources) {
            // Removing and putting the key in one editor replaces the stored set as a whole rather
            // than merging with it.
            prefs.edit().remove("ignored_contact_sources_2").putStringSet("ignored_contact_sources_2", ignoredSources).apply()
        }

    var showOnlyContactsWithNumbers: Boolean
        get() = prefs.getBoolean("show_only_contacts_with_numbers", false)
        set(showOnly) = prefs.edit().putBoolean("show_only_contacts_with_numbers", showOnly).apply()

    var isReviewGiven: Boolean
        get() = prefs.getBoolean("isReviewGiven", false)
        set(isReviewGiven) = prefs.edit().putBoolean("isReviewGiven", isReviewGiven).apply()

    /**
     * With no stored value, the getter returns the current time. An unset date therefore reads as
     * "now" and changes on every read.
     */
    var reviewGivenDate: Long
        get() = prefs.getLong("reviewGivenDate", System.currentTimeMillis())
        set(reviewGivenDate) = prefs.edit().putLong("reviewGivenDate", reviewGivenDate).apply()

    var blockUnknownNumbers: Boolean
        get() = prefs.getBoolean("block_unknown_numbers", false)
        set(blockUnknownNumbers) = prefs.edit().putBoolean("block_unknown_numbers", blockUnknownNumbers).apply()

    var blockHiddenNumbers: Boolean
        get() = prefs.getBoolean("block_hidden_numbers", false)
        set(blockHiddenNumbers) = prefs.edit().putBoolean("block_hidden_numbers", blockHiddenNumbers).apply()

    var formatPhoneNumbers: Boolean
        get() = prefs.getBoolean("format_phone_numbers", true)
        set(formatPhoneNumbers) = prefs.edit().putBoolean("format_phone_numbers", formatPhoneNumbers).apply()

    var alwaysShowFullscreen: Boolean
        get() = prefs.getBoolean("always_show_fullscreen", false)
        set(alwaysShowFullscreen) = prefs.edit().putBoolean("always_show_fullscreen", alwaysShowFullscreen).apply()

    var disableProximitySensor: Boolean
        get() = prefs.getBoolean("disable_proximity_sensor", false)
        set(disableProximitySensor) = prefs.edit().putBoolean("disable_proximity_sensor", disableProximitySensor).apply()

    /**
     * Defaults to false until some caller sets it, so the first read after install is false.
     */
    var isFirstTimeDefaultDialerAllowed: Boolean
        get() = prefs.getBoolean("firstTimeDefaultDialerAllowed", false)
        set(isFirstTimeDefaultDialerAllowed) = prefs.edit().putBoolean("firstTimeDefaultDialerAllowed", isFirstTimeDefaultDialerAllowed).apply()

    companion object {
        // Creates a new wrapper on each call. All wrappers read the store obtained from the given
        // context.
        fun newInstance(context: Context) = Config(context)
    }
}
