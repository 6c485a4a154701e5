/*
 * A details panel inflated from its own binding, with posted-date, access and tags rows that start
 * hidden. setPostedDate and setTags each reveal their own row when called. The access row is never
 * made visible by any method here.
 */
package ca.pridedor.android.library.customViews;

import app.ui.clicks.ViewClickHandler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import ca.pridedor.android.library.databinding.ViewArticleDetailsBinding;
import ca.pridedor.android.library.models.Tag;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;

public final class ArticleDetailsView extends LinearLayout {

    public final ViewArticleDetailsBinding binding;

    public boolean expanded = true;
    public static final int ZERO = 0;

    public ArticleDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing true as the last argument attaches the inflated layout to this view, so it
        // becomes this LinearLayout's child.
        binding = ViewArticleDetailsBinding.inflate(LayoutInflater.from(context), this, true);

        binding.details.setOnClickListener(new ViewClickHandler(this, 3));

        // These rows stay hidden until a setter fills them in.
        binding.postedLay.setVisibility(GONE);
        binding.accessLay.setVisibility(GONE);
        binding.tagsLay.setVisibility(GONE);
    }

    public final void setPostedDate(@NonNull String date) {
        try {
            binding.postedLay.setVisibility(VISIBLE);

            // An empty date still shows the row, with "-" as the value.
            if (date.length() == 0) {
                binding.posted.setText("-");
                return;
            }

            // The input must be UTC with milliseconds and a literal Z. The output uses the
            // device's default time zone and a 12-hour clock with an am/pm marker.
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault());
            String displayDate = outputFormat.format(inputFormat.parse(date));
            binding.posted.setText(displayDate);
        } catch (Throwable throwable) {
            // A date that does not match the input pattern raises a checked ParseException. It is
            // rethrown unchecked after the row has already been made visible.
            throw sneakyThrow(throwable);
        }
    }

    public final void setTags(@NonNull ArrayList<Tag> tags) {
        // The tags are joined with ", " and no prefix or suffix, and a limit of -1 means no
        // truncation. For example, tags "a" and "b" give "a, b".
        String tagsStr = CollectionsKt.joinToString(tags, ", ", "", "", -1, "...", Tag::getTag);

        // An empty list, or tags whose text joins to nothing, leaves the tags row hidden.
        if (tagsStr.length() == ZERO)
            return;

        binding.tagsLay.setVisibility(VISIBLE);
        binding.tags.setText(tagsStr);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
