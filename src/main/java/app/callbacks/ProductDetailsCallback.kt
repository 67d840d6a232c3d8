package app.callbacks

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.pritevik.googlepay.BillingManager
import com.pritevik.googlepay.PayUtils
import com.pritevik.googlepay.model.QueryProductTask

/**
 * Caches the product details of one query by type and id, resumes a pending purchase and hands the
 * result to [task].
 */
class ProductDetailsCallback(
    private val connection: BillingManager.BillingConnection,
    private val task: QueryProductTask,
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        val billingManager = connection.billingManager
        var success = false
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // An OK response with no products still counts as a failure.
            success = productDetailsList.isNotEmpty()
            for (details in productDetailsList) {
                billingManager.productDetailsCache[PayUtils.buildKey(details.productType, details.productId)] = details
                billingManager.productIdsByType.getOrPut(details.productType) { HashSet() }.add(details.productId)
            }
            connection.resumePendingPurchase()
        }
        if (!success) {
            billingManager.notifyFailure(null, -1002, -1002, billingResult.debugMessage)
        }
        task.onResult(success, productDetailsList)
    }
}
