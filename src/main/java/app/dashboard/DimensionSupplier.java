package app.dashboard;

import ca.pridedor.android.library.R;

import compat.ColorResolver;

import functions.ActionCallback;

public final class DimensionSupplier implements ActionCallback {
    public final int kind;
    public final FormAdapter owner;

    public DimensionSupplier(FormAdapter formAdapter, int kind) {
        this.kind = kind;
        this.owner = formAdapter;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf((int) this.owner.context.getResources().getDimension(R.dimen.input_field_spacing));
            case 1:
                return Integer.valueOf((int) this.owner.context.getResources().getDimension(R.dimen.input_field_height));
            default:
                return ColorResolver.resolveColor(this.owner.context, R.color.app_text_2);
        }
    }
}
