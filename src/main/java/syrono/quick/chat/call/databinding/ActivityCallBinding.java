/*
 * Holds typed references to the views of the call screen layout, so screen code can read and
 * change them without its own id lookups. inflate loads the layout and passes the new root to
 * bind. bind looks up each required child by id in a fixed sequence and hands the included dialpad
 * subtree to DialpadBinding. Only when every lookup succeeds does it pass them all to the private
 * constructor. If a view is absent, bind throws NullPointerException naming the first missing
 * resource, so a partial holder is never returned. All fields are final and set once.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import syrono.quick.chat.call.R;

public final class ActivityCallBinding implements ViewBinding {
  /**
   * Returned by getRoot; main refers to this same ConstraintLayout, since bind passes the cast
   * root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAnswerCall;

  @NonNull
  public final ImageView btnEndCall;

  @NonNull
  public final Space btnSpace;

  @NonNull
  public final TextView callSimId;

  @NonNull
  public final ImageView callSimImage;

  @NonNull
  public final ConstraintLayout clCallActions;

  /**
   * A ConstraintLayout Group holds no children of its own; it is looked up like any other view
   * here, and setting its visibility applies to the views it references.
   */
  @NonNull
  public final Group controlsTwoCalls;

  @NonNull
  public final ImageView dialpadClose;

  /**
   * Unlike the other fields this is a nested binding for the included dialpad layout, so its views
   * are reached through it, for example dialpadInclude.getRoot() for the included root.
   */
  @NonNull
  public final DialpadBinding dialpadInclude;

  @NonNull
  public final EditText dialpadInput;

  @NonNull
  public final RelativeLayout dialpadInputHolder;

  @NonNull
  public final LinearLayout dialpadWrapper;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAddCall;

  @NonNull
  public final ImageView ivConference;

  @NonNull
  public final ImageView ivHold;

  @NonNull
  public final ImageView ivKeypad;

  @NonNull
  public final ImageView ivMerge;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final Space ivSpace2;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ImageView ivSwap;

  /**
   * Not a child lookup: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView onHoldCallerName;

  @NonNull
  public final TextView onHoldLabel;

  @NonNull
  public final ConstraintLayout onHoldStatusHolder;

  @NonNull
  public final TextView tvAddCall;

  @NonNull
  public final TextView tvConference;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHold;

  @NonNull
  public final TextView tvHolds;

  @NonNull
  public final TextView tvKeypad;

  @NonNull
  public final TextView tvMerge;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSwap;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView userView;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references.
   */
  private ActivityCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAnswerCall,
      @NonNull ImageView btnEndCall, @NonNull Space btnSpace, @NonNull TextView callSimId,
      @NonNull ImageView callSimImage, @NonNull ConstraintLayout clCallActions,
      @NonNull Group controlsTwoCalls, @NonNull ImageView dialpadClose,
      @NonNull DialpadBinding dialpadInclude, @NonNull EditText dialpadInput,
      @NonNull RelativeLayout dialpadInputHolder, @NonNull LinearLayout dialpadWrapper,
      @NonNull ImageView imageView, @NonNull ImageView ivAddCall, @NonNull ImageView ivConference,
      @NonNull ImageView ivHold, @NonNull ImageView ivKeypad, @NonNull ImageView ivMerge,
      @NonNull ImageView ivMute, @NonNull Space ivSpace2, @NonNull ImageView ivSpeaker,
      @NonNull ImageView ivSwap, @NonNull ConstraintLayout main, @NonNull TextView onHoldCallerName,
      @NonNull TextView onHoldLabel, @NonNull ConstraintLayout onHoldStatusHolder,
      @NonNull TextView tvAddCall, @NonNull TextView tvConference,
      @NonNull TextView tvContactNumber, @NonNull TextView tvDuration, @NonNull TextView tvHold,
      @NonNull TextView tvHolds, @NonNull TextView tvKeypad, @NonNull TextView tvMerge,
      @NonNull TextView tvMessage, @NonNull TextView tvMute, @NonNull TextView tvRemind,
      @NonNull TextView tvSpeaker, @NonNull TextView tvStatus, @NonNull TextView tvSwap,
      @NonNull TextView tvUserName, @NonNull ImageView userView) {
    this.rootView = rootView;
    this.btnAnswerCall = btnAnswerCall;
    this.btnEndCall = btnEndCall;
    this.btnSpace = btnSpace;
    this.callSimId = callSimId;
    this.callSimImage = callSimImage;
    this.clCallActions = clCallActions;
    this.controlsTwoCalls = controlsTwoCalls;
    this.dialpadClose = dialpadClose;
    this.dialpadInclude = dialpadInclude;
    this.dialpadInput = dialpadInput;
    this.dialpadInputHolder = dialpadInputHolder;
    this.dialpadWrapper = dialpadWrapper;
    this.imageView = imageView;
    this.ivAddCall = ivAddCall;
    this.ivConference = ivConference;
    this.ivHold = ivHold;
    this.ivKeypad = ivKeypad;
    this.ivMerge = ivMerge;
    this.ivMute = ivMute;
    this.ivSpace2 = ivSpace2;
    this.ivSpeaker = ivSpeaker;
    this.ivSwap = ivSwap;
    this.main = main;
    this.onHoldCallerName = onHoldCallerName;
    this.onHoldLabel = onHoldLabel;
    this.onHoldStatusHolder = onHoldStatusHolder;
    this.tvAddCall = tvAddCall;
    this.tvConference = tvConference;
    this.tvContactNumber = tvContactNumber;
    this.tvDuration = tvDuration;
    this.tvHold = tvHold;
    this.tvHolds = tvHolds;
    this.tvKeypad = tvKeypad;
    this.tvMerge = tvMerge;
    this.tvMessage = tvMessage;
    this.tvMute = tvMute;
    this.tvRemind = tvRemind;
    this.tvSpeaker = tvSpeaker;
    this.tvStatus = tvStatus;
    this.tvSwap = tvSwap;
    this.tvUserName = tvUserName;
    this.userView = userView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; attachToRoot is always false here, so
    // the attach step below stays under this method's control.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds this layout's ids, not only one produced by inflate; the
   * root itself must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters, and each one updates id before
      // searching so the error path reports the exact view that was absent.
      id = R.id.btnAnswerCall;
      ImageView btnAnswerCall = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerCall == null) {
        break missingId;
      }

      id = R.id.btnEndCall;
      ImageView btnEndCall = ViewBindings.findChildViewById(rootView, id);
      if (btnEndCall == null) {
        break missingId;
      }

      id = R.id.btnSpace;
      Space btnSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnSpace == null) {
        break missingId;
      }

      // Resource ids with underscores, such as call_sim_id, are stored under camelCase field
      // names, so search R.id by the underscore form.
      id = R.id.call_sim_id;
      TextView callSimId = ViewBindings.findChildViewById(rootView, id);
      if (callSimId == null) {
        break missingId;
      }

      id = R.id.call_sim_image;
      ImageView callSimImage = ViewBindings.findChildViewById(rootView, id);
      if (callSimImage == null) {
        break missingId;
      }

      id = R.id.clCallActions;
      ConstraintLayout clCallActions = ViewBindings.findChildViewById(rootView, id);
      if (clCallActions == null) {
        break missingId;
      }

      id = R.id.controls_two_calls;
      Group controlsTwoCalls = ViewBindings.findChildViewById(rootView, id);
      if (controlsTwoCalls == null) {
        break missingId;
      }

      id = R.id.dialpad_close;
      ImageView dialpadClose = ViewBindings.findChildViewById(rootView, id);
      if (dialpadClose == null) {
        break missingId;
      }

      // The included layout's root is found by the include's id and typed as a plain View, because
      // its actual class comes from the dialpad layout rather than this one.
      id = R.id.dialpad_include;
      View dialpadInclude = ViewBindings.findChildViewById(rootView, id);
      if (dialpadInclude == null) {
        break missingId;
      }
      // Any exception thrown by DialpadBinding.bind propagates directly, bypassing the missing-id
      // message below, and the remaining lookups are skipped.
      DialpadBinding binding_dialpadInclude = DialpadBinding.bind(dialpadInclude);

      id = R.id.dialpad_input;
      EditText dialpadInput = ViewBindings.findChildViewById(rootView, id);
      if (dialpadInput == null) {
        break missingId;
      }

      id = R.id.dialpad_input_holder;
      RelativeLayout dialpadInputHolder = ViewBindings.findChildViewById(rootView, id);
      if (dialpadInputHolder == null) {
        break missingId;
      }

      id = R.id.dialpad_wrapper;
      LinearLayout dialpadWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dialpadWrapper == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivAddCall;
      ImageView ivAddCall = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCall == null) {
        break missingId;
      }

      id = R.id.ivConference;
      ImageView ivConference = ViewBindings.findChildViewById(rootView, id);
      if (ivConference == null) {
        break missingId;
      }

      id = R.id.ivHold;
      ImageView ivHold = ViewBindings.findChildViewById(rootView, id);
      if (ivHold == null) {
        break missingId;
      }

      id = R.id.ivKeypad;
      ImageView ivKeypad = ViewBindings.findChildViewById(rootView, id);
      if (ivKeypad == null) {
        break missingId;
      }

      id = R.id.ivMerge;
      ImageView ivMerge = ViewBindings.findChildViewById(rootView, id);
      if (ivMerge == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivSpace2;
      Space ivSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace2 == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.ivSwap;
      ImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap == null) {
        break missingId;
      }

      // The root is not searched for but cast directly, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than the missing-view message; its position
      // between lookups only decides which earlier ids were checked first.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.on_hold_caller_name;
      TextView onHoldCallerName = ViewBindings.findChildViewById(rootView, id);
      if (onHoldCallerName == null) {
        break missingId;
      }

      id = R.id.on_hold_label;
      TextView onHoldLabel = ViewBindings.findChildViewById(rootView, id);
      if (onHoldLabel == null) {
        break missingId;
      }

      id = R.id.on_hold_status_holder;
      ConstraintLayout onHoldStatusHolder = ViewBindings.findChildViewById(rootView, id);
      if (onHoldStatusHolder == null) {
        break missingId;
      }

      id = R.id.tvAddCall;
      TextView tvAddCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCall == null) {
        break missingId;
      }

      id = R.id.tvConference;
      TextView tvConference = ViewBindings.findChildViewById(rootView, id);
      if (tvConference == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvHold;
      TextView tvHold = ViewBindings.findChildViewById(rootView, id);
      if (tvHold == null) {
        break missingId;
      }

      id = R.id.tvHolds;
      TextView tvHolds = ViewBindings.findChildViewById(rootView, id);
      if (tvHolds == null) {
        break missingId;
      }

      id = R.id.tvKeypad;
      TextView tvKeypad = ViewBindings.findChildViewById(rootView, id);
      if (tvKeypad == null) {
        break missingId;
      }

      id = R.id.tvMerge;
      TextView tvMerge = ViewBindings.findChildViewById(rootView, id);
      if (tvMerge == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tvRemind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tvSpeaker;
      TextView tvSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSwap;
      TextView tvSwap = ViewBindings.findChildViewById(rootView, id);
      if (tvSwap == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every id above resolved to a
      // non-null view.
      id = R.id.userView;
      ImageView userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      // rootView is cast again for the root field while main carries the earlier cast, so both
      // fields hold the same object.
      return new ActivityCallBinding((ConstraintLayout) rootView, btnAnswerCall, btnEndCall,
          btnSpace, callSimId, callSimImage, clCallActions, controlsTwoCalls, dialpadClose,
          binding_dialpadInclude, dialpadInput, dialpadInputHolder, dialpadWrapper, imageView,
          ivAddCall, ivConference, ivHold, ivKeypad, ivMerge, ivMute, ivSpace2, ivSpeaker, ivSwap,
          main, onHoldCallerName, onHoldLabel, onHoldStatusHolder, tvAddCall, tvConference,
          tvContactNumber, tvDuration, tvHold, tvHolds, tvKeypad, tvMerge, tvMessage, tvMute,
          tvRemind, tvSpeaker, tvStatus, tvSwap, tvUserName, userView);
    }
    // id holds the value set just before the failed lookup: if tvDuration is absent, the block
    // exits at that check and the message names that resource, while tvHold and everything after
    // it are never searched. getResourceName turns the integer id into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
