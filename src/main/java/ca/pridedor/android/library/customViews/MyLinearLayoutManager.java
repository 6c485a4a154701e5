package ca.pridedor.android.library.customViews;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class MyLinearLayoutManager extends LinearLayoutManager {

    public boolean scrollEnabled = true;

    public MyLinearLayoutManager(Context context, int i, boolean z) {
        super(context, i, z);
    }

    @Override
    public final boolean canScrollVertically() {
        // When scrollEnabled is false, canScrollVertically() returns false whatever the superclass would return.
        return scrollEnabled ? super.canScrollVertically() : false;
    }
}
