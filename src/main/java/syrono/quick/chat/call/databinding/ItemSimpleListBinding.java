/*
 * Binds the item_simple_list layout: a ConstraintLayout root with an ImageView, an
 * AppCompatTextView and an AppCompatImageView, all looked up by id in bind. The binding is created
 * only when all three are present, and getRoot returns the root that bind cast.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import syrono.quick.chat.call.R;

public final class ItemSimpleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomSheetItemIcon;

  /**
   * Typed with the AppCompat classes, so the views carrying these two ids must be
   * AppCompatTextView and AppCompatImageView, or subclasses of them; otherwise bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView bottomSheetItemTitle;

  @NonNull
  public final AppCompatImageView bottomSheetSelectedIcon;

  private ItemSimpleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomSheetItemIcon, @NonNull AppCompatTextView bottomSheetItemTitle,
      @NonNull AppCompatImageView bottomSheetSelectedIcon) {
    this.rootView = rootView;
    this.bottomSheetItemIcon = bottomSheetItemIcon;
    this.bottomSheetItemTitle = bottomSheetItemTitle;
    this.bottomSheetSelectedIcon = bottomSheetSelectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached so that bind receives the layout root; a true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_sheet_item_icon;
      ImageView bottomSheetItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemIcon == null) {
        break missingId;
      }

      // Runs only after bottom_sheet_item_icon was found. If both this view and the later icon are
      // absent, only bottom_sheet_item_title is reported.
      id = R.id.bottom_sheet_item_title;
      AppCompatTextView bottomSheetItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_selected_icon;
      AppCompatImageView bottomSheetSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSelectedIcon == null) {
        break missingId;
      }

      // All three references are non-null at this point, which is what lets the fields be used
      // without null checks.
      return new ItemSimpleListBinding((ConstraintLayout) rootView, bottomSheetItemIcon,
          bottomSheetItemTitle, bottomSheetSelectedIcon);
    }
    // id holds the first id whose lookup returned null; getResourceName turns it into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
