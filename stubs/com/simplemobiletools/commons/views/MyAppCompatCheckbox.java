// Stand-in for Simple-Commons (com.github.SimpleMobileTools:Simple-Commons, not served here): the library's themed CheckBox; callers use only CheckBox members.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class MyAppCompatCheckbox extends AppCompatCheckBox {
    public MyAppCompatCheckbox(Context context) {
        super(context);
    }

    public MyAppCompatCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAppCompatCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
