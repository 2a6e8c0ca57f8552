/*
 * Groups Context extension helpers for the dialer: they reach system services, the app's database
 * and Config, and they launch other apps, settings and share sheets. Number checks run in
 * sequence. isValidNumber feeds handleValidNumber and handleValidNumberIs, and the first of these
 * falls back to the invalidNumberAlert dialog. Blocking also runs in sequence: getBlockedNumbers
 * reads the platform's blocked-number provider through queryCursor, and isNumberBlocked compares
 * against that list before isNumberBlockedByPattern tries wildcard entries. Most launchers catch
 * their own exceptions, and they call their callback only after startActivity returns without
 * throwing.
 */
package syrono.quick.chat.call.extensions

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.BlockedNumberContract
import android.provider.Settings
import android.telecom.TelecomManager
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.util.Patterns
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.loader.content.CursorLoader

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

import java.io.InputStream

import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.customLayouts.AlertDialog
import syrono.quick.chat.call.helpers.Config
import syrono.quick.chat.call.helpers.NAVIGATE_GOOGLE_MEET_APP
import syrono.quick.chat.call.helpers.NAVIGATE_SMS_APP
import syrono.quick.chat.call.helpers.NAVIGATE_TELEGRAM_APP
import syrono.quick.chat.call.helpers.NAVIGATE_WHATS_APP
import syrono.quick.chat.call.helpers.PERMISSION_CALL_PHONE
import syrono.quick.chat.call.helpers.PERMISSION_CAMERA
import syrono.quick.chat.call.helpers.PERMISSION_POST_NOTIFICATIONS
import syrono.quick.chat.call.helpers.PERMISSION_READ_CALL_LOG
import syrono.quick.chat.call.helpers.PERMISSION_READ_CONTACTS
import syrono.quick.chat.call.helpers.PERMISSION_READ_PHONE_STATE
import syrono.quick.chat.call.helpers.PERMISSION_READ_SMS
import syrono.quick.chat.call.helpers.PERMISSION_READ_STORAGE
import syrono.quick.chat.call.helpers.PERMISSION_RECORD_AUDIO
import syrono.quick.chat.call.helpers.PERMISSION_SEND_SMS
import syrono.quick.chat.call.helpers.PERMISSION_WRITE_CALL_LOG
import syrono.quick.chat.call.helpers.PERMISSION_WRITE_CONTACTS
import syrono.quick.chat.call.helpers.PERMISSION_WRITE_STORAGE
import syrono.quick.chat.call.helpers.isOnMainThread
import syrono.quick.chat.call.helpers.isNougatPlus
import syrono.quick.chat.call.helpers.isQPlus
import syrono.quick.chat.call.helpers.Debug
import syrono.quick.chat.call.helpers.contactHelper.ContactSourcesHelper
import syrono.quick.chat.call.helpers.contactHelper.deleteContactFromPhoneBook
import syrono.quick.chat.call.helpers.contactHelper.returnContactDataId
import syrono.quick.chat.call.model.BlockedNumber
import syrono.quick.chat.call.model.SpeedDialerModel
import syrono.quick.chat.call.model.TagModel
import syrono.quick.chat.call.model.callNContact.ContactDataModel
import syrono.quick.chat.call.model.callNContact.ContactSource
import syrono.quick.chat.call.roomDatabase.MyDatabase
import syrono.quick.chat.call.roomDatabase.databaseHelper.DatabaseHelper
import syrono.quick.chat.call.roomDatabase.roomDao.ContactDao

fun Context.getSharedPrefs():SharedPreferences {
    return this.getSharedPreferences("dialer_app",Context.MODE_PRIVATE)
}

/**
 * Uses applicationContext so the Room instance never keeps a reference to an Activity that called
 * this.
 */
fun Context.getContactsDB(): ContactDao {
    return MyDatabase.getRoomDatabaseInstance(this.applicationContext).contactDao()
}
/**
 * The JvmName keeps this getter's JVM signature from clashing with the getContactsDB function
 * above, because both would otherwise compile to getContactsDB(Context).
 */
@get:JvmName("contactsDBProperty") val Context.contactsDB: ContactDao get() = getContactsDB()

fun Context.getConfig(): Config {
    return Config.newInstance(applicationContext)
}
/**
 * Renamed for the same reason as contactsDBProperty: the default getter name would collide with
 * getConfig().
 */
