/*
 * Binds a list of ModKaMods27aid entries to RecyclerView rows. Each row shows a title, a
 * description, an image read from the assets folder block234printing/ and a favorite button whose
 * state lives in SelectedDBMods27aid. The adapter reads that shared store when a row is bound, and
 * writes to it when the button is tapped. Tapping the row itself navigates to the detail
 * destination, passing the row index under "position".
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

/**
 * getItemCount reads the list's size and onBindViewHolder indexes it, so the position passed to
 * the detail screen is an index into this same list.
 */
class HomeAdapterMods27aid(var contextMods27aid: Context,var modsListMods27aid:List<ModKaMods27aid>,val navControllerMods27aid: NavController) : RecyclerView.Adapter<HomeAdapterMods27aid.HomeEnViewHolderMods27aid>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeEnViewHolderMods27aid {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the XML layout params are resolved against it.
        val item = LayoutInflater.from(contextMods27aid).inflate(R.layout.mod_cell_mods27aid, parent, false)
        return HomeEnViewHolderMods27aid(item)
    }

    override fun onBindViewHolder(holderMods27aid: HomeEnViewHolderMods27aid, pos: Int) {
        // Bind sets the selected icon but never sets the plain one. Keeping the holder out of the
        // recycled pool stops a row from inheriting another entry's selected icon.
        holderMods27aid.setIsRecyclable(false)
        val mod = modsListMods27aid[pos]
        holderMods27aid.txtTitleMods27aid.text = mod.title_defMods27aid
        holderMods27aid.txtDescMods27aid.text = mod.desc_defMods27aid
        // An entry that is not selected keeps the icon declared in the layout.
        if (SelectedDBMods27aid.checkModMods27aid(mod)){
            holderMods27aid.btnAddMods27aid.setImageResource(R.drawable.ic_add_selected_mods27aid)
        }
        try {
            // If the asset is missing, the IOException is swallowed and the image view stays
            // empty.
            val inputStream = contextMods27aid.assets.open("block234printing/" + modsListMods27aid[pos].imagesMods27aid)
            // use closes the stream even if decoding throws. A null result from createFromStream
            // clears the image.
            val d = inputStream.use { Drawable.createFromStream(it, null) }
            holderMods27aid.imgModMods27aid.setImageDrawable(d)
        } catch (exception: IOException) {

        }

        // pos and mod are captured at bind time. Any exception from navigate is swallowed, such as
        // a second tap arriving after navigation has already left this screen.
        holderMods27aid.itemView.setOnClickListener {
            try {
                navControllerMods27aid.navigate(R.id.action_firstFragment_to_detailFragment, bundleOf("position" to pos))
            }catch (e:Exception){

            }
        }
        // Toggles membership by asking the store, not the icon, then sets the icon to match the
        // new state.
        holderMods27aid.btnAddMods27aid.setOnClickListener{
            if (SelectedDBMods27aid.checkModMods27aid(mod)){
                SelectedDBMods27aid.removeItemMods27aid(mod)
                holderMods27aid.btnAddMods27aid.setImageResource(R.drawable.ic_add_mods27aid)
            }else{
                SelectedDBMods27aid.addItemMods27aid(mod)
                holderMods27aid.btnAddMods27aid.setImageResource(R.drawable.ic_add_selected_mods27aid)
            }
        }

    }

    override fun getItemCount(): Int {
        return modsListMods27aid.size
    }


    /**
     * Looks up the four child views once per holder, so binding does no view searches;
     * btnAddMods27aid is an ImageView used as the favorite button.
     */
    class HomeEnViewHolderMods27aid(itemViewMods27aid: View) : RecyclerView.ViewHolder(itemViewMods27aid) {
        var imgModMods27aid: ImageView = itemViewMods27aid.findViewById(R.id.imgz_mods27aid)
        var txtTitleMods27aid: TextView = itemViewMods27aid.findViewById(R.id.txtTitlez_mods27aid)
        var txtDescMods27aid: TextView = itemViewMods27aid.findViewById(R.id.txtDescz_mods27aid)
        var btnAddMods27aid: ImageView = itemViewMods27aid.findViewById(R.id.imgAddz_mods27aid)
    }

}
