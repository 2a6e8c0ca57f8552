/*
 * Binds the tree inflated from R.layout.tags_layout, rooted at a LinearLayoutCompat, to three
 * views: the Divider and EditTagName ids also used by TagLayoutWithoutArrowBinding, plus
 * rightArrow. Either inflate overload ends in bind, which checks the three ids in order. The
 * binding is constructed only when all three are found, so a tree without rightArrow cannot be
 * bound by this class.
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

public final class TagsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView Divider;

  @NonNull
  public final TextView EditTagName;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Only bind calls this, after all three lookups returned views, so every field is non-null from
   * construction onward.
   */
  private TagsLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView Divider,
      @NonNull TextView EditTagName, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.Divider = Divider;
    this.EditTagName = EditTagName;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards makes the method return the layout's own root;
    // the parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.tags_layout, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // Checked last, so the message names rightArrow only when Divider and EditTagName were both
      // found.
      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other type throws ClassCastException.
      return new TagsLayoutBinding((LinearLayoutCompat) rootView, Divider, EditTagName, rightArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
