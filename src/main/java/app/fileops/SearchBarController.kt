/*
 * Controls a search bar whose opening and closing go through one listener built in init. The
 * listener's first call attaches the close button handler and the text watcher, and the focused
 * flag stops them being attached again. After that, each text change searches the helper's media
 * list and refreshes the adapter. Opening the bar shows it, focuses the field and raises the
 * keyboard. Closing it clears the text and hides the keyboard.
 */
package app.fileops

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchBarBinding
import app.util.ViewUtils
import com.ixvivo.gallerypro.home.MyApplication
import gallery.MediaList

class SearchBarController(val searchHelper: SearchHelper) {
    var focused = false
    var searching = false

    /**
     * Starts as a no-op and is replaced in init, so toggleListener() never returns the empty
     * listener.
     */
    private var toggleListener: (Boolean) -> Unit = emptyBooleanListener

    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            performSearch(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

    }



    /**
     * Callers pass true to open the bar and false to close it.
     */
    fun toggleListener(): (Boolean) -> Unit {
        return toggleListener
    }

    companion object {
        private val emptyBooleanListener = { boolean: Boolean ->
        }
    }

    init {
        // Traced cases: true while closed opens the bar; true while open closes it; false while
        // closed only does the first-call wiring, if that has not happened yet.
        this.toggleListener = { show ->
            if (!focused) {
                focused = true

                // The close button reuses the same listener with false, so it takes the closing
                // branch.
                searchHelper.searchView.btnCloseSearch.setOnClickListener() {
                    toggleListener()(false)
                }

                searchHelper.searchView.search.addTextChangedListener(textWatcher)
            }


            if (show && !searching) {
                // A show request while the bar is already open falls to the second branch below,
                // which closes it.
                searching = show
                ViewUtils.show(searchHelper.searchView.root)

                showKeyboard(searchHelper.searchView.search)
            } else if (searching) {
                searching = false
                ViewUtils.hide(searchHelper.searchView.root)

                clearSearchText()
                hideKeyboard(searchHelper.searchView.search)
            }

        }
    }

    interface SearchHelper {
        val searchView: SearchBarBinding
        val searchModel: MediaList
        val adapter: RecyclerView.Adapter<*>?
    }

    interface SearchSource {
        val searchRepository: MediaList
        val adapter: RecyclerView.Adapter<*>?
    }

    private fun clearSearchText() {
        // Skipping an empty field avoids an extra search and adapter refresh.
        if (searchHelper.searchView.search.text.length > 0) {
            // The empty query's search puts the full list back and ends the search.
            searchHelper.searchView.search.setText("")

            searchHelper.adapter?.notifyDataSetChanged()
        }
    }

    private fun hideKeyboard(view: View) {
        val imm = MyApplication.appContext.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun performSearch(query: String) {
        // The adapter is refreshed only when the callback's result is non-null.
        searchHelper.searchModel.search(query) { result ->
            result?.let {
                searchHelper.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun showKeyboard(view: View) {
        // Focus and the keyboard request run 10 ms later on the current thread's looper, after the
        // show call has returned.
        Handler().postDelayed({ focusAndShowKeyboard(view) }, 10L)
    }

    private fun focusAndShowKeyboard(view: View) {
        view.requestFocus()
        val imm = MyApplication.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }

    /**
     * Runs the search again with the text already in the field, without needing a text change.
     */
    fun searchCurrentText() {
        performSearch(searchHelper.searchView.search.text.toString())
    }

}
