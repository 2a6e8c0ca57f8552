/*
 * Binds the item_conference_call layout: a ConstraintLayout root holding a CardView, an
 * ImageButton, an ImageView and a TextView. The inflate overloads create the tree from
 * R.layout.item_conference_call and pass it to bind. bind finds the four views in order and
 * constructs the binding only if all of them exist; otherwise it throws with the first missing
 * id's resource name.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import syrono.quick.chat.call.R;

public final class ItemConferenceCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvUser;

  /**
   * An ImageButton, unlike itemConferenceCallImage, which is a plain ImageView; bind requires the
   * view with this id to be of that class.
   */
  @NonNull
  public final ImageButton itemConferenceCallEnd;

  @NonNull
  public final ImageView itemConferenceCallImage;

  @NonNull
  public final TextView itemConferenceCallName;

  private ItemConferenceCallBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvUser,
      @NonNull ImageButton itemConferenceCallEnd, @NonNull ImageView itemConferenceCallImage,
      @NonNull TextView itemConferenceCallName) {
    this.rootView = rootView;
    this.cvUser = cvUser;
    this.itemConferenceCallEnd = itemConferenceCallEnd;
    this.itemConferenceCallImage = itemConferenceCallImage;
    this.itemConferenceCallName = itemConferenceCallName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConferenceCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConferenceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_conference_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConferenceCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cvUser;
      CardView cvUser = ViewBindings.findChildViewById(rootView, id);
      if (cvUser == null) {
        break missingId;
      }

      // Snake-case ids map to camel-case fields, so a missing view is reported as
      // item_conference_call_end, not itemConferenceCallEnd.
      id = R.id.item_conference_call_end;
      ImageButton itemConferenceCallEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemConferenceCallEnd == null) {
        break missingId;
      }

      id = R.id.item_conference_call_image;
      ImageView itemConferenceCallImage = ViewBindings.findChildViewById(rootView, id);
      if (itemConferenceCallImage == null) {
        break missingId;
      }

      id = R.id.item_conference_call_name;
      TextView itemConferenceCallName = ViewBindings.findChildViewById(rootView, id);
      if (itemConferenceCallName == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views; the cast requires the bound root to be
      // a ConstraintLayout.
      return new ItemConferenceCallBinding((ConstraintLayout) rootView, cvUser,
          itemConferenceCallEnd, itemConferenceCallImage, itemConferenceCallName);
    }
    // For example, with cvUser present and no view for R.id.item_conference_call_end, id holds
    // that id here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
