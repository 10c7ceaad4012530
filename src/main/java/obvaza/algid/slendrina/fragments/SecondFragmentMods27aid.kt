/*
 * Shows the saved favorite entries in a vertical list, with a text view that navigates back to the
 * main list. Each time the view is created, the entries are read again from SelectedDBMods27aid
 * and bound through FavoritesAdapterMods27aid. The scroll value is stored in
 * pressButton.selectedPositionMods27aid in onPause. On return, that value is used by both
 * scrollToPosition in setAdapterEnMods27aid and the smoothScrollBy call that follows it.
 */
package obvaza.algid.slendrina.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.LinkedList

import obvaza.algid.slendrina.FavoritesAdapterMods27aid
import obvaza.algid.slendrina.ModKaMods27aid
import obvaza.algid.slendrina.R
import obvaza.algid.slendrina.SelectedDBMods27aid

class SecondFragmentMods27aid: Fragment() {

    /**
     * Starts as an empty list and is replaced with fresh data every time onViewCreated runs.
     */
    var modsListMods27aid: MutableList<ModKaMods27aid> = LinkedList<ModKaMods27aid>()
    var checkMods27aid = false
    lateinit var recyclerViewMods27aid: RecyclerView




    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_selected_mods27aid, container, false)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loading the data again on each view creation means favorites changed on another screen
        // show up here.
        modsListMods27aid = SelectedDBMods27aid.getModsMods27aid()
        recyclerViewMods27aid = requireView().findViewById(R.id.recyclerView_mods27aid)
        setAdapterEnMods27aid(modsListMods27aid)
        checkMods27aid = true

        // Restore the scroll offset saved in onPause
        recyclerViewMods27aid.smoothScrollBy(0, pressButton.selectedPositionMods27aid)
        requireView().findViewById<TextView>(R.id.txtMods_mods27aid)
            .setOnClickListener {
                findNavController()
                    .navigate(R.id.action_secondFragment_to_firstFragment)
            }
        super.onViewCreated(view, savedInstanceState)
    }


    fun setAdapterEnMods27aid(modsListMods27aid: MutableList<ModKaMods27aid>){
        val adapterMods27aid = FavoritesAdapterMods27aid(requireContext(), modsListMods27aid, findNavController())
        adapterMods27aid.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        recyclerViewMods27aid.adapter = adapterMods27aid
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerViewMods27aid.layoutManager = layoutManager
        // Runs while the adapter is being attached, before onViewCreated applies the animated
        // smoothScrollBy with the same stored value.
        recyclerViewMods27aid.scrollToPosition(pressButton.selectedPositionMods27aid)
    }

    override fun onPause() {
        // Stores the pixel offset reported by the RecyclerView, read before super.onPause.
        pressButton.selectedPositionMods27aid = recyclerViewMods27aid.computeVerticalScrollOffset()
        super.onPause()
    }

}
