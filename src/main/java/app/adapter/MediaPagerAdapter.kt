/*
 * Supplies a ViewPager with one fragment per Medium. Videos get a VideoFragment and everything
 * else a PhotoFragment, each given the medium, the current shouldInitFragment flag and the pager
 * activity. Fragments the pager instantiates are kept in fragmentCache by position and dropped
 * when destroyed; getFragmentAt and setAllUserVisible rely on that cache.
 */
package app.adapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.settings.MediaBaseFragment
import app.settings.PhotoFragment
import app.settings.VideoFragment
import com.ixvivo.gallerypro.home.ViewPagerActivity
import models.Medium

class MediaPagerAdapter(private val activity: ViewPagerActivity, fm: FragmentManager, private val media: List<Medium>) : FragmentStatePagerAdapter(fm) {
    /**
     * Holds only fragments currently instantiated by the pager, so getFragmentAt returns null for
     * any other position.
     */
    private val fragmentCache = HashMap<Int, MediaBaseFragment>()
    /**
     * Read when getItem builds a fragment, so setInitFragment affects only fragments created
     * afterwards.
     */
    private var shouldInitFragment = true

    override fun getCount() = media.size

    // Makes the pager recreate its pages whenever the data changes
    override fun getItemPosition(item: Any) = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // super can return a fragment the FragmentManager already holds. In either case it is
        // cached under this position.
        return (super.instantiateItem(container, position) as MediaBaseFragment)
            .apply { fragmentCache[position] = this }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragmentCache.remove(position)
        super.destroyItem(container, position, `object`)
    }

    // Saved fragment states are dropped
    override fun saveState() = (super.saveState() as Bundle?)?.apply {
        // With no saved states, the base adapter has nothing to restore.
        putParcelableArray("states", null)
    }

    override fun getItem(position: Int): Fragment {
        val medium = media[position]
        val args = Bundle()
        args.putSerializable("medium", medium)
        args.putBoolean("should_init_fragment", shouldInitFragment)

        return when {
            medium.isVideo() -> VideoFragment()
            else -> PhotoFragment()
        }.apply {
            arguments = args
            setPagerActivity(this@MediaPagerAdapter.activity)
        }
    }

    fun getFragmentAt(position: Int) = fragmentCache[position]

    fun setInitFragment(init: Boolean) {
        shouldInitFragment = init
    }

    fun setAllUserVisible(visible: Boolean) {
        // Reaches only cached fragments, so pages created later keep their own default visibility.
        fragmentCache.forEach { (position, fragment) ->
            fragment.setUserVisible(visible)
        }
    }
}
