/*
 * Binds reminder_layout, a LinearLayout root with eight required children: three TextViews, one
 * ImageView, two MaterialCardViews, a RelativeLayout and a nested LinearLayout. inflate creates
 * the tree and passes it to bind. bind can also wrap a tree created elsewhere. Either way bind
 * resolves all eight ids before constructing, and a single absent child aborts the whole binding
 * with an exception naming that id. Fields are final and never reassigned.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import syrono.quick.chat.call.R;

public final class ReminderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactview;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final ImageView reminderUserImage;

  @NonNull
  public final TextView tvTimeView;

  @NonNull
  public final MaterialCardView userCard;

  @NonNull
  public final MaterialCardView userCardStrok;

  @NonNull
  public final TextView userNameView;

  /**
   * Private constructor: outside code gets instances only through bind, which guarantees none of
   * the nine arguments is null.
   */
  private ReminderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView contactview,
      @NonNull RelativeLayout layout1, @NonNull LinearLayout linear1,
      @NonNull ImageView reminderUserImage, @NonNull TextView tvTimeView,
      @NonNull MaterialCardView userCard, @NonNull MaterialCardView userCardStrok,
      @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.contactview = contactview;
    this.layout1 = layout1;
    this.linear1 = linear1;
    this.reminderUserImage = reminderUserImage;
    this.tvTimeView = tvTimeView;
    this.userCard = userCard;
    this.userCardStrok = userCardStrok;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. Passing parent still lets the inflater compute layout
    // parameters for it.
    View root = inflater.inflate(R.layout.reminder_layout, parent, false);
    if (attachToParent) {
      // The inflated root is added to parent only on request. A null parent with attachToParent
      // true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Eight lookups share one id variable. Whichever returns null first breaks out with its own id
    // still stored. For example, a missing userCardStrok stops at R.id.userCardStrok, and
    // userNameView is never searched.
    missingId: {
      id = R.id.contactview;
      TextView contactview = ViewBindings.findChildViewById(rootView, id);
      if (contactview == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.reminderUserImage;
      ImageView reminderUserImage = ViewBindings.findChildViewById(rootView, id);
      if (reminderUserImage == null) {
        break missingId;
      }

      id = R.id.tvTimeView;
      TextView tvTimeView = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeView == null) {
        break missingId;
      }

      // userCard and userCardStrok are distinct ids of the same MaterialCardView type, so each
      // needs its own lookup and null check.
      id = R.id.userCard;
      MaterialCardView userCard = ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }

      id = R.id.userCardStrok;
      MaterialCardView userCardStrok = ViewBindings.findChildViewById(rootView, id);
      if (userCardStrok == null) {
        break missingId;
      }

      id = R.id.userNameView;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind was handed a root of another
      // type.
      return new ReminderLayoutBinding((LinearLayout) rootView, contactview, layout1, linear1,
          reminderUserImage, tvTimeView, userCard, userCardStrok, userNameView);
    }
    // Reached only through a break. The resource name of the failing id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
