/*
 * Binds the views of bottom_tag_layout under its RelativeLayout root. inflate creates the tree and
 * passes the root to bind, which looks up Toolbar, backIcon, manageTag and tagRecycleView in that
 * order. bind stops at the first one absent and throws with its resource name; otherwise the
 * private constructor stores all four with the root, and the binding does not change afterwards.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import syrono.quick.chat.call.R;

public final class BottomTagLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar Toolbar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView manageTag;

  /**
   * bind only checks that this RecyclerView exists and sets no adapter, so it shows no items until
   * a caller supplies one.
   */
  @NonNull
  public final RecyclerView tagRecycleView;

  private BottomTagLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar Toolbar,
      @NonNull ImageView backIcon, @NonNull TextView manageTag,
      @NonNull RecyclerView tagRecycleView) {
    this.rootView = rootView;
    this.Toolbar = Toolbar;
    this.backIcon = backIcon;
    this.manageTag = manageTag;
    this.tagRecycleView = tagRecycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand, so the returned root is always this
   * layout's own; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static BottomTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTagLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup. For example, if manageTag is absent, id holds
    // R.id.manageTag at the break, the message ends in :id/manageTag, and tagRecycleView is never
    // looked up.
    missingId: {
      id = R.id.Toolbar;
      Toolbar Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (Toolbar == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.manageTag;
      TextView manageTag = ViewBindings.findChildViewById(rootView, id);
      if (manageTag == null) {
        break missingId;
      }

      id = R.id.tagRecycleView;
      RecyclerView tagRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecycleView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new BottomTagLayoutBinding((RelativeLayout) rootView, Toolbar, backIcon, manageTag,
          tagRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
