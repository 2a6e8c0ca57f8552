/*
 * Binds the main screen layout to typed references for its ConstraintLayout root, a
 * BottomNavigationView and a FragmentContainerView. inflate builds the tree from
 * R.layout.activity_main and hands it to bind, which looks up both children by id before calling
 * the private constructor, so every field is non-null. A missing child stops binding with a
 * NullPointerException that names its resource.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import syrono.quick.chat.call.R;

/**
 * A view binding class for the layout file: activity_main.xml
 * Package: syrono.quick.chat.call.databinding
 * Base Class: androidx.viewbinding.ViewBinding
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final FragmentContainerView container;

    /**
     * Private, so instances come only from bind after both children have been found.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomNavigationView bottomNavigationView,
            @NonNull FragmentContainerView container) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // attachToParent true requires a non-null parent, because the root is inflated unattached
        // and then added here by hand.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its id.
        int id;
        // bottomNavigationView is looked up before container, so when both are missing only
        // bottomNavigationView is named in the error.
        missingId: {
            id = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R.id.container;
            FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root is cast only here, after both lookups succeed, so a missing child is
            // reported before a root that is not a ConstraintLayout fails the cast.
            return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView,
                    container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
