/*
 * Shows the rate-us dialog, routes its outcome, and opens an email draft through a chain of
 * fallbacks. showRateDialog creates one integer reference that the star listener writes. The
 * Submit and Not now buttons read it and pass it, with a yes/no flag, to a two-argument callback.
 * requestReview gates the dialog on stored settings, a remote open-count interval and elapsed
 * days, and gives ReviewResultHandler the continuation to run afterwards. promptRate shows the
 * dialog with no gate, and both handlers reach launchEmail through sendEmail for ratings other
 * than five.
 */
package app.directory;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import kotlin.text.StringsKt;

import com.ixvivo.gallerypro.ThemedActivity;
import com.ixvivo.gallerypro.home.MyApplication;

import app.gallery.AppSettings;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dialog3.ConfirmDialog;
import app.dialog3.RatingDialog;

import app.config.RemoteConfigs;

import extensions.DirectoryUtilsKt;

public final class ReviewPrompter {
   /**
    * Single shared instance; the constructor is private, so the handlers reach sendEmail through
    * this field.
    */
   public static final ReviewPrompter instance = new ReviewPrompter();

   private ReviewPrompter() {
   }

   /**
    * Static entry point that forwards to the private launchEmail of the given instance.
    */
   public static final void sendEmail(ReviewPrompter reviewPrompter, Activity activity, String email, String subject, String body) {
      reviewPrompter.launchEmail(activity, email, subject, body);
   }

