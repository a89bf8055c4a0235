/*
 * Holds the style values the flat widgets read: four color shades, a touch-effect id, font family,
 * weight and file extension, a text appearance id, a corner radius and a border width. Only
 * radius, border width, font extension, text appearance and touch effect start with values; the
 * colors stay 0 and the font family and weight stay null until set.
 */
package com.brimelor.hua.common;

/**
 * FlatButton、FlatEditText的样式属性：颜色、字体、圆角、边框、触摸效果
 */
public class StyleConfig {

	/**
	 * Starting corner radius; getOuterRadius spreads whatever radius holds over every corner.
	 */
	public static final int DEFAULT_RADIUS = 5;
	public static final int DEFAULT_BORDER_WIDTH = 2;

	private int darker_color;
	private int dark_color;
	private int primary_color;
	private int light_color;
	private int touchEffect = 0;
	private String fontFamily;
	private String fontWeight;
	private String fontExtension = "ttf";
	private int textAppearance = 0;
	private int radius = DEFAULT_RADIUS;
	private int borderWidth = DEFAULT_BORDER_WIDTH;

	public int getDarker_color() { return darker_color; }
	public void setDarker_color(int darker_color) { this.darker_color = darker_color; }

	public int getDark_color() { return dark_color; }
	public void setDark_color(int dark_color) { this.dark_color = dark_color; }

	public int getPrimary_color() { return primary_color; }
	public void setPrimary_color(int primary_color) { this.primary_color = primary_color; }

	public int getLight_color() { return light_color; }
	public void setLight_color(int light_color) { this.light_color = light_color; }

	/** 0为无触摸效果 */
	public int getTouchEffect() { return touchEffect; }
	public void setTouchEffect(int touchEffect) { this.touchEffect = touchEffect; }
	/**
	 * Any nonzero id, negative ones included, counts as having an effect.
	 */
	public boolean hasTouchEffect() { return touchEffect != 0; }

	public String getFontFamily() { return fontFamily; }
	public void setFontFamily(String fontFamily) { this.fontFamily = fontFamily; }

	public String getFontWeight() { return fontWeight; }
	public void setFontWeight(String fontWeight) { this.fontWeight = fontWeight; }

	public String getFontExtension() { return fontExtension; }
	/** 未设置时保持ttf */
	public void setFontExtension(String fontExtension) {
		// A null argument is ignored, so the extension never becomes null; an empty string is
		// still stored as given.
		if (fontExtension != null) {
			this.fontExtension = fontExtension;
		}
	}

	public int getTextAppearance() { return textAppearance; }
	public void setTextAppearance(int textAppearance) { this.textAppearance = textAppearance; }

	public int getRadius() { return radius; }
	public void setRadius(int radius) { this.radius = radius; }

	/** RoundRectShape用的8个圆角半径 */
	public float[] getOuterRadius() {
		// A new array on each call, so a caller may change it without touching this config; with
		// the default radius 5 all eight entries, the x and y radius of each corner, are 5.0.
		float[] radii = new float[8];
		java.util.Arrays.fill(radii, radius);
		return radii;
	}

	public int getBorderWidth() { return borderWidth; }
	public void setBorderWidth(int borderWidth) { this.borderWidth = borderWidth; }
}