@get:JvmName("configProperty") val Context.config: Config get() = getConfig()


fun Context.getTelecomManager(): TelecomManager = getSystemService(Context.TELECOM_SERVICE) as TelecomManager
@get:JvmName("telecomManagerProperty") val Context.telecomManager: TelecomManager get() = getTelecomManager()


/**
 * Safe to call from any thread. Off the main thread, the toast is posted to the main looper.
 * Exceptions are printed and not rethrown.
 */
fun Context.toast(msg:String,length: Int = Toast.LENGTH_SHORT) {
    try {
        if (isOnMainThread()) {
            doToast(this,msg,length)
        } else {
            Handler(Looper.getMainLooper()).post { doToast(this,msg,length) }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.newActivity(toClass: Class<*>){
    startActivity(Intent(this,toClass))
}

fun Context.newActivity(toClass: Class<*>,extra: String,key: String){
    val intent = Intent(this,toClass)
    intent.putExtra(key,extra)
    Debug.e("extra $extra")
    this.startActivity(intent)
}

/**
 * For an Activity, the toast is shown only while it is neither finishing nor destroyed. For a
 * posted toast, this check runs when the post executes, not when toast() was called.
 */
private fun doToast(context: Context, message: String, length: Int) {
    if (context is Activity) {
        if (!context.isFinishing && !context.isDestroyed) {
            Toast.makeText(context, message, length).show()
        }
    } else {
        Toast.makeText(context, message, length).show()
    }
}

/**
 * Tries the store app's URI scheme first. Only an ActivityNotFoundException falls back to the web
 * page, and that second startActivity is not wrapped in a try.
 */
fun Context.moreAppIntent(){

    try {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("market://search?q=pub:ExamplePublisher")
        })
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("http://play.google.com/store/apps/developer?id=ExamplePublisher")
        })
    }

}

fun Context.getNotificationManager(): NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

fun Context.getAudioManager(): AudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

fun Context.getPowerManager(): PowerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
@get:JvmName("powerManagerProperty") val Context.powerManager: PowerManager get() = getPowerManager()


/**
 * The shared text ends with this app's own packageName, so each build variant shares its own
 * listing.
 */
fun Context.shareApp(){
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + packageName)
        type= "text/plain"
    }
    startActivity(intent)
}

/**
 * Builds the fixed source that getAllContactSources appends to the device sources. Its name and
 * type are the same string.
 */
fun Context.getPrivateContactSource(): ContactSource {
    val name = "smt_private"
    val type = "smt_private"
    val contactSource = ContactSource(name, type, "Phone storage is hidden")
    return contactSource
}

/**
 * Sources are filtered by getFullIdentifier() against the ignored set in Config, but only their
 * names are returned. Two sources with the same name can therefore both appear in the result.
 */
fun Context.getVisibleContactSources(): ArrayList<String> {
    val allContactSources = this.getAllContactSources()
    val ignoredContactSources = this.getConfig().ignoredContactSources
    return ArrayList(allContactSources.filter { !ignoredContactSources.contains(it.getFullIdentifier()) }.map { it.name })
}

fun Context.getAllContactSources(): ArrayList<ContactSource> {
    val sources = ContactSourcesHelper(this).getDeviceContactSources()
    sources.add(getPrivateContactSource())
    return ArrayList(sources)
}

/**
 * The two flags reach the content provider only as selectionArgs "1" or "0", in the order
 * favorites then phone numbers, and the selection itself is null. For example, (true, false) sends
 * ["1", "0"]. Any exception returns null. loadInBackground runs synchronously on the caller's
 * thread.
 */
fun Context.getMyContactsCursor(favoritesOnly: Boolean, withPhoneNumbersOnly: Boolean): Cursor? {
    val getFavoritesOnly = if (favoritesOnly) "1" else "0"
    val getWithPhoneNumbersOnly = if (withPhoneNumbersOnly) "1" else "0"
    try {
        val selectionArgs = arrayOf(getFavoritesOnly, getWithPhoneNumbersOnly)
        val uri = Uri.parse("content://syrono.quick.chat.call.contactsprovider/contacts")
        return CursorLoader(this, uri, null, null, selectionArgs, null).loadInBackground()
    } catch (e: Exception) {
        return null
    }
}

