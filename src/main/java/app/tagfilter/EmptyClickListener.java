/*
 * Click listener that does nothing for any kind: case 0 only reads a constant into a local, and
 * case 1 is empty.
 */
package app.tagfilter;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public final int kind;

    public EmptyClickListener( int kind){this.kind=kind;}

    @Override
    public final void onClick( View view){
        switch(kind){
            case 0:
                int DEFAULT_FLAGS=SimpleDialogFragment.DEFAULT_FLAGS;
                break;
            case 1:
                // Intentionally left blank
        }
    }
}
