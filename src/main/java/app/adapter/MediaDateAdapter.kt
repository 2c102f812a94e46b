/*
 * Feeds a RecyclerView with a mixed list of section headers and media thumbnails. It picks the row
 * layout per position from whether the entry is a ThumbnailSection. Entries are loaded into a
 * MediaList by the constructor and refilled in place by setItems. bindHolder reads that list by
 * position to fill either a DateHeaderHolder with the section title or a MediaItemHolder with the
 * thumbnail, GIF and video markers and the selection badge. Taps and long presses go to onClick
 * with a flag telling which one happened, and a selection-mode change from SelectionController
 * marks every row changed so the badges follow it.
 */
package app.adapter

import android.app.Activity
import android.content.Context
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
import app.fileops.SelectionController
import app.gallery.ui.ThemeApplier
import extensions.getConfig
import extensions.loadImage
import models.ThumbnailItem as MediaEntry
import models.Medium as MediaItem
import models.ThumbnailSection
import app.resources2.ColorIds
import app.resources2.DrawableResources
import app.resources2.Layout
import app.resources2.ViewIds
import com.bumptech.glide.Glide
import com.ixvivo.gallerypro.home.MyApplication
import gallery.MediaList

/**
 * onClick receives the bound MediaItem and true for a long press or false for a plain tap.
 */
