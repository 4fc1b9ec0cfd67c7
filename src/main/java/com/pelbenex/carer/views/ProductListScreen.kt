/*
 * Shows subscription products from the app's backend, priced through Google Play Billing, and lets
 * the user buy one. onCreate builds a BillingClient, then collects the product list from
 * ProductViewModel. Each non-null emission stores the products and opens a billing connection, and
 * a successful setup queries subscription details for their identifiers. The details are sorted by
 * price and shown in a list; list taps and the start button share mySelectedProduct, which
 * initiatePurchaseFlow hands to Play. Purchases come back through purchaseUpdateListener and are
 * acknowledged, and a successful acknowledgement writes false under "ads" in SharedPref.
 */
package com.pelbenex.carer.views

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.pelbenex.carer.adapters.ProductListAdapter
import com.pelbenex.carer.databinding.ActivityProductListScreenBinding
import com.pelbenex.carer.models.Product
import com.pelbenex.carer.utils.AuthUtils
import com.pelbenex.carer.utils.SharedPref
import com.pelbenex.carer.viewmodel.ProductViewModel
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProductListScreen : BaseActivity() {
    /**
     * Assigned in onCreate before any connection or query runs; startConnection,
     * queryProductDetails and the purchase methods all reuse this one client.
     */
    private lateinit var billingClient: BillingClient


    private lateinit var binding: ActivityProductListScreenBinding
    private lateinit var viewModel: ProductViewModel
    var productList: List<Product> = listOf()
    /**
     * Null until updateUI preselects the cheapest entry, then replaced by list taps; the start
     * button reads it when pressed.
     */
    private var mySelectedProduct: SkuDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductListScreenBinding.inflate(layoutInflater)
        AuthUtils.actionBar(this)
        setContentView(binding.root)
        binding.scrolingContent.contentMain.textAvailableSubscription.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        binding.icBack.setOnClickListener {
            finish()
        }

        //Scroll Management
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.swipeRefreshLayout.isEnabled = verticalOffset == 0
        })

        //Pull Down to refresh
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Refresh relaunches the activity instead of reloading in place, and finish closes the
            // old instance so screens do not stack.
            startActivity(Intent(this, ProductListScreen::class.java))
            finish()
        }
        // purchaseUpdateListener is a property initialised when the activity is constructed, so it
        // already exists when passed to the builder here.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases()
            .build()


        // collectLatest keeps collecting for as long as the flow emits, so every non-null emission
        // replaces productList and starts another billing connection.
        CoroutineScope(Dispatchers.Main).launch {
            viewModel = ProductViewModel()
            val token = AuthUtils.getBearerToken(this@ProductListScreen)
            viewModel.getProducts(token)
            viewModel.productListResponseFromAPI.collectLatest {
                if (it != null) {
                    productList = it.products
                    startConnection()
                }
            }
        }

    }

    fun startConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryProductDetails()
                }
            }

            // Retries with the same listener object, so a later successful setup runs
            // queryProductDetails again.
            override fun onBillingServiceDisconnected() {
                // Retry connecting to Google Play
                billingClient.startConnection(this)
            }


        })
    }

    // Acknowledge completed purchases that are not yet acknowledged
    private fun handlePurchase(purchase: Purchase) {
        // Only completed purchases are handled; pending ones are skipped here and are not
        // acknowledged by this method.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                billingClient.acknowledgePurchase(
                    acknowledgePurchaseParams
                ) { billingResult: BillingResult ->

                    // Handle acknowledgment result
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // The flag is written only after a fresh acknowledgement succeeds;
                        // purchases that were already acknowledged never reach this line.
                        SharedPref.write("ads", false)
                    }
                }
            }
        }
    }

    // Query product details from Google Play Store
    private fun queryProductDetails() {
        // Identifiers come from the backend products in list order; if the query fails or returns
        // nothing, updateUI is never called and the progress bar stays visible.
        val skuList: MutableList<String> = ArrayList()
        for (item in productList) {
            skuList.add(item.identifier)
        }
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.SUBS)
            .build()
        billingClient.querySkuDetailsAsync(
            params
        ) { billingResult: BillingResult, skuDetailsList: List<SkuDetails>? ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null && skuDetailsList.isNotEmpty()) {
                // The UI update is posted to the main dispatcher. Sorting by priceAmountMicros
                // places, for example, 4990000 (4.99) before 9990000 (9.99), so the cheapest plan
                // comes first.
                CoroutineScope(Dispatchers.Main).launch {
                    val sortedList =
                        skuDetailsList.sortedBy { it.priceAmountMicros }

                    updateUI(sortedList)

                }
            }
        }
    }

    /**
     * Index 0 is safe because the only caller passes a non-empty list, and after sorting it is the
     * cheapest plan, so the button works before any tap.
     */
    fun updateUI(skuDetailsList: List<SkuDetails>) {
        // Update your UI with the subscription product details
        mySelectedProduct = skuDetailsList[0]
        binding.scrolingContent.contentMain.textAvailableSubscription.visibility = View.VISIBLE
        val adapter = ProductListAdapter(skuDetailsList) { product: SkuDetails ->
            mySelectedProduct = product
            Log.e("Product", "updateUI: from lambda = $mySelectedProduct")
        }

        // The click listener is replaced on each call, so it always reads the latest selection.
        binding.scrolingContent.contentMain.btnStartTrail.setOnClickListener {
            Log.e("Product", "updateUI: btnStartTrail = $mySelectedProduct")
            if (mySelectedProduct != null) initiatePurchaseFlow(mySelectedProduct!!)

        }
        binding.scrolingContent.contentMain.rvProductList.layoutManager =
            LinearLayoutManager(this)
        binding.scrolingContent.contentMain.rvProductList.adapter = adapter

        binding.progressBar.visibility = View.GONE
        binding.scrolingContent.contentMain.layoutGetStarted.visibility = View.VISIBLE

    }

    // Initiate the subscription purchase flow
    private fun initiatePurchaseFlow(skuDetails: SkuDetails) {
        // The account id is the stored UserId, or "-1" as text when none is stored.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setObfuscatedAccountId(
                SharedPref.read(
                    "UserId",
                    -1
                ).toString()
            )
            .setSkuDetails(skuDetails)
            .build()
        // The outcome is not returned here; it arrives later in purchaseUpdateListener.
        billingClient.launchBillingFlow(this, billingFlowParams)
    }

    // Purchase update listener to handle purchase results
    private val purchaseUpdateListener =
        PurchasesUpdatedListener { billingResult: BillingResult, purchases: List<Purchase>? ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                // Cancelled or failed results are ignored, so nothing is acknowledged and the ads
                // flag stays unchanged.
                for (purchase in purchases) {
                    handlePurchase(purchase)
                }
            }
        }

    // Query subscriptions to check if the user has any active subscriptions
    private fun checkSubscriptions() {
        // Existing subscription purchases go through the same handlePurchase path, so completed
        // but unacknowledged ones get acknowledged and set the ads flag.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in purchaseList) {
                    handlePurchase(purchase)
                }
            }
        }
    }


}
