/*
 * Names five int identifiers as public static non-final fields, with values rising in name order
 * and above every DrawableResources value.
 */
package app.resources2;

public abstract class IntegerResources {
	public static int default_sorting = 2131361806;
	public static int directory_columns_horizontal_scroll = 2131361810;
	public static int directory_columns_vertical_scroll = 2131361811;
	public static int media_columns_horizontal_scroll = 2131361854;
	public static int media_columns_vertical_scroll = 2131361855;
}