class MediaDateAdapter(
    list: ArrayList<MediaEntry>?,
    context: Context?,
    private val onClick: (MediaItem, Boolean) -> Unit
) : RecyclerView.Adapter<MediaDateAdapter.AbstractMediaHolder>(), SelectionController.ModeListener {

    /**
     * Every count and lookup by position goes through this list, so it must be refilled through
     * setItems for the rows to change.
     */
    private var items: MediaList? = MediaList()
    /**
     * Mirrors the mode last reported to onSelectionModeChanged. bindHolder reads it to show the
     * select badge and to pick hide or show for the video icon.
     */
    private var selectionMode = false

    init {
        // A null list makes the !! throw, so callers must pass a list even when it is empty.
        items!!.addAll(list!!)
    }

    abstract class AbstractMediaHolder(item: View) : RecyclerView.ViewHolder(item)

    /**
     * Each findViewById is followed by !!, so the card_photo layout must contain every one of
     * these ids or creating the holder throws.
     */
    class MediaItemHolder(itemView: View) : AbstractMediaHolder(itemView) {
        private val mediaCardLayout: View = itemView.findViewById(ViewIds.media_card_layout)!!
        val photoPreview: ImageView = itemView.findViewById(ViewIds.photo_preview)!!
        val selectBadge: ImageView = itemView.findViewById(ViewIds.imgSelect)!!
        val gifIcon: ImageView = itemView.findViewById(ViewIds.gif_icon)!!
        val iconView: ImageView = itemView.findViewById(IconIds.icon)!!
        val pathText: TextView = itemView.findViewById(ViewIds.photo_path)!!
        val sizeText: TextView = itemView.findViewById(ViewIds.photo_size)!!
        private val dateText: TextView = itemView.findViewById(ViewIds.date)!!
    }

    /**
     * Created only for the row_date_media layout, which must contain lblToday.
     */
    class DateHeaderHolder(itemView: View) : AbstractMediaHolder(itemView) {
        val labelToday: TextView = itemView.findViewById(ViewIds.lblToday)!!
    }

    // Section headers are shown as date rows, everything else as photo cards
    override fun getItemViewType(position: Int) = when {
        // The layout resource id doubles as the view type, and onCreateViewHolder passes it
        // straight to inflate.
        items?.get(position) is ThumbnailSection -> Layout.row_date_media
        else -> Layout.card_photo
    }

    override fun onBindViewHolder(holder: AbstractMediaHolder, position: Int) = bindHolder(holder, position)

    override fun onViewRecycled(holder: AbstractMediaHolder) = recycleHolder(holder)

    override fun getItemCount(): Int = items!!.size

    fun getItems() = items

    private fun onItemClick(item: MediaItem, view: View) {
        onClick(item, false)
    }

    private fun onItemLongClick(item: MediaItem, view: View): Boolean {
        onClick(item, true)
        // Returning true consumes the long press, so no plain click is delivered after it.
        return true
    }

    /**
     * The config is read on every call, so a change to isListViewDetails takes effect at the next
     * bind.
     */
    fun isKingLayout(): Boolean = getConfig(MyApplication.appContext).isListViewDetails

    private fun bindHolder(holderFound: AbstractMediaHolder, position: Int) {
        // Entries must be either a MediaItem or a ThumbnailSection, because the header branch
        // below casts anything that is not a MediaItem to ThumbnailSection.
        val mediaItem = items?.get(position) as? MediaEntry
        if (mediaItem != null) {
            if (mediaItem is MediaItem) {
                // This cast relies on getItemViewType having chosen card_photo for every entry
                // that is not a section, and onCreateViewHolder having built a MediaItemHolder for
                // it.
                val holder = holderFound as MediaItemHolder
                holder.itemView.findViewById<View>(ViewIds.sdCard)?.hide()
                holder.itemView.setOnClickListener { onItemClick(mediaItem, it) }
                holder.itemView.setOnLongClickListener { onItemLongClick(mediaItem, it) }
                holder.pathText.tag = mediaItem
                // Both tags are rewritten on each bind, so a recycled view never carries the
                // previous row's item or position.
                holder.itemView.tag = position

                // Name and size text are set only when isListViewDetails is on. The size line is
                // built as the formatted size, then " | ", then the formatted modified date.
                if (isKingLayout()) {
                    holder.pathText.text = mediaItem.name
                    holder.sizeText.text = formatSize(mediaItem.size) + " | " + formatDate(
                        mediaItem.modified,
                        holder.pathText.context
                    )
                }
                ThemeApplier.INSTANCE.applyTextColors(arrayListOf(holder.pathText, holder.sizeText))

                // GIFs are loaded directly with Glide and get the GIF marker. Other media go
                // through loadImage and have the marker removed, so a recycled view never shows a
                // stale marker.
                if (mediaItem.isGif()) {
                    Glide.with(holder.photoPreview.context).load(mediaItem.path)
                        .into(holder.photoPreview)
                    holder.gifIcon.visibility = View.VISIBLE
                } else {
                    holder.photoPreview.context.loadImage(
                        mediaItem.type,
                        mediaItem.path,
                        holder.photoPreview,
                        false,
                        false,
                        true,
                        ArrayList<String>()
                    )
                    holder.gifIcon.visibility = View.GONE
                }

                // The play icon is made visible and given its drawable first, then hide or show is
                // applied by selectionMode.
                if (mediaItem.isVideo()) {
                    holder.iconView.setVisibility(View.VISIBLE)
                    holder.iconView.setImageResource(DrawableResources.play_circle_icon)
                    if (selectionMode) holder.iconView.hide() else holder.iconView.show()
                } else
                    holder.iconView.setVisibility(View.GONE)

                val isSelected = mediaItem.isSelected
                // INVISIBLE rather than GONE keeps the badge's space in the layout outside
                // selection mode.
                holder.selectBadge.visibility = if (selectionMode) View.VISIBLE else View.INVISIBLE
                // The tinted background is set or cleared only when isListViewDetails is on.
                // Otherwise the badge background is left as it was.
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

                // The badge image depends on both the theme (dark or light) and the selected
                // state, giving four possible drawables.
                if (ThemeApplier.INSTANCE.isDarkTheme) {
                    holder.selectBadge.setImageResource(if (isSelected) DrawableResources.ic_select_dark else DrawableResources.ic_unselection_dark)
                } else {
                    holder.selectBadge.setImageResource(if (isSelected) DrawableResources.ic_select else DrawableResources.ic_unselection)
                }
            } else {
                (holderFound as? DateHeaderHolder)?.itemView?.tag = position
                (holderFound as? DateHeaderHolder)?.labelToday?.text = (mediaItem as ThumbnailSection).title
                (holderFound as? DateHeaderHolder)?.labelToday?.setTextColor(ThemeApplier.INSTANCE.currentTheme.textColor)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractMediaHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when {
            viewType == Layout.row_date_media -> {
                DateHeaderHolder(view)
            }

            else -> {
                MediaItemHolder(view)
            }
        }
    }

    private fun recycleHolder(holder: AbstractMediaHolder) {
        // Clearing is skipped when the view's context is not an Activity or the activity is
        // destroyed, since Glide.with rejects a destroyed Activity.
        super.onViewRecycled(holder)
        (holder.itemView.context as? Activity)?.let {
            if (!it.isDestroyed && holder is MediaItemHolder) {
                // The Glide request is cleared and the drawable removed only if one is present, so
                // the next bind starts from an empty preview.
                holder.photoPreview.drawable?.let {
                    Glide.with(holder.photoPreview.context).clear(holder.photoPreview)
                    holder.photoPreview.setImageDrawable(null)
                }
            }
        }
    }

    // A range change keeps the existing views, otherwise the whole data set is refreshed
    fun setItems(list: ArrayList<MediaEntry>?, notifyRange: Boolean) {
        items?.let {
            it.clear()
            it.addAll(list!!)
        }
        if (notifyRange)
            // With notifyRange, positions from 0 up to the new size are reported changed. For
            // example, 40 new entries give notifyItemRangeChanged(0, 40).
            notifyItemRangeChanged(0, items!!.size)
        else
            notifyDataSetChanged()
    }

    override fun onSelectionModeChanged(selected: Boolean) {
        // An unchanged mode returns early and avoids a full rebind. Otherwise all rows are marked
        // changed so badges and play icons follow the new mode.
        if (selectionMode == selected) return
        selectionMode = selected
        notifyItemRangeChanged(0, items?.size ?: 0)
    }
}
