/*
 * A click callback tied to one TicketViewHolder. The int given at construction picks a branch, but
 * the 0 branch and every other value run the same code. Each looks up the holder's current adapter
 * position and hands the ticket at that position to the adapter's ticketClickListener. Because the
 * position is read at click time rather than at construction, the callback follows the row after
 * it moves or is rebound.
 */
package app.dashboard;

import android.view.View;

import ca.pridedor.android.library.models.SupportTicket;

import app.ui.SupportTicketsListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TicketClickAction implements Function1<View, Unit> {
    /**
     * SupportTicketAdapter passes 0 for the whole row and 1 for the tag strip.
     */
    public final int kind;
    public final SupportTicketAdapter.TicketViewHolder holder;

    public TicketClickAction(SupportTicketAdapter.TicketViewHolder holder, int i) {
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public final Unit invoke(View obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                View it = (View) obj;
                int viewType = SupportTicketAdapter.TicketViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(it, "it");
                int position = holder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, which the holder reports when it is not bound to
                // a row; the tap is then ignored.
                if (position != -1) {
                    SupportTicketAdapter supportTicketAdapter = holder.adapter;
                    SupportTicketsListener supportTicketsListener = supportTicketAdapter.ticketClickListener;
                    // With no listener set, the tap does nothing.
                    if (supportTicketsListener != null) {
                        // The position is used directly as an index into tickets; ticket rows come
                        // before any footer, so a ticket holder's position is a valid index there.
                        Object ticket = supportTicketAdapter.tickets.get(position);
                        Intrinsics.checkNotNullExpressionValue(ticket, "get(...)");
                        supportTicketsListener.openTicket((SupportTicket) ticket);
                    }
                }
                break;
            }
            default: {
                View it2 = (View) obj;
                int viewType2 = SupportTicketAdapter.TicketViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(it2, "it");
                int position2 = holder.getBindingAdapterPosition();
                if (position2 != -1) {
                    SupportTicketAdapter supportTicketAdapter2 = holder.adapter;
                    SupportTicketsListener supportTicketsListener2 = supportTicketAdapter2.ticketClickListener;
                    if (supportTicketsListener2 != null) {
                        Object ticket2 = supportTicketAdapter2.tickets.get(position2);
                        Intrinsics.checkNotNullExpressionValue(ticket2, "get(...)");
                        supportTicketsListener2.openTicket((SupportTicket) ticket2);
                    }
                }
                break;
            }
        }
        // The callback always returns Unit, as its Function1<View, Unit> type requires.
        return unit;
    }
}
