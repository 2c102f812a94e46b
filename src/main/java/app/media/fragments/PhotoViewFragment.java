package app.media.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.imageload.GlideRequests;
import app.imagerequest.GlideRequest;

import com.ixvivo.gallerypro.SingleMediaActivity;

import gallery.MediaItem;

public class PhotoViewFragment extends Fragment {
    private MediaItem media;

    public static PhotoViewFragment newInstance(MediaItem gif) {
        PhotoViewFragment frag = new PhotoViewFragment();
        Bundle args = new Bundle();
        // The "gif" key must match the one onCreate reads.
        args.putParcelable("gif", gif);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made without newInstance has no arguments, and this throws
        // NullPointerException.
        media = getArguments().getParcelable("gif");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final F6.d_2 v = new F6.d_2(container.getContext());
        ((GlideRequest) GlideRequests.with(getContext()).load(media.getPath())).into(v);

        v.setOnPhotoTapListener(new PhotoTapListener());
        return v;
    }

    /**
     * Taps assume a SingleMediaActivity host; any other host throws ClassCastException.
     */
    class PhotoTapListener implements F6.e_2.f_2 {

        @Override
        public void a(View view, float x, float y) {
            ((SingleMediaActivity) getActivity()).onMediaTapped();
        }
    }
}
