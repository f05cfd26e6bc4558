/*
 * Binds the item_word layout without any child lookups. bind only null-checks the view it receives
 * and casts it, and both inflate overloads end there.
 */
package com.pelbero.databinding;

/**
 * Binding for the item_word layout, whose root is a single TextView.
 */
public final class ItemWordBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.TextView rootView;

    private ItemWordBinding(@androidx.annotation.NonNull android.widget.TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.TextView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemWordBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemWordBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent,
            boolean attachToParent) {
        @androidx.annotation.NonNull
        android.view.View root = inflater.inflate(com.pelbero.R.layout.item_word, parent, false);
        // As with the other bindings, attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemWordBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Stands in for the child lookups. A null view fails here with the message "rootView",
        // before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type fails this cast with a ClassCastException.
        return new ItemWordBinding((android.widget.TextView) rootView);
    }
}
