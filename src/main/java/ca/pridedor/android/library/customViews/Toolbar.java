/*
 * Custom toolbar view that inflates its own layout into itself and offers a start button plus a
 * single end button whose icon can be the menu, print or search drawable. The constructor reads
 * XML attributes to set the logo and possibly show the start button, then attaches click listeners
 * to both buttons. Each public show setter stores a flag and updates the matching button. Menu,
 * print and search share the end button, so each of those setters clears the other two flags, and
 * the last call decides the icon and visibility.
 */
package ca.pridedor.android.library.customViews;

import app.dispatch.TaskDispatcher;

import listeners.ActionClickListener;
import listeners.ChipClickListener;

import app.callback.ArticleViewerCallback;
import actions.Callback;

import app.util.ViewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import ca.pridedor.android.library.databinding.ViewToolbarBinding;

import kotlin.jvm.functions.Function0;

import ca.pridedor.android.library.R;

/**
 * custom Toolbar
 */
public final class Toolbar extends ConstraintLayout {
    /**
     * After any call to setShowMenuButton, setShowPrintButton or setShowSearchButton, at most one
     * of the three end-button flags is true. Assigning these public fields directly changes no
     * view; only the setters update visibility.
     */
    public boolean showMenuButton;
    public boolean showPrintButton;
    public boolean showSearchButton;
    public boolean showBackButton;
    public ArticleViewerCallback toolbarBackListener;
    public Callback toolbarMenuListener;

    /**
     * Assigned in the constructor before any attribute is applied, because the logo and
     * start-button steps below work on its views.
     */
    public final ViewToolbarBinding binding;


    public Toolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray must be recycled once it has been read, which happens only after the last
        // attribute read below.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.toolbar);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the parent with attach set to true adds the inflated layout as a child
        // of the toolbar itself.
        this.binding = ViewToolbarBinding.inflate(inflater, this, true);

        // logo drawable attribute
        if (styledAttributes.hasValue(R.styleable.toolbar_toolbarLogo)) {

            binding.toolbarLogo.setImageDrawable(
                    styledAttributes.getDrawable(R.styleable.toolbar_toolbarLogo)
            );
        }

        // show back button attribute
        if (styledAttributes.getBoolean(R.styleable.toolbar_showBackButton, false)) {
            // When the attribute is false or absent the setter is not called, so showBackButton
            // stays false and the start button keeps whatever visibility the layout gives it; it
            // is not set to GONE.
            setShowBackButton(true);
        }

        ImageButton toolbarBtnStart = binding.toolbarBtnStart;
        // The start and end buttons get ChipClickListener with indexes 0 and 1, the same indexes
        // that setOnBack and setOnMenu later give ActionClickListener.
        ViewUtils.setClickListener(new ChipClickListener(this, 0), toolbarBtnStart);

        ImageButton toolbarBtnEnd = binding.toolbarBtnEnd;
        ViewUtils.setClickListener(new ChipClickListener(this, 1), toolbarBtnEnd);

