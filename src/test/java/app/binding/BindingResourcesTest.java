/*
 * Runs under Robolectric with a plain Application and checks three things. The constant id classes
 * must hold the same numbers as the generated R class. A sample of strings, colours, integers,
 * entry names and drawables must resolve through those constants. Each view binding must find its
 * views, whether it inflates its own layout or is bound to a root inflated here. Every check goes
 * through the themed context and inflater that setUp builds, so setUp must run before any
 * inflation.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import app.resources2.ColorIds;
import app.resources2.DrawableResources;
import app.resources2.IntegerResources;
import app.resources2.Layout;
import app.resources2.StringIds;
import app.resources2.StyleIds;
import app.resources2.ViewIds;
import app.resources2.XmlIds;
import com.ixvivo.gallerypro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pinned ids resolve to the app's resources, and the bindings find every view in their layouts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingResourcesTest {
    /**
     * Themed context that every resource lookup and inflation goes through.
     */
    private Context context;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // A started Activity gives the wrapper a real activity context; setup() drives it through
        // create, start and resume.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Wrapping it in the app theme lets layouts that read theme attributes inflate as they
        // would in the app.
        context = new ContextThemeWrapper(activity, StyleIds.AppTheme);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Inflates with no parent and without attaching, so the returned view is the layout's own
     * root, the view each bind call below is handed.
     */
    private View inflate(int layout) {
        return inflater.inflate(layout, null, false);
    }

    @Test
    public void idClassesMatchR() {
        // Equal values mean a lookup through a constant id class reaches the same resource that R
        // names; each line covers a different resource type.
        assertEquals(R.layout.activity_splash, Layout.activity_splash);
        assertEquals(R.layout.row_simple_text_item, Layout.row_simple_text_item);
        assertEquals(R.id.viewPermission, ViewIds.viewPermission);
        assertEquals(R.drawable.ic_close, DrawableResources.ic_close);
        assertEquals(R.color.appGreen, ColorIds.appGreen);
        assertEquals(R.style.AppTheme, StyleIds.AppTheme);
        assertEquals(R.xml.remote_config_defaults, XmlIds.remote_config_defaults);
    }

    @Test
    public void valuesResolve() {
        Resources res = context.getResources();
        assertEquals("All folders", res.getString(StringIds.all_folders));
        assertEquals(0xFF4CAF50, res.getColor(ColorIds.appGreen, null));
        assertEquals(4, res.getInteger(IntegerResources.media_columns_vertical_scroll));
        // An entry name of "bgView" shows the view id constant maps to the id declared under that
        // name.
        assertEquals("bgView", res.getResourceEntryName(ViewIds.bgView));
        assertNotNull(res.getDrawable(DrawableResources.play_circle_icon, null));
    }

    @Test
    public void inflateBindings() {
        // inflate(inflater) builds a binding from its own layout, while bind(view) below takes a
        // root inflated from the named layout, so each pair shows which layout a binding fits,
        // such as DirectoriesListBinding with fragment_settings.
        SplashBinding splash = SplashBinding.inflate(inflater);
        // The field holds the very view that carries the pinned id.
        assertEquals(ViewIds.viewPermission, splash.viewPermission.getId());
        assertNotNull(SettingsBinding.inflate(inflater).pagger);
        HomeBinding home = HomeBinding.inflate(inflater);
        // The included search bar's root is its search view itself, so both accessors return one
        // object.
        assertSame(home.searchBar.getRoot(), home.searchBar.searchView);
        // A nested binding exposes the views of an included layout through its own fields.
        assertNotNull(home.mediaActions.bottomActions);
        assertNotNull(MediumBinding.inflate(inflater).bottomActions);
        assertNotNull(ManageFoldersBinding.inflate(inflater).fabAdd);
        assertNotNull(ExcludedAlbumsBinding.inflate(inflater).toolbar);
        // A non-null field shows the binding found that view in the layout inflated for it.
        assertNotNull(IntroBinding.bind(inflate(Layout.welcome_dialog)).rvFeatures);
        assertNotNull(DialogContentBinding.bind(inflate(Layout.themed_bottom_dialog)).customView);
        assertNotNull(DialogMessageBinding.bind(inflate(Layout.dialog_confirm)).neutButton);
        assertNotNull(ProgressDialogBinding.bind(inflate(Layout.progress_dialog)).progressText);
        assertNotNull(RatingDialogBinding.bind(inflate(Layout.rating_dialog)).ratingBar);
        assertNotNull(RecyclerBinding.bind(inflate(Layout.dialog_options)).rvOptions);
        assertNotNull(SelectableItemBinding.bind(inflate(Layout.row_simple_text_item)).imgSelect);
        assertNotNull(TextViewFontBinding.bind(inflate(Layout.row_fonts)).textView);
        assertNotNull(ThumbnailItemBinding.bind(inflate(Layout.row_sticker_grid)).thumbnail);
        assertNotNull(EditorFilterItemBinding.bind(inflate(Layout.editor_filter_item)).label);
        assertNotNull(AspectRatioDialogBinding.bind(inflate(Layout.dialog_other_aspect_ratio)).aspectRatioCustom);
        assertNotNull(AspectRatioDialogBinding2.bind(inflate(Layout.dialog_custom_aspect_ratio)).aspectRatioWidth);
        assertNotNull(BottomActionsFontsBinding.bind(inflate(Layout.bottom_editor_text)).recyclerView);
        assertNotNull(BottomActionsStickersBinding.bind(inflate(Layout.bottom_editor_stickers)).actionsStickers);
        assertNotNull(BottomDrawBinding.bind(inflate(Layout.bottom_editor_draw_actions)).drawWidth);
        assertNotNull(DirMediaBinding.bind(inflate(Layout.activity_dir_media)).mediaVerticalFastscroller);
        assertNotNull(DirectoriesListBinding.bind(inflate(Layout.fragment_settings)).settingsRv);
        assertNotNull(ExcludeFolderBinding.bind(inflate(Layout.dialog_exclude_folder)).excludeFolderParent);
        assertNotNull(FilterListBinding.bind(inflate(Layout.bottom_editor_actions_filter)).recyclerView);
        assertNotNull(ImageSizeDialogBinding.bind(inflate(Layout.dialog_resize_image)).keepAspectRatio);
        assertNotNull(PatternBinding.bind(inflate(Layout.activity_pattern)).patternLockView);
        assertNotNull(PinBinding.bind(inflate(Layout.activity_pin)).fingerprint);
        assertNotNull(RecycleBinBinding.bind(inflate(Layout.activity_recyclebin)).fingerprint);
        assertNotNull(DirectoriesBinding.bind(inflate(Layout.fragment_dirs)).fastScroller);
        assertNotNull(SaveAsDialogBinding.bind(inflate(Layout.dialog_save_as)).saveAsName);
        assertNotNull(EditBinding.bind(inflate(Layout.activity_edit)).drawCanvas);
        assertNotNull(PlayerBinding.bind(inflate(Layout.activity_player)).bvp);
    }
}
