/*
 * Binds the views of bottom_reminder_sheet, including a nested CustCalenderBinding for the view
 * found under id custCalender. inflate produces the tree and passes its root to bind, which looks
 * up each required child in turn and reuses the root itself as bottomSheet. bind also hands the
 * custCalender view to CustCalenderBinding.bind. A missing id stops bind at that point and throws
 * with the id's resource name; otherwise the private constructor stores every reference once and
 * nothing changes afterwards.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import syrono.quick.chat.call.R;

public final class BottomReminderSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar Toolbar;

  @NonNull
  public final ImageView backIcon;

  /**
   * Same object as rootView: bind takes it from the root by cast, not by lookup, so getRoot() and
   * bottomSheet are one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout bottomSheet;

  /**
   * Typed as the nested binding built from the view under id custCalender, so the views inside
   * that included layout are reached through this field's members rather than as a raw View.
   */
  @NonNull
  public final CustCalenderBinding custCalender;

  @NonNull
  public final RelativeLayout customeLayout;

  @NonNull
  public final RelativeLayout lay2;

  @NonNull
  public final RelativeLayout lay3;

  @NonNull
  public final TextView monthYearName;

  @NonNull
  public final ImageView nextMonth;

  @NonNull
  public final ImageView previousMonth;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView timetext;

  /**
   * Takes the nested binding rather than the custCalender view itself; that View is not stored as
   * a field here.
   */
  private BottomReminderSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar Toolbar, @NonNull ImageView backIcon, @NonNull RelativeLayout bottomSheet,
      @NonNull CustCalenderBinding custCalender, @NonNull RelativeLayout customeLayout,
      @NonNull RelativeLayout lay2, @NonNull RelativeLayout lay3, @NonNull TextView monthYearName,
      @NonNull ImageView nextMonth, @NonNull ImageView previousMonth,
      @NonNull RecyclerView recycleView, @NonNull TextView saveBtn, @NonNull TextView timetext) {
    this.rootView = rootView;
    this.Toolbar = Toolbar;
    this.backIcon = backIcon;
    this.bottomSheet = bottomSheet;
    this.custCalender = custCalender;
    this.customeLayout = customeLayout;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.monthYearName = monthYearName;
    this.nextMonth = nextMonth;
    this.previousMonth = previousMonth;
    this.recycleView = recycleView;
    this.saveBtn = saveBtn;
    this.timetext = timetext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomReminderSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it;
   * attachToRoot stays false so bind receives this layout's own root.
   */
  @NonNull
  public static BottomReminderSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_reminder_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomReminderSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it on the first missing view, and later ids
    // are never tried.
    missingId: {
      id = R.id.Toolbar;
      Toolbar Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (Toolbar == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // The cast happens here, between lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException after Toolbar and backIcon are found but before custCalender is looked
      // up.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      // Fetched as a plain View because only the nested bind needs its concrete type.
      id = R.id.custCalender;
      View custCalender = ViewBindings.findChildViewById(rootView, id);
      if (custCalender == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it never receives null; any
      // exception it throws passes out of this method, since nothing here catches it.
      CustCalenderBinding binding_custCalender = CustCalenderBinding.bind(custCalender);

      id = R.id.customeLayout;
      RelativeLayout customeLayout = ViewBindings.findChildViewById(rootView, id);
      if (customeLayout == null) {
        break missingId;
      }

      id = R.id.lay2;
      RelativeLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay3;
      RelativeLayout lay3 = ViewBindings.findChildViewById(rootView, id);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.monthYearName;
      TextView monthYearName = ViewBindings.findChildViewById(rootView, id);
      if (monthYearName == null) {
        break missingId;
      }

      id = R.id.nextMonth;
      ImageView nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.previousMonth;
      ImageView previousMonth = ViewBindings.findChildViewById(rootView, id);
      if (previousMonth == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.timetext;
      TextView timetext = ViewBindings.findChildViewById(rootView, id);
      if (timetext == null) {
        break missingId;
      }

      // bottomSheet and the cast root are passed as separate arguments though both are the same
      // view.
      return new BottomReminderSheetBinding((RelativeLayout) rootView, Toolbar, backIcon,
          bottomSheet, binding_custCalender, customeLayout, lay2, lay3, monthYearName, nextMonth,
          previousMonth, recycleView, saveBtn, timetext);
    }
    // For example, if saveBtn is absent, id holds R.id.saveBtn here and the message ends in
    // :id/saveBtn; timetext is not looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
