/*
 * Holds a second flat table of named int identifiers in the same shape as DrawableIds: one public
 * static non-final int per name, set by its initializer when the class is initialized and read
 * directly by other code. With no methods, the only shared state is these fields. Because they are
 * not final, readers get the current field value, not a value fixed into their own class at
 * compile time, and an assignment anywhere changes the value for every reader after it.
 */
package app.ids;

/**
 * Abstract, so it is never instantiated, and everything is static. Its 179 values rise strictly
 * with declaration order from 2131296260 to 2131297630, so no two fields share an initial value.
 * All of them lie above 2131231560, the highest value in DrawableIds, so ids from the two classes
 * never collide.
 */
public abstract class ViewIds {
	/**
	 * Capitalised names come first because declaration order is ascending character order, in
	 * which uppercase letters come before lowercase ones. This group also holds the lowest values,
	 * 2131296260 to 2131296292.
	 */
	public static int ChasingDots = 2131296260;
	public static int Circle = 2131296261;
	public static int CubeGrid = 2131296264;
	public static int DoubleBounce = 2131296265;
	public static int DoubleTapGesture = 2131296266;
	public static int FadingCircle = 2131296270;
	public static int NoGesture = 2131296275;
	public static int Pulse = 2131296277;
	public static int RotatingCircle = 2131296278;
	public static int RotatingPlane = 2131296279;
	public static int SwipeGesture = 2131296286;
	public static int ThreeBounce = 2131296289;
	public static int WanderingCubes = 2131296291;
	public static int Wave = 2131296292;
	/**
	 * The values jump from 2131296292 for Wave to 2131296346 here, so an id can only be read from
	 * its own field and never computed from a neighbour.
	 */
	public static int action_bar = 2131296346;
	public static int action_bar_activity_content = 2131296347;
	public static int action_bar_container = 2131296348;
	public static int action_bar_root = 2131296349;
	public static int action_bar_spinner = 2131296350;
	public static int action_bar_subtitle = 2131296351;
	public static int action_bar_title = 2131296352;
	public static int action_container = 2131296354;
	public static int action_context_bar = 2131296355;
	public static int action_divider = 2131296359;
	public static int action_image = 2131296362;
	public static int action_menu_divider = 2131296363;
	public static int action_menu_presenter = 2131296364;
	public static int action_mode_bar = 2131296365;
	public static int action_mode_bar_stub = 2131296366;
	public static int action_mode_close_button = 2131296367;
	public static int action_text = 2131296375;
	public static int actions = 2131296378;
	public static int activity_chooser_view_content = 2131296385;
	public static int add = 2131296390;
	public static int alertTitle = 2131296405;
	public static int async = 2131296427;
	public static int auto = 2131296431;
	public static int blocking = 2131296441;
	public static int bottom = 2131296442;
	public static int btnPlayPause = 2131296537;
	public static int buttonPanel = 2131296553;
	public static int bvp_include_relativelayout = 2131296556;
	public static int center = 2131296566;
	public static int checkbox = 2131296585;
	public static int chronometer = 2131296587;
	public static int container = 2131296626;
	public static int content = 2131296628;
	public static int contentPanel = 2131296629;
	public static int coordinator = 2131296633;
	public static int custom = 2131296650;
	public static int customPanel = 2131296651;
	public static int cut = 2131296676;
	public static int decor_content_parent = 2131296684;
	public static int default_activity_button = 2131296685;
	public static int design_bottom_sheet = 2131296695;
	public static int design_menu_item_action_area = 2131296696;
	public static int design_menu_item_action_area_stub = 2131296697;
	public static int design_menu_item_text = 2131296698;
	public static int design_navigation_view = 2131296699;
	public static int duration = 2131296753;
	public static int edit_query = 2131296760;
	public static int end = 2131296773;
	public static int expand_activities_button = 2131296786;
	public static int expanded_menu = 2131296787;
	public static int fade = 2131296797;
	public static int fill = 2131296820;
	public static int filled = 2131296824;
	public static int fixed = 2131296839;
	public static int forever = 2131296849;
	public static int ghost_view = 2131296859;
	public static int group_divider = 2131296872;
	public static int home = 2131296883;
	public static int icon = 2131296888;
	public static int icon_group = 2131296889;
	public static int image = 2131296895;
	public static int info = 2131296937;
	public static int italic = 2131296948;
	public static int item_touch_helper_previous_elevation = 2131296955;
	public static int labeled = 2131296959;
	public static int left = 2131296976;
	/**
	 * line1 and line3 hold consecutive values, 2131296986 and 2131296987, so the digit in a name
	 * says nothing about its value.
	 */
	public static int line1 = 2131296986;
	public static int line3 = 2131296987;
	/**
	 * listMode comes before list_item because M sorts before the underscore character, and the
	 * values follow the same order, 2131296992 then 2131296993.
	 */
	public static int listMode = 2131296992;
	public static int list_item = 2131296993;
	public static int masked = 2131297018;
	public static int material_progress_bar = 2131297034;
	public static int message = 2131297062;
	public static int mini = 2131297064;
	public static int mtrl_child_content_container = 2131297086;
	public static int mtrl_internal_children_alpha_tag = 2131297087;
	public static int multiply = 2131297099;
	public static int navigation_header_container = 2131297124;
	public static int none = 2131297138;
	public static int normal = 2131297139;
	public static int notification_background = 2131297142;
	public static int notification_main_column = 2131297143;
	public static int notification_main_column_container = 2131297144;
	public static int outline = 2131297196;
	public static int parallax = 2131297204;
	public static int parentPanel = 2131297206;
	public static int parent_matrix = 2131297208;
	public static int pin = 2131297233;
	public static int position = 2131297254;
	public static int position_textview = 2131297255;
	public static int progressBarBottom = 2131297261;
	public static int progress_circular = 2131297265;
	public static int progress_horizontal = 2131297270;
	public static int radio = 2131297281;
	public static int right = 2131297320;
	public static int right_icon = 2131297322;
	public static int right_side = 2131297323;
	public static int rounded = 2131297342;
	public static int save_non_transition_alpha = 2131297355;
	public static int scale = 2131297358;
	public static int screen = 2131297360;
	public static int scrollIndicatorDown = 2131297363;
	public static int scrollIndicatorUp = 2131297364;
	public static int scrollView = 2131297365;
	public static int scrollable = 2131297366;
	public static int search_badge = 2131297371;
	public static int search_bar = 2131297372;
	public static int search_button = 2131297373;
	public static int search_close_btn = 2131297375;
	public static int search_edit_frame = 2131297377;
	public static int search_go_btn = 2131297378;
	public static int search_mag_icon = 2131297380;
	public static int search_plate = 2131297382;
	public static int search_src_text = 2131297386;
	public static int search_voice_btn = 2131297387;
	public static int seeker = 2131297396;
	public static int select_dialog_listview = 2131297398;
	public static int selected = 2131297399;
	public static int shortcut = 2131297412;
	public static int slide = 2131297423;
	public static int snackbar_action = 2131297425;
	public static int snackbar_text = 2131297426;
	public static int spacer = 2131297443;
	public static int split_action_bar = 2131297446;
	/**
	 * src_atop, src_in and src_over take three consecutive values, 2131297451 to 2131297453.
	 */
	public static int src_atop = 2131297451;
	public static int src_in = 2131297452;
	public static int src_over = 2131297453;
	public static int start = 2131297455;
	public static int stretch = 2131297469;
	public static int submenuarrow = 2131297470;
	public static int submit_area = 2131297471;
	public static int subs_box = 2131297472;
	public static int tabMode = 2131297483;
	public static int tag_transition_group = 2131297493;
	public static int tag_unhandled_key_event_manager = 2131297494;
	public static int tag_unhandled_key_listeners = 2131297495;
	/**
	 * text, text2, textSpacerNoButtons and textSpacerNoTitle come before textinput_counter because
	 * 2 and S sort before i. The values jump from 2131297504 to 2131297526 between the two groups.
	 */
	public static int text = 2131297497;
	public static int text2 = 2131297498;
	public static int textSpacerNoButtons = 2131297503;
	public static int textSpacerNoTitle = 2131297504;
	public static int textinput_counter = 2131297526;
	public static int textinput_error = 2131297527;
	public static int textinput_helper_text = 2131297528;
	public static int textureview = 2131297532;
	public static int time = 2131297534;
	public static int title = 2131297535;
	public static int titleDividerNoCustom = 2131297537;
	public static int title_template = 2131297538;
	public static int toolbar = 2131297541;
	public static int top = 2131297544;
	public static int topPanel = 2131297546;
	public static int touch_outside = 2131297551;
	/**
	 * The five transition_ fields run without a gap, 2131297554 to 2131297558, like the tag_ trio
	 * above at 2131297493 to 2131297495.
	 */
	public static int transition_current_scene = 2131297554;
	public static int transition_layout_save = 2131297555;
	public static int transition_position = 2131297556;
	public static int transition_scene_layoutid_cache = 2131297557;
	public static int transition_transform = 2131297558;
	public static int uniform = 2131297584;
	public static int unlabeled = 2131297585;
	public static int up = 2131297586;
	public static int view_backward = 2131297603;
	public static int view_forward = 2131297604;
	public static int view_offset_helper = 2131297605;
	public static int visible = 2131297615;
	/**
	 * wrap_content holds the largest value in the class, 2131297630. A field added after it in
	 * name order would need a larger value to keep the order strictly rising.
	 */
	public static int wrap_content = 2131297630;
}
