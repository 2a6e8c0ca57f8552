/*
 * Gathers shared compile-time values and two small runtime helpers: intent action names,
 * permission and activity request codes, stored-key strings, default tag names and colors, date
 * patterns, sort bit flags, Android version checks and a threading helper. Callers match the
 * request codes and change codes as plain Ints, so values within each group must stay distinct.
 * The sort flags are separate bits, so they can be combined with `or`. ensureBackgroundThread
 * calls isOnMainThread to decide whether to start a new thread or run in place.
 */
package syrono.quick.chat.call.helpers

import android.os.Build
import android.os.Looper

/**
 * Action strings are this prefix plus a suffix, e.g. DECLINE_CALL is
 * "syrono.quick.chat.call.action.decline_call".
 */
private const val PATH = "syrono.quick.chat.call.action."
const val DECLINE_CALL = "${PATH}decline_call"
const val ACCEPT_CALL = "${PATH}accept_call"
/**
 * Permission request codes run 1 to 24 with no repeats, so a permission result can be matched back
 * to the request that caused it; a new code must not reuse one of these.
 */
const val PERMISSION_READ_STORAGE = 1
const val PERMISSION_WRITE_STORAGE = 2
const val PERMISSION_CAMERA = 3
const val PERMISSION_RECORD_AUDIO = 4
const val PERMISSION_READ_CONTACTS = 5
const val PERMISSION_WRITE_CONTACTS = 6
const val PERMISSION_READ_CALENDAR = 7
const val PERMISSION_WRITE_CALENDAR = 8
const val PERMISSION_CALL_PHONE = 9
const val PERMISSION_READ_CALL_LOG = 10
const val PERMISSION_WRITE_CALL_LOG = 11
const val PERMISSION_GET_ACCOUNTS = 12
const val PERMISSION_READ_SMS = 13
const val PERMISSION_SEND_SMS = 14
const val PERMISSION_READ_PHONE_STATE = 15
const val PERMISSION_MEDIA_LOCATION = 16
const val PERMISSION_POST_NOTIFICATIONS = 17
const val PERMISSION_READ_MEDIA_IMAGES = 18
const val PERMISSION_READ_MEDIA_VIDEO = 19
const val PERMISSION_READ_MEDIA_AUDIO = 20
const val PERMISSION_ACCESS_COARSE_LOCATION = 21
const val PERMISSION_ACCESS_FINE_LOCATION = 22
const val PERMISSION_READ_MEDIA_VISUAL_USER_SELECTED = 23
const val PERMISSION_READ_SYNC_SETTINGS = 24
/**
 * Prompt texts for the read contacts, read storage, post notification and read call log
 * permissions only; the other permission codes have no message here.
 */
const val PERMISSION_READ_CONTACTS_MSG = "Please allow read contact permission"
const val PERMISSION_READ_STORAGE_MSG = "Please allow read storage"
const val PERMISSION_POST_NOTIFICATION_MSG = "Please allow post notification permission"
const val PERMISSION_READ_CALL_LOG_MSG = "Please allow read call log permission"
/**
 * If these strings serve as stored keys, changing a value makes data saved under the old string
 * unreachable.
 */
const val WAS_LOCAL_ACCOUNT_INITIALIZED = "was_local_account_initialized"
const val TAG_MODEL = "Tag_Model"
const val CONTACT_DATA_MODEL = "Contact_Model"
const val COL_RAW_ID = "raw_id"
const val COL_NAME = "name"
const val COL_PHOTO_URI = "photo_uri"
const val COL_BIRTHDAYS = "birthdays"
const val COL_ANNIVERSARIES = "anniversaries"
const val COL_PHONE_NUMBERS = "phone_numbers"
const val COL_CONTACT_ID = "contact_id"
const val CONTACT_LIST_MODEL = "Contact_List_Model"
const val CONTACT_CALL_LOG = "Contact_Call_Log_Model"
const val CONTACT_NUMBER = "Contact Number"
const val CALL_LOG = "Call log"
const val CONTACT_VISIT_COUNT = "contactVisitCount"
const val SAVED_NOTE_COUNT = "savedNotCount"
const val SAVED_REMINDER_COUNT = "savedReminderCount"
const val INVALID_NUMBER_ALERT = "isInvalidNumberAlert"
const val IS_SUBSCRIBED = "IS_SUBSCRIBED"
const val IS_REVIEW_GIVEN = "isReviewGiven"
const val REVIEW_GIVEN_DATE = "reviewGivenDate"
const val AUTO_PASTE_MODE = "isAutoPasteMode"
/**
 * Change codes 101 to 106 are distinct from each other, so one Int can report which kind of tag or
 * contact change happened.
 */
