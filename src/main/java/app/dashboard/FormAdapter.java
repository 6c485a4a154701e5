/*
 * Turns a list of FormItem objects into the rows of a RecyclerView form, using one row layout per
 * field kind. getItemViewType asks each item for its number, and onCreateViewHolder maps that
 * number to a layout binding and a holder. Each holder's constructor wires its click, focus, text
 * or check listeners once, passing itself and the outer adapter. onBindViewHolder picks a branch
 * by the holder's class, reads the item at the position, and copies the label, the value or a
 * fallback hint, the description and the required marker into the cached views. Every bind reads
 * the shared items list and showErrors flag, so changes to either appear only after the affected
 * rows are bound again.
 */
package app.dashboard;

import app.dashboard2.SelectionListener;
import ca.pridedor.android.library.R;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.pridedor.android.library.customViews.SegmentedControl;
import ca.pridedor.android.library.databinding.FormItemButtonBinding;
import ca.pridedor.android.library.databinding.FormItemDatePickerBinding;
import ca.pridedor.android.library.databinding.FormItemDateTimePickerBinding;
import ca.pridedor.android.library.databinding.FormItemDisclaimerBinding;
import ca.pridedor.android.library.databinding.FormItemDividerBinding;
import ca.pridedor.android.library.databinding.FormItemHeaderBinding;
import ca.pridedor.android.library.databinding.FormItemMultiLineInputBinding;
import ca.pridedor.android.library.databinding.FormItemMultiSelectBinding;
import ca.pridedor.android.library.databinding.FormItemSegmentedControlBinding;
import ca.pridedor.android.library.databinding.FormItemSignatureBinding;
import ca.pridedor.android.library.databinding.FormItemSingleLineInputBinding;
import ca.pridedor.android.library.databinding.FormItemSingleSelectBinding;
import ca.pridedor.android.library.databinding.FormItemTimePickerBinding;
import ca.pridedor.android.library.databinding.FormItemToggleBinding;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;
import app.forms.items.ChoiceItem;
import app.forms.items.DateItem;
import app.forms.items.DateOnlyItem;
import app.forms.items.DateTimeItem;
import app.forms.items.DropdownItem;
import app.forms.items.FormItem;
import app.forms.items.HeaderItem;
import app.forms.items.RadioItem;
import app.forms.items.SignatureItem;
import app.forms.items.SubmitItem;
import app.forms.items.TextItem;
import app.forms.items.ToggleItem;
import app.util.ViewUtils;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A raw RecyclerView.Adapter, so holders arrive as the base ViewHolder type. That is why
 * onBindViewHolder tells them apart with instanceof checks instead of a generic type parameter.
 */
public final class FormAdapter extends RecyclerView.Adapter {
    public SelectionListener listener;
    /**
     * The backing rows in display order. getItemCount returns its size, and each bind indexes it
     * by adapter position. Replacing or editing entries changes nothing on screen until the
     * RecyclerView is notified and rebinds the affected rows.
     */
    public ArrayList<FormItem> items;
    /**
     * An adapter-wide switch for error colouring. A required marker takes the error colour only
     * when this is true and the item's valid flag is false. It is read only during binding, so
     * flipping it needs a rebind to recolour rows already on screen.
     */
    public boolean showErrors;
    /**
     * Supplies colours through ContextCompat.getColor and strings through getString during
     * binding. It is final and set once by the constructor.
     */
    public final FragmentActivity context;

    /**
     * Holder for view type 11. Both buttons get their handlers once, at creation. The positive
     * button goes through ViewUtils.setClickListener with a UiActionHandler, and the negative one
     * through a plain setOnClickListener with a DialogClickListener; each handler receives this
     * holder and the outer adapter.
     */
    public final class ButtonViewHolder extends RecyclerView.ViewHolder {
        public final Button submitButton;
        public final Button cancelButton;

        public ButtonViewHolder(FormItemButtonBinding formItemButtonBinding) {
            super(formItemButtonBinding.getRoot());
            Button btnFormButtonPositive = formItemButtonBinding.btnFormButtonPositive;
            this.submitButton = btnFormButtonPositive;
            Button btnFormButtonNegative = formItemButtonBinding.btnFormButtonNegative;
            this.cancelButton = btnFormButtonNegative;
            ViewUtils.setClickListener(new UiActionHandler(this, 3, FormAdapter.this), btnFormButtonPositive);
            btnFormButtonNegative.setOnClickListener(new DialogClickListener(this, 0, FormAdapter.this));
        }

        public static final int viewType = 0;
    }

    /**
     * Holder for view type 0, the date-only row. Its listeners are installed once here, so
     * rebinding the holder to another item keeps the same listener objects rather than adding new
     * ones.
     */
    public final class DatePickerViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final TextView description;
        public final TextView dateText;
        public final TextView requiredText;

        public DatePickerViewHolder(FormItemDatePickerBinding formItemDatePickerBinding) {
            super(formItemDatePickerBinding.getRoot());
            TextView tvFormDatePickerLabel = formItemDatePickerBinding.tvFormDatePickerLabel;
            this.label = tvFormDatePickerLabel;
            TextView tvFormDatePickerDescription = formItemDatePickerBinding.tvFormDatePickerDescription;
            this.description = tvFormDatePickerDescription;
            TextView tvFormDatePicker = formItemDatePickerBinding.tvFormDatePicker;
            this.dateText = tvFormDatePicker;
            TextView tvFormDatePickerRequired = formItemDatePickerBinding.tvFormDatePickerRequired;
            this.requiredText = tvFormDatePickerRequired;
            // The click listener sits on the whole row root, not just the date text, so a tap on
            // the label or description reaches it as well.
            formItemDatePickerBinding.getRoot().setOnClickListener(new DialogClickListener(this, 1, FormAdapter.this));
            tvFormDatePicker.setOnFocusChangeListener(new FocusListener(FormAdapter.this, 0));
        }

