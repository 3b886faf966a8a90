/*
 * Binds the main screen layout to typed fields under a ConstraintLayout root: four divider Views,
 * a nested binding for a control panel, three ConstraintLayout panels and twenty-three
 * AppCompatTextView labels. inflate creates the view tree and hands it to bind. bind checks each
 * required child by id in a fixed order through a deep chain of null checks and calls the
 * constructor only when all thirty-one lookups succeed. The first failure ends the chain and is
 * reported by resource name in a NullPointerException. The control panel is the only child not
 * stored as a raw view: bind wraps it in ImageTextRowBinding before continuing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

/**
 * Every field is final and assigned once, so a binding stays tied to the view tree it was built
 * from; a newly inflated tree needs a new binding.
 */
public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The four dividers are typed as plain View, so any view type found under these ids is
     * accepted without a narrowing cast.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View leftDivider;

    @NonNull
    public final View rightDivider;

    /**
     * Holds a nested binding rather than a view. Its root is the view found under the controlPanel
     * id, and its own child references come from ImageTextRowBinding.bind.
     */
    @NonNull
    public final ImageTextRowBinding controlPanel;

    /**
     * Three panel containers, each found by its own id. They are checked after the control panel
     * has been wrapped and before any label.
     */
    @NonNull
    public final ConstraintLayout panelOne;

    @NonNull
    public final ConstraintLayout panelTwo;

    @NonNull
    public final ConstraintLayout panelThree;

    /**
     * Twenty-three labels follow, looked up in name order from labelOne to labelTwentyThree. That
     * order decides which id is reported when more than one is missing.
     */
    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final AppCompatTextView labelFive;

    @NonNull
    public final AppCompatTextView labelSix;

    @NonNull
    public final AppCompatTextView labelSeven;

    @NonNull
    public final AppCompatTextView labelEight;

    @NonNull
    public final AppCompatTextView labelNine;

    @NonNull
    public final AppCompatTextView labelTen;

    @NonNull
    public final AppCompatTextView labelEleven;

    @NonNull
    public final AppCompatTextView labelTwelve;

    @NonNull
    public final AppCompatTextView labelThirteen;

    @NonNull
    public final AppCompatTextView labelFourteen;

    @NonNull
    public final AppCompatTextView labelFifteen;

    @NonNull
    public final AppCompatTextView labelSixteen;

    @NonNull
    public final AppCompatTextView labelSeventeen;

    @NonNull
    public final AppCompatTextView labelEighteen;

    @NonNull
    public final AppCompatTextView labelNineteen;

    @NonNull
    public final AppCompatTextView labelTwenty;

    @NonNull
    public final AppCompatTextView labelTwentyOne;

    @NonNull
    public final AppCompatTextView labelTwentyTwo;

    @NonNull
    public final AppCompatTextView labelTwentyThree;

    /**
     * Takes all thirty-two references in field order and stores them unchecked. bind passes them
     * in exactly this order, so adding or removing a view means changing the parameter list, the
     * assignments and the call in bind together; swapping two views of the same type would compile
     * but store them under the wrong fields.
     */
    public MainScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull View topDivider,
                              @NonNull View bottomDivider, @NonNull View leftDivider,
                              @NonNull View rightDivider, @NonNull ImageTextRowBinding controlPanel,
                              @NonNull ConstraintLayout panelOne, @NonNull ConstraintLayout panelTwo,
                              @NonNull ConstraintLayout panelThree, @NonNull AppCompatTextView labelOne,
                              @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelThree,
                              @NonNull AppCompatTextView labelFour, @NonNull AppCompatTextView labelFive,
                              @NonNull AppCompatTextView labelSix, @NonNull AppCompatTextView labelSeven,
                              @NonNull AppCompatTextView labelEight, @NonNull AppCompatTextView labelNine,
                              @NonNull AppCompatTextView labelTen, @NonNull AppCompatTextView labelEleven,
                              @NonNull AppCompatTextView labelTwelve, @NonNull AppCompatTextView labelThirteen,
                              @NonNull AppCompatTextView labelFourteen, @NonNull AppCompatTextView labelFifteen,
                              @NonNull AppCompatTextView labelSixteen, @NonNull AppCompatTextView labelSeventeen,
                              @NonNull AppCompatTextView labelEighteen, @NonNull AppCompatTextView labelNineteen,
                              @NonNull AppCompatTextView labelTwenty, @NonNull AppCompatTextView labelTwentyOne,
                              @NonNull AppCompatTextView labelTwentyTwo, @NonNull AppCompatTextView labelTwentyThree) {
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.controlPanel = controlPanel;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.labelFourteen = labelFourteen;
        this.labelFifteen = labelFifteen;
        this.labelSixteen = labelSixteen;
        this.labelSeventeen = labelSeventeen;
        this.labelEighteen = labelEighteen;
        this.labelNineteen = labelNineteen;
        this.labelTwenty = labelTwenty;
        this.labelTwentyOne = labelTwentyOne;
        this.labelTwentyTwo = labelTwentyTwo;
        this.labelTwentyThree = labelTwentyThree;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root that bind cast from the inflated view.
        return rootLayout;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. attachToParent true calls addView on parent
        // directly and so requires a non-null parent.
        View view = inflater.inflate(AppResources.LayoutIds.mainScreen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View view) {

        // id is set before every lookup, so when the chain exits early it still names the view
        // being searched for. findChildViewById searches only the descendants of view, never the
        // root itself.
        int id = AppResources.ViewIds.topDivider;
        View topDivider = ViewBindings.findChildViewById(view, id);
        if (topDivider != null) {
            id = AppResources.ViewIds.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(view, id);
            if (bottomDivider != null) {
                id = AppResources.ViewIds.leftDivider;
                View leftDivider = ViewBindings.findChildViewById(view, id);
                if (leftDivider != null) {
                    id = AppResources.ViewIds.rightDivider;
                    View rightDivider = ViewBindings.findChildViewById(view, id);
                    if (rightDivider != null) {
                        id = AppResources.ViewIds.controlPanel;
                        // The control panel is fetched as a plain View first, so a missing id is
                        // reported the same way as the others before any nested binding is built.
                        View controlPanelView = ViewBindings.findChildViewById(view, id);
                        if (controlPanelView != null) {
                            // The wrapping happens before the remaining lookups, and nothing here
                            // catches exceptions. Anything thrown by ImageTextRowBinding.bind
                            // therefore leaves this method before the panels and labels are
                            // checked.
                            ImageTextRowBinding controlPanel = ImageTextRowBinding.bind(controlPanelView);
                            // The panels are checked only after the nested binding exists, so a
                            // missing panel is reported only when the control panel binding was
                            // built without an exception.
                            id = AppResources.ViewIds.panelOne;
                            ConstraintLayout panelOne = ViewBindings.findChildViewById(view, id);
                            if (panelOne != null) {
                                id = AppResources.ViewIds.panelTwo;
                                ConstraintLayout panelTwo = ViewBindings.findChildViewById(view, id);
                                if (panelTwo != null) {
                                    id = AppResources.ViewIds.panelThree;
                                    ConstraintLayout panelThree = ViewBindings.findChildViewById(view, id);
                                    if (panelThree != null) {
                                        id = AppResources.ViewIds.labelOne;
                                        // findChildViewById returns a generic type, so assigning
                                        // its result to AppCompatTextView inserts a cast. A view
                                        // of another type under a label id throws
                                        // ClassCastException here instead of the missing-id error.
                                        AppCompatTextView labelOne = ViewBindings.findChildViewById(view, id);
                                        if (labelOne != null) {
                                            id = AppResources.ViewIds.labelTwo;
                                            AppCompatTextView labelTwo = ViewBindings.findChildViewById(view, id);
                                            if (labelTwo != null) {
                                                id = AppResources.ViewIds.labelThree;
                                                AppCompatTextView labelThree = ViewBindings.findChildViewById(view, id);
                                                if (labelThree != null) {
                                                    id = AppResources.ViewIds.labelFour;
                                                    AppCompatTextView labelFour = ViewBindings.findChildViewById(view, id);
                                                    if (labelFour != null) {
                                                        id = AppResources.ViewIds.labelFive;
                                                        AppCompatTextView labelFive = ViewBindings.findChildViewById(view, id);
                                                        if (labelFive != null) {
                                                            id = AppResources.ViewIds.labelSix;
                                                            AppCompatTextView labelSix = ViewBindings.findChildViewById(view, id);
                                                            if (labelSix != null) {
                                                                id = AppResources.ViewIds.labelSeven;
                                                                AppCompatTextView labelSeven = ViewBindings.findChildViewById(view, id);
                                                                if (labelSeven != null) {
                                                                    id = AppResources.ViewIds.labelEight;
                                                                    AppCompatTextView labelEight = ViewBindings.findChildViewById(view, id);
                                                                    if (labelEight != null) {
                                                                        id = AppResources.ViewIds.labelNine;
                                                                        AppCompatTextView labelNine = ViewBindings.findChildViewById(view, id);
                                                                        if (labelNine != null) {
                                                                            id = AppResources.ViewIds.labelTen;
                                                                            AppCompatTextView labelTen = ViewBindings.findChildViewById(view, id);
                                                                            if (labelTen != null) {
                                                                                id = AppResources.ViewIds.labelEleven;
                                                                                AppCompatTextView labelEleven = ViewBindings.findChildViewById(view, id);
                                                                                if (labelEleven != null) {
                                                                                    id = AppResources.ViewIds.labelTwelve;
                                                                                    AppCompatTextView labelTwelve = ViewBindings.findChildViewById(view, id);
                                                                                    if (labelTwelve != null) {
                                                                                        // Each further label repeats the same step: set id,
                                                                                        // look up, and continue only on non-null. A single
                                                                                        // missing label anywhere stops every later lookup.
                                                                                        id = AppResources.ViewIds.labelThirteen;
                                                                                        AppCompatTextView labelThirteen = ViewBindings.findChildViewById(view, id);
                                                                                        if (labelThirteen != null) {
                                                                                            id = AppResources.ViewIds.labelFourteen;
                                                                                            AppCompatTextView labelFourteen = ViewBindings.findChildViewById(view, id);
                                                                                            if (labelFourteen != null) {
                                                                                                id = AppResources.ViewIds.labelFifteen;
                                                                                                AppCompatTextView labelFifteen = ViewBindings.findChildViewById(view, id);
                                                                                                if (labelFifteen != null) {
                                                                                                    id = AppResources.ViewIds.labelSixteen;
                                                                                                    AppCompatTextView labelSixteen = ViewBindings.findChildViewById(view, id);
                                                                                                    if (labelSixteen != null) {
                                                                                                        id = AppResources.ViewIds.labelSeventeen;
                                                                                                        AppCompatTextView labelSeventeen = ViewBindings.findChildViewById(view, id);
                                                                                                        if (labelSeventeen != null) {
                                                                                                            id = AppResources.ViewIds.labelEighteen;
                                                                                                            AppCompatTextView labelEighteen = ViewBindings.findChildViewById(view, id);
                                                                                                            if (labelEighteen != null) {
                                                                                                                id = AppResources.ViewIds.labelNineteen;
                                                                                                                AppCompatTextView labelNineteen = ViewBindings.findChildViewById(view, id);
                                                                                                                if (labelNineteen != null) {
                                                                                                                    id = AppResources.ViewIds.labelTwenty;
                                                                                                                    AppCompatTextView labelTwenty = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (labelTwenty != null) {
                                                                                                                        id = AppResources.ViewIds.labelTwentyOne;
                                                                                                                        AppCompatTextView labelTwentyOne = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (labelTwentyOne != null) {
                                                                                                                            id = AppResources.ViewIds.labelTwentyTwo;
                                                                                                                            AppCompatTextView labelTwentyTwo = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (labelTwentyTwo != null) {
                                                                                                                                id = AppResources.ViewIds.labelTwentyThree;
                                                                                                                                AppCompatTextView labelTwentyThree = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (labelTwentyThree != null) {
                                                                                                                                    // Reached only when all thirty-one lookups returned
                                                                                                                                    // non-null. The root cast requires a
                                                                                                                                    // ConstraintLayout at the top of the layout;
                                                                                                                                    // otherwise a ClassCastException is thrown here.
                                                                                                                                    return new MainScreenBinding((ConstraintLayout) view, topDivider, bottomDivider, leftDivider, rightDivider, controlPanel, panelOne, panelTwo, panelThree, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight, labelNine, labelTen, labelEleven, labelTwelve, labelThirteen, labelFourteen, labelFifteen, labelSixteen, labelSeventeen, labelEighteen, labelNineteen, labelTwenty, labelTwentyOne, labelTwentyTwo, labelTwentyThree);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        // For example, if every view through labelEleven is found but labelTwelve is missing,
        // labelThirteen onward are never searched and id holds labelTwelve's id. The message then
        // ends with that id's full package:type/entry resource name.
        String missing = view.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the method's @NonNull result true for every
        // caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
