/*
 * Runs as a Kotlin Function0 with no arguments: invoke reads the typeface from the font file, then
 * posts it to the view's Activity, where it is set on the binding's text view.
 */
package app.editor;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import app.binding.TextViewFontBinding;

import java.io.File;

/**
 * Loads a font file and applies the typeface to the preview text on the UI thread.
 */
final class FontLoadTask extends Lambda implements Function0 {
  private final File fontFile;
  private final View view;
  private final TextViewFontBinding binding;

  FontLoadTask(File fontFile, View view, TextViewFontBinding binding) {
    // Arity 0 matches Function0, whose invoke takes no arguments.
    super(0);
    this.fontFile = fontFile;
    this.view = view;
    this.binding = binding;
  }

  @Override
public Object invoke() {
    this.loadTypeface();
    return Unit.INSTANCE;
  }

  public final void loadTypeface() {
    // The file is read on whatever thread calls invoke; only setTypeface is moved to the UI
    // thread.
    Typeface it = Typeface.createFromFile(this.fontFile);
    if (it != null) {
      Context context = this.view.getContext();
      Activity activity;
      // A context that is not itself an Activity, such as a wrapping context, gets no typeface
      // applied, so the preview keeps its current font.
      if (context instanceof Activity) {
        activity = (Activity) context;
      } else {
        activity = null;
      }

      if (activity != null) {
        activity.runOnUiThread( () -> applyTypeface(this.binding, it));
      }
    }
  }

  private static final void applyTypeface(TextViewFontBinding targetBinding, Typeface typeface) {
    Intrinsics.checkNotNullParameter(targetBinding, "$binding");
    Intrinsics.checkNotNullParameter(typeface, "$it");
    targetBinding.textView.setTypeface(typeface);
  }
}
