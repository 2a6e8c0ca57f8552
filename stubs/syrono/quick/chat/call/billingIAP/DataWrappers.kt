// Stand-in for the data holders of the project's Play Billing connector (billingIAP), which is not in the tree.
package syrono.quick.chat.call.billingIAP

class DataWrappers {
    data class ProductDetails(val price: String?)

    data class PurchaseInfo(val sku: String, val orderId: String?, val purchaseTime: Long, val price: String?)
}
