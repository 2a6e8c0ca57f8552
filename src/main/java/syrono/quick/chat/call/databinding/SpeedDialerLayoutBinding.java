/*
 * Binds speed_dialer_layout, whose LinearLayout root holds another LinearLayout, two
 * MaterialCardViews and two TextViews. inflate creates the tree and passes it to bind. bind also
 * accepts a tree inflated elsewhere. bind resolves the five ids in field order and throws on the
 * first miss, so a returned binding never has a null field. References are final, fixed to one
 * tree for the binding's lifetime.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import syrono.quick.chat.call.R;

public final class SpeedDialerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addContact;

  @NonNull
  public final MaterialCardView addContactImage;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView number;

  @NonNull
  public final MaterialCardView parentCard;

  /**
   * Private, so bind is the only constructor path and has already null-checked every argument.
   */
  private SpeedDialerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addContact, @NonNull MaterialCardView addContactImage,
      @NonNull TextView contactName, @NonNull TextView number,
      @NonNull MaterialCardView parentCard) {
    this.rootView = rootView;
    this.addContact = addContact;
    this.addContactImage = addContactImage;
    this.contactName = contactName;
    this.number = number;
    this.parentCard = parentCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedDialerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedDialerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to parent below only when attachToParent is
    // true, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.speed_dialer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedDialerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // One shared id tracks progress through the lookups. A break carries the id that returned
    // null. For example, a missing number exits with id equal to R.id.number, before parentCard is
    // searched.
    missingId: {
      id = R.id.addContact;
      LinearLayout addContact = ViewBindings.findChildViewById(rootView, id);
      if (addContact == null) {
        break missingId;
      }

      id = R.id.addContactImage;
      MaterialCardView addContactImage = ViewBindings.findChildViewById(rootView, id);
      if (addContactImage == null) {
        break missingId;
      }

      id = R.id.contactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.parentCard;
      MaterialCardView parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the supplied root is of another
      // type.
      return new SpeedDialerLayoutBinding((LinearLayout) rootView, addContact, addContactImage,
          contactName, number, parentCard);
    }
    // The failing id's resource name goes into the exception text so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
