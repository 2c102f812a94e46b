/*
 * Binds one page of the media viewer. bind resolves eleven child views by id: a gesture image
 * view, a GIF texture view and its gesture frame, next and previous item switches, a panorama
 * outline, detail and slide texts, a portrait stripe list with its wrapper, and a subsampling
 * image view. It returns them with the root in one immutable holder. The lookups are nested in a
 * fixed order, and the first null result ends the chain with a NullPointerException naming that
 * id; the root itself is also exposed as rootLayout.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ixvivo.gallerypro.home.view.InstantItemSwitch;

import pl.droidsonroids.gif.GifTextureView;

/** @noinspection ALL*/
public final class PhotoPagerItemBinding {
    /**
     * Typed root of the page; bind gives the same cast object to rootLayout.
     */
    private final RelativeLayout rootView;

    public final GestureImageView gesturesView;

    public final GifTextureView gifView;

    /**
     * Found under gif_view_frame, an id separate from gif_view; both must exist for bind to
     * succeed.
     */
    public final GestureFrameLayout gifViewFrame;

    /**
     * nextItem and prevItem share the InstantItemSwitch type but come from the distinct ids
     * instant_next_item and instant_prev_item.
     */
    public final InstantItemSwitch nextItem;

    public final InstantItemSwitch prevItem;

    public final ImageView panoramaOutline;

    public final TextView photoDetails;

    /**
     * Same object as the private rootView, exposed publicly.
     */
    public final RelativeLayout rootLayout;

    /**
     * Typed as plain RecyclerView, so any RecyclerView subclass under photo_portrait_stripe passes
     * the cast.
     */
    public final RecyclerView photoPortraitStripe;

    public final RelativeLayout photoPortraitStripeWrapper;

    public final TextView slideInfo;

    public final SubsamplingScaleImageView subsamplingView;

    /**
     * Private: construction goes through bind, which has already ensured that every child view
     * argument is non-null.
     */
    private PhotoPagerItemBinding(final RelativeLayout rootView,
                                  final GestureImageView gesturesView,
                                  final GifTextureView gifView,
                                  final GestureFrameLayout gifViewFrame,
                                  final InstantItemSwitch nextItem,
                                  final InstantItemSwitch prevItem,
                                  final ImageView panoramaOutline,
                                  final TextView photoDetails,
                                  final RelativeLayout rootLayout2,
                                  final RecyclerView photoPortraitStripe,
                                  final RelativeLayout photoPortraitStripeWrapper,
                                  final TextView slideInfo,
                                  final SubsamplingScaleImageView subsamplingView) {
        this.rootView = rootView;
        this.gesturesView = gesturesView;
        this.gifView = gifView;
        this.gifViewFrame = gifViewFrame;
        this.nextItem = nextItem;
        this.prevItem = prevItem;
        this.panoramaOutline = panoramaOutline;
        this.photoDetails = photoDetails;
        this.rootLayout = rootLayout2;
        this.photoPortraitStripe = photoPortraitStripe;
        this.photoPortraitStripeWrapper = photoPortraitStripeWrapper;
        this.slideInfo = slideInfo;
        this.subsamplingView = subsamplingView;
    }


    public static PhotoPagerItemBinding bind(final View rootView) {
        int id;
        // id is reassigned before each lookup and left alone after a miss, so the throw at the end
        // reports the view that was missing.
        id = ViewIds.gestures_view;
        final GestureImageView gesturesView = (GestureImageView) ViewBindings.findChildViewById(rootView, id);
        if (gesturesView != null) {
            id = ViewIds.gif_view;
            final GifTextureView gifView = (GifTextureView) ViewBindings.findChildViewById(rootView, id);
            if (gifView != null) {
                id = ViewIds.gif_view_frame;
                final GestureFrameLayout gifViewFrame = (GestureFrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (gifViewFrame != null) {
                    id = ViewIds.instant_next_item;
                    final InstantItemSwitch nextItem = (InstantItemSwitch) ViewBindings.findChildViewById(rootView, id);
                    if (nextItem != null) {
                        id = ViewIds.instant_prev_item;
                        final InstantItemSwitch prevItem = (InstantItemSwitch) ViewBindings.findChildViewById(rootView, id);
                        if (prevItem != null) {
                            id = ViewIds.panorama_outline;
                            final ImageView panoramaOutline = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (panoramaOutline != null) {
                                id = ViewIds.photo_details;
                                final TextView photoDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (photoDetails != null) {
                                    // The root cast comes after seven lookups. A root that is not
                                    // a RelativeLayout throws ClassCastException here, and the
                                    // later four ids are never tried.
                                    final RelativeLayout rootLayout2 = (RelativeLayout) rootView;
                                    id = ViewIds.photo_portrait_stripe;
                                    final RecyclerView photoPortraitStripe = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                    if (photoPortraitStripe != null) {
                                        id = ViewIds.photo_portrait_stripe_wrapper;
                                        final RelativeLayout photoPortraitStripeWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (photoPortraitStripeWrapper != null) {
                                            id = ViewIds.slide_info;
                                            final TextView slideInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (slideInfo != null) {
                                                id = ViewIds.subsampling_view;
                                                // The deepest lookup: bind returns only if this one
                                                // also succeeds.
                                                final SubsamplingScaleImageView subsamplingView = (SubsamplingScaleImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (subsamplingView != null) {
                                                    return new PhotoPagerItemBinding((RelativeLayout) rootView,
                                                            gesturesView, gifView, gifViewFrame, nextItem,
                                                            prevItem, panoramaOutline, photoDetails,
                                                            rootLayout2, photoPortraitStripe, photoPortraitStripeWrapper,
                                                            slideInfo, subsamplingView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: the first ten lookups succeed and subsampling_view is absent, so id equals
        // subsampling_view and the message names that resource.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
