/*
 * Keeps a single-line text form item in step with its input field. On each change, onTextChanged
 * stores the trimmed text in the TextItem at the holder's current position. The item is marked
 * valid only when that trimmed text is non-empty. After each change, afterTextChanged recolours
 * the required label when the adapter is showing errors and the field holds any text.
 */
package app.dashboard;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;
import ca.pridedor.android.library.R;
import app.forms.items.FormItem;
import app.forms.items.TextItem;

import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FormTextWatcher implements TextWatcher {
    public final FormAdapter form;
    public final FormAdapter.SingleLineInputViewHolder holder;

    public FormTextWatcher(FormAdapter form, FormAdapter.SingleLineInputViewHolder holder) {
        this.form = form;
        this.holder = holder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable == null) {
            return;
        }
        FormAdapter formAdapter = this.form;
        // The check uses the untrimmed text, so a field holding only spaces also triggers the
        // recolour, even though onTextChanged stores that text as empty and invalid.
        if (formAdapter.showErrors && editable.toString().length() > 0) {
            this.holder.requiredText.setTextColor(ContextCompat.getColor(formAdapter.context, R.color.form_required));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (charSequence == null) {
            return;
        }
        FormAdapter.SingleLineInputViewHolder singleLineInputViewHolder = this.holder;
        // When no position comes back for the holder, the change is not stored anywhere.
        Integer position = ViewUtils.getPosition(singleLineInputViewHolder);
        if (position != null) {
            int intValue = position.intValue();
            FormAdapter formAdapter = this.form;
            TextItem textItem = ((FormItem) formAdapter.items.get(intValue)).asText();
            // Example: typing "  abc " stores "abc" and marks the item valid, while "   " stores
            // "" and marks it invalid.
            String value = StringsKt.trim((CharSequence) charSequence.toString()).toString();
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            textItem.value = value;
            ((FormItem) formAdapter.items.get(intValue)).valid = StringsKt.trim((CharSequence) charSequence.toString()).toString().length() > 0;
        }
    }
}
