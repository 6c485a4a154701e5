package ca.pridedor.android.library.viewControllers;

import app.action.ActionSupplier;

import U.M_2;

import app.ui.SharedServiceHandler;

import android.os.Bundle;

import androidx.activity.l_2;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.ActivityPrivacyPolicyBinding;

import h.g_2;

import api.calls.PolicyWebViewClient;

public final class PrivacyPolicyActivity extends g_2 {
    public static final int DEFAULT_CODE = 0;

    public ActivityPrivacyPolicyBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        l_2.a(this);

        M_2.n(binding.getRoot(), new SharedServiceHandler(0));

        // JavaScript, script-opened windows and DOM storage are enabled before the load below, so
        // the page gets them from its first request.
        binding.wvPrivacyPolicy.getSettings().setJavaScriptEnabled(true);
        binding.wvPrivacyPolicy.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.wvPrivacyPolicy.getSettings().setDomStorageEnabled(true);
        binding.wvPrivacyPolicy.setWebViewClient(new PolicyWebViewClient(this));

        // The address comes from the privacyPolicy string resource.
        binding.wvPrivacyPolicy.loadUrl(getString(R.string.privacyPolicy));

        binding.toolbarPrivacyPolicy.setOnBack(new ActionSupplier(this, 11));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Applies the fade right after the screen closes, replacing the default exit animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
