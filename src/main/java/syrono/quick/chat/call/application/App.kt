/*
 * Runs at process start: loads saved tags, speed dials and reminders, sets up Firebase Remote
 * Config, and connects in-app billing. Remote Config values are copied into mutable companion
 * fields in three ways: the current field values are registered as defaults, a one-off
 * fetch-and-activate copies values when it succeeds, and a real-time listener activates and copies
 * again on every update. Billing uses one IapConnector; its connection state goes into a LiveData,
 * and each subscription purchase is written to the stored config with a computed expiry date. The
 * companion also holds process-wide lists of call logs, contacts and reminders that other code
 * reads and edits through its helper functions.
 */
package syrono.quick.chat.call.application

import android.app.Application
import android.text.format.DateFormat
import androidx.lifecycle.MutableLiveData
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import java.util.Calendar
import syrono.quick.chat.call.billingIAP.BillingClientConnectionListener
import syrono.quick.chat.call.billingIAP.DataWrappers.ProductDetails
import syrono.quick.chat.call.billingIAP.DataWrappers.PurchaseInfo
import syrono.quick.chat.call.billingIAP.IapConnector
import syrono.quick.chat.call.billingIAP.PurchaseServiceListener
import syrono.quick.chat.call.billingIAP.SubscriptionServiceListener
import syrono.quick.chat.call.extensions.getConfig
import syrono.quick.chat.call.extensions.loadFirstTimeDefaultTag
import syrono.quick.chat.call.extensions.loadFirstTimeSpeedDial
import syrono.quick.chat.call.extensions.loadReminderList
import syrono.quick.chat.call.helpers.Debug
import syrono.quick.chat.call.model.CallLogModel
import syrono.quick.chat.call.model.ReminderModel
import syrono.quick.chat.call.model.TagModel
import syrono.quick.chat.call.model.callNContact.ContactDataModel

class App: Application() {
    /**
     * Order matters: onSubscriptionPurchased maps index 0 to a one-week period, 1 to one month and
     * 2 to one year.
     */
    val subsList:List<String>
    /**
     * Set only by checkSubscriptions. It is a separate object from iapConnect, which init creates
     * and attaches listeners to.
     */
    private var iapConnector: IapConnector? = null
    /**
     * Must be assigned by initBilling before setBillingClient runs, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var iapConnect: IapConnector

    /**
     * Assigned in initFirebase. listenFirebaseConfig and updateFirebaseConfig read it, so init
     * calls initFirebase first.
     */
    private lateinit var remoteConfig: FirebaseRemoteConfig
    private val isBillingClientConnected=MutableLiveData<Boolean>()
    /**
     * Reused and mutated in place by each weekly purchase, unlike the fresh Calendar made for
     * monthly and yearly ones.
     */
    val calendar: Calendar = Calendar.getInstance()
    init {
        subsList= listOf(
            "syrono.weekly",
            "syrono.monthly",
            "syrono.yearly"
        )
    }
    /**
     * Each call builds a new connector with the same subscription keys, replacing any earlier one;
     * no listeners are attached to it.
     */
    fun checkSubscriptions() {
        iapConnector = IapConnector(
            context = this@App,
            subscriptionKeys = subsList,
            key ="YOUR_PLAY_LICENSE_KEY",
            enableLogging = true
        )
    }


