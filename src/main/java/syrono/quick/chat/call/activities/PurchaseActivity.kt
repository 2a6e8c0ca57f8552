/*
 * Ties three plan rows to one checkbox group and to the billing connector. A tap on a row, its
 * offer banner or its box checks that plan by index, and Continue subscribes the key at that index
 * of App.subsList. The price listener fills the three price labels by the same index. The order
 * week, month, year must therefore match across the layouts, the boxes, the labels and subsList.
 */
package syrono.quick.chat.call.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.CheckBox
import androidx.activity.enableEdgeToEdge
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.billingIAP.DataWrappers
import syrono.quick.chat.call.billingIAP.IapConnector
import syrono.quick.chat.call.billingIAP.SubscriptionServiceListener
import syrono.quick.chat.call.databinding.ActivityPurchaseBinding
import syrono.quick.chat.call.extensions.setToNavigation
import syrono.quick.chat.call.extensions.toast

private const val PRIVACY_POLICY_URL = "https://example.com/privacy-policy"

/**
 * The paywall: week, month and year plans (App.subsList in that order) with the prices billing
 * reports. Continue starts the checked plan's subscription through billing; the subscription is
 * recorded only by the billing listener, never by this screen.
 */
class PurchaseActivity : BaseActivity() {

    private val bind by lazy(LazyThreadSafetyMode.NONE) { ActivityPurchaseBinding.inflate(layoutInflater) }
    private lateinit var iapConnect: IapConnector
    /**
     * Read from App on each use. Indexes 0 to 2 must exist, since the buttons and price labels use
     * it by position.
     */
    private val subsList get() = (application as App).subsList
    private val planBoxes: List<CheckBox> by lazy(LazyThreadSafetyMode.NONE) {
        listOf(bind.weekCheckBox, bind.monthCheckBox, bind.yearCheckBox)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // init runs before setContentView; the binding is inflated lazily on first use, so the
        // views already exist.
        init()
        setContentView(bind.root)
    }

    private fun init() {
        bind.root.setToNavigation()
        initBilling()

        listOf(bind.layoutWeekly, bind.layoutMonth, bind.layoutYear).forEachIndexed { index, layout ->
            layout.setOnClickListener { selectPlan(index) }
        }
        listOf(bind.layOfferWeek, bind.layOfferMonth, bind.layOfferYear).forEachIndexed { index, layout ->
            layout.setOnClickListener { selectPlan(index) }
        }
        // A box's own click also goes through selectPlan, so the three boxes act as one radio
        // group whatever the tap toggled.
        planBoxes.forEachIndexed { index, box ->
            box.setOnClickListener { selectPlan(index) }
        }

        bind.buttonPremium.setOnClickListener {
            // indexOfFirst gives -1 when no box is checked, so nothing is bought until a plan is
            // chosen.
            val index = planBoxes.indexOfFirst { it.isChecked }
            if (index == -1) toast("Please select a plan")
            else iapConnect.subscribe(this, subsList[index])
        }
        bind.txtRestorePurchase.setOnClickListener {
            (application as App).checkSubscriptions()
            toast("Restore subscription completed")
        }
        bind.txtPrivacyPolicy.setOnClickListener {
            try {
                // Opens the policy page with ACTION_VIEW; if no app can show it, the catch toasts
                // instead.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL)))
            } catch (e: ActivityNotFoundException) {
                toast("App not found")
            }
        }
        bind.ivclose.setOnClickListener { finish() }
    }

    /** Checks the box of the plan at [index] (week, month, year) and unchecks the others. */
    private fun selectPlan(index: Int) {
        // Example: selectPlan(1) checks month and clears week and year. An index outside 0..2
        // clears all three.
        planBoxes.forEachIndexed { i, box -> box.isChecked = i == index }
    }

    private fun initBilling() {
        iapConnect = IapConnector(
            context = this,
            subscriptionKeys = subsList,
            key = "YOUR_PLAY_LICENSE_KEY",
            enableLogging = true
        )
        iapConnect.addSubscriptionListener(object : SubscriptionServiceListener {
            // A plan whose price billing did not report keeps the layout's placeholder.
            override fun onPricesUpdated(iapKeyPrices: Map<String, DataWrappers.ProductDetails?>) {
                // Label i shows the price reported for subsList[i].
                listOf(bind.tvWeekPrice, bind.tvMonthPrice, bind.tvYearPrice).forEachIndexed { index, priceView ->
                    iapKeyPrices[subsList[index]]?.price?.let { priceView.text = it }
                }
            }

            override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
                // A purchase closes the paywall.
                finish()
            }

            override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
            }
        })
    }
}
