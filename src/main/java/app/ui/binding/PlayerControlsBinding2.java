/*
 * Gives typed access to the views of the player_controls_2 layout: a player view, six buttons,
 * twelve icons, a nested info panel, a linear container, four frames and eight labels under a root
 * ConstraintLayout. The inflate overloads build the layout from
 * AppResources.LayoutIds.player_controls_2 and pass its top view to bind. bind looks up each child
 * by id in the order the fields are declared, wraps the info panel view in ContentBinding, and
 * hands every reference to the constructor. The result stores only those references in public
 * final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.BluePlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alletec.player.views.ImageTextButtonConstraintVertical;
import com.alletec.player.views.ImageTextButtonVertical;

import com.dorvobex.iptv.lite.AppResources;

/**
 * Apart from the ContentBinding, every field is a view from the same inflated tree; there are no
 * methods beyond getRoot and the static factories.
 */
public final class PlayerControlsBinding2 implements ViewBinding {
@NonNull public final ConstraintLayout root;
@NonNull public final BluePlayerView playerView;
@NonNull public final ImageTextButtonConstraintVertical constraintButton;
@NonNull public final ImageTextButtonVertical button1;
@NonNull public final ImageTextButtonVertical button2;
@NonNull public final ImageTextButtonVertical button3;
@NonNull public final ImageTextButtonVertical button4;
@NonNull public final ImageTextButtonVertical button5;
/**
 * Refers to the same object as root: bind casts rootView again for this field rather than looking
 * up a child.
 */
@NonNull public final ConstraintLayout overlayLayout;
@NonNull public final ImageView icon1;
@NonNull public final ImageView icon2;
@NonNull public final ImageView icon3;
@NonNull public final ImageView icon4;
@NonNull public final ImageView icon5;
@NonNull public final ImageView icon6;
@NonNull public final ImageView icon7;
@NonNull public final ImageView icon8;
@NonNull public final ImageView icon9;
@NonNull public final ImageView icon10;
@NonNull public final ImageView icon11;
@NonNull public final ImageView icon12;
/**
 * A binding, not a view; the panel's own views are reached through it, and it is built from the
 * child found under player_controls_info_panel.
 */
@NonNull public final ContentBinding infoPanel;
@NonNull public final LinearLayout linearContainer;
@NonNull public final FrameLayout frame1;
@NonNull public final FrameLayout frame2;
@NonNull public final FrameLayout frame3;
@NonNull public final FrameLayout frame4;
@NonNull public final TextView label1;
@NonNull public final TextView label2;
@NonNull public final TextView label3;
@NonNull public final TextView label4;
@NonNull public final TextView label5;
@NonNull public final TextView label6;
@NonNull public final TextView label7;
@NonNull public final TextView label8;

/**
 * Takes thirty-five arguments in declaration order; nothing is checked here, so bind is the path
 * that ensures each came from this layout.
 */
public PlayerControlsBinding2(@NonNull ConstraintLayout root, @NonNull BluePlayerView playerView,
@NonNull ImageTextButtonConstraintVertical constraintButton,
@NonNull ImageTextButtonVertical button1,
@NonNull ImageTextButtonVertical button2, @NonNull ImageTextButtonVertical button3,
@NonNull ImageTextButtonVertical button4, @NonNull ImageTextButtonVertical button5,
@NonNull ConstraintLayout overlayLayout, @NonNull ImageView icon1,
@NonNull ImageView icon2, @NonNull ImageView icon3,
@NonNull ImageView icon4, @NonNull ImageView icon5, @NonNull ImageView icon6,
@NonNull ImageView icon7, @NonNull ImageView icon8, @NonNull ImageView icon9,
@NonNull ImageView icon10, @NonNull ImageView icon11,
@NonNull ImageView icon12, @NonNull ContentBinding infoPanel,
@NonNull LinearLayout linearContainer, @NonNull FrameLayout frame1, @NonNull FrameLayout frame2,
@NonNull FrameLayout frame3, @NonNull FrameLayout frame4, @NonNull TextView label1,
@NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
@NonNull TextView label5, @NonNull TextView label6, @NonNull TextView label7,
@NonNull TextView label8) {
this.root = root;
this.playerView = playerView;
this.constraintButton = constraintButton;
this.button1 = button1;
this.button2 = button2;
this.button3 = button3;
this.button4 = button4;
this.button5 = button5;
this.overlayLayout = overlayLayout;
this.icon1 = icon1;
this.icon2 = icon2;
this.icon3 = icon3;
this.icon4 = icon4;
this.icon5 = icon5;
this.icon6 = icon6;
this.icon7 = icon7;
this.icon8 = icon8;
this.icon9 = icon9;
this.icon10 = icon10;
this.icon11 = icon11;
this.icon12 = icon12;
this.infoPanel = infoPanel;
this.linearContainer = linearContainer;
this.frame1 = frame1;
this.frame2 = frame2;
this.frame3 = frame3;
this.frame4 = frame4;
this.label1 = label1;
this.label2 = label2;
this.label3 = label3;
this.label4 = label4;
this.label5 = label5;
this.label6 = label6;
this.label7 = label7;
this.label8 = label8;
}

@Override public @NonNull ConstraintLayout getRoot() { return root; }

/**
 * No parent is given, so the top element's layout params are dropped and the caller must attach
 * getRoot itself.
 */
public static @NonNull PlayerControlsBinding2 inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static @NonNull PlayerControlsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
boolean attachToParent) {
// Passing the parent with attachToRoot false lets the inflater build fitting layout params while
// still returning the layout's own top view, which bind needs rather than the parent.
View root = inflater.inflate(AppResources.LayoutIds.player_controls_2, parent, false);
// A true flag with a null parent fails here, since addView is called on parent directly.
if (attachToParent) parent.addView(root);
return bind(root);
}

