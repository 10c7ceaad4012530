/*
 * One stored mod entry with image, file, title and description strings, which Gson maps from short
 * JSON keys.
 */
package obvaza.algid.slendrina

import com.google.gson.annotations.SerializedName

data class ModKaMods27aid(
    @SerializedName("tbh3xf2")
    var imagesMods27aid:String,
    @SerializedName("tbh3xt3")
    var fileMods27aid:String,
    @SerializedName("tbh3xd4")
    var title_defMods27aid:String,
    @SerializedName("tbh3xi1")
    var desc_defMods27aid:String
)
