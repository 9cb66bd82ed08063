/*
 * Gives typed, non-null access to the calendar screen's views, including a CompactCalendarView, a
 * ListView, the navigation and header containers, and an included banner. inflate loads
 * R.layout.activity_calendar_new and passes the root to bind. bind resolves twenty-two children by
 * id, one after another, and builds the instance only after all of them are found. The first id
 * that cannot be found is turned into its resource name and thrown as a NullPointerException, so
 * callers get either a complete binding or no binding.
 */
package com.sollemex.thaipray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.sollemex.thaipray.R;

public final class ActivityCalendarNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id keeps its upper-case spelling, so this field and RLTop do not follow the lower-camel
   * names of the other fields.
   */
  @NonNull
  public final LinearLayout RLCalendar;

  @NonNull
  public final ConstraintLayout RLTop;

  @NonNull
  public final ListView bookingsListview;

  @NonNull
  public final LinearLayout calendarControlButtons;

  @NonNull
  public final LinearLayout calendarControlButtons2;

  /**
   * Typed as the CompactCalendarView class from the com.github.sundeepk library. The view with
   * this id must be that class or a subclass, otherwise the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final CompactCalendarView compactcalendarView;

  @NonNull
  public final CardView cvToday;

  @NonNull
  public final RelativeLayout header;

  /**
   * Comes from the id header_2. Snake-case ids become camel-case fields, and the underscore before
   * the digit is dropped, so header_2 becomes header2.
   */
  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgView1;

  /**
   * Held as a nested ItemBannerBinding instead of a View, so the banner's own views are reached
   * through that object.
   */
  @NonNull
  public final ItemBannerBinding include;

  @NonNull
  public final FrameLayout layoutCalendar;

  @NonNull
  public final ImageView mBack;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final RelativeLayout next;

  @NonNull
  public final RelativeLayout previous;

  @NonNull
  public final ImageView showCalendar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleDate;

  @NonNull
  public final TextView titleDate2;

  @NonNull
  public final TextView tvTodateCurrent;

  /**
   * Private, so the only way to get an instance is through bind, where every argument has already
   * been checked for null. The parameter order matches the lookup order in bind.
   */
  private ActivityCalendarNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout RLCalendar, @NonNull ConstraintLayout RLTop,
      @NonNull ListView bookingsListview, @NonNull LinearLayout calendarControlButtons,
      @NonNull LinearLayout calendarControlButtons2, @NonNull CompactCalendarView compactcalendarView,
      @NonNull CardView cvToday, @NonNull RelativeLayout header, @NonNull RelativeLayout header2,
      @NonNull ImageView imageView5, @NonNull ImageView imgView1,
      @NonNull ItemBannerBinding include, @NonNull FrameLayout layoutCalendar,
      @NonNull ImageView mBack, @NonNull RelativeLayout mainContent, @NonNull RelativeLayout next,
      @NonNull RelativeLayout previous, @NonNull ImageView showCalendar, @NonNull TextView textView,
      @NonNull TextView titleDate, @NonNull TextView titleDate2, @NonNull TextView tvTodateCurrent) {
    this.rootView = rootView;
    this.RLCalendar = RLCalendar;
    this.RLTop = RLTop;
    this.bookingsListview = bookingsListview;
    this.calendarControlButtons = calendarControlButtons;
    this.calendarControlButtons2 = calendarControlButtons2;
    this.compactcalendarView = compactcalendarView;
    this.cvToday = cvToday;
    this.header = header;
    this.header2 = header2;
    this.imageView5 = imageView5;
    this.imgView1 = imgView1;
    this.include = include;
    this.layoutCalendar = layoutCalendar;
    this.mBack = mBack;
    this.mainContent = mainContent;
    this.next = next;
    this.previous = previous;
    this.showCalendar = showCalendar;
    this.textView = textView;
    this.titleDate = titleDate;
    this.titleDate2 = titleDate2;
    this.tvTodateCurrent = tvTodateCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container. The caller is
    // responsible for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false and then calls addView itself, so the inflated root, not the parent,
    // is what gets bound. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_calendar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding that lookup's id.
    // Only a full run of all twenty-two lookups reaches the return inside the block.
    missingId: {
      id = R.id.RLCalendar;
      LinearLayout RLCalendar = ViewBindings.findChildViewById(rootView, id);
      if (RLCalendar == null) {
        break missingId;
      }

      id = R.id.RLTop;
      ConstraintLayout RLTop = ViewBindings.findChildViewById(rootView, id);
      if (RLTop == null) {
        break missingId;
      }

      // Lookups run in the order written here. If both bookings_listview and next are absent, id
      // is left at bookings_listview, and that is the name reported, because the later lookups
      // never run.
      id = R.id.bookings_listview;
      ListView bookingsListview = ViewBindings.findChildViewById(rootView, id);
      if (bookingsListview == null) {
        break missingId;
      }

      id = R.id.calendar_control_buttons;
      LinearLayout calendarControlButtons = ViewBindings.findChildViewById(rootView, id);
      if (calendarControlButtons == null) {
        break missingId;
      }

      id = R.id.calendar_control_buttons_2;
      LinearLayout calendarControlButtons2 = ViewBindings.findChildViewById(rootView, id);
      if (calendarControlButtons2 == null) {
        break missingId;
      }

      id = R.id.compactcalendar_view;
      // findChildViewById returns a generic type, so the check that the found view really is a
      // CompactCalendarView happens at this assignment.
      CompactCalendarView compactcalendarView = ViewBindings.findChildViewById(rootView, id);
      if (compactcalendarView == null) {
        break missingId;
      }

      id = R.id.cv_today;
      CardView cvToday = ViewBindings.findChildViewById(rootView, id);
      if (cvToday == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_2;
      RelativeLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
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

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Only the root of the included layout is checked here. The views inside it are resolved by
      // ItemBannerBinding.bind before the remaining lookups continue.
      ItemBannerBinding binding_include = ItemBannerBinding.bind(include);

      id = R.id.layout_calendar;
      FrameLayout layoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.mBack;
      ImageView mBack = ViewBindings.findChildViewById(rootView, id);
      if (mBack == null) {
        break missingId;
      }

      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.next;
      RelativeLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      RelativeLayout previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.show_calendar;
      ImageView showCalendar = ViewBindings.findChildViewById(rootView, id);
      if (showCalendar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleDate;
      TextView titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.titleDate_2;
      TextView titleDate2 = ViewBindings.findChildViewById(rootView, id);
      if (titleDate2 == null) {
        break missingId;
      }

      id = R.id.tvTodateCurrent;
      TextView tvTodateCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTodateCurrent == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout, which matches the
      // declared type of rootView.
      return new ActivityCalendarNewBinding((LinearLayout) rootView, RLCalendar, RLTop,
          bookingsListview, calendarControlButtons, calendarControlButtons2, compactcalendarView,
          cvToday, header, header2, imageView5, imgView1, binding_include, layoutCalendar, mBack,
          mainContent, next, previous, showCalendar, textView, titleDate, titleDate2,
          tvTodateCurrent);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
