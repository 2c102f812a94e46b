/*
 * Shows media items as photo cards or list rows, chosen by the FOLDER_IS_LIST setting, which also
 * picks the layout resource used as the view type. Each bind loads the preview, shows the GIF and
 * video markers, fills path, date and size from the item's detail map in list mode, and draws the
 * selection state. The constructor copies the incoming list, and setFolders replaces the contents
 * of that copy. textColor is fixed when updateColors runs.
 */
package app.adapter;

import commons.DetailStringRes;

import app.resources2.DrawableResources;
import app.resources2.Layout;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.resources2.AppSettings;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.AbstractMap;
import java.util.ArrayList;

import models.Medium;
import gallery.PaletteHelper;

/**
 * Adapter for displaying media items in a RecyclerView.
 * Supports both grid and list display modes with different layout styles.
 */
public class FolderAdapter extends RecyclerView.Adapter {
    private final PaletteHelper palette;
    /**
     * When false, the select icon is INVISIBLE rather than GONE, so it keeps its space and the
     * card does not reflow when selection mode toggles.
     */
    public Boolean showSelection = false;
    /**
     * A private copy made in the constructor, so later edits to the caller's list do not show
     * here.
     */
    public ArrayList folders;
    private int textColor;
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    public FolderAdapter(ArrayList folders, Context context) {
        this.folders = new ArrayList();
        this.folders.addAll(folders);
        palette = new PaletteHelper(context);
        updateColors();
    }
    
    /**
     * First tries equals; if no element is equal, it matches on URI, which finds the same media
     * held in a different object. It falls back to 0, the first position, when nothing matches.
     */
    public int indexOfFolder(Medium folder) {
        if (folders.contains(folder)) {
            return folders.indexOf(folder);
        } else {
            int index = 0;
            for (Object item : folders) {
                if (((Medium) item).getUri().equals(folder.getUri())) {
                    return index;
                }
                index++;
            }
        }
        return 0;
    }
    
    public Medium getFolder(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return (Medium) folders.get(position);
    }
    public boolean isListMode() {
        return AppSettings.getBooleanSetting("FOLDER_IS_LIST");
    }
    
    public void bindFolder(FolderViewHolder holder, int position) {
        Medium folder = (Medium) folders.get(position);
        holder.pathText.setTag(folder);
        // Hidden first because a recycled holder may still show the icon from a video.
        holder.playIcon.setVisibility(View.GONE);

        // GIFs are loaded straight from their URI with Glide and flagged with the GIF icon, while
        // other media use the item's own loading.
        if (folder.isGif()) {
            Glide.with(holder.preview.getContext())
                    .load(folder.getUri())
                    .into(holder.preview);
            holder.gifIcon.setVisibility(View.VISIBLE);
        } else {
            folder.loadInto(holder.preview);
            holder.gifIcon.setVisibility(View.GONE);
        }

        if (isListMode()) {
            // The detail map's keys are localized label strings, so lookups go through getString
            // with the same resource ids.
            AbstractMap details = folder.getDetails(holder.itemView.getContext());
            holder.pathText.setText(folder.getPath());

            String dateDetail = (String) details.get(holder.itemView.getContext().getString(StringIds.date));
            holder.dateText.setText(
                    (dateDetail == null || dateDetail.isEmpty()) ?
                            (CharSequence) details.get(holder.itemView.getContext().getString(StringIds.date)) :
                            dateDetail
            );

            // Grid layouts skip this block, so their text views keep whatever the layout gives
            // them.
            holder.pathText.setTextColor(textColor);
            holder.dateText.setTextColor(textColor);
            holder.sizeText.setTextColor(textColor);
            holder.sizeText.setText((CharSequence) details.get(holder.itemView.getContext().getString(DetailStringRes.size)));
        }

        if (folder.isVideo()) {
            holder.playIcon.setVisibility(View.VISIBLE);
            holder.playIcon.setImageResource(DrawableResources.play_circle_icon);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }

        int selectIconVisibility = showSelection ? View.VISIBLE : View.INVISIBLE;
        holder.selectIcon.setVisibility(selectIconVisibility);
        holder.selectIcon.setBackground(null);

        // Selected items get the filled circle and the same dim overlay used for albums. The else
        // branch resets both for reused holders.
        if (folder.isSelected()) {
            holder.selectIcon.setImageResource(DrawableResources.ic_select_circle);
            holder.preview.setColorFilter(0x88000000, PorterDuff.Mode.SRC_ATOP);
        } else {
            holder.selectIcon.setImageResource(DrawableResources.ic_not_selected_circle);
            holder.preview.clearColorFilter();
        }
    }
    
    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a layout resource from getItemViewType and is inflated as it is.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);
        // Listeners are attached at creation, so setting them after holders exist reaches only new
        // holders.
        v.setOnClickListener(clickListener);
        v.setOnLongClickListener(longClickListener);
        return new FolderViewHolder(v);
    }
    
    /**
     * Skips Glide when the activity is destroyed, since Glide will not start work for it, and
     * drops the drawable so nothing stale shows.
     */
    public void releaseImage(FolderViewHolder holder) {
        super.onViewRecycled(holder);
        Context context = holder.itemView.getContext();
        
        if (context instanceof Activity && !((Activity) context).isDestroyed()) {
            Drawable drawable = holder.preview.getDrawable();
            if (drawable != null) {
                Glide.with(holder.preview.getContext()).clear(holder.preview);
                holder.preview.setImageDrawable(null);
            }
        }
    }
    
    public void setOnItemClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
    
    public void setOnItemLongClickListener(View.OnLongClickListener listener) {
        this.longClickListener = listener;
    }
    
    @Override
    public int getItemCount() {
        return folders.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type.
        return isListMode() ? Layout.card_media_list_king : Layout.card_photo;
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindFolder((FolderViewHolder) holder, position);
    }
    
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        releaseImage((FolderViewHolder) holder);
    }
    
    /**
     * Contents are replaced even when the lists are equal, and the whole list is redrawn.
     */
    public void setFolders(ArrayList folders) {
        if (this.folders != null) {
            this.folders.clear();
            this.folders.addAll(folders);
        }
        notifyDataSetChanged();
    }
    
    public void updateColors() {
        palette.load();
        // List rows use the palette text colour and photo cards use white, so this must run again
        // after FOLDER_IS_LIST changes.
        textColor = isListMode() ? palette.getTextColor() : Color.parseColor("#FFFFFF");
    }
    
    /**
     * Looks up its views once, and any of them is null if the inflated layout lacks that id.
     */
    static class FolderViewHolder extends RecyclerView.ViewHolder {
        View cardLayout;
        ImageView preview;
        ImageView selectIcon;
        ImageView gifIcon;
        ImageView playIcon;
        TextView pathText;
        TextView sizeText;
        TextView dateText;

        FolderViewHolder(View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(ViewIds.media_card_layout);
            preview = itemView.findViewById(ViewIds.photo_preview);
            selectIcon = itemView.findViewById(ViewIds.imgSelect);
            gifIcon = itemView.findViewById(ViewIds.gif_icon);
            playIcon = itemView.findViewById(app.ids.ViewIds.icon);
            pathText = itemView.findViewById(ViewIds.photo_path);
            sizeText = itemView.findViewById(ViewIds.photo_size);
            dateText = itemView.findViewById(ViewIds.date);
        }
    }
}
