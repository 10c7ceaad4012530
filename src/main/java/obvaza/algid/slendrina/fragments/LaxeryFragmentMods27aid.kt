/*
 * Shows a vertical list of entries parsed from a bundled JSON asset and links to the favorites
 * screen. onViewCreated reads the asset text, has Gson turn it into ModKaMods27aid objects, binds
 * them through a new HomeAdapterMods27aid, and then scrolls by the pixel offset kept in
 * pressButton's companion object. onPause writes the current offset back into that shared field,
 * so the list returns near the same spot when the view is rebuilt after navigation.
 */
package obvaza.algid.slendrina.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.nio.charset.Charset

import obvaza.algid.slendrina.HomeAdapterMods27aid
import obvaza.algid.slendrina.ModKaMods27aid
import obvaza.algid.slendrina.R

class LaxeryFragmentMods27aid: Fragment() {


    var checkMods27aid = false
    /**
     * Assigned in onViewCreated and read in onPause, so onPause depends on the view having been
     * created first.
     */
    lateinit var recyclerViewMods27aid: RecyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val modsMods27aid: MutableList<ModKaMods27aid> = getModsMods27aid()
        checkMods27aid = true
        recyclerViewMods27aid = requireView().findViewById(R.id.recyclerView_mods27aid)

        // The adapter and layout manager have to be attached before scrolling, or there would be
        // no content to move through. For example, a stored offset of 480 animates the list 480
        // pixels down from the top.
        setAdapterEnMods27aid(modsMods27aid)
        // Restore the scroll offset saved in onPause
        recyclerViewMods27aid.smoothScrollBy(0, pressButton.modsPositionMods27aid)
        requireView().findViewById<TextView>(R.id.txtFavorites_mods27aid)
            .setOnClickListener {
                findNavController()
                    .navigate(R.id.action_firstFragment_to_secondFragment)
            }
    }

    override fun onPause() {
        // Saved before super.onPause, while the RecyclerView still holds its current scroll state.
        pressButton.modsPositionMods27aid = recyclerViewMods27aid.computeVerticalScrollOffset()
        super.onPause()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mod_mods27aid, container, false)
    }



    /**
     * Sizes the buffer from available(), reads the whole asset into memory and decodes it with the
     * platform default charset. If reading throws an IOException, it prints the stack trace and
     * returns null. Because that return leaves the function directly, the log call in also runs
     * only when reading succeeds.
     */
    fun loadJSONFromAssetMods27aid(contextMods27aid: Context): String? {
        return try {
            val input: InputStream = contextMods27aid.assets.open("coalition.json")
            val arr = ByteArray(input.available())
            input.read(arr)
            input.close()
            val charset: Charset = Charset.defaultCharset()
            String(arr, charset)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }.also { Log.d("assetlog", " jxsxxon get") }
    }

    fun getModsMods27aid(): MutableList<ModKaMods27aid> {
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
        // build ModKaMods27aid objects rather than generic maps.
        val typeToken: Type = object : TypeToken<List<ModKaMods27aid>?>(){}.type

        // If the asset could not be read, Gson receives null and returns null, so the
        // toMutableList call throws instead of yielding an empty list.
        return gson.fromJson<MutableList<ModKaMods27aid>>(loadJSONFromAssetMods27aid(requireContext()), typeToken)
            .toMutableList()
    }


    /**
     * A new adapter is built on each call and is given the NavController so its rows can navigate.
     * PREVENT_WHEN_EMPTY makes the RecyclerView wait until the adapter has items before it
     * restores saved layout state.
     */
    fun setAdapterEnMods27aid(modsListMods27aid: MutableList<ModKaMods27aid>){
        val adapterMods27aid = HomeAdapterMods27aid(requireContext(), modsListMods27aid, findNavController())
        adapterMods27aid.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerViewMods27aid.adapter = adapterMods27aid
        recyclerViewMods27aid.layoutManager = layoutManager


    }

}