const val NEW_TAG_ADDED = 101
const val OLD_TAG_UPDATED = 102
const val NEW_CONTACT_ADDED = 103
const val CONTACT_UPDATED = 104
const val CONTACT_DELETED = 105
const val TAG_POSITION_SWAP = 106
const val DIAL_PAD_TONE_LENGTH_MS = 150L
const val CONTACTS_STORE_FIRST_TIME = "isContactsStored"
/**
 * Direction labels are upper-case, so a string comparison against "incoming" would not match
 * INCOMING_CALL_DIRECTION.
 */
const val INCOMING_CALL_DIRECTION = "INCOMING"
const val FIRST_GROUP_ID = 10000L
const val MISSED_CALL_DIRECTION = "MISSED"
const val OUTGOING_CALL_DIRECTION = "OUTGOING"
const val BASE_64_KEY =
    "YOUR_BASE64_PUBLIC_KEY"
const val DEFAULT_WA = "defaultWa"
const val WA = "Wa"
const val RECENT = "Recent"
/**
 * Colors are "#RRGGBB" hex strings; several share a value, e.g. RECENT_TAG_COLOR, ALL_TAG_COLOR,
 * CALL_TAG_COLOR and COLOR_PICKER_COLOR are all "#384850".
 */
const val RECENT_TAG_COLOR = "#384850"
const val ALL_TAG_COLOR = "#384850"
const val ALL = "All"
const val NEW_LEAD_TAG_COLOR = "#1967FF"
const val INTERESTED_TAG_COLOR = "#F6B100"
const val INQUIRY_TAG_COLOR = "#00CAF6"
const val RECEIVED_TAG_COLOR = "#7755FF"
const val FOLLOW_UP_TAG_COLOR = "#FF5AD1"
const val REJECTED_TAG_COLOR = "#FF5A5A"
const val NONE_TAG_COLOR = "#B9C0CA"
/**
 * Thirteen preset colors; some equal tag colors, e.g. PREDEFINED_COLOR_1 matches
 * REJECTED_TAG_COLOR and PREDEFINED_COLOR_6 matches NEW_LEAD_TAG_COLOR.
 */
const val PREDEFINED_COLOR_1 = "#FF5A5A"
const val PREDEFINED_COLOR_2 = "#F97316"
const val PREDEFINED_COLOR_3 = "#F6B100"
const val PREDEFINED_COLOR_4 = "#4ADE80"
const val PREDEFINED_COLOR_5 = "#00CAF6"
const val PREDEFINED_COLOR_6 = "#1967FF"
const val PREDEFINED_COLOR_7 = "#6467F2"
const val PREDEFINED_COLOR_8 = "#FF5AD1"
const val PREDEFINED_COLOR_9 = "#84CC16"
const val PREDEFINED_COLOR_10 = "#D946EF"
const val PREDEFINED_COLOR_11 = "#7755FF"
const val PREDEFINED_COLOR_12 = "#0EA5E9"
const val PREDEFINED_COLOR_13 = "#10B981"
const val NEW_LEAD = "New lead"
const val INTERESTED = "Interested"
const val INQUIRY = "Inquiry"
const val RECEIVED = "Received"
const val FOLLOW_UP = "Follow up"
const val REJECTED = "Rejected"
/**
 * NONE_TAG and NONE both hold "None", so string comparisons cannot tell them apart.
 */
const val NONE_TAG = "None"
const val NA_TAG = "N/A"
const val DEFAULT_TAG_ADDED = "isDefaultTagAdded"

/**
 * Navigation codes are the consecutive values 10000 to 10006, one per target.
 */
