/*
 * Clickable span that, when tapped, starts an ACTION_VIEW intent for its URL through the owning
 * WelcomeDialog. WelcomeDialog.linkify places it over the link phrase in the terms text.
 */
package app.dialog2;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyLinkSpan extends ClickableSpan {

    final String url;
    final WelcomeDialog dialog;

    PrivacyLinkSpan(String url, WelcomeDialog dialog) {
        super();
        this.url = url;
        this.dialog = dialog;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        dialog.startActivity(intent);
    }
}
