package iconfont;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Implementations pair a typeface with icons looked up by string key.
 */
public interface IconFont 
{
	/**
	 * Returns the icon at the specified key.
	 */
	com.mikepenz.iconics.typeface.IIcon getIcon(final String key);
	
	/**
	 * Returns the typeface for the font.
	 */
	Typeface getTypeface(final Context context);
	
	/**
	 * Returns the mapping prefix.
	 */
	String getMappingPrefix();
}
