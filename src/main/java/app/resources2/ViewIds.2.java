package app.resources2;

/**
 * Same packing with type byte 0x0E: 2131623936 is 0x7F0E0000, so none clash with Layout ids.
 */
public abstract class ViewIds {
	public static int activity_main_drawer = 2131623936;
	public static int ads = 2131623937;
	public static int menu_albums = 2131623942;
	public static int menu_editor = 2131623944;
	public static int menu_video_player_new = 2131623945;
	public static int menu_view_pager = 2131623946;
	public static int navigation = 2131623947;
}
