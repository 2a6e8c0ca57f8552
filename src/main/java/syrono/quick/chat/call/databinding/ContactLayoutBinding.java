/*
 * Binds the contact item layout, giving typed fields for the user image, user card, name text,
 * check mark and a RelativeLayout named layout1, under a LinearLayout root. inflate builds the
 * layout and hands it to bind, which finds the five children by id in a fixed order and throws
 * naming the first one that is absent.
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

public final class ContactLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView UserImageView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final MaterialCardView userCard;

  @NonNull
  public final TextView userNameView;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ContactLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView UserImageView,
      @NonNull ImageView checkMark, @NonNull RelativeLayout layout1,
      @NonNull MaterialCardView userCard, @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.UserImageView = UserImageView;
    this.checkMark = checkMark;
    this.layout1 = layout1;
    this.userCard = userCard;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout parameters; the view is attached by the addView
    // call below when requested.
    View root = inflater.inflate(R.layout.contact_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.UserImageView;
      ImageView UserImageView = ViewBindings.findChildViewById(rootView, id);
      if (UserImageView == null) {
        break missingId;
      }

      id = R.id.checkMark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      // layout1 is looked up by id like the others, so unlike the root it must exist among the
      // root's descendants.
      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.userCard;
      MaterialCardView userCard = ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }

      id = R.id.userNameView;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      // The root cast to LinearLayout must succeed, or this line throws ClassCastException after
      // all five lookups have passed.
      return new ContactLayoutBinding((LinearLayout) rootView, UserImageView, checkMark, layout1,
          userCard, userNameView);
    }
    // If, say, userCard is missing while the three earlier views exist, id holds R.id.userCard and
    // the message ends in id/userCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
