/*
 * Handles a long press on an About Us entry by offering a one-item popup menu whose only choice
 * hands the stored text, the pressed view and the activity to CopyTextMenuListener.
 */
package app.ui;

import android.view.View;
import android.widget.PopupMenu;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.viewControllers.AboutUsActivity;

public final class AboutUsCopyListener implements View.OnLongClickListener {
    public final AboutUsActivity activity;
    public final String text;

    public AboutUsCopyListener(AboutUsActivity activity, String str) {
        this.activity = activity;
        this.text = str;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = AboutUsActivity.DEFAULT_VALUE;
        String str = this.text;
        AboutUsActivity aboutUsActivity = this.activity;
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.getMenu().add(aboutUsActivity.getString(R.string.popup_copy));
        popupMenu.setOnMenuItemClickListener(new CopyTextMenuListener(view, str, aboutUsActivity));
        popupMenu.show();
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
