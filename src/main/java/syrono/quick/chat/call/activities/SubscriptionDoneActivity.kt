/*
 * Shows the user's current subscription and offers ways to manage, change or restore it. onCreate
 * runs init before setContentView, and init calls initBilling first because the listener
 * registered at its end needs iapConnect to be set. The plan, price and period are read from
 * config, and the plan id is compared against the App's subsList entries 0, 1 and 2 to choose
 * week, month or year wording. The buttons lead to the store's subscription page or to
 * PurchaseActivity, or run a restore that shows the progress bar for two seconds.
 */
package syrono.quick.chat.call.activities

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.activity.enableEdgeToEdge

import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.billingIAP.DataWrappers
import syrono.quick.chat.call.billingIAP.IapConnector
import syrono.quick.chat.call.billingIAP.SubscriptionServiceListener
import syrono.quick.chat.call.databinding.ActivitySubscriptionDoneBinding
import syrono.quick.chat.call.extensions.config
import syrono.quick.chat.call.extensions.hideSystemUI
import syrono.quick.chat.call.extensions.setToNavigation
import syrono.quick.chat.call.helpers.Debug

private const val TAG = "SubscriptionDoneActivity"

class SubscriptionDoneActivity : BaseActivity() {

    /**
     * Unit word (Week, Month or Year) set by the when in init and used in the message; it stays
     * empty when the plan matches none of the three ids.
     */
    var msg: String = ""
    /**
     * Inflated on first use on the main thread only, so the lazy skips locking; init reaches it
     * before setContentView attaches its root.
     */
    private val bind by lazy(LazyThreadSafetyMode.NONE) { ActivitySubscriptionDoneBinding.inflate(layoutInflater) }
    private lateinit var iapConnect: IapConnector


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        init()
        setContentView(bind.root)
    }

    private fun init() {
        bind.root.setToNavigation()
        initBilling()

        val date = config.purchaseTimePeriod
        val price = config.purchasePrice
        val plan = config.purchaseSKU

        bind.backButton.setOnClickListener { finish() }
        bind.tvManageSubscription.paintFlags = bind.tvManageSubscription.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        bind.tvChangeSubscription.paintFlags = bind.tvChangeSubscription.paintFlags or Paint.UNDERLINE_TEXT_FLAG


        // Text is built only for a non-empty plan; for example, a plan equal to subsList[1] gives
        // "1-month" and msg "Month", producing "...$price charged every\nMonth.Your plan
        // expire\ndate $date".
        if (plan.isNullOrEmpty().not()) {

            val planName = when (plan) {

                (application as App).subsList[0] -> {
                    msg = "Week"
                    "1-Week"
                }

                (application as App).subsList[1] -> {
                    msg = "Month"
                    "1-month"
                }

                (application as App).subsList[2] -> {
                    msg = "Year"
                    "1-year"
                }

                else -> {
                    ""
                }
            }
            Debug.d(TAG, "plan name .... $planName     date = $date")

            bind.tvMsg.text =
                "Your current plan $planName.\n" + "${price} charged every\n" + "${msg}" + ".Your plan expire\n" + "date $date"
        }


        bind.tvManageSubscription.setOnClickListener {
            // A null or empty plan does nothing here, since the store page is opened with the plan
            // as its sku.
            if (plan.isNullOrEmpty()) return@setOnClickListener
            manageSubscriptionIntent(plan)

        }
        bind.backIcon.finish()
        bind.btnRestorePurchase.setOnClickListener {
            // The checkSubscriptions result is not awaited here; the loader is hidden and the
            // toast shown after a fixed 2000 ms delay on the main looper.
            showLoader()
            (application as App).checkSubscriptions()
            Handler(Looper.getMainLooper()).postDelayed({
                removeLoader()
                Toast.makeText(this, "Restore subscription completed", Toast.LENGTH_SHORT).show()
            }, 2000)
        }
        bind.tvChangeSubscription.setOnClickListener {
            // SINGLE_TOP with CLEAR_TOP reuses an existing PurchaseActivity on the back stack and
            // removes the activities above it; this screen then finishes.
            startActivity(
                Intent(this, PurchaseActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            finish()
        }
        // Only the restore callback acts, hiding the loader; the price and purchase callbacks are
        // left empty.
        iapConnect.addSubscriptionListener(object : SubscriptionServiceListener {
            override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
                Debug.d("onSubscriptionRestored.......", purchaseInfo.toString())
                removeLoader()
            }

            override fun onPricesUpdated(iapKeyPrices: Map<String, DataWrappers.ProductDetails?>) {

            }

            override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {

            }


        })

    }

    private fun initBilling() {
        // Connects billing with the App's subsList as the subscription keys and logging on; this
        // has to run before init adds the listener.
        iapConnect = IapConnector(
            context = this,
            subscriptionKeys = (application as App).subsList,
            key = "YOUR_BASE64_ENCODED_PUBLIC_KEY",
            enableLogging = true
        )
    }

    private fun showLoader() {
        bind.progressBar.visibility = View.VISIBLE
    }

    private fun removeLoader() {
        bind.progressBar.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        window.hideSystemUI()
    }

    /**
     * Opens the store's subscription page for this app's package and the given plan id, then
     * finishes; if the launch throws, the error is logged and the screen stays open.
     */
    private fun manageSubscriptionIntent(plan: String) {
        try {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse("http://play.google.com/store/account/subscriptions?package=${
                    packageName
                }&sku=$plan")
            }
            startActivity(intent)
            finish()

        } catch (e: Exception) {
            e.printStackTrace()
            Debug.w(TAG, "Unsubscribing failed.")
        }
    }
}
