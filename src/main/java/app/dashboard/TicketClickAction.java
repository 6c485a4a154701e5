package app.dashboard;

import android.view.View;

import ca.pridedor.android.library.models.SupportTicket;

import app.ui.SupportTicketsListener;

/**
 * Click action for a ticket row: kind 0 is attached to the whole row, any other kind to the tag
 * view, and both open the same ticket.
 */
public final class TicketClickAction implements N4.l_2 {
    public final int kind;
    public final SupportTicketAdapter.TicketViewHolder holder;

    public TicketClickAction(SupportTicketAdapter.TicketViewHolder holder, int i) {
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        y4.s_2 unit = y4.s_2.a;
        switch (kind) {
            case 0: {
                View it = (View) obj;
                int viewType = SupportTicketAdapter.TicketViewHolder.VIEW_TYPE;
                O4.j_2.e(it, "it");
                // A result of -1 is ignored, so no ticket is looked up for it.
                int position = holder.b();
                if (position != -1) {
                    SupportTicketAdapter supportTicketAdapter = holder.adapter;
                    SupportTicketsListener supportTicketsListener = supportTicketAdapter.ticketClickListener;
                    // Without a registered listener, clicks do nothing.
                    if (supportTicketsListener != null) {
                        Object ticket = supportTicketAdapter.tickets.get(position);
                        O4.j_2.d(ticket, "get(...)");
                        supportTicketsListener.openTicket((SupportTicket) ticket);
                    }
                }
                break;
            }
            default: {
                View it2 = (View) obj;
                int viewType2 = SupportTicketAdapter.TicketViewHolder.VIEW_TYPE;
                O4.j_2.e(it2, "it");
                // Same handling as kind 0, so tapping the tags behaves like tapping the row.
                int position2 = holder.b();
                if (position2 != -1) {
                    SupportTicketAdapter supportTicketAdapter2 = holder.adapter;
                    SupportTicketsListener supportTicketsListener2 = supportTicketAdapter2.ticketClickListener;
                    if (supportTicketsListener2 != null) {
                        Object ticket2 = supportTicketAdapter2.tickets.get(position2);
                        O4.j_2.d(ticket2, "get(...)");
                        supportTicketsListener2.openTicket((SupportTicket) ticket2);
                    }
                }
                break;
            }
        }
        return unit;
    }
}