const val NAVIGATE_WHATS_APP = 10000
const val NAVIGATE_TELEGRAM_APP = 10001
const val NAVIGATE_SMS_APP = 10002
const val NAVIGATE_GOOGLE_MEET_APP = 10003
const val NAVIGATE_VIDEO_CALL_APP = 10004
const val NAVIGATE_CALL_APP = 10005
const val NAVIGATE_WHATS_APP_VIDEO_CALL = 10006

const val CANCEL_TXT = "Cancel"
const val CANCEL_TITLE = "CANCEL"
const val UNKNOWN_TXT = "Unknown"
const val PLEASE_WAIT = "Please wait while process"
const val WA_BUSINESS = "Wa business"
const val NONE = "None"
const val DELETE_TXT = "Delete"
const val CONTINUE_TXT = "Continue"
/**
 * Package names are exact application identifiers, compared as whole strings.
 */
const val SIGNAL_PACKAGE = "org.thoughtcrime.securesms"
const val WHATSAPP_PACKAGE = "com.whatsapp"
const val TELEGRAM_PACKAGE = "org.telegram.messenger"
const val VIBER_PACKAGE = "com.viber.voip"
const val CALL_NOTE_DELETE_TITLE = "Delete Note !"
const val CALL_NOTE_DELETE_MSG = "Are you sure want to remove note/notes"
const val DELETE_CONTACTS_TITLE = "Delete contacts !"
const val DELETE_CONTACT_TITLE = "Delete contact !"
const val DELETE_CONTACT_FROM_APP_TITLE = "DELETE FROM APP ONLY"
const val DELETE_CONTACT_FROM_BOTH_TITLE = "DELETE FROM APP AND PHONE BOOK"
const val TIME_PICKER_CUSTOM = "+ Custom"
const val DELETE_REMINDER_TITLE = "Delete Reminder"
const val DELETE_REMINDER_MSG = "Are you sure want to remove this reminder"

/**
 * Matches runs of Unicode combining marks; on text first decomposed to NFD, replacing matches with
 * "" strips accents, e.g. "é" becomes "e" plus U+0301, leaving "e".
 */
val normalizeRegex = "\\p{InCombiningDiacriticalMarks}+".toRegex()
/**
 * Ten ARGB colors, each with alpha 0xCC (about 80% opaque); the literals exceed Int.MAX_VALUE, so
 * they are Longs and need toInt() before use as an Android color int.
 */
val letterBackgroundColors = arrayListOf(
    0xCCD32F2F, 0xCCC2185B, 0xCC1976D2, 0xCC0288D1, 0xCC0097A7, 0xCC00796B, 0xCC388E3C, 0xCC689F38,
    0xCCF57C00, 0xCCE64A19
)
const val SHOW_CALL_CONFIRMATION = "show_call_confirmation"
const val START_NAME_WITH_SURNAME = "start_name_with_surname"
const val FORMAT_PHONE_NUMBERS = "format_phone_numbers"
const val HIGHER_ALPHA = 0.75f
const val MEDIUM_ALPHA = 0.5f
const val LOWER_ALPHA = 0.25f
const val LOWER_ALPHA_INT = 30
const val KEY_0 = "0"
const val KEY_1 = "1"
const val KEY_2 = "2"
const val KEY_3 = "3"
const val KEY_4 = "4"
const val KEY_5 = "5"
const val KEY_6 = "6"
const val KEY_7 = "7"
const val KEY_8 = "8"
const val KEY_9 = "9"
const val KEY_HASH = "#"
const val KEY_STAR = "*"
/**
 * 0xFF333333 is a Long literal; toInt() keeps the low 32 bits, giving a negative Int that is the
 * fully opaque ARGB color.
 */
const val DARK_GREY = 0xFF333333.toInt()
const val ALWAYS_SHOW_FULLSCREEN = "always_show_fullscreen"
const val CALL_TAG_COLOR = "#384850"
const val SMT_PRIVATE = "smt_private"
/**
 * A prefix only; complete keys are formed by appending to it.
 */
