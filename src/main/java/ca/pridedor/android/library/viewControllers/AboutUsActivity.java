package ca.pridedor.android.library.viewControllers;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import app.dashboard.DialogClickListener;
import app.dashboard2.ClickActionListener;
import app.ui.AboutUsCopyListener;
import app.ui.AboutUsLinkHandler;
import app.ui.AboutUsTask;
import app.util.ViewUtils;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.ActivityContactUsBinding;

import kotlin.jvm.internal.Ref;

/**
 * About us: the app's name and text, and the contact rows. A tap on the e-mail, web site or
 * address row opens it in another app, a tap on the phone row opens the dialer, and a long press on
 * any row offers to copy it. Five quick taps on the logo show the version.
 */
public final class AboutUsActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ActivityContactUsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EdgeToEdge.enable(this);
        binding.toolbarContact.setShowBackButton(true);
        binding.toolbarContact.setOnBack(new AboutUsTask(this, 0));
        binding.tv1.setText(R.string.app_name);
        binding.tv2.setText(R.string.about_us_text);
        binding.iv1.setOnClickListener(new ClickActionListener(new Ref.LongRef(), new Ref.IntRef(), new AboutUsTask(this, 1), 1));

        // Link modes of AboutUsLinkHandler: 0 e-mail, 1 web address, 2 map search.
        addLinkRow(getString(R.string.about_us_email), 0);
        addLinkRow(getString(R.string.about_us_website), 1);
        addLinkRow(getString(R.string.about_us_address), 2);
        String phone = getString(R.string.about_us_phone);
        addRow(phone).setOnClickListener(new DialogClickListener(this, 12, phone));
    }

    private void addLinkRow(String value, int mode) {
        ViewUtils.setClickListener(new AboutUsLinkHandler(this, value, mode), addRow(value));
    }

    private TextView addRow(String value) {
        TextView row = new TextView(this);
        row.setText(value);
        int padding = getResources().getDimensionPixelSize(R.dimen.about_us_row_padding);
        row.setPadding(padding, padding, padding, padding);
        row.setOnLongClickListener(new AboutUsCopyListener(this, value));
        binding.llContactUs.addView(row);
        return row;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
