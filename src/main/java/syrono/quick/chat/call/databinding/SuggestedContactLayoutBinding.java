/*
 * Wraps the view tree inflated from R.layout.suggested_contact_layout, whose root is a
 * LinearLayout, and exposes fourteen of its descendant views as final fields. Both inflate
 * overloads end in bind. bind looks up each view by id and stops at the first one that is absent;
 * when all are present it hands them to the private constructor. Callers reach the widgets through
 * the public fields and the whole tree through getRoot, so each binding stays tied to the single
 * tree it was built from.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import syrono.quick.chat.call.R;

public final class SuggestedContactLayoutBinding implements ViewBinding {
  /**
   * Kept private so the tree is reached only through getRoot, the accessor the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView UserImageView;

  @NonNull
  public final ImageView callCard;

  @NonNull
  public final ImageView chat;

  @NonNull
  public final ImageView chatCard;

  @NonNull
  public final RelativeLayout collapseContactLayout;

  @NonNull
  public final LinearLayout expandLevel;

  @NonNull
  public final LinearLayout lay5;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView msg;

  @NonNull
  public final ImageView teleCard;

  @NonNull
  public final MaterialCardView userCard;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final ImageView videocall;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup returned a
   * non-null view; each field is assigned once here and never changes.
   */
  private SuggestedContactLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView UserImageView, @NonNull ImageView callCard, @NonNull ImageView chat,
      @NonNull ImageView chatCard, @NonNull RelativeLayout collapseContactLayout,
      @NonNull LinearLayout expandLevel, @NonNull LinearLayout lay5, @NonNull LinearLayout linear1,
      @NonNull RelativeLayout mainLayout, @NonNull ImageView msg, @NonNull ImageView teleCard,
      @NonNull MaterialCardView userCard, @NonNull TextView userNameView,
      @NonNull ImageView videocall) {
    this.rootView = rootView;
    this.UserImageView = UserImageView;
    this.callCard = callCard;
    this.chat = chat;
    this.chatCard = chatCard;
    this.collapseContactLayout = collapseContactLayout;
    this.expandLevel = expandLevel;
    this.lay5 = lay5;
    this.linear1 = linear1;
    this.mainLayout = mainLayout;
    this.msg = msg;
    this.teleCard = teleCard;
    this.userCard = userCard;
    this.userNameView = userNameView;
    this.videocall = videocall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the returned view is the
    // layout's own root rather than the parent. A given parent still supplies the root's layout
    // params during inflation.
    View root = inflater.inflate(R.layout.suggested_contact_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedContactLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are absent the exception names
      // the earliest one; for example, if both chat and msg are missing, id still holds R.id.chat
      // at the break.
      id = R.id.UserImageView;
      ImageView UserImageView = ViewBindings.findChildViewById(rootView, id);
      if (UserImageView == null) {
        break missingId;
      }

      id = R.id.callCard;
      ImageView callCard = ViewBindings.findChildViewById(rootView, id);
      if (callCard == null) {
        break missingId;
      }

      id = R.id.chat;
      ImageView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.chatCard;
      ImageView chatCard = ViewBindings.findChildViewById(rootView, id);
      if (chatCard == null) {
        break missingId;
      }

      id = R.id.collapse_contact_layout;
      RelativeLayout collapseContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseContactLayout == null) {
        break missingId;
      }

      id = R.id.expand_level;
      LinearLayout expandLevel = ViewBindings.findChildViewById(rootView, id);
      if (expandLevel == null) {
        break missingId;
      }

      id = R.id.lay5;
      LinearLayout lay5 = ViewBindings.findChildViewById(rootView, id);
      if (lay5 == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.msg;
      ImageView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.teleCard;
      ImageView teleCard = ViewBindings.findChildViewById(rootView, id);
      if (teleCard == null) {
        break missingId;
      }

      id = R.id.userCard;
      MaterialCardView userCard = ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }

      id = R.id.userNameView;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.videocall;
      ImageView videocall = ViewBindings.findChildViewById(rootView, id);
      if (videocall == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout; a root of any other type fails
      // here with ClassCastException even when every id was found.
      return new SuggestedContactLayoutBinding((LinearLayout) rootView, UserImageView, callCard,
          chat, chatCard, collapseContactLayout, expandLevel, lay5, linear1, mainLayout, msg,
          teleCard, userCard, userNameView, videocall);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so a missing chat view produces "Missing required view with ID: " followed
    // by a name ending in id/chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
