/*
 * Wraps the views of the setting_text_bg layout so callers reach each one through a typed final
 * field instead of repeated id lookups. Both inflate overloads inflate the layout and end in bind,
 * and a caller holding an already inflated root can call bind directly. bind resolves every
 * required child by id in a fixed order and builds the object only when all of them are found. The
 * first absent id aborts with a NullPointerException naming that id. Once built, the binding holds
 * no other state, and getRoot returns the root view that was bound.
 */
package com.sollemex.thaipray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.commonclass.CustomScrollView;
import com.sollemex.thaipray.CMTextView;
import com.sollemex.thaipray.R;

/**
 * Instances come only from bind, since the constructor is private; every field is then fixed for
 * the life of the binding and refers to the root or a view beneath it.
 */
public final class SettingTextBgBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind and returned by getRoot; the cast in bind means a root of any
   * other type fails before this is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImageView01;

  @NonNull
  public final LinearLayout LIRead;

  @NonNull
  public final RelativeLayout RL;

  @NonNull
  public final SeekBar SeekBar01;

  @NonNull
  public final CMTextView btnSave;

  @NonNull
  public final Button btnSound;

  @NonNull
  public final Button btnSoundBG;

  @NonNull
  public final Button btnTextAuto;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CMTextView detail;

  @NonNull
  public final ImageView imageView5;

  /**
   * bind fills this from the layout id img_View1, not from a camel-case id matching the field
   * name.
   */
  @NonNull
  public final ImageView imgView1;

  @NonNull
  public final RelativeLayout layoutScroll;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot refer to the
   * same LinearLayout object.
   */
  @NonNull
  public final LinearLayout layoutScroll2;

  @NonNull
  public final ImageView mBack;

  @NonNull
  public final CMTextView mBtnTxtAuto;

  @NonNull
  public final RadioButton mOpBg1;

  @NonNull
  public final RadioButton mOpBg2;

  @NonNull
  public final RadioButton mOpBg3;

  @NonNull
  public final RadioButton mOpBg4;

  @NonNull
  public final LinearLayout option;

  @NonNull
  public final RadioGroup rgOpinion;

  @NonNull
  public final CustomScrollView scrollview;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final CMTextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView3k;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvFontsize;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Stores the views exactly as bind found them and checks nothing, so the non-null promise on
   * every field rests on bind having rejected any missing view first.
   */
  private SettingTextBgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ImageView01,
      @NonNull LinearLayout LIRead, @NonNull RelativeLayout RL, @NonNull SeekBar SeekBar01,
      @NonNull CMTextView btnSave, @NonNull Button btnSound, @NonNull Button btnSoundBG,
      @NonNull Button btnTextAuto, @NonNull ConstraintLayout constraintLayout,
      @NonNull CMTextView detail, @NonNull ImageView imageView5, @NonNull ImageView imgView1,
      @NonNull RelativeLayout layoutScroll, @NonNull LinearLayout layoutScroll2,
      @NonNull ImageView mBack, @NonNull CMTextView mBtnTxtAuto, @NonNull RadioButton mOpBg1,
      @NonNull RadioButton mOpBg2, @NonNull RadioButton mOpBg3, @NonNull RadioButton mOpBg4,
      @NonNull LinearLayout option, @NonNull RadioGroup rgOpinion, @NonNull CustomScrollView scrollview,
      @NonNull SeekBar seekBar1, @NonNull TextView textView1, @NonNull CMTextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView3k, @NonNull TextView textView4,
      @NonNull TextView tvFontsize, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.ImageView01 = ImageView01;
    this.LIRead = LIRead;
    this.RL = RL;
    this.SeekBar01 = SeekBar01;
    this.btnSave = btnSave;
    this.btnSound = btnSound;
    this.btnSoundBG = btnSoundBG;
    this.btnTextAuto = btnTextAuto;
    this.constraintLayout = constraintLayout;
    this.detail = detail;
    this.imageView5 = imageView5;
    this.imgView1 = imgView1;
    this.layoutScroll = layoutScroll;
    this.layoutScroll2 = layoutScroll2;
    this.mBack = mBack;
    this.mBtnTxtAuto = mBtnTxtAuto;
    this.mOpBg1 = mOpBg1;
    this.mOpBg2 = mOpBg2;
    this.mOpBg3 = mOpBg3;
    this.mOpBg4 = mOpBg4;
    this.option = option;
    this.rgOpinion = rgOpinion;
    this.scrollview = scrollview;
    this.seekBar1 = seekBar1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView3k = textView3k;
    this.textView4 = textView4;
    this.tvFontsize = tvFontsize;
    this.tvSpeed = tvSpeed;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use layout-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached view: it delegates with a null parent and attachToParent false, so the
   * caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static SettingTextBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates setting_text_bg, optionally adds the root to parent, then binds it; attachToParent
   * true needs a non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static SettingTextBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attaching is wanted. Passing parent
    // still lets the parent supply layout parameters for the root. Attaching explicitly below
    // keeps root as the layout's own root rather than the parent, which the inflater would
    // otherwise return.
    View root = inflater.inflate(R.layout.setting_text_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views of an already inflated setting_text_bg hierarchy; rootView must be a
   * LinearLayout whose subtree holds every id looked up below, or the call throws.
   */
  @NonNull
  public static SettingTextBgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any lookup that returns null breaks out of this labeled block with id still holding the
    // failed id. That skips the constructor call and falls through to the exception after the
    // block.
    missingId: {
      // id is assigned before each lookup so that, at a break, it names the view that was missing
      // rather than the last one found.
      id = R.id.ImageView01;
      ImageView ImageView01 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView01 == null) {
        break missingId;
      }

      id = R.id.LIRead;
      LinearLayout LIRead = ViewBindings.findChildViewById(rootView, id);
      if (LIRead == null) {
        break missingId;
      }

      id = R.id.RL;
      RelativeLayout RL = ViewBindings.findChildViewById(rootView, id);
      if (RL == null) {
        break missingId;
      }

      id = R.id.SeekBar01;
      SeekBar SeekBar01 = ViewBindings.findChildViewById(rootView, id);
      if (SeekBar01 == null) {
        break missingId;
      }

      id = R.id.btnSave;
      CMTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSound;
      Button btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.btnSoundBG;
      Button btnSoundBG = ViewBindings.findChildViewById(rootView, id);
      if (btnSoundBG == null) {
        break missingId;
      }

      id = R.id.btnTextAuto;
      Button btnTextAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnTextAuto == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.detail;
      CMTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.img_View1;
      ImageView imgView1 = ViewBindings.findChildViewById(rootView, id);
      if (imgView1 == null) {
        break missingId;
      }

      id = R.id.layoutScroll;
      RelativeLayout layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      // The root is cast, not searched for, so once the earlier lookups succeed a non-LinearLayout
      // root throws ClassCastException here instead of the missing-id exception.
      LinearLayout layoutScroll2 = (LinearLayout) rootView;

      id = R.id.mBack;
      ImageView mBack = ViewBindings.findChildViewById(rootView, id);
      if (mBack == null) {
        break missingId;
      }

      id = R.id.mBtnTxtAuto;
      CMTextView mBtnTxtAuto = ViewBindings.findChildViewById(rootView, id);
      if (mBtnTxtAuto == null) {
        break missingId;
      }

      id = R.id.mOpBg1;
      RadioButton mOpBg1 = ViewBindings.findChildViewById(rootView, id);
      if (mOpBg1 == null) {
        break missingId;
      }

      id = R.id.mOpBg2;
      RadioButton mOpBg2 = ViewBindings.findChildViewById(rootView, id);
      if (mOpBg2 == null) {
        break missingId;
      }

      id = R.id.mOpBg3;
      RadioButton mOpBg3 = ViewBindings.findChildViewById(rootView, id);
      if (mOpBg3 == null) {
        break missingId;
      }

      id = R.id.mOpBg4;
      RadioButton mOpBg4 = ViewBindings.findChildViewById(rootView, id);
      if (mOpBg4 == null) {
        break missingId;
      }

      id = R.id.option;
      LinearLayout option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.rgOpinion;
      RadioGroup rgOpinion = ViewBindings.findChildViewById(rootView, id);
      if (rgOpinion == null) {
        break missingId;
      }

      id = R.id.scrollview;
      CustomScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      CMTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView3k;
      TextView textView3k = ViewBindings.findChildViewById(rootView, id);
      if (textView3k == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_fontsize;
      TextView tvFontsize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontsize == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is passed twice, as
      // rootView and as layoutScroll2.
      return new SettingTextBgBinding((LinearLayout) rootView, ImageView01, LIRead, RL, SeekBar01,
          btnSave, btnSound, btnSoundBG, btnTextAuto, constraintLayout, detail, imageView5, imgView1,
          layoutScroll, layoutScroll2, mBack, mBtnTxtAuto, mOpBg1, mOpBg2, mOpBg3, mOpBg4, option,
          rgOpinion, scrollview, seekBar1, textView1, textView2, textView3, textView3k, textView4,
          tvFontsize, tvSpeed);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // ImageView01, LIRead, RL and SeekBar01 are found but btnSave is absent, the message ends in
    // id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    // No object is returned on this path, so a partly bound binding never reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
