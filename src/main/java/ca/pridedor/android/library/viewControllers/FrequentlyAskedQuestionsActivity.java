package ca.pridedor.android.library.viewControllers;

import app.dispatch.TaskDispatcher;

import app.action.ActionSupplier;

import app.dashboard.FaqExpandableAdapter;

import U.M_2;

import android.os.Bundle;

import androidx.activity.l_2;

import ca.pridedor.android.library.databinding.ActivityFrequentlyAskedQuestionsBinding;

import h.g_2;

public final class FrequentlyAskedQuestionsActivity extends g_2 {
    public static final int DEFAULT_CODE = 0;

    public ActivityFrequentlyAskedQuestionsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFrequentlyAskedQuestionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        l_2.a(this);

        M_2.n(binding.getRoot(), new TaskDispatcher(28));

        final FaqExpandableAdapter adapter = new FaqExpandableAdapter(this);

        binding.faqList.setAdapter(adapter);
        binding.toolbarFaq.setShowBackButton(true);

        // The toolbar back action is wired separately from the system back key handled below.
        binding.toolbarFaq.setOnBack(new ActionSupplier(this, 9));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Called right after super.onBackPressed, so the fade replaces the default exit animation
        // of the closing screen.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
