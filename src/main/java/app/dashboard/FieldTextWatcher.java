/*
 * Keeps a multi-line form item's text and validity in step with its input field. It also resets
 * the required label's color once text appears while errors are shown. Each change looks up the
 * holder's adapter position at the time of the change, so the item written is the one at that
 * position in the adapter's list.
 */
package app.dashboard;

import android.text.Editable;
import android.text.TextWatcher;

import ca.pridedor.android.library.R;

import kotlin.text.StringsKt;
import app.util.ViewUtils;
import androidx.core.content.ContextCompat;
import app.forms.items.FormItem;
import app.forms.items.TextItem;

public final class FieldTextWatcher implements TextWatcher {
    public final FormAdapter owner;
    public final FormAdapter.MultiLineInputViewHolder holder;

    public FieldTextWatcher(FormAdapter formAdapter, FormAdapter.MultiLineInputViewHolder multiLineInputViewHolder) {
        this.owner = formAdapter;
        this.holder = multiLineInputViewHolder;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        FormAdapter formAdapter = this.owner;
        // While errors are shown, typing text gives the required label its normal color again.
        if (formAdapter.showErrors && String.valueOf(s).length() > 0) {
            this.holder.requiredText.setTextColor(ContextCompat.getColor(formAdapter.context, R.color.form_required));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null sequence leaves the item untouched.
        if (s == null) {
            return;
        }
        Integer position = ViewUtils.getPosition(this.holder);
        // A null position means the holder has no adapter position right now, so the change is not
        // written to any item.
        if (position != null) {
            int intValue = position.intValue();
            FormAdapter formAdapter = this.owner;
            TextItem textItem = ((FormItem) formAdapter.items.get(intValue)).asText();
            // The stored value is trimmed, so "  hi " becomes "hi". A whitespace-only entry trims
            // to empty, which makes the item invalid on the next line.
            textItem.value = StringsKt.trim((CharSequence) s.toString()).toString();
            ((FormItem) formAdapter.items.get(intValue)).valid = StringsKt.trim((CharSequence) s.toString()).toString().length() > 0;
        }
    }
}