        public static final int viewType = 0;
    }

    /**
     * Holder for view type 9, laid out like the date holder. The row root takes clicks and the
     * value text takes focus changes, and the same listener classes receive different integer
     * arguments than in the date holder.
     */
    public final class DateTimePickerViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final TextView dateTimeText;
        public final TextView description;
        public final TextView requiredText;

        public DateTimePickerViewHolder(FormItemDateTimePickerBinding formItemDateTimePickerBinding) {
            super(formItemDateTimePickerBinding.getRoot());
            TextView tvFormDateTimePickerLabel = formItemDateTimePickerBinding.tvFormDateTimePickerLabel;
            this.label = tvFormDateTimePickerLabel;
            TextView tvFormDateTimePicker = formItemDateTimePickerBinding.tvFormDateTimePicker;
            this.dateTimeText = tvFormDateTimePicker;
            TextView tvFormDateTimePickerDescription = formItemDateTimePickerBinding.tvFormDateTimePickerDescription;
            this.description = tvFormDateTimePickerDescription;
            TextView tvFormDateTimePickerRequired = formItemDateTimePickerBinding.tvFormDateTimePickerRequired;
            this.requiredText = tvFormDateTimePickerRequired;
            formItemDateTimePickerBinding.getRoot().setOnClickListener(new DialogClickListener(this, 2, FormAdapter.this));
            tvFormDateTimePicker.setOnFocusChangeListener(new FocusListener(FormAdapter.this, 1));
        }

        public static final int viewType = 0;
    }

    /**
     * Holder for view type 14. It keeps no view references, and onBindViewHolder has no branch for
     * it, so nothing from the item is bound into its layout.
     */
    public final class DisclaimerViewHolder extends RecyclerView.ViewHolder {
        public DisclaimerViewHolder(FormItemDisclaimerBinding formItemDisclaimerBinding) {
            super(formItemDisclaimerBinding.getRoot());
        }
    }

    /**
     * Holder for view type 13. Like the disclaimer holder, it keeps no view references, and the
     * bind step leaves its layout untouched.
     */
    public final class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(FormItemDividerBinding formItemDividerBinding) {
            super(formItemDividerBinding.getRoot());
        }
    }

    /**
     * Holder for view type 1. It keeps the root layout so binding can set the row background. It
     * also keeps the padding view so the gap under the description can be hidden together with the
     * description.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout root;
        public final TextView titleText;
        public final TextView descriptionText;
        public final View paddingView;

        public HeaderViewHolder(FormItemHeaderBinding formItemHeaderBinding) {
            super(formItemHeaderBinding.getRoot());
            LinearLayout root = formItemHeaderBinding.getRoot();
            this.root = root;
            TextView tvFormHeader = formItemHeaderBinding.tvFormHeader;
            this.titleText = tvFormHeader;
            TextView tvFormHeaderDescription = formItemHeaderBinding.tvFormHeaderDescription;
            this.descriptionText = tvFormHeaderDescription;
            View vFormHeaderDescriptionPadding = formItemHeaderBinding.vFormHeaderDescriptionPadding;
            this.paddingView = vFormHeaderDescriptionPadding;
        }
    }

    /**
     * Holder for view type 2. The text watcher added here stays attached across rebinds, so the
     * setText call in onBindViewHolder passes through it too, because TextView.setText notifies
     * its TextWatchers.
     */
    public final class MultiLineInputViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final TextView description;
        public final EditText input;
        public final TextView requiredText;

        public MultiLineInputViewHolder(FormItemMultiLineInputBinding formItemMultiLineInputBinding) {
            super(formItemMultiLineInputBinding.getRoot());
            TextView tvFormMultiLineInputLabel = formItemMultiLineInputBinding.tvFormMultiLineInputLabel;
            this.label = tvFormMultiLineInputLabel;
            TextView tvFormMultiLineInputDescription = formItemMultiLineInputBinding.tvFormMultiLineInputDescription;
            this.description = tvFormMultiLineInputDescription;
            EditText etFormMultiLineInput = formItemMultiLineInputBinding.etFormMultiLineInput;
            this.input = etFormMultiLineInput;
            TextView tvFormMultiLineInputRequired = formItemMultiLineInputBinding.tvFormMultiLineInputRequired;
            this.requiredText = tvFormMultiLineInputRequired;
            formItemMultiLineInputBinding.getRoot().setOnClickListener(new DialogClickListener(this, 3, FormAdapter.this));
            etFormMultiLineInput.setOnFocusChangeListener(new ValueFocusListener(this, FormAdapter.this, 0));
            etFormMultiLineInput.addTextChangedListener(new FieldTextWatcher(FormAdapter.this, this));
        }

        public static final int viewType = 0;
    }

    /**
     * Holder for view type 7. Selections appear as one comma-joined string in selectedText, which
     * also carries a focus listener, while the root row takes clicks.
     */
    public final class MultiSelectViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final TextView description;
        public final TextView selectedText;
        public final TextView requiredText;

        public MultiSelectViewHolder(FormItemMultiSelectBinding formItemMultiSelectBinding) {
            super(formItemMultiSelectBinding.getRoot());
            TextView tvFormMultiSelectLabel = formItemMultiSelectBinding.tvFormMultiSelectLabel;
            this.label = tvFormMultiSelectLabel;
            TextView tvFormMultiSelectDescription = formItemMultiSelectBinding.tvFormMultiSelectDescription;
            this.description = tvFormMultiSelectDescription;
            TextView tvFormMultiSelect = formItemMultiSelectBinding.tvFormMultiSelect;
            this.selectedText = tvFormMultiSelect;
            TextView tvFormMultiSelectRequired = formItemMultiSelectBinding.tvFormMultiSelectRequired;
            this.requiredText = tvFormMultiSelectRequired;
            formItemMultiSelectBinding.getRoot().setOnClickListener(new DialogClickListener(this, 4, FormAdapter.this));
            tvFormMultiSelect.setOnFocusChangeListener(new FocusListener(FormAdapter.this, 2));
        }

        public static final int viewType = 0;
    }

    /**
     * Holder for view type 3. Unlike the other input rows, its root gets a focus listener rather
     * than a click listener.
     */
    public final class SegmentedControlViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final TextView description;
        public final SegmentedControl segmentedControl;
        public final TextView requiredText;

        public SegmentedControlViewHolder(FormItemSegmentedControlBinding formItemSegmentedControlBinding) {
            super(formItemSegmentedControlBinding.getRoot());
            TextView tvFormSegmentedControlLabel = formItemSegmentedControlBinding.tvFormSegmentedControlLabel;
            this.label = tvFormSegmentedControlLabel;
            TextView tvFormSegmentedControlDescription = formItemSegmentedControlBinding.tvFormSegmentedControlDescription;
            this.description = tvFormSegmentedControlDescription;
            SegmentedControl scFormSegmentedControl = formItemSegmentedControlBinding.scFormSegmentedControl;
            this.segmentedControl = scFormSegmentedControl;
            TextView tvFormSegmentedControlRequired = formItemSegmentedControlBinding.tvFormSegmentedControlRequired;
            this.requiredText = tvFormSegmentedControlRequired;
            formItemSegmentedControlBinding.getRoot().setOnFocusChangeListener(new FocusListener(FormAdapter.this, 3));
            // setListener hands the control a FormListenerPair built from this holder and the
            // adapter, installed once at creation like the other holders' listeners.
            scFormSegmentedControl.setListener(new FormListenerPair(this, FormAdapter.this));
        }

        public static final int viewType = 0;
    }

    /**
     * Holder for view type 12. The root is made clickable through ViewUtils.setClickListener with
     * a UiActionHandler. previewImage is shown only once the item holds a signature value.
     */
    public final class SignatureViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final TextView description;
        public final TextView signatureText;
        public final ImageView previewImage;
        public final TextView requiredText;

        public SignatureViewHolder(FormItemSignatureBinding formItemSignatureBinding) {
            super(formItemSignatureBinding.getRoot());
            TextView tvFormSignatureLabel = formItemSignatureBinding.tvFormSignatureLabel;
            this.label = tvFormSignatureLabel;
            TextView tvFormSignatureDescription = formItemSignatureBinding.tvFormSignatureDescription;
            this.description = tvFormSignatureDescription;
            TextView tvFormSignature = formItemSignatureBinding.tvFormSignature;
            this.signatureText = tvFormSignature;
            ImageView ivFormSignaturePreview = formItemSignatureBinding.ivFormSignaturePreview;
            this.previewImage = ivFormSignaturePreview;
            TextView tvFormSignatureRequired = formItemSignatureBinding.tvFormSignatureRequired;
            this.requiredText = tvFormSignatureRequired;
            LinearLayout root = formItemSignatureBinding.getRoot();
            ViewUtils.setClickListener(new UiActionHandler(this, 4, FormAdapter.this), root);
            tvFormSignature.setOnFocusChangeListener(new FocusListener(FormAdapter.this, 4));
        }

        public static final int viewType = 0;
    }

    /**
     * Holder for view type 4. It is the only row that also installs an editor-action listener for
     * the keyboard's action key. Like the multi-line watcher, its text watcher also sees the text
     * set during binding.
     */
    public final class SingleLineInputViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final TextView description;
        public final EditText input;
        public final TextView requiredText;

        public SingleLineInputViewHolder(FormItemSingleLineInputBinding formItemSingleLineInputBinding) {
            super(formItemSingleLineInputBinding.getRoot());
            TextView tvFormSingleLineInputLabel = formItemSingleLineInputBinding.tvFormSingleLineInputLabel;
            this.label = tvFormSingleLineInputLabel;
            TextView tvFormSingleLineDescription = formItemSingleLineInputBinding.tvFormSingleLineDescription;
            this.description = tvFormSingleLineDescription;
            EditText etFormSingleLineInput = formItemSingleLineInputBinding.etFormSingleLineInput;
            this.input = etFormSingleLineInput;
            TextView tvFormSingleLineInputRequired = formItemSingleLineInputBinding.tvFormSingleLineInputRequired;
            this.requiredText = tvFormSingleLineInputRequired;
            formItemSingleLineInputBinding.getRoot().setOnClickListener(new DialogClickListener(this, 5, FormAdapter.this));
            etFormSingleLineInput.setOnFocusChangeListener(new ValueFocusListener(this, FormAdapter.this, 1));
            etFormSingleLineInput.addTextChangedListener(new FormTextWatcher(FormAdapter.this, this));
            etFormSingleLineInput.setOnEditorActionListener(new EditorActionListener());
        }

        public static final int viewType = 0;
    }

    /**
     * Holder for view type 6. selectedText shows one chosen option or a hint. Clicks go to the
     * root row, and a focus listener sits on the text.
     */
    public final class SingleSelectViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final TextView description;
        public final TextView selectedText;
        public final TextView requiredText;

        public SingleSelectViewHolder(FormItemSingleSelectBinding formItemSingleSelectBinding) {
            super(formItemSingleSelectBinding.getRoot());
            TextView tvFormSingleSelectLabel = formItemSingleSelectBinding.tvFormSingleSelectLabel;
            this.label = tvFormSingleSelectLabel;
            TextView tvFormSingleSelectDescription = formItemSingleSelectBinding.tvFormSingleSelectDescription;
            this.description = tvFormSingleSelectDescription;
            TextView tvFormSingleSelect = formItemSingleSelectBinding.tvFormSingleSelect;
            this.selectedText = tvFormSingleSelect;
            TextView tvFormSingleSelectRequired = formItemSingleSelectBinding.tvFormSingleSelectRequired;
            this.requiredText = tvFormSingleSelectRequired;
            formItemSingleSelectBinding.getRoot().setOnClickListener(new DialogClickListener(this, 6, FormAdapter.this));
            tvFormSingleSelect.setOnFocusChangeListener(new FocusListener(FormAdapter.this, 5));
        }

        public static final int viewType = 0;
    }

    /**
     * Holder for view type 8, wired like the date and date-time holders but with its own integer
     * arguments to the shared listener classes.
     */
    public final class TimePickerViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final TextView timeText;
        public final TextView description;
        public final TextView requiredText;

        public TimePickerViewHolder(FormItemTimePickerBinding formItemTimePickerBinding) {
            super(formItemTimePickerBinding.getRoot());
            TextView tvFormTimePickerLabel = formItemTimePickerBinding.tvFormTimePickerLabel;
            this.label = tvFormTimePickerLabel;
            TextView tvFormTimePicker = formItemTimePickerBinding.tvFormTimePicker;
            this.timeText = tvFormTimePicker;
            TextView tvFormTimePickerDescription = formItemTimePickerBinding.tvFormTimePickerDescription;
            this.description = tvFormTimePickerDescription;
            TextView tvFormTimePickerRequired = formItemTimePickerBinding.tvFormTimePickerRequired;
            this.requiredText = tvFormTimePickerRequired;
            formItemTimePickerBinding.getRoot().setOnClickListener(new DialogClickListener(this, 7, FormAdapter.this));
            tvFormTimePicker.setOnFocusChangeListener(new FocusListener(FormAdapter.this, 6));
        }

        public static final int viewType = 0;
    }

    /**
     * Holder for view type 10. The switch shows the item's label as its own text, so the row has
     * no separate label view.
     */
    public final class ToggleViewHolder extends RecyclerView.ViewHolder {
        public final SwitchMaterial toggle;
        public final TextView description;

        public ToggleViewHolder(FormItemToggleBinding formItemToggleBinding) {
            super(formItemToggleBinding.getRoot());
            SwitchMaterial tbFormToggle = formItemToggleBinding.tbFormToggle;
            this.toggle = tbFormToggle;
            TextView tvFormToggleDescription = formItemToggleBinding.tvFormToggleDescription;
            this.description = tvFormToggleDescription;
            // This listener also receives the binding, not only the holder and adapter. Because it
            // stays on the switch, the setChecked call during binding reaches it too whenever the
            // checked state actually changes.
            tbFormToggle.setOnCheckedChangeListener(new ToggleCheckedListener(this, formItemToggleBinding, FormAdapter.this));
        }
    }

    /**
     * Starts with an empty item list, so getItemCount is 0 and the form is blank until callers
     * fill items and notify the adapter.
     */
    public FormAdapter(FragmentActivity applicationContext) {
        this.context = applicationContext;
        this.items = new ArrayList();
        // Lazy values are created here but not kept
        LazyKt.lazy(new DimensionSupplier(this, 0));
        LazyKt.lazy(new DimensionSupplier(this, 1));
        LazyKt.lazy(new DimensionSupplier(this, 2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Each FormItem decides its own layout number. That number must be one onCreateViewHolder
     * maps: 0 to 4 or 6 to 14. Any other number, 5 included, ends in onCreateViewHolder's
     * RuntimeException.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        return ((FormItem) this.items.get(i)).getViewType();
    }

    /**
     * Dispatch goes by the holder's class, which onCreateViewHolder chose from the item's view
     * type. The as-conversion or cast on the item at position i therefore relies on that item
     * still reporting the same kind as when the holder was made. Most field branches follow one
     * pattern: label, then value or hint, then the description hidden when empty, then the
     * required marker.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SingleLineInputViewHolder) {
            SingleLineInputViewHolder singleLineInputViewHolder = (SingleLineInputViewHolder) viewHolder;
            // The same TextItem fields feed both the single-line and the multi-line rows.
            TextItem textItem = ((FormItem) this.items.get(i)).asText();
            singleLineInputViewHolder.label.setText(textItem.label);
            singleLineInputViewHolder.input.setHint(textItem.placeholder);
            // The hint is set first, and it shows only when value is empty. This setText also runs
            // the FormTextWatcher attached in the constructor.
            singleLineInputViewHolder.input.setText(textItem.value);
            // Only single-line rows take the item's inputType. The multi-line branch keeps
            // whatever input type its layout defines.
            singleLineInputViewHolder.input.setInputType(textItem.inputType);
            // Visibility 8 is View.GONE, so an empty description takes no space. Visibility 0 is
            // View.VISIBLE and is set explicitly, because a recycled holder may have been hidden
            // by the previous item it showed.
            if (textItem.description.length() == 0) {
                singleLineInputViewHolder.description.setVisibility(8);
            } else {
                singleLineInputViewHolder.description.setVisibility(0);
                singleLineInputViewHolder.description.setText(textItem.description);
            }
            // showError decides only whether the required marker is shown; its colour depends on
            // two further conditions. Example: showError true, adapter showErrors false and valid
            // false give a visible marker in form_required. Turning showErrors on and rebinding
            // the row gives form_error.
            if (textItem.showError) {
                if (this.showErrors && !textItem.valid) {
                    singleLineInputViewHolder.requiredText.setTextColor(ContextCompat.getColor(this.context, R.color.form_error));
                } else {
                    singleLineInputViewHolder.requiredText.setTextColor(ContextCompat.getColor(this.context, R.color.form_required));
                }
                singleLineInputViewHolder.requiredText.setVisibility(0);
            } else {
                singleLineInputViewHolder.requiredText.setVisibility(8);
            }
        } else if (viewHolder instanceof MultiLineInputViewHolder) {
            MultiLineInputViewHolder multiLineInputViewHolder = (MultiLineInputViewHolder) viewHolder;
            TextItem emailItem = ((FormItem) this.items.get(i)).asText();
            multiLineInputViewHolder.label.setText(emailItem.label);
            multiLineInputViewHolder.input.setHint(emailItem.placeholder);
            // This setText also passes through the FieldTextWatcher attached at creation, since
            // the watcher is never removed before rebinding.
            multiLineInputViewHolder.input.setText(emailItem.value);
            if (emailItem.description.length() == 0) {
                multiLineInputViewHolder.description.setVisibility(8);
            } else {
                multiLineInputViewHolder.description.setVisibility(0);
                multiLineInputViewHolder.description.setText(emailItem.description);
            }
            if (emailItem.showError) {
                if (this.showErrors && !emailItem.valid) {
                    multiLineInputViewHolder.requiredText.setTextColor(ContextCompat.getColor(this.context, R.color.form_error));
                } else {
                    multiLineInputViewHolder.requiredText.setTextColor(ContextCompat.getColor(this.context, R.color.form_required));
                }
                multiLineInputViewHolder.requiredText.setVisibility(0);
            } else {
                multiLineInputViewHolder.requiredText.setVisibility(8);
            }
        } else if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            FormItem formItem = (FormItem) this.items.get(i);
            // If the item at a header position is of another kind, it is replaced by a fresh
            // HeaderItem, so the cast below cannot fail. The row then shows the defaults of a new
            // HeaderItem.
            if (!(formItem instanceof HeaderItem)) {
                formItem = null;
            }
            if (formItem == null) {
                formItem = new HeaderItem();
            }
            HeaderItem headerItem = (HeaderItem) formItem;
            // A header with an empty label hides its title entirely rather than leaving an empty
            // line.
            if (headerItem.label.length() > 0) {
                headerViewHolder.titleText.setVisibility(0);
                headerViewHolder.titleText.setText(headerItem.label);
            } else {
                headerViewHolder.titleText.setVisibility(8);
            }
            // The description and its padding view are shown or hidden together. The description's
            // text appearance is applied only when the description is visible.
            if (headerItem.description.length() > 0) {
                headerViewHolder.descriptionText.setText(headerItem.description);
                headerViewHolder.descriptionText.setVisibility(0);
                headerViewHolder.paddingView.setVisibility(0);
                TextViewCompat.setTextAppearance(headerViewHolder.descriptionText, headerItem.descriptionStyle);
            } else {
                headerViewHolder.descriptionText.setVisibility(8);
                headerViewHolder.paddingView.setVisibility(8);
            }
            // The title's text appearance is applied on every bind, so a recycled holder picks up
            // this item's textStyleRes instead of keeping the previous one.
            TextViewCompat.setTextAppearance(headerViewHolder.titleText, headerItem.textStyleRes);
            if (headerItem.textColor != -1) {
                headerViewHolder.root.setBackgroundColor(ContextCompat.getColor(this.context, R.color.form_header_background));
            } else {
                headerViewHolder.root.setBackgroundColor(ContextCompat.getColor(this.context, R.color.form_header_background));
            }
        } else if (viewHolder instanceof DateTimePickerViewHolder) {
            DateTimePickerViewHolder dateTimePickerViewHolder = (DateTimePickerViewHolder) viewHolder;
            DateTimeItem dateTimeItem = ((FormItem) this.items.get(i)).asDateTime();
            dateTimePickerViewHolder.label.setText(dateTimeItem.label);
            // With no value, the row shows the item's placeholder, or the shared form_select
            // string when the placeholder is empty. With a value, it shows value.toLocalizedString
            // using the activity context.
            if (dateTimeItem.value.isEmpty()) {
                String hintText = dateTimeItem.placeholder.length() > 0 ? dateTimeItem.placeholder : this.context.getString(R.string.form_select);
                dateTimePickerViewHolder.dateTimeText.setText(hintText);
            } else {
                dateTimePickerViewHolder.dateTimeText.setText(dateTimeItem.value.toLocalizedString(this.context));
            }
            if (dateTimeItem.description.length() == 0) {
                dateTimePickerViewHolder.description.setVisibility(8);
            } else {
                dateTimePickerViewHolder.description.setVisibility(0);
                dateTimePickerViewHolder.description.setText(dateTimeItem.description);
            }
            if (dateTimeItem.showError) {
                if (this.showErrors && !dateTimeItem.valid) {
                    dateTimePickerViewHolder.requiredText.setTextColor(ContextCompat.getColor(this.context, R.color.form_error));
                } else {
                    dateTimePickerViewHolder.requiredText.setTextColor(ContextCompat.getColor(this.context, R.color.form_required));
                }
                dateTimePickerViewHolder.requiredText.setVisibility(0);
            } else {
                dateTimePickerViewHolder.requiredText.setVisibility(8);
            }
        } else if (viewHolder instanceof DatePickerViewHolder) {
            DatePickerViewHolder datePickerViewHolder = (DatePickerViewHolder) viewHolder;
            DateOnlyItem dateOnlyItem = ((FormItem) this.items.get(i)).asDateOnly();
            datePickerViewHolder.label.setText(dateOnlyItem.label);
            // The test reads isNotEmpty here, where the date-time branch reads isEmpty, but the
            // result follows the same rule. A value is shown through its toString, and otherwise
            // the placeholder or form_select appears.
            if (dateOnlyItem.value.isNotEmpty()) {
                datePickerViewHolder.dateText.setText(dateOnlyItem.value.toString());
            } else {
                String hintText = dateOnlyItem.placeholder.length() > 0 ? dateOnlyItem.placeholder : this.context.getString(R.string.form_select);
                datePickerViewHolder.dateText.setText(hintText);
            }
            if (dateOnlyItem.description.length() == 0) {
                datePickerViewHolder.description.setVisibility(8);
            } else {
                datePickerViewHolder.description.setVisibility(0);
                datePickerViewHolder.description.setText(dateOnlyItem.description);
            }
            if (dateOnlyItem.showError) {
                if (this.showErrors && !dateOnlyItem.valid) {
                    datePickerViewHolder.requiredText.setTextColor(ContextCompat.getColor(this.context, R.color.form_error));
                } else {
                    datePickerViewHolder.requiredText.setTextColor(ContextCompat.getColor(this.context, R.color.form_required));
                }
                datePickerViewHolder.requiredText.setVisibility(0);
            } else {
                datePickerViewHolder.requiredText.setVisibility(8);
            }
        } else if (viewHolder instanceof SingleSelectViewHolder) {
            SingleSelectViewHolder singleSelectViewHolder = (SingleSelectViewHolder) viewHolder;
            RadioItem radioItem = ((FormItem) this.items.get(i)).asRadio();
            singleSelectViewHolder.label.setText(radioItem.label);
            // A selectedIndex below 0 means nothing is chosen and shows the hint. A non-negative
            // index is read straight from options, so it must be less than options.size(), or get
            // throws IndexOutOfBoundsException.
            if (radioItem.selectedIndex >= 0) {
                singleSelectViewHolder.selectedText.setText((CharSequence) radioItem.options.get(radioItem.selectedIndex));
            } else {
                String hintText = radioItem.placeholder.length() > 0 ? radioItem.placeholder : this.context.getString(R.string.form_select);
                singleSelectViewHolder.selectedText.setText(hintText);
            }
            if (radioItem.description.length() == 0) {
                singleSelectViewHolder.description.setVisibility(8);
            } else {
                singleSelectViewHolder.description.setVisibility(0);
                singleSelectViewHolder.description.setText(radioItem.description);
            }
            if (radioItem.showError) {
                if (this.showErrors && !radioItem.valid) {
                    singleSelectViewHolder.requiredText.setTextColor(ContextCompat.getColor(this.context, R.color.form_error));
                } else {
                    singleSelectViewHolder.requiredText.setTextColor(ContextCompat.getColor(this.context, R.color.form_required));
                }
                singleSelectViewHolder.requiredText.setVisibility(0);
            } else {
                singleSelectViewHolder.requiredText.setVisibility(8);
            }
        } else if (viewHolder instanceof MultiSelectViewHolder) {
            MultiSelectViewHolder multiSelectViewHolder = (MultiSelectViewHolder) viewHolder;
            ChoiceItem choiceItem = ((FormItem) this.items.get(i)).asChoice();
            multiSelectViewHolder.label.setText(choiceItem.label);
            // An empty selection shows the hint. Otherwise the options are walked with a running
            // index, and each option whose index appears in selectedIndices is appended with a
            // trailing separator.
            ArrayList selectedIndices = choiceItem.selectedIndices;
            if (!selectedIndices.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                Iterator iterator = choiceItem.options.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    int nextIndex = index + 1;
                    String option = (String) iterator.next();
                    // contains boxes index to an Integer and compares with equals, so matching is
                    // by value. Because the loop runs over options rather than over the selection,
                    // a duplicate in selectedIndices does not repeat an option.
                    if (selectedIndices.contains(index)) {
                        sb.append(option);
                        sb.append(", ");
                    }
                    index = nextIndex;
                }
                // The last two characters are the trailing comma and space. Example: options A, B
                // and C with selectedIndices [0, 2] build "A, C, ", which is trimmed to "A, C". If
                // no selected index matches an option, sb stays empty, nothing is trimmed, and the
                // row shows an empty string rather than the hint.
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                multiSelectViewHolder.selectedText.setText(sb.toString());
            } else {
                String hintText = choiceItem.placeholder.length() > 0 ? choiceItem.placeholder : this.context.getString(R.string.form_select);
                multiSelectViewHolder.selectedText.setText(hintText);
            }
            if (choiceItem.description.length() == 0) {
                multiSelectViewHolder.description.setVisibility(8);
            } else {
                multiSelectViewHolder.description.setVisibility(0);
                multiSelectViewHolder.description.setText(choiceItem.description);
            }
            if (choiceItem.showError) {
                if (this.showErrors && !choiceItem.valid) {
                    multiSelectViewHolder.requiredText.setTextColor(ContextCompat.getColor(this.context, R.color.form_error));
                } else {
                    multiSelectViewHolder.requiredText.setTextColor(ContextCompat.getColor(this.context, R.color.form_required));
                }
                multiSelectViewHolder.requiredText.setVisibility(0);
            } else {
                multiSelectViewHolder.requiredText.setVisibility(8);
            }
        } else if (viewHolder instanceof SegmentedControlViewHolder) {
            SegmentedControlViewHolder segmentedControlViewHolder = (SegmentedControlViewHolder) viewHolder;
            DropdownItem dropdownItem = ((FormItem) this.items.get(i)).asDropdown();
            segmentedControlViewHolder.label.setText(dropdownItem.label);
            // The control always gets exactly two segments, taken from options 0 and 1, and any
            // further options are not shown. getOrNull returns null past the end of the list, and
            // null becomes an empty label. Example: options [Yes] give the segments Yes and an
            // empty one.
            String firstOption = CollectionsKt.getOrNull(dropdownItem.options, 0);
            String secondOption = CollectionsKt.getOrNull(dropdownItem.options, 1);
            // The control is cleared first, so it holds no children from an earlier bind of this
            // recycled holder before the two segments are added.
            segmentedControlViewHolder.segmentedControl.removeAllViews();
            segmentedControlViewHolder.segmentedControl.addSegment(0, firstOption == null ? "" : firstOption);
            segmentedControlViewHolder.segmentedControl.addSegment(1, secondOption == null ? "" : secondOption);
            // The selection is set after both segments exist, so the index refers to the segments
            // just added for this item.
            segmentedControlViewHolder.segmentedControl.setSelectedIndex(dropdownItem.selectedIndex);
            if (dropdownItem.description.length() == 0) {
                segmentedControlViewHolder.description.setVisibility(8);
            } else {
                segmentedControlViewHolder.description.setVisibility(0);
                segmentedControlViewHolder.description.setText(dropdownItem.description);
            }
            if (dropdownItem.showError) {
                if (this.showErrors && !dropdownItem.valid) {
                    segmentedControlViewHolder.requiredText.setTextColor(ContextCompat.getColor(this.context, R.color.form_error));
                } else {
                    segmentedControlViewHolder.requiredText.setTextColor(ContextCompat.getColor(this.context, R.color.form_required));
                }
                segmentedControlViewHolder.requiredText.setVisibility(0);
            } else {
                segmentedControlViewHolder.requiredText.setVisibility(8);
            }
        } else if (viewHolder instanceof TimePickerViewHolder) {
            TimePickerViewHolder timePickerViewHolder = (TimePickerViewHolder) viewHolder;
            // Time rows read the item through asDate. A value is shown through toLocalizedString;
            // otherwise the placeholder or form_select appears, as in the other picker rows.
            DateItem dateItem2 = ((FormItem) this.items.get(i)).asDate();
            timePickerViewHolder.label.setText(dateItem2.label);
            if (dateItem2.value.isNotEmpty()) {
                timePickerViewHolder.timeText.setText(dateItem2.value.toLocalizedString(this.context));
            } else {
                String hintText = dateItem2.placeholder.length() > 0 ? dateItem2.placeholder : this.context.getString(R.string.form_select);
                timePickerViewHolder.timeText.setText(hintText);
            }
            if (dateItem2.description.length() == 0) {
                timePickerViewHolder.description.setVisibility(8);
            } else {
                timePickerViewHolder.description.setVisibility(0);
                timePickerViewHolder.description.setText(dateItem2.description);
            }
            if (dateItem2.showError) {
                if (this.showErrors && !dateItem2.valid) {
                    timePickerViewHolder.requiredText.setTextColor(ContextCompat.getColor(this.context, R.color.form_error));
                } else {
                    timePickerViewHolder.requiredText.setTextColor(ContextCompat.getColor(this.context, R.color.form_required));
                }
                timePickerViewHolder.requiredText.setVisibility(0);
            } else {
                timePickerViewHolder.requiredText.setVisibility(8);
            }
        } else if (viewHolder instanceof ToggleViewHolder) {
            ToggleViewHolder toggleViewHolder = (ToggleViewHolder) viewHolder;
            FormItem formItem2 = (FormItem) this.items.get(i);
            // As in the header branch, an item of another kind at this position is replaced by a
            // new ToggleItem instead of failing a cast.
            ToggleItem toggleItem = formItem2 instanceof ToggleItem ? (ToggleItem) formItem2 : null;
            if (toggleItem == null) {
                toggleItem = new ToggleItem();
            }
            toggleViewHolder.toggle.setText(toggleItem.label);
            // setChecked notifies the ToggleCheckedListener from the constructor when the state
            // changes. jumpDrawablesToCurrentState then skips the switch's state animation, so a
            // recycled row shows the new state at once instead of animating from the previous
            // item's state.
            toggleViewHolder.toggle.setChecked(toggleItem.checked);
            toggleViewHolder.toggle.jumpDrawablesToCurrentState();
            if (toggleItem.description.length() == 0) {
                toggleViewHolder.description.setVisibility(8);
            } else {
                toggleViewHolder.description.setVisibility(0);
                toggleViewHolder.description.setText(toggleItem.description);
            }
        } else if (viewHolder instanceof ButtonViewHolder) {
            FormItem formItem3 = (FormItem) this.items.get(i);
            SubmitItem dateItem = formItem3 instanceof SubmitItem ? (SubmitItem) formItem3 : null;
            if (dateItem == null) {
                dateItem = new SubmitItem();
            }
        } else if (viewHolder instanceof SignatureViewHolder) {
            SignatureViewHolder signatureViewHolder = (SignatureViewHolder) viewHolder;
            SignatureItem numberItem = ((FormItem) this.items.get(i)).asSignature();
            // An empty value means unsigned: the placeholder or form_tap_to_sign is shown and the
            // preview is hidden, so a recycled holder does not keep showing a previous signature
            // image.
            if (numberItem.value.length() == 0) {
                String placeholderText = numberItem.placeholder.length() > 0 ? numberItem.placeholder : this.context.getString(R.string.form_tap_to_sign);
                signatureViewHolder.signatureText.setText(placeholderText);
                signatureViewHolder.previewImage.setVisibility(8);
            } else {
                // The signature is stored as a Base64-encoded image
                byte[] imageBytes = Base64.decode(numberItem.value, 0);
                // Flag 0 is Base64.DEFAULT. decode throws IllegalArgumentException on malformed
                // input. decodeByteArray returns null when the bytes are not an image, which
                // leaves the preview empty while the text still reads form_signed.
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                signatureViewHolder.signatureText.setText(R.string.form_signed);
                signatureViewHolder.previewImage.setImageBitmap(decodeByteArray);
                signatureViewHolder.previewImage.setVisibility(0);
            }
            signatureViewHolder.label.setText(numberItem.label);
            if (numberItem.description.length() == 0) {
                signatureViewHolder.description.setVisibility(8);
            } else {
                signatureViewHolder.description.setVisibility(0);
                signatureViewHolder.description.setText(numberItem.description);
            }
            if (numberItem.showError) {
                if (this.showErrors && !numberItem.valid) {
                    signatureViewHolder.requiredText.setTextColor(ContextCompat.getColor(this.context, R.color.form_error));
                } else {
                    signatureViewHolder.requiredText.setTextColor(ContextCompat.getColor(this.context, R.color.form_required));
                }
                signatureViewHolder.requiredText.setVisibility(0);
            } else {
                signatureViewHolder.requiredText.setVisibility(8);
            }
        } else if (viewHolder instanceof DividerViewHolder) {
            // Dividers have nothing to bind
        }
    }

    /**
     * Maps each view type number to its binding and holder. Every layout is inflated against the
     * parent for its layout parameters but with attachToParent false, because RecyclerView
     * attaches item views itself.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater.from(viewGroup.getContext());
        // The checks are not in numeric order; only the matched number decides the layout. New
        // types need a matching case here and a matching getViewType value on the item.
        if (i == 14) {
            FormItemDisclaimerBinding formItemDisclaimerBindingInflate = FormItemDisclaimerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new DisclaimerViewHolder(formItemDisclaimerBindingInflate);
        }
        if (i == 4) {
            FormItemSingleLineInputBinding formItemSingleLineInputBindingInflate = FormItemSingleLineInputBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new SingleLineInputViewHolder(formItemSingleLineInputBindingInflate);
        }
        if (i == 2) {
            FormItemMultiLineInputBinding formItemMultiLineInputBindingInflate = FormItemMultiLineInputBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new MultiLineInputViewHolder(formItemMultiLineInputBindingInflate);
        }
        if (i == 1) {
            FormItemHeaderBinding formItemHeaderBindingInflate = FormItemHeaderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new HeaderViewHolder(formItemHeaderBindingInflate);
        }
        if (i == 0) {
            FormItemDatePickerBinding formItemDatePickerBindingInflate = FormItemDatePickerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new DatePickerViewHolder(formItemDatePickerBindingInflate);
        }
        if (i == 6) {
            FormItemSingleSelectBinding formItemSingleSelectBindingInflate = FormItemSingleSelectBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new SingleSelectViewHolder(formItemSingleSelectBindingInflate);
        }
        if (i == 7) {
            FormItemMultiSelectBinding formItemMultiSelectBindingInflate = FormItemMultiSelectBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new MultiSelectViewHolder(formItemMultiSelectBindingInflate);
        }
        if (i == 3) {
            FormItemSegmentedControlBinding formItemSegmentedControlBindingInflate = FormItemSegmentedControlBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new SegmentedControlViewHolder(formItemSegmentedControlBindingInflate);
        }
        if (i == 8) {
            FormItemTimePickerBinding formItemTimePickerBindingInflate = FormItemTimePickerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new TimePickerViewHolder(formItemTimePickerBindingInflate);
        }
        if (i == 9) {
            FormItemDateTimePickerBinding formItemDateTimePickerBindingInflate = FormItemDateTimePickerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new DateTimePickerViewHolder(formItemDateTimePickerBindingInflate);
        }
        if (i == 10) {
            FormItemToggleBinding formItemToggleBindingInflate = FormItemToggleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ToggleViewHolder(formItemToggleBindingInflate);
        }
        if (i == 11) {
            FormItemButtonBinding formItemButtonBindingInflate = FormItemButtonBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ButtonViewHolder(formItemButtonBindingInflate);
        }
        if (i == 12) {
            FormItemSignatureBinding formItemSignatureBindingInflate = FormItemSignatureBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new SignatureViewHolder(formItemSignatureBindingInflate);
        }
        // Any number not matched above and not 13 ends here, including 5, negative numbers and
        // numbers above 14. An item reporting such a type fails when its row is first created, not
        // when it is bound.
        if (i != 13) {
            throw new RuntimeException("Unknown view type");
        }
        // 13 is the last case, so reaching this line means the divider layout.
        FormItemDividerBinding formItemDividerBindingInflate = FormItemDividerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new DividerViewHolder(formItemDividerBindingInflate);
    }
}
