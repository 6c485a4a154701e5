/*
 * A text view that applies a line height from Material text attributes unless the theme's
 * textAppearanceLineHeightEnabled flag is false. At construction it checks whether the view's own
 * attributes or style set a line height. Only when neither does it read the text appearance those
 * attributes reference and apply the line height found there. setTextAppearance repeats the
 * appearance lookup each time an appearance is applied later. Each lookup tries two attribute
 * indices in order and takes the first that resolves to a non-negative pixel size.
 */
package app.ui.text;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.resources.MaterialResources;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import androidx.appcompat.widget.AppCompatTextView;

public class LineHeightTextView extends AppCompatTextView {
    public final void applyStyleAttributes(AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        // The flag counts as true when the theme does not define it.
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = context.getTheme();
            TypedArray typedArray = theme.obtainStyledAttributes(attributeSet, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
            // Take the first of the two line height attributes that is set
            int lineHeight = -1;
            int index = 0;
            while (true) {
                if (index < 2) {
                    // A -1 default marks an absent attribute. If index 1 is unset and index 2
                    // gives 20 px, the loop ends with lineHeight 20.
                    lineHeight = MaterialResources.getDimensionPixelSize(context, typedArray, new int[]{1, 2}[index], -1);
                    if (lineHeight >= 0) {
                        break;
                    }
                    index++;
                } else {
                    break;
                }
            }
            // TypedArray instances are pooled, so each one is recycled before another
            // obtainStyledAttributes call.
            typedArray.recycle();
            // -1 here means neither line height attribute was found on the view's attributes or
            // style.
            if (lineHeight == -1) {
                TypedArray textViewArray = theme.obtainStyledAttributes(attributeSet, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
                // Index 0 is read as a resource id and then used as a style. A -1 result means no
                // appearance is referenced, and nothing more is done.
                int resourceId = textViewArray.getResourceId(0, -1);
                textViewArray.recycle();
                if (resourceId != -1) {
                    // These attributes come only from the appearance style, not from the view's
                    // attribute set.
                    TypedArray appearanceArray = theme.obtainStyledAttributes(resourceId, R.styleable.MaterialTextAppearance);
                    Context viewContext = getContext();
                    int appearanceLineHeight = -1;
                    int appearanceIndex = 0;
                    while (true) {
                        if (appearanceIndex < 2) {
                            appearanceLineHeight = MaterialResources.getDimensionPixelSize(viewContext, appearanceArray, new int[]{1, 2}[appearanceIndex], -1);
                            if (appearanceLineHeight >= 0) {
                                break;
                            }
                            appearanceIndex++;
                        } else {
                            break;
                        }
                    }
                    appearanceArray.recycle();
                    // If no line height resolves, the view keeps the line spacing it already has.
                    if (appearanceLineHeight >= 0) {
                        setLineHeight(appearanceLineHeight);
                    }
                }
            }
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        // The superclass applies the appearance's ordinary text attributes first; the line height
        // is then laid over them.
        super.setTextAppearance(context, resId);
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            // resId is resolved with the passed context's theme, while pixel sizes come from the
            // view's own context.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
            Context viewContext = getContext();
            int lineHeight = -1;
            int index = 0;
            while (true) {
                if (index < 2) {
                    lineHeight = MaterialResources.getDimensionPixelSize(viewContext, typedArray, new int[]{1, 2}[index], -1);
                    if (lineHeight >= 0) {
                        break;
                    }
                    index++;
                } else {
                    break;
                }
            }
            typedArray.recycle();
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }

    public LineHeightTextView(Context context) {
        // Passes a null attribute set, so only theme defaults apply.
        this(context, null);
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet) {
        // Uses the platform textViewStyle as the default style attribute.
        this(context, attributeSet, android.R.attr.textViewStyle);
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // The context is wrapped with any Material theme overlay from the attributes before the
        // superclass receives it. This means getContext in applyStyleAttributes returns the
        // wrapped context.
        super(MaterialThemeOverlay.wrap(context, attributeSet, defStyleAttr, 0), attributeSet, defStyleAttr);
        applyStyleAttributes(attributeSet, defStyleAttr, 0);
    }

    /**
     * defStyleRes feeds the overlay and the attribute lookups but is not passed to the superclass
     * constructor.
     */
    @Deprecated
    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(MaterialThemeOverlay.wrap(context, attributeSet, defStyleAttr, defStyleRes), attributeSet, defStyleAttr);
        applyStyleAttributes(attributeSet, defStyleAttr, defStyleRes);
    }
}
