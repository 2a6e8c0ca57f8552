/*
 * Builds typed references to the six child views of note_time_line_layout: two ImageViews, two
 * TextViews and two LinearLayouts under a RelativeLayout root. Callers either inflate through this
 * class or hand an existing view to bind. Both paths check every child by id and throw if one is
 * missing, so a binding never holds a null field. The fields are final and set once, so a binding
 * stays tied to the tree it was built from.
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

import syrono.quick.chat.call.R;

public final class NoteTimeLineLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView callTypeImage;

  @NonNull
  public final ImageView dottedVerticalLine;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout noteTextCard;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final LinearLayout upperView;

  /**
   * Reached only from bind, after all six lookups have succeeded.
   */
  private NoteTimeLineLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView callTypeImage, @NonNull ImageView dottedVerticalLine,
      @NonNull TextView noteText, @NonNull LinearLayout noteTextCard, @NonNull TextView timeView,
      @NonNull LinearLayout upperView) {
    this.rootView = rootView;
    this.callTypeImage = callTypeImage;
    this.dottedVerticalLine = dottedVerticalLine;
    this.noteText = noteText;
    this.noteTextCard = noteTextCard;
    this.timeView = timeView;
    this.upperView = upperView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteTimeLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteTimeLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. The parent, when given, is used for layout
    // parameters, and attaching happens in the next step only when requested.
    View root = inflater.inflate(R.layout.note_time_line_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteTimeLineLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The lookups run in field order and each overwrites id before searching. If, say, note_text
    // and time_view were both absent, the break after note_text leaves id at R.id.note_text, and
    // only that one is named.
    missingId: {
      id = R.id.callTypeImage;
      ImageView callTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (callTypeImage == null) {
        break missingId;
      }

      id = R.id.dotted_vertical_line;
      ImageView dottedVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedVerticalLine == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.note_text_card;
      LinearLayout noteTextCard = ViewBindings.findChildViewById(rootView, id);
      if (noteTextCard == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.upperView;
      LinearLayout upperView = ViewBindings.findChildViewById(rootView, id);
      if (upperView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException for any other view
      // type.
      return new NoteTimeLineLayoutBinding((RelativeLayout) rootView, callTypeImage,
          dottedVerticalLine, noteText, noteTextCard, timeView, upperView);
    }
    // getResourceName converts the failing integer id into its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
