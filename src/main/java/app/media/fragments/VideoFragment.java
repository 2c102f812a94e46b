package app.media.fragments;

import app.icons.IconIds;
import app.resources2.AppSettings;
import app.resources2.Layout;
import app.resources2.ViewIds;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.ixvivo.gallerypro.PlayerActivity;
import com.ixvivo.gallerypro.SingleMediaActivity;

import gallery.MediaItem;
import gallery.PlaybackState;

public class VideoFragment extends Fragment {

    private View.OnClickListener clickListener;


    private MediaItem media;

    /**
     * Static accessor used by the inner click listeners.
     */
    static MediaItem getMedia(VideoFragment videoFragment){
        return videoFragment.media;
    }

    public static VideoFragment newInstance(MediaItem video) {
        VideoFragment frag = new VideoFragment();
        Bundle args = new Bundle();
        // The "video" key must match the one onCreate reads.
        args.putParcelable("video", video);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        media = getArguments().getParcelable("video");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View v = inflater.inflate(Layout.fragment_video, container, false);
        ImageView thumbnail = v.findViewById(ViewIds.media_view);

        View playIcon = v.findViewById(IconIds.icon);

        playIcon.setOnClickListener(new PlayClickListener());

        com.bumptech.glide.Glide.with(getContext()).load(media.getThumbnailPath()).into(thumbnail);
        thumbnail.setOnClickListener(new ActivityClickListener());

        return v;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    class PlayClickListener implements View.OnClickListener {


        @Override
        public void onClick(View view) {
            // The setting chooses the in-app PlayerActivity or whichever outside app handles the
            // file.
            if (AppSettings.instance.isShowDefaultVideoPlayer()){
                // currentPath is set before the player starts.
                PlaybackState.currentPath = getMedia(VideoFragment.this).getPath();
                Intent videoIntent = new Intent(getActivity(), PlayerActivity.class);
                // PlayerActivity can find these values only under the same key strings, odd as
                // they are.
                videoIntent.putExtra("III", getMedia(VideoFragment.this).getPath());
                videoIntent.putExtra("III1111", getMedia(VideoFragment.this).getThumbnailPath());
                videoIntent.putExtra("III1", getMedia(VideoFragment.this).getDuration());
                startActivity(videoIntent);
            }else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The type is always "video/mp4", whatever the file.
                intent.setDataAndType(Uri.parse(VideoFragment.getMedia(VideoFragment.this).getPath()), "video/mp4");
                // Throws ActivityNotFoundException when no installed app handles this intent.
                startActivity(intent);
            }
        }
    }

    /**
     * The host must be SingleMediaActivity, or a tap throws ClassCastException.
     */
    class ActivityClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ((SingleMediaActivity) getActivity()).onMediaTapped();
        }
    }
}
