/*
 * Consumes the back key's release by returning true, so the dialog never sees it; other keys pass
 * through.
 */
package app.tagfilter;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey( DialogInterface d, int keyCode, KeyEvent event){
        return (keyCode==KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_UP);
    }
}
