/*
 * Binds the tree inflated from R.layout.tag_layout_without_arrow, rooted at a LinearLayoutCompat,
 * to two typed fields: the Divider image and the EditTagName text. Both inflate overloads funnel
 * into bind, which finds each view by id. It builds the binding only when both views exist;
 * otherwise it throws with the missing id's resource name.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import syrono.quick.chat.call.R;

public final class TagLayoutWithoutArrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView Divider;

  @NonNull
  public final TextView EditTagName;

  /**
   * Reached only from bind after both lookups succeeded, so neither field is ever null.
   */
  private TagLayoutWithoutArrowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView Divider, @NonNull TextView EditTagName) {
    this.rootView = rootView;
    this.Divider = Divider;
    this.EditTagName = EditTagName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TagLayoutWithoutArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params and must be attached by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagLayoutWithoutArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so this method returns the layout's
    // own root; passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tag_layout_without_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagLayoutWithoutArrowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Divider is checked before EditTagName, so if both are absent the message names Divider.
      id = R.id.Divider;
      ImageView Divider = ViewBindings.findChildViewById(rootView, id);
      if (Divider == null) {
        break missingId;
      }

      id = R.id.EditTagName;
      TextView EditTagName = ViewBindings.findChildViewById(rootView, id);
      if (EditTagName == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayoutCompat; any other root type fails here with
      // ClassCastException.
      return new TagLayoutWithoutArrowBinding((LinearLayoutCompat) rootView, Divider, EditTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
