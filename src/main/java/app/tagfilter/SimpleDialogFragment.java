/*
 * Configurable message dialog: callers fill its fields through the setters, then call show, and
 * onCreateView builds the view from whatever is set. The error setters turn a server JSON message,
 * a numeric code or an exception into a title and switch the icon. A code is shown as upper-case
 * hex, padded to at least three characters. The buttons go through DialogButtonClickListener,
 * which dismisses the dialog and then calls the stored listener. The dismissed flag is set in show
 * and cleared in onDismiss, and it blocks a second show while one is open.
 */
package app.tagfilter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.databinding.DialogSimpleBinding;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;

import kotlin.Triple;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class SimpleDialogFragment extends DialogFragment {

    public static final class Companion{
        public Companion( DefaultConstructorMarker marker){}
    }

    /**
     * Always 0, set in the static block and read by the click listeners.
     */
    public static final int DEFAULT_FLAGS;
    public String titleText, titleArg;
    public Integer titleRes, subtitleRes, positiveTextRes, negativeTextRes;
    public View.OnClickListener positiveListener, negativeListener;
    public boolean showNegative;
    public boolean showIcon=true;
    /**
     * True from show until onDismiss, so it marks a dialog that is on screen.
     */
    public boolean dismissed;

    @Override
    public final View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        DialogSimpleBinding b=DialogSimpleBinding.inflate(inflater, container, false);
        Button primary;

        // Show/hide negative and positive buttons
        if(showNegative){
            b.llButtonSingle.setVisibility(View.GONE);
            b.llButtonPosNeg.setVisibility(View.VISIBLE);
            primary=b.dialogButtonPositive;
            b.dialogButtonNegative.setVisibility(View.VISIBLE);
            if(negativeTextRes!=null) b.dialogButtonNegative.setText(getString(negativeTextRes));
            b.dialogButtonNegative.setOnClickListener(new DialogButtonClickListener(this, 0));
        }else{
            b.llButtonSingle.setVisibility(View.VISIBLE);
            b.llButtonPosNeg.setVisibility(View.GONE);
            primary=b.dialogButtonSingle;
            b.dialogButtonNegative.setVisibility(View.GONE);
        }

        // Set up title, subtitle, and button texts
        if(titleText!=null) b.dialogTitle.setText(titleText);
        // titleRes is applied after titleText, so when both are set the resource wins; titleArg
        // fills the resource's format argument.
        if(titleRes!=null){
            if(titleArg!=null)
                b.dialogTitle.setText(getString(titleRes, titleArg));
            else
                b.dialogTitle.setText(getString(titleRes));
        }
        // Without a subtitle resource the subtitle keeps the visibility set in its layout.
        if(subtitleRes!=null){
            b.dialogSubtitle.setText(getString(subtitleRes));
            b.dialogSubtitle.setVisibility(View.VISIBLE);
        }
        if(positiveTextRes!=null) primary.setText(getString(positiveTextRes));
        // Attached even when positiveListener is null, so a tap on the primary button still
        // dismisses the dialog.
        primary.setOnClickListener(new DialogButtonClickListener(this, 1));

        // Show error icon if needed
        if(!showIcon){
            // showIcon is false only after an error setter has run, and then the icon is swapped
            // for another drawable resource.
            b.dialogIcon.setImageDrawable(inflater.getContext().getDrawable(2131230964));
        }
        return b.getRoot();
    }

    @Override
    public final void show( FragmentManager transaction, String tag){
        // Once the manager has saved its state, the commit inside show would throw, so the call is
        // dropped.
        if(transaction.isStateSaved()) return;
        // Show only once until dismissed
        if(!dismissed){
            dismissed=true;
            // The given tag is replaced by null, so this dialog can't be found by tag.
            super.show(transaction, null);
        }
    }

    @Override
    public final void onDismiss( DialogInterface dialog){
        super.onDismiss(dialog);
        // Cleared after the superclass runs, so a later show call works again.
        dismissed=false;
    }

    @Override
    public final void onStart(){
        super.onStart();
        // Transparent background and match parent layout
        Dialog dialog=getDialog();
        if(dialog!=null){
            Window window=dialog.getWindow();
            if(window!=null)
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog=getDialog();
        if(dialog!=null){
            Window window=dialog.getWindow();
            if(window!=null)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Set negative button with text and click handler.
     */
    public final void setNegativeButton( int textResId, View.OnClickListener listener){
        // Also switches to the two-button layout; the fields are read in onCreateView, so this
        // call must come before the view is created.
        negativeTextRes=textResId;
        showNegative=true;
        negativeListener=listener;
    }

    /**
     * Set error state with optional action and show error icon.
     */
    public final void setErrorWithAction( View.OnClickListener action){
        // Sets a fixed title resource and replaces any earlier positive listener.
        titleRes=2131951687;
        positiveListener=action;
        showIcon=false;
    }

    /**
     * Set error state from server error and show error icon.
     */
    public final void setServerErrorWithAction( JsonObject json, int code, View.OnClickListener action){
        JsonElement element=json.get("message");
        String message=null;
        Triple result;


        try{
            // A ClassCastException or IllegalStateException from getAsString leaves message null,
            // so the code-only title is used.
            message=element!=null? element.getAsString():null;
        }catch(ClassCastException|IllegalStateException e){
            // ignore
        }

        // With a message, the hex code is appended in parentheses. Without one, a resource title
        // gets it as its argument. For example, code 255 becomes "FF" before .o.
        result=message!=null
            ?new Triple(message+" ("+StringsKt.padStart(Integer.toString(code, 16).toUpperCase(Locale.ROOT), 3, '0')+")", null, null)
            :new Triple(null, 2131951665, StringsKt.padStart(Integer.toString(code, 16).toUpperCase(Locale.ROOT), 3, '0'));

        // Only non-null parts are copied, so a title source set earlier stays in place, and
        // titleRes, applied later in onCreateView, still overrides titleText.
        String text=(String)result.getFirst();
        Number resId=(Integer)result.getSecond();
        String arg=(String)result.getThird();
        if(text!=null) titleText=text;
        if(resId!=null) titleRes=resId.intValue();
        if(arg!=null) titleArg=arg;
        positiveListener=action;
        showIcon=false;
    }

    /**
     * Set error state from exception and show error icon.
     */
    public final void setExceptionError( Exception e){
        // The IOException subclasses are tested before IOException itself, since
        // UnknownHostException, ConnectException and SocketTimeoutException all extend it; any
        // other exception gets the last resource.
        titleRes=((e instanceof UnknownHostException)? 2131951664:
            (e instanceof ConnectException)? 2131951660:
            (e instanceof SocketTimeoutException)? 2131951663:
            (e instanceof IOException)? 2131951662:
            2131951661);
        showIcon=false;
    }

    /**
     * Set error state from server error and show error icon.
     */
    public final void setServerError( JsonObject json, int code){
        // Works like setServerErrorWithAction, but the message is shown without the code and the
        // positive listener is left unchanged.
        JsonElement element=json.get("message");
        String message=null;
        Triple result;

        try{
            message=(element!=null)? element.getAsString():null;
        }catch(ClassCastException|IllegalStateException e){
            // ignore
        }

        // Without a message, code 404 gives hex "194", already three characters long, and code 10
        // gives "A", padded to "00A".
        result=(message!=null)
            ? new Triple(message, null, null )
            : new Triple(null, 2131951665, StringsKt.padStart(Integer.toString(code, 16).toUpperCase(Locale.ROOT), 3, '0'));
        String text=(String)result.getFirst();
        Number resId=(Integer)result.getSecond();
        String arg=(String)result.getThird();
        if(text!=null) titleText=text;
        if(resId!=null) titleRes=resId.intValue();
        if(arg!=null) titleArg=arg;
        showIcon=false;
    }

    /**
     * Set error code and show error icon.
     */
    public final void setErrorCode( int code){
        titleRes=2131951665;
        // Code 26 gives hex "1A", which is padded to "01A".
        titleArg=StringsKt.padStart(Integer.toString(code, 16).toUpperCase(Locale.ROOT), 3, '0');
        showIcon=false;
    }

    /**
     * Set positive button with text and click handler.
     */
    public final void setPositiveButton( int textResId, View.OnClickListener listener){
        // Sets only the text and listener; whether one or two buttons appear still depends on
        // setNegativeButton.
        positiveTextRes=textResId;
        positiveListener=listener;
    }

    static{
        DEFAULT_FLAGS=0;
        new Companion(null);
    }
}
