/*
 * Gives typed access to the views of the info panel layout: a root ConstraintLayout, two separator
 * views and nine text views. The inflate overloads build the layout from
 * AppResources.LayoutIds.info_panel_2 and pass its top view to bind. bind looks each child up by
 * id and passes the references to the constructor. Fields are public and final and are set once;
 * no other state is kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class InfoPanelBinding2 implements ViewBinding {
@NonNull public final ConstraintLayout root;
@NonNull public final View separatorTop;
@NonNull public final View separatorBottom;
@NonNull public final TextView text1;
@NonNull public final TextView text2;
@NonNull public final TextView text3;
@NonNull public final TextView text4;
@NonNull public final TextView text5;
@NonNull public final TextView text6;
@NonNull public final TextView text7;
@NonNull public final TextView text8;
@NonNull public final TextView text9;

public InfoPanelBinding2(@NonNull ConstraintLayout root, @NonNull View separatorTop,
@NonNull View separatorBottom, @NonNull TextView text1,
@NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
@NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7,
@NonNull TextView text8, @NonNull TextView text9) {
this.root = root;
this.separatorTop = separatorTop;
this.separatorBottom = separatorBottom;
this.text1 = text1;
this.text2 = text2;
this.text3 = text3;
this.text4 = text4;
this.text5 = text5;
this.text6 = text6;
this.text7 = text7;
this.text8 = text8;
this.text9 = text9;
}

@Override public @NonNull ConstraintLayout getRoot() { return root; }

/**
 * Inflates without a parent, so nothing is attached and the top element's layout params are not
 * applied.
 */
public static @NonNull InfoPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static @NonNull InfoPanelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
boolean attachToParent) {
// attachToRoot is always false here, so the returned view is the layout's own root; attaching,
// when asked, is done on the next line, which needs a non-null parent.
View root = inflater.inflate(AppResources.LayoutIds.info_panel_2, parent, false);
if (attachToParent) parent.addView(root);
return bind(root);
}

/**
 * All eleven lookups run in field order and the first missing one ends the search; views after it
 * are not checked.
 */
public static @NonNull InfoPanelBinding2 bind(@NonNull View rootView) {
int id;
// Leaving this block means the view with the current id is missing.
missingId: {
id = AppResources.ViewIds.info_panel_separator_top;
View separatorTop = ViewBindings.findChildViewById(rootView, id);
if (separatorTop == null) break missingId;

id = AppResources.ViewIds.info_panel_separator_bottom;
View separatorBottom = ViewBindings.findChildViewById(rootView, id);
if (separatorBottom == null) break missingId;

id = AppResources.ViewIds.info_panel_text_1;
TextView text1 = ViewBindings.findChildViewById(rootView, id);
// A view found under this id but of another class fails at this assignment with
// ClassCastException, not with the missing-view message.
if (text1 == null) break missingId;

id = AppResources.ViewIds.info_panel_text_2;
TextView text2 = ViewBindings.findChildViewById(rootView, id);
if (text2 == null) break missingId;

id = AppResources.ViewIds.info_panel_text_3;
TextView text3 = ViewBindings.findChildViewById(rootView, id);
if (text3 == null) break missingId;

id = AppResources.ViewIds.info_panel_text_4;
TextView text4 = ViewBindings.findChildViewById(rootView, id);
if (text4 == null) break missingId;

id = AppResources.ViewIds.info_panel_text_5;
TextView text5 = ViewBindings.findChildViewById(rootView, id);
if (text5 == null) break missingId;

id = AppResources.ViewIds.info_panel_text_6;
TextView text6 = ViewBindings.findChildViewById(rootView, id);
if (text6 == null) break missingId;

id = AppResources.ViewIds.info_panel_text_7;
TextView text7 = ViewBindings.findChildViewById(rootView, id);
if (text7 == null) break missingId;

id = AppResources.ViewIds.info_panel_text_8;
TextView text8 = ViewBindings.findChildViewById(rootView, id);
if (text8 == null) break missingId;

id = AppResources.ViewIds.info_panel_text_9;
TextView text9 = ViewBindings.findChildViewById(rootView, id);
if (text9 == null) break missingId;

// The root is cast only here, after every lookup has succeeded, so a root that is not a
// ConstraintLayout surfaces as ClassCastException only when all eleven views exist.
return new InfoPanelBinding2((ConstraintLayout) rootView, separatorTop, separatorBottom, text1, text2,
text3, text4, text5, text6, text7, text8, text9);
}
// id still holds the value set just before the failed lookup; for example a missing third text
// view yields the resource name of info_panel_text_3.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
