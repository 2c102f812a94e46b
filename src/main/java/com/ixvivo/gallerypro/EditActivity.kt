/*
 * Every tool reads and replaces one working bitmap, currentBitmap, and showEditorBitmap is the
 * single place it changes; each change also drops the text and sticker overlays and lastText.
 * onCreate resolves the source uri and the write path, wires the tool bar, then starts loading the
 * original. selectTool commits the open tool through commitTool before it shows only the new
 * tool's panels. saveImage commits, rescales when asked and hands the bitmap to a background save,
 * which ends in writeBitmap.
 */
package com.ixvivo.gallerypro

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.Point
import android.graphics.Typeface
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.EditBinding
import app.dialog2.AspectRatioDialog
import app.dialog2.ResizeImageDialog
import app.dialog2.SaveAsDialog
import app.editor.FilterAdapter
import app.editor.FontAdapter
import app.editor.StickerAdapter
import app.gallery.FilterQueue
import app.resources2.DrawableResources
import app.resources2.StringIds
import app.resources2.ViewIds
import commons.extensions.rescanPaths
import commons.extensions.showToast
import gallery.FilterItem
import helpers.SdkCheck
import java.io.File
import java.io.OutputStream
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * The photo editor. It is opened with the image as data; ThemedActivity.openEditor also passes
 * "output", the file the result is written to (without it the image is saved over). The bottom bar
 * switches between the tools: filters, crop and rotate (aspect ratios, flips, resize), drawing,
 * text and stickers. Leaving a tool puts its work into the image; saving (the menu's "save as", under
 * the name its dialog gives, or the resize dialog) writes the image and hands the file back as "output".
 */
open class EditActivity : ThemedActivity() {
    companion object {
        /** Extra telling the editor it was opened from the gallery to edit one file. */
        val extraKey = "from_gallery"

        /**
         * Tool ids shared by selectTool and commitTool; TOOL_NONE means no panel is open and
         * nothing is waiting to be committed.
         */
        private const val TOOL_NONE = 0
        private const val TOOL_FILTER = 1
        private const val TOOL_CROP = 2
        private const val TOOL_DRAW = 3
        private const val TOOL_TEXT = 4
        private const val TOOL_STICKER = 5

        /** The colours the colour buttons step through. */
        private val COLORS = intArrayOf(Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK)
    }

    lateinit var binding: EditBinding
    private lateinit var uri: Uri
    /**
     * The file saves go to: the "output" file when it is a file uri, otherwise the opened image's
     * own path. The save-as dialog and initEditor can replace it.
     */
    private lateinit var savePath: String

