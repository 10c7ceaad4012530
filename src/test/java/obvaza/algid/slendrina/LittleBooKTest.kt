/*
 * Robolectric tests for the splash screen and the paywall screen. The splash test waits for a
 * background thread's main-looper posts until the splash starts BookStoreTypographical and
 * finishes itself. The paywall test checks the looping video source, the buy button's reply when
 * no product is loaded, and the two links, which open the policy and terms pages from string
 * resources.
 */
package obvaza.algid.slendrina

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.VideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LittleBooKTest {

    @Test
    fun splashOpensThePaywallForAnUnpaidUser() {
        val splash = Robolectric.setupActivity(LittleBooK::class.java)
        var next: Intent? = null
        // The dot thread posts to the main looper every 30 ms; run its posts as a device would.
        for (i in 0 until 200) {
            // The real sleep gives the background thread time to post, and idle then runs what it
            // posted. 200 rounds of 50 ms allow up to about 10 s.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity
            if (next != null) break
        }
        // The !! fails the test if the splash never started another screen within the wait.
        assertEquals(BookStoreTypographical::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun paywallOffersSubscriptionAndLinks() {
        val paywall = Robolectric.setupActivity(BookStoreTypographical::class.java)
        val video = paywall.findViewById<VideoView>(R.id.trippyfilm)
        // The video is set from a raw resource URI, whose path ends in the resource id.
        assertTrue(shadowOf(video).videoURIString.endsWith("/raw/${R.raw.xylolite}"))

        paywall.findViewById<View>(R.id.kontikKnopka).performClick()
        // With no product loaded, the buy button only shows this toast, which has a leading space
        // in its text.
        assertEquals(" Sku empty", ShadowToast.getTextOfLatestToast())

        paywall.findViewById<View>(R.id.popo).performClick()
        // Each link starts ACTION_VIEW with the matching string resource as its data.
        val policy = shadowOf(paywall).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals(paywall.getString(R.string.web_policy), policy.dataString)
        paywall.findViewById<View>(R.id.temza).performClick()
        assertEquals(paywall.getString(R.string.web_terms), shadowOf(paywall).nextStartedActivity.dataString)
    }
}
