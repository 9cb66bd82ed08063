// PLACEHOLDER (lead removes)
package com.sollemex.view;

/** Compile-only stand-in for the game web page (owned by the web pages' helper). */
public class SvWebViewLGActivity extends androidx.appcompat.app.AppCompatActivity {}
