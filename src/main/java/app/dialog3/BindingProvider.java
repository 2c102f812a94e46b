/*
 * Builds the edit text dialog's view binding on demand from the first child of its root binding's
 * custom view, which must already hold the inflated layout.
 */
package app.dialog3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.binding.StorageDialogBinding;

final class BindingProvider extends Lambda<StorageDialogBinding> implements Function0<StorageDialogBinding> {
    final EditTextDialog dialog;

    BindingProvider(EditTextDialog editTextDialog) {
        super(0);
        this.dialog = editTextDialog;
    }

    @Override
    public final StorageDialogBinding invoke() {
        return StorageDialogBinding.bind(this.dialog.getRootBinding().customView.getChildAt(0));
    }
}
