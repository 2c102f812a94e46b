/*
 * Feeds a RecyclerView with album cards. Each bind reads one Album from albums, loads its cover,
 * and writes a single HTML title of name and photo count in the palette-derived textColor. The
 * layout setting read by isListLayout picks the layout resource, which doubles as the view type
 * that onCreateViewHolder inflates, and it also picks the text and backing colours. updateColors
 * runs once from the constructor, and it must run again before a colour or layout change reaches
 * textColor. Recycled holders drop their Glide image unless the hosting activity is already
 * destroyed.
 */
package app.adapter;

import app.resources2.AppSettings;
import app.resources2.ColorIds;
import app.resources2.Layout;
import app.resources2.ViewIds;

import com.orhanobut.hawk.Hawk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import gallery.Album;
import gallery.ColorUtils;
import models.Medium;
import gallery.PaletteHelper;

/**
 * Adapter for displaying albums in a list or grid.
 * Displays album cover, name, and photo count while managing colors from the palette.
 */
public class AlbumAdapter extends RecyclerView.Adapter {
    /**
     * Loaded in updateColors, it supplies the text, dominant and accent colours and the
     * placeholder drawable.
     */
    private final PaletteHelper palette;
    Context context;
    /**
     * This is the caller's list itself, not a copy, so setAlbums edits the caller's list in place.
     */
    public ArrayList albums;
    /**
     * Every bind overwrites this field, so after binding it holds only the last bound album, not
     * the user's pick.
     */
    Album selectedAlbum;
    /**
     * Read only in onCreateViewHolder, so a listener set later reaches only holders created after
     * that.
     */
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    String hexColor;
    private BitmapDrawable placeholder;
    /**
     * Fixed when updateColors runs: the palette text colour in list layout, opaque white in grid
     * layout.
     */
    int textColor;
    
    public AlbumAdapter(ArrayList albums, Context context) {
        this.context = context;
        this.albums = albums;
        palette = new PaletteHelper(context);
        updateColors();
    }
    
    /**
     * Collects names in list order, and duplicate names stay duplicated.
     */
    public List getAlbumNames() {
        ArrayList list = new ArrayList<>();
        for (Album album : (ArrayList<Album>) albums) {
            list.add(album.getName());
        }
        return list;
    }
    
    /**
     * The stored text_folder value defaults to 2, so the list layout is on when nothing is saved;
     * ALBUM_IS_LIST alone also turns it on.
     */
    public boolean isListLayout() {
        return (int) Hawk.get("text_folder", 2) == 2 || AppSettings.getBooleanSetting("ALBUM_IS_LIST");
    }
    
    public void bindAlbum(AlbumViewHolder holder, int position) {
        // position comes from RecyclerView and must be within albums.size(), otherwise get throws.
        selectedAlbum = (Album) albums.get(position);

        Medium cover = selectedAlbum.getCover();
        AppSettings.getThumbnailSize(context.getApplicationContext(), true);

        cover.loadInto(holder.cover);
        
        holder.title.setHorizontallyScrolling(true);
        holder.title.setSelected(true);
        // Both text views carry the bound album as their tag, so a handler given either view can
        // reach the album.
        holder.title.setTag(selectedAlbum);
        holder.photoCount.setTag(selectedAlbum);
        
        // Grid cards put a translucent black backing behind the text so white lettering stays
        // readable over the cover, while list rows get no backing.
        holder.title.setBackgroundColor(isListLayout() ? Color.TRANSPARENT : ColorUtils.withAlpha(ContextCompat.getColor(holder.title.getContext(), ColorIds.md_black_1000), 100));
        holder.photoCount.setBackgroundColor(isListLayout() ? Color.TRANSPARENT : ColorUtils.withAlpha(ContextCompat.getColor(holder.photoCount.getContext(), ColorIds.md_black_1000), 100));

        int isFavorite = selectedAlbum.isFavorite() ? View.VISIBLE : View.GONE;
        holder.favoriteLayout.setVisibility(isFavorite);
        
        // Each branch sets both the icon and the filter because holders are reused and may still
        // show a previous album's state.
        if (selectedAlbum.isSelected()) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
            // 0x88000000 is black at alpha 0x88 (136 of 255), and SRC_ATOP draws it only over the
            // cover's opaque pixels, which dims a selected album.
            holder.cover.setColorFilter(0x88000000, PorterDuff.Mode.SRC_ATOP);
        } else {
            holder.cover.clearColorFilter();
            holder.selectedIcon.setVisibility(View.GONE);
        }
        
