/*
 * Gives typed access to a layout holding a progress bar and a VerticalGridView under a root
 * ConstraintLayout. The inflate overloads build it from AppResources.LayoutIds.progress_grid and
 * pass the top view to bind, which finds both children by id and stores them in public final
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class ProgressGridBinding implements ViewBinding {
@NonNull public final ConstraintLayout root;
@NonNull public final ProgressBar progressBar;
@NonNull public final VerticalGridView gridView;

public ProgressGridBinding(@NonNull ConstraintLayout root, @NonNull ProgressBar progressBar, @NonNull VerticalGridView gridView) {
this.root = root;
this.progressBar = progressBar;
this.gridView = gridView;
}

@Override public @NonNull ConstraintLayout getRoot() { return root; }

public static @NonNull ProgressGridBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static @NonNull ProgressGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
boolean attachToParent) {
// attachToRoot is false so the layout's own root is returned; attaching happens on the next line
// and then needs a non-null parent.
View root = inflater.inflate(AppResources.LayoutIds.progress_grid, parent, false);
if (attachToParent) parent.addView(root);
return bind(root);
}

/**
 * The progress bar is looked up first, so if both children are missing the message names
 * progress_grid_progress_bar.
 */
public static @NonNull ProgressGridBinding bind(@NonNull View rootView) {
int id;
// Leaving this block means the view with the current id is missing.
missingId: {
id = AppResources.ViewIds.progress_grid_progress_bar;
ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
if (progressBar == null) break missingId;

id = AppResources.ViewIds.progress_grid_vertical_grid;
VerticalGridView gridView = ViewBindings.findChildViewById(rootView, id);
if (gridView == null) break missingId;

// The root is cast only after both lookups succeed; a root that is not a ConstraintLayout then
// fails with ClassCastException.
return new ProgressGridBinding((ConstraintLayout) rootView, progressBar, gridView);
}
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
