// PLACEHOLDER (lead removes)
package com.sollemex.view;

/** Compile-only stand-in for the centre's web page (owned by the web pages' helper). */
public class SvWebViewActivity extends androidx.appcompat.app.AppCompatActivity {}
