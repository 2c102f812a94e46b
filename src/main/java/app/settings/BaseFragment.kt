/*
 * Inflates the layout a subclass sets through setLayoutResource or inflateLayout and keeps it in
 * rootView while the view lives. Once the view exists, it calls initFragment and then
 * onViewCreatedSetup. It also offers shortcuts for settings, the media DAO and main-thread work,
 * falling back to the application context when the fragment is detached.
 */
package app.settings

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.gallery.AppSettings
import com.ixvivo.gallerypro.ThemedActivity
import com.ixvivo.gallerypro.home.MyApplication
import dao.MediaDao
import extensions.config
import extensions.getMediaDao

/**
 * Base of the home screen's lists (DirectoriesFragment2, DirectoriesFragment): inflates the layout
 * the subclass names in onCreate and runs its setup once the view exists.
 */
abstract class BaseFragment : Fragment() {
    /**
     * Must be set before onCreateView; left at 0, inflation throws.
     */
    private var layoutResource = 0
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The inflated root view; null before the view is created and after it is destroyed. */
    var rootView: View? = null
        private set

    fun setLayoutResource(layout: Int) {
        layoutResource = layout
    }

    fun inflateLayout(layout: Int) = setLayoutResource(layout)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(layoutResource, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initFragment runs before onViewCreatedSetup, and both run after rootView is set.
        initFragment()
        onViewCreatedSetup()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the old view tree is not held while the fragment has no view, for instance on
        // the back stack.
        rootView = null
    }

    open fun initFragment() {}

    open fun onViewCreatedSetup() {}

    open fun getThemedActivity(): ThemedActivity? = activity as? ThemedActivity

    fun fragmentContext(): Context = context ?: MyApplication.appContext

    val fragmentContext: Context
        get() = fragmentContext()

    fun appSettings(): AppSettings = fragmentContext().config

    val settings: AppSettings
        get() = appSettings()

    /** Runs the action now on the main thread, else posts it there. */
    fun runOnUiThread(action: () -> Unit) {
        // On the main thread the action runs before this returns; from any other thread it runs
        // later, possibly after the view is gone.
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }

    fun runOnUi(action: () -> Unit) = runOnUiThread(action)

    /**
     * A detached fragment counts as finishing.
     */
    fun isFinishingState(): Boolean = activity?.isFinishing ?: true

    /** The media table: the recycle bin's rows are its rows with a deletion time. */
    fun recycleBinDao(): MediaDao = fragmentContext().getMediaDao()

    /** The media table, read by the timeline. */
    val mediaRepository: MediaDao
        get() = fragmentContext().getMediaDao()
}
