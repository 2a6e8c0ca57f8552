// Stand-in for the project's Play Billing connector (billingIAP, a wrapper over com.android.billingclient),
// which is not in the tree and whose billing library no registry here serves.
// It never connects to Play: it reports the connection as failed, knows no prices and answers unpaid.
// Only a test's own call to deliverSubscriptionPurchase hands a purchase to the listeners.
package syrono.quick.chat.call.billingIAP

import android.app.Activity
import android.content.Context
import android.util.Log

@Suppress("UNUSED_PARAMETER")
class IapConnector(context: Context, subscriptionKeys: List<String>, key: String, private val enableLogging: Boolean) {
    private val subscriptionKeys = subscriptionKeys.toList()
    private val subscriptionListeners = ArrayList<SubscriptionServiceListener>()

    init {
        log("Billing service unavailable: the connector does not connect")
    }

    /** The connection attempt has already failed, so the listener hears that at once. */
    fun addBillingClientConnectionListener(listener: BillingClientConnectionListener) {
        listener.onConnected(false, BILLING_UNAVAILABLE)
    }

    /** No product details were fetched, so the listener gets no prices. */
    fun addPurchaseListener(listener: PurchaseServiceListener) {
        listener.onPricesUpdated(emptyMap())
    }

    /** The listener gets each subscription key with no product details, as none could be fetched. */
    fun addSubscriptionListener(listener: SubscriptionServiceListener) {
        subscriptionListeners.add(listener)
        listener.onPricesUpdated(subscriptionKeys.associateWith { null })
    }

    /** Starting a subscription needs a connection, so nothing is bought: it only logs. */
    fun subscribe(activity: Activity, sku: String) {
        log("subscribe($sku) from ${activity.localClassName}: billing is not connected, no purchase started")
    }

    /** Only tests call this: it hands a subscription purchase to the registered subscription listeners. */
    fun deliverSubscriptionPurchase(info: DataWrappers.PurchaseInfo) {
        subscriptionListeners.toList().forEach { it.onSubscriptionPurchased(info) }
    }

    /** Only tests call this: it hands the prices Play would report to the registered subscription listeners. */
    fun deliverSubscriptionPrices(prices: Map<String, DataWrappers.ProductDetails?>) {
        subscriptionListeners.toList().forEach { it.onPricesUpdated(prices) }
    }

    private fun log(msg: String) {
        if (enableLogging) Log.d("IapConnector", msg)
    }

    companion object {
        /** The billing library's response code for "billing is not available". */
        const val BILLING_UNAVAILABLE = 3
    }
}
