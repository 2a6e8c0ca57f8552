/*
 * Binds the custom_calender_item layout's two children, a MaterialCardView and a TextView under a
 * LinearLayoutCompat root, to typed fields so callers need no repeated id lookups. Both inflate
 * overloads end in bind. bind resolves each child by id in a fixed order and either builds the
 * immutable instance or throws, naming the first id it could not find.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import syrono.quick.chat.call.R;

public final class CustomeCalenderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView dayViewCard;

  @NonNull
  public final TextView daysView;

  private CustomeCalenderItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView dayViewCard, @NonNull TextView daysView) {
    this.rootView = rootView;
    this.dayViewCard = dayViewCard;
    this.daysView = daysView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeCalenderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeCalenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // the parent while leaving attachment to the check below. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.custome_calender_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeCalenderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed. For
    // example, if dayViewCard is found but daysView is absent, id is R.id.daysView and the message
    // names that resource.
    missingId: {
      id = R.id.dayViewCard;
      MaterialCardView dayViewCard = ViewBindings.findChildViewById(rootView, id);
      if (dayViewCard == null) {
        break missingId;
      }

      id = R.id.daysView;
      TextView daysView = ViewBindings.findChildViewById(rootView, id);
      if (daysView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a LinearLayoutCompat, so
      // bind only accepts views whose root matches this layout.
      return new CustomeCalenderItemBinding((LinearLayoutCompat) rootView, dayViewCard, daysView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
