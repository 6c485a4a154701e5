/*
 * Supplies a resource value read through the owning adapter's context, chosen by kind. Kind 0
 * gives the input field spacing and kind 1 the input field height, each a float dimension
 * truncated to int pixels. Any other kind gives a color integer for text.
 */
package app.dashboard;

import ca.pridedor.android.library.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

public final class DimensionSupplier implements Function0<Object> {
    public final int kind;
    public final FormAdapter owner;

    public DimensionSupplier(FormAdapter formAdapter, int kind) {
        this.kind = kind;
        this.owner = formAdapter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf((int) this.owner.context.getResources().getDimension(R.dimen.input_field_spacing));
            case 1:
                return Integer.valueOf((int) this.owner.context.getResources().getDimension(R.dimen.input_field_height));
            default:
                return ContextCompat.getColor(this.owner.context, R.color.app_text_2);
        }
    }
}