/**
 * Thirty-three lookups run in field order and the first one that finds nothing ends the block;
 * views after it are never checked.
 */
public static @NonNull PlayerControlsBinding2 bind(@NonNull View rootView) {
// Updated before each lookup so that, after a break, it names the view that was not found.
int id;
// Leaving this block means the view with the current id is missing.
missingId: {
id = AppResources.ViewIds.player_controls_player_view;
// findChildViewById returns null when no view below rootView has the id; a match of another class
// fails at this assignment with ClassCastException.
BluePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
if (playerView == null) break missingId;

id = AppResources.ViewIds.player_controls_constraint_button;
ImageTextButtonConstraintVertical constraintButton = ViewBindings.findChildViewById(rootView, id);
if (constraintButton == null) break missingId;

id = AppResources.ViewIds.player_controls_button_1;
ImageTextButtonVertical button1 = ViewBindings.findChildViewById(rootView, id);
if (button1 == null) break missingId;

id = AppResources.ViewIds.player_controls_button_2;
ImageTextButtonVertical button2 = ViewBindings.findChildViewById(rootView, id);
if (button2 == null) break missingId;

id = AppResources.ViewIds.player_controls_button_3;
ImageTextButtonVertical button3 = ViewBindings.findChildViewById(rootView, id);
if (button3 == null) break missingId;

id = AppResources.ViewIds.player_controls_button_4;
ImageTextButtonVertical button4 = ViewBindings.findChildViewById(rootView, id);
if (button4 == null) break missingId;

id = AppResources.ViewIds.player_controls_button_5;
ImageTextButtonVertical button5 = ViewBindings.findChildViewById(rootView, id);
if (button5 == null) break missingId;

// The root is cast here, after the first seven lookups, so a missing player view or button is
// reported before a root of the wrong type would raise ClassCastException.
ConstraintLayout overlayLayout = (ConstraintLayout) rootView;

id = AppResources.ViewIds.player_controls_icon_1;
ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
if (icon1 == null) break missingId;

id = AppResources.ViewIds.player_controls_icon_2;
ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
if (icon2 == null) break missingId;

id = AppResources.ViewIds.player_controls_icon_3;
ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
if (icon3 == null) break missingId;

id = AppResources.ViewIds.player_controls_icon_4;
ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
if (icon4 == null) break missingId;

id = AppResources.ViewIds.player_controls_icon_5;
ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
if (icon5 == null) break missingId;

id = AppResources.ViewIds.player_controls_icon_6;
ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
if (icon6 == null) break missingId;

id = AppResources.ViewIds.player_controls_icon_7;
ImageView icon7 = ViewBindings.findChildViewById(rootView, id);
if (icon7 == null) break missingId;

id = AppResources.ViewIds.player_controls_icon_8;
ImageView icon8 = ViewBindings.findChildViewById(rootView, id);
if (icon8 == null) break missingId;

id = AppResources.ViewIds.player_controls_icon_9;
ImageView icon9 = ViewBindings.findChildViewById(rootView, id);
if (icon9 == null) break missingId;

id = AppResources.ViewIds.player_controls_icon_10;
ImageView icon10 = ViewBindings.findChildViewById(rootView, id);
if (icon10 == null) break missingId;

id = AppResources.ViewIds.player_controls_icon_11;
ImageView icon11 = ViewBindings.findChildViewById(rootView, id);
if (icon11 == null) break missingId;

id = AppResources.ViewIds.player_controls_icon_12;
ImageView icon12 = ViewBindings.findChildViewById(rootView, id);
if (icon12 == null) break missingId;

id = AppResources.ViewIds.player_controls_info_panel;
View infoPanelView = ViewBindings.findChildViewById(rootView, id);
if (infoPanelView == null) break missingId;
// Runs only after the null check, so a missing info panel is reported under this layout's id;
// anything ContentBinding.bind throws passes out of this method unchanged.
ContentBinding infoPanel = ContentBinding.bind(infoPanelView);

id = AppResources.ViewIds.player_controls_linear_container;
LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
if (linearContainer == null) break missingId;

id = AppResources.ViewIds.player_controls_frame_1;
FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
// Example of the order: if frame1 and label5 are both absent, the search ends here and the message
// names only player_controls_frame_1.
if (frame1 == null) break missingId;

id = AppResources.ViewIds.player_controls_frame_2;
FrameLayout frame2 = ViewBindings.findChildViewById(rootView, id);
if (frame2 == null) break missingId;

id = AppResources.ViewIds.player_controls_frame_3;
FrameLayout frame3 = ViewBindings.findChildViewById(rootView, id);
if (frame3 == null) break missingId;

id = AppResources.ViewIds.player_controls_frame_4;
FrameLayout frame4 = ViewBindings.findChildViewById(rootView, id);
if (frame4 == null) break missingId;

id = AppResources.ViewIds.player_controls_label_1;
TextView label1 = ViewBindings.findChildViewById(rootView, id);
if (label1 == null) break missingId;

id = AppResources.ViewIds.player_controls_label_2;
TextView label2 = ViewBindings.findChildViewById(rootView, id);
if (label2 == null) break missingId;

id = AppResources.ViewIds.player_controls_label_3;
TextView label3 = ViewBindings.findChildViewById(rootView, id);
if (label3 == null) break missingId;

id = AppResources.ViewIds.player_controls_label_4;
TextView label4 = ViewBindings.findChildViewById(rootView, id);
if (label4 == null) break missingId;

id = AppResources.ViewIds.player_controls_label_5;
TextView label5 = ViewBindings.findChildViewById(rootView, id);
if (label5 == null) break missingId;

id = AppResources.ViewIds.player_controls_label_6;
TextView label6 = ViewBindings.findChildViewById(rootView, id);
if (label6 == null) break missingId;

id = AppResources.ViewIds.player_controls_label_7;
TextView label7 = ViewBindings.findChildViewById(rootView, id);
if (label7 == null) break missingId;

id = AppResources.ViewIds.player_controls_label_8;
TextView label8 = ViewBindings.findChildViewById(rootView, id);
if (label8 == null) break missingId;

// Reached only when all thirty-three lookups succeed; root and overlayLayout both receive
// rootView.
return new PlayerControlsBinding2((ConstraintLayout) rootView, playerView, constraintButton, button1,
button2, button3, button4, button5,
overlayLayout, icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8,
icon9, icon10, icon11, icon12, infoPanel, linearContainer, frame1, frame2,
frame3, frame4, label1, label2, label3, label4, label5,
label6, label7, label8);
}
// getResourceName turns the saved numeric id into the full resource name used in the message, and
// throws Resources.NotFoundException if the id has no name.
String missingId = rootView.getResources().getResourceName(id);
// The failure is an unchecked NullPointerException, so it propagates out of inflate as well as
// bind without any throws clause.
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
