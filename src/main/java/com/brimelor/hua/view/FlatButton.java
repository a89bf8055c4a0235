/*
 * Builds a flat, rounded button whose background is put together in code from style attributes.
 * applyAttributes, called by every constructor, reads colors, radius, text appearance, a touch
 * effect and a bottom edge depth into a StyleConfig. It then stacks two rounded shapes for each
 * state into a StateListDrawable. When the style has a touch effect, an AnimatedView helper is
 * created, and the view forwards onDraw and onTouchEvent to it. In that case the pressed state is
 * left out of the state list, so the helper's drawing takes its place.
 */
package com.brimelor.hua.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.brimelor.hua.R;
import com.brimelor.hua.animation.AnimatedView;
import com.brimelor.hua.common.StyleConfig;

public class FlatButton extends Button {

    /**
     * Assigned during construction through applyAttributes, then read by onDraw and onTouchEvent
     * on every call.
     */
    private StyleConfig styleAttrs;

    /**
     * Created only when the style has a touch effect and null otherwise, which is why the draw and
     * touch overrides check it.
     */
    private AnimatedView rippleHelper;

    /**
     * Height in pixels of the darker strip shown under the face of the button; the default of 0
     * gives no visible edge.
     */
    private int bottomInset = 0;

    /**
     * Default constructor. Initialize all required properties
     * @param context of view
     */
    public FlatButton(Context context) {
        super(context);
        applyAttributes(null);
    }