   /**
    * Tries intents in order until one starts: a mailto VIEW aimed at the Gmail package, Gmail's
    * launch intent, a SENDTO mailto, a Gmail-targeted SEND, a SEND pinned to a matching installed
    * activity, and finally a chooser. The fallbacks run only when the first startActivity throws,
    * and an exception thrown inside the catch block propagates to the caller.
    */
   private final void launchEmail(Activity activity, String email, String subject, String body) {
      ResolveInfo gmailInfo;
      try {
         // The address goes both in the mailto URI and in the EMAIL extra; this first attempt
         // carries no body text.
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("mailto:" + email));
         intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
         intent.setPackage("com.google.android.gm");
         intent.putExtra("android.intent.extra.SUBJECT", subject);
         activity.startActivity(intent);
      } catch (Exception ignored) {
         // Fall back through other ways of reaching a mail app
         Intent launchIntentForPackage = activity.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.google.android.gm");
         // getLaunchIntentForPackage returns null when the package is absent or has no launcher
         // activity, and then this step is skipped.
         if (launchIntentForPackage != null) {
            launchIntentForPackage.putExtra("android.intent.extra.EMAIL", new String[]{email});
            launchIntentForPackage.putExtra("android.intent.extra.SUBJECT", subject);
            activity.startActivity(launchIntentForPackage);
            return;
         }
         // SENDTO with a bare mailto URI limits handlers to email apps, so the recipient travels
         // only in the extra.
         Intent intent2 = new Intent("android.intent.action.SENDTO");
         intent2.setData(Uri.parse("mailto:"));
         intent2.setPackage("com.google.android.gm");
         intent2.putExtra("android.intent.extra.EMAIL", new String[]{email});
         intent2.putExtra("android.intent.extra.SUBJECT", subject);
         // resolveActivity returns null when no installed activity handles the intent, so each
         // later step is tried without throwing.
         if (intent2.resolveActivity(activity.getApplicationContext().getPackageManager()) != null) {
            activity.startActivity(intent2);
            return;
         }
         // The message/rfc822 type marks the SEND as an email; from this step on, the body is
         // attached as TEXT.
         Intent intent3 = new Intent("android.intent.action.SEND");
         intent3.putExtra("android.intent.extra.EMAIL", new String[]{email});
         intent3.putExtra("android.intent.extra.SUBJECT", subject);
         intent3.putExtra("android.intent.extra.TEXT", body);
         intent3.setType("message/rfc822");
         intent3.setPackage("com.google.android.gm");
         if (intent3.resolveActivity(activity.getApplicationContext().getPackageManager()) != null) {
            activity.startActivity(intent3);
            return;
         }
         // Same SEND but not pinned to a package, so the query below lists every app that accepts
         // it.
         Intent intent4 = new Intent("android.intent.action.SEND");
         intent4.setType("message/rfc822");
         intent4.putExtra("android.intent.extra.EMAIL", new String[]{email});
         intent4.putExtra("android.intent.extra.SUBJECT", subject);
         intent4.putExtra("android.intent.extra.TEXT", body);
         PackageManager pm = activity.getApplicationContext().getPackageManager();
         Intrinsics.checkNotNullExpressionValue(pm, "applicationContext.packageManager");
         List<ResolveInfo> queryIntentActivities = pm.queryIntentActivities(intent4, 0);
         Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "pm.queryIntentActivities(intent, 0)");
         // Pick the first activity from a ".gm" package or whose name mentions Gmail
         Iterator<ResolveInfo> iterator = queryIntentActivities.iterator();
         // The loop stops at the first match in list order, or with null once the list is
         // exhausted. A package ending in .gm matches without checking the activity name. For
         // example, package x.gm matches directly, while an activity named MyGmailSender matches
         // through its lowercased name.
         while (true) {
            if (iterator.hasNext()) {
               ResolveInfo resolveInfo = iterator.next();
               String packageName = resolveInfo.activityInfo.packageName;
               Intrinsics.checkNotNullExpressionValue(packageName, "info.activityInfo.packageName");
               if (!StringsKt.endsWith(packageName, ".gm", false)) {
                  String activityName = resolveInfo.activityInfo.name;
                  Intrinsics.checkNotNullExpressionValue(activityName, "info.activityInfo.name");
                  String lowerCase = activityName.toLowerCase();
                  Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                  if (!StringsKt.contains(lowerCase, "gmail", false)) {
                     continue;
                  }
               }
               gmailInfo = resolveInfo;
            } else {
               gmailInfo = null;
            }
            break;
         }
         // With no match the intent stays unpinned, so resolveActivity below may pick any capable
         // app.
         if (gmailInfo != null) {
            ActivityInfo activityInfo = gmailInfo.activityInfo;
            intent4.setClassName(activityInfo.packageName, activityInfo.name);
         }
         if (intent4.resolveActivity(activity.getApplicationContext().getPackageManager()) != null) {
            activity.startActivity(intent4);
            return;
         }
         // Last resort: the system chooser, with an empty title, lets the user pick any app that
         // accepts the email intent.
         Intent intent5 = new Intent("android.intent.action.SEND");
         intent5.setType("message/rfc822");
         intent5.putExtra("android.intent.extra.EMAIL", new String[]{email});
         intent5.putExtra("android.intent.extra.SUBJECT", subject);
         intent5.putExtra("android.intent.extra.TEXT", body);
         activity.startActivity(Intent.createChooser(intent5, ""));
      }
   }

   /**
    * Builds and shows the rating dialog; callBack receives (Boolean didRate, Integer rating), true
    * from Submit and false from Not now.
    */
   public final void showRateDialog(ThemedActivity themedActivity, Function2 callBack) {
      Intrinsics.checkNotNullParameter(themedActivity, "context");
      Intrinsics.checkNotNullParameter(callBack, "callBack");
      // This one IntRef goes to the listener and to both buttons, and that is how the chosen star
      // count reaches callBack; it starts at 0.
      Ref.IntRef intRef = new Ref.IntRef();
      (new RatingDialog(themedActivity, "Rate Us", "We hope you are enjoying the the app. Your rating will help us and motivate us.", new RatingStarsListener(intRef), CollectionsKt.listOf(new ConfirmDialog.ActionButton[]{new SubmitAction(callBack, intRef), new NotNowAction(callBack, intRef)}), null, 32, null)).show(themedActivity.getSupportFragmentManager(), null);
   }

   /**
    * callBack runs here directly when no dialog is shown; otherwise ReviewResultHandler runs it
    * after a button is pressed.
    */
   public final void requestReview(ThemedActivity themedActivity, Function0 callBack) {
      Intrinsics.checkNotNullParameter(themedActivity, "context");
      Intrinsics.checkNotNullParameter(callBack, "callBack");
      MyApplication.Companion companion = MyApplication.Companion;
      AppSettings config = DirectoryUtilsKt.getConfig(companion.getAppContext());
      // Once isReviewShowed is true, which ReviewResultHandler sets on any submit, the caller
      // continues at once.
      if (config.isReviewShowed()) {
         callBack.invoke();
      } else {
         // adTimeLine is read from the activity's settings, while the other values come from the
         // application context's settings.
         long adTimeLine = DirectoryUtilsKt.getConfig(themedActivity).getAdTimeLine();
         long elapsed = Calendar.getInstance().getTimeInMillis() - adTimeLine;
         // Adding 1 makes the first 24 hours day 1. For example, 30 hours elapsed gives toDays 1
         // and days 2, so the dialog may show; 20 hours gives days 1 and skips it.
         long days = TimeUnit.MILLISECONDS.toDays(elapsed) + 1L;
         // Remote interval for the open-count test. With a value of 5, an adOpenCount of 10 leaves
         // remainder 0 and qualifies, while 12 does not.
         long reviewOpenCount = RemoteConfigs.get(companion.getAppContext(), "reviewAppOpenCount").getValue();
         // Ask on every reviewOpenCount-th open once a previous flow exists, and only after the first day
         if (config.getLastReviewFlow() == 0L || config.getAdOpenCount() % reviewOpenCount == 0L) {
            if (days >= 2L) {
               // Stamping lastReviewFlow before showing makes it nonzero, so later calls depend on
               // the open-count interval alone.
               config.setLastReviewFlow(Calendar.getInstance().getTimeInMillis());
               this.showRateDialog(themedActivity, new ReviewResultHandler(config, themedActivity, callBack));
               return;
            }
         }

         // Every path that shows no dialog must call callBack itself. Otherwise the caller never
         // resumes.
         callBack.invoke();
      }

   }

   public final void promptRate(ThemedActivity context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // No gate and no continuation here; the dialog shows on every call.
      this.showRateDialog(context, new RatingResultHandler(context));
   }
}
