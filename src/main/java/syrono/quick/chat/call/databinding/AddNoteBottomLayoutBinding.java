/*
 * Binds the four required views of add_note_bottom_layout under its RelativeLayout root. inflate
 * creates the tree and passes the root to bind, which looks up Toolbar, backIcon, noteEdit and
 * txtSave in that order and either builds a binding that never changes or throws naming the first
 * id not found.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import syrono.quick.chat.call.R;

public final class AddNoteBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field shares its name with its type. Inside bind the local variable Toolbar obscures the
   * type in expressions, so a static member of the class would need the qualified name there.
   */
  @NonNull
  public final Toolbar Toolbar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final TextView txtSave;

  private AddNoteBottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar Toolbar, @NonNull ImageView backIcon, @NonNull EditText noteEdit,
      @NonNull TextView txtSave) {
    this.rootView = rootView;
    this.Toolbar = Toolbar;
    this.backIcon = backIcon;
    this.noteEdit = noteEdit;
    this.txtSave = txtSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNoteBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand when asked, so the root returned is
   * always this layout's RelativeLayout; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static AddNoteBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_note_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNoteBottomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id trails each lookup, so a break leaves it on the missing view. For example, if noteEdit is
    // absent, the message ends in :id/noteEdit and txtSave is never looked up.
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

      id = R.id.noteEdit;
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all four lookups succeed.
      return new AddNoteBottomLayoutBinding((RelativeLayout) rootView, Toolbar, backIcon, noteEdit,
          txtSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
