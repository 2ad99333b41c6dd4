/*
 * Binds ten child views plus the ConstraintLayout root of a layout that holds two PinViews, a
 * MyKeyboard and a NestedScrollView, using an ordered lookup-then-throw scheme. bind finds each
 * required ID in turn, builds the binding only when all are found, and otherwise throws a
 * NullPointerException naming the first missing ID. Most fields receive views whose IDs have other
 * names, so a field name is not the ID to search for in the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.garbedor.hedgehog.R;
import com.garbedor.hedgehog.customviews.MyKeyboard;
import com.chaos.view.PinView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PinSetupBinding implements ViewBinding {
    public final PinView firstPinView;
    private final ConstraintLayout rootView;
    public final LinearLayout contentLayout;
    public final ImageView firstIcon;
    public final TextView firstText;
    public final ImageView secondIcon;
    public final TextView secondText;
    public final PinView secondPinView;

    public final MyKeyboard keyboard;
    public final TextView titleText;
    public final NestedScrollView scrollView;

    /**
     * Arguments are stored as given with no null checks; bind guarantees non-null values by
     * testing each lookup first.
     */
    private PinSetupBinding(ConstraintLayout rootView, TextView firstText, LinearLayout contentLayout,
                            PinView firstPinView, PinView secondPinView, ImageView firstIcon,
                            ImageView secondIcon, MyKeyboard keyboard, NestedScrollView scrollView,
                            TextView titleText, TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.contentLayout = contentLayout;
        this.firstPinView = firstPinView;
        this.secondPinView = secondPinView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.keyboard = keyboard;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.secondText = secondText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * IDs map to fields as follows: subtitle_text to firstText, actionLayout to contentLayout,
     * pin_view to firstPinView, pin_view_confirm to secondPinView, icon_second to firstIcon,
     * icon_third to secondIcon, hint_text to titleText, hint_text_confirm to secondText; keyboard
     * and scrollView keep their names.
     */
    public static PinSetupBinding bind(View rootView) {
        // Updated before each lookup so that the throw below names the first lookup that returned
        // null.
        int id = R.id.subtitle_text;

        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
        if (subtitleText != null) {
            id = R.id.actionLayout;

            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, R.id.actionLayout);
            if (actionLayout != null) {
                id = R.id.pin_view;

                PinView pinView = ViewBindings.findChildViewById(rootView, R.id.pin_view);
                if (pinView != null) {
                    id = R.id.pin_view_confirm;

                    // pin_view is searched before pin_view_confirm, so if both are absent only
                    // pin_view is reported.
                    PinView pinViewConfirm = ViewBindings.findChildViewById(rootView, R.id.pin_view_confirm);
                    if (pinViewConfirm != null) {
                        id = R.id.icon_second;

                        ImageView iconSecond = ViewBindings.findChildViewById(rootView, R.id.icon_second);
                        if (iconSecond != null) {
                            id = R.id.icon_third;

                            ImageView iconThird = ViewBindings.findChildViewById(rootView, R.id.icon_third);
                            if (iconThird != null) {
                                id = R.id.keyboard;

                                MyKeyboard keyboard = ViewBindings.findChildViewById(rootView, R.id.keyboard);
                                if (keyboard != null) {
                                    id = R.id.scrollView;

                                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
                                    if (scrollView != null) {
                                        id = R.id.hint_text;

                                        TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hint_text);
                                        if (hintText != null) {
                                            id = R.id.hint_text_confirm;

                                            TextView hintTextConfirm = ViewBindings.findChildViewById(rootView, R.id.hint_text_confirm);
                                            if (hintTextConfirm != null) {
                                                // Arguments follow the constructor's parameter
                                                // order; because subtitleText, hintText and
                                                // hintTextConfirm are all TextViews, swapping any
                                                // two would compile but bind the wrong views.
                                                return new PinSetupBinding((ConstraintLayout) rootView, subtitleText, actionLayout,
                                                        pinView, pinViewConfirm, iconSecond, iconThird, keyboard,
                                                        scrollView, hintText, hintTextConfirm);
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
        // For example, a missing pin_view_confirm yields "Missing required view with ID:
        // com.garbedor.hedgehog:id/pin_view_confirm".
        String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName turns id into its package, type and entry name, so a caller catching the
        // exception sees which ID was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
