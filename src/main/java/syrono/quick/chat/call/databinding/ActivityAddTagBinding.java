/*
 * Wraps the add-tag screen's layout so callers reach its five required child views through typed
 * final fields instead of repeated id lookups. Either inflate entry point loads the layout and
 * passes the new root to bind. bind resolves each child by id in a fixed sequence and builds the
 * holder only when all of them exist; otherwise it throws, naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import syrono.quick.chat.call.R;

public final class ActivityAddTagBinding implements ViewBinding {
    /**
     * Exposed only through getRoot so the holder satisfies ViewBinding; it is the same view passed
     * to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Toolbar Toolbar;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final EditText etTagName;

    @NonNull
    public final RecyclerView rvColorCodePicker;

    @NonNull
    public final TextView saveBtn;

    private ActivityAddTagBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar Toolbar,
            @NonNull ImageView backIcon, @NonNull EditText etTagName,
            @NonNull RecyclerView rvColorCodePicker, @NonNull TextView saveBtn) {
        this.rootView = rootView;
        this.Toolbar = Toolbar;
        this.backIcon = backIcon;
        this.etTagName = etTagName;
        this.rvColorCodePicker = rvColorCodePicker;
        this.saveBtn = saveBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and stays
        // unattached until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the root's layout params are built for it; attachToRoot is
        // always false, so attaching is left to addView below, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_add_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddTagBinding bind(@NonNull View rootView) {
        // Each missing view leaves the block with its id kept for the error message.
        int id;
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

            id = R.id.etTagName;
            EditText etTagName = ViewBindings.findChildViewById(rootView, id);
            if (etTagName == null) {
                break missingId;
            }

            id = R.id.rvColorCodePicker;
            RecyclerView rvColorCodePicker = ViewBindings.findChildViewById(rootView, id);
            if (rvColorCodePicker == null) {
                break missingId;
            }

            id = R.id.saveBtn;
            TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast throws ClassCastException if
            // rootView is not a RelativeLayout.
            return new ActivityAddTagBinding((RelativeLayout) rootView, Toolbar, backIcon, etTagName,
                    rvColorCodePicker, saveBtn);
        }
        // id still holds the lookup that returned null: if etTagName is absent, the block exits at
        // the third check, the message names that resource, and rvColorCodePicker and saveBtn are
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
