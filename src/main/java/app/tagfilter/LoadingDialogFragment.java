/*
 * Loading dialog that the back key can't close and that ends by fading its root view out. onCreate
 * sets the style, onCreateView inflates the layout and keeps its binding, and hideLoading or
 * setLoading(false, ...) close it. Both close paths use dismissAllowingStateLoss, so they work
 * even after the activity has saved its state.
 */
package app.tagfilter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import ca.pridedor.android.library.databinding.AlertLoadingBinding;

public final class LoadingDialogFragment extends DialogFragment implements DialogInterface.OnDismissListener {
    public AlertLoadingBinding binding;

    @Override
    public final Dialog onCreateDialog( Bundle savedInstanceState){
        Dialog d=super.onCreateDialog(savedInstanceState);
        // Without this listener the back key's release would cancel the dialog like any other.
        d.setOnKeyListener(new BackKeyListener());
        return d;
    }

    @Override
    public final void onCreate( Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, 2132017469);
    }

    @Override
    public final View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        binding=AlertLoadingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public final boolean isLoadingShowing(){
        Dialog d=getDialog();
        // False before the dialog is created and after it has been torn down.
        return d!=null? d.isShowing():false;
    }

    public final void hideLoading(){
        // fade out and dismiss after animation completes
        final View v=binding!=null? binding.loadingRoot:null;

        // binding is null until onCreateView runs; in that case the dialog closes at once.
        if(v!=null){
            // Alpha falls to 0 over 600 ms, and the dismissal waits for the end action, so the
            // fade is seen in full.
            v.animate()
                .alpha(0f)
                .setDuration(600)
                .withEndAction(()->dismissAllowingStateLoss())
                .start();
        }else{
            // if no view, just dismiss immediately
            dismissAllowingStateLoss();
        }
    }

    /**
     * Loading on leaves the dialog showing; off ends it, with the fade when animate is set.
     */
    public final void setLoading(boolean loading, boolean animate){
        if(loading){
            return;
        }
        if(animate){
            hideLoading();
        }else{
            dismissAllowingStateLoss();
        }
    }
}
