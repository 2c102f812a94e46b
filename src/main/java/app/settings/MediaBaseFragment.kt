/*
 * Base class for the pager's pages: the pager hands each page its activity through
 * setPagerActivity, and getOpenExternalListener picks who hears the page's request.
 */
package app.settings

import androidx.fragment.app.Fragment
import com.ixvivo.gallerypro.home.ViewPagerActivity

/**
 * A page of the media pager (MediaPagerAdapter): knows the pager activity it sits in, which hears
 * the page's taps, and is told when the pages become visible to the user.
 */
abstract class MediaBaseFragment : Fragment() {
    interface OpenExternalListener {
        fun onOpenExternal()
    }

    private var pagerActivity: ViewPagerActivity? = null

    fun setPagerActivity(activity: ViewPagerActivity) {
        pagerActivity = activity
    }

    /**
     * Does nothing here; pages override it to react when they are shown or hidden.
     */
    open fun setUserVisible(visible: Boolean) {}

    // The pager activity, or else the hosting activity when it listens (a page recreated by the
    // system has no pager activity set).
    fun getOpenExternalListener(): OpenExternalListener? = pagerActivity ?: activity as? OpenExternalListener
}
