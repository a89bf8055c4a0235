/*
 * Styles an EditText with a rounded GradientDrawable built from XML attributes in applyAttributes,
 * which every constructor calls. The border style sets the fill, the stroke and a default text
 * color. Text and hint colors set with the android namespace in XML are kept, but a text
 * appearance of 1 or 2 still overrides the text color. Outside layout preview it also loads a
 * typeface through FontLoader from the same StyleConfig.
 */
package com.brimelor.hua.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.brimelor.hua.R;
import com.brimelor.hua.common.StyleConfig;

public class FlatEditText extends EditText {

    private StyleConfig styleAttrs;

    /**
     * True only when the XML tag itself sets android:textColor; values that come from a style or
     * theme are not seen by this check.
     */
    private boolean hasTextColor;
    private boolean hasHintColor;

    /**
     * 0 means filled, 1 outlined on white and 2 outlined on transparent; any other value leaves
     * the drawable with no fill or stroke set.
     */
    private int borderStyle = 0;

    /**
     * Default constructor. Initialize all required properties
     * @param context of view
     */
    public FlatEditText(Context context) {
        super(context);
        applyAttributes(null);
    }

    public FlatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public FlatEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    /**
     * Initialize elittext attributes
     * @param attrs AttributeSet get xml properties
     */
    private void applyAttributes(AttributeSet attrs) {

        if (styleAttrs == null) {
            styleAttrs = new StyleConfig();
        }

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.fl_FlatEditText);
        if (typedArray != null) {

            // get text color
            hasTextColor = attrs != null && attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") != null;
            hasHintColor = attrs != null && attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColorHint") != null;

            // get colors
            styleAttrs.setDarker_color(typedArray.getColor(5, Color.parseColor("#a63124")));
            styleAttrs.setDark_color(typedArray.getColor(6, Color.parseColor("#a63124")));
            styleAttrs.setPrimary_color(typedArray.getColor(7, Color.parseColor("#a63124")));
            styleAttrs.setLight_color(typedArray.getColor(8, Color.parseColor("#a63124")));

            // get fonts
            styleAttrs.setFontFamily(typedArray.getString(1));
            styleAttrs.setFontWeight(typedArray.getString(2));
            styleAttrs.setFontExtension(typedArray.getString(3));

            // get text color
            styleAttrs.setTextAppearance(typedArray.getInt(4, 0));

            // get etiTTexT radius
            styleAttrs.setRadius(typedArray.getDimensionPixelSize(9, StyleConfig.DEFAULT_RADIUS));

            // get etiTTexT border width
            styleAttrs.setBorderWidth(typedArray.getDimensionPixelSize(10, StyleConfig.DEFAULT_BORDER_WIDTH));

            // border style
            borderStyle = typedArray.getInt(11, 0);

            typedArray.recycle();
        }

        GradientDrawable bakgroundDrw = new GradientDrawable();
        bakgroundDrw.setCornerRadius(styleAttrs.getRadius());

        // Style 0 uses a zero-width stroke, so only the fill shows, and the text defaults to the
        // light color to contrast with the primary fill.
        if(borderStyle == 0) {
            if (!hasTextColor) {
                setTextColor(styleAttrs.getLight_color());
            }
            bakgroundDrw.setColor(styleAttrs.getPrimary_color());
            bakgroundDrw.setStroke(0, styleAttrs.getPrimary_color());
        } else if (borderStyle == 1) {
            if (!hasTextColor) {
                setTextColor(styleAttrs.getPrimary_color());
            }
            bakgroundDrw.setColor(Color.WHITE);
            bakgroundDrw.setStroke(styleAttrs.getBorderWidth(), styleAttrs.getPrimary_color());
        } else if (borderStyle == 2) {
            if (!hasTextColor) {
                setTextColor(styleAttrs.getDark_color());
            }
            bakgroundDrw.setColor(Color.TRANSPARENT);
            bakgroundDrw.setStroke(styleAttrs.getBorderWidth(), styleAttrs.getPrimary_color());
        }

        setBackgroundDrawable(bakgroundDrw);

        // The hint defaults to the light color unless the XML gave one.
        if (!hasHintColor) {
            setHintTextColor(styleAttrs.getLight_color());
        }

        // This runs after the border branches and ignores hasTextColor, so appearance 1 or 2
        // replaces even an XML text color; 0 keeps whatever was set above.
        if(styleAttrs.getTextAppearance() == 1) {
            setTextColor(styleAttrs.getDarker_color());
        } else if( styleAttrs.getTextAppearance() == 2) {
            setTextColor(styleAttrs.getLight_color());
        }

        // set font if isn't isn't preview mode
        if(!this.isInEditMode()) {
            Typeface typeface = FontLoader.getFont(getContext(), styleAttrs);
            if(typeface != null) {
                this.setTypeface(typeface);
            }
        }
    }

    /**
     * Returns the live StyleConfig rather than a copy. applyAttributes runs only from the
     * constructors, so changing the object later does not restyle the view.
     */
    public StyleConfig getAttributes() {
        return styleAttrs;
    }
}
