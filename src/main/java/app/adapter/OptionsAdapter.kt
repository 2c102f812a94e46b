/*
 * Binds a fixed list of option rows to a RecyclerView. onCreateViewHolder inflates the single
 * layout and asks the subclass's createViewHolder for a holder, which receives the click lambda.
 * onBindViewHolder then passes each holder its item, its index and the whole list. attachTo
 * installs the adapter and gives the view a linear layout manager only when it has none.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvivo.gallerypro.ThemedActivity

// A list of option rows drawn from one layout; each subclass makes the holder that binds a row.
// A tap on a row goes to onClick with the row's item.
abstract class OptionsAdapter(
    private val layout: Int,
    private val list: ArrayList<Item>,
    protected val activity: ThemedActivity?,
    private val onClick: (Item, Boolean) -> Unit
) : RecyclerView.Adapter<OptionsAdapter.ViewHolder>() {

    // A row's place and whether it shows as picked (the options sheet's rows set them).
    interface Item {
        val position: Int get() = 0
        val selected: Boolean get() = false
    }

    abstract class ViewHolder(itemView: View, viewType: Int, val onClick: (Item, Boolean) -> Unit) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: Item?, position: Int, list: ArrayList<Item>?)
    }

    /**
     * The second argument is the view type from onCreateViewHolder, not an adapter position; with
     * no getItemViewType override it is always 0.
     */
    abstract fun createViewHolder(itemView: View, position: Int, onClick: (Item, Boolean) -> Unit): ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        createViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false), viewType, onClick)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(list[position], position, list)

    override fun getItemCount(): Int = list.size

    fun attachTo(recyclerView: RecyclerView) {
        // A layout manager that is already set, such as a grid, is kept.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        recyclerView.adapter = this
    }
}
