package app.media.fragments;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import gallery.ImageUtils;
import gallery.MediaItem;

public class SubsamplingImageFragment extends Fragment {

    private MediaItem media;

    public boolean deferred = false;

    private void notifyReady(){
        // Guards getActivity(), which is null once the fragment is detached.
        if (isAdded() && !isRemoving()) {
            getActivity().runOnUiThread(()->{

            });
        }
    }

    public static SubsamplingImageFragment newInstance(MediaItem gif, boolean deferred) {
        SubsamplingImageFragment subsamplingImageFragment = new SubsamplingImageFragment();
        // deferred lives in a field, not the arguments, so a fragment the system recreates gets
        // false.
        subsamplingImageFragment.deferred = deferred;
        Bundle args = new Bundle();
        args.putParcelable("image", gif);
        subsamplingImageFragment.setArguments(args);
        return subsamplingImageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "image" key must match the one newInstance writes.
        media = getArguments().getParcelable("image");
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public boolean applyZoomLevel(int level){
        SubsamplingScaleImageView si = (SubsamplingScaleImageView) getView();
        int zoomLevel = ImageUtils.sum(media.getPosition(), level);

        Log.wtf("asd", media.getPosition()+" + "+level+" = "+zoomLevel);
        // With no view yet, setZoom is never called and false is returned.
        return si != null && media.setZoom(zoomLevel, ()->{
            notifyReady();
        });
    }

    public void prepareView(){
        if (!isRemoving() && isAdded()) {

            new F6.d_2(getContext());


        }
    }
}
