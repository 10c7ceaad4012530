/*
 * Robolectric tests drive the pressButton activity through its list ("pershuy"), favorites
 * ("SecondFragment") and detail ("druguy") destinations. They identify each screen by its
 * navigation label. Each step acts, then advances the main looper so that posted navigation and
 * RecyclerView layout finish before anything is asserted. Favorites persist in SelectedDBMods27aid
 * across activity instances, so @After empties the store to keep tests independent. The checks
 * cover catalog rows, favorite toggling and persistence, the back key, and the install flow that
 * copies an add-on and hands it to the game.
 */
package obvaza.algid.slendrina

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import obvaza.algid.slendrina.fragments.pressButton
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The catalog screens, behind the paywall: each starts at pressButton, as a subscribed user would. */
@RunWith(RobolectricTestRunner::class)
class CatalogTest {

    // Paper keeps its book open across tests in one JVM: each test starts with no favorites.
    @After
    fun forgetFavorites() = SelectedDBMods27aid.saveModsMods27aid(ArrayList())

    /**
     * Robolectric's main looper is paused, so queued work runs only when its clock is advanced.
     * Here 100 ms is enough for the posted steps these screens use.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * setupActivity takes the activity through create, start, resume and visible. The idle call
     * then lets the first list layout complete.
     */
    private fun start(): pressButton = Robolectric.setupActivity(pressButton::class.java).also { idle() }

    /**
     * This reads the label set in the navigation graph. The !! fails the test if no destination is
     * current.
     */
    private fun label(app: pressButton) =
        Navigation.findNavController(app, R.id.nav_host_mods27aid).currentDestination!!.label

    /**
     * This returns null for a row that is not laid out, and the !! turns that into a failure. All
     * three catalog rows fit on the test screen.
     */
    private fun row(app: pressButton, position: Int): View =
        app.findViewById<RecyclerView>(R.id.recyclerView_mods27aid).findViewHolderForAdapterPosition(position)!!.itemView

