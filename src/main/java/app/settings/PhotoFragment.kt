/*
 * Builds a photo page. onCreate reads the Medium from the arguments. onCreateView makes a frame
 * with a fixed id and adds a child image page into it, picked by isLargerThanScreen, which reads
 * only the image's bounds. withItemSwitches may then wrap that frame with tap zones at its two
 * edges.
 */
package app.settings

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.media.fragments.PhotoViewFragment
import app.media.fragments.SubsamplingImageFragment
import app.resources2.ViewIds
import com.ixvivo.gallerypro.home.ViewPagerActivity
import com.ixvivo.gallerypro.home.view.InstantItemSwitch
import models.Medium
import extensions.getConfig

/**
 * The pager's page for a photo or GIF: an image larger than the screen goes to the deep-zoom page
 * (SubsamplingImageFragment), anything else, GIFs included, to the PhotoView page.
 */
class PhotoFragment : MediaBaseFragment() {
    private var medium: Medium? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or one that is not a Medium, leaves medium null, and the page then
        // shows an empty frame.
        medium = arguments?.getSerializable("medium") as? Medium
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(inflater.context)
        frame.id = ViewIds.media_view
        val medium = medium ?: return frame
        // After recreation the child fragment manager restores the earlier child into this id, so
        // a new child is added only when none is there.
        if (childFragmentManager.findFragmentById(ViewIds.media_view) == null) {
            // Type 4 skips the size check and always gets the PhotoView page.
            val page = if (medium.type != 4 && isLargerThanScreen(medium.path)) {
                SubsamplingImageFragment.newInstance(medium, false)
            } else {
                PhotoViewFragment.newInstance(medium)
            }
            childFragmentManager.beginTransaction().add(ViewIds.media_view, page).commit()
        }
        return withItemSwitches(frame)
    }

    /**
     * With "allow instant change" on, a tap at the photo's left or right edge (InstantItemSwitch,
     * 48dp wide as in pager_photo_item) goes to the previous or next item; a drag there goes on to the page.
     */
    private fun withItemSwitches(page: FrameLayout): View {
        if (!getConfig(page.context).isAllowInstantChange) return page
        val root = FrameLayout(page.context)
        root.addView(page)
        // 48dp in pixels; at density 2.75 this is 132.
        val width = (48 * resources.displayMetrics.density).toInt()
        for ((gravity, step) in listOf(Gravity.START to -1, Gravity.END to 1)) {
            val zone = InstantItemSwitch(page.context, null)
            zone.parentView = page
            zone.setOnClickListener { (activity as? ViewPagerActivity)?.goToItem(step) }
            root.addView(zone, FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, gravity))
        }
        return root
    }

    private fun isLargerThanScreen(path: String): Boolean {
        // inJustDecodeBounds reads only the width and height, so no pixels are loaded; an
        // unreadable file leaves both at -1 and counts as not larger.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        val metrics = resources.displayMetrics
        // The longer screen side is compared with each image side: on a 1080x2400 screen a
        // 3000x2000 image is larger (3000 > 2400), a 2000x1500 one is not.
        val screen = maxOf(metrics.widthPixels, metrics.heightPixels)
        return bounds.outWidth > screen || bounds.outHeight > screen
    }
}
