/*
 * Shows the frequently asked questions as an expandable list on a screen with a toolbar, and fades
 * out when the user leaves. onCreate inflates the binding, enables edge-to-edge drawing with an
 * insets listener on the root, gives the list an adapter built from this activity, and shows the
 * toolbar back button, whose handler is an action holding this activity.
 */
package ca.pridedor.android.library.viewControllers;

import app.dispatch.TaskDispatcher;

import app.action.ActionSupplier;

import app.dashboard.FaqExpandableAdapter;

import androidx.core.view.ViewCompat;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import ca.pridedor.android.library.databinding.ActivityFrequentlyAskedQuestionsBinding;

import androidx.appcompat.app.AppCompatActivity;

public final class FrequentlyAskedQuestionsActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    public ActivityFrequentlyAskedQuestionsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFrequentlyAskedQuestionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EdgeToEdge.enable(this);

        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new TaskDispatcher(28));

        final FaqExpandableAdapter adapter = new FaqExpandableAdapter(this);

        binding.faqList.setAdapter(adapter);
        binding.toolbarFaq.setShowBackButton(true);

        binding.toolbarFaq.setOnBack(new ActionSupplier(this, 9));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so that the fade applies to the finish that call
        // starts.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
