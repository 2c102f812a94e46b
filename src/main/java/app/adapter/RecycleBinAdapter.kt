/*
 * RecycleBinAdapter lists recycle-bin media in a RecyclerView, where each card shows a preview,
 * the name and days text in the current theme colour, and a selection circle. The item is stored
 * in the name view's tag when the card is bound, and both click handlers read it back from there.
 * They flip the isSelected flag kept on the MediaItem itself, rebuild the selected list by
 * filtering medias, and report it through onMediaSelected. Every row is then rebound.
 * selectionMode decides whether the circles are shown.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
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
import com.bumptech.glide.Glide
import gallery.MediaItem

class RecycleBinAdapter constructor(
    private var medias: ArrayList<MediaItem>,
    private var mcontext: Context,
    private val onMediaSelected: (List<MediaItem>, Boolean) -> Unit,
) : RecyclerView.Adapter<RecycleBinAdapter.MediaViewHolder>() {
    /**
     * Turned on by a long click, and turned off when a toggle leaves no item selected.
     */
    private var selectionMode = false

    /**
     * The flag sent to onMediaSelected is always true here, because previousMode is read after
     * selectionMode has been switched on. For example, deselecting the last selected item sends an
     * empty list with true, while selectionMode becomes false.
     */
    private fun onItemLongClick(holder: MediaViewHolder, adapter: RecycleBinAdapter, view: View): Boolean {
        val media = holder.nameView.tag as? MediaItem?
        media?.let {
            if (!adapter.selectionMode) adapter.selectionMode  = true
            it.isSelected = !it.isSelected
            val selectedMedias = medias.filter { m -> m.isSelected }
            val previousMode = adapter.selectionMode
            adapter.selectionMode = selectedMedias.isNotEmpty()
            adapter.onMediaSelected(
                selectedMedias,
                if (previousMode) true else adapter.selectionMode
            )
            // Every row is rebound because entering or leaving selection mode shows or hides the
            // circle on all cards, not just the tapped one.
            notifyDataSetChanged()
        }
        return true
    }

    /**
     * In selection mode a tap toggles the item the same way a long click does. Outside it, only
     * the tapped item is passed on, with false.
     */
    private fun onItemClick(holder: MediaViewHolder, adapter: RecycleBinAdapter, view: View) {
        val media = holder.nameView.tag as? MediaItem?
        media?.let {
            when (adapter.selectionMode) {
                true -> {
                    it.isSelected = !it.isSelected
                    val selectedMedias = medias.filter { m -> m.isSelected }
                    val previousMode = adapter.selectionMode
                    // previousMode is always true in this branch, so selectionMode becomes false
                    // once nothing is selected.
                    if (previousMode) adapter.selectionMode = selectedMedias.isNotEmpty()
                    adapter.onMediaSelected(
                        selectedMedias,
                        if (!previousMode) adapter.selectionMode else true
                    )
                    notifyDataSetChanged()
                }
                else -> adapter.onMediaSelected(arrayListOf(it), adapter.selectionMode)
            }
        }
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        medias[position].apply {
            bindPreview(holder.preview)
            holder.nameView.setHorizontallyScrolling(true)
            holder.nameView.tag = this
            holder.preview.clearColorFilter()
            holder.selectedIcon.visibility = View.GONE
            // htmlEncode escapes the name so that characters such as < are not read as markup. The
            // days value is inserted as is.
            val name =
                "<font color='${ThemeApplier.INSTANCE.getCurrentTheme().colorHex}'>" + TextUtils.htmlEncode(this.name) + "</font>"
            val days =
                "<font color='${ThemeApplier.INSTANCE.getCurrentTheme().colorHex}'>" + this.days +"</font>"
            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N), so
            // older devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.nameView.setText(Html.fromHtml(name, Html.FROM_HTML_MODE_LEGACY))
                holder.daysView.setText(Html.fromHtml(days, Html.FROM_HTML_MODE_LEGACY))
            } else {
                holder.nameView.setText(Html.fromHtml(name))
                holder.daysView.setText(Html.fromHtml(days))
            }
        }

        when(selectionMode) {
            true -> {
                when(medias[position].isSelected) {
                    true -> holder.selectedIcon.setImageResource(DrawableResources.ic_select_circle)
                    false -> holder.selectedIcon.setImageResource(DrawableResources.ic_not_selected_circle)
                }
                holder.selectedIcon.visibility = View.VISIBLE
            }
            false -> holder.selectedIcon.visibility = View.GONE
        }
        // Listeners are set again on every bind because holders are reused. The handlers find
        // their item through the tag, not through the position.
        holder.itemView.setOnLongClickListener() { view -> onItemLongClick(holder, this, view ) }
        holder.itemView.setOnClickListener {view -> onItemClick(holder, this, view) }
    }

    class MediaViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val preview: ImageView = itemView.findViewById(ViewIds.album_preview)!!
        val selectedIcon: ImageView = itemView.findViewById(ViewIds.selected_icon)!!
        val nameView: TextView = itemView.findViewById(ViewIds.media_name)!!
        val daysView: TextView = itemView.findViewById(ViewIds.media_days)!!
        private val cardLayout: ViewGroup = itemView.findViewById(ViewIds.media_card_layout)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val context = parent.context
        val layout = Layout.card_recyclebin_king
        val inflater = LayoutInflater.from(context)
        return MediaViewHolder(inflater.inflate(layout, parent, false))
    }

    override fun onViewRecycled(holder: MediaViewHolder) {
        super.onViewRecycled(holder)
        val context = holder.itemView.context
        // Glide.with throws for a destroyed Activity, so in that case the preview is left as it
        // is.
        if (context is Activity && !context.isDestroyed && holder.preview.drawable != null) {
            Glide.with(holder.preview.context).clear(holder.preview)
            holder.preview.setImageDrawable(null)
        }
    }

    override fun getItemCount(): Int = medias.size
}
