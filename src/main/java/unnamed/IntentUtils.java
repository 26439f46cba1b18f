/*
 * Static helpers that launch outside activities (the store listing, sharing text or files, social
 * profiles and web pages), plus small utilities for reading XML, naming split APK files, hashing
 * and media formats. Every launch goes through startActivity, which skips a null intent. The
 * app-or-web helpers first try the native app and fall back to an https page when it is missing.
 * File sharing exposes paths through the FileProvider authority formed from the package name plus
 * ".provider".
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.google.android.gms.common.util.VisibleForTesting;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import kotlin.jvm.internal.Intrinsics;

@VisibleForTesting
/**
 * The app's intents: store, share, repost and social pages. (R8 had merged library code of
 * ExoPlayer, Glide, kotlin and kotlinx into this class; those parts are the served libraries' own
 * code and stay with them.)
 */
public class IntentUtils {

    /**
     * Opens the store listing for this app's own package. 268435456 is FLAG_ACTIVITY_NEW_TASK,
     * which is needed when the context is not an Activity. The %1s specifier is a plain string
     * with minimum width 1, so the package name is inserted unchanged.
     */
    public static final void openPlayStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        try {
            Object[] copyOf = Arrays.copyOf(new Object[]{context.getPackageName()}, 1);
            String format2 = String.format(Locale.ENGLISH, "market://details?id=%1s", copyOf);
            Intrinsics.checkNotNullExpressionValue(format2, "format(locale, format, *args)");
            Uri uri = Uri.parse(format2);
            startActivity(context, new Intent("android.intent.action.VIEW", uri).addFlags(268435456));
        } catch (ActivityNotFoundException e) {
            // No market app installed: fall back to the web store page
            Object[] copyOf2 = Arrays.copyOf(new Object[]{context.getPackageName()}, 1);
            String format3 = String.format(Locale.ENGLISH, "https://play.google.com/store/apps/details?id=%1s", copyOf2);
            Intrinsics.checkNotNullExpressionValue(format3, "format(locale, format, *args)");
            Uri uri2 = Uri.parse(format3);
            // An ActivityNotFoundException from this fallback is not caught and reaches the
            // caller.
            startActivity(context, new Intent("android.intent.action.VIEW", uri2).addFlags(268435456));
            e.printStackTrace();
        }
    }

    /**
     * Always queues the runnable on the main looper, even when the caller is already on the main
     * thread, so it runs after the current message finishes rather than inline.
     */
    public static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 0);
    }

    /**
     * Builds a plain-text send intent whose body is the share_body string formatted with this
     * app's store URL, and shows it in a chooser. Any exception, such as a missing resource or a
     * bad format, is printed and swallowed.
     */
    public static final void shareApp(Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        try {
            Intent sb = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_EMAIL, "support@app.example");
            sb.setType("text/plain");
            String string = context.getResources().getString(com.garlevan.whatsapp.statussaver.R.string.share_app_label);
            Intrinsics.checkNotNullExpressionValue(string, "context!!.resources.getString(res)");
            sb.putExtra(Intent.EXTRA_SUBJECT, string);
            String string2 = context.getResources().getString(com.garlevan.whatsapp.statussaver.R.string.share_body);
            Intrinsics.checkNotNullExpressionValue(string2, "context!!.resources.getString(res)");
            Object[] copyOf = Arrays.copyOf(new Object[]{context.getPackageName()}, 1);
            String storeUrl = String.format("https://play.google.com/store/apps/details?id=%1s", copyOf);
            Intrinsics.checkNotNullExpressionValue(storeUrl, "format(this, *args)");
            Object[] copyOf2 = Arrays.copyOf(new Object[]{storeUrl}, 1);
            // share_body must hold one string placeholder for the URL. An extra placeholder throws
            // a format exception, which the catch absorbs.
            String format2 = String.format(string2, copyOf2);
            Intrinsics.checkNotNullExpressionValue(format2, "format(this, *args)");
            sb.putExtra(Intent.EXTRA_TEXT, format2);
            String string3 = context.getResources().getString(com.garlevan.whatsapp.statussaver.R.string.share_with);
            Intrinsics.checkNotNullExpressionValue(string3, "context!!.resources.getString(res)");
            Intent chooser = Intent.createChooser(sb, string3);
            startActivity(context, chooser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the file at path str with MIME type str2 through a chooser titled str3. The authority
     * must match a FileProvider declared for this package. A file outside the provider's
     * configured paths makes getUriForFile throw IllegalArgumentException, which is not caught
     * here. A null path or title becomes the text "null" through String.valueOf.
     */
    public static final void shareFile(Context context, String str, String str2, String str3) {
        Context context2 = context;
        String str4 = str3;
        try {
            Intent intent = new Intent(new Intent(Intent.ACTION_SEND));
            intent.setType(str2);
            Intrinsics.checkNotNull(context);
            StringBuilder sb = new StringBuilder();
            sb.append(context.getPackageName());
            sb.append(".provider");
            File file = new File(String.valueOf(str));
            Uri uriForFile = FileProvider.getUriForFile(context2, sb.toString(), file);
            Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(ctx!!, \"${…eName}.provider\", file!!)");
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            startActivity(context2, Intent.createChooser(intent, String.valueOf(str4)));
        } catch (ActivityNotFoundException e) {
            // No activity can take the send, so the failure is reported with an info toast.
            e.printStackTrace();
            ToastHelper instance = ToastHelper.INSTANCE;
            Intrinsics.checkNotNull(context2);
            String string = context2.getResources().getString(com.garlevan.whatsapp.statussaver.R.string.ig_not_installed_msg);
            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr…ing.ig_not_installed_msg)");
            instance.makeInfoToast(context2, string).show();
        }
    }

    /**
     * Maps a split APK file name to its config name; base-master and base-main map to the empty
     * string. Examples: base-hdpi.apk gives config.hdpi, and feature-hdpi.apk gives
     * feature.config.hdpi. feature-master_2.apk loses _2.apk, becomes feature.config.master, and
     * ends as feature.
     */
    public static String splitConfigName(File file) {
        if (file.getName().endsWith(".apk")) {
            // Strip an optional "_<number>" suffix along with the extension
            String config = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
            if (config.equals("base-master") || config.equals("base-main")) {
                return "";
            }
            if (config.startsWith("base-")) {
                // replace swaps every occurrence of "base-", not only the prefix.
                return config.replace("base-", "config.");
            }
            return config.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
        }
        // Any name that does not end in .apk is rejected.
        throw new IllegalArgumentException("Non-apk found in splits directory.");
    }

    /**
     * Sends the file at path str2 with MIME type str directly to the package set on the intent,
     * with no chooser. If that package has no matching activity, the ActivityNotFoundException is
     * caught and an info toast is shown.
     */
    public static final void shareFileToWhatsApp(Context context, String str, String str2) {
        Context context2 = context;
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(str);
            intent.setPackage("com.whatsapp");
            Intrinsics.checkNotNull(context);
            StringBuilder sb = new StringBuilder();
            sb.append(context.getPackageName());
            sb.append(".provider");
            File file = new File(str2);
            Uri uriForFile = FileProvider.getUriForFile(context2, sb.toString(), file);
            Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(ctx!!, \"${…eName}.provider\", file!!)");
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            startActivity(context2, intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastHelper instance = ToastHelper.INSTANCE;
            Context context3 = context2;
            Intrinsics.checkNotNull(context3);
            String string = context3.getResources().getString(com.garlevan.whatsapp.statussaver.R.string.ig_not_installed_msg);
            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr…ing.ig_not_installed_msg)");
            instance.makeInfoToast(context2, string).show();
        }
    }

    /**
     * Compares ignoring case when z is true, and exactly otherwise. Comparing the upper-case
     * forms, then the lower case of those, covers characters whose case mapping is not one-to-one.
     * Example: 'a' and 'A' give true with z true and false with z false.
     */
    public static final boolean charsEqualIgnoreCase(char c, char c2, boolean z) {
        if (c == c2) {
            return true;
        }
        if (!z) {
            return false;
        }
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(c2);
        if (upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2)) {
            return true;
        }
        return false;
    }

    @Nullable
    public static String findAttributeValue(XmlPullParser xmlPullParser, String str) {
        int attributeCount = xmlPullParser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            if (xmlPullParser.getAttributeName(i).equals(str)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * str is the page id used in the app URI, and str2 the page name used in the web URL. If the
     * app is not installed, getPackageInfo throws NameNotFoundException, which is caught here as
     * Exception.
     */
    public static final void openFacebookPage(Context context, String str, String str2) {
        try {
            Context context2 = context;
            Intrinsics.checkNotNull(context2);
            context2.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            StringBuilder sb = new StringBuilder();
            sb.append("fb://page/");
            sb.append(str);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(sb.toString()));
            intent.addFlags(268435456);
            startActivity(context2, intent);
        } catch (Exception e) {
            // App missing (or no context): open the page in a browser instead
            StringBuilder sb2 = new StringBuilder();
            sb2.append("https://www.facebook.com/");
            sb2.append(str2);
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(sb2.toString()));
            intent2.addFlags(268435456);
            // A null context already failed the check above and leaves nothing to launch with, so
            // the fallback is skipped.
            if (context != null) {
                startActivity(context, intent2);
            }
        }
    }

    /**
     * Any exception in the app attempt, including a missing package or no handler, selects the
     * https profile. Only the first attempt is guarded, so a failure in the fallback propagates to
     * the caller.
     */
    public static final void openInstagramProfile(Context context, String str) {
        String appUrl = "http://instagram.com/_u/" + str;
        String sb = "https://instagram.com/" + str;
        try {
            context.getPackageManager().getPackageInfo("com.instagram.android", 0);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(appUrl));
            intent.addFlags(268435456);
            startActivity(context, intent);
        } catch (Exception e) {
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(sb));
            intent2.addFlags(268435456);
            startActivity(context, intent2);
        }
    }

    /**
     * str is the user id used in the app URI, and str2 the name used in the web URL. Any exception
     * in the app attempt falls back to the web page.
     */
    public static final void openTwitterProfile(Context context, String str, String str2) {
        try {
            context.getPackageManager().getPackageInfo("com.twitter.android", 0);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("twitter://user?user_id=" + str));
            intent.addFlags(268435456);
            startActivity(context, intent);
        } catch (Exception e) {
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/" + str2));
            intent2.addFlags(268435456);
            startActivity(context, intent2);
        }
    }

    /**
     * Event type 3 is XmlPullParser.END_TAG. The name is compared only on tag events.
     */
    public static boolean isEndTagNamed(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        if (xmlPullParser.getEventType() == 3 && xmlPullParser.getName().equals(str)) {
            return true;
        }
        return false;
    }

    /**
     * Event type 2 is XmlPullParser.START_TAG.
     */
    public static boolean isStartTagNamed(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        if (xmlPullParser.getEventType() == 2 && xmlPullParser.getName().equals(str)) {
            return true;
        }
        return false;
    }

    /**
     * Alternates the characters of str and str2, starting with str. str must be as long as str2 or
     * exactly one character longer. Example: "ace" and "bd" give "abcde", while "ab" and "abc" (a
     * difference of -1) throw.
     */
    public static String interleave(String str, String str2) {
        int length = str.length() - str2.length();
        if (length >= 0 && length <= 1) {
            StringBuilder sb = new StringBuilder(str.length() + str2.length());
            for (int i = 0; i < str.length(); i++) {
                sb.append(str.charAt(i));
                if (str2.length() > i) {
                    sb.append(str2.charAt(i));
                }
            }
            return sb.toString();
        }
        throw new IllegalArgumentException("Invalid input received");
    }

    public static final void openUrl(Context context, String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        if (context != null) {
            try {
                if (!str.startsWith("https://")) {
                    if (!str.startsWith("http://")) {
                        str = "http://" + str;
                        Intrinsics.checkNotNullExpressionValue(str, "stringBuilder.toString()");
                    }
                }
                Uri parse = Uri.parse(str);
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                startActivity(context, intent);
            } catch (Throwable e) {
                String string = context.getResources().getString(com.garlevan.whatsapp.statussaver.R.string.please_install_browser);
                Intrinsics.checkNotNullExpressionValue(string, "context!!.resources.getString(res)");
                Toast toast = Toast.makeText(context, string, Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }

    /**
     * Folds a long into an int by XORing its high and low 32 bits, which gives the same value as
     * Long.hashCode. Example: j = 4294967297 (high 1, low 1) gives 0.
     */
    public static int hashLong(long j) {
        return (int) (j ^ (j >>> 32));
    }

    public static final boolean isOneOrTwo(int i) {
        return i == 1 || i == 2;
    }

    /**
     * The shared launch point writes a debug log line, ignores a null intent, then starts the
     * activity. The context must be non-null, and launch exceptions propagate to the caller.
     */
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Returns an immutable one-element list, on which add or remove throw
     * UnsupportedOperationException.
     */
    public static final List singletonListOf(Object obj) {
        List singletonList = Collections.singletonList(obj);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    /**
     * -1 marks an unset value, so the key is left out rather than written as -1. For example, i =
     * 1080 sets the key, while i = -1 leaves it absent.
     */
    public static void setIntegerIfValid(MediaFormat mediaFormat, String str, int i) {
        if (i != -1) {
            mediaFormat.setInteger(str, i);
        }
    }
}