/**
 * Wraps the intent in a chooser so the user picks the target app each time. Failures are only
 * printed.
 */
fun Context.shareContact(msg:String) {
    try {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type= "text/plain"
            putExtra(Intent.EXTRA_TEXT, msg)
        }
        startActivity(Intent.createChooser(intent, "send to"))

    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * Empty input, or input that is not a number once spaces are removed ("650-253-0003"), returns
 * false. The number is built from the calling code (for example 1 or 91) and the digits.
 */
fun Context.isValidNumber(number: String, code: Int): Boolean {
    if (number.isEmpty()) {
        return false
    }
    // Only spaces are removed. Dashes, brackets or a leading "+" make toLongOrNull return null,
    // and the non-local return below then ends the function with false.
    val digits: String = number.replace(" ", "")

    val phoneUtil = PhoneNumberUtil.getInstance()
    val phoneNumberFiltered = Phonenumber.PhoneNumber().apply {
        setCountryCode(code)
        setNationalNumber(digits.toLongOrNull() ?: return false)
    }

    return phoneUtil.isValidNumber(phoneNumberFiltered)

}

/**
 * With the alert setting off, the callback gets true without any validation. An invalid number
 * shows the dialog. The dialog passes true on Continue and never calls back on Cancel, so the
 * caller may receive no result at all.
 */
fun Context.handleValidNumber(number: String, countryCode: Int, callback:(Boolean)->Unit) {

    if (getConfig().invalidNumberAlert) {
        if (isValidNumber(number,countryCode)) {
            callback(true)
        } else {
            invalidNumberAlert(number){result ->
                callback(result)
            }
        }
    } else {
        callback(true)
    }



}

/**
 * Null-or-empty input fails the TextUtils check. Otherwise the whole string must match the
 * platform email pattern, not just part of it.
 */
fun isValidEmailId(emailId: String): Boolean {
    return !TextUtils.isEmpty(emailId) && Patterns.EMAIL_ADDRESS.matcher(emailId).matches()
}
/**
 * Without the JvmName, this extension and the top-level function would both compile to a static
 * isValidEmailId(String).
 */
@JvmName("isValidEmail") fun String.isValidEmailId(): Boolean = isValidEmailId(this)

/**
 * Same gate as handleValidNumber, but without a dialog. An invalid number reports false straight
 * away, and the callback is always invoked exactly once.
 */
fun Context.handleValidNumberIs(number: String, countryCode: Int, callback:(Boolean)->Unit) {

    Debug.e("number $number")

    if (getConfig().invalidNumberAlert) {
        if (isValidNumber(number,countryCode)) {
            callback(true)
        } else {
            callback(false)
        }
    } else {
       Debug.e("isValidNumber always")

        callback(true)
    }



}

/**
 * Only onPositiveClick forwards a result, and it is always true. The negative and neutral buttons
 * leave the callback uncalled.
 */
fun Context.invalidNumberAlert(number : String, callback: (Boolean) -> Unit){

    AlertDialog.with(this)
        .setMessage("It seems like you entered wrong number, do you want continue with $number this number ?")
        .setPositiveButtonText("Continue")
        .setNegativeButtonText("Cancel")
        .setCallback(object : AlertDialog.AlertListener{
            override fun onPositiveClick() {
                callback(true)
            }

            override fun onNegativeClick() {}

            override fun onNeutralClick() {}

        }).showAlert()

}

/**
 * Runs once per install, guarded by the Config flag. The flag is set only after addTagList
 * returns, so a throwing insert leaves it false and the seeding is retried on the next call.
 */
fun Context.loadFirstTimeDefaultTag(){
    if (getConfig().defaultTagLoaded) return

    val db = DatabaseHelper(this)

    val tags = arrayListOf<TagModel>()

    // Each tag's id equals its last argument, 0 through 8, so the seeded tags keep this order.
    tags.add(TagModel(0,"All","#384850",0))
    tags.add(TagModel(1,"Recent","#384850",1))
    tags.add(TagModel(2,"Call log","#384850",2))
    tags.add(TagModel(3,"Received","#7755FF",3))
    tags.add(TagModel(4,"Rejected","#FF5A5A",4))
    tags.add(TagModel(5,"Inquiry","#00CAF6",5))
    tags.add(TagModel(6,"Interested","#F6B100",6))
    tags.add(TagModel(7,"New lead","#1967FF",7))
    tags.add(TagModel(8,"Follow up","#FF5AD1",8))

    db.addTagList(tags)

    getConfig().defaultTagLoaded = true

}

/**
 * Seeds twelve keypad slots once, guarded the same way as loadFirstTimeDefaultTag.
 */
fun Context.loadFirstTimeSpeedDial(){
    if (getConfig().speedDialFirstTimeLoaded) return

    val db = DatabaseHelper(this)

    val speedDials = arrayListOf<SpeedDialerModel>()

    // Insertion follows the phone keypad layout row by row: 1-9, then *, 0, #.
    speedDials.add(SpeedDialerModel("1"))
    speedDials.add(SpeedDialerModel("2"))
    speedDials.add(SpeedDialerModel("3"))
    speedDials.add(SpeedDialerModel("4"))
    speedDials.add(SpeedDialerModel("5"))
    speedDials.add(SpeedDialerModel("6"))
    speedDials.add(SpeedDialerModel("7"))
    speedDials.add(SpeedDialerModel("8"))
    speedDials.add(SpeedDialerModel("9"))
    // Only * and # use the full constructor, passing an empty list, two nulls and false. The digit
    // slots take the constructor defaults.
    speedDials.add(SpeedDialerModel("*",emptyList(),null,null,false))
    speedDials.add(SpeedDialerModel("0"))
    speedDials.add(SpeedDialerModel("#",emptyList(),null,null,false))

    db.addSpeedDialerList(speedDials)

    getConfig().speedDialFirstTimeLoaded = true

}

/**
 * Fills the shared App.reminderList from the database only when it is empty, so repeated calls do
 * not add duplicates. A later database change is not picked up while the list holds items. Errors
 * are printed only.
 */
fun Context.loadReminderList(){

    try {

        if (App.reminderList.isEmpty()){
            val list = DatabaseHelper(this).getReminderList()
            App.reminderList.addAll(list)

        }



    }catch (e : Exception){
        e.printStackTrace()
    }

}

/**
 * The number is inserted into the link path as given. A Config value of exactly "Wa" selects the
 * first package, and any other value, including an unset one, selects the second.
 */
fun Context.openWhatsApp(number: String, callback:(Boolean) -> Unit){

    val uri = Uri.parse("https://wa.me/$number")
    val waIntent = Intent(Intent.ACTION_VIEW, uri)
    try {

        if (getConfig().defaultWA == "Wa") {
            waIntent.setPackage("com.whatsapp")
        } else waIntent.setPackage("com.whatsapp.w4b")

        startActivity(waIntent)
        // Reached only when startActivity did not throw. On either catch branch the callback is
        // never invoked, so callers must not wait on a false result.
        callback(true)

    } catch (e: ActivityNotFoundException) {
        toast("App not found")
    } catch (e: Exception) {
        e.printStackTrace()
    }


}

/**
 * Sends the number as a tel: URI to an explicit package and action. If that package is missing,
 * the user sees an "App not found" toast.
 */
fun Context.googleMeet(number: String, callback:(Boolean) -> Unit){

    try {
        val intent = Intent()
        intent.setPackage("com.google.android.apps.tachyon")
        intent.setAction("com.google.android.apps.tachyon.action.CALL")
        intent.setData(Uri.parse("tel:$number"))
        startActivity(intent)
        callback(true)

    } catch (e: ActivityNotFoundException) {
        toast("App not found")
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * No package is set here, so any app that handles the link may open it, including a browser.
 */
fun Context.telegram(number: String, callback:(Boolean) -> Unit){

    val uri = Uri.parse("https://t.me/$number")
    val intent = Intent(Intent.ACTION_VIEW,uri)
    try {
        startActivity(intent)
        callback(true)

    }catch (e : ActivityNotFoundException){
        toast("App not found")
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * ACTION_SENDTO with an smsto: URI limits the choice to messaging apps and pre-fills the
 * recipient.
 */
fun Context.openMsg(number: String, callback:(Boolean) -> Unit){

    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("smsto:$number")
    }

    try {
        startActivity(intent)
        callback(true)

    }catch (e : ActivityNotFoundException){
        toast("App not found")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The default argument is evaluated on every call that omits it, which queries the provider each
 * time. Pass a list in when checking many numbers. Before Nougat the result is always false.
 */
fun Context.isNumberBlocked(number: String, blockedNumbers: ArrayList<BlockedNumber> = getBlockedNumbers()): Boolean {
    if (!isNougatPlus()) {
        return false
    }

    val numberToCompare = number.trimToComparableNumber()
    blockedNumbers.forEach {
        // Three exact comparisons are tried: the trimmed form against both stored forms, then the
        // separator-stripped raw input against the stored original. For example, "555-1234"
        // stripped to "5551234" matches a stored original "5551234".
        if (numberToCompare == it.numberToCompare || numberToCompare == it.number || PhoneNumberUtils.stripSeparators(number) == it.number) {
            return true
        }
    }

    if (isNumberBlockedByPattern(number, blockedNumbers)) {
        return true
    }

    return false
}

/**
 * Only entries for which isBlockedNumberPattern is true are used. "+" is escaped and each "*"
 * becomes ".*", so "+1*" turns into the regex \+1.* and matches "+15551234". matches() requires
 * the whole input to fit the pattern.
 */
fun Context.isNumberBlockedByPattern(number: String, blockedNumbers: ArrayList<BlockedNumber> = getBlockedNumbers()): Boolean {
    for (blockedNumber in blockedNumbers) {
        val numberToMatch = blockedNumber.number
        if (numberToMatch.isBlockedNumberPattern()) {
            val pattern = numberToMatch.replace("+", "\\+")
                .replace("*", ".*")
            if (number.matches(pattern.toRegex())) {
                return true
            }
        }
    }
    return false
}

/**
 * The provider is read only before the version check fails and only while this app is the default
 * dialer. In every other case the returned list is empty.
 */
fun Context.getBlockedNumbers(): ArrayList<BlockedNumber> {
    val blockedNumbers = ArrayList<BlockedNumber>()
    if (!isNougatPlus()) {
        return blockedNumbers
    }

    if (isDefaultDialer()) {
        val uri = BlockedNumberContract.BlockedNumbers.CONTENT_URI
        val projection = arrayOf(
            BlockedNumberContract.BlockedNumbers.COLUMN_ID,
            BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER,
            BlockedNumberContract.BlockedNumbers.COLUMN_E164_NUMBER)

        queryCursor(uri, projection) { cursor ->
            val id = cursor.getLongValue(BlockedNumberContract.BlockedNumbers.COLUMN_ID)
            // A missing original becomes "", and a missing E.164 value falls back to the original.
            // The comparable form is then derived from the E.164 value.
            val number = cursor.getStringValue(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER) ?: ""
            val numberE164 = cursor.getStringValue(BlockedNumberContract.BlockedNumbers.COLUMN_E164_NUMBER) ?: number
            val blockedNumber = BlockedNumber(id, number, numberE164, numberE164.trimToComparableNumber())
            blockedNumbers.add(blockedNumber)
        }
    }

    return blockedNumbers
}

/**
 * More than one call-capable phone account counts as multiple SIMs. Any exception, such as a
 * missing phone permission, yields false.
 */
fun Context.areMultipleSIMsAvailable(): Boolean {
    return try {
        getTelecomManager().callCapablePhoneAccounts.size > 1
    }catch (e : Exception){
        false
    }

}


/**
 * Calls back once per row, with the cursor already positioned on that row. The callback must read
 * values and not keep the cursor, because it is closed in the finally block even when the callback
 * throws.
 */
fun Context.queryCursor(
    uri: Uri,
    projection: Array<String>,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    sortOrder: String? = null,
    showErrors: Boolean = false,
    callback: (cursor: Cursor) -> Unit
) {
    try {
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
            if (cursor?.moveToFirst() == true) {
                do {
                    callback(cursor!!)
                } while (cursor.moveToNext())
            }
        } finally {
            cursor?.close()
        }
    } catch (e: SecurityException) {
        if (showErrors) {
           e.printStackTrace()
        }
    } catch (e: Exception) {
        if (showErrors) {
           e.printStackTrace()
        }
    }
}

/**
 * A navigationApp value matching none of the four constants falls through the when, and the
 * callback is never invoked.
 */
fun Context.handleAppNavigation(navigationApp: Int, number: String, callback:(Boolean) -> Unit){

    when(navigationApp){

       // WhatsApp
       NAVIGATE_WHATS_APP ->{

           openWhatsApp(number){result ->
               callback(result)
           }

       }
        // Telegram
        NAVIGATE_TELEGRAM_APP ->{

            telegram(number){result ->
                callback(result)
            }

        }
        // SMS
        NAVIGATE_SMS_APP ->{

            openMsg(number){result ->
                callback(result)
            }

        }
        // Google Meet
        NAVIGATE_GOOGLE_MEET_APP ->{

            googleMeet(number){result ->
                callback(result)
            }

        }
    }
}

/**
 * Picks the first contact whose number contains the given one or is contained in it. For example,
 * input "5551234" matches a stored "+15551234". The callback always fires exactly once, with a
 * data id or "".
 */
fun Context.handleDataId(number: String, callback: (String) -> Unit){

    var model :ContactDataModel? = null

    run breaking@{
        App.getContactList().forEach {

            val contactNumber = it.number ?: ""
            // An empty number, given or stored, is contained in any other, so it matches nothing.
            if (contactNumber.isEmpty() || number.isEmpty()) return@forEach

            if (contactNumber.contains(number)){
                model = it
                return@breaking
            } else if (number.contains(contactNumber)) {
                model = it
                return@breaking
            }
        }
    }

    // A data id is looked up only for a contact that is shown in contacts and has a phone-book id.
    // Every other path reports "".
    if (model != null){
        if (model!!.showInContacts) {
            if (model!!.phoneBookContactId != null) {
                callback(
                    (returnContactDataId(this, model!!.phoneBookContactId!!))
                )

            }else {
                callback("")
            }
        } else{
            callback("")
        }
    } else{
        callback("")
    }

}

/**
 * Builds a contacts data URI from the id that handleDataId returns, with a MIME type naming a
 * video call. It targets one package explicitly, and any failure is only printed.
 */
fun Context.videoCall(dataId:String){

    try {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(Uri.parse("content://com.android.contacts/data/$dataId"), "vnd.android.cursor.item/vnd.com.whatsapp.video.call")
        intent.setPackage("com.whatsapp")
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * Reports "" when there is no clip or the clip has zero items. The text of the first item is
 * turned into a string. If getSystemService or the clip access throws, the callback is never
 * called.
 */
fun Context.clipboardCopiedText(callback: (String) -> Unit){

    try {
        val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)

        callback(clipboard?.primaryClip?.let { item ->
            if (item.itemCount > 0) {
                item.getItemAt(0).text.toString()
            } else{
                ""
            }
        } ?: run {
            ""
        })
    }catch (e : Exception){
        e.printStackTrace()
    }



}

/**
 * The region is looked up from the calling code. For example, 1 gives "US", and a national-format
 * result such as "(650) 253-0000" is reported. On any parse or format failure the callback
 * receives the input unchanged, so it is always called once.
 */
fun Context.formatToNumber(number: String, countryCode: Int, callback: (String) -> Unit){
    val phoneNumberUtil = PhoneNumberUtil.getInstance()
    try {
        val phone = phoneNumberUtil.parse(number,phoneNumberUtil.getRegionCodeForCountryCode(countryCode))
        val formattedNumber = phoneNumberUtil.format(phone,PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
        callback(formattedNumber)
    } catch (e: Exception) {
        callback(number)
        e.printStackTrace()
    }
}

fun Context.getColorFromResource(colorId : Int): Int {
    return ContextCompat.getColor(this,colorId)
}

fun Context.hasPermission(permId: Int): Boolean {
    // Delegates the mapping to getPermissionString. An id it does not list is checked as the empty
    // permission string.
    return ContextCompat.checkSelfPermission(this, getPermissionString(permId)) == PackageManager.PERMISSION_GRANTED
}

/**
 * Unknown ids map to "" rather than throwing.
 */
fun Context.getPermissionString(id: Int): String {
    return when (id) {
        PERMISSION_READ_STORAGE -> Manifest.permission.READ_EXTERNAL_STORAGE
        PERMISSION_WRITE_STORAGE -> Manifest.permission.WRITE_EXTERNAL_STORAGE
        PERMISSION_CAMERA -> Manifest.permission.CAMERA
        PERMISSION_RECORD_AUDIO -> Manifest.permission.RECORD_AUDIO
        PERMISSION_READ_CONTACTS -> Manifest.permission.READ_CONTACTS
        PERMISSION_WRITE_CONTACTS -> Manifest.permission.WRITE_CONTACTS
        PERMISSION_CALL_PHONE -> Manifest.permission.CALL_PHONE
        PERMISSION_READ_CALL_LOG -> Manifest.permission.READ_CALL_LOG
        PERMISSION_WRITE_CALL_LOG -> Manifest.permission.WRITE_CALL_LOG
        PERMISSION_READ_SMS -> Manifest.permission.READ_SMS
        PERMISSION_SEND_SMS -> Manifest.permission.SEND_SMS
        PERMISSION_READ_PHONE_STATE -> Manifest.permission.READ_PHONE_STATE
        PERMISSION_POST_NOTIFICATIONS -> Manifest.permission.POST_NOTIFICATIONS
        else -> ""
    }
}

fun Context.getStringArray(stringId: Int): List<String> {
    return resources.getStringArray(stringId).toList()
}

/**
 * Only four permission ids have messages. Every other id returns "", so callers showing this text
 * may display an empty dialog.
 */
fun Context.getPermissionMsg(id: Int): String {
    return when (id) {
        PERMISSION_READ_STORAGE -> "Please allow read storage"
        PERMISSION_READ_CONTACTS -> "Please allow read contact permission"
        PERMISSION_READ_CALL_LOG -> "Please allow read call log permission"
        PERMISSION_POST_NOTIFICATIONS -> "Please allow post notification permission"
        else -> ""
    }
}

fun Context.deleteContactFromApp(contact: ContactDataModel){
    DatabaseHelper(this).deleteContact(contact)
}

/**
 * The phone-book delete runs first. If it throws, the app database delete is skipped and the error
 * is only printed, so the two stores can disagree.
 */
fun Context.deleteFromPhoneBookAndApp(contact: ContactDataModel){

    try {
        deleteContactFromPhoneBook(this,contact)
        deleteContactFromApp(contact)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * A package name without the app's own prefix returns true at once, with no role or telecom check.
 */
fun Context.isDefaultDialer(): Boolean {

    if (!packageName.startsWith("syrono.quick.chat.call")) {
        return true
    }

    // From Q on, the dialer role must be both available and held. On older versions, the telecom
    // default-dialer package must equal this package.
    return if (packageName.startsWith("syrono.quick.chat.call") && isQPlus()) {
        val roleManager = getSystemService(RoleManager::class.java)!!
        roleManager.isRoleAvailable(
            RoleManager.ROLE_DIALER
        ) && roleManager.isRoleHeld(RoleManager.ROLE_DIALER)
    } else {
        getTelecomManager().defaultDialerPackage == packageName
    }
}

/**
 * use closes the stream after the callback returns or throws. When openInputStream yields null,
 * the callback is not invoked.
 */
fun Context.getInputStream(uri: Uri, callback:(inputStream : InputStream) -> Unit){

    try {
        this.contentResolver?.openInputStream(uri)?.use { inputStream ->
            callback(inputStream)
        }
    }catch (e : Exception){
        e.printStackTrace()
    }

}

/**
 * Only the positive button acts, opening this app's system settings page. The other two buttons do
 * nothing beyond dismissing the dialog.
 */
fun Context.permissionAlertDialog(permissionMsg: String) {

    AlertDialog(this).setMessage(permissionMsg)
        .setPositiveButtonText("Setting")
        .setNegativeButtonText("Cancel")
        .setCallback(object : AlertDialog.AlertListener {
            override fun onPositiveClick() {

                openAppSetting()
            }

            override fun onNegativeClick() {}

            override fun onNeutralClick() {}

        }).showAlert()
}

/**
 * The URI has the form package:<packageName>, which the details-settings action needs to open this
 * app's own page.
 */
fun Context.openAppSetting() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    val uri = Uri.fromParts("package", this.packageName, null)
    intent.data = uri
    this.startActivity(intent)
}

/**
 * Hard-coded to false, so any code that branches on it always takes the non-dynamic path.
 */
val Context.isDynamicTheme: Boolean
    get() = false
