/*
 * Dialog around a signature layout whose cancel and submit buttons go to handlers in the dashboard
 * package, with codes 4 and 7. The binding is kept in a field after inflation, and submitListener
 * is left for callers to set. onStart gives the window a transparent background, then sizes it to
 * full width with height fitting the content.
 */
package app.tagfilter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import ca.pridedor.android.library.databinding.DialogSignatureBinding;

import app.dashboard.FeedActionClickListener;
import app.dashboard.FormItemRef;
import app.dashboard.UiActionHandler;
import app.util.ViewUtils;

public final class SignatureDialogFragment extends DialogFragment {

    public FormItemRef submitListener;
    public DialogSignatureBinding binding;

    @Override
    public final View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Set up view binding for layout
        binding=DialogSignatureBinding.inflate(inflater, container, false);
        // Set up button listeners
        ViewUtils.setClickListener(new FeedActionClickListener(this, 4), binding.btnCancel);
        // The submit handler gets the binding as well as the fragment, so it can reach the
        // dialog's views when tapped.
        ViewUtils.setClickListener(new UiActionHandler(binding, 7, this), binding.btnSubmit);
        return binding.getRoot();
    }

    @Override
    public final void onStart(){
        super.onStart();
        // Set transparent background and match parent layout
        Dialog dialog=getDialog();
        if(dialog!=null){
            Window window=dialog.getWindow();
            if(window!=null)
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // getDialog() is read again and null-checked on its own, so the layout step doesn't depend
        // on the background step.
        dialog=getDialog();
        if(dialog!=null){
            Window window=dialog.getWindow();
            if(window!=null)
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
