/*
 * Inflates activity_million_dollar_baby and exposes its LinearLayout root and five child views as
 * properties, resolved once at construction. The screen that uses it calls inflate, sets root as
 * its content and reads the views from there.
 */
package obvaza.algid.slendrina.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import obvaza.algid.slendrina.R

/** The view binding of activity_million_dollar_baby. */
class ActivityMillionDollarBabyBinding private constructor(val root: LinearLayout) {
    /**
     * A missing id makes findViewById return null, which fails on assignment to these non-null
     * properties while the binding is being built.
     */
    val buyRules: TextView = root.findViewById(R.id.buyRules)
    val kontikKnopka: Button = root.findViewById(R.id.kontikKnopka)
    val popo: TextView = root.findViewById(R.id.popo)
    val temza: TextView = root.findViewById(R.id.temza)
    val trippyfilm: VideoView = root.findViewById(R.id.trippyfilm)

    companion object {
        // The layout is inflated with no parent. A root element that is not a LinearLayout fails
        // the cast with ClassCastException.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityMillionDollarBabyBinding(
            inflater.inflate(R.layout.activity_million_dollar_baby, null, false) as LinearLayout
        )
    }
}