    private fun initFirebase() {
        // initializeApp returns null when no default options can be read from resources, and the
        // !! then throws a NullPointerException during onCreate.
        val app = FirebaseApp.initializeApp(applicationContext)
        remoteConfig = Firebase.remoteConfig(app!!)

        val configSettings = remoteConfigSettings {
            // A fetch within 60 seconds of the last successful one is served from cache instead of
            // the network.
            minimumFetchIntervalInSeconds = 60
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The companion values are the in-app defaults, read until a fetched config is active.
        remoteConfig.setDefaultsAsync(mapOf("requestReview" to requestReview, "doYouLikeAppDialog" to doYouLikeAppDialog,
            "msgAppReview" to msgAppReview, "requestNotesCount" to requestNotesCount, "requestReminderCount" to requestReminderCount,
            "requestContactDetailsCount" to requestContactDetailsCount, "oneTimeReview" to oneTimeReview,
            "slackFeedback" to slackFeedback, "webhook_URL" to webHookUrl, "reviewDays" to reviewDays))
        fetchFirebaseConfig()
    }

    private fun fetchFirebaseConfig() {
        // A successful result of true means newly fetched values were activated by this call.
        // False means nothing new was activated, so the fields keep their current values.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val updated = task.result
                    Debug.e("initFirebaseConfig", "Config params updated: $updated")
                    if (updated) updateFirebaseConfig()
                } else {
                    Debug.e("initFirebaseConfig", "Failed")
                }
            }
    }


    /**
     * A key with no fetched value reads as its in-app default, the initial companion value.
     */
    private fun updateFirebaseConfig(){
        // If a getter throws partway through, the fields already assigned keep their new values
        // and the rest keep their old ones; the exception is only printed.
        try {
            requestReview = remoteConfig.getBoolean("requestReview")
            doYouLikeAppDialog = remoteConfig.getBoolean("doYouLikeAppDialog")
            msgAppReview = remoteConfig.getString("msgAppReview")
            requestNotesCount = remoteConfig.getLong("requestNotesCount")
            requestReminderCount = remoteConfig.getLong("requestReminderCount")
            requestContactDetailsCount = remoteConfig.getLong("requestContactDetailsCount")
            oneTimeReview = remoteConfig.getBoolean("oneTimeReview")
            slackFeedback = remoteConfig.getBoolean("slackFeedback")
            webHookUrl = remoteConfig.getString("webhook_URL")
            // toInt keeps the low 32 bits, so a fetched value of 4294967297 becomes 1.
            reviewDays = remoteConfig.getLong("reviewDays").toInt()

        }catch (ex: Exception){ex.printStackTrace()}
    }

    private fun listenFirebaseConfig(){
        // onUpdate only reports which keys changed. The new values are not readable until
        // activate() completes, so the fields are copied in its completion listener, which runs
        // whether or not activation succeeded.
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate : ConfigUpdate) {
                Debug.e("", "Updated keys: " + configUpdate.updatedKeys)

                remoteConfig.activate().addOnCompleteListener {
                    updateFirebaseConfig()
                }
            }

            override fun onError(error : FirebaseRemoteConfigException) {
                // Errors are only logged, and the fields keep their current values.
                Debug.e("", "Config update error with code: " + error.code+" "+error.localizedMessage)
            }
        })
    }

    override fun onCreate() {
        super.onCreate()
        init()
    }

    /**
     * The loaders run first, then Firebase; initFirebase must come before the two Remote Config
     * calls that use remoteConfig. updateFirebaseConfig here runs before the fetch finishes, so it
     * reads whatever config is active at that moment. initBilling must come before
     * setBillingClient.
     */
    private fun init() {
        loadFirstTimeDefaultTag()
         loadFirstTimeSpeedDial()
        loadReminderList()

        initFirebase()
        listenFirebaseConfig()
        updateFirebaseConfig()
        initBilling()
        setBillingClient()
    }


    private fun initBilling() {
        // LiveData.setValue must run on the main thread, which holds here in onCreate; onConnected
        // below also uses setValue.
        isBillingClientConnected.value = false
        iapConnect = IapConnector(
            context = this,
            subscriptionKeys = subsList,
            key = "YOUR_PLAY_LICENSE_KEY",
            enableLogging = true

        )

    }
    private fun setBillingClient(){
        iapConnect.addBillingClientConnectionListener(object :
            BillingClientConnectionListener {
            override fun onConnected(status: Boolean, billingResponseCode: Int) {

                Debug.e("KSA","This is the status: $status and response code is: $billingResponseCode")
                // The value mirrors every report, so a later report with a false status sets it
                // back to false.
                if (status) {
                    isBillingClientConnected.value = true
                } else {
                    isBillingClientConnected.value = false
                }
            }
        })


        iapConnect.addPurchaseListener(object :
            PurchaseServiceListener {
            override fun onPricesUpdated(iapKeyPrices: Map<String, ProductDetails?>) {
            }

            override fun onProductPurchased(purchaseInfo: PurchaseInfo) {
                if (purchaseInfo.sku=="base"){
                    if (purchaseInfo.orderId!=null){

                    }


                }
            }

            override fun onProductRestored(purchaseInfo: PurchaseInfo) {
            }
        })
        iapConnect.addSubscriptionListener(object :
            SubscriptionServiceListener {
            override fun onPricesUpdated(iapKeyPrices: Map<String, ProductDetails?>) {
            }

            // The SKU's position in subsList chooses the period. An SKU that is not in the list
            // leaves the stored config unchanged.
            override fun onSubscriptionPurchased(purchaseInfo: PurchaseInfo) {
                Debug.d("Succeeded........","$purchaseInfo    \n ${purchaseInfo.sku}")
                if (purchaseInfo.sku==subsList[0]){
                    calendar.timeInMillis = purchaseInfo.purchaseTime
                    // Adding one to WEEK_OF_MONTH moves the time forward seven days, whatever the
                    // day of the month.
                    calendar.add(Calendar.WEEK_OF_MONTH,1)
                    // The stored value is formatted text in the default locale, with a two-digit
                    // day, the full stand-alone month name and a four-digit year, not a timestamp.
                    // A null price is stored as an empty string.
                    getConfig().purchaseTimePeriod=DateFormat.format("dd LLLL yyyy", calendar).toString()
                    getConfig().purchasePrice=purchaseInfo.price?:""
                    getConfig().purchaseSKU=purchaseInfo.sku
                    getConfig().isSubscribed=true

                }
                else if (purchaseInfo.sku==subsList[1]){
                    Debug.e("Purchase sku ---- > "+purchaseInfo.sku)
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = purchaseInfo.purchaseTime
                    // Calendar clamps the day to fit the month, so a purchase on day 31 becomes
                    // the last day of a shorter following month.
                    cal.add(Calendar.MONTH,1)
                    getConfig().purchaseTimePeriod=DateFormat.format("dd LLLL yyyy", cal).toString()
                    getConfig().purchasePrice=purchaseInfo.price?:""
                    getConfig().purchaseSKU=purchaseInfo.sku
                    getConfig().isSubscribed=true
                }
                else if (purchaseInfo.sku==subsList[2]){
                    Debug.e("Purchase sku ---- > "+purchaseInfo.sku)
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = purchaseInfo.purchaseTime
                    // A purchase on a leap day moves to the last day of February in the following
                    // year.
                    cal.add(Calendar.YEAR,1)
                    getConfig().purchaseTimePeriod=DateFormat.format("dd LLLL yyyy", cal).toString()
                    getConfig().purchasePrice=purchaseInfo.price?:""
                    getConfig().purchaseSKU=purchaseInfo.sku
                    getConfig().isSubscribed=true
                }
            }

            override fun onSubscriptionRestored(purchaseInfo: PurchaseInfo) {
                // Restored subscriptions are only logged, and the stored subscription fields are
                // not changed.
                Debug.d("onSubscriptionRestored........","111111111111111")

            }
        })
    }

    companion object{

        /**
         * These initial values are registered as Remote Config defaults, and updateFirebaseConfig
         * overwrites them.
         */
        var oneTimeReview: Boolean = false
        var slackFeedback: Boolean = false
        var requestNotesCount: Long = 3
        var requestReminderCount: Long = 3
        var requestContactDetailsCount: Long = 5
        var msgAppReview: String = ""
        var requestReview: Boolean = true
        var doYouLikeAppDialog: Boolean = true
        var webHookUrl : String = ""
        var reviewDays: Int = 30

        var contactCallLogList=ArrayList<CallLogModel>()
        /**
         * Assignment keeps the caller's list object, so the caller's later changes to it also show
         * through contactCallLogList.
         */
        fun addContactCallLogList(list:ArrayList<CallLogModel>){
            contactCallLogList=list
        }

        var recentList= ArrayList<CallLogModel>()

        /**
         * Appends without checking for duplicates, so adding the same list twice doubles its
         * entries.
         */
        fun addRecentList(list:List<CallLogModel>){
            recentList.addAll(list)
        }

        fun updateRecentList(contact: ContactDataModel){
            recentList.forEach {
                // Compares the string contactId with the id converted to text, so id 42 matches
                // "42". Every matching entry is edited in place.
                if(it.contactId == contact.id.toString()) {
                    it.contactName = contact.name
                    it.contactNumber = contact.number
                    it.profilePic = contact.uri
                }
            }
        }

        fun updateContactList(contact: ContactDataModel){
            // Edits the existing objects in place, whereas updateContact replaces the element with
            // the passed object.
            allContactList.forEach {
                if(it.id  == contact.id) {
                    it.name = contact.name
                    it.number = contact.number
                    it.uri = contact.uri
                }
            }
        }

        fun makeContactTagNull(tagModel: TagModel) {
            allContactList.forEach {
                // Matches on tag name alone, so every contact carrying that name loses both its
                // tag and its colour.
                if(tagModel.tagName == it.tagName) {
                    it.tagName = null
                    it.colorHexCode = null
                }
            }
        }

        fun addToRecentList(callLogModel: CallLogModel, position:Int=0){
            // The default of 0 puts the new entry first. A position greater than the list size
            // throws IndexOutOfBoundsException.
            recentList.add(position, callLogModel)
        }

        private val allContactList=ArrayList<ContactDataModel>()
        /**
         * Calling App.getContactList() returns the live list itself, so callers see later changes
         * and can modify the private list directly.
         */
        val getContactList={allContactList}
        var reminderList=ArrayList<ReminderModel>()
        fun addReminder(reminder: ReminderModel){
            reminderList.add(reminder)
        }

        fun removeReminder(reminder:ReminderModel){
            // Removes every reminder with the same id, not just the passed object.
            reminderList.removeIf { it.id==reminder.id }
        }

        fun removeReminder(id:Int){
            reminderList.removeIf { it.id==id }
        }

        fun updateContact(updatedContact:ContactDataModel){
            // Replaces every entry whose id matches. Setting by index does not change the list
            // size, so iterating and replacing at the same time does not throw.
            for ((index,i) in allContactList.withIndex()){
                if(i.id==updatedContact.id){
                    allContactList[index]=updatedContact
                }
            }
        }
        fun addContact(contact: ContactDataModel){
            // Duplicates are judged by ContactDataModel equality, while the removal helpers match
            // by id; addContacts does no duplicate check at all.
            if(allContactList.none { contact==it })
            allContactList.add(contact)
        }

        fun addContacts(contactList: List<ContactDataModel>){
            allContactList.addAll(contactList)
        }

        fun removeContactList(contactList: ArrayList<ContactDataModel>){
            // Removes entries by equality with any item in the set, not by id.
            allContactList.removeAll(contactList.toSet())
        }

        fun removeSyncContacts(contactList: List<ContactDataModel>) {
          // Each passed contact triggers a full scan that removes every entry with its id.
          for (i in contactList){
              allContactList.removeIf {
                  it.id==i.id

              }
          }
        }

        fun removeContact(deletedContact:ContactDataModel){
            // Removes every entry that shares the deleted contact's id.
            allContactList.removeIf {
                it.id==deletedContact.id
            }
        }


    }
}
