package api.calls;

import android.app.Activity;
import android.webkit.WebViewClient;

/**
 * The privacy policy WebView's client: the policy page and the links in it load inside the
 * screen's WebView.
 */
public final class PolicyWebViewClient extends WebViewClient {
    public final Activity activity;

    public PolicyWebViewClient(Activity activity) {
        this.activity = activity;
    }
}
