/*
 * A TextView that sets the THSarabunNewBold.ttf asset font in each of its three constructors. It
 * uses that font whether it is created in code or inflated from XML.
 */
package com.sollemex.thaipray;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class CMTextView extends TextView {
	public CMTextView(Context context) {
		super(context);
		setFont();
	}
	
	public CMTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFont();
	}
	
	public CMTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
    	setFont();
	}
	
	private void setFont() {
	    // Each instance loads the font from assets again. If the asset is missing, createFromAsset
	    // throws a RuntimeException and the view cannot be created.
	    Typeface font = Typeface.createFromAsset(getContext().getAssets(), "THSarabunNewBold.ttf");  
	    setTypeface(font, Typeface.NORMAL);
	}
}
