/*
 * Shows the privacy policy page in a WebView, loaded from the URL in the privacyPolicy string
 * resource with JavaScript, automatic popup windows and DOM storage enabled. A custom
 * WebViewClient holding this activity is attached before the load starts. The toolbar back action
 * and the back key both leave the screen, and the back key does so with a fade.
 */
package ca.pridedor.android.library.viewControllers;

import app.action.ActionSupplier;

import androidx.core.view.ViewCompat;

import app.ui.SharedServiceHandler;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.ActivityPrivacyPolicyBinding;

import androidx.appcompat.app.AppCompatActivity;

import api.calls.PolicyWebViewClient;

public final class PrivacyPolicyActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    public ActivityPrivacyPolicyBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EdgeToEdge.enable(this);

        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new SharedServiceHandler(0));

        binding.wvPrivacyPolicy.getSettings().setJavaScriptEnabled(true);
        binding.wvPrivacyPolicy.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.wvPrivacyPolicy.getSettings().setDomStorageEnabled(true);
        // The client is set before loadUrl so that it already handles the first page load.
        binding.wvPrivacyPolicy.setWebViewClient(new PolicyWebViewClient(this));

        binding.wvPrivacyPolicy.loadUrl(getString(R.string.privacyPolicy));

        binding.toolbarPrivacyPolicy.setOnBack(new ActionSupplier(this, 11));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The fade is applied after super.onBackPressed has started finishing the activity.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
