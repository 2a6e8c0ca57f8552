/*
 * Binds the contact call log row layout, giving typed fields for its user image and name,
 * timestamp, call direction icon, action icons such as chat, message and video call, and nested
 * layouts including the collapse and expand sections. inflate builds the row and forwards it to
 * bind. bind looks up all sixteen child views in a fixed order and returns a binding only when
 * every one is present; otherwise it throws with the name of the first missing id. The
 * LinearLayout root itself is not looked up.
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

public final class ContactCallLogLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind finds each of the sixteen public fields as a descendant of this
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named with a leading capital to match its resource id, R.id.UserImageView.
   */
  @NonNull
  public final ImageView UserImageView;

  @NonNull
  public final ImageView callCard;

  @NonNull
  public final ImageView calldirection;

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
  public final TextView timeStamp;

  @NonNull
  public final MaterialCardView userCard;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final ImageView videocall;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private ContactCallLogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView UserImageView, @NonNull ImageView callCard,
      @NonNull ImageView calldirection, @NonNull ImageView chat, @NonNull ImageView chatCard,
      @NonNull RelativeLayout collapseContactLayout, @NonNull LinearLayout expandLevel,
      @NonNull LinearLayout lay5, @NonNull LinearLayout linear1,
      @NonNull RelativeLayout mainLayout, @NonNull ImageView msg, @NonNull ImageView teleCard,
      @NonNull TextView timeStamp, @NonNull MaterialCardView userCard,
      @NonNull TextView userNameView, @NonNull ImageView videocall) {
    this.rootView = rootView;
    this.UserImageView = UserImageView;
    this.callCard = callCard;
    this.calldirection = calldirection;
    this.chat = chat;
    this.chatCard = chatCard;
    this.collapseContactLayout = collapseContactLayout;
    this.expandLevel = expandLevel;
    this.lay5 = lay5;
    this.linear1 = linear1;
    this.mainLayout = mainLayout;
    this.msg = msg;
    this.teleCard = teleCard;
    this.timeStamp = timeStamp;
    this.userCard = userCard;
    this.userNameView = userNameView;
    this.videocall = videocall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the root gets no layout parameters from
   * a container.
   */
  @NonNull
  public static ContactCallLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactCallLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; the root is added to parent separately below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_call_log_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactCallLogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; the first null stops the chain through
      // the break, so later views are not searched.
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

      id = R.id.calldirection;
      ImageView calldirection = ViewBindings.findChildViewById(rootView, id);
      if (calldirection == null) {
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

      // The id uses underscores, collapse_contact_layout, so an error for this view names that
      // form rather than the field name.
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

      id = R.id.timeStamp;
      TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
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

      // The cast assumes the root view is a LinearLayout; another root type throws
      // ClassCastException even after all lookups pass.
      return new ContactCallLogLayoutBinding((LinearLayout) rootView, UserImageView, callCard,
          calldirection, chat, chatCard, collapseContactLayout, expandLevel, lay5, linear1,
          mainLayout, msg, teleCard, timeStamp, userCard, userNameView, videocall);
    }
    // For instance, if every view up to timeStamp is found but userCard is not, id holds
    // R.id.userCard and the message ends in id/userCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
