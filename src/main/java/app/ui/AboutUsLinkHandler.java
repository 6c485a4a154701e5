/*
 * Turns a tap on an About Us contact entry into an outside intent. Mode 0 composes an email, mode
 * 1 opens the string as a URI, and any other mode searches a map for it as an address. The
 * two-argument constructor picks the map mode. Each branch swallows ActivityNotFoundException, so
 * the tap does nothing when no app can handle the intent.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ca.pridedor.android.library.viewControllers.AboutUsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AboutUsLinkHandler implements Function1<View, Unit> {
    public final AboutUsActivity activity;
    public final int mode;
    public final String url;

    public AboutUsLinkHandler(AboutUsActivity aboutUsActivity, String str) {
        // Mode 2 falls to the default branch, which is the map search.
        this.mode = 2;
        this.url = str;
        this.activity = aboutUsActivity;
    }

    public AboutUsLinkHandler(AboutUsActivity aboutUsActivity, String str, int i) {
        this.mode = i;
        this.activity = aboutUsActivity;
        this.url = str;
    }

    @Override
    public final Unit invoke(View obj) {
        Unit unit = Unit.INSTANCE;
        String str = this.url;
        Context context = this.activity;
        int i = this.mode;
        View it = (View) obj;
        switch (i) {
        case 0:
            int i2 = AboutUsActivity.DEFAULT_VALUE;
            try {
                Intent intent = new Intent("android.intent.action.SENDTO");
                // The address is appended as given, without encoding.
                intent.setData(Uri.parse("mailto:" + str));
                context.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
            }
            return unit;
        case 1:
            int i3 = AboutUsActivity.DEFAULT_VALUE;
            try {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
            } catch (ActivityNotFoundException unused2) {
            }
            return unit;
        default:
            int i4 = AboutUsActivity.DEFAULT_VALUE;
            // Encoding keeps spaces and symbols from breaking the query: "1 Main St" becomes
            // geo:0,0?q=1%20Main%20St.
            Uri parse = Uri.parse("geo:0,0?q=" + Uri.encode(str));
            Intent intent2 = new Intent("android.intent.action.VIEW", parse);
            try {
                context.startActivity(intent2);
            } catch (ActivityNotFoundException unused3) {
            }
            return unit;
        }
    }
}
