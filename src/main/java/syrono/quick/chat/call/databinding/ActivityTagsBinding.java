/*
 * Binds the activity_tags layout, rooted at a RelativeLayout, to a Toolbar, two ImageViews and a
 * RecyclerView. inflate ends in bind, which finds the four children in order. bind either returns
 * a binding holding all of them or throws, naming the first id that is missing.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import syrono.quick.chat.call.R;

public final class ActivityTagsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is named Toolbar, the same as its type. Inside this class the simple name is read as
   * the type where a type is expected and as this field in expressions, so both uses compile.
   */
  @NonNull
  public final Toolbar Toolbar;

  @NonNull
  public final ImageView addTagBtn;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView tagRecycleView;

  private ActivityTagsBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar Toolbar,
      @NonNull ImageView addTagBtn, @NonNull ImageView backIcon,
      @NonNull RecyclerView tagRecycleView) {
    this.rootView = rootView;
    this.Toolbar = Toolbar;
    this.addTagBtn = addTagBtn;
    this.backIcon = backIcon;
    this.tagRecycleView = tagRecycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.Toolbar;
      // For the rest of the block the local Toolbar hides the type name wherever a value could be
      // meant. Later lines use it only as a value, so they still compile.
      Toolbar Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (Toolbar == null) {
        break missingId;
      }

      id = R.id.addTagBtn;
      ImageView addTagBtn = ViewBindings.findChildViewById(rootView, id);
      if (addTagBtn == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tagRecycleView;
      RecyclerView tagRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecycleView == null) {
        break missingId;
      }

      // A rootView that is not a RelativeLayout fails this cast with ClassCastException, even when
      // all four children were found.
      return new ActivityTagsBinding((RelativeLayout) rootView, Toolbar, addTagBtn, backIcon,
          tagRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
