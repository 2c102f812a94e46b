/*
 * Adapts EditText's three-method TextWatcher to a single lambda that receives the full text.
 */
@file:JvmName("TextWatcherUtils")

package app.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Calls onTextChanged with the whole text after every change. */
fun addTextChangedListener(editText: EditText, onTextChanged: (String) -> Unit) {
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Fires after every edit, including programmatic setText calls; a null Editable is passed
        // on as "".
        override fun afterTextChanged(s: Editable?) {
            onTextChanged(s?.toString() ?: "")
        }
    })
}
