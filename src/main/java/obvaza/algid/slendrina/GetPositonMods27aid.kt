/*
 * Reads the mod catalogue from the coalition.json asset, parses it with Gson into ModKaMods27aid
 * objects and finds a mod's index by title. Every call re-reads and re-parses the whole file.
 */
package obvaza.algid.slendrina

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.nio.charset.Charset

object GetPositonMods27aid {

    /**
     * For example, with titles A, B and C, "C" returns 2; an absent title also returns 0, the same
     * result as the first mod.
     */
    fun getPositionFromTitleMods27aid(titleMods27aid: String, contextMods27aid: Context): Int {
        var positionMods27aid = 0
        for (modMods27aid in getModsMods27aid(contextMods27aid)) {
            if (modMods27aid.title_defMods27aid == titleMods27aid) {
                return positionMods27aid
            } else {
                positionMods27aid++
            }
        }
        return 0
    }

    fun loadJSONFromAssetMods27aid(contextMods27aid: Context): String? {
        val bufMods27aid: String?
        try {
            val isMods27aid = contextMods27aid.assets.open("coalition.json")
            // available() is taken as the full file size, and a single read fills the buffer.
            val sizeMods27aid: Int = isMods27aid.available()
            val bufferMods27aid = ByteArray(sizeMods27aid)
            isMods27aid.read(bufferMods27aid)
            isMods27aid.close()
            bufMods27aid = String(bufferMods27aid, Charset.defaultCharset())
        } catch (ioeMods27aid: IOException) {
            ioeMods27aid.printStackTrace()
            return null
        }
        Log.d("gladik", "jxsxoxn get")
        return bufMods27aid
    }

    fun getModsMods27aid(contextMods27aid: Context): MutableList<ModKaMods27aid> {
        val gsonMods27aid = Gson()
        val jsonMods27aid = loadJSONFromAssetMods27aid(contextMods27aid)
        // The TypeToken keeps the generic element type, so Gson builds ModKaMods27aid objects
        // rather than maps.
        val itemTypeMods27aid = object : TypeToken<List<ModKaMods27aid>>() {}.type
        return gsonMods27aid.fromJson<MutableList<ModKaMods27aid>>(jsonMods27aid, itemTypeMods27aid).toMutableList()
    }
}