        styledAttributes.recycle();
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new TaskDispatcher(21));
    }

    private final void setBackVisibility(boolean to) {
        binding.toolbarBtnStart.setVisibility(to ? View.VISIBLE : View.GONE);
    }

    /**
     * The menu, print and search helpers all drive toolbarBtnEnd. Showing swaps in that helper's
     * drawable; hiding sets GONE whichever icon is showing.
     */
    private final void setMenuVisibility(boolean to) {
        if (to) {
            // menu icon
            binding.toolbarBtnEnd.setImageDrawable(getContext().getDrawable(R.drawable.toolbar_menu));
            binding.toolbarBtnEnd.setVisibility(View.VISIBLE);
        } else {
            binding.toolbarBtnEnd.setVisibility(View.GONE);
        }
    }

    private final void setPrintVisibility(boolean to) {
        if (to) {
            // print icon
            binding.toolbarBtnEnd.setImageDrawable(getContext().getDrawable(R.drawable.toolbar_print));
            binding.toolbarBtnEnd.setVisibility(View.VISIBLE);
        } else {
            binding.toolbarBtnEnd.setVisibility(View.GONE);
        }
    }

    private final void setSearchVisibility(boolean to) {
        if (to) {
            // search icon
            binding.toolbarBtnEnd.setImageDrawable(getContext().getDrawable(R.drawable.toolbar_search));
            binding.toolbarBtnEnd.setVisibility(View.VISIBLE);
        } else {
            binding.toolbarBtnEnd.setVisibility(View.GONE);
        }
    }

    /**
     * @return any boolean showBackButton
     */
    public final boolean getShowBackButton() {
        return this.showBackButton;
    }

    /**
     * @return any boolean showMenuButton
     */
    public final boolean getShowMenuButton() {
        return this.showMenuButton;
    }

    /**
     * @return any boolean showPrintButton
     */
    public final boolean getShowPrintButton() {
        return this.showPrintButton;
    }

    /**
     * @return any boolean showSearchButton
     */
    public final boolean getShowSearchButton() {
        return this.showSearchButton;
    }

    /**
     * @return any ArticleViewerCallback toolbarBackListener
     */
    public final ArticleViewerCallback getToolbarBackListener() {
        return this.toolbarBackListener;
    }

    /**
     * @return any Callback toolbarMenuListener
     */
    public final Callback getToolbarMenuListener() {
        return this.toolbarMenuListener;
    }

    /**
     * @param onPressed action run when the back button is pressed
     */
    public final void setOnBack(@NonNull Function0<?> onPressed) {
        ImageButton toolbarBtnStart = binding.toolbarBtnStart;
        // Wraps onPressed in an ActionClickListener tagged 0, matching the index the constructor
        // uses for the start button.
        ViewUtils.setClickListener(new ActionClickListener(0, onPressed), toolbarBtnStart);
    }

    /**
     * @param onPressed action run when the end button is pressed
     */
    public final void setOnMenu(@NonNull Function0<?> onPressed) {
        ImageButton toolbarBtnEnd = binding.toolbarBtnEnd;
        // The end button keeps this listener whether it currently shows the menu, print or search
        // icon.
        ViewUtils.setClickListener(new ActionClickListener(1, onPressed), toolbarBtnEnd);
    }

    /**
     * @param to whether the back button is shown
     */
    public final void setShowBackButton(boolean to) {
        this.showBackButton = to;
        setBackVisibility(to);
    }

    /**
     * @param to whether the menu button is shown
     */
    public final void setShowMenuButton(boolean to) {
        // Example: after setShowPrintButton(true), setShowMenuButton(true) swaps the end icon to
        // the menu drawable and clears showPrintButton. A following setShowMenuButton(false) hides
        // the end button and leaves all three flags false.
        this.showMenuButton = to;
        setMenuVisibility(to);
        this.showPrintButton = false;
        this.showSearchButton = false;
    }

    /**
     * @param to whether the print button is shown
     */
    public final void setShowPrintButton(boolean to) {
        // The other two flags are cleared even when to is false, because hiding the end button
        // hides whichever icon it held.
        this.showPrintButton = to;
        setPrintVisibility(to);
        this.showMenuButton = false;
        this.showSearchButton = false;
    }

    /**
     * @param to whether the search button is shown
     */
    public final void setShowSearchButton(boolean to) {
        this.showSearchButton = to;
        setSearchVisibility(to);
        this.showMenuButton = false;
        this.showPrintButton = false;
    }

    /**
     * @param to any ArticleViewerCallback
     */
    public final void setToolbarBackListener(ArticleViewerCallback to) {
        this.toolbarBackListener = to;
    }

    /**
     * @param to any Callback
     */
    public final void setToolbarMenuListener(Callback to) {
        this.toolbarMenuListener = to;
    }

}