    private fun click(app: pressButton, id: Int) {
        app.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Robolectric records which resource id built a drawable, so favorite icons are compared by
     * id, not by pixels.
     */
    private fun icon(view: View, id: Int) = shadowOf(view.findViewById<ImageView>(id).drawable).createdFromResId

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun listShowsEveryCatalogEntry() {
        val app = start()
        assertEquals("pershuy", label(app))
        // The test catalog has three entries. Rows follow the JSON order, so index 1 is "Green
        // Pack".
        assertEquals(3, app.findViewById<RecyclerView>(R.id.recyclerView_mods27aid).adapter!!.itemCount)
        val second = row(app, 1)
        assertEquals("Green Pack", text(second, R.id.txtTitlez_mods27aid))
        assertEquals("The second add-on of the catalog.", text(second, R.id.txtDescz_mods27aid))
        assertTrue(second.findViewById<ImageView>(R.id.imgz_mods27aid).drawable != null)
    }

    @Test
    fun listToggleStoresTheFavoriteAcrossRestarts() {
        // The second start builds a new activity. The selected icon on row 0 can then only come
        // from the stored favorites, and row 1 confirms that the other entries stay unselected.
        var app = start()
        row(app, 0).findViewById<View>(R.id.imgAddz_mods27aid).performClick()
        assertEquals(R.drawable.ic_add_selected_mods27aid, icon(row(app, 0), R.id.imgAddz_mods27aid))

        app = start()
        assertEquals(R.drawable.ic_add_selected_mods27aid, icon(row(app, 0), R.id.imgAddz_mods27aid))
        assertEquals(R.drawable.ic_add_mods27aid, icon(row(app, 1), R.id.imgAddz_mods27aid))
        row(app, 0).findViewById<View>(R.id.imgAddz_mods27aid).performClick()
        assertEquals(R.drawable.ic_add_mods27aid, icon(row(app, 0), R.id.imgAddz_mods27aid))
        // Toggling the same entry off removes it from the store, not just from the icon.
        assertTrue(SelectedDBMods27aid.getModsMods27aid().isEmpty())
    }

    @Test
    fun favoritesScreenListsOpensAndRemovesFavorites() {
        val app = start()
        // Only the third entry is favorited, so it becomes row 0 on the favorites screen.
        row(app, 2).findViewById<View>(R.id.imgAddz_mods27aid).performClick()
        click(app, R.id.txtFavorites_mods27aid)
        assertEquals("SecondFragment", label(app))
        assertEquals("Blue World", text(row(app, 0), R.id.txtTitlez_mods27aid))

        row(app, 0).performClick()
        idle()
        assertEquals("druguy", label(app))
        assertEquals("Blue World", text(app.window.decorView, R.id.txtDetailTitle_mods27aid))
        click(app, R.id.imgBack_mods27aid)

        // Unfavoriting on the favorites screen removes the row at once, so the adapter count drops
        // to 0.
        row(app, 0).findViewById<View>(R.id.imgAddz_mods27aid).performClick()
        idle()
        assertEquals(0, app.findViewById<RecyclerView>(R.id.recyclerView_mods27aid).adapter!!.itemCount)
        assertTrue(SelectedDBMods27aid.getModsMods27aid().isEmpty())
        click(app, R.id.txtMods_mods27aid)
        assertEquals("pershuy", label(app))
    }

    private fun assertImageShows(app: pressButton, asset: String) {
        val image = app.findViewById<ImageView>(R.id.imgModFragment_mods27aid)
        // Waits up to 50 rounds of 20 ms, sleeping so that Glide's background decode can finish
        // and idling so that its main-thread callback can set the drawable. Comparing a single
        // pixel at (1, 1) tells the three asset images apart.
        for (i in 0 until 50) if (image.drawable == null) { Thread.sleep(20); idle() }
        val expected = BitmapFactory.decodeStream(app.assets.open("block234printing/$asset"))
        assertEquals(expected.getPixel(1, 1), (image.drawable as BitmapDrawable).bitmap.getPixel(1, 1))
    }

    @Test
    fun detailShowsTheEntryAndTogglesItsFavorite() {
        // buildActivity keeps the controller, so recreate() can later replay a configuration
        // change such as a rotation.
        val start = Robolectric.buildActivity(pressButton::class.java).setup()
        idle()
        row(start.get(), 2).performClick()
        idle()
        assertEquals("druguy", label(start.get()))
        assertImageShows(start.get(), "mod_three.png")
        // A rotation rebuilds the screen: the same entry and its image come back.
        val app = start.recreate().get()
        idle()
        val detail = app.window.decorView
        assertEquals("Blue World", text(detail, R.id.txtDetailTitle_mods27aid))
        assertEquals("The third add-on of the catalog.", text(detail, R.id.txtDetailDesc_mods27aid))
        assertImageShows(app, "mod_three.png")

        click(app, R.id.imgBtnAdd_mods27aid)
        assertEquals(R.drawable.ic_add_selected_mods27aid, icon(detail, R.id.imgBtnAdd_mods27aid))
        // single() fails unless exactly one favorite is stored, so this also proves the toggle
        // added no duplicate.
        assertEquals("Blue World", SelectedDBMods27aid.getModsMods27aid().single().title_defMods27aid)

        click(app, R.id.imgBack_mods27aid)
        assertEquals("pershuy", label(app))
        // The list binds its icons from the store, so a favorite set on the detail screen shows on
        // row 2 after returning.
        assertEquals(R.drawable.ic_add_selected_mods27aid, icon(row(app, 2), R.id.imgAddz_mods27aid))
    }

    @Test
    fun backKeyLeavesDetailAndClosesTheTopScreens() {
        val app = start()
        row(app, 1).performClick()
        idle()
        // The static is set to a nonzero value first so that the next assertion proves back resets
        // it to 0.
        pressButton.modsPositionMods27aid = 40
        app.onBackPressed()
        idle()
        assertEquals("pershuy", label(app))
        assertEquals(0, pressButton.modsPositionMods27aid)
        // A second back on the list finishes the activity. Back on the favorites screen also
        // finishes it, rather than returning to the list.
        app.onBackPressed()
        assertTrue(app.isFinishing)

        val other = start()
        click(other, R.id.txtFavorites_mods27aid)
        other.onBackPressed()
        assertTrue(other.isFinishing)
    }

    @Test
    fun installCopiesTheAddOnAndHandsItToTheGame() {
        val app = start()
        row(app, 1).performClick()
        idle()
        val button = app.findViewById<Button>(R.id.btnDownload_mods27aid)
        click(app, R.id.btnDownload_mods27aid)
        // Tapping download first asks for the storage permission, then shows the downloading
        // label.
        assertTrue("android.permission.WRITE_EXTERNAL_STORAGE" in shadowOf(app).lastRequestedPermission.requestedPermissions)
        assertEquals(app.getString(R.string.downloading_mods27aid), button.text.toString())
        // Advancing the clock by 2 s covers the delayed switch from the downloading label to the
        // install label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(app.getString(R.string.install_mods27aid), button.text.toString())

        click(app, R.id.btnDownload_mods27aid)
        // The second tap copies the add-on byte for byte into the app's external files directory,
        // keeping its asset file name.
        val copy = File(app.getExternalFilesDir(""), "mod_two.mcpack")
        assertArrayEquals(app.assets.open("block234printing/mod_two.mcpack").readBytes(), copy.readBytes())
        val game = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, game.action)
        assertEquals("com.mojang.minecraftpe", game.`package`)
        // The game receives a content URI from the app's FileProvider authority together with the
        // read grant flag, because it cannot read this app's files through a file path.
        assertEquals(FileProvider.getUriForFile(app, "obvaza.algid.slendrina.fileprovider", copy), game.data)
        assertEquals("content", game.data!!.scheme)
        assertTrue(game.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // Without the game, its store page opens instead.
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe"))
        shadowOf(app.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" }
        })
        // With checkActivities on, starting an intent that nothing resolves throws. The game
        // intent therefore fails, and the app falls back to the store intent, which now has a
        // resolver.
        shadowOf(app.application).checkActivities(true)
        click(app, R.id.btnDownload_mods27aid)
        assertEquals(store.data, shadowOf(app).nextStartedActivity.data)
    }
}
