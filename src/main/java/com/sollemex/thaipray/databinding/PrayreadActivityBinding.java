/*
 * Holds typed references to the views of the prayread_activity layout, rooted at a LinearLayout.
 * The inflate overloads turn the layout resource into a view tree and pass it to bind, which looks
 * up thirty-five children by ID in a fixed order, stops at the first one absent and throws with
 * its resource name. Otherwise it hands every reference to the private constructor, which stores
 * each in a public final field. Callers then read the fields directly. One field, layoutScroll2,
 * needs no lookup because it is the root itself.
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
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.commonclass.CustomScrollView;
import com.sollemex.thaipray.CMTextView;
import com.sollemex.thaipray.R;

/**
 * Every field is final and set once by the constructor, so a binding always reflects the tree it
 * was bound to; rebinding means calling bind again on a new root.
 */
public final class PrayreadActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names copy the layout IDs as written, including leading capitals; only underscore IDs
   * such as tv_fontsize become camel case.
   */
  @NonNull
  public final ImageView ImageView01;

  @NonNull
  public final ImageView ImageView011;

  @NonNull
  public final ImageView ImageView0112222;

  @NonNull
  public final LinearLayout LIRead;

  @NonNull
  public final RelativeLayout RL;

  @NonNull
  public final LinearLayout RLMediaSound;

  @NonNull
  public final ConstraintLayout RLTop;

  @NonNull
  public final SeekBar SeekBar01;

  @NonNull
  public final SeekBar SeekBarSound;

  @NonNull
  public final ImageView btnOption;

  @NonNull
  public final Button btnSound;

  @NonNull
  public final Button btnSound2;

  /**
   * The layout element with ID detail must be a CMTextView or a subclass; the lookup's result is
   * cast to the field type, so a plain TextView there fails with ClassCastException in bind.
   */
  @NonNull
  public final CMTextView detail;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as ToggleButton, so the element with ID imgCandle must be a ToggleButton in the layout
   * even though its name starts with img.
   */
  @NonNull
  public final ToggleButton imgCandle;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final RelativeLayout layoutScroll;

  /**
   * Holds the same object as rootView; getRoot and this field return one view.
   */
  @NonNull
  public final LinearLayout layoutScroll2;

  @NonNull
  public final ImageView mBtnTxtAuto;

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

  /**
   * The element with ID scrollview must be a CustomScrollView, the app's own class, for the cast
   * in bind to succeed.
   */
  @NonNull
  public final CustomScrollView scrollview;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final CMTextView textView22;

  @NonNull
  public final TextView textView2222222222;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFontsize;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Private so that bind is the only way to build a binding, which guarantees every argument was
   * found before construction.
   */
  private PrayreadActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ImageView01,
      @NonNull ImageView ImageView011, @NonNull ImageView ImageView0112222,
      @NonNull LinearLayout LIRead, @NonNull RelativeLayout RL,
      @NonNull LinearLayout RLMediaSound, @NonNull ConstraintLayout RLTop,
      @NonNull SeekBar SeekBar01, @NonNull SeekBar SeekBarSound, @NonNull ImageView btnOption,
      @NonNull Button btnSound, @NonNull Button btnSound2, @NonNull CMTextView detail,
      @NonNull ImageView imageView1, @NonNull ImageView imageView5, @NonNull ImageView imgBack,
      @NonNull ToggleButton imgCandle, @NonNull ImageView imgHome,
      @NonNull RelativeLayout layoutScroll, @NonNull LinearLayout layoutScroll2,
      @NonNull ImageView mBtnTxtAuto, @NonNull RadioButton mOpBg1, @NonNull RadioButton mOpBg2,
      @NonNull RadioButton mOpBg3, @NonNull RadioButton mOpBg4, @NonNull LinearLayout option,
      @NonNull RadioGroup rgOpinion, @NonNull CustomScrollView scrollview,
      @NonNull SeekBar seekBar1, @NonNull TableRow tableRow1, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull CMTextView textView22,
      @NonNull TextView textView2222222222, @NonNull TextView title, @NonNull TextView tvFontsize,
      @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.ImageView01 = ImageView01;
    this.ImageView011 = ImageView011;
    this.ImageView0112222 = ImageView0112222;
    this.LIRead = LIRead;
    this.RL = RL;
    this.RLMediaSound = RLMediaSound;
    this.RLTop = RLTop;
    this.SeekBar01 = SeekBar01;
    this.SeekBarSound = SeekBarSound;
    this.btnOption = btnOption;
    this.btnSound = btnSound;
    this.btnSound2 = btnSound2;
    this.detail = detail;
    this.imageView1 = imageView1;
    this.imageView5 = imageView5;
    this.imgBack = imgBack;
    this.imgCandle = imgCandle;
    this.imgHome = imgHome;
    this.layoutScroll = layoutScroll;
    this.layoutScroll2 = layoutScroll2;
    this.mBtnTxtAuto = mBtnTxtAuto;
    this.mOpBg1 = mOpBg1;
    this.mOpBg2 = mOpBg2;
    this.mOpBg3 = mOpBg3;
    this.mOpBg4 = mOpBg4;
    this.option = option;
    this.rgOpinion = rgOpinion;
    this.scrollview = scrollview;
    this.seekBar1 = seekBar1;
    this.tableRow1 = tableRow1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView22 = textView22;
    this.textView2222222222 = textView2222222222;
    this.title = title;
    this.tvFontsize = tvFontsize;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayreadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params, and false keeps it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayreadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps inflate and bind the same for both cases;
    // the parent still supplies layout params, so with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.prayread_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root was already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static PrayreadActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it names the view that was
      // missing; if ImageView01 through layoutScroll are found but mBtnTxtAuto is not, the message
      // names mBtnTxtAuto.
      id = R.id.ImageView01;
      // findChildViewById searches the descendants of rootView, returning null when no view
      // carries the ID.
      ImageView ImageView01 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView01 == null) {
        break missingId;
      }

      id = R.id.ImageView011;
      ImageView ImageView011 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView011 == null) {
        break missingId;
      }

      id = R.id.ImageView0112222;
      ImageView ImageView0112222 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView0112222 == null) {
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

      id = R.id.RLMediaSound;
      LinearLayout RLMediaSound = ViewBindings.findChildViewById(rootView, id);
      if (RLMediaSound == null) {
        break missingId;
      }

      id = R.id.RLTop;
      ConstraintLayout RLTop = ViewBindings.findChildViewById(rootView, id);
      if (RLTop == null) {
        break missingId;
      }

      id = R.id.SeekBar01;
      SeekBar SeekBar01 = ViewBindings.findChildViewById(rootView, id);
      if (SeekBar01 == null) {
        break missingId;
      }

      id = R.id.SeekBarSound;
      SeekBar SeekBarSound = ViewBindings.findChildViewById(rootView, id);
      if (SeekBarSound == null) {
        break missingId;
      }

      id = R.id.btnOption;
      ImageView btnOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.btnSound;
      Button btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.btnSound2;
      Button btnSound2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSound2 == null) {
        break missingId;
      }

      id = R.id.detail;
      CMTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCandle;
      ToggleButton imgCandle = ViewBindings.findChildViewById(rootView, id);
      if (imgCandle == null) {
        break missingId;
      }

      id = R.id.imgHome;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.layoutScroll;
      RelativeLayout layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      // No lookup and no id update: the root is reused, so this step can never break out, and the
      // cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutScroll2 = (LinearLayout) rootView;

      // Checks resume here in the same order as the constructor's parameters, which only affects
      // which ID is reported first when several are absent.
      id = R.id.mBtnTxtAuto;
      ImageView mBtnTxtAuto = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView22;
      CMTextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView2222222222;
      TextView textView2222222222 = ViewBindings.findChildViewById(rootView, id);
      if (textView2222222222 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ID tv_fontsize maps to the field tvFontsize; renaming the ID in the layout changes
      // both this lookup and the field name.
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

      // Reached only when all thirty-five lookups succeeded; the root cast is repeated here and
      // matches layoutScroll2.
      return new PrayreadActivityBinding((LinearLayout) rootView, ImageView01, ImageView011,
          ImageView0112222, LIRead, RL, RLMediaSound, RLTop, SeekBar01, SeekBarSound, btnOption,
          btnSound, btnSound2, detail, imageView1, imageView5, imgBack, imgCandle, imgHome,
          layoutScroll, layoutScroll2, mBtnTxtAuto, mOpBg1, mOpBg2, mOpBg3, mOpBg4, option,
          rgOpinion, scrollview, seekBar1, tableRow1, textView1, textView2, textView22,
          textView2222222222, title, tvFontsize, tvSpeed);
    }
    // getResourceName converts the last assigned numeric ID into its package:type/entry name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
