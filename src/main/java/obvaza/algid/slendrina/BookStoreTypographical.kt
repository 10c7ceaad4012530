/*
 * Gates the app behind one subscription through Play Billing. Creation connects the billing
 * client; when setup finishes, existing subscription purchases are checked, and an owned purchase
 * opens pressButton at once. Otherwise the product details are queried, a looping video is shown
 * and the store price is written into the offer text. The buy button launches the purchase flow
 * with those stored details, and a purchase that is acknowledged in onPurchasesUpdated also opens
 * pressButton and closes this screen.
 */
package obvaza.algid.slendrina

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import obvaza.algid.slendrina.databinding.ActivityMillionDollarBabyBinding
import obvaza.algid.slendrina.fragments.pressButton

class BookStoreTypographical : AppCompatActivity(), PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Set only in startSelling's callback once the query returns a matching product; until then
     * buyBaby shows a toast instead of buying.
     */
    var kulich: SkuDetails? = null
    /**
     * Lazy so the activity can serve as context after construction; the activity itself receives
     * purchase updates through setListener.
     */
    private val biller by lazy {
        BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()
    }
    /**
     * One product id used for the owned-purchase check, the details query and matching in purchase
     * updates.
     */
    private val kluch = "million_mods_kulich_kluch"

    private lateinit var view: ActivityMillionDollarBabyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = ActivityMillionDollarBabyBinding.inflate(layoutInflater)
        setContentView(view.root)
        // The result arrives asynchronously in onBillingSetupFinished, which chooses between
        // opening the app and selling.
        biller.startConnection(this)

        view.kontikKnopka.setOnClickListener { buyBaby() }
        view.popo.setOnClickListener { goWeb(getString(R.string.web_policy)) }
        view.temza.setOnClickListener { goWeb(getString(R.string.web_terms)) }
    }

    /**
     * ACTION_VIEW with the parsed URI lets the system pick the app that shows the page.
     */
    private fun goWeb(where: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(where)
        startActivity(intent)
    }

    private fun buyBaby() {
        if (kulich != null) {
            biller.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(kulich!!).build())
        } else {
            Toast.makeText(this, " Sku empty", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Only this product in PURCHASED state counts, so pending purchases are skipped
                // here.
                if (kluch in purchase.skus && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // The app opens only after the acknowledgement reports OK, so a failed
                    // acknowledgement leaves the user on this screen.
                    biller.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken).build()) {
                        if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                            okGoogleOpenApp()
                        }
                    }
                }
            }
        }
    }

    private fun okGoogleOpenApp() {
        // finish removes this screen from the back stack, so Back does not return to the paywall.
        startActivity(Intent(this, pressButton::class.java))
        finish()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

            // Reads the client's cached subscription purchases synchronously, without a network
            // round trip.
            val purchasesResult = biller.queryPurchases(BillingClient.SkuType.SUBS)
            val purchases = purchasesResult.purchasesList
            val purchase = purchases?.firstOrNull {
                kluch in it.skus && it.purchaseState == Purchase.PurchaseState.PURCHASED
            }

            if (purchase != null) {
                okGoogleOpenApp()
            } else {
                startSelling()
            }
        } else {
            // A failed setup also falls through to selling, so the video still plays.
            startSelling()
        }
    }

    private fun startSelling() {
        biller.querySkuDetailsAsync(
            SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.SUBS).setSkusList(listOf(kluch)).build()
        ) { result, list ->
            showStuffForSell()
            // The video has already started whatever the result; kulich and the price text change
            // only on OK with a matching product.
            if (result.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                for (skuDetails in list) {
                    if (skuDetails.sku == kluch) {
                        kulich = skuDetails
                        writeCorrectPrice()
                    }
                }
            }
        }
    }

    private fun writeCorrectPrice() {
        // For example, a store price of "€19.99" replaces every "$24.99" in the baby_pro text;
        // with kulich null the text keeps "$24.99".
        view.buyRules.text = getString(R.string.baby_pro).replace("$24.99", kulich?.price ?: "$24.99")
    }

    private fun showStuffForSell() {
        // Builds an android.resource URI from the package name and the raw resource id.
        val web = Uri.parse("android.resource://${applicationContext.packageName}/raw/${R.raw.xylolite}")

        view.trippyfilm.setVideoURI(web)
        view.trippyfilm.setOnPreparedListener {
            it.isLooping = true
            it.start()
        }
    }

    /**
     * A dropped connection is ignored; no reconnect is started here.
     */
    override fun onBillingServiceDisconnected() {}
}
