/*
 * Shows a list of media folders as RecyclerView rows, either in list mode or in a grid whose card
 * layout depends on the configured column count. The adapter keeps its own MediaList, filled from
 * the constructor and replaced through setDirectories. Each bind sets the label, colours, badges
 * and thumbnail. In list mode it may also start a background size count that writes back into the
 * folder and rebinds that row. Taps and long-presses go to the caller's listener, which is told
 * which of the two it was.
 */
package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gallery.ui.ThemeApplier
import app.resources2.DrawableResources
import app.resources2.Layout
import app.resources2.ViewIds
import app.resources2.listMedia
import app.resources2.totalSize
import com.bumptech.glide.Glide
import com.ixvivo.gallerypro.home.MyApplication
import com.ixvivo.gallerypro.R.id as IconIds
import models.Directory as MediaDirectory
import extensions.PathUtils
import commons.models.MediaFile
import commons.extensions.formatSize
import gallery.MediaList
import helpers.SdkCheck
import java.io.File
import extensions.config
import extensions.loadImage

/** RecyclerView adapter that renders directories in grid/list mode. */
class DirectoryAdapter(
    list: ArrayList<MediaDirectory>?,
    val activity: Activity?,
    private val clickListener: (MediaDirectory, Boolean) -> Unit,
    val ignoreHidden: Boolean,
) : RecyclerView.Adapter<DirectoryAdapter.DirectoryViewHolder>() {

    /**
     * The adapter's own list. The constructor and setDirectories add elements into it rather than
     * keeping the caller's list.
     */
    var directories: MediaList? = MediaList()
        private set
    private var listHash = directories.hashCode()

    /**
     * Read from config on each access, so a changed setting takes effect on the next
     * getItemViewType or bind call.
     */
    val columnCount
        get() = MyApplication.instance.config.albumColumnCount

    private var selectionVisible = false

    init {
        // A null constructor list throws here.
        directories!!.addAll(list!!)
    }

    /**
     * Like columnCount, read on each access. It picks both the row layout and the list-only size
     * text.
     */
    val isListLayout
        get() = MyApplication.instance.config.isListViewAlbum

    override fun onBindViewHolder(holder: DirectoryViewHolder, position: Int) {
        // Positions index straight into directories, so it must match what getItemCount reported.
        val mediaDirectory = directories!![position] as MediaDirectory
        holder.sdCardIcon.visibility = if (mediaDirectory.isSelected) View.VISIBLE else View.GONE
        // The listener's Boolean is false for a tap and true for a long-press. The long-click
        // handler returns true to consume the event, so no tap follows it.
        holder.itemView.setOnClickListener { clickListener(mediaDirectory, false) }
        holder.itemView.setOnLongClickListener {
            clickListener(mediaDirectory, true)
            true
        }
        // For example, a folder named Camera holding 12 items shows "Camera (12)".
        holder.pathText.text = "${mediaDirectory.name} (${mediaDirectory.mediaCount})"

        // List rows use the theme's highlight colour for the label, and grid cards use its plain
        // text colour.
        if (isListLayout) {
            holder.pathText.setTextColor(
                ThemeApplier.INSTANCE.getCurrentTheme().highlightColor
            )
        } else {
            holder.pathText.setTextColor(
                ThemeApplier.INSTANCE.getCurrentTheme().textColor
            )
        }

        holder.icon.visibility = View.GONE
        if (isListLayout) {
            val folderSize = mediaDirectory.size
            holder.sizeText.setTextColor(
                ThemeApplier.INSTANCE.getCurrentTheme().secondaryTextColor
            )
            holder.sizeText.text = formatSize(folderSize)
            // A zero size means not yet computed. The row shows "..." while the folder's total
            // size is computed and written into size, then rebinds. sizeScanned marks it computed,
            // so a total of 0 is shown and not looked up again.
            if (folderSize == 0L && !mediaDirectory.sizeScanned && activity != null) {
                holder.sizeText.text = "..."
                // Describes the folder as a MediaFile so that listMedia can enumerate it with the
                // adapter's ignoreHidden setting.
                val fileDirItem = MediaFile(
                    mediaDirectory.path,
                    PathUtils.getFileName(mediaDirectory.path),
                    File(mediaDirectory.path).isDirectory,
                )
                // Listing and summing run off the UI thread. The results are only written to the
                // folder and the adapter from runOnUiThread.
                SdkCheck.execute {
                    val media = fileDirItem.listMedia(ignoreHidden)
                    val size = media.totalSize()
                    activity.runOnUiThread {
                        mediaDirectory.size = size
                        mediaDirectory.sizeScanned = true
                        // The folder's row now, as the list may have been replaced or reordered.
                        val index = directories!!.indexOf(mediaDirectory)
                        if (index != -1) notifyItemChanged(index)
                    }
                }
            }
        }

        val thumbnailPath = mediaDirectory.thumbnail
        // The checks run in order, and the first match wins. A thumbnail matching none of them
        // gets 1. The value is passed to loadImage and also drives the badges below.
        val type = when {
            PathUtils.isVideo(thumbnailPath) -> 2
            PathUtils.isGif(thumbnailPath) -> 4
            PathUtils.isRaw(thumbnailPath) -> 8
            PathUtils.isSvg(thumbnailPath) -> 16
            else -> 1
        }

        // Only thumbnails classed as 4 (the isGif branch) show the GIF badge.
        if (type == 4) holder.gifIcon.visibility = View.VISIBLE
        else holder.gifIcon.visibility = View.GONE

        // Only thumbnails classed as 2 (the isVideo branch) get the play icon. Every other type
        // hides it again, because recycled holders may still show it.
        if (type == 2) {
            holder.icon.visibility = View.VISIBLE
            holder.icon.setImageResource(DrawableResources.play_circle_icon)
        } else {
            holder.icon.visibility = View.GONE
        }

        val context = holder.photoPreview.context
        context.loadImage(
            type,
            thumbnailPath,
            holder.photoPreview,
            false,
            true,
            true,
            ArrayList(),
        )
        val imageView = holder.selectImage
        // INVISIBLE rather than GONE keeps the selection marker's space, so the card layout does
        // not shift when it toggles.
        imageView.visibility =
            if (selectionVisible) View.VISIBLE else View.INVISIBLE
        imageView.background = null
        holder.photoPreview.clearColorFilter()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DirectoryViewHolder {
        // viewType is the layout resource id returned by getItemViewType, so it is inflated
        // directly.
        val view = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
        return DirectoryViewHolder(view)
    }

    override fun onViewRecycled(holder: DirectoryViewHolder) {
        super.onViewRecycled(holder)
        val context = holder.itemView.context
        // Glide rejects requests made for a destroyed Activity, so the request is cleared only
        // while the context is still alive and an image was set.
        if (context is Activity && !context.isDestroyed && holder.photoPreview.drawable != null) {
            Glide.with(holder.photoPreview.context).clear(holder.photoPreview)
            holder.photoPreview.setImageDrawable(null)
        }
    }

    fun setDirectories(
        list: ArrayList<MediaDirectory>?,
        animate: Boolean = false,
    ) {
        // The list is cleared and refilled in place. A null list argument throws at list!!.
        directories?.let {
            it.clear()
            it.addAll(list!!)
        }
        // Animated mode reports the whole new list as inserted from position 0. Otherwise every
        // row is redrawn.
        if (animate) notifyItemRangeInserted(0, directories!!.size)
        else notifyDataSetChanged()
    }

    override fun getItemCount(): Int = directories!!.size

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same layout, so the choice depends only on the current settings.
        // For example, a grid of 4 columns uses card_photo and a grid of 3 uses card_stagger.
        return when {
            isListLayout -> Layout.card_media_list_king
            columnCount > 3 -> Layout.card_photo
            else -> Layout.card_stagger
        }
    }

    /**
     * Every layout that getItemViewType can return must contain all of these ids, or the !!
     * lookups throw when the holder is built.
     */
    class DirectoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mediaCardLayout: View = itemView.findViewById(ViewIds.media_card_layout)!!
        val photoPreview: ImageView = itemView.findViewById(ViewIds.photo_preview)!!
        val sdCardIcon: ImageView = itemView.findViewById(ViewIds.sdCard)!!
        val selectImage: ImageView = itemView.findViewById(ViewIds.imgSelect)!!
        val gifIcon: ImageView = itemView.findViewById(ViewIds.gif_icon)!!
        val icon: ImageView = itemView.findViewById(IconIds.icon)!!
        val pathText: TextView = itemView.findViewById(ViewIds.photo_path)!!
        val sizeText: TextView = itemView.findViewById(ViewIds.photo_size)!!
        private val dateText: TextView = itemView.findViewById(ViewIds.date)!!
    }
}