    /** The image being edited, at full size, with every edit made so far. */
    private var currentBitmap: Bitmap? = null
    /**
     * Shared by every FilterItem; it holds the bitmap the filters start from and is set each time
     * the filter strip opens.
     */
    private val filterEditor = FilterItem.Editor()
    private var tool = TOOL_NONE
    /**
     * The last accepted crop ratio, null for free cropping; it is applied again whenever the crop
     * tool opens.
     */
    private var aspectRatio: Pair<Float, Float>? = null
    /**
     * Indexes into COLORS: drawing starts at 0 (red), text at 4 (white).
     */
    private var drawColorIndex = 0
    private var textColorIndex = 4
    /**
     * The font last picked in the font strip; while null, new text uses the default typeface.
     */
    private var fontFile: File? = null
    private var lastText: TextView? = null
    /**
     * A shared holder, so TypefaceLoader, created before the adapter, sees the adapter once it is
     * set. A null element also tells selectTool that the font strip has not been built yet.
     */
    private val fontAdapter = Ref.ObjectRef<FontAdapter?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val data = intent.data
        val output = intent.extras?.get("output") as? Uri
        // Only a file-scheme "output" decides where saves go; any other scheme, or none, saves
        // over the opened image. For example, an output file uri for /x/out.jpg saves to
        // /x/out.jpg.
        val path = (if (output?.scheme == "file") output else data)?.path
        // Without an image uri or a usable path nothing can be edited or saved, so the screen
        // closes at once.
        if (data == null || path == null) {
            showToast(this, StringIds.image_editing_failed)
            finish()
            return
        }
        uri = data
        savePath = path
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        setupTools()
        // Starts with every tool panel hidden; tool is already TOOL_NONE, so commitTool does
        // nothing here.
        selectTool(TOOL_NONE)
        // The screen-sized preview shows first; the full-size original then replaces it.
        binding.editorLayout.post {
            BitmapLoadTask(this) {
                SdkCheck.execute(OriginalBitmapLoader(this, FilterItem(null, filters()[0], filterEditor), savePath))
            }.invoke()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, ViewIds.save_as, Menu.NONE, R.string.save_as).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ViewIds.save_as) {
            // The name (and so the file the folder gets) is the user's; the same name saves over.
            SaveAsDialog(this, savePath, File(uri.path ?: savePath).parent ?: "") { path ->
                savePath = path
                // null keeps the image at its current size.
                saveImage(null)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** What Glide loads the image from. */
    fun imageSource(): Any = uri

    /** Where a sticker's bitmap goes: over the image. */
    fun imageHolder(): StickerHolder = StickerHolder()

    inner class StickerHolder {
        fun setBitmap(bitmap: Bitmap) {
            binding.editorFrameView.addImage(bitmap)
        }
    }

    /** The text the font and colour buttons change: the last one added. */
    fun fontPreviewView(): TextView? = lastText

    /** The full-size original is in: it becomes the image to edit, with edited telling whether it has changes. */
    fun initEditor(bitmap: Bitmap, path: String, edited: Boolean) {
        runOnUiThread {
            // The original is taken only when nothing is shown yet or it carries edits, so an
            // unedited original that arrives late never replaces an image already shown.
            if (currentBitmap == null || edited) {
                savePath = path
                showEditorBitmap(bitmap)
            }
            // The spinner hides either way, so a skipped original still ends the loading state.
            binding.progressView.visibility = View.GONE
        }
    }

    /** The bitmap becomes the edited image, with the texts and stickers now drawn into it. */
    fun showEditorBitmap(bitmap: Bitmap) {
        currentBitmap = bitmap
        binding.editorFrameView.clearOverlays()
        binding.editorFrameView.source.setImageBitmap(bitmap)
        // With lastText cleared, the text colour button has nothing to recolour until new text is
        // added.
        lastText = null
    }

    /** What the view shows, as a bitmap, or null before it has a size. */
    fun captureBitmap(view: View): Bitmap? {
        // An unmeasured view cannot be drawn into a bitmap, and createBitmap rejects a width or
        // height of 0.
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        // ARGB_8888 keeps transparency at 4 bytes a pixel, so a 1080x1920 view takes 8,294,400
        // bytes.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Shows the image through the filter, which works on the image as it was when the filter strip opened. */
    fun applyFilter(filter: FilterItem) {
        // Before the filter strip has ever opened there is no original, and the tap is ignored.
        val original = filter.editor().original ?: return
        // Every filter starts again from the saved original, so filters replace one another rather
        // than stacking.
        showEditorBitmap(filter.filter.processFilter(original))
    }

    private fun filters(): List<FilterItem.Filter> {
        // Sepia makes the image grey first, then scales red, green and blue by 1, 0.95 and 0.82,
        // so a grey of 200 becomes 200, 190, 164.
        val sepia = ColorMatrix().apply { setSaturation(0f) }.apply { postConcat(ColorMatrix().apply { setScale(1f, 0.95f, 0.82f, 1f) }) }
        // Invert maps each colour channel c to 255 - c and keeps alpha: 30 becomes 225.
        val invert = ColorMatrix(floatArrayOf(-1f, 0f, 0f, 0f, 255f, 0f, -1f, 0f, 0f, 255f, 0f, 0f, -1f, 0f, 255f, 0f, 0f, 0f, 1f, 0f))
        // Bright adds 40 to each colour channel, clamped at 255: 100 becomes 140, 230 becomes 255.
        val bright = ColorMatrix(floatArrayOf(1f, 0f, 0f, 0f, 40f, 0f, 1f, 0f, 0f, 40f, 0f, 0f, 1f, 0f, 40f, 0f, 0f, 0f, 1f, 0f))
        // The first entry has no matrix; onCreate loads the original through it.
        return listOf(
            FilterItem.Filter("Original", null),
            FilterItem.Filter("Mono", ColorMatrix().apply { setSaturation(0f) }),
            FilterItem.Filter("Sepia", sepia),
            FilterItem.Filter("Vivid", ColorMatrix().apply { setSaturation(1.6f) }),
            FilterItem.Filter("Warm", ColorMatrix().apply { setScale(1.1f, 1f, 0.85f, 1f) }),
            FilterItem.Filter("Cool", ColorMatrix().apply { setScale(0.85f, 1f, 1.1f, 1f) }),
            FilterItem.Filter("Bright", bright),
            FilterItem.Filter("Invert", invert)
        )
    }

    /**
     * Wires every panel's buttons once. The first pickDrawColor and pickTextColor calls tint the
     * colour buttons and set the brush colour before any tool opens.
     */
    private fun setupTools() {
        val primary = binding.primaryActions
        primary.primaryFilter.setOnClickListener { selectTool(TOOL_FILTER) }
        primary.primaryCropRotate.setOnClickListener { selectTool(TOOL_CROP) }
        primary.primaryDraw.setOnClickListener { selectTool(TOOL_DRAW) }
        primary.primaryText.setOnClickListener { selectTool(TOOL_TEXT) }
        primary.primarySticker.setOnClickListener { selectTool(TOOL_STICKER) }

        val crop = binding.cropImageView
        binding.aspectRatios.freeText.setOnClickListener { setAspectRatio(null) }
        binding.aspectRatios.oneOneText.setOnClickListener { setAspectRatio(Pair(1f, 1f)) }
        binding.aspectRatios.fourThreeText.setOnClickListener { setAspectRatio(Pair(4f, 3f)) }
        binding.aspectRatios.sixteenNineText.setOnClickListener { setAspectRatio(Pair(16f, 9f)) }
        binding.aspectRatios.otherText.setOnClickListener {
            // The dialog's result comes back untyped; it is read as a pair of numbers and then
            // goes through setAspectRatio's checks.
            AspectRatioDialog(this, aspectRatio) { ratio: Any? ->
                val (width, height) = ratio as Pair<*, *>
                setAspectRatio(Pair((width as Number).toFloat(), (height as Number).toFloat()))
            }
        }
        val cropActions = binding.cropRotateActions
        cropActions.bottomAspectRatio.setOnClickListener {
            // Shows or hides only the ratio row; the crop actions stay visible.
            binding.aspectRatios.root.visibility = if (binding.aspectRatios.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        cropActions.rotate.setOnClickListener { crop.rotateImage(90) }
        cropActions.flipHorizontally.setOnClickListener { crop.flipImageHorizontally() }
        cropActions.flipVertically.setOnClickListener { crop.flipImageVertically() }
        cropActions.resize.setOnClickListener {
            // Until the crop view has a crop rectangle the button does nothing. The answer saves
            // at once: a 1200x800 crop resized to 600x400 is committed as the crop, then scaled
            // and written.
            val rect = crop.cropRect ?: return@setOnClickListener
            ResizeImageDialog(this, Point(rect.width(), rect.height())) { size: Any? -> saveImage(size as Point) }
        }

        val draw = binding.drawActions
        // Each tap steps to the next colour; pickDrawColor wraps the index after black.
        draw.bottomDrawColorClickable.setOnClickListener { pickDrawColor(drawColorIndex + 1) }
        draw.bottomDrawUndo.setOnClickListener { binding.drawCanvas.undo() }
        draw.drawWidth.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The progress value is passed straight on as the brush size.
                binding.drawCanvas.updateBrushSize(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        pickDrawColor(drawColorIndex)

        val text = binding.textActions
        text.addText.setOnClickListener { askText() }
        text.drawColorClickableText.setOnClickListener { pickTextColor(textColorIndex + 1) }
        pickTextColor(textColorIndex)
    }

    /** Puts the open tool's work into the image, then opens the tool (or closes it when it is open). */
    private fun selectTool(newTool: Int) {
        commitTool()
        // Choosing the open tool again closes it: with crop open, the crop button leaves TOOL_NONE
        // and hides every panel.
        tool = if (newTool == tool) TOOL_NONE else newTool
        binding.filterActions.root.visibility = if (tool == TOOL_FILTER) View.VISIBLE else View.GONE
        binding.cropRotateActions.root.visibility = if (tool == TOOL_CROP) View.VISIBLE else View.GONE
        binding.aspectRatios.root.visibility = if (tool == TOOL_CROP) View.VISIBLE else View.GONE
        binding.drawActions.root.visibility = if (tool == TOOL_DRAW) View.VISIBLE else View.GONE
        binding.textActions.root.visibility = if (tool == TOOL_TEXT) View.VISIBLE else View.GONE
        binding.stickerActions.root.visibility = if (tool == TOOL_STICKER) View.VISIBLE else View.GONE
        // The crop view and the editor frame take turns, so exactly one of them shows the image.
        binding.cropImageView.visibility = if (tool == TOOL_CROP) View.VISIBLE else View.GONE
        binding.editorFrameView.visibility = if (tool == TOOL_CROP) View.GONE else View.VISIBLE
        binding.drawCanvas.visibility = if (tool == TOOL_DRAW) View.VISIBLE else View.GONE
        // Before the original has loaded only the panels change; the tool's content is set up the
        // next time the tool is chosen with an image.
        val bitmap = currentBitmap ?: return
        when (tool) {
            TOOL_FILTER -> showFilters(bitmap)
            TOOL_CROP -> {
                binding.cropImageView.setImageBitmap(bitmap)
                // Applies the saved ratio to the newly loaded crop view.
                setAspectRatio(aspectRatio)
            }
            // The font and sticker strips are built once and kept; the filter strip is rebuilt
            // each time, because its thumbnails come from the current image.
            TOOL_TEXT -> if (fontAdapter.element == null) showFonts()
            TOOL_STICKER -> if (binding.stickerActions.actionsStickers.adapter == null) showStickers()
        }
    }

    private fun commitTool() {
        when (tool) {
            // When the crop view gives no result, the image stays unchanged.
            TOOL_CROP -> binding.cropImageView.croppedImage?.let { showEditorBitmap(it) }
            // Drawing is merged together with the canvas passed in, text and stickers with the
            // frame's overlays only; each result comes back through its callback object rather
            // than being returned here.
            TOOL_DRAW -> binding.editorFrameView.saveAsBitmap(ImageLoadCallback(Ref.ObjectRef(), this), binding.drawCanvas)
            TOOL_TEXT, TOOL_STICKER -> binding.editorFrameView.saveAsBitmap(EditorLoadCallback(Ref.ObjectRef(), this))
        }
    }

    /** The strip shows each filter on a small copy of the image; tapping one applies it. */
    private fun showFilters(bitmap: Bitmap) {
        // Stored first, so that applyFilter starts every filter from this image.
        filterEditor.original = bitmap
        // Thumbnails fit a 72dp square: at density 3 the limit is 216 px, so a 4000x3000 image
        // scales by 0.054 to 216x162.
        val size = resources.displayMetrics.density * 72
        val scale = size / maxOf(bitmap.width, bitmap.height)
        // maxOf(1, …) keeps a very thin image from scaling a side down to 0, which
        // createScaledBitmap would reject.
        val thumb = Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).roundToInt()), maxOf(1, (bitmap.height * scale).roundToInt()), true)
        val queue = FilterQueue()
        filters().forEach { queue.addItem(FilterItem(thumb, it, filterEditor)) }
        @Suppress("UNCHECKED_CAST")
        val items = queue.processAll() as ArrayList<FilterItem>
        val list = binding.filterActions.recyclerView
        list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = FilterAdapter(this, items, ScrollToItemTask(this, items, size.roundToInt()))
    }

    /** The fonts are the device's (its system font files). */
    private fun showFonts() {
        // Takes the ttf and otf files of the system font folder, in any letter case, sorted by
        // name; when the folder cannot be listed the strip is empty.
        val fonts = File(Environment.getRootDirectory(), "fonts").listFiles { f -> f.extension.lowercase() in setOf("ttf", "otf") }
            ?.sortedBy { it.name } ?: emptyList()
        val loader = TypefaceLoader(this, fontAdapter)
        fontAdapter.element = FontAdapter(this, ArrayList(fonts)) { file: Any? ->
            fontFile = file as File
            loader.invoke(file)
        }
        val list = binding.textActions.recyclerView
        list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = fontAdapter.element
    }

    private fun showStickers() {
        val stickers = arrayListOf(DrawableResources.ic_stickers_1, DrawableResources.ic_stickers_2, DrawableResources.ic_stickers_3)
        val list = binding.stickerActions.actionsStickers
        list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = StickerAdapter(this, stickers, FilterSelectListener(this), false)
    }

    /** null frees the crop window; a ratio with a side of 0 (an empty custom field) is refused. */
    private fun setAspectRatio(ratio: Pair<Float, Float>?) {
        // Both sides must be positive; a refused ratio leaves the previous one in force.
        if (ratio != null && (ratio.first <= 0f || ratio.second <= 0f)) {
            showToast(this, StringIds.invalid_values)
            return
        }
        aspectRatio = ratio
        if (ratio == null) {
            binding.cropImageView.setFixedAspectRatio(false)
        } else {
            // The sides are scaled by 100 and rounded to whole numbers: 16:9 becomes 1600:900, and
            // 1.5:1 becomes 150:100.
            binding.cropImageView.setAspectRatio((ratio.first * 100).roundToInt(), (ratio.second * 100).roundToInt())
        }
    }

    private fun pickDrawColor(index: Int) {
        // The modulo wraps the index, so 6 becomes 0 and the colours cycle.
        drawColorIndex = index % COLORS.size
        binding.drawActions.bottomDrawColor.setColorFilter(COLORS[drawColorIndex])
        binding.drawCanvas.updateColor(COLORS[drawColorIndex])
    }

    private fun pickTextColor(index: Int) {
        textColorIndex = index % COLORS.size
        binding.textActions.textColor.setColorFilter(COLORS[textColorIndex])
        // Only the most recent text is recoloured; earlier texts keep their colours.
        lastText?.setTextColor(COLORS[textColorIndex])
    }

    private fun askText() {
        val input = EditText(this)
        AlertDialog.Builder(this)
            .setTitle(R.string.add_text)
            .setView(input)
            .setPositiveButton(com.simplemobiletools.commons.R.string.ok) { _, _ ->
                val text = input.text.toString().trim()
                // Blank or whitespace-only input adds nothing.
                if (text.isNotEmpty()) {
                    val typeface = fontFile?.let { Typeface.createFromFile(it) }
                    // The new text becomes the one the colour button recolours.
                    lastText = binding.editorFrameView.addText(text, typeface, COLORS[textColorIndex])
                }
            }
            .setNegativeButton(com.simplemobiletools.commons.R.string.cancel, null)
            .show()
    }

    /** Puts the open tool's work into the image, scales it to size when given, and writes it. */
    private fun saveImage(size: Point?) {
        // Commits pending work first; resetting tool afterwards means a later selectTool will not
        // commit the same work again.
        commitTool()
        tool = TOOL_NONE
        var bitmap = currentBitmap ?: return
        // Scales only when a size is given and differs: 1200x800 to 600x400 rescales, while
        // 1200x800 to 1200x800 is written as is.
        if (size != null && (size.x != bitmap.width || size.y != bitmap.height)) {
            bitmap = Bitmap.createScaledBitmap(bitmap, size.x, size.y, true)
        }
        binding.progressView.visibility = View.VISIBLE
        // The write goes to SaveBitmapTask with the target path, and the progress view shown above
        // covers the wait.
        SdkCheck.execute(SaveBitmapTask(savePath, this, bitmap, true))
    }

    /**
     * Writes the bitmap to the stream in the file's format (PNG, WebP, else JPEG), keeping the
     * original's EXIF details when asked, then hands the file back as "output" and closes.
     */
    fun writeBitmap(file: File, bitmap: Bitmap, out: OutputStream, keepExif: Boolean) {
        // The format follows the extension in any letter case: photo.PNG is written as PNG, while
        // photo.heic or a name with no extension is written as JPEG.
        val format = when (file.extension.lowercase()) {
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }
        try {
            // Quality 90 applies to JPEG and WebP, and lossless PNG ignores it; use closes the
            // stream even when compress throws.
            out.use { bitmap.compress(format, 90, it) }
        } catch (e: Exception) {
            // A failed write shows an error and returns, so the screen stays open and no result is
            // set.
            showToast(this, StringIds.image_editing_failed)
            return
        }
        // EXIF is copied only into JPEG output, and only after the file has been written and
        // closed.
        if (keepExif && format == Bitmap.CompressFormat.JPEG) {
            copyExif(file)
        }
        // The rescan lets the gallery see the file, and the caller reads "output" from the result.
        runOnUiThread {
            rescanPaths(this, listOf(file.absolutePath))
            setResult(RESULT_OK, Intent().putExtra("output", Uri.fromFile(file)))
            finish()
        }
    }

    private fun copyExif(file: File) {
        try {
            // The tags are read from the opened image's path; a uri with no path skips the copy.
            val from = ExifInterface(uri.path ?: return)
            val to = ExifInterface(file.absolutePath)
            // Only these seven tags are carried over, and a tag missing in the source is left
            // alone.
            for (tag in listOf(ExifInterface.TAG_DATETIME, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL,
                    ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
                    ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF)) {
                from.getAttribute(tag)?.let { to.setAttribute(tag, it) }
            }
            // saveAttributes rewrites the file; any failure is only logged, and the saved image
            // keeps its pixels without the copied tags.
            to.saveAttributes()
        } catch (e: Exception) {
            app.resources2.logError(e)
        }
    }
}