        // The colour goes in as "#RRGGBB" (white as a signed number is the parser's "no colour"),
        // and the name is escaped so that it shows as typed.
        String title = "<font color='" + String.format("#%06X", 0xFFFFFF & textColor) + "'>" +
                TextUtils.htmlEncode(selectedAlbum.getTitle()) + 
                " (" + selectedAlbum.getPhotoCount() + 
                ")</font>";
                
        // Android N added the overload that takes flags, so older versions fall back to the
        // one-argument form.
        holder.title.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY) :
                Html.fromHtml(title));
    }
    
    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout resource chosen by getItemViewType, so it is inflated directly.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);
        view.setOnClickListener(clickListener);
        view.setOnLongClickListener(longClickListener);
        return new AlbumViewHolder(view);
    }
    
    /**
     * Glide will not start work for a destroyed activity, so clearing is skipped in that case. The
     * drawable is also removed so the recycled view shows nothing stale.
     */
    public void releaseImage(AlbumViewHolder holder) {
        super.onViewRecycled(holder);
        Context context = holder.itemView.getContext();
        
        if (context instanceof Activity && !((Activity) context).isDestroyed()) {
            Drawable drawable = holder.cover.getDrawable();
            if (drawable != null) {
                Glide.with(holder.cover.getContext()).clear(holder.cover);
                holder.cover.setImageDrawable(null);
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
        return albums.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        // Inside the list layout, ALBUM_IS_LIST picks between the two card styles; otherwise the
        // plain grid card is used.
        if (isListLayout()) {
            return AppSettings.getBooleanSetting("ALBUM_IS_LIST")
                    ? Layout.card_album_list_king 
                    : Layout.card_album_king;
        } else {
            return Layout.card_album;
        }
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindAlbum((AlbumViewHolder) holder, position);
    }
    
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        releaseImage((AlbumViewHolder) holder);
    }
    
    /**
     * equals compares element by element, so an equal list is not copied, and that includes this
     * list itself, which clear would otherwise empty before addAll. The view refreshes either way.
     */
    public void setAlbums(ArrayList albums) {
        if (!this.albums.equals(albums)) {
            this.albums.clear();
            this.albums.addAll(albums);
        }
        notifyDataSetChanged();
    }
    
    /**
     * Example: a dominant colour of 0xFF3366CC is masked to 0x3366CC and formats as #3366CC. The
     * accent is formatted the same way and compared with it as text. When the two match, the
     * accent's HSV value is scaled by 0.72, so a value of 1.0 becomes 0.72.
     */
    public void updateColors() {
        palette.load();
        
        // The cast throws if the palette's drawable is not a BitmapDrawable.
        placeholder = (BitmapDrawable) palette.getDrawable();
        int dominantColor = palette.getDominantColor() & 0xFFFFFF;
        hexColor = String.format("#%06X", dominantColor);

        // Convert accent color to hex and compare with dominant color
        int accentColor = palette.getAccentColor() & 0xFFFFFF;
        String hexAccentColor = String.format("#%06X", accentColor);
        boolean hasAccentColor = hexAccentColor.equals(hexColor);

        if (hasAccentColor) {
            float[] colorComponents = new float[3];
            Color.colorToHSV(palette.getAccentColor(), colorComponents);
            colorComponents[2] *= 0.72f;
            int darkenedColor = Color.HSVToColor(colorComponents) & 0xFFFFFF;
            String darkAccentHex = String.format("#%06X", darkenedColor);
        }

        textColor = isListLayout() ? palette.getTextColor()
                : Color.parseColor("#FFFFFF");
    }
    
    /**
     * Looks up its views once at creation, and any of them is null if the inflated layout lacks
     * that id.
     */
    static class AlbumViewHolder extends RecyclerView.ViewHolder {
        ViewGroup cardLayout;
        ImageView cover;
        ImageView selectedIcon;
        TextView title;
        TextView photoCount;
        FrameLayout favoriteLayout;

        AlbumViewHolder(View view) {
            super(view);
            cover = view.findViewById(ViewIds.album_preview);
            selectedIcon = view.findViewById(ViewIds.selected_icon);
            title = view.findViewById(ViewIds.album_name);
            photoCount = view.findViewById(ViewIds.album_photos_count);
            favoriteLayout = view.findViewById(ViewIds.favorite);
            cardLayout = view.findViewById(ViewIds.media_card_layout);
        }
    }
}
