/*
 * Inflates a profile row and fills its text from styleable index 1 and its icon from index 0. Each
 * is applied only when the attribute is present, so the inflated layout's own values remain
 * otherwise.
 */
package ca.pridedor.android.library.customViews;

import ca.pridedor.android.library.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import ca.pridedor.android.library.databinding.ViewProfileItemBinding;

public final class ProfileItemView extends LinearLayout {

    public ProfileItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewProfileItemBinding binding = ViewProfileItemBinding.inflate(LayoutInflater.from(context), this, true);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.ProfileItemView);

        if (mTypedArray.hasValue(1))
            binding.tvProfileItem.setText(mTypedArray.getString(1));

        if (mTypedArray.hasValue(0)) {
            binding.ivProfileItem.setImageDrawable(mTypedArray.getDrawable(0));
        }

        // The TypedArray is recycled after both reads, since it must not be used once recycled.
        mTypedArray.recycle();
    }
}
