/*
 * Hosts the navigation graph that switches between the two list fragments and initialises Paper
 * storage in onCreate. Back presses from the top-level destinations close the whole task. The
 * companion object holds the scroll offsets that the fragments save and restore.
 */
package obvaza.algid.slendrina.fragments

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation

import io.paperdb.Paper

import obvaza.algid.slendrina.R

class pressButton: AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_mods27aid)
        // Paper has to be initialised with a Context before any Paper storage is used, so it runs
        // here right after the layout is set.
        Paper.init(this)
        Navigation.findNavController(this, R.id.nav_host_mods27aid)

    }


    override fun onBackPressed() {
        val navController = Navigation.findNavController(this, R.id.nav_host_mods27aid)

        // Leaving from either top-level destination closes the app
        if (navController.currentDestination!!.label.toString() == "pershuy" || navController.currentDestination!!.label.toString() == "SecondFragment") {
            // finishAffinity finishes this activity and every activity below it in the same task.
            // super.onBackPressed still runs afterwards.
            finishAffinity()
        }
        if (navController.currentDestination!!.label.toString() == "druguy") {
            // Backing out of "druguy" resets the main list offset, so that list next opens at the
            // top.
            modsPositionMods27aid = 0
        }
        super.onBackPressed()
    }


    // Scroll offsets shared by the fragments across recreation
    companion object {
        /**
         * These values last only as long as the process, because they live in memory and are not
         * persisted.
         */
        var selectedPositionMods27aid = 0
        var modsPositionMods27aid = 0
    }
}
