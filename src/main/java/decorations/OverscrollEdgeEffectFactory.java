package decorations;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.SupportTicketDetailListener;

/**
 * The ticket thread's edge glow. Pulling past either end of the list counts as leaving reply mode,
 * like dragging the list.
 */
public final class OverscrollEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
    public SupportTicketDetailListener listener;

    @Override
    protected EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
        return new EdgeEffect(view.getContext()) {
            @Override
            public void onPull(float deltaDistance, float displacement) {
                super.onPull(deltaDistance, displacement);
                if (listener != null) {
                    listener.updateSubmitState();
                }
            }
        };
    }
}
