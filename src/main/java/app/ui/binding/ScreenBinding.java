/*
 * Binds the views of one inflated screen layout to typed final fields, so callers reach each view
 * through a field instead of repeated id lookups. Control runs from inflate to bind to the
 * constructor. inflate builds the view tree from LayoutIds.screen and may add it to a parent. bind
 * searches that tree once per required id, in a fixed order, and passes the views to the
 * constructor only when every search has succeeded. A failed search ends bind with a
 * NullPointerException naming the missing id. Beyond the view references the instance keeps no
 * state, and getRoot exposes the top view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.VerticalGridView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;
import com.alletec.player.customviews.SkyRoundCornerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds a typed reference to every view of layout LayoutIds.screen, gathered once by bind. All fields
 * are final and are set only by the constructor. bind calls that constructor only after every
 * lookup has returned a non-null view, so an instance obtained through bind or inflate has no null
 * fields. An instance belongs to one inflated view tree and holds strong references to all of its
 * views. Keeping the binding after the tree is dropped keeps the whole tree reachable.
 */
public final class ScreenBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, cast to ConstraintLayout at the constructor call.
     * vlcMainLayoutPortFhdAndQhd5 holds the same object, so a change made through either field
     * affects the one root view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled by the first lookup in bind. ViewBindings.findChildViewById returns null when
     * rootView is not a ViewGroup or has no children. In either case this lookup fails first, and
     * the exception names this view's id.
     */
    @NonNull
    public final TextView autoFramerate;

    @NonNull
    public final TextView autoFramerateText;

    @NonNull
    public final TextView backDescTv;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView contentImg;

    @NonNull
    public final TextView content2;

    @NonNull
    public final TextView content2Img;

    @NonNull
    public final TextView cuDescTv;

    @NonNull
    public final TextView enableServerModeTv;

    /**
     * Differs from the next field only in letter case. bind fills the two from separate lookups
     * with separate ids, so renaming or swapping one of them needs care in the field list, the
     * constructor and the lookup sequence alike.
     */
    @NonNull
    public final TextView exoPlayer;

    @NonNull
    public final TextView exoplayer;

    /**
     * Of all the fields, only this one is a SwitchCompat. Its on/off state is read and set through
     * the usual CompoundButton methods on this reference. bind casts to SwitchCompat, so a plain
     * platform Switch placed under this id fails with a ClassCastException.
     */
    @NonNull
    public final SwitchCompat hlsSwitch;

    @NonNull
    public final TextView main;

    @NonNull
    public final TextView mainVlcOptTv;

    @NonNull
    public final TextView notUseSysPlayer;

    @NonNull
    public final TextView notUseSysPlayerOnError;

    @NonNull
    public final TextView oldPlayer;

    @NonNull
    public final TextView playerSelect;

    @NonNull
    public final TextView playerSelectHeading;

    @NonNull
    public final TextView secondHeadline;

    @NonNull
    public final TextView shortDescTv;

    @NonNull
    public final TextView soCoDescTv;

    @NonNull
    public final TextView subHeadline;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleTextfield;

    @NonNull
    public final TextView headlineTextfield;

    /**
     * Guidelines are ConstraintLayout helper views that draw nothing and serve only as anchors for
     * constraints. Moving one at runtime, for example with setGuidelinePercent, shifts every view
     * constrained to it. Twelve guideline fields follow, each found by its own lookup.
     */
    @NonNull
    public final Guideline vertGuideline;

    @NonNull
    public final Guideline vertGuideline2;

    @NonNull
    public final Guideline vertGuideline3;

    @NonNull
    public final Guideline vertGuideline4;

    @NonNull
    public final Guideline vertGuideline5;

    @NonNull
    public final Guideline vertGuideline6;

    @NonNull
    public final Guideline vertGuideline7;

    @NonNull
    public final Guideline vertGuideline8;

    @NonNull
    public final Guideline vertGuideline9;

    @NonNull
    public final Guideline vertGuideline10;

    @NonNull
    public final Guideline vertGuideline11;

    @NonNull
    public final Guideline vertGuideline12;

    /**
     * Typed as ImageView, so bind rejects any view under this id that is not an ImageView or a
     * subclass of it, with a ClassCastException.
     */
    @NonNull
    public final ImageView vlc;

    @NonNull
    public final ImageView vlc2;

    @NonNull
    public final ImageView vlcBg;

    @NonNull
    public final ImageView vlcBg2;

    /**
     * Typed as ImageView rather than as a checkable widget, so the binding exposes no checked
     * state for these three fields. A CheckBox placed under one of their ids would fail the
     * ImageView cast in bind.
     */
    @NonNull
    public final ImageView vlcCheckbox1;

    @NonNull
    public final ImageView vlcCheckbox2;

    @NonNull
    public final ImageView vlcCheckbox3;

    /**
     * The vlcLayout fields mix ConstraintLayout, LinearLayout and FrameLayout, and the numeric
     * suffix does not predict the type. They are declared in text order: 1, then 10 to 16, then 2
     * to 9. Changing a container's type in the layout requires changing both this field's type and
     * the matching cast in bind.
     */
    @NonNull
    public final ConstraintLayout vlcLayout1;

    @NonNull
    public final ConstraintLayout vlcLayout10;

    @NonNull
    public final ConstraintLayout vlcLayout11;

    @NonNull
    public final LinearLayout vlcLayout12;

    @NonNull
    public final ConstraintLayout vlcLayout13;

    @NonNull
    public final ConstraintLayout vlcLayout14;

    @NonNull
    public final FrameLayout vlcLayout15;

    @NonNull
    public final FrameLayout vlcLayout16;

    @NonNull
    public final ConstraintLayout vlcLayout2;

    @NonNull
    public final LinearLayout vlcLayout3;

    @NonNull
    public final LinearLayout vlcLayout4;

    @NonNull
    public final LinearLayout vlcLayout5;

    @NonNull
    public final ConstraintLayout vlcLayout6;

    @NonNull
    public final ConstraintLayout vlcLayout7;

    @NonNull
    public final ConstraintLayout vlcLayout8;

    @NonNull
    public final ConstraintLayout vlcLayout9;

    /**
     * A FrameLayout stacks its children, so views added to it in code overlap at the same position
     * unless they are given gravity or margins.
     */
    @NonNull
    public final FrameLayout vlcMain;

    @NonNull
    public final ConstraintLayout vlcMainLayout;

    /**
     * The vlcMainLayoutPort fields are not all one type. The first four are FrameLayout, the fifth
     * is SkyRoundCornerLayout, the sixth to eighth are ConstraintLayout and the ninth is
     * LinearLayout. Each cast in bind must match.
     */
    @NonNull
    public final FrameLayout vlcMainLayoutPort;

    @NonNull
    public final FrameLayout vlcMainLayoutPort2;

    @NonNull
    public final FrameLayout vlcMainLayoutPort3;

    @NonNull
    public final FrameLayout vlcMainLayoutPort4;

    /**
     * The only field whose type comes from outside the Android and AndroidX libraries. bind casts
     * to this exact class, so the layout must declare this class or a subclass under the id.
     */
    @NonNull
    public final SkyRoundCornerLayout vlcMainLayoutPort5;

    @NonNull
    public final ConstraintLayout vlcMainLayoutPort6;

    @NonNull
    public final ConstraintLayout vlcMainLayoutPort7;

    @NonNull
    public final ConstraintLayout vlcMainLayoutPort8;

    @NonNull
    public final LinearLayout vlcMainLayoutPort9;

    /**
     * The first four FhdAndQhd fields are LinearLayout views found by lookup. The fifth is not
     * looked up at all; see its own declaration.
     */
    @NonNull
    public final LinearLayout vlcMainLayoutPortFhdAndQhd;

    @NonNull
    public final LinearLayout vlcMainLayoutPortFhdAndQhd2;

    @NonNull
    public final LinearLayout vlcMainLayoutPortFhdAndQhd3;

    @NonNull
    public final LinearLayout vlcMainLayoutPortFhdAndQhd4;

    /**
     * bind fills this field with rootView itself, not with a child found by id. It is the same
     * object as rootView and getRoot, and no lookup or null check guards it.
     */
    @NonNull
    public final ConstraintLayout vlcMainLayoutPortFhdAndQhd5;

    /**
     * The vlcOptImg fields run 1 (unsuffixed), 10, then 2 to 6. The constructor parameters and the
     * call in bind use the same order, and the compiler cannot catch a swap between two of these
     * ImageView arguments.
     */
    @NonNull
    public final ImageView vlcOptImg;

    @NonNull
    public final ImageView vlcOptImg10;

    @NonNull
    public final ImageView vlcOptImg2;

    @NonNull
    public final ImageView vlcOptImg3;

    @NonNull
    public final ImageView vlcOptImg4;

    @NonNull
    public final ImageView vlcOptImg5;

    @NonNull
    public final ImageView vlcOptImg6;

    @NonNull
    public final TextView vlcOptTextV;

    /**
     * Found by its own lookup in bind, separate from the vlcOptImg series. This field and
     * vlcOptionSelect1 are ImageView like that series but are not part of it.
     */
    @NonNull
    public final ImageView vlcOptionImg;

    @NonNull
    public final ImageView vlcOptionSelect1;

    @NonNull
    public final TextView vlcOptions1;

    /**
     * The vlcSettings TextView fields that follow are all cast to TextView in bind. A view under
     * one of these ids that is an ImageView or a layout container fails that cast.
     */
    @NonNull
    public final TextView vlcSettings;

    @NonNull
    public final TextView vlcSettingsDesc;

    @NonNull
    public final TextView vlcSettingsDesc2;

    @NonNull
    public final TextView vlcSettingsDesc3;

    @NonNull
    public final TextView vlcSettingsDesc4;

    @NonNull
    public final TextView vlcSettingsDesc5;

    /**
     * A LinearLayout declared among the TextView description fields. It sits between
     * vlcSettingsDesc5 and vlcSettingsDesc6 in the fields, the constructor and the lookups alike.
     */
    @NonNull
    public final LinearLayout vlcSettingsLayout;

    @NonNull
    public final TextView vlcSettingsDesc6;

    @NonNull
    public final TextView vlcSettingsOptions;

    @NonNull
    public final TextView vlcSettingsOptions2;

    @NonNull
    public final TextView vlcSettingsOptions3;

    /**
     * vlcSettingsPanel1 and vlcSettingsPanel10 are LinearLayout containers, but vlcSettingsPanel11
     * is a TextView. The shared name does not imply a shared type.
     */
    @NonNull
    public final LinearLayout vlcSettingsPanel1;

    @NonNull
    public final TextView vlcSettingsText1;

    @NonNull
    public final TextView vlcSettingsText2;

    @NonNull
    public final TextView vlcSettingsText3;

    @NonNull
    public final LinearLayout vlcSettingsPanel10;

    /**
     * Cast to TextView in bind despite the Panel in its name. Code that treats it as a container
     * will not compile against this field.
     */
    @NonNull
    public final TextView vlcSettingsPanel11;

    @NonNull
    public final TextView vlcSettingsText10;

    @NonNull
    public final TextView vlcSettingsText4;

    @NonNull
    public final TextView vlcSettingsText5;

    @NonNull
    public final TextView vlcSettingsText6;

    @NonNull
    public final TextView vlcSettingsText7;

    @NonNull
    public final TextView vlcSettingsText8;

    @NonNull
    public final TextView vlcSettingsText9;

    /**
     * The vlcText fields appear in the order 1, 10, 2, 3, 4, 6, 7, 8, 9, 5, 11, 12, 13. The
     * constructor and the argument list in bind follow exactly that order, so a new field must go
     * into the matching position in all three places.
     */
    @NonNull
    public final TextView vlcText1;

    @NonNull
    public final TextView vlcText10;

    @NonNull
    public final TextView vlcText2;

    @NonNull
    public final TextView vlcText3;

    @NonNull
    public final TextView vlcText4;

    @NonNull
    public final TextView vlcText6;

    @NonNull
    public final TextView vlcText7;

    @NonNull
    public final TextView vlcText8;

    @NonNull
    public final TextView vlcText9;

    @NonNull
    public final TextView vlcText5;

    @NonNull
    public final TextView vlcText11;

    @NonNull
    public final TextView vlcText12;

    @NonNull
    public final TextView vlcText13;

    /**
     * A leanback VerticalGridView, which is a RecyclerView. bind only finds it and sets no adapter
     * or layout, so it shows no items until a caller supplies an adapter.
     */
    @NonNull
    public final VerticalGridView vlcVidGridview;

    /**
     * A second grid of the same type, found by its own lookup. Swapping it with vlcVidGridview in
     * the constructor call would compile and bind each grid to the other's field.
     */
    @NonNull
    public final VerticalGridView vlcVidSizeGridview;

    /**
     * Typed as plain View, and bind applies no cast for this field or the next. Any view class
     * under these ids is accepted, and only absence fails.
     */
    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewDividerVlcOptions;

    /**
     * A ConstraintLayout Group. Setting its visibility or elevation applies that value to every
     * view it references. It is the last lookup in bind, so it is reported missing only when every
     * earlier view was found.
     */
    @NonNull
    public final Group vlcGroup;

    /**
     * Stores its arguments and checks nothing. The NonNull annotations are not enforced at
     * runtime, so a direct caller can create a binding with null fields. Many parameters share a
     * type, so two TextView arguments passed in the wrong order compile without error and bind
     * each field to the other view.
     */
    public ScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView autoFramerate,
            @NonNull TextView autoFramerateText, @NonNull TextView backDescTv,
            @NonNull TextView content, @NonNull TextView contentImg, @NonNull TextView content2,
            @NonNull TextView content2Img, @NonNull TextView cuDescTv,
            @NonNull TextView enableServerModeTv, @NonNull TextView exoPlayer,
            @NonNull TextView exoplayer, @NonNull SwitchCompat hlsSwitch,
            @NonNull TextView main, @NonNull TextView mainVlcOptTv,
            @NonNull TextView notUseSysPlayer, @NonNull TextView notUseSysPlayerOnError,
            @NonNull TextView oldPlayer, @NonNull TextView playerSelect,
            @NonNull TextView playerSelectHeading, @NonNull TextView secondHeadline,
            @NonNull TextView shortDescTv, @NonNull TextView soCoDescTv,
            @NonNull TextView subHeadline, @NonNull TextView title,
            @NonNull TextView titleTextfield, @NonNull TextView headlineTextfield,
            @NonNull Guideline vertGuideline,
            @NonNull Guideline vertGuideline2, @NonNull Guideline vertGuideline3,
            @NonNull Guideline vertGuideline4, @NonNull Guideline vertGuideline5,
            @NonNull Guideline vertGuideline6, @NonNull Guideline vertGuideline7,
            @NonNull Guideline vertGuideline8, @NonNull Guideline vertGuideline9,
            @NonNull Guideline vertGuideline10, @NonNull Guideline vertGuideline11,
            @NonNull Guideline vertGuideline12, @NonNull ImageView vlc, @NonNull ImageView vlc2,
            @NonNull ImageView vlcBg, @NonNull ImageView vlcBg2, @NonNull ImageView vlcCheckbox1,
            @NonNull ImageView vlcCheckbox2, @NonNull ImageView vlcCheckbox3,
            @NonNull ConstraintLayout vlcLayout1, @NonNull ConstraintLayout vlcLayout10,
            @NonNull ConstraintLayout vlcLayout11, @NonNull LinearLayout vlcLayout12,
            @NonNull ConstraintLayout vlcLayout13, @NonNull ConstraintLayout vlcLayout14,
            @NonNull FrameLayout vlcLayout15, @NonNull FrameLayout vlcLayout16,
            @NonNull ConstraintLayout vlcLayout2, @NonNull LinearLayout vlcLayout3,
            @NonNull LinearLayout vlcLayout4, @NonNull LinearLayout vlcLayout5,
            @NonNull ConstraintLayout vlcLayout6, @NonNull ConstraintLayout vlcLayout7,
            @NonNull ConstraintLayout vlcLayout8, @NonNull ConstraintLayout vlcLayout9,
            @NonNull FrameLayout vlcMain, @NonNull ConstraintLayout vlcMainLayout,
            @NonNull FrameLayout vlcMainLayoutPort, @NonNull FrameLayout vlcMainLayoutPort2,
            @NonNull FrameLayout vlcMainLayoutPort3, @NonNull FrameLayout vlcMainLayoutPort4,
            @NonNull SkyRoundCornerLayout vlcMainLayoutPort5,
            @NonNull ConstraintLayout vlcMainLayoutPort6,
            @NonNull ConstraintLayout vlcMainLayoutPort7,
            @NonNull ConstraintLayout vlcMainLayoutPort8,
            @NonNull LinearLayout vlcMainLayoutPort9,
            @NonNull LinearLayout vlcMainLayoutPortFhdAndQhd,
            @NonNull LinearLayout vlcMainLayoutPortFhdAndQhd2,
            @NonNull LinearLayout vlcMainLayoutPortFhdAndQhd3,
            @NonNull LinearLayout vlcMainLayoutPortFhdAndQhd4,
            @NonNull ConstraintLayout vlcMainLayoutPortFhdAndQhd5, @NonNull ImageView vlcOptImg,
            @NonNull ImageView vlcOptImg10, @NonNull ImageView vlcOptImg2,
            @NonNull ImageView vlcOptImg3, @NonNull ImageView vlcOptImg4,
            @NonNull ImageView vlcOptImg5, @NonNull ImageView vlcOptImg6,
            @NonNull TextView vlcOptTextV, @NonNull ImageView vlcOptionImg,
            @NonNull ImageView vlcOptionSelect1, @NonNull TextView vlcOptions1,
            @NonNull TextView vlcSettings, @NonNull TextView vlcSettingsDesc,
            @NonNull TextView vlcSettingsDesc2, @NonNull TextView vlcSettingsDesc3,
            @NonNull TextView vlcSettingsDesc4, @NonNull TextView vlcSettingsDesc5,
            @NonNull LinearLayout vlcSettingsLayout, @NonNull TextView vlcSettingsDesc6,
            @NonNull TextView vlcSettingsOptions, @NonNull TextView vlcSettingsOptions2,
            @NonNull TextView vlcSettingsOptions3, @NonNull LinearLayout vlcSettingsPanel1,
            @NonNull TextView vlcSettingsText1, @NonNull TextView vlcSettingsText2,
            @NonNull TextView vlcSettingsText3, @NonNull LinearLayout vlcSettingsPanel10,
            @NonNull TextView vlcSettingsPanel11, @NonNull TextView vlcSettingsText10,
            @NonNull TextView vlcSettingsText4, @NonNull TextView vlcSettingsText5,
            @NonNull TextView vlcSettingsText6, @NonNull TextView vlcSettingsText7,
            @NonNull TextView vlcSettingsText8, @NonNull TextView vlcSettingsText9,
            @NonNull TextView vlcText1, @NonNull TextView vlcText10, @NonNull TextView vlcText2,
            @NonNull TextView vlcText3, @NonNull TextView vlcText4, @NonNull TextView vlcText6,
            @NonNull TextView vlcText7, @NonNull TextView vlcText8, @NonNull TextView vlcText9,
            @NonNull TextView vlcText5, @NonNull TextView vlcText11, @NonNull TextView vlcText12,
            @NonNull TextView vlcText13,
            @NonNull VerticalGridView vlcVidGridview, @NonNull VerticalGridView vlcVidSizeGridview,
            @NonNull View viewDivider, @NonNull View viewDividerVlcOptions,
            @NonNull Group vlcGroup) {
        // Java requires each final field to be assigned exactly once here. A field added without
        // an assignment fails to compile, but a wrong right-hand side of the same type compiles
        // unnoticed.
        this.rootView = rootView;
        this.autoFramerate = autoFramerate;
        this.autoFramerateText = autoFramerateText;
        this.backDescTv = backDescTv;
        this.content = content;
        this.contentImg = contentImg;
        this.content2 = content2;
        this.content2Img = content2Img;
        this.cuDescTv = cuDescTv;
        this.enableServerModeTv = enableServerModeTv;
        this.exoPlayer = exoPlayer;
        this.exoplayer = exoplayer;
        this.hlsSwitch = hlsSwitch;
        this.main = main;
        this.mainVlcOptTv = mainVlcOptTv;
        this.notUseSysPlayer = notUseSysPlayer;
        this.notUseSysPlayerOnError = notUseSysPlayerOnError;
        this.oldPlayer = oldPlayer;
        this.playerSelect = playerSelect;
        this.playerSelectHeading = playerSelectHeading;
        this.secondHeadline = secondHeadline;
        this.shortDescTv = shortDescTv;
        this.soCoDescTv = soCoDescTv;
        this.subHeadline = subHeadline;
        this.title = title;
        this.titleTextfield = titleTextfield;
        this.headlineTextfield = headlineTextfield;
        this.vertGuideline = vertGuideline;
        this.vertGuideline2 = vertGuideline2;
        this.vertGuideline3 = vertGuideline3;
        this.vertGuideline4 = vertGuideline4;
        this.vertGuideline5 = vertGuideline5;
        this.vertGuideline6 = vertGuideline6;
        this.vertGuideline7 = vertGuideline7;
        this.vertGuideline8 = vertGuideline8;
        this.vertGuideline9 = vertGuideline9;
        this.vertGuideline10 = vertGuideline10;
        this.vertGuideline11 = vertGuideline11;
        this.vertGuideline12 = vertGuideline12;
        this.vlc = vlc;
        this.vlc2 = vlc2;
        this.vlcBg = vlcBg;
        this.vlcBg2 = vlcBg2;
        this.vlcCheckbox1 = vlcCheckbox1;
        this.vlcCheckbox2 = vlcCheckbox2;
        this.vlcCheckbox3 = vlcCheckbox3;
        this.vlcLayout1 = vlcLayout1;
        this.vlcLayout10 = vlcLayout10;
        this.vlcLayout11 = vlcLayout11;
        this.vlcLayout12 = vlcLayout12;
        this.vlcLayout13 = vlcLayout13;
        this.vlcLayout14 = vlcLayout14;
        this.vlcLayout15 = vlcLayout15;
        this.vlcLayout16 = vlcLayout16;
        this.vlcLayout2 = vlcLayout2;
        this.vlcLayout3 = vlcLayout3;
        this.vlcLayout4 = vlcLayout4;
        this.vlcLayout5 = vlcLayout5;
        this.vlcLayout6 = vlcLayout6;
        this.vlcLayout7 = vlcLayout7;
        this.vlcLayout8 = vlcLayout8;
        this.vlcLayout9 = vlcLayout9;
        this.vlcMain = vlcMain;
        this.vlcMainLayout = vlcMainLayout;
        this.vlcMainLayoutPort = vlcMainLayoutPort;
        this.vlcMainLayoutPort2 = vlcMainLayoutPort2;
        this.vlcMainLayoutPort3 = vlcMainLayoutPort3;
        this.vlcMainLayoutPort4 = vlcMainLayoutPort4;
        // Receives the SkyRoundCornerLayout found in bind. It is the only assignment whose type
        // comes from that external customviews package.
        this.vlcMainLayoutPort5 = vlcMainLayoutPort5;
        this.vlcMainLayoutPort6 = vlcMainLayoutPort6;
        this.vlcMainLayoutPort7 = vlcMainLayoutPort7;
        this.vlcMainLayoutPort8 = vlcMainLayoutPort8;
        this.vlcMainLayoutPort9 = vlcMainLayoutPort9;
        this.vlcMainLayoutPortFhdAndQhd = vlcMainLayoutPortFhdAndQhd;
        this.vlcMainLayoutPortFhdAndQhd2 = vlcMainLayoutPortFhdAndQhd2;
        this.vlcMainLayoutPortFhdAndQhd3 = vlcMainLayoutPortFhdAndQhd3;
        this.vlcMainLayoutPortFhdAndQhd4 = vlcMainLayoutPortFhdAndQhd4;
        // When the constructor is called from bind, this argument is rootView itself, so after
        // this line vlcMainLayoutPortFhdAndQhd5 and rootView hold the same object.
        this.vlcMainLayoutPortFhdAndQhd5 = vlcMainLayoutPortFhdAndQhd5;
        this.vlcOptImg = vlcOptImg;
        this.vlcOptImg10 = vlcOptImg10;
        this.vlcOptImg2 = vlcOptImg2;
        this.vlcOptImg3 = vlcOptImg3;
        this.vlcOptImg4 = vlcOptImg4;
        this.vlcOptImg5 = vlcOptImg5;
        this.vlcOptImg6 = vlcOptImg6;
        this.vlcOptTextV = vlcOptTextV;
        this.vlcOptionImg = vlcOptionImg;
        this.vlcOptionSelect1 = vlcOptionSelect1;
        this.vlcOptions1 = vlcOptions1;
        this.vlcSettings = vlcSettings;
        this.vlcSettingsDesc = vlcSettingsDesc;
        this.vlcSettingsDesc2 = vlcSettingsDesc2;
        this.vlcSettingsDesc3 = vlcSettingsDesc3;
        this.vlcSettingsDesc4 = vlcSettingsDesc4;
        this.vlcSettingsDesc5 = vlcSettingsDesc5;
        this.vlcSettingsLayout = vlcSettingsLayout;
        this.vlcSettingsDesc6 = vlcSettingsDesc6;
        this.vlcSettingsOptions = vlcSettingsOptions;
        this.vlcSettingsOptions2 = vlcSettingsOptions2;
        this.vlcSettingsOptions3 = vlcSettingsOptions3;
        this.vlcSettingsPanel1 = vlcSettingsPanel1;
        this.vlcSettingsText1 = vlcSettingsText1;
        this.vlcSettingsText2 = vlcSettingsText2;
        this.vlcSettingsText3 = vlcSettingsText3;
        this.vlcSettingsPanel10 = vlcSettingsPanel10;
        this.vlcSettingsPanel11 = vlcSettingsPanel11;
        this.vlcSettingsText10 = vlcSettingsText10;
        this.vlcSettingsText4 = vlcSettingsText4;
        this.vlcSettingsText5 = vlcSettingsText5;
        this.vlcSettingsText6 = vlcSettingsText6;
        this.vlcSettingsText7 = vlcSettingsText7;
        this.vlcSettingsText8 = vlcSettingsText8;
        this.vlcSettingsText9 = vlcSettingsText9;
        this.vlcText1 = vlcText1;
        this.vlcText10 = vlcText10;
        this.vlcText2 = vlcText2;
        this.vlcText3 = vlcText3;
        this.vlcText4 = vlcText4;
        this.vlcText6 = vlcText6;
        this.vlcText7 = vlcText7;
        this.vlcText8 = vlcText8;
        this.vlcText9 = vlcText9;
        this.vlcText5 = vlcText5;
        this.vlcText11 = vlcText11;
        this.vlcText12 = vlcText12;
        this.vlcText13 = vlcText13;
        this.vlcVidGridview = vlcVidGridview;
        this.vlcVidSizeGridview = vlcVidSizeGridview;
        this.viewDivider = viewDivider;
        this.viewDividerVlcOptions = viewDividerVlcOptions;
        // The last assignment. The order of assignments has no effect, because the constructor
        // reads none of the fields it sets.
        this.vlcGroup = vlcGroup;
    }

    /**
     * Overrides the member of ViewBinding. It returns the same view that was given to bind. After inflate
     * with attachToParent it is the child added to the parent, never the parent itself.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored field without any lookup, so repeated calls are cheap and return the
        // same object each time.
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With no parent, LayoutInflater builds no
     * layout parameters for the root. The caller places the returned root into a container later.
     */
    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument form. All inflation and binding rules come from that
        // method and from bind.
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, supplies layout parameters for the inflated root. attachToParent
     * decides whether the root is also added to that parent. The method returns a binding for the
     * new view tree, never for the parent.
     */
    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching. With true, LayoutInflater.inflate
        // returns the parent rather than the new view, and bind would then search the parent
        // instead of the inflated layout.
        View root = inflater.inflate(LayoutIds.screen, parent, false);
        // attachToParent true needs a non-null parent. With a null parent the next line throws a
        // NullPointerException before any binding is made.
        if (attachToParent) {
            // Adds the root as the parent's last child using the layout parameters the inflater
            // created. This happens before bind runs, so if bind throws, the view stays attached
            // to the parent.
            parent.addView(root);
        }
        // Binds the inflated view itself. getRoot on the result therefore returns the new view,
        // not the parent it may have been added to.
        return bind(root);
    }

    /**
     * Looks up every required view under rootView and returns a binding only if all are present.
     * rootView must be a ConstraintLayout. The first id for which ViewBindings.findChildViewById yields null aborts the
     * lookups with a NullPointerException naming that id. A view that exists but has a different
     * type causes a ClassCastException instead. Nothing is cached, so each call repeats every
     * lookup and returns a new instance.
     */
    @NonNull
    public static ScreenBinding bind(@NonNull View rootView) {
        // Declared without a value. The first statement of the labeled block assigns it, so Java
        // treats it as definitely assigned when the exception is built after the block.
        int id;
        // A view that cannot be found leaves this block with its id still in "id".
        MissingId: {
            // Each step stores the id first and then looks it up. Because of that order, any break
            // leaves in id exactly the id that was not found.
            id = ViewIds.f0;
            // The cast runs before the null check. Casting null succeeds, so an absent view still
            // reaches the break, while a present view of the wrong class throws ClassCastException
            // here and never reaches the NullPointerException path.
            TextView autoFramerate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (autoFramerate == null) {
                break MissingId;
            }
            // Each later step repeats the same pattern, and each lookup is a fresh search over
            // rootView's children. findChildViewById searches only below rootView, so an id on
            // rootView itself never matches.
            id = ViewIds.i0;
            TextView autoFramerateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (autoFramerateText == null) {
                break MissingId;
            }
            id = ViewIds.M0;
            TextView backDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (backDescTv == null) {
                break MissingId;
            }
            id = ViewIds.S0;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break MissingId;
            }
            id = ViewIds.U0;
            TextView contentImg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentImg == null) {
                break MissingId;
            }
            id = ViewIds.V0;
            TextView content2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (content2 == null) {
                break MissingId;
            }
            id = ViewIds.W0;
            TextView content2Img = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (content2Img == null) {
                break MissingId;
            }
            id = ViewIds.X0;
            TextView cuDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cuDescTv == null) {
                break MissingId;
            }
            id = ViewIds.j1;
            TextView enableServerModeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (enableServerModeTv == null) {
                break MissingId;
            }
            id = ViewIds.l1;
            // This step and the next fill exoPlayer and exoplayer from two separate ids. A failure
            // in either stops bind at that point, and the message names whichever id was current.
            TextView exoPlayer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (exoPlayer == null) {
                break MissingId;
            }
            id = ViewIds.m1;
            TextView exoplayer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (exoplayer == null) {
                break MissingId;
            }
            id = ViewIds.p1;
            // Casts to SwitchCompat, so the view under this id must be that class or a subclass. A
            // mismatch raises ClassCastException rather than the missing-view exception.
            SwitchCompat hlsSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (hlsSwitch == null) {
                break MissingId;
            }
            id = ViewIds.Y3;
            TextView main = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break MissingId;
            }
            id = ViewIds.a4;
            TextView mainVlcOptTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mainVlcOptTv == null) {
                break MissingId;
            }
            id = ViewIds.d4;
            TextView notUseSysPlayer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notUseSysPlayer == null) {
                break MissingId;
            }
            id = ViewIds.l4;
            TextView notUseSysPlayerOnError = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notUseSysPlayerOnError == null) {
                break MissingId;
            }
            id = ViewIds.o4;
            TextView oldPlayer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (oldPlayer == null) {
                break MissingId;
            }
            id = ViewIds.v4;
            TextView playerSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (playerSelect == null) {
                break MissingId;
            }
            id = ViewIds.D4;
            TextView playerSelectHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (playerSelectHeading == null) {
                break MissingId;
            }
            id = ViewIds.E4;
            TextView secondHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondHeadline == null) {
                break MissingId;
            }
            id = ViewIds.F4;
            TextView shortDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shortDescTv == null) {
                break MissingId;
            }
            id = ViewIds.G4;
            TextView soCoDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (soCoDescTv == null) {
                break MissingId;
            }
            id = ViewIds.H4;
            TextView subHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subHeadline == null) {
                break MissingId;
            }
            id = ViewIds.I4;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break MissingId;
            }
            id = ViewIds.J4;
            TextView titleTextfield = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextfield == null) {
                break MissingId;
            }
            id = ViewIds.N4;
            TextView headlineTextfield = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headlineTextfield == null) {
                break MissingId;
            }
            id = ViewIds.H5;
            // The twelve guideline lookups follow the order of the fields, not the order of the
            // ids. All must be present even though guidelines draw nothing.
            Guideline vertGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (vertGuideline == null) {
                break MissingId;
            }
            id = ViewIds.I5;
            Guideline vertGuideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (vertGuideline2 == null) {
                break MissingId;
            }
            id = ViewIds.L5;
            Guideline vertGuideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (vertGuideline3 == null) {
                break MissingId;
            }
            id = ViewIds.M5;
            Guideline vertGuideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (vertGuideline4 == null) {
                break MissingId;
            }
            id = ViewIds.C5;
            Guideline vertGuideline5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (vertGuideline5 == null) {
                break MissingId;
            }
            id = ViewIds.N5;
            Guideline vertGuideline6 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (vertGuideline6 == null) {
                break MissingId;
            }
            id = ViewIds.O5;
            Guideline vertGuideline7 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (vertGuideline7 == null) {
                break MissingId;
            }
            id = ViewIds.Q5;
            Guideline vertGuideline8 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (vertGuideline8 == null) {
                break MissingId;
            }
            id = ViewIds.R5;
            Guideline vertGuideline9 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (vertGuideline9 == null) {
                break MissingId;
            }
            id = ViewIds.S5;
            Guideline vertGuideline10 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (vertGuideline10 == null) {
                break MissingId;
            }
            id = ViewIds.T5;
            Guideline vertGuideline11 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (vertGuideline11 == null) {
                break MissingId;
            }
            id = ViewIds.V5;
            Guideline vertGuideline12 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (vertGuideline12 == null) {
                break MissingId;
            }
            // From here the checks move to ImageView fields. An ImageView subclass under the id
            // passes the cast, and any other view class fails it.
            id = ViewIds.f7;
            ImageView vlc = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vlc == null) {
                break MissingId;
            }
            id = ViewIds.Q8;
            ImageView vlc2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vlc2 == null) {
                break MissingId;
            }
            id = ViewIds.T8;
            ImageView vlcBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vlcBg == null) {
                break MissingId;
            }
            id = ViewIds.V8;
            ImageView vlcBg2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vlcBg2 == null) {
                break MissingId;
            }
            id = ViewIds.W8;
            ImageView vlcCheckbox1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vlcCheckbox1 == null) {
                break MissingId;
            }
            id = ViewIds.X8;
            ImageView vlcCheckbox2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vlcCheckbox2 == null) {
                break MissingId;
            }
            id = ViewIds.Y8;
            ImageView vlcCheckbox3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vlcCheckbox3 == null) {
                break MissingId;
            }
            id = ViewIds.fa;
            // Cast to ConstraintLayout. If the layout changes this container to another ViewGroup
            // type, this cast and the field type must change together, or bind throws
            // ClassCastException here.
            ConstraintLayout vlcLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcLayout1 == null) {
                break MissingId;
            }
            id = ViewIds.xa;
            ConstraintLayout vlcLayout10 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcLayout10 == null) {
                break MissingId;
            }
            id = ViewIds.Aa;
            ConstraintLayout vlcLayout11 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcLayout11 == null) {
                break MissingId;
            }
            id = ViewIds.Ca;
            LinearLayout vlcLayout12 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcLayout12 == null) {
                break MissingId;
            }
            id = ViewIds.Ea;
            ConstraintLayout vlcLayout13 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcLayout13 == null) {
                break MissingId;
            }
            id = ViewIds.La;
            ConstraintLayout vlcLayout14 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcLayout14 == null) {
                break MissingId;
            }
            // A FrameLayout lookup inside the vlcLayout series. Its type differs from its
            // neighbours, which are ConstraintLayout and LinearLayout.
            id = ViewIds.Na;
            FrameLayout vlcLayout15 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcLayout15 == null) {
                break MissingId;
            }
            id = ViewIds.Oa;
            FrameLayout vlcLayout16 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcLayout16 == null) {
                break MissingId;
            }
            id = ViewIds.Ua;
            ConstraintLayout vlcLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcLayout2 == null) {
                break MissingId;
            }
            id = ViewIds.Xa;
            LinearLayout vlcLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcLayout3 == null) {
                break MissingId;
            }
            id = ViewIds.cb;
            LinearLayout vlcLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcLayout4 == null) {
                break MissingId;
            }
            id = ViewIds.fb;
            LinearLayout vlcLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcLayout5 == null) {
                break MissingId;
            }
            id = ViewIds.ib;
            ConstraintLayout vlcLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcLayout6 == null) {
                break MissingId;
            }
            id = ViewIds.jb;
            ConstraintLayout vlcLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcLayout7 == null) {
                break MissingId;
            }
            id = ViewIds.kb;
            ConstraintLayout vlcLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcLayout8 == null) {
                break MissingId;
            }
            id = ViewIds.pb;
            ConstraintLayout vlcLayout9 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcLayout9 == null) {
                break MissingId;
            }
            id = ViewIds.ub;
            FrameLayout vlcMain = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcMain == null) {
                break MissingId;
            }
            id = ViewIds.vb;
            ConstraintLayout vlcMainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcMainLayout == null) {
                break MissingId;
            }
            id = ViewIds.wb;
            FrameLayout vlcMainLayoutPort = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcMainLayoutPort == null) {
                break MissingId;
            }
            id = ViewIds.xb;
            FrameLayout vlcMainLayoutPort2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcMainLayoutPort2 == null) {
                break MissingId;
            }
            id = ViewIds.yb;
            FrameLayout vlcMainLayoutPort3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcMainLayoutPort3 == null) {
                break MissingId;
            }
            id = ViewIds.zb;
            FrameLayout vlcMainLayoutPort4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcMainLayoutPort4 == null) {
                break MissingId;
            }
            id = ViewIds.Ab;
            // The cast to the customviews class that passes only for that class or a subclass.
            // Everything else about the step matches its neighbours.
            SkyRoundCornerLayout vlcMainLayoutPort5 = (SkyRoundCornerLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcMainLayoutPort5 == null) {
                break MissingId;
            }
            id = ViewIds.Lb;
            ConstraintLayout vlcMainLayoutPort6 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcMainLayoutPort6 == null) {
                break MissingId;
            }
            id = ViewIds.Mb;
            ConstraintLayout vlcMainLayoutPort7 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcMainLayoutPort7 == null) {
                break MissingId;
            }
            id = ViewIds.Nb;
            ConstraintLayout vlcMainLayoutPort8 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcMainLayoutPort8 == null) {
                break MissingId;
            }
            id = ViewIds.Pb;
            LinearLayout vlcMainLayoutPort9 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcMainLayoutPort9 == null) {
                break MissingId;
            }
            id = ViewIds.Qb;
            LinearLayout vlcMainLayoutPortFhdAndQhd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcMainLayoutPortFhdAndQhd == null) {
                break MissingId;
            }
            id = ViewIds.lc;
            LinearLayout vlcMainLayoutPortFhdAndQhd2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcMainLayoutPortFhdAndQhd2 == null) {
                break MissingId;
            }
            id = ViewIds.oc;
            LinearLayout vlcMainLayoutPortFhdAndQhd3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcMainLayoutPortFhdAndQhd3 == null) {
                break MissingId;
            }
            id = ViewIds.pc;
            LinearLayout vlcMainLayoutPortFhdAndQhd4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcMainLayoutPortFhdAndQhd4 == null) {
                break MissingId;
            }
            // id is set before the cast of rootView on the next line. If that cast fails, the
            // result is a ClassCastException, and this id is used only if the vlcOptImg lookup
            // after it returns null.
            id = ViewIds.ve;
            // No lookup here. The local is rootView itself and is passed in the constructor slot
            // for vlcMainLayoutPortFhdAndQhd5. A rootView that is not a ConstraintLayout fails at
            // this cast, and only after all earlier lookups have succeeded.
            ConstraintLayout vlcMainLayoutPort10 = (ConstraintLayout) rootView;
            // Back to the normal pattern, with the id already set for vlcOptImg two lines up.
            ImageView vlcOptImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vlcOptImg == null) {
                break MissingId;
            }
            id = ViewIds.He;
            ImageView vlcOptImg10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vlcOptImg10 == null) {
                break MissingId;
            }
            id = ViewIds.Ie;
            ImageView vlcOptImg2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vlcOptImg2 == null) {
                break MissingId;
            }
            id = ViewIds.Me;
            ImageView vlcOptImg3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vlcOptImg3 == null) {
                break MissingId;
            }
            id = ViewIds.Ne;
            ImageView vlcOptImg4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vlcOptImg4 == null) {
                break MissingId;
            }
            id = ViewIds.Oe;
            ImageView vlcOptImg5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vlcOptImg5 == null) {
                break MissingId;
            }
            id = ViewIds.Se;
            ImageView vlcOptImg6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vlcOptImg6 == null) {
                break MissingId;
            }
            id = ViewIds.yf;
            TextView vlcOptTextV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcOptTextV == null) {
                break MissingId;
            }
            id = ViewIds.vg;
            ImageView vlcOptionImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vlcOptionImg == null) {
                break MissingId;
            }
            id = ViewIds.wg;
            ImageView vlcOptionSelect1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vlcOptionSelect1 == null) {
                break MissingId;
            }
            id = ViewIds.Qg;
            TextView vlcOptions1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcOptions1 == null) {
                break MissingId;
            }
            id = ViewIds.Rg;
            TextView vlcSettings = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettings == null) {
                break MissingId;
            }
            id = ViewIds.Sg;
            TextView vlcSettingsDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsDesc == null) {
                break MissingId;
            }
            id = ViewIds.Tg;
            TextView vlcSettingsDesc2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsDesc2 == null) {
                break MissingId;
            }
            id = ViewIds.Ug;
            TextView vlcSettingsDesc3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsDesc3 == null) {
                break MissingId;
            }
            id = ViewIds.Wg;
            TextView vlcSettingsDesc4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsDesc4 == null) {
                break MissingId;
            }
            id = ViewIds.Xg;
            TextView vlcSettingsDesc5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsDesc5 == null) {
                break MissingId;
            }
            // A LinearLayout lookup between the description TextViews. The cast must stay
            // LinearLayout as long as the field is declared that way.
            id = ViewIds.wh;
            LinearLayout vlcSettingsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsLayout == null) {
                break MissingId;
            }
            id = ViewIds.Hh;
            TextView vlcSettingsDesc6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsDesc6 == null) {
                break MissingId;
            }
            id = ViewIds.Ih;
            TextView vlcSettingsOptions = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsOptions == null) {
                break MissingId;
            }
            id = ViewIds.Oh;
            TextView vlcSettingsOptions2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsOptions2 == null) {
                break MissingId;
            }
            id = ViewIds.um;
            TextView vlcSettingsOptions3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsOptions3 == null) {
                break MissingId;
            }
            id = ViewIds.Vh;
            LinearLayout vlcSettingsPanel1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsPanel1 == null) {
                break MissingId;
            }
            id = ViewIds.gi;
            TextView vlcSettingsText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsText1 == null) {
                break MissingId;
            }
            id = ViewIds.Ni;
            TextView vlcSettingsText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsText2 == null) {
                break MissingId;
            }
            id = ViewIds.fj;
            TextView vlcSettingsText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsText3 == null) {
                break MissingId;
            }
            id = ViewIds.Ej;
            LinearLayout vlcSettingsPanel10 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsPanel10 == null) {
                break MissingId;
            }
            // Cast to TextView even though the field name suggests a panel. The view under this id
            // must therefore be a TextView or a subclass.
            id = ViewIds.Fj;
            TextView vlcSettingsPanel11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsPanel11 == null) {
                break MissingId;
            }
            id = ViewIds.Gj;
            TextView vlcSettingsText10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsText10 == null) {
                break MissingId;
            }
            id = ViewIds.Ij;
            TextView vlcSettingsText4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsText4 == null) {
                break MissingId;
            }
            id = ViewIds.rk;
            TextView vlcSettingsText5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsText5 == null) {
                break MissingId;
            }
            id = ViewIds.sk;
            TextView vlcSettingsText6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsText6 == null) {
                break MissingId;
            }
            id = ViewIds.vk;
            TextView vlcSettingsText7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsText7 == null) {
                break MissingId;
            }
            id = ViewIds.wk;
            TextView vlcSettingsText8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsText8 == null) {
                break MissingId;
            }
            id = ViewIds.yk;
            TextView vlcSettingsText9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcSettingsText9 == null) {
                break MissingId;
            }
            id = ViewIds.zk;
            TextView vlcText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcText1 == null) {
                break MissingId;
            }
            id = ViewIds.Ak;
            TextView vlcText10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcText10 == null) {
                break MissingId;
            }
            id = ViewIds.Bk;
            TextView vlcText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcText2 == null) {
                break MissingId;
            }
            id = ViewIds.Ck;
            TextView vlcText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcText3 == null) {
                break MissingId;
            }
            id = ViewIds.Gk;
            TextView vlcText4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcText4 == null) {
                break MissingId;
            }
            id = ViewIds.Xm;
            TextView vlcText6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcText6 == null) {
                break MissingId;
            }
            id = ViewIds.Ym;
            TextView vlcText7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcText7 == null) {
                break MissingId;
            }
            id = ViewIds.an;
            TextView vlcText8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcText8 == null) {
                break MissingId;
            }
            id = ViewIds.bn;
            TextView vlcText9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcText9 == null) {
                break MissingId;
            }
            id = ViewIds.Cl;
            TextView vlcText5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcText5 == null) {
                break MissingId;
            }
            id = ViewIds.Gl;
            TextView vlcText11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcText11 == null) {
                break MissingId;
            }
            id = ViewIds.Il;
            TextView vlcText12 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcText12 == null) {
                break MissingId;
            }
            id = ViewIds.Xl;
            TextView vlcText13 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vlcText13 == null) {
                break MissingId;
            }
            // The grid lookups cast to VerticalGridView. Declaring a plain RecyclerView under
            // these ids in the layout would fail the cast.
            id = ViewIds.An;
            VerticalGridView vlcVidGridview = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
            if (vlcVidGridview == null) {
                break MissingId;
            }
            id = ViewIds.Jn;
            VerticalGridView vlcVidSizeGridview = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
            if (vlcVidSizeGridview == null) {
                break MissingId;
            }
            id = ViewIds.Nn;
            // No cast, because the field is plain View, so only a missing view can fail this step.
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break MissingId;
            }
            id = ViewIds.Qn;
            View viewDividerVlcOptions = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerVlcOptions == null) {
                break MissingId;
            }
            id = ViewIds.zo;
            // A Group is a ConstraintLayout helper that exists in the tree, so findChildViewById
            // can find it like any other view.
            Group vlcGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (vlcGroup == null) {
                break MissingId;
            }
            // Reached only when every lookup succeeded. The second cast of rootView cannot fail,
            // because the same cast already passed above. vlcMainLayoutPort10 fills the
            // vlcMainLayoutPortFhdAndQhd5 slot, and all other arguments follow the constructor's
            // parameter order one for one.
            return new ScreenBinding((ConstraintLayout) rootView, autoFramerate, autoFramerateText, backDescTv, content, contentImg, content2, content2Img, cuDescTv, enableServerModeTv, exoPlayer, exoplayer, hlsSwitch, main, mainVlcOptTv, notUseSysPlayer, notUseSysPlayerOnError, oldPlayer, playerSelect, playerSelectHeading, secondHeadline, shortDescTv, soCoDescTv, subHeadline, title, titleTextfield, headlineTextfield, vertGuideline, vertGuideline2, vertGuideline3, vertGuideline4, vertGuideline5, vertGuideline6, vertGuideline7, vertGuideline8, vertGuideline9, vertGuideline10, vertGuideline11, vertGuideline12, vlc, vlc2, vlcBg, vlcBg2, vlcCheckbox1, vlcCheckbox2, vlcCheckbox3, vlcLayout1, vlcLayout10, vlcLayout11, vlcLayout12, vlcLayout13, vlcLayout14, vlcLayout15, vlcLayout16, vlcLayout2, vlcLayout3, vlcLayout4, vlcLayout5, vlcLayout6, vlcLayout7, vlcLayout8, vlcLayout9, vlcMain, vlcMainLayout, vlcMainLayoutPort, vlcMainLayoutPort2, vlcMainLayoutPort3, vlcMainLayoutPort4, vlcMainLayoutPort5, vlcMainLayoutPort6, vlcMainLayoutPort7, vlcMainLayoutPort8, vlcMainLayoutPort9, vlcMainLayoutPortFhdAndQhd, vlcMainLayoutPortFhdAndQhd2, vlcMainLayoutPortFhdAndQhd3, vlcMainLayoutPortFhdAndQhd4, vlcMainLayoutPort10, vlcOptImg, vlcOptImg10, vlcOptImg2, vlcOptImg3, vlcOptImg4, vlcOptImg5, vlcOptImg6, vlcOptTextV, vlcOptionImg, vlcOptionSelect1, vlcOptions1, vlcSettings, vlcSettingsDesc, vlcSettingsDesc2, vlcSettingsDesc3, vlcSettingsDesc4, vlcSettingsDesc5, vlcSettingsLayout, vlcSettingsDesc6, vlcSettingsOptions, vlcSettingsOptions2, vlcSettingsOptions3, vlcSettingsPanel1, vlcSettingsText1, vlcSettingsText2, vlcSettingsText3, vlcSettingsPanel10, vlcSettingsPanel11, vlcSettingsText10, vlcSettingsText4, vlcSettingsText5, vlcSettingsText6, vlcSettingsText7, vlcSettingsText8, vlcSettingsText9, vlcText1, vlcText10, vlcText2, vlcText3, vlcText4, vlcText6, vlcText7, vlcText8, vlcText9, vlcText5, vlcText11, vlcText12, vlcText13, vlcVidGridview, vlcVidSizeGridview, viewDivider, viewDividerVlcOptions, vlcGroup);
        }
        // Reached only through a break, with id holding the id that failed. For example, if the
        // lookup for enableServerModeTv returns null, id still holds the id assigned just before
        // it. getResourceName turns that id into its package:type/entry form and throws
        // Resources.NotFoundException if the id has no name.
        String resourceName = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name. A NullPointerException
        // is used rather than returning null, so bind and both inflate methods never return null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
