/*
 * Bottom sheet for choosing the theme mode, stored in config's currentTheme as 0 for light, 1 for
 * dark and 2 for auto. setupOptions highlights the option whose position matches the saved value
 * and attaches a click handler to each option. Each handler closes the sheet, saves its own value
 * and then runs the callback, so the caller can react to the new mode.
 */
package app.dialog2

import android.view.View
import app.dialog3.ThemedBottomSheet
import app.gallery.ui.ThemeApplier
import app.resources2.Layout
import app.resources2.ViewIds
import com.ixvivo.gallerypro.ThemedActivity
import com.ixvivo.gallerypro.custom.CustomText
import extensions.config

class ThemeModeDialog : ThemedBottomSheet {
	/**
	 * Starts as a no-op so that the handlers can invoke it even when the no-argument constructor
	 * was used.
	 */
	private var callback: ()->Unit = EmptyAction

	constructor() : super()

	constructor(activity: ThemedActivity?, callback: ()->Unit) : super(
		activity,
		Layout.dialog_basic_theme,
		ThemedBottomSheet.Options().withTitle("Theme mode")) {
		this.callback = callback
	}

	private object EmptyAction : ()->Unit {
		private fun doNothing() = Unit
		override fun invoke() = doNothing()
	}

	override fun setupOptions() {
		// With no context or config this falls back to 0, so Light is highlighted.
		val currentTheme = context?.config?.currentTheme ?: 0
		val optionsList = arrayOf(
			root!!.findViewById<View>(ViewIds.textLight) as CustomText,
			root!!.findViewById<View>(ViewIds.textDark) as CustomText,
			root!!.findViewById<View>(ViewIds.textAuto) as CustomText
		)

		// Highlight the option matching the saved theme mode
		var count = 0
		optionsList.forEach {
			// count++ compares before it increments, so Light, Dark and Auto are checked against
			// 0, 1 and 2. For example, a saved value of 1 highlights only Dark, which means the
			// array order must match the stored values.
			if (currentTheme == count++) {
				it.setTextColor(ThemeApplier.INSTANCE.currentTheme.highlightTextColor)
				it.setFillColor(ThemeApplier.INSTANCE.currentTheme.highlightColor)
			} else {
				it.setTextColor(ThemeApplier.INSTANCE.currentTheme.textColor)
				it.setFillColor(ThemeApplier.INSTANCE.currentTheme.fillColor)
			}
		}

		(root!!.findViewById<View>(ViewIds.textLight) as CustomText).setOnClickListener(::onLightClick)
		(root!!.findViewById<View>(ViewIds.textDark) as CustomText).setOnClickListener(::onDarkClick)
		(root!!.findViewById<View>(ViewIds.textAuto) as CustomText).setOnClickListener(::onAutoClick)
	}

	private fun onLightClick(view: View) {
		dismiss()
		context?.config?.currentTheme = 0
		// This runs after the new value is saved, so the callback already sees the chosen mode.
		callback.invoke()
	}

	private fun onDarkClick(view: View) {
		dismiss()
		context?.config?.currentTheme = 1
		callback.invoke()
	}

	private fun onAutoClick(view: View) {
		dismiss()
		context?.config?.currentTheme = 2
		callback.invoke()
	}
}
