package api.calls;

import android.text.Editable;

import androidx.recyclerview.widget.RecyclerView;

import app.text.StringUtils;

import ca.pridedor.android.library.databinding.ActivitySupportTicketDetailBinding;
import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity;

public final class SupportTicketScrollListener extends RecyclerView.OnScrollListener {
    public final SupportTicketDetailActivity activity;

    public SupportTicketScrollListener(SupportTicketDetailActivity supportTicketDetailActivity) {
        this.activity = supportTicketDetailActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        O4.j_2.e(recyclerView, "recyclerView");
        // 1 = the user started dragging the list
        if (newState == 1) {
            // With no reply target, dragging only passes the activity to e0.a_2.c and stops.
            if (this.activity.replyToId == null) {
                e0.a_2.c(this.activity);
                return;
            }
            ActivitySupportTicketDetailBinding binding = this.activity.binding;
            if (binding == null) {
                O4.j_2.i("binding");
                throw null;
            }
            Editable editable = binding.etSupportTicket.getText();
            O4.j_2.d(editable, "getText(...)");
            // Input that is only whitespace counts as empty. A blank draft is reset without
            // asking, and only real text triggers the close confirmation.
            if (StringUtils.trim(editable).length() > 0) {
                this.activity.showCloseConfirmation();
            } else {
                this.activity.resetInput();
            }
        }
    }
}