    public FlatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public FlatButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    /**
     * Initialize button attributes
     * @param attrs AttributeSet get xml properties
     */
    private void applyAttributes(AttributeSet attrs) {
        // Padding is captured before the background is replaced, because setting a drawable
        // background applies that drawable's own padding; the saved values are restored after
        // setBackgroundDrawable.
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingLeft = getPaddingLeft();
        int paddingBottom = getPaddingBottom();

        // The indices used below are positions in the fl_FlatButton styleable; each getter falls
        // back to its given default when the attribute is absent.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.fl_FlatButton);
        if (typedArray != null) {
            styleAttrs = new StyleConfig();

            // get colors
            styleAttrs.setDarker_color(typedArray.getColor(5, Color.parseColor("#a63124")));
            styleAttrs.setDark_color(typedArray.getColor(6, Color.parseColor("#a63124")));
            styleAttrs.setPrimary_color(typedArray.getColor(7, Color.parseColor("#a63124")));
            styleAttrs.setLight_color(typedArray.getColor(8, Color.parseColor("#a63124")));

            //effect
            styleAttrs.setTouchEffect(typedArray.getInt(10, 0));
            // get fonts
            styleAttrs.setFontFamily(typedArray.getString(1));
            styleAttrs.setFontWeight(typedArray.getString(2));

            // get text color
            styleAttrs.setTextAppearance(typedArray.getInt(4, 0));

            // get radius
            styleAttrs.setRadius(typedArray.getDimensionPixelSize(9, StyleConfig.DEFAULT_RADIUS));

            // bottom edge depth
            bottomInset = typedArray.getDimensionPixelSize(11, bottomInset);

            typedArray.recycle();
        }

        // The helper gets the dark color for its effect and the same corner radius as the shapes,
        // so its drawing follows the rounded outline. Its ripple flag is true only when the touch
        // effect value is 2.
        if(styleAttrs.hasTouchEffect()) {
            boolean disableRippleEffect = styleAttrs.getTouchEffect() == 2;
            rippleHelper = new AnimatedView(this);
            rippleHelper.setHasRippleEffect(disableRippleEffect);
            rippleHelper.setEffectColor(styleAttrs.getDark_color());
            rippleHelper.setClipRadius(styleAttrs.getRadius());
        }

        // draw enable button
        ShapeDrawable button = new ShapeDrawable(new RoundRectShape(styleAttrs.getOuterRadius(), null, null));
        button.getPaint().setColor(styleAttrs.getPrimary_color());

        ShapeDrawable button_dark = new ShapeDrawable(new RoundRectShape(styleAttrs.getOuterRadius(), null, null));
        button_dark.getPaint().setColor(styleAttrs.getDark_color());

        //Button Bottom Background
        Drawable drawables[] = new Drawable[2];
        drawables[0] = button_dark;
        drawables[1] = button;

        // LayerDrawable insets each later layer by the padding of the layers below it. This bottom
        // padding therefore lifts the primary face and leaves a dark strip of bottomInset pixels
        // under it; with bottomInset 8, the face ends 8 px above the bottom.
        button_dark.setPadding(0,0,0,bottomInset);

        LayerDrawable layerDrawable = new LayerDrawable(drawables);

        // draw pressed button
        ShapeDrawable button_pressed = new ShapeDrawable(new RoundRectShape(styleAttrs.getOuterRadius(), null, null));
        button_pressed.getPaint().setColor(styleAttrs.getDark_color());

        ShapeDrawable button_dark_pressed = new ShapeDrawable(new RoundRectShape(styleAttrs.getOuterRadius(), null, null));
        button_dark_pressed.getPaint().setColor(styleAttrs.getDarker_color());

        // The pressed state halves the strip so the face appears to sink. Integer division turns 8
        // into 4 and 5 into 2, and with no inset the padding is left unset.
        if (bottomInset != 0) {
            button_dark_pressed.setPadding(0, 0, 0, bottomInset / 2);
        }

        Drawable drawables_pressed[] = new Drawable[2];
        drawables_pressed[0] = button_dark_pressed;
        drawables_pressed[1] = button_pressed;

        LayerDrawable layerDrawable_pressed = new LayerDrawable(drawables_pressed);

        // draw disabled button
        ShapeDrawable button_disabled = new ShapeDrawable(new RoundRectShape(styleAttrs.getOuterRadius(), null, null));
        button_disabled.getPaint().setColor(styleAttrs.getLight_color());
        // The light face at alpha 160 is blended over a full-size primary layer that has no
        // padding, so the disabled button shows no bottom edge.
        button_disabled.getPaint().setAlpha(160);

        ShapeDrawable button_disabled_dark = new ShapeDrawable(new RoundRectShape(styleAttrs.getOuterRadius(), null, null));
        button_disabled_dark.getPaint().setColor(styleAttrs.getPrimary_color());

        Drawable drawables_disabled[] = new Drawable[2];
        drawables_disabled[0] = button_disabled_dark;
        drawables_disabled[1] = button_disabled;

        LayerDrawable layerDrawable_disabled = new LayerDrawable(drawables_disabled);

        // create state list drawable
        StateListDrawable listDrawable = new StateListDrawable();

        //if touch effect is not enabled register new states
        if(!styleAttrs.hasTouchEffect()) {
            // A StateListDrawable picks the first entry whose states all match. The pressed and
            // focused entries must therefore come before the plain enabled entry, or they would
            // never be chosen.
            listDrawable.addState(new int[] {
                    android.R.attr.state_pressed,
                    android.R.attr.state_enabled
            }, layerDrawable_pressed);
        }

        listDrawable.addState(new int[] {
                android.R.attr.state_focused,
                android.R.attr.state_enabled
        }, layerDrawable_pressed);

        listDrawable.addState(new int[] {
                android.R.attr.state_enabled
        }, layerDrawable);

        // The negated state matches any state set without state_enabled, which gives the disabled
        // look.
        listDrawable.addState(new int[] {
                -android.R.attr.state_enabled
        }, layerDrawable_disabled);

        setBackgroundDrawable(listDrawable);

        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);


        // Text appearance 1 uses the darker color and 2 the light color; any other value,
        // including the default 0, gives white.
        if(styleAttrs.getTextAppearance() == 1) {
            setTextColor(styleAttrs.getDarker_color());
        } else if( styleAttrs.getTextAppearance() == 2) {
            setTextColor(styleAttrs.getLight_color());
        } else {
            setTextColor(Color.WHITE);
        }

    }

    /**
     * Called by the android framework to draw views. Not meant to be overridden
     * @param canvas Canvas object the view is drawn on.
     */
    @SuppressLint("WrongCall")
    @Override
    protected void onDraw(Canvas canvas) {
        // The helper draws before super.onDraw, so the button's text is painted over its effect.
        if(styleAttrs.hasTouchEffect() && rippleHelper != null) {
            rippleHelper.onDraw(canvas);
        }

        super.onDraw(canvas);
    }
    /**
     * Called by the android framework to receive user input events. Not meant to be overridden, except to call super.
     * @param event is MotionEvent object describing meta info about user input.
     * @return true if event was handled else false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(styleAttrs.hasTouchEffect() && rippleHelper != null) {
            // The helper's return value is ignored; the result comes from Button, so normal click
            // and state handling still runs.
            rippleHelper.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
