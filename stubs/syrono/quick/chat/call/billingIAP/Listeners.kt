// Stand-in for the listener interfaces of the project's Play Billing connector (billingIAP), which is not in the tree.
package syrono.quick.chat.call.billingIAP

import syrono.quick.chat.call.billingIAP.DataWrappers.ProductDetails
import syrono.quick.chat.call.billingIAP.DataWrappers.PurchaseInfo

interface BillingClientConnectionListener {
    fun onConnected(status: Boolean, billingResponseCode: Int)
}

interface PurchaseServiceListener {
    fun onPricesUpdated(iapKeyPrices: Map<String, ProductDetails?>)
    fun onProductPurchased(purchaseInfo: PurchaseInfo)
    fun onProductRestored(purchaseInfo: PurchaseInfo)
}

interface SubscriptionServiceListener {
    fun onPricesUpdated(iapKeyPrices: Map<String, ProductDetails?>)
    fun onSubscriptionPurchased(purchaseInfo: PurchaseInfo)
    fun onSubscriptionRestored(purchaseInfo: PurchaseInfo)
}
