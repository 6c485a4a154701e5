/*
 * Click handler for SimpleDialogFragment buttons, chosen by actionType: 0 and 1 dismiss the dialog
 * and then run its negative or positive listener, 2 redirects to login, and any other value sends
 * a back press to the host activity.
 */
package app.tagfilter;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ViewUtils;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int actionType;
    public final SimpleDialogFragment host;

    public DialogButtonClickListener( SimpleDialogFragment host, int actionType){
        this.actionType=actionType;
        this.host=host;
    }

    @Override
    public final void onClick( View view){
        switch(actionType){
            case 0:
                int DEFAULT_FLAGS=SimpleDialogFragment.DEFAULT_FLAGS;
                host.dismiss();
                if(host.negativeListener!=null) host.negativeListener.onClick(view);
                break;
            case 1:
                DEFAULT_FLAGS=SimpleDialogFragment.DEFAULT_FLAGS;
                host.dismiss();
                if(host.positiveListener!=null) host.positiveListener.onClick(view);
                break;
            case 2:
                Object act=host.getActivity();
                // A null activity from a detached fragment, or one that isn't an
                // AppCompatActivity, means no redirect.
                AppCompatActivity bs=(act instanceof AppCompatActivity)?(AppCompatActivity)act:null;
                if(bs!=null) ViewUtils.redirectToLogin(bs);
                break;
            default:
                // getActivity() returns null once the fragment is detached, so the back press is
                // skipped then.
                ComponentActivity ca=host.getActivity();
                if(ca!=null) ca.onBackPressed();
        }
    }
}
