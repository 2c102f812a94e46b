package app.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.FileProvider
import models.Medium
import app.resources2.Layout
import app.resources2.ViewIds
import com.bumptech.glide.Glide
import com.ixvivo.gallerypro.PlayerActivity
import gallery.PlaybackState
import extensions.config
import java.io.File

class VideoFragment : MediaBaseFragment() {

    /**
     * Filled once in onCreate from the "medium" argument; the later !! uses throw if the fragment
     * was created without a Medium under that key.
     */
    private var medium: Medium? = null
    private var visible: Boolean = false

    /**
     * Forwards to the listener from getOpenExternalListener, so a tap does nothing when that
     * returns null.
     */
    private fun openExternal() {
        getOpenExternalListener()?.onOpenExternal()
    }

    override fun setUserVisible(visible: Boolean) {
        this.visible = visible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast leaves medium null when the argument is missing or holds another type.
        medium = arguments?.getSerializable("medium") as? Medium
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(Layout.fragment_video, container, false)
        val mediaView = rootView.findViewById<View>(ViewIds.media_view) as ImageView

        val playVideo = rootView.findViewById<View>(app.ids.ViewIds.icon) as ImageView
        // The play icon runs the built-in-or-external choice below, while a tap on the picture
        // (set next) goes only to the host's listener.
        playVideo.setOnClickListener(OpenExternalListener())
        Glide.with(requireContext()).load(medium!!.path).into(mediaView)
        mediaView.setOnClickListener(MediaClickListener())

        return rootView
    }

    // Plays the video in the built-in player if enabled, otherwise hands it to an external app
    inner class OpenExternalListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Falls through to the external viewer when context is null, config is null or
            // isUseBuiltInVideo is false.
            context?.config?.let {
                if (it.isUseBuiltInVideo) {
                    // Records the path in the shared PlaybackState as well as passing it in the
                    // extras.
                    PlaybackState.path = medium!!.path
                    startActivity(Intent(activity, PlayerActivity::class.java).apply {
                        putExtra(
                            "III", medium!!.path
                        )


                        putExtra(
                            "III1111", Uri.parse(medium!!.path)
                        )
                        putExtra("III1", "video/mp4")
                    })
                    // Stops here so the external ACTION_VIEW intent is not launched as well.
                    return
                }
            }
            val path = medium!!.path
            // If the fragment is detached by now, the click does nothing.
            val context = context ?: return
            // Shares the file as a content URI instead of a file URI; a video opened alone by its
            // content URI (SingleMediaActivity) is handed on as it is.
            val uri = if (path.startsWith("content:")) Uri.parse(path) else FileProvider.getUriForFile(context, "ixvivo.gallery.photogllery.provider", File(path))
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "video/*")
            // Lets the receiving app read the content URI without holding storage access itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        }
    }

    inner class MediaClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            openExternal()
        }
    }
}
