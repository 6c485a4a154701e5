package app.tagfilter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.dashboard.FeedAdapter;
import app.util.ViewUtils;
import app.viewer.UserType;

import ca.pridedor.android.library.databinding.DialogLivePreviewBinding;
import ca.pridedor.android.library.models.FeedCell;
import ca.pridedor.android.library.models.FeedItem2;
import ca.pridedor.android.library.models.FeedResponseKt;

import kotlin.jvm.functions.Function0;

/**
 * Long-press preview of a feed item: the item's card grows out of the pressed row, with an
 * "open" and a "like" action below it. A tap outside the card closes it.
 */
public final class LivePreviewFragment extends DialogFragment {
    public static final Companion Companion = new Companion();
    public DialogLivePreviewBinding binding;
    public FeedItemCallback actionListener;

    public static final class Companion {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogLivePreviewBinding b = DialogLivePreviewBinding.inflate(inflater, container, false);
        binding = b;
        Bundle args = requireArguments();
        FeedItem2 item = args.getParcelable("arg_feed_item");
        if (item != null) {
            for (FeedCell cell : item.getFeedCells()) {
                if (FeedResponseKt.isTextTitle(cell)) b.previewTitle.setText(cell.getData().getTitle());
                if (FeedResponseKt.isTextBody(cell)) b.previewBody.setText(cell.getData().getBody());
            }
            b.iconFavorite.setSelected(item.isLiked());
            b.textFavorite.setText(getString(item.isLiked() ? 2131951741 : 2131951728));
            // Guests can't like, as the feed hides their heart button.
            b.menuFavorite.setVisibility(ViewUtils.getUserType(requireContext()) == UserType.GUEST ? View.GONE : View.VISIBLE);
            ViewUtils.setClickListener(new LivePreviewClickAction(this, item), b.menuOpen);
            ViewUtils.setClickListener(new LivePreviewClickAction(item, this), b.menuFavorite);
        }
        b.previewBackground.setOnClickListener(v -> performAction(new LivePreviewDismissAction(this, 1)));
        b.previewCard.getViewTreeObserver().addOnGlobalLayoutListener(new PreviewLayoutListener(b, this,
                args.getFloat("arg_start_x"), args.getFloat("arg_start_y"), true));
        return b.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /** Fades the preview out, then runs the action. */
    public final void dismissThen(Function0<?> action) {
        DialogLivePreviewBinding b = binding;
        if (b == null) {
            action.invoke();
            return;
        }
        b.getRoot().animate().alpha(0f).setDuration(200L).withEndAction(action::invoke).start();
    }

    public final void performAction(Function0<?> action) {
        dismissThen(action);
    }
}
