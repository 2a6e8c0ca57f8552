/*
 * Binds the conference dialog layout: a frame, a RecyclerView list and a TextView used as a
 * toolbar, under a ConstraintLayout root. inflate builds the view tree and forwards it to bind,
 * which resolves the three children in order and throws naming the first id it cannot find.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import syrono.quick.chat.call.R;

public final class ConferenceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout conferenceFrame;

  @NonNull
  public final RecyclerView conferenceList;

  @NonNull
  public final TextView conferenceToolbar;

  private ConferenceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout conferenceFrame, @NonNull RecyclerView conferenceList,
      @NonNull TextView conferenceToolbar) {
    this.rootView = rootView;
    this.conferenceFrame = conferenceFrame;
    this.conferenceList = conferenceList;
    this.conferenceToolbar = conferenceToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConferenceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConferenceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the parent shape the root's layout
    // parameters without adding it; the addView below is the only attach step.
    View root = inflater.inflate(R.layout.conference_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConferenceDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.conference_frame;
      FrameLayout conferenceFrame = ViewBindings.findChildViewById(rootView, id);
      if (conferenceFrame == null) {
        break missingId;
      }

      id = R.id.conference_list;
      // Reached only after conference_frame was found, so a missing list is reported only when the
      // frame is present.
      RecyclerView conferenceList = ViewBindings.findChildViewById(rootView, id);
      if (conferenceList == null) {
        break missingId;
      }

      id = R.id.conference_toolbar;
      TextView conferenceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (conferenceToolbar == null) {
        break missingId;
      }

      // Returns only once all three lookups have succeeded; the cast assumes the root is a
      // ConstraintLayout.
      return new ConferenceDialogBinding((ConstraintLayout) rootView, conferenceFrame,
          conferenceList, conferenceToolbar);
    }
    // For example, if the frame and list exist but conference_toolbar does not, id still holds
    // R.id.conference_toolbar and the message ends in id/conference_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
