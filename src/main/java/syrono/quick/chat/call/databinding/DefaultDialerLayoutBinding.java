/*
 * Holds typed references to the eleven child views of the default_dialer_layout, all under a
 * ConstraintLayout root. These are TextViews, three ConstraintLayout cells, two CardViews and one
 * ImageView. Callers either inflate the layout through an inflate overload or wrap an existing
 * view with bind, and both paths end in bind, which checks every id in a fixed order. Because the
 * fields are final and all are checked at bind time, a view missing from the layout fails there
 * instead of as a later null dereference.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import syrono.quick.chat.call.R;

public final class DefaultDialerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSetDefaultPhoneApp;

  @NonNull
  public final ConstraintLayout clDefaultCell;

  @NonNull
  public final ConstraintLayout clDefaultLayoutInfo;

  @NonNull
  public final ConstraintLayout clOtherCell;

  @NonNull
  public final CardView cvAppIcon;

  @NonNull
  public final CardView cvAppIcon1;

  /**
   * Unlike cvAppIcon and cvAppIcon1, which are CardViews, this field is an ImageView, so code
   * using it must not rely on card methods.
   */
  @NonNull
  public final ImageView cvAppIcon2;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppName1;

  @NonNull
  public final TextView tvDefaultMsg;

  @NonNull
  public final TextView tvDefaultTxt;

  private DefaultDialerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSetDefaultPhoneApp, @NonNull ConstraintLayout clDefaultCell,
      @NonNull ConstraintLayout clDefaultLayoutInfo, @NonNull ConstraintLayout clOtherCell,
      @NonNull CardView cvAppIcon, @NonNull CardView cvAppIcon1, @NonNull ImageView cvAppIcon2,
      @NonNull TextView tvAppName, @NonNull TextView tvAppName1, @NonNull TextView tvDefaultMsg,
      @NonNull TextView tvDefaultTxt) {
    this.rootView = rootView;
    this.btnSetDefaultPhoneApp = btnSetDefaultPhoneApp;
    this.clDefaultCell = clDefaultCell;
    this.clDefaultLayoutInfo = clDefaultLayoutInfo;
    this.clOtherCell = clOtherCell;
    this.cvAppIcon = cvAppIcon;
    this.cvAppIcon1 = cvAppIcon1;
    this.cvAppIcon2 = cvAppIcon2;
    this.tvAppName = tvAppName;
    this.tvAppName1 = tvAppName1;
    this.tvDefaultMsg = tvDefaultMsg;
    this.tvDefaultTxt = tvDefaultTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultDialerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root receives no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultDialerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attachment happens separately
    // below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.default_dialer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultDialerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null, so only one missing id is
    // reported even when several are absent. For example, if both clOtherCell and tvAppName are
    // missing, the message names clOtherCell.
    missingId: {
      id = R.id.btnSetDefaultPhoneApp;
      TextView btnSetDefaultPhoneApp = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDefaultPhoneApp == null) {
        break missingId;
      }

      id = R.id.clDefaultCell;
      ConstraintLayout clDefaultCell = ViewBindings.findChildViewById(rootView, id);
      if (clDefaultCell == null) {
        break missingId;
      }

      id = R.id.clDefaultLayoutInfo;
      ConstraintLayout clDefaultLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (clDefaultLayoutInfo == null) {
        break missingId;
      }

      id = R.id.clOtherCell;
      ConstraintLayout clOtherCell = ViewBindings.findChildViewById(rootView, id);
      if (clOtherCell == null) {
        break missingId;
      }

      id = R.id.cvAppIcon;
      CardView cvAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvAppIcon == null) {
        break missingId;
      }

      id = R.id.cvAppIcon1;
      CardView cvAppIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (cvAppIcon1 == null) {
        break missingId;
      }

      id = R.id.cvAppIcon2;
      ImageView cvAppIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (cvAppIcon2 == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppName1;
      TextView tvAppName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName1 == null) {
        break missingId;
      }

      id = R.id.tvDefaultMsg;
      TextView tvDefaultMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultMsg == null) {
        break missingId;
      }

      id = R.id.tvDefaultTxt;
      TextView tvDefaultTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. The eleven
      // children are passed in the same order as the constructor's parameters.
      return new DefaultDialerLayoutBinding((ConstraintLayout) rootView, btnSetDefaultPhoneApp,
          clDefaultCell, clDefaultLayoutInfo, clOtherCell, cvAppIcon, cvAppIcon1, cvAppIcon2,
          tvAppName, tvAppName1, tvDefaultMsg, tvDefaultTxt);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
