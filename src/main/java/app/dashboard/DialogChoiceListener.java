/*
 * Writes a dialog's final choice back into a form item and asks the adapter to redraw that row.
 * The kind given at construction picks the item shape. Kind 0 reads one index from a Ref.IntRef
 * into a RadioItem. Any other kind copies a collection of indices into a ChoiceItem. The value
 * must be a Ref.IntRef for kind 0 and a Collection otherwise, or the casts throw
 * ClassCastException.
 */
package app.dashboard;

import android.content.DialogInterface;

import app.forms.items.FormItem;
import app.forms.items.ChoiceItem;
import app.forms.items.RadioItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Ref;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final FormItem target;
    public final Serializable value;
    public final FormAdapter owner;
    public final int index;

    public DialogChoiceListener(FormItem formItem, Serializable serializable, FormAdapter formAdapter, int index, int kind) {
        this.kind = kind;
        this.target = formItem;
        this.value = serializable;
        this.owner = formAdapter;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                int selected = ((Ref.IntRef) this.value).element;
                RadioItem radioItem = (RadioItem) this.target;
                radioItem.selectedIndex = selected;
                // -1 means nothing is chosen, so the radio item is valid only when some index was
                // picked.
                radioItem.valid = selected != -1;
                this.owner.notifyItemChanged(this.index);
                break;
            default:
                ChoiceItem choiceItem = (ChoiceItem) this.target;
                ArrayList arrayList = choiceItem.selectedIndices;
                // Clearing first makes the list hold exactly the dialog's collection instead of
                // adding to an earlier selection.
                arrayList.clear();
                Collection collection = (Collection) this.value;
                arrayList.addAll(collection);
                if (arrayList.size() > 1) {
                    // Sorting keeps indices ascending whatever order they were checked in;
                    // checking 3 and then 1 stores [1, 3].
                    Collections.sort(arrayList);
                }
                // Validity follows the dialog's collection: an empty selection marks the item
                // invalid.
                choiceItem.valid = !collection.isEmpty();
                this.owner.notifyItemChanged(this.index);
                break;
        }
    }
}
