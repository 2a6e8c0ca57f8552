/*
 * Binds the contact tag layout, exposing a card, the tag name text and the root RelativeLayout,
 * which is also exposed as tagLayout. inflate builds the view and forwards it to bind, which
 * checks tagCard and tagName by id and throws naming the first one missing.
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

public final class ContactTagLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView tagCard;

  /**
   * Holds the same object as the private root, so getRoot() and tagLayout are interchangeable.
   */
  @NonNull
  public final RelativeLayout tagLayout;

  @NonNull
  public final TextView tagName;

  private ContactTagLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static ContactTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactTagLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tagCard;
      MaterialCardView tagCard = ViewBindings.findChildViewById(rootView, id);
      if (tagCard == null) {
        break missingId;
      }

      // Taken from the root without any lookup, so it can never trigger the missing-id error; the
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout tagLayout = (RelativeLayout) rootView;

      id = R.id.tagName;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      return new ContactTagLayoutBinding((RelativeLayout) rootView, tagCard, tagLayout, tagName);
    }
    // If tagCard is found but tagName is not, id holds R.id.tagName and the message ends in
    // id/tagName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
