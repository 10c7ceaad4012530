/*
 * Shows one catalog entry's image. The entry index arrives through the constructor, is copied into
 * the arguments bundle so that it survives the fragment being rebuilt, and is read back in
 * onCreate. When the view exists, coalition.json is read from assets and parsed with Gson into
 * ModKaMods27aid entries. The selected entry's image file under block234printing/ is then handed
 * to Glide as an android_asset URI. Only positionListMods27aid is written into the arguments.
 */
package obvaza.algid.slendrina.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import obvaza.algid.slendrina.ModKaMods27aid
import obvaza.algid.slendrina.R

/**
 * positionListMods27aid selects the entry whose image is shown.
 */
class ImageFragmentMods27aid(var positionListMods27aid: Int = 0, var positionMods27aid: Int = 0) :
    Fragment() {

    // The fragment manager rebuilds this page with the no-argument constructor after a rotation;
    // the arguments carry the entry over.
    init {
        // This runs on every construction, including the rebuild, when the default 0 is stored
        // first. CatalogTest's rotation case expects the same image to return, so the saved bundle
        // must win over this value.
        arguments = bundleOf("positionList" to positionListMods27aid)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The init block always sets arguments, so requireArguments does not throw here. A missing
        // key would read as 0.
        positionListMods27aid = requireArguments().getInt("positionList")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_image_mods27aid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the asset cannot be read, the loader returns null. Gson then returns null for a null
        // string, and the toMutableList call in getModsMods27aid throws.
        val modsMods = getModsMods27aid()
        val imgModFragment = view.findViewById<ImageView>(R.id.imgModFragment_mods27aid)
        // The index selects the list entry directly, and an index past the end throws. For
        // example, index 2 is the third entry, which CatalogTest maps to mod_three.png.
        val source =
            Uri.parse("file:///android_asset/block234printing/" + modsMods[positionListMods27aid].imagesMods27aid)
        // Glide.with(context) ties the request to that context's lifecycle rather than this
        // fragment's.
        val requestManager = Glide.with(requireContext())
        // Glide decodes off the main thread, so the ImageView has no drawable when this returns.
        // CatalogTest polls for it.
        requestManager.load(source).into(imgModFragment)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Returns the asset's text decoded with the platform default charset, or null on IOException.
     */
    fun loadJSONFromAssetMods27aid(contextMods27aid: Context): String? {
        var jsonMods: String? = null
        try {
            val isMods: InputStream = contextMods27aid.getAssets().open("coalition.json")
            // Same reading as on the detail screen: buffer sized by available(), one read, null on
            // IOException.
            val sizeMods = isMods.available()
            val bufferMods = ByteArray(sizeMods)
            isMods.read(bufferMods)
            isMods.close()
            jsonMods = String(bufferMods, Charset.defaultCharset())
        } catch (exMods: IOException) {
            exMods.printStackTrace()
            return null
        }
        Log.d("gladik", "jxsoxn xget")
        return jsonMods
    }

    /**
     * toMutableList copies Gson's list into a new one. Callers receive it as a read-only List.
     */
    fun getModsMods27aid(): List<ModKaMods27aid> {
        val context = requireContext()
        // The whole file is parsed on each view creation; only one entry is used.
        val jsonArrayMods = Gson().fromJson<List<ModKaMods27aid>>(
            loadJSONFromAssetMods27aid(context),
            object : TypeToken<List<ModKaMods27aid>>() {}.type
        ).toMutableList()
        return jsonArrayMods
    }

}
