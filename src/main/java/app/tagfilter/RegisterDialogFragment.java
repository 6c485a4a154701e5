/*
 * Dialog whose register button opens LoginActivity with the go2register extra and finishes the
 * current activity, and whose dismiss button closes the dialog. onStart stretches the window to
 * full width, with height fitting the content.
 */
package app.tagfilter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.util.ViewUtils;

import ca.pridedor.android.library.databinding.DialogRegisterBinding;

public final class RegisterDialogFragment extends DialogFragment {
    /**
     * May be null; the register click handler then falls back to the activity the fragment is
     * attached to.
     */
    public final Activity activity;

    public RegisterDialogFragment( Activity activity){
        this.activity=activity;
    }

    /** The fragment manager rebuilds the dialog this way; the register button then uses the host activity. */
    public RegisterDialogFragment(){
        this(null);
    }

    @Override
    public final void onCreate( Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, 2132017962);
    }

    @Override
    public final View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        DialogRegisterBinding b=DialogRegisterBinding.inflate(inflater, container, false);
        // Set up click listeners for register and dismiss buttons
        ViewUtils.setClickListener(new DialogActionClickListener(this, 0), b.buttonRegister);
        ViewUtils.setClickListener(new DialogActionClickListener(this, 1), b.buttonDismiss);
        return b.getRoot();
    }

    public final Boolean[] checkedStates=new Boolean[]{true, true, true, true, true, true};

    @Override
    public final void onStart(){
        super.onStart();
        Dialog d=getDialog();
        if(d!=null){
            Window w=d.getWindow();
            if(w!=null){
                // The dialog's window exists only once the dialog has been created, so onStart is
                // where it can be sized.
                w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
