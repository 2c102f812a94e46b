/*
 * Base class for settings pages. A subclass calls setLayout before its view is created.
 * onCreateView inflates that layout without attaching it to the container. onViewCreated then
 * calls setupRecyclerView, so the page fills its list only once its views exist.
 */
package app.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.gallery.AppSettings
import extensions.config

/**
 * A settings page: inflates the layout given to setLayout, then lets the page set up its list.
 * prefs is the app's settings store, read afresh on each use.
 */
abstract class BaseSettingsFragment : Fragment() {

    /**
     * Stays 0 until setLayout is called; inflating resource id 0 fails, so setLayout must come
     * before the view is created.
     */
    private var layoutId = 0

    val prefs: AppSettings
        get() = requireContext().config

    val applicationContext: Context
        get() = requireContext().applicationContext

    fun setLayout(layout: Int) {
        layoutId = layout
    }

    open fun setupRecyclerView() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }
}
