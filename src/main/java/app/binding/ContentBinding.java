/*
 * Resolves a fixed set of child views inside a layout whose root is a FrameLayout and keeps them
 * as final fields, so callers reach each view directly instead of searching by ID. The private
 * constructor is called only from the static bind method, which looks up every required ID in one
 * fixed order and builds the object only when all lookups succeed. The first ID that cannot be
 * found stops the search and is reported through a NullPointerException carrying that ID's
 * resource name. The root view is stored twice, as the value of getRoot and as frameContainer.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbedor.hedgehog.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The view references are set once in the constructor and never reassigned, so a binding always
 * points at the views found when bind ran.
 */
public final class ContentBinding implements ViewBinding {
    /**
     * Holds the view passed to bind after its cast to FrameLayout; getRoot returns it, and it is
     * the same object as frameContainer.
     */
    private final FrameLayout rootView;
    public final LinearLayout bodyLayout;
    public final LinearLayout buttonRow;
    public final LinearLayout contentLayout;
    public final TextView counterText;
    public final LinearLayout detailsLayout;
    /**
     * The twelve divider fields are typed only as View, so anything beyond View methods needs a
     * cast. Their declaration order is lexical (divider1, divider10, divider11, divider12,
     * divider2, then up to divider9), and bind checks them in that same order.
     */
    public final View divider1;
    public final View divider10;
    public final View divider11;
    public final View divider12;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View divider6;
    public final View divider7;
    public final View divider8;
    public final View divider9;
    public final LinearLayout headerLayout;
    /**
     * row1 through row6 are resolved in numeric order in bind, after headerLayout and before
     * titleText.
     */
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final LinearLayout row3;
    public final LinearLayout row4;
    public final LinearLayout row5;
    public final LinearLayout row6;
    /**
     * Not found by ID: bind assigns the root view itself here, so for every instance bind creates,
     * frameContainer and getRoot() are the same object.
     */
    public final FrameLayout frameContainer;
    public final TextView titleText;
    public final LinearLayout titleContainer;

