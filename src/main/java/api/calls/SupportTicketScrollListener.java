/*
 * Scroll listener for the support-ticket list that ties dragging to the reply input state of
 * SupportTicketDetailActivity; all other scroll state changes are ignored. The decision rests on
 * the activity's replyToCommentId and the trimmed text of etSupportTicket, which leads to
 * showCloseConfirmation, resetInput or hiding the keyboard.
 */
package api.calls;

import android.text.Editable;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;

import ca.pridedor.android.library.databinding.ActivitySupportTicketDetailBinding;
import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SupportTicketScrollListener extends RecyclerView.OnScrollListener {
    public final SupportTicketDetailActivity activity;

    public SupportTicketScrollListener(SupportTicketDetailActivity supportTicketDetailActivity) {
        this.activity = supportTicketDetailActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // 1 = the user started dragging the list
        if (newState == 1) {
            // With no reply target, dragging only hides the keyboard and stops.
            if (this.activity.replyToCommentId == null) {
                ViewUtils.hideKeyboard(this.activity);
                return;
            }
            ActivitySupportTicketDetailBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Editable editable = binding.etSupportTicket.getText();
            Intrinsics.checkNotNullExpressionValue(editable, "getText(...)");
            // StringsKt.trim drops leading and trailing whitespace, so input made only of spaces
            // counts as empty and leads to resetInput; for example "  hi " trims to length 2 and
            // leads to the close confirmation.
            if (StringsKt.trim(editable).length() > 0) {
                this.activity.showCloseConfirmation();
            } else {
                this.activity.resetInput();
            }
        }
    }
}
