package com.ixvivo.gallerypro

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import app.binding.PinBinding
import app.adapter.OptionsAdapter
import app.adapter.OptionsAdapter.Item
import app.adapter.OptionsAdapter.ViewHolder
import app.fingerprint.FingerprintCallback
import app.gallery.ui.ThemeApplier
import app.resources2.AppSettings
import app.resources2.DrawableResources
import app.resources2.FingerprintBaseActivity
import app.resources2.Layout
import app.resources2.ViewIds
import app.resources2.hideSystemUi
import helpers.SdkCheck
import app.util.ViewUtils
import com.ixvivo.gallerypro.biomatric.view.Fingerprint

// Sets up a PIN entry screen (numpad + dots). On “setup” mode, user sets a new PIN
// (enter once → confirm). On “lock” mode, user verifies the existing PIN or fingerprint.
class PinActivity : FingerprintBaseActivity() {

    // UI state
    private var confirmStage = false      // false = choose new PIN; true = confirm it
    private var wasPaused = false         // set in onPause, checked in onResume

    // PIN buffers
    private var firstPin = ""             // first entry in setup mode
    private var savedPin = ""             // stored PIN
    private var enteredPin = ""

    // View binding
    private lateinit var binding: PinBinding

    // Four PIN dots
    private val dots = ArrayList<OptionsAdapter.Item>().apply {
        // Four dots must match the 4-digit cap in handleKey and the range refreshed below.
        addAll((0..3).map { Password(false) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setPreserveTimestamps(true)
        super.onCreate(savedInstanceState)
        binding = PinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // System bars are hidden again whenever their visibility changes.
        window.decorView.setOnSystemUiVisibilityChangeListener { hideSystemUi() }

        // Theme bg + icons
        binding.bgView.background = ColorDrawable(ThemeApplier.INSTANCE.getCurrentTheme().backgroundColor)
        ThemeApplier.INSTANCE.applyIconTint(listOf(binding.backIcon))

        // Theme circle buttons + text
        listOf(binding.touchId, binding.btnCancel, binding.btnAction, binding.useFinger)
            .forEach {
                it.background = AppSettings.instance.getTintedIcon(
                    DrawableResources.bg_corners_transparent,
                    ThemeApplier.INSTANCE.getCurrentTheme().buttonColor
                )
                (it as? TextView)?.setTextColor(ThemeApplier.INSTANCE.getCurrentTheme().textColor)
            }
        ThemeApplier.INSTANCE.applyTextColors(listOf(binding.messageText, binding.titleText))

        // Load current saved PIN
        savedPin = AppSettings.getPin()

        // Build the 3x4 phone-style keypad (1..9, empty/0/del)
        val numberList = ArrayList<OptionsAdapter.Item>()
        // These twelve items follow the 3x4 keypad order that NumberHolder relies on: 9 is blank,
        // 10 is the digit 0 and 11 is backspace.
        numberList.addAll(listOf(1,2,3,4,5,6,7,8,9,0,0,0).map { NumberItem(it.toString()) })

        val numberAdapter = NumberAdapter(
            list = numberList,
            activity = this,
            layout = Layout.card_number,
        ) { item, _ ->
            handleKey(item as NumberItem, numberList.indexOf(item))
        }
        numberAdapter.attachTo(binding.numpad)

        // Taps on the dots are ignored.
        val dotAdapter = object : OptionsAdapter(Layout.card_password, dots, this, { _, _ -> }) {
            override fun createViewHolder(itemView: View, position: Int, onClick: (Item, Boolean) -> Unit): PasswordHolder =
                PasswordHolder(itemView, position, onClick)
        }
        dotAdapter.attachTo(binding.pinRecycler)

        // Configure header/footer texts and visibility based on mode
        if (isSetupMode()) {
            // Setup starts with the action button dimmed and unclickable until four digits are
            // entered.
            binding.titleText.text = "Set Your Pin"
            binding.messageText.text = "Please Enter 4 digit Pin"
            binding.btnAction.text = "Next"
            binding.btnAction.alpha = 0.7f
            binding.btnAction.isClickable = false
        } else {
            binding.titleText.text = ""
            binding.messageText.text = "Please Enter your Pin"
            if (AppSettings.isFingerprintEnabled()) {
                binding.messageText.gravity = Gravity.CENTER
                binding.messageText.text = "Use Pin or Finger Print"
            }
            binding.backIcon.visibility = View.VISIBLE
            // Lock mode hides the Cancel and action buttons because a matching PIN finishes by
            // itself.
            binding.buttonsList.visibility = View.GONE
        }

        // Fingerprint auto-trigger when entering lock screen
        binding.fingerprint.setCallback(object : FingerprintCallback {
            // In setup mode a fingerprint match is ignored, so the PIN can only be set through the
            // keypad.
            override fun onAuthenticated() { if (!isSetupMode()) { setResult(Activity.RESULT_OK); finish() } }
            override fun onError(code: Int, message: String?) {}
            override fun onFailed() {}
        })

        // Fingerprint listening starts only on API 23+ in lock mode with isFingerprintEnabled().
        // Otherwise both the touch button and the fingerprint view are hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isSetupMode() && AppSettings.isFingerprintEnabled()) {
            binding.fingerprint.startListening()
        } else {
            binding.touchId.visibility = View.GONE
            binding.fingerprint.visibility = View.GONE
        }

        // Tap to trigger fingerprint manually
        binding.touchId.setOnClickListener {
            if (SdkCheck.isAtLeastM()) startFingerprint()
        }

        // Back button
        findViewById<View>(ViewIds.imgBack)?.setOnClickListener { finish() }

        // Cancel: reset entry & stage
        findViewById<View>(ViewIds.btnCancel)?.setOnClickListener {
            binding.messageText.text = "Please Enter 4 digit Pin"
            confirmStage = false
            firstPin = ""
            enteredPin = ""
            // This call redraws the now-empty dots.
            handleKey(null, null) // clears dots & resets buttons

            // reset button state for “Next”
            binding.btnAction.text = "Next"
            binding.btnAction.alpha = 0.7f
            binding.btnAction.isClickable = false
        }

        // Action button: Next / Confirm / Save
        findViewById<View>(ViewIds.btnAction)?.setOnClickListener {
            // On a mismatch only a toast is shown. enteredPin stays as typed and the user can
            // delete digits or press Cancel.
            if (confirmStage) {
                // Confirm step
                if (firstPin == enteredPin) {
                    showToast("Pin Applied Successfully!!")
                    // The PIN is stored only after both entries match.
                    AppSettings.setPin(firstPin) // persist
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    showToast("Pin not matched!!")
                }
            } else {
                // First entry step
                if (enteredPin.isEmpty()) return@setOnClickListener
                // firstPin keeps the first entry and enteredPin is cleared, so the confirm entry
                // starts with empty dots.
                confirmStage = true
                firstPin = enteredPin
                enteredPin = ""
                // This call redraws the dots empty for the confirm entry.
                handleKey(null, null)
                binding.messageText.text = "Please Confirm Pin"
                showToast("Please Confirm Pin")
                binding.btnAction.text = "Confirm"
            }
        }
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()

        // Re-prompt biometric if user returned from background
        if (wasPaused) {
            // After a pause, listening restarts on API 23+ when the same mode and password
            // conditions as at creation hold.
            if (SdkCheck.isAtLeastM()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isSetupMode() && AppSettings.isFingerprintEnabled()) {
                    binding.fingerprint.startListening()
                } else {
                    binding.touchId.visibility = View.GONE
                }
            }
            // The flag is cleared so a later resume without a pause does not restart listening.
            wasPaused = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result for request 1009 unlocks the screen outside setup mode
        if (requestCode == 1009 && resultCode == Activity.RESULT_OK && !isSetupMode()) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun getFingerprintLayout(): View = binding.bgView
    override fun getFingerprintView(): Fingerprint = binding.fingerprint
    override fun getFingerprintIcon(): ImageView = binding.imgSunMoon

    // Mode detection: when the "Status" extra is "0", activity is in “set new PIN”
    fun isSetupMode(): Boolean {
        val intent = this@PinActivity.getIntent()
        if (intent != null) {
            // The mode is read from the launching intent on every call. A missing intent, a
            // missing extra or any value other than "0" means lock mode.
            val status = intent.getStringExtra("Status")
            if (status != null && status == "0") return true
        }
        return false
    }

    private fun startFingerprint() {
        binding.fingerprint.startListening()
    }

    private fun showToast(msg: String) {
        Toast.makeText(this@PinActivity, msg, Toast.LENGTH_SHORT).show()
    }

    // Keypad adapter for number buttons
    private class NumberAdapter(list: ArrayList<OptionsAdapter.Item>, activity: PinActivity, layout: Int, listener: (OptionsAdapter.Item, Boolean) -> Unit) :
        OptionsAdapter(layout, list, activity, listener) {
        override fun createViewHolder(itemView: View, position: Int, onClick: (Item, Boolean) -> Unit): NumberHolder {
            return NumberHolder(itemView, position, onClick)
        }
    }

    // Number key text holder
    class NumberItem(val text: String) : Item
    class NumberHolder(itemView: View, position: Int, onClick: (Item, Boolean) -> Unit) :
        ViewHolder(itemView, position, onClick) {

        private val textName: TextView = itemView.findViewById(ViewIds.touchNumber)!!
        private val image: ImageView = itemView.findViewById(ViewIds.touchImage)!!
        private val cardView: CardView = itemView.findViewById(ViewIds.circleView)!!

        override fun bind(item: Item?, position: Int, list: ArrayList<Item>?) {
            // Layout: 9 is an empty cell; 11 is the backspace icon with its word; others are numbers
            when (position) {
                // Returning here skips setOnClickListener, so the hidden "0" at position 9 never
                // reaches handleKey.
                9 -> {
                    ViewUtils.invisible(itemView)
                    return
                }
                11 -> {
                    ViewUtils.show(image.parent as View)
                    ViewUtils.hide(textName)
                }
                else -> {
                    ViewUtils.hide(image.parent as View)
                    ViewUtils.show(textName)
                }
            }

            // Theme icon + text + circle bg
            ThemeApplier.INSTANCE.tintImage(image, ThemeApplier.INSTANCE.getCurrentTheme().textColor)
            textName.setTextColor(ThemeApplier.INSTANCE.getCurrentTheme().textColor)
            cardView.setCardBackgroundColor(ThemeApplier.INSTANCE.getCurrentTheme().buttonColor)

            // Every item in this adapter must be a NumberItem, or this cast throws.
            val model = item as NumberItem
            textName.text = model.text
            itemView.setOnClickListener { onClick.invoke(model, false) }
        }
    }

    // Single PIN dot state
    class Password(var isSelected: Boolean) : Item
    class PasswordHolder(itemView: View, position: Int, onClick: (Item, Boolean) -> Unit) :
        ViewHolder(itemView, position, onClick) {

        private val passwordIcon: ImageView = itemView.findViewById(ViewIds.circleImage)!!

        override fun bind(item: Item?, position: Int, list: ArrayList<Item>?) {
            // Every item in this adapter must be a Password, or this cast throws.
            val model = item as Password
            passwordIcon.setImageResource(
                when (model.isSelected) {
                    true -> DrawableResources.bg_circle_black_fill
                    false -> DrawableResources.bg_circle_black_outline
                }
            )
            ThemeApplier.INSTANCE.tintImage(passwordIcon, ThemeApplier.INSTANCE.getCurrentTheme().textColor)
        }
    }

    /**
     * Keypad behavior:
     * - If key is 11 → delete last digit (unless empty).
     * - Else → append char if entered count < 4.
     * After updating enteredPin, refresh the dots; in setup mode enable/disable the action
     * button, in lock mode finish once the stored PIN is matched.
     */
    private fun handleKey(item: NumberItem?, key: Int?) {
        var newPin = enteredPin
        if (key != null && item != null) {
            if (key == 11) {
                if (newPin.isNotEmpty()) {
                    // A length of at least 2 drops the last character, and a length of 1 becomes
                    // "". For example, "123" becomes "12" and "7" becomes "".
                    newPin = if (newPin.length - 2 >= 0) newPin.removeRange(newPin.length - 1, newPin.length) else ""
                }
            } else if (newPin.length < 4) {
                newPin += item.text
            } else {
                // With four digits already entered, a digit key returns before any refresh, so the
                // dots and button stay unchanged.
                return
            }
        }
        // With both arguments null, enteredPin is kept and only the dots and action button are
        // refreshed. The Cancel and Next handlers clear enteredPin first and then call this to
        // redraw.
        enteredPin = newPin

        // Fill dots (1-based count)
        dots.forEachIndexed { index, item ->
            (item as? Password)?.isSelected = (index + 1) <= enteredPin.length
        }

        // Refresh the four dots
        val n = 4
        // This rebinds positions 0 to 3 so PasswordHolder redraws each dot from its isSelected
        // flag.
        binding.pinRecycler.adapter?.notifyItemRangeChanged(0, n)

        if (isSetupMode()) {
            if (enteredPin.length == 4) {
                // The action button is enabled only at exactly four digits.
                binding.btnAction.alpha = 1f
                binding.btnAction.isClickable = true
            } else {
                binding.btnAction.alpha = 0.7f
                binding.btnAction.isClickable = false
            }
        } else {
            // Unlock mode → auto proceed when matched
            if (enteredPin == savedPin) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
    companion object
}
