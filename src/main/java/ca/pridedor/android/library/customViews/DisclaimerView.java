/*
 * Builds the disclaimer line from four string resources. The text and the label are each wrapped
 * in an HTML anchor when their URL resource is non-empty. The result goes into one of two format
 * templates and is rendered as HTML with tappable links.
 */
package ca.pridedor.android.library.customViews;


import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.ViewDisclaimerBinding;

public final class DisclaimerView extends LinearLayout {

    public DisclaimerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewDisclaimerBinding binding = ViewDisclaimerBinding.inflate(LayoutInflater.from(context), this, true);

        String disclaimerText = context.getString(R.string.disclaimer_text);
        String disclaimerLabel = context.getString(R.string.disclaimer_label);
        String disclaimerLabelUrl = context.getString(R.string.disclaimer_label_url);
        String disclaimerUrl = context.getString(R.string.disclaimer_url);
        String disclaimerTextFormatted;

        // An empty URL leaves the text as plain words.
        if (!disclaimerUrl.isEmpty())
            disclaimerText = "<a href=\"" + disclaimerUrl +"\">" + disclaimerText + "</a>";

        if (!disclaimerLabelUrl.isEmpty())
            disclaimerLabel = "<a href=\"" + disclaimerLabelUrl + "\">" + disclaimerLabel + "</a>";

        // The single-argument template is used only when both the label and its URL are empty. A
        // label URL with an empty label still takes the two-argument template, with an anchor that
        // has no text.
        if (disclaimerLabel.isEmpty() && disclaimerLabelUrl.isEmpty())
            disclaimerTextFormatted = context.getString(R.string.disclaimer_2, disclaimerText);
        else
            disclaimerTextFormatted = context.getString(R.string.disclaimer, disclaimerText, disclaimerLabel);

        // API 24 and above uses the flag-taking fromHtml with legacy mode, and older releases use
        // the single-argument form.
        binding.tvDisclaimer.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(disclaimerTextFormatted, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(disclaimerTextFormatted));
        // Without LinkMovementMethod, the anchors would render but not respond to taps.
        binding.tvDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
