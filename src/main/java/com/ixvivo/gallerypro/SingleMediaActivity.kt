/*
 * Shows one or more media files full screen in a swipeable pager, each page a video or photo
 * fragment. onCreate reads the list either from the JSON extra with a starting index or from the
 * intent's data URI through mediumOf, and closes at once when neither yields anything. The list is
 * filled before the adapter is set and never changes afterwards, so the adapter's count and its
 * pages stay in step. Taps and the fragments' external-open signal both toggle the system bars
 * through onMediaTapped.
 */
package com.ixvivo.gallerypro

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.resources2.Layout
import app.resources2.ViewIds
import app.settings.MediaBaseFragment
import app.settings.PhotoFragment
import app.settings.VideoFragment
import com.google.gson.Gson
import extensions.isVideo
import models.Medium
import extensions.config
import java.io.File

/**
 * One file shown alone: the recycle bin's item (extras android.intent.action.mediaList, the Gson
 * JSON of the bin's media, and android.intent.action.currentIndex), or a photo or video an outside
 * app opens with ACTION_VIEW. A tap on the page hides or shows the system bars.
 */
class SingleMediaActivity : ThemedActivity(), MediaBaseFragment.OpenExternalListener {
    private var media: List<Medium> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layout.activity_single_media)
        // When the setting is on, the window is forced to full brightness for as long as this
        // activity shows.
        if (config.isMaxBrightness) window.attributes = window.attributes.apply { screenBrightness = 1f }
        val json = intent.getStringExtra("android.intent.action.mediaList")
        var index = 0
        if (json != null) {
            media = Gson().fromJson(json, Array<Medium>::class.java).toList()
            index = intent.getIntExtra("android.intent.action.currentIndex", 0)
        } else {
            intent.data?.let { media = listOf(mediumOf(it, intent.type)) }
        }
        // Covers an intent with neither extra nor data, and a JSON extra holding an empty array.
        if (media.isEmpty()) {
            finish()
            return
        }
        val pager = findViewById<ViewPager>(ViewIds.view_pager)!!
        pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = media.size

            override fun getItem(position: Int): Fragment {
                val medium = media[position]
                // A page counts as video if either the entry says so or its path looks like a
                // video.
                val page = if (medium.isVideo() || isVideo(medium.path)) VideoFragment() else PhotoFragment()
                page.arguments = Bundle().apply { putSerializable("medium", medium) }
                return page
            }
        }
        // Keeps the page in range: an index of 7 with three items opens the last item, 2.
        pager.currentItem = index.coerceIn(0, media.size - 1)
    }

    // The file an outside app hands over: a file path for file:// URIs, the URI itself otherwise.
    private fun mediumOf(uri: Uri, mimeType: String?): Medium {
        // A file URI or one without a scheme yields its plain path; content and other URIs are
        // kept whole as the path string.
        val path = if (uri.scheme == "file" || uri.scheme == null) uri.path ?: uri.toString() else uri.toString()
        // The resolver's type comes first, then the intent's, then an empty string, which matches
        // neither check below.
        val type = contentResolver.getType(uri) ?: mimeType ?: ""
        val kind = when {
            // Video gets kind 2, GIF gets kind 4, everything else gets 1.
            type.startsWith("video") || isVideo(path) -> 2
            type == "image/gif" || path.endsWith(".gif", true) -> 4
            else -> 1
        }
        return Medium(null, File(path).name, path, File(path).parent ?: "", 0L, 0L, 0L, kind, 0, false, 0L)
    }

    // Hides the system bars for a full-screen look, or brings them back.
    fun onMediaTapped() {
        val decor = window.decorView
        val fullscreen = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // If neither flag is set, both bars are hidden; if either is set, all flags are cleared
        // and the bars return.
        decor.systemUiVisibility = if ((decor.systemUiVisibility and fullscreen) == 0) fullscreen else 0
    }

    override fun onOpenExternal() = onMediaTapped()
}
