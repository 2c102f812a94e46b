/*
 * A bottom sheet built in code: a vertical, centred layout with the title above an indeterminate
 * spinning bar. The JvmOverloads default gives a no-argument form with an empty title.
 */
package sheets

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet shown while files are copied or moved: a spinning bar under the operation's title.
 * It cannot be swiped away; ThemedActivity dismisses it when the operation ends.
 */
class ProgressBottomSheet @JvmOverloads constructor(private val title: String = "") : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set when the fragment is created, so the dialog it builds ignores back presses and taps
        // outside.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Converts 24 dp to pixels and truncates: density 2.0 gives 48 px on every side.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = title })
            addView(ProgressBar(context).apply { isIndeterminate = true })
        }
    }
}
