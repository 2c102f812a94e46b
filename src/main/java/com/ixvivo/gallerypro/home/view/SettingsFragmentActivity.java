/*
 * A settings screen that hosts one SettingsFragment in a ViewPager2, with back and rate buttons in
 * a toolbar card. onCreate inflates the binding, wires both buttons and sets the pager adapter.
 * Each onResume calls refresh, which hands the card, text and icon views to ThemeApplier and then
 * calls onThemeApplied. The view lists are read from the binding on every call, so they depend on
 * onCreate having set it first.
 */
package com.ixvivo.gallerypro.home.view;

import app.directory.ReviewPrompter;

import kotlin.collections.CollectionsKt;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.binding.SettingsBinding;

import app.gallery.BaseActivity;

import app.gallery.ui.EmptyThemeBinder;
import app.gallery.ui.Refreshable;
import app.gallery.ui.ThemeApplier;

import app.settings.SettingsFragment;

public final class SettingsFragmentActivity extends BaseActivity implements Refreshable {
    /**
     * Supplies the views ThemeApplier colors: three containers as cards, the app name label as the
     * only input, and the back and rate buttons as icons.
     */
    private final EmptyThemeBinder animatedViews = new EmptyThemeBinder() {
        @Override
        public List getCards() {
            LinearLayout contentLayout = SettingsFragmentActivity.getBinding(SettingsFragmentActivity.this).contentLayout;
            ViewPager2 viewPager2 = SettingsFragmentActivity.getBinding(SettingsFragmentActivity.this).pagger;
            CardView cardView = SettingsFragmentActivity.getBinding(SettingsFragmentActivity.this).toolbar;
            return CollectionsKt.listOf(new ViewGroup[]{contentLayout, viewPager2, cardView});
        }

        @Override
        public List getInputs() {
            TextView textView = SettingsFragmentActivity.getBinding(SettingsFragmentActivity.this).lblAppName;
            return CollectionsKt.listOf(new TextView[]{textView});
        }

        @Override
        public List getIcons() {
            ImageView imageView = SettingsFragmentActivity.getBinding(SettingsFragmentActivity.this).btnBack;
            return CollectionsKt.listOf(new ImageView[]{imageView, SettingsFragmentActivity.getBinding(SettingsFragmentActivity.this).btnRate});
        }
    };
    private SettingsBinding binding;

    /**
     * Returns the binding field, which stays null until onCreate assigns it; the theme binder
     * reads views through this accessor.
     */
    public static final SettingsBinding getBinding(SettingsFragmentActivity activity) {
        return activity.binding;
    }

    private static final void onBackClick(SettingsFragmentActivity activity, View view) {
        activity.finish();
    }

    private static final void onRateClick(SettingsFragmentActivity activity, View view) {
        // Passes this activity to the shared ReviewPrompter instance to show the rate prompt.
        ReviewPrompter.instance.promptRate(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsBinding inflate = SettingsBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        SettingsFragmentActivity activity = this;
        this.binding.btnBack.setOnClickListener(view -> onBackClick(activity, view));
        this.binding.btnRate.setOnClickListener(view -> onRateClick(activity, view));
        // getItemCount is fixed at 1, so the pager only ever has one page, a new SettingsFragment
        // created when the adapter asks for position 0.
        this.binding.pagger.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return 1;
            }

            @Override
            public Fragment createFragment(int position) {
                return new SettingsFragment();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The theme is applied on every resume, not only at creation.
        refresh();
    }

    @Override
    public void refresh() {
        ThemeApplier.INSTANCE.applyTheme(this.animatedViews);
        onThemeApplied();
    }
}
