/*
 * Click handler for the register dialog's buttons, chosen by actionId: 0 opens LoginActivity with
 * the go2register extra and finishes the current activity, and any other value dismisses the
 * dialog.
 */
package app.tagfilter;

import android.app.Activity;
import android.content.Intent;

import ca.pridedor.android.library.viewControllers.LoginActivity;

public final class DialogActionClickListener implements kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
    public final int actionId;
    public final RegisterDialogFragment host;

    public DialogActionClickListener( RegisterDialogFragment host, int actionId){
        this.actionId=actionId;
        this.host=host;
    }

    @Override
    public final kotlin.Unit invoke( android.view.View arg){
        switch(actionId){
            case 0:
                // Prefers the constructor's activity; the no-argument constructor leaves it null,
                // so the attached activity is used instead.
                final Activity a=host.activity!=null ? host.activity : host.getActivity();
                if(a!=null){
                    Intent intent=new Intent(a, LoginActivity.class);
                    intent.putExtra("go2register", true);
                    host.startActivity(intent);
                    a.finish();
                }
                break;
            default:
                host.dismiss();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
