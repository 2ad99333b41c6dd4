/*
 * Collects twelve child views of a layout whose root is a ConstraintLayout, among them a PinView,
 * a MyKeyboard, a NestedScrollView, three ImageViews and four TextViews, into final fields. bind
 * searches each required ID in a fixed order and calls the private constructor only when all are
 * found; otherwise it throws a NullPointerException naming the first missing ID. The root is cast
 * only after every lookup succeeds.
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

public final class PinEntryBinding implements ViewBinding {
    public final LinearLayout actionLayout;
    /**
     * Set from the view passed to bind after a cast to ConstraintLayout, and returned unchanged by
     * getRoot.
     */
    private final ConstraintLayout rootView;

    public final PinView pinView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final TextView messageText;
    public final TextView hintText;
    public final LinearLayout keypadLayout;
    public final MyKeyboard keyboard;
    public final NestedScrollView scrollView;

    /**
     * Parameter order differs from field declaration order, and bind passes arguments in this
     * parameter order. Several neighbours share a type, for example subtitleText and titleText, so
     * reordering either side would compile and silently swap views.
     */
    private PinEntryBinding(ConstraintLayout rootView, TextView subtitleText, TextView titleText,
                            LinearLayout keypadLayout, LinearLayout actionLayout, PinView pinView,
                            ImageView iconFirst, ImageView iconSecond, ImageView iconThird,
                            MyKeyboard keyboard, NestedScrollView scrollView, TextView messageText,
                            TextView hintText) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.keypadLayout = keypadLayout;
        this.actionLayout = actionLayout;
        this.pinView = pinView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.keyboard = keyboard;
        this.scrollView = scrollView;
        this.messageText = messageText;
        this.hintText = hintText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Search order is subtitle_text, title_text, keypad_layout, actionLayout, pin_view,
     * icon_first, icon_second, icon_third, keyboard, scrollView, message_text, hint_text; the
     * earliest absent one is reported. If both keyboard and hint_text are missing, the error names
     * keyboard.
     */
    public static PinEntryBinding bind(View rootView) {
        // Updated before each lookup so that, after any null result, it names the view that
        // failed.
        int id = R.id.subtitle_text;

        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
        if (subtitleText != null) {
            id = R.id.title_text;

            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
            if (titleText != null) {
                id = R.id.keypad_layout;

                LinearLayout keypadLayout = ViewBindings.findChildViewById(rootView, R.id.keypad_layout);
                if (keypadLayout != null) {
                    id = R.id.actionLayout;

                    LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, R.id.actionLayout);
                    if (actionLayout != null) {
                        id = R.id.pin_view;

                        PinView pinView = ViewBindings.findChildViewById(rootView, R.id.pin_view);
                        if (pinView != null) {
                            id = R.id.icon_first;

                            ImageView iconFirst = ViewBindings.findChildViewById(rootView, R.id.icon_first);
                            if (iconFirst != null) {
                                id = R.id.icon_second;

                                ImageView iconSecond = ViewBindings.findChildViewById(rootView, R.id.icon_second);
                                if (iconSecond != null) {
                                    id = R.id.icon_third;

                                    ImageView iconThird = ViewBindings.findChildViewById(rootView, R.id.icon_third);
                                    if (iconThird != null) {
                                        id = R.id.keyboard;

                                        // The lookup result is assigned to MyKeyboard by generic
                                        // inference, so a view carrying this ID but of another
                                        // class fails with ClassCastException here rather than
                                        // with the missing-view error.
                                        MyKeyboard keyboard = ViewBindings.findChildViewById(rootView, R.id.keyboard);
                                        if (keyboard != null) {
                                            id = R.id.scrollView;

                                            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
                                            if (scrollView != null) {
                                                id = R.id.message_text;

                                                TextView messageText = ViewBindings.findChildViewById(rootView, R.id.message_text);
                                                if (messageText != null) {
                                                    id = R.id.hint_text;

                                                    TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hint_text);
                                                    if (hintText != null) {
                                                        // The cast to ConstraintLayout happens only here, so
                                                        // a root of another type is detected only when all
                                                        // twelve IDs are present.
                                                        return new PinEntryBinding((ConstraintLayout) rootView, subtitleText, titleText,
                                                                keypadLayout, actionLayout, pinView, iconFirst, iconSecond, iconThird,
                                                                keyboard, scrollView, messageText, hintText);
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
        // This line is reached only after a null lookup. For example, a missing keyboard yields
        // "Missing required view with ID: com.garbedor.hedgehog:id/keyboard".
        String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName resolves id through the root's Resources, so the message carries the
        // package, type and entry name rather than the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
