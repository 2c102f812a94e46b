/*
 * Shows one Medium as a zoomable photo. newInstance stores the Medium in the arguments, onCreate
 * reads it back, and onCreateView has Glide load its path into a new PhotoView. A tap goes to the
 * parent MediaBaseFragment's open-external listener when there is such a parent, otherwise to the
 * hosting SingleMediaActivity.
 */
package app.media.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.settings.MediaBaseFragment;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import com.ixvivo.gallerypro.SingleMediaActivity;

import models.Medium;

public class PhotoViewFragment extends Fragment {
    private Medium media;

    public static PhotoViewFragment newInstance(Medium gif) {
        PhotoViewFragment frag = new PhotoViewFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreate. Passing the Medium as a Serializable lets
        // it live in the arguments Bundle.
        args.putSerializable("gif", gif);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before onCreateView, so media is set by the time the view loads it.
        media = (Medium) getArguments().getSerializable("gif");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code rather than inflated and takes its context from container.
        final PhotoView v = new PhotoView(container.getContext());
        Glide.with(getContext()).load(media.getPath()).into(v);

        v.setOnPhotoTapListener(new PhotoTapListener());
        return v;
    }

    /**
     * Taps go to the pager page holding this one, else to the SingleMediaActivity host.
     */
    class PhotoTapListener implements OnPhotoTapListener {

        @Override
        public void onPhotoTap(ImageView view, float x, float y) {
            // Inside a MediaBaseFragment parent the tap stops there even when no listener is set;
            // the activity cast is reached only outside such a parent.
            if (getParentFragment() instanceof MediaBaseFragment) {
                MediaBaseFragment.OpenExternalListener listener = ((MediaBaseFragment) getParentFragment()).getOpenExternalListener();
                if (listener != null) {
                    listener.onOpenExternal();
                }
                return;
            }
            ((SingleMediaActivity) getActivity()).onMediaTapped();
        }
    }
}
