/*
 * Builds the progress dialog's view binding on demand by binding the first child of the root
 * binding's container, so it can run only once that container holds the inflated layout.
 */
package app.dialog3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.binding.ProgressDialogBinding;

final class ProgressBindingProvider extends Lambda<ProgressDialogBinding> implements Function0<ProgressDialogBinding> {
    final ProgressDialog dialog;

    ProgressBindingProvider(ProgressDialog progressDialog) {
        super(0);
        this.dialog = progressDialog;
    }

    @Override
    public final ProgressDialogBinding invoke() {
        return ProgressDialogBinding.bind(this.dialog.getRootBinding().container.getChildAt(0));
    }
}
