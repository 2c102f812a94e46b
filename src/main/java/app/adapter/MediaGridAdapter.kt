/*
 * Feeds a RecyclerView with media thumbnails only, all bound through a single MediaViewHolder.
 * Rows use either the card_media_list_king or the card_photo layout, chosen from the
 * isListViewDetails setting each time a view type is asked for. Entries are loaded into a
 * MediaList by the constructor and refilled by setItems, which reports either precise change,
 * insert and remove ranges or a full refresh. Taps and long presses go to onClick with a
 * long-press flag, and a SelectionController mode change marks all rows changed so the select
 * badge and video icon follow it.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvivo.gallerypro.R.id as IconIds
import extensions.DateFormatter.formatDate
import commons.extensions.formatSize
import extensions.hide
import extensions.show
import extensions.showIf
import app.fileops.SelectionController
import app.gallery.ui.ThemeApplier
import extensions.getConfig
import extensions.loadImage
import models.ThumbnailItem as MediaEntry
import models.Medium as MediaItem
import app.resources2.ColorIds
import app.resources2.DrawableResources
import app.resources2.Layout
import app.resources2.ViewIds
import com.bumptech.glide.Glide
import com.ixvivo.gallerypro.home.MyApplication
import gallery.MediaList
import gallery.PaletteHelper

class MediaGridAdapter(
    list: ArrayList<MediaEntry>?,
    context: Context?,
    private val onClick: (MediaItem, Boolean) -> Unit
) : RecyclerView.Adapter<MediaGridAdapter.MediaViewHolder>(), SelectionController.ModeListener {

    private var items: MediaList? = MediaList()
    private var accentColor = 0
    /**
     * Built from the constructor's context; initTheme updates it before reading its accent color.
     */
    private val themeHelper = PaletteHelper(context)
    private var selectionMode = false

    init {
        items!!.addAll(list!!)
        // Runs after items is filled, and reads the isListViewDetails setting once at
        // construction.
        initTheme()
    }

    /**
     * Both card_media_list_king and card_photo must contain every one of these ids, because each
     * lookup is followed by !!.
     */
    class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mediaCardLayout: View = itemView.findViewById(ViewIds.media_card_layout)!!
        val photoPreview: ImageView = itemView.findViewById(ViewIds.photo_preview)!!
        val sdCardIcon: ImageView = itemView.findViewById(ViewIds.sdCard)!!
        val selectBadge: ImageView = itemView.findViewById(ViewIds.imgSelect)!!
        val gifIcon: ImageView = itemView.findViewById(ViewIds.gif_icon)!!
        val iconView: ImageView = itemView.findViewById(IconIds.icon)!!
        val pathText: TextView = itemView.findViewById(ViewIds.photo_path)!!
        val sizeText: TextView = itemView.findViewById(ViewIds.photo_size)!!
        private val dateText: TextView = itemView.findViewById(ViewIds.date)!!
    }

    override fun getItemViewType(position: Int): Int {
        // The layout id is the view type. Because the setting is read on each call, switching it
        // gives rows a different type, so holders are created for the other layout.
        return if (isKingLayout()) Layout.card_media_list_king else Layout.card_photo
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) = bindHolder(holder, position)

    override fun onViewRecycled(holder: MediaViewHolder) = recycleHolder(holder)

    override fun getItemCount(): Int = items!!.size

    fun getItems(): MediaList? = items

    private fun onItemClick(item: MediaItem, view: View) {
        onClick(item, false)
    }

    private fun onItemLongClick(item: MediaItem, view: View): Boolean {
        onClick(item, true)
        // Returning true consumes the long press, so no plain click follows.
        return true
    }

    fun isKingLayout(): Boolean = getConfig(MyApplication.appContext).isListViewDetails

    private fun bindHolder(holder: MediaViewHolder, position: Int) {
        // Every entry is cast to MediaItem, so this adapter expects a list without
        // ThumbnailSection headers.
        val mediaItem = items!![position] as MediaItem
        val sdCard: ImageView = holder.sdCardIcon
        // The SD card marker is hidden on every bind.
        sdCard.showIf(false)

        holder.itemView.setOnClickListener { onItemClick(mediaItem, it) }
        holder.itemView.setOnLongClickListener { onItemLongClick(mediaItem, it) }
        // The tag is rewritten on each bind, so a recycled view carries the current item.
        holder.pathText.tag = mediaItem

        // Name and size text are filled only when isListViewDetails is on. The size line is the
        // formatted size, then " | ", then the formatted modified date.
        if (isKingLayout()) {
            holder.pathText.text = mediaItem.name
            holder.sizeText.text =
                formatSize(mediaItem.size) + " | " + formatDate(
                    mediaItem.modified,
                    holder.pathText.context
                )
        }
        ThemeApplier.INSTANCE.applyTextColors(arrayListOf(holder.pathText, holder.sizeText))

        // GIFs go straight to Glide and get the GIF marker. Other media go through loadImage and
        // have the marker removed.
        if (mediaItem.isGif()) {
            Glide.with(holder.photoPreview.context).load(mediaItem.path)
                .into(holder.photoPreview)
            holder.gifIcon.visibility = View.VISIBLE
        } else {
            val path = mediaItem.path
            val context = holder.photoPreview.context
            context.loadImage(
                mediaItem.type,
                path,
                holder.photoPreview,
                false,
                false,
                true,
                ArrayList<String>()
            )
            holder.gifIcon.visibility = View.GONE
        }

        if (mediaItem.isVideo()) {
            holder.iconView.setVisibility(View.VISIBLE)
            holder.iconView.setImageResource(DrawableResources.play_circle_icon)
            // After the icon is made visible, hide or show is chosen by selectionMode.
            if (selectionMode) holder.iconView.hide() else holder.iconView.show()
        } else {
            holder.iconView.setVisibility(View.GONE)
        }

        val isSelected = mediaItem.isSelected
        // INVISIBLE keeps the badge's space in the layout while not in selection mode.
        holder.selectBadge.visibility = if (selectionMode) View.VISIBLE else View.INVISIBLE
        // The tinted background is set or cleared only when isListViewDetails is on.
        if (isKingLayout()) {
            if (isSelected)
                holder.selectBadge.background = ColorDrawable(
                    ContextCompat.getColor(
                        MyApplication.appContext,
                        ColorIds.appColorTR
                    )
                )
            else
                holder.selectBadge.background = null
        }

        // The badge drawable depends on both the theme and the selected state.
        if (ThemeApplier.INSTANCE.isDarkTheme) {
            holder.selectBadge.setImageResource(if (isSelected) DrawableResources.ic_select_dark else DrawableResources.ic_unselection_dark)
        } else {
            holder.selectBadge.setImageResource(if (isSelected) DrawableResources.ic_select else DrawableResources.ic_unselection)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return MediaViewHolder(view)
    }

    private fun recycleHolder(holder: MediaViewHolder) {
        super.onViewRecycled(holder)
        (holder.itemView.context as? Activity)?.let {
            // Glide.with rejects a destroyed Activity, so clearing runs only for a live Activity
            // context and only when a drawable is present.
            if (!it.isDestroyed && holder.photoPreview.drawable != null) {
                Glide.with(holder.photoPreview.context).clear(holder.photoPreview)
                holder.photoPreview.setImageDrawable(null)
            }
        }
    }

    // A range change keeps the existing views (rows past the old or new end are removed or
    // inserted), otherwise the whole data set is refreshed
    fun setItems(list: ArrayList<MediaEntry>?, notifyRange: Boolean = false) {
        // The old size must be captured before clearing, because it drives the insert and remove
        // counts below.
        val oldSize = items!!.size
        items?.let {
            it.clear()
            it.addAll(list!!)
        }
        if (notifyRange) {
            // For an old size of 10 and a new size of 14, this reports changed(0, 10) and
            // inserted(10, 4). For 10 to 6, it reports changed(0, 6) and removed(6, 4). For equal
            // sizes, the removal count is 0.
            notifyItemRangeChanged(0, minOf(oldSize, items!!.size))
            if (items!!.size > oldSize) notifyItemRangeInserted(oldSize, items!!.size - oldSize)
            else notifyItemRangeRemoved(items!!.size, oldSize - items!!.size)
        } else
            notifyDataSetChanged()
    }

    private fun initTheme() {
        themeHelper.updateTheme()
        // When isListViewDetails is off, accentColor gets a fixed parsed color instead of the
        // helper's accent.
        accentColor = if (isKingLayout()) themeHelper.getAccentColor() else Color.parseColor("#FFFFFF")
    }

    override fun onSelectionModeChanged(selected: Boolean) {
        // An unchanged mode returns early. Otherwise every row is marked changed so badges and
        // play icons follow the new mode.
        if (selectionMode == selected) return
        selectionMode = selected
        notifyItemRangeChanged(0, items?.size ?: 0)
    }
}
