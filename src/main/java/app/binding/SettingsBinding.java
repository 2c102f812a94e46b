/*
 * Binds the Layout.activity_fragment_settings layout. inflate creates the layout and hands its
 * root to bind. bind looks up two ImageViews, a TextView, a ViewPager2 and a CardView by id, in
 * that order, and builds the instance. A missing view ends the lookups with a NullPointerException
 * naming its id. The root must be a LinearLayout, because it is cast and also exposed as
 * contentLayout.
 */
package app.binding;

import app.resources2.Layout;
import app.resources2.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

public final class SettingsBinding {
    /**
     * This is the same object as contentLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnRate;

    @NonNull
    public final TextView lblAppName;

    /**
     * This field is not looked up by id. bind sets it to the root view, so it equals getRoot().
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * This field is filled from the view with id pagger. The constructor takes it under the
     * parameter name pager.
     */
    @NonNull
    public final ViewPager2 pagger;

    @NonNull
    public final CardView toolbar;

    private SettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
                            @NonNull ImageView btnRate, @NonNull TextView lblAppName, @NonNull LinearLayout contentLayout,
                            @NonNull ViewPager2 pager, @NonNull CardView toolbar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnRate = btnRate;
        this.lblAppName = lblAppName;
        this.contentLayout = contentLayout;
        this.pagger = pager;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The parent only supplies layout params. Attaching is separate, and it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(Layout.activity_fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that after a break it names the absent view.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below. Only a full pass
        // reaches the return inside it.
        missingId:
        {
            id = ViewIds.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = ViewIds.btnRate;
            ImageView btnRate = ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }

            id = ViewIds.lblAppName;
            TextView lblAppName = ViewBindings.findChildViewById(rootView, id);
            if (lblAppName == null) {
                break missingId;
            }

            // findChildViewById never matches the starting view, so the root is cast. A root that
            // is not a LinearLayout throws ClassCastException here, before the remaining lookups
            // run.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = ViewIds.pagger;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            CardView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The second cast yields the same object as contentLayout.
            return new SettingsBinding((LinearLayout) rootView, btnBack, btnRate, lblAppName, contentLayout,
                    pager, toolbar);
        }
        // getResourceName turns the failed id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
