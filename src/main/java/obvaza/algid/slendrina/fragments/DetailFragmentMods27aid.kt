/*
 * Shows one mod's detail screen: it reads the mod list from the bundled coalition.json asset,
 * picks the entry at the position passed through newInstance, and fills the title, description and
 * a single-page image pager. The download button works in two taps: the first only changes its
 * label to a downloading text and, 2000 ms later, to an install text; the next tap copies the
 * mod's asset file into the app's external files directory and opens it in Minecraft through a
 * FileProvider URI, falling back to the store page. The add button toggles the mod in
 * SelectedDBMods27aid and swaps its icon to match.
 */
package obvaza.algid.slendrina.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import obvaza.algid.slendrina.ModKaMods27aid
import obvaza.algid.slendrina.R
import obvaza.algid.slendrina.SelectedDBMods27aid

/**
 * Bundle key written by newInstance and read back in onCreate, so both must use this same
 * constant.
 */
private const val POSITIONMods27aid = "position"

class DetailFragmentMods27aid : Fragment() {
    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private var positionMods27aid: Int = 0
    /**
     * Index into the list from getModsMods27aid; it must be a valid index, because onViewCreated
     * reads the list at it directly.
     */
    private var positionListMods27aid: Int = 0
    private lateinit var mPagerMods27aid: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            positionMods27aid = it.getInt(POSITIONMods27aid)
        }
        // Example: newInstance(3) stores 3, so this becomes 3 and the screen shows element 3 of
        // the JSON array.
        positionListMods27aid = positionMods27aid
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_detail_mods27aid, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The asset is parsed again on every view creation; the same list is used by the click
        // handlers below.
        val modsMods = getModsMods27aid()
        mPagerMods27aid = requireView().findViewById(R.id.pager_mods27aid)
        val pagerAdapter = ScreenSlidePagerAdapterMods27aid(requireFragmentManager(), 1)
        mPagerMods27aid.setAdapter(pagerAdapter)
        val txtTitle = requireView().findViewById<TextView>(R.id.txtDetailTitle_mods27aid)
        val txtDesc = requireView().findViewById<TextView>(R.id.txtDetailDesc_mods27aid)
        // Kept for the add button, whose listener compares it against the selection store on every
        // tap.
        val curentMods = modsMods[positionListMods27aid]
        val imgBtnAdd = requireView().findViewById<ImageButton>(R.id.imgBtnAdd_mods27aid)
        val imgBtnBack = requireView().findViewById<ImageButton>(R.id.imgBack_mods27aid)
        imgBtnBack.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // Reset to 0 before leaving, so the next screen starts from its first position.
                pressButton.modsPositionMods27aid = 0
                findNavController().navigateUp()
            }
        })
        // Only the selected state is set here; otherwise the layout's own icon stays.
        if (SelectedDBMods27aid.checkModMods27aid(curentMods)) imgBtnAdd.setImageResource(R.drawable.ic_add_selected_mods27aid)

        txtTitle.setText(modsMods[positionListMods27aid].title_defMods27aid)
        txtDesc.setText(modsMods[positionListMods27aid].desc_defMods27aid)

        val btnInstall = requireView().findViewById<Button>(R.id.btnDownload_mods27aid)
        btnInstall.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Log.d("Click", "click")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ActivityCompat.requestPermissions(
                        requireActivity(), arrayOf(
                            "android.permission.MANAGE_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"
                        ), 1
                    )

                } else {
                    ActivityCompat.requestPermissions(
                        requireActivity(), arrayOf(
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"

                        ), 1
                    )

                }
                // The label is the state: any text other than the download string, including the
                // install text set after the delay, goes to the copy-and-open branch.
                if (btnInstall.text==getText(R.string.download_mods27aid)) {
                    btnInstall.setText(getText(R.string.downloading_mods27aid))
                    val handler = Handler()
                    // Fragment.getText needs an attached context; if the fragment is gone within
                    // the 2000 ms the exception is swallowed and the label is left alone.
                    handler.postDelayed({
                        try {
                            btnInstall.setText(getText(R.string.install_mods27aid))
                        } catch (e: Exception) {
                        }
                    }, 2000)
                }
                else{
                        // The asset name from the JSON entry is reused as the target file name, so
                        // an earlier copy of the same mod is overwritten.
                        val file =
                            File(
                                requireContext().getExternalFilesDir(""),
                                modsMods.get(positionListMods27aid).fileMods27aid
                            )
                        Log.d("xbFxile: ", file.canonicalPath)
                        val inputS: InputStream = requireContext().getAssets()
                            .open("block234printing/" + modsMods.get(positionListMods27aid).fileMods27aid)
                        // Both streams are closed also when opening the file or writing fails.
                        inputS.use { FileOutputStream(file).use { fos ->
                            val buffer = ByteArray(1024)
                            // Copies in chunks of up to 1024 bytes; a 2500-byte asset is written
                            // as 1024, 1024 and 452 bytes, then read returns -1 and the loop ends.
                            var read = inputS.read(buffer)
                            while (read > 0) {
                                fos.write(buffer, 0, read)
                                read = inputS.read(buffer)
                            }
                        } }
                        var fileUri: Uri? = null
                        try {
                            // The authority string must match the provider declared for the app,
                            // otherwise the file cannot be shared.
                            fileUri = FileProvider.getUriForFile(
                                requireContext(),
                                "obvaza.algid.slendrina.fileprovider", file
                            )
                        } catch (e: IllegalArgumentException) {
                            // On failure fileUri stays null and the intent below carries no data.
                            Log.e("Fixxe Sxexlxector", e.toString())
                        }
                        val intent = Intent(Intent.ACTION_VIEW)

                        // The read grant lets the receiving app open the content URI without
                        // storage access of its own; the new-task flag starts it as its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        // Set the Package attribute to launch the MCPE
                        intent.setPackage("com.mojang.minecraftpe")
                        intent.setData(fileUri)
                        val uri = Uri.parse("minecraft://?=import=" + fileUri)
                        Log.d("PxAxxTH", uri.toString())
                        // Attempt to start an activity that can handle the Intent
                        try {
                            // With the package fixed, a missing Minecraft install makes this call
                            // throw, which leads to the store fallback.
                            startActivity(intent)
                        } catch (e: Exception) {
                            // Minecraft is not available: open its store page
                            val google = Intent(Intent.ACTION_VIEW)
                            google.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe"))
                            startActivity(google)
                        }

                }
            }
        })
        imgBtnAdd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Tapping toggles: a present mod is removed and an absent one added, with the icon
                // updated to the new state each time.
                if (SelectedDBMods27aid.checkModMods27aid(curentMods)) {
                    SelectedDBMods27aid.removeItemMods27aid(curentMods)
                    imgBtnAdd.setImageResource(R.drawable.ic_add_mods27aid)

                } else {
                    SelectedDBMods27aid.addItemMods27aid(curentMods)
                    imgBtnAdd.setImageResource(R.drawable.ic_add_selected_mods27aid)
                }
            }
        })
        // Called only after all views are bound and listeners are set.
        super.onViewCreated(view, savedInstanceState)

    }

    companion object {

        /**
         * Preferred way to create the fragment, since onCreate reads its position only from these
         * arguments.
         */
        @JvmStatic
        fun newInstance(position: Int) =
            DetailFragmentMods27aid().apply {
                arguments = Bundle().apply {
                    putInt(POSITIONMods27aid, position)

                }
            }
    }

    /**
     * Reads the whole asset in one buffer sized by available(); an IOException is printed and
     * gives null.
     */
    fun loadJSONFromAssetMods27aid(contextMods27aid: Context): String? {
        var jsonMods: String? = null
        try {
            val isMods = contextMods27aid.getAssets().open("coalition.json")
            val sizeMods = isMods.available()
            val bufferMods = ByteArray(sizeMods)
            isMods.read(bufferMods)
            isMods.close()
            // Decoded with the platform default charset.
            jsonMods = String(bufferMods, Charset.defaultCharset())
        } catch (exMods: IOException) {
            exMods.printStackTrace()
            return null
        }
        Log.d("gladik", "jxscocn get")
        return jsonMods
    }

    /**
     * Gson maps the JSON array onto ModKaMods27aid objects; the TypeToken keeps the generic List
     * type that a plain class reference would lose.
     */
    fun getModsMods27aid(): List<ModKaMods27aid> {
        val context = requireContext()
        val jsonArrayMods = Gson().fromJson<List<ModKaMods27aid>>(
            loadJSONFromAssetMods27aid(context),
            object : TypeToken<List<ModKaMods27aid>>() {}.type
        ).toMutableList()
        return jsonArrayMods
    }

    /**
     * Inner class so getItem can read the fragment's current positionListMods27aid.
     */
    private inner class ScreenSlidePagerAdapterMods27aid(
        fmMods27aid: FragmentManager,
        i: Int
    ) : FragmentStatePagerAdapter(fmMods27aid, i) {
        /**
         * The constructor value i serves as both the adapter behavior flag and the page count, so
         * passing 1 gives exactly one page, index 0.
         */
        var NUM_PAGESMods27aid = i
        override fun getCount(): Int {
            return NUM_PAGESMods27aid
        }

        override fun getItem(position: Int): Fragment {
            // Every page gets the same list position; position only chooses the page index.
            return ImageFragmentMods27aid(positionListMods27aid, position)
        }
    }


}
