/*
 * Binds the color item layout, exposing its color card and tick mark views plus the
 * ConstraintLayout root. inflate builds the layout and hands it to bind, which looks both children
 * up by id and throws if either is absent.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import syrono.quick.chat.call.R;

public final class ColorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView colorCard;

  @NonNull
  public final ImageView tickMark;

  private ColorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView colorCard, @NonNull ImageView tickMark) {
    this.rootView = rootView;
    this.colorCard = colorCard;
    this.tickMark = tickMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attaching happens only through the explicit addView below; a
    // true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.colorCard;
      // Checked first, so if both views are absent the error names colorCard.
      MaterialCardView colorCard = ViewBindings.findChildViewById(rootView, id);
      if (colorCard == null) {
        break missingId;
      }

      id = R.id.tickMark;
      ImageView tickMark = ViewBindings.findChildViewById(rootView, id);
      if (tickMark == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root fails here with
      // ClassCastException.
      return new ColorLayoutBinding((ConstraintLayout) rootView, colorCard, tickMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
