/*
 * Shows one Medium in a SubsamplingScaleImageView and lets the caller step its zoom. newInstance
 * stores the Medium in the arguments, onCreate reads it back, and onCreateView points the view at
 * the media path. applyZoomLevel adds a relative step to the stored zoomPosition. setZoom then
 * animates to the minimum scale times two to the power of that step, capped at the maximum scale,
 * and calls notifyReady once the animation completes.
 */
package app.media.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;

import models.Medium;

public class SubsamplingImageFragment extends Fragment {

    private Medium media;

    // The zoom step the image is at: 0 shows it whole, each step doubles the scale.
    private int zoomPosition;

    /**
     * newInstance sets this on the instance directly; it is not put in the arguments.
     */
    public boolean deferred = false;

    private void notifyReady(){
        if (isAdded() && !isRemoving()) {
            getActivity().runOnUiThread(()->{

            });
        }
    }

    public static SubsamplingImageFragment newInstance(Medium gif, boolean deferred) {
        SubsamplingImageFragment subsamplingImageFragment = new SubsamplingImageFragment();
        subsamplingImageFragment.deferred = deferred;
        Bundle args = new Bundle();
        // The key "image" must match the one read in onCreate.
        args.putSerializable("image", gif);
        subsamplingImageFragment.setArguments(args);
        return subsamplingImageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        media = (Medium) getArguments().getSerializable("image");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Decodes only the tiles on screen, at the resolution the zoom needs.
        SubsamplingScaleImageView view = new SubsamplingScaleImageView(inflater.getContext());
        view.setImage(ImageSource.uri(media.getPath()));
        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public boolean applyZoomLevel(int level){
        SubsamplingScaleImageView si = (SubsamplingScaleImageView) getView();
        // level is relative: at zoomPosition 1, +1 asks for step 2, while -2 asks for -1 and is
        // refused.
        int zoomLevel = zoomPosition + level;

        Log.wtf("asd", zoomPosition+" + "+level+" = "+zoomLevel);
        // getView is null before onCreateView and after onDestroyView; in that case this returns
        // false without touching zoomPosition.
        return si != null && setZoom(si, zoomLevel, ()->{
            notifyReady();
        });
    }

    private boolean setZoom(SubsamplingScaleImageView si, int zoomLevel, Runnable done) {
        // A negative step, or an image not yet decoded, leaves zoomPosition unchanged and returns
        // false.
        if (zoomLevel < 0 || !si.isReady()) {
            return false;
        }
        // zoomPosition is stored before the animation is built, so it keeps the new step even if
        // animateScale returns null below.
        zoomPosition = zoomLevel;
        // The target scale is minScale times 2 to the power of the step, capped at maxScale: with
        // minScale 0.5 and step 3 it is 4.0 unless maxScale is smaller.
        SubsamplingScaleImageView.AnimationBuilder zoom = si.animateScale(Math.min(si.getMaxScale(), si.getMinScale() * (1 << zoomLevel)));
        if (zoom == null) {
            return false;
        }
        // done runs only when the animation reaches onComplete.
        zoom.withOnAnimationEventListener(new SubsamplingScaleImageView.DefaultOnAnimationEventListener() {
            @Override
            public void onComplete() {
                done.run();
            }
        }).start();
        return true;
    }

    public void prepareView(){
        if (!isRemoving() && isAdded()) {

            new PhotoView(getContext());


        }
    }
}
