/*
 * Binds the dialog_select_sim layout, which has a label TextView, a RadioGroup, a CheckBox and a
 * RelativeLayout around it, all under a LinearLayout root. That root is also exposed as
 * selectSimHolder. inflate creates the view tree, and bind resolves the four children by id in
 * order, throwing on the first one it cannot find. Since selectSimHolder and getRoot return the
 * same object, changes made through either one affect the same view.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import syrono.quick.chat.call.R;

public final class DialogSelectSimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout selectSimHolder;

  @NonNull
  public final TextView selectSimLabel;

  @NonNull
  public final RadioGroup selectSimRadioGroup;

  @NonNull
  public final CheckBox selectSimRemember;

  @NonNull
  public final RelativeLayout selectSimRememberHolder;

  private DialogSelectSimBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectSimHolder, @NonNull TextView selectSimLabel,
      @NonNull RadioGroup selectSimRadioGroup, @NonNull CheckBox selectSimRemember,
      @NonNull RelativeLayout selectSimRememberHolder) {
    this.rootView = rootView;
    this.selectSimHolder = selectSimHolder;
    this.selectSimLabel = selectSimLabel;
    this.selectSimRadioGroup = selectSimRadioGroup;
    this.selectSimRemember = selectSimRemember;
    this.selectSimRememberHolder = selectSimRememberHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is a separate step that needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_sim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout doubles as the holder view
      LinearLayout selectSimHolder = (LinearLayout) rootView;

      // The four lookups below run in this order, and the first null breaks out with id set to
      // that view's id.
      id = R.id.select_sim_label;
      TextView selectSimLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectSimLabel == null) {
        break missingId;
      }

      id = R.id.select_sim_radio_group;
      RadioGroup selectSimRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectSimRadioGroup == null) {
        break missingId;
      }

      id = R.id.select_sim_remember;
      CheckBox selectSimRemember = ViewBindings.findChildViewById(rootView, id);
      if (selectSimRemember == null) {
        break missingId;
      }

      id = R.id.select_sim_remember_holder;
      RelativeLayout selectSimRememberHolder = ViewBindings.findChildViewById(rootView, id);
      if (selectSimRememberHolder == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as selectSimHolder.
      return new DialogSelectSimBinding((LinearLayout) rootView, selectSimHolder, selectSimLabel,
          selectSimRadioGroup, selectSimRemember, selectSimRememberHolder);
    }
    // id holds whichever of the four child ids failed. selectSimHolder can never be named here
    // because it is taken from the root and is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
