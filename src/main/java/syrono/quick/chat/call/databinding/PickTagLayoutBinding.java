/*
 * Binds pick_tag_layout, whose RelativeLayout root holds a MaterialCardView and a TextView. Only
 * the card and the text are found by id lookup. The root itself is exposed a second time as
 * tagLayout. Any missing child makes bind throw, so instances always hold all three references.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import syrono.quick.chat.call.R;

public final class PickTagLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView tagCard;

  @NonNull
  public final RelativeLayout tagLayout;

  @NonNull
  public final TextView tagName;

  private PickTagLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView tagCard, @NonNull RelativeLayout tagLayout,
      @NonNull TextView tagName) {
    this.rootView = rootView;
    this.tagCard = tagCard;
    this.tagLayout = tagLayout;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. It is done by hand below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pick_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickTagLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break here carries the id of the lookup that failed to the error path below. The
    // constructor is reached only if both lookups succeed.
    missingId: {
      id = R.id.tagCard;
      MaterialCardView tagCard = ViewBindings.findChildViewById(rootView, id);
      if (tagCard == null) {
        break missingId;
      }

      // tagLayout is the root view itself, taken by cast with no lookup or null check, so id is
      // not updated for it. tagLayout and getRoot() return the same object.
      RelativeLayout tagLayout = (RelativeLayout) rootView;

      id = R.id.tagName;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      // This second cast of the same root also throws ClassCastException if the root is not a
      // RelativeLayout.
      return new PickTagLayoutBinding((RelativeLayout) rootView, tagCard, tagLayout, tagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
