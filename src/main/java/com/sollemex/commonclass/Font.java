/*
 * Static helpers that load a TTF font from the app's assets, apply it with a text size and, in
 * most of them, a text color, then return the same TextView for chaining. setTextSize(float) uses
 * scaled pixels, so the sizes follow the user's font scale. Each call creates a new Typeface from
 * the asset, and a missing asset makes createFromAsset throw. Color strings go through
 * Color.parseColor, which accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
 * text it cannot parse.
 */
package com.sollemex.commonclass;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

public class Font {
	/**
	 * Uses a fixed color literal, while the BOLD and Sarabun variants below leave the view's
	 * current color unchanged.
	 */
	public static TextView styleText_RSU_Reg(Context c, TextView txt, int sizefont) {
		txt.setTextColor(Color.parseColor("#43210d"));
		Typeface Font = Typeface.createFromAsset(c.getAssets(), "Bali Aksaramatee.ttf");
		txt.setTypeface(Font);
		txt.setTextSize(sizefont);
		return txt;
	}
	
	/**
	 * The color is not set, so the view keeps whatever color it already had.
	 */
	public static TextView styleText_RSU_BOLD(Context c, TextView txt, int sizefont) {
		Typeface Font = Typeface.createFromAsset(c.getAssets(), "Bali AksaramateeB.ttf");
		txt.setTypeface(Font);
		txt.setTextSize(sizefont);
		return txt;
	}
	
	public static TextView styleText_Sarabunnew_BOLD(Context c, TextView txt, int sizefont) {
		Typeface Font = Typeface.createFromAsset(c.getAssets(), "THSarabunNewBold.ttf");
		txt.setTypeface(Font);
		txt.setTextSize(sizefont);
		return txt;
	}

	/**
	 * Same font as styleText_RSU_Reg, but the color comes from the caller.
	 */
	public static TextView styleText_RSU_Reg_Proverb_pager(Context c, TextView txt, int sizefont, String color) {
		txt.setTextColor(Color.parseColor(color));
		Typeface Font = Typeface.createFromAsset(c.getAssets(), "Bali Aksaramatee.ttf");
		txt.setTypeface(Font);
		txt.setTextSize(sizefont);
		return txt;
	}

	public static TextView styleText_RSU_BOLD_Proverb_pager(Context c, TextView txt, int sizefont, String color) {
		txt.setTextColor(Color.parseColor(color));
		Typeface Font = Typeface.createFromAsset(c.getAssets(), "Bali AksaramateeB.ttf");
		txt.setTypeface(Font);
		txt.setTextSize(sizefont);
		return txt;
	}

	/**
	 * Loads the same asset as styleText_Sarabunnew_BOLD and adds a caller-supplied color.
	 */
	public static TextView styleText_RSU_BOLD_Translate(Context c, TextView txt, int sizefont, String color) {
		txt.setTextColor(Color.parseColor(color));
		Typeface Font = Typeface.createFromAsset(c.getAssets(), "THSarabunNewBold.ttf");
		txt.setTypeface(Font);
		txt.setTextSize(sizefont);
		return txt;
	}
	
}
