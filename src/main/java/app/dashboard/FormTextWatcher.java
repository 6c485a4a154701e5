package app.dashboard;

import android.text.Editable;
import android.text.TextWatcher;

import items.FormItem;
import items.TextItem;

import utils.ViewUtils;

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
        // Once errors are shown, typing any text recolors the required label; clearing the text
        // does not change the color here.
        if (formAdapter.showErrors && editable.toString().length() > 0) {
            this.holder.requiredText.setTextColor(J.e_2.c(formAdapter.context, 2131099766));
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
        // With no position the edit cannot be mapped to an item, so it is dropped.
        Integer position = ViewUtils.findPosition(singleLineInputViewHolder);
        if (position != null) {
            int intValue = position.intValue();
            FormAdapter formAdapter = this.form;
            TextItem textItem = ((FormItem) formAdapter.items.get(intValue)).asText();
            String value = U4.t_2.t(charSequence.toString()).toString();
            O4.j_2.e(value, "<set-?>");
            // Value and validity come from the same transformed text, so an item is valid exactly
            // when its stored value is non-empty.
            textItem.value = value;
            ((FormItem) formAdapter.items.get(intValue)).setValid(U4.t_2.t(charSequence.toString()).toString().length() > 0);
        }
    }
}
