/*
 * A bottom sheet that shows a list of text items in a recycler view and closes once one is tapped.
 * `create` stores the item list on the dialog. `setupOptions` later builds the adapter from
 * whatever `items` holds at that moment, so the list must be assigned before then. Each row is
 * bound by `ItemViewHolder`, which treats every item as a `SimpleTextItem`. A tap passes the
 * item's `value` to its own callback.
 */
package app.dialog3

import app.adapter.OptionsAdapter as BaseAdapter
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.RecyclerBinding
import app.binding.SelectableItemBinding
import app.gallery.ui.ThemeApplier
import app.resources2.Layout
import com.ixvivo.gallerypro.ThemedActivity
import extensions.hide
import extensions.show

open class OptionsDialog : ThemedBottomSheet {

    constructor() : super()

    constructor(activity: ThemedActivity?, options: Options) : super(
        activity, Layout.dialog_options, options
    ) {
    }

    val adapter
        get() = optionsBinding.rvOptions.adapter

    /**
     * Binds the first child of the sheet's custom view, which is the content inflated from
     * `dialog_options`.
     */
    val optionsBinding: RecyclerBinding by lazy { RecyclerBinding.bind(rootBinding.customView.getChildAt(0)) }
    var items = arrayListOf<BaseAdapter.Item>()

    override fun setupOptions() {
        //set bindings, methods and adapters needed in the dialog

        //selecting an item runs its callback with its value and closes the dialog
        object : BaseAdapter(Layout.row_simple_text_item, items, themedActivity, { item, _ ->
            val selectedItem = item as SimpleTextItem
            selectedItem.callback(selectedItem.value)
            dismiss()
        }) {
            override fun createViewHolder(
                itemView: View,
                itemLayoutId: Int,
                onClick: (BaseAdapter.Item, Boolean) -> Unit
            ): ItemViewHolder {
                return ItemViewHolder(itemView, itemLayoutId, onClick)
            }
        }.attachTo(optionsBinding.rvOptions)
    }

    companion object {
        /**
         * The `title` argument is only used by the default `options`. If you pass your own
         * `options`, `title` is ignored.
         */
        fun create(
            list: ArrayList<BaseAdapter.Item>,
            activity: ThemedActivity?,
            title: String = "Options",
            options: Options = Options().withTitle(title).withGravity(Gravity.CENTER),
        ): OptionsDialog {
            val dialog = OptionsDialog(activity, options)
            dialog.items = list

            return dialog
        }
    }


    class ItemViewHolder(
        itemView: View, view: Int, onClick: (BaseAdapter.Item, Boolean) -> Unit
    ) : BaseAdapter.ViewHolder(itemView, view, onClick) {

        private val binding = SelectableItemBinding.bind(itemView)

        private var textView: TextView = binding.textView
        private var imageView: ImageView = binding.imgSelect

        override fun bind(item: BaseAdapter.Item?, i: Int, list: ArrayList<BaseAdapter.Item>?) {
            // Any item that is not a `SimpleTextItem` will fail this cast, so the items list may
            // hold only that type.
            val item = item as SimpleTextItem

            itemView.setOnClickListener { onClick(item, false) }

            // Selected rows get the accent text colour and show the check image. Other rows hide
            // the image and use the theme's text colour. Both branches set both values, which
            // keeps recycled views from keeping stale state.
            if (item.selected) {
                binding.textView.setTextColor(ThemeApplier.INSTANCE.accentColor)
                binding.imgSelect.show()
            } else {
                binding.imgSelect.hide()
                binding.textView.setTextColor(ThemeApplier.INSTANCE.currentTheme.getTextColor())
            }

            binding.textView.text = item.text
            binding.textView.gravity = item.gravity
        }
    }

    /**
     * `value` is the number handed to `callback` when the row is tapped. `gravity` sets the text
     * alignment in the row and defaults to centred.
     */
    class SimpleTextItem(
        var text: String,
        var callback: (Int) -> Unit = {},
        val value: Int = 0,
    ) : BaseAdapter.Item {
        override var position: Int = 0
        override var selected: Boolean = false
        var gravity: Int = Gravity.CENTER
    }

}