    /**
     * Takes the root first and then each field in declaration order, storing each argument as
     * given with no null check; the non-null guarantee comes only from bind testing each lookup
     * before calling here.
     */
    private ContentBinding(FrameLayout rootView, LinearLayout bodyLayout, LinearLayout buttonRow, LinearLayout contentLayout,
                           TextView counterText, LinearLayout detailsLayout, View divider1, View divider10, View divider11,
                           View divider12, View divider2, View divider3, View divider4, View divider5, View divider6, View divider7,
                           View divider8, View divider9, LinearLayout headerLayout, LinearLayout row1, LinearLayout row2,
                           LinearLayout row3, LinearLayout row4, LinearLayout row5, LinearLayout row6, FrameLayout frameContainer,
                           TextView titleText, LinearLayout titleContainer) {
        this.rootView = rootView;
        this.bodyLayout = bodyLayout;
        this.buttonRow = buttonRow;
        this.contentLayout = contentLayout;
        this.counterText = counterText;
        this.detailsLayout = detailsLayout;
        this.divider1 = divider1;
        this.divider10 = divider10;
        this.divider11 = divider11;
        this.divider12 = divider12;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.headerLayout = headerLayout;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.titleContainer = titleContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Nests one null check per ID and returns a binding only when every
     * ViewBindings.findChildViewById call is non-null. view must be a FrameLayout holding all the
     * IDs; a root of another type that holds every ID fails with ClassCastException at the cast
     * that follows the row6 lookup, before titleText is searched.
     */
    public static ContentBinding bind(View view) {
        // id is set just before each lookup, so when a lookup returns null the code falls out of
        // the nesting with id naming that view. Starting it at bodyLayout covers a failure on the
        // very first lookup.
        int id = R.id.bodyLayout;
        // bodyLayout is searched first, so if it is absent it is the one reported, whatever else
        // is missing.
        LinearLayout bodyLayout = ViewBindings.findChildViewById(view, R.id.bodyLayout);
        if (bodyLayout != null) {
            id = R.id.buttonRow;
            LinearLayout buttonRow = ViewBindings.findChildViewById(view, R.id.buttonRow);
            if (buttonRow != null) {
                id = R.id.contentLayout;
                LinearLayout contentLayout = ViewBindings.findChildViewById(view, R.id.contentLayout);
                if (contentLayout != null) {
                    id = R.id.counterText;
                    TextView counterText = ViewBindings.findChildViewById(view, R.id.counterText);
                    if (counterText != null) {
                        id = R.id.detailsLayout;
                        LinearLayout detailsLayout = ViewBindings.findChildViewById(view, R.id.detailsLayout);
                        if (detailsLayout != null) {
                            id = R.id.divider1;
                            View divider1 = ViewBindings.findChildViewById(view, R.id.divider1);
                            if (divider1 != null) {
                                // Because the dividers are searched in lexical order, if divider2
                                // and divider10 are both absent the error names divider10, which
                                // is checked first.
                                id = R.id.divider10;
                                View divider10 = ViewBindings.findChildViewById(view, R.id.divider10);
                                if (divider10 != null) {
                                    id = R.id.divider11;
                                    View divider11 = ViewBindings.findChildViewById(view, R.id.divider11);
                                    if (divider11 != null) {
                                        id = R.id.divider12;
                                        View divider12 = ViewBindings.findChildViewById(view, R.id.divider12);
                                        if (divider12 != null) {
                                            id = R.id.divider2;
                                            View divider2 = ViewBindings.findChildViewById(view, R.id.divider2);
                                            if (divider2 != null) {
                                                id = R.id.divider3;
                                                View divider3 = ViewBindings.findChildViewById(view, R.id.divider3);
                                                if (divider3 != null) {
                                                    id = R.id.divider4;
                                                    View divider4 = ViewBindings.findChildViewById(view, R.id.divider4);
                                                    if (divider4 != null) {
                                                        id = R.id.divider5;
                                                        View divider5 = ViewBindings.findChildViewById(view, R.id.divider5);
                                                        if (divider5 != null) {
                                                            id = R.id.divider6;
                                                            View divider6 = ViewBindings.findChildViewById(view, R.id.divider6);
                                                            if (divider6 != null) {
                                                                id = R.id.divider7;
                                                                View divider7 = ViewBindings.findChildViewById(view, R.id.divider7);
                                                                if (divider7 != null) {
                                                                    id = R.id.divider8;
                                                                    View divider8 = ViewBindings.findChildViewById(view, R.id.divider8);
                                                                    if (divider8 != null) {
                                                                        id = R.id.divider9;
                                                                        View divider9 = ViewBindings.findChildViewById(view, R.id.divider9);
                                                                        if (divider9 != null) {
                                                                            id = R.id.headerLayout;
                                                                            // headerLayout is checked only after all twelve
                                                                            // dividers, so a missing divider is reported ahead
                                                                            // of a missing header.
                                                                            LinearLayout headerLayout = ViewBindings.findChildViewById(view, R.id.headerLayout);
                                                                            if (headerLayout != null) {
                                                                                id = R.id.row1;
                                                                                LinearLayout row1 = ViewBindings.findChildViewById(view, R.id.row1);
                                                                                if (row1 != null) {
                                                                                    id = R.id.row2;
                                                                                    LinearLayout row2 = ViewBindings.findChildViewById(view, R.id.row2);
                                                                                    if (row2 != null) {
                                                                                        id = R.id.row3;
                                                                                        LinearLayout row3 = ViewBindings.findChildViewById(view, R.id.row3);
                                                                                        if (row3 != null) {
                                                                                            id = R.id.row4;
                                                                                            LinearLayout row4 = ViewBindings.findChildViewById(view, R.id.row4);
                                                                                            if (row4 != null) {
                                                                                                id = R.id.row5;
                                                                                                LinearLayout row5 = ViewBindings.findChildViewById(view, R.id.row5);
                                                                                                if (row5 != null) {
                                                                                                    id = R.id.row6;
                                                                                                    LinearLayout row6 = ViewBindings.findChildViewById(view, R.id.row6);
                                                                                                    if (row6 != null) {
                                                                                                        // The root view itself serves as the frame container.
                                                                                                        FrameLayout frameContainer = (FrameLayout) view;
                                                                                                        // The root cast just above neither searches nor
                                                                                                        // updates id, so it can never produce the
                                                                                                        // missing-view error; a wrong root type surfaces as
                                                                                                        // ClassCastException instead.
                                                                                                        id = R.id.titleText;
                                                                                                        TextView titleText = ViewBindings.findChildViewById(view, R.id.titleText);
                                                                                                        if (titleText != null) {
                                                                                                            id = R.id.titleContainer;
                                                                                                            LinearLayout titleContainer = ViewBindings.findChildViewById(view, R.id.titleContainer);
                                                                                                            if (titleContainer != null) {
                                                                                                                // frameContainer fills both the root slot and the
                                                                                                                // frameContainer slot. Argument order must follow
                                                                                                                // the constructor's parameters, and since most
                                                                                                                // parameters share a type (View or LinearLayout), a
                                                                                                                // swapped pair would still compile.
                                                                                                                return new ContentBinding(frameContainer, bodyLayout, buttonRow, contentLayout, counterText, detailsLayout, divider1, divider10, divider11, divider12, divider2, divider3, divider4, divider5, divider6, divider7, divider8, divider9, headerLayout, row1, row2, row3, row4, row5, row6, frameContainer, titleText, titleContainer);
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
        // This line is reached only when some lookup returned null, since every success path
        // returns above. getResourceName gives the full package:type/entry form. For example, a
        // missing row3 gives "com.garbedor.hedgehog:id/row3".
        String resourceName = view.getResources().getResourceName(id);
        // The message is the fixed prefix joined with the resource name, so a caller catching the
        // exception learns which ID was missing from getMessage, though no dereference actually
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