const val REMEMBER_SIM_PREFIX = "remember_sim_"
const val COLOR_PICKER_COLOR = "#384850"
const val APP_KEY = "dialer_app"
const val COLOR_TRAN = "#e4f2ea"

/**
 * Activity request codes 1007 and 1010 lie outside the 1 to 24 permission range, so results of the
 * two kinds do not collide.
 */
const val REQUEST_CODE_SET_DEFAULT_DIALER = 1007
const val REQUEST_CODE_SET_DEFAULT_CALLER_ID = 1010

// preferences
const val SORT_ORDER = "sort_order"
const val SHOW_ONLY_CONTACTS_WITH_NUMBERS = "show_only_contacts_with_numbers"
const val MERGE_DUPLICATE_CONTACTS = "merge_duplicate_contacts"
const val FAVORITES_ONLY = "favorites_only"
const val IGNORED_CONTACT_SOURCES = "ignored_contact_sources_2"
const val BLOCK_HIDDEN_NUMBERS = "block_hidden_numbers"
const val BLOCK_UNKNOWN_NUMBERS = "block_unknown_numbers"
const val SPEED_DIAL_FIRST_TIME_LOADED = "isSpeedDialLoaded"
const val DEFAULT_DIALER_ALLOWED = "firstTimeDefaultDialerAllowed"
const val YEARLY_PURCHASE = "syrono.yearly"
const val MONTHLY_PURCHASE = "syrono.monthly"
const val WEEKLY_PURCHASE = "syrono.weekly"
const val PURCHASE_SKU = "SKU"
const val PURCHASE_PRICE = "Price"
const val PURCHASE_TIME_PERIOD = "TimePeriod"
const val DISABLE_PROXIMITY_SENSOR = "disable_proximity_sensor"

/**
 * Date patterns: "LLLL" is the full standalone month name, and "hh" is the 12-hour clock, so at
 * 14:05 hh_col_mm gives "02:05" with no AM/PM, while hh_col_mm_a gives "02:05 PM".
 */
const val dd_LLLL_yyyy = "dd LLLL yyyy"
const val dd_MMM = "dd MMM"
const val dd_MMM_yyyy = "dd MMM yyyy"
const val dd_sla_MM_sla_yyyy = "dd/MM/yyyy"
const val hh_col_mm = "hh:mm"
const val hh_col_mm_a = "hh:mm a"

/**
 * Each sort flag is a single distinct bit (128, 256, 512, 1024, 65536, 131072, 262144), so one
 * field can be combined with SORT_DESCENDING and tested with `and`, e.g. SORT_BY_SURNAME or
 * SORT_DESCENDING = 512 + 1024 = 1536.
 */
const val SORT_BY_CUSTOM = 1 shl 17
const val SORT_BY_FULL_NAME = 1 shl 16
const val SORT_BY_FIRST_NAME = 1 shl 7
const val SORT_BY_MIDDLE_NAME = 1 shl 8
const val SORT_BY_SURNAME = 1 shl 9
const val SORT_BY_DATE_CREATED = 1 shl 18
const val SORT_DESCENDING = 1 shl 10

/**
 * Each check is a getter or function, so it reads Build.VERSION.SDK_INT on every call; some are
 * properties and some are functions, so check which form before calling.
 */
val isOreoMr1Plus get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
val isNougatMR1Plus get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
fun isNougatPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
val isOreoPlus get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
val isPiePlus get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
fun isQPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
val isRPlus get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
val isSPlus get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
fun isTiramisuPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
val isUpsideDownCakePlus get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

/**
 * A thread without a Looper gets null from myLooper(), which never equals the main looper, so this
 * returns false there.
 */
fun isOnMainThread() = Looper.myLooper() == Looper.getMainLooper()

/**
 * On the main thread this starts a new raw Thread for every call and returns at once; on any other
 * thread it runs the callback synchronously before returning. The callback can therefore run off
 * the main thread and must not touch views. An exception from the callback reaches the new
 * thread's uncaught handler in the first case and the caller in the second.
 */
fun ensureBackgroundThread(callback: () -> Unit) {
    if (isOnMainThread()) {
        Thread {
            callback()
        }.start()
    } else {
        callback()
    }
}
