/*
 * Shows a splash screen for about three seconds while a billing client checks for a purchased
 * subscription, then opens one of two screens. onCreate builds and connects the client, and a
 * background thread posts 100 timed steps to the main thread. onBillingSetupFinished may set the
 * shared flag dragon, and the last step reads it to open pressButton when set or
 * BookStoreTypographical otherwise. The billing connection is ended right after the next screen
 * starts.
 */
package obvaza.algid.slendrina

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

import obvaza.algid.slendrina.fragments.pressButton

class LittleBooK : AppCompatActivity(), PurchasesUpdatedListener, BillingClientStateListener {


    /**
     * Starts false and only becomes true in onBillingSetupFinished; it is read once, at step 100.
     */
    private var dragon = false
    private lateinit var billcl: BillingClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_mods27aid)
        // The activity serves both as the purchase-update listener here and as the connection
        // listener passed to startConnection.
        billcl =
            BillingClient.newBuilder(this@LittleBooK).setListener(this@LittleBooK)
                .enablePendingPurchases().build()
        billcl.startConnection(this@LittleBooK)
        var count = 0
        val dot1: ImageView = findViewById(R.id.dot1)
        val dot2: ImageView = findViewById(R.id.dot2)
        val handler = Handler()
        // Animates the loading dots, then opens the next screen depending on the subscription state,
        // unless the user has left the splash screen
        val thread = Thread {
            // 100 steps with 30 ms sleeps give roughly 3 seconds before step 100 picks the next
            // screen.
            while (count < 100) {
                count += 1
                // Each post sees the count of its own step, not the one when it runs
                val step = count
                handler.post {
                    // The checks run in order, so later ones win: step 60 hides both dots, then
                    // shows both via the 20 check; step 30 ends with only dot1 shown.
                    if (step % 10 == 0) {
                        dot1.visibility = View.GONE
                        dot2.visibility = View.GONE
                    }
                    if (step % 15 == 0) {
                        dot1.visibility = View.VISIBLE
                        dot2.visibility = View.GONE
                    }
                    if (step % 20 == 0) {
                        dot1.visibility = View.VISIBLE
                        dot2.visibility = View.VISIBLE
                    }
                    // The isFinishing check stops navigation if the activity has already been
                    // closed, for example by Back.
                    if (step == 100 && !isFinishing) {

                       if (dragon){
                            val intent = Intent(this, pressButton::class.java)
                            startActivity(intent)
                            finish()
                            billcl.endConnection()
                        } else {
                           val intent = Intent(this, BookStoreTypographical::class.java)
                           startActivity(intent)
                            finish()
                            billcl.endConnection()
                        }


                    }
                }
                try {
                    Thread.sleep(30)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
        thread.start()
    }


    /**
     * Only an OK setup triggers the synchronous query; any other result leaves dragon false, so
     * the store screen opens.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val purchasesResult = billcl.queryPurchases(BillingClient.SkuType.SUBS)
            // A null list counts as no purchases; a purchase must belong to this app's package and
            // be PURCHASED, so pending ones do not set dragon.
            purchasesResult.purchasesList?.forEach { purchase ->
                if (purchase.packageName == packageName &&
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                ) {
                    dragon = true
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
    }



}
