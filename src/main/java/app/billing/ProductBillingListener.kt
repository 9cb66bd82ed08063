/*
 * Connects Google Play Billing for one in-app product and opens its purchase screen once the
 * connection is ready. An InAppPurchaseManager supplies the billing client and activity. When
 * setup reports OK, this listener queries the product's details through that client and hands the
 * answer to launchPurchaseFlow, which starts the flow on the manager's activity.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.sollemex.data.SvConst

class ProductBillingListener(
    private val adapter: InAppPurchaseManager,
    private val productId: String
) : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
        SvConst.showToast("Billing service disconnected")
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any other setup result stops here with no query or purchase flow.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        listOf(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build()
                        )
                    ).build()

            val captureBillingClient = adapter

            // The manager's client is read at call time; if it is null, the query is skipped and
            // no flow starts.
            captureBillingClient.billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { result, productDetailsList ->
                launchPurchaseFlow(captureBillingClient, result, productDetailsList)
            }
        }
    }

    companion object {
        private fun launchPurchaseFlow(
            manager: InAppPurchaseManager,
            billingResult: BillingResult,
            productDetailsList: MutableList<ProductDetails>
        ) {
            // Only the first returned product details are used, and the query's billingResult is
            // not checked before launching.
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetailsList[0])
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            manager.billingClient?.launchBillingFlow(manager.mContext, billingFlowParams)
        }
    }
}
