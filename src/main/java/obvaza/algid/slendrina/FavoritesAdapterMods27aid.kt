/*
 * Shows a mutable list of mods in a RecyclerView, each row with a title, a description, an asset
 * image and a toggle that marks the mod as selected in SelectedDBMods27aid. Tapping a row turns
 * its title into an index in the full asset catalogue through GetPositonMods27aid and navigates to
 * the detail destination with that index. Tapping the toggle adds an unselected mod to the store,
 * or removes a selected one from both the store and this list. The list is held by reference, so
 * removals also change the caller's list.
 */
package obvaza.algid.slendrina

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import java.io.IOException

class FavoritesAdapterMods27aid(
    var contextMods27aid: Context,
    var modsListMods27aid: MutableList<ModKaMods27aid>,
    val navControllerMods27aid: NavController

) : RecyclerView.Adapter<FavoritesAdapterMods27aid.FavoritesEnViewHolderMods27aid>() {

    /**
     * Looks up the four child views of mod_cell_mods27aid once per holder.
     */
    class FavoritesEnViewHolderMods27aid(itemViewMods27aid: View) : RecyclerView.ViewHolder(itemViewMods27aid) {
        var imgModMods27aid: ImageView = itemView.findViewById(R.id.imgz_mods27aid)
        var txtTitleMods27aid: TextView = itemView.findViewById(R.id.txtTitlez_mods27aid)
        var txtDescMods27aid: TextView = itemView.findViewById(R.id.txtDescz_mods27aid)
        var btnAddMods27aid: ImageView = itemView.findViewById(R.id.imgAddz_mods27aid)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesEnViewHolderMods27aid {
        val viewMods27aid = LayoutInflater.from(contextMods27aid).inflate(R.layout.mod_cell_mods27aid, parent, false)
        return FavoritesEnViewHolderMods27aid(viewMods27aid)
    }

    override fun onBindViewHolder(holderMods27aid: FavoritesEnViewHolderMods27aid, positionMods27aid: Int) {
        // Holders are not recycled, which matters because the selected icon is set only for
        // selected mods and never reset to the default one.
        holderMods27aid.setIsRecyclable(false)
        val objectMods27aid: ModKaMods27aid = modsListMods27aid[positionMods27aid]

        holderMods27aid.txtTitleMods27aid.text = modsListMods27aid[positionMods27aid].title_defMods27aid
        holderMods27aid.txtDescMods27aid.text = modsListMods27aid[positionMods27aid].desc_defMods27aid

        if (SelectedDBMods27aid.checkModMods27aid(objectMods27aid)) holderMods27aid.btnAddMods27aid.setImageResource(R.drawable.ic_add_selected_mods27aid)

        try {
            // The file name comes from the mod's imagesMods27aid under the block234printing asset
            // folder; if the file is missing, the IOException is swallowed and the image view is
            // left unchanged.
            val assetMods27aid = contextMods27aid.assets.open("block234printing/${modsListMods27aid[positionMods27aid].imagesMods27aid}")
            val drawableMods27aid = assetMods27aid.use { Drawable.createFromStream(it, null) }
            holderMods27aid.imgModMods27aid.setImageDrawable(drawableMods27aid)
        } catch (eMods27aid: IOException) { }

        holderMods27aid.itemView.setOnClickListener {

            // The bundle holds the mod's index in the full coalition.json catalogue, not its
            // position in this list; a title that is not found gives 0.
            val positionMods27aid = GetPositonMods27aid.getPositionFromTitleMods27aid(modsListMods27aid[positionMods27aid].title_defMods27aid, contextMods27aid)
            val bundleMods27aid = bundleOf("position" to positionMods27aid)

            try {
                // If the current destination has no such action, navigate throws, and the catch
                // ignores the tap.
                navControllerMods27aid.navigate(R.id.action_secondFragment_to_detailFragment, bundleMods27aid)
            } catch (eMods27aid: Exception) {  }
        }

        holderMods27aid.btnAddMods27aid.setOnClickListener {

            // The store is checked at tap time, so the toggle follows the current selection rather
            // than its state at bind time.
            if (SelectedDBMods27aid.checkModMods27aid(modsListMods27aid[positionMods27aid])) {
                SelectedDBMods27aid.removeItemMods27aid(modsListMods27aid[positionMods27aid])
                holderMods27aid.btnAddMods27aid.setImageResource(R.drawable.ic_add_mods27aid)

                // The mod also leaves the shown list, so it disappears from the screen.
                removeItemMods27aid(positionMods27aid)
            } else {
                SelectedDBMods27aid.addItemMods27aid(modsListMods27aid[positionMods27aid])
                holderMods27aid.btnAddMods27aid.setImageResource(R.drawable.ic_add_selected_mods27aid)
            }

        }
    }

    fun removeItemMods27aid(positionMods27aid: Int) {
        // Removes the first element equal to the one at that position; notifyDataSetChanged then
        // rebinds every row.
        modsListMods27aid.remove(modsListMods27aid[positionMods27aid])
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return modsListMods27aid.size
    }
}
