/*
 * Keeps the chosen mods as one list in Paper under the key "mod", and each call reads the whole
 * list, changes it and writes it back. Matching uses data-class equality, so entries with
 * identical fields count as the same.
 */
package obvaza.algid.slendrina

import io.paperdb.Paper

class SelectedDBMods27aid {
    companion object {
        fun addItemMods27aid(modMods27aid:ModKaMods27aid){
            val list = getModsMods27aid()
            // No duplicate check is made, so an entry can be stored twice, and remove drops only
            // the first match.
            list.add(modMods27aid)
            saveModsMods27aid(list)
        }
        fun removeItemMods27aid(modMods27aid:ModKaMods27aid){
            val list = getModsMods27aid()
            list.remove(modMods27aid)
            saveModsMods27aid(list)
        }
        fun checkModMods27aid(modMods27aid: ModKaMods27aid):Boolean{
            val list = getModsMods27aid()
            return list.contains(modMods27aid)
        }
        fun getModsMods27aid():MutableList<ModKaMods27aid>{
            return Paper.book().read("mod", mutableListOf<ModKaMods27aid>())
        }
        fun saveModsMods27aid(modMods27aids: List<ModKaMods27aid>){
            Paper.book().write("mod",modMods27aids)
        }
    }
}
