/*
 * Looks up a fixed set of child views in an inflated view tree and keeps typed references to them
 * for callers. The static bind method is the only entry point. It looks up each resource ID in a
 * fixed order and stops at the first ID that yields null, throwing with that ID's resource name.
 * When every view is found, it hands them to the private constructor, which only stores them, and
 * getRoot returns the root passed to bind, cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbedor.hedgehog.R;

/**
 * Every field is final and set once by the private constructor, so bind is the only way to obtain
 * an instance.
 */
public final class ButtonsBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout; getRoot exposes it.
   */
  private final ConstraintLayout rootView;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final Button tertiaryButton;

  public final LinearLayout firstRow;

  public final LinearLayout secondRow;

  public final LinearLayout thirdRow;

  /**
   * Holds the same object as rootView, because bind passes the root cast to ConstraintLayout here
   * rather than looking up a child.
   */
  public final ConstraintLayout contentLayout;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final NestedScrollView scrollView;

  public final TextView fifthText;

  public final TextView sixthText;

  /**
   * Arguments are matched by position, and several in a row share a type, so a swapped argument
   * still compiles but fills the wrong field; the call in bind must keep this order.
   */
  private ButtonsBinding(ConstraintLayout rootView, Button primaryButton,
      Button secondaryButton, Button tertiaryButton,
      LinearLayout firstRow, LinearLayout secondRow,
      LinearLayout thirdRow, ConstraintLayout contentLayout,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
      TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText, NestedScrollView scrollView,
      TextView fifthText, TextView sixthText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.contentLayout = contentLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.scrollView = scrollView;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Either returns a binding with every view present or throws NullPointerException naming the
   * first missing ID. A view found under the right ID but of another class fails earlier, with
   * ClassCastException at its typed assignment.
   */
  public static ButtonsBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID just tried.
    // For example, if primary_button is found but secondary_button is not, the break leaves id
    // equal to R.id.secondary_button for the message below.
    missingId: {
      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiary_button;
      Button tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.first_row;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.second_row;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.third_row;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      // This is not a lookup. Because the cast runs before the icon and text checks, a root that
      // is not a ConstraintLayout throws ClassCastException even if later IDs are also missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.third_icon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sixth_text;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      return new ButtonsBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          tertiaryButton, firstRow, secondRow, thirdRow, contentLayout, firstIcon, secondIcon,
          thirdIcon, firstText, secondText, thirdText, fourthText, scrollView, fifthText,
          sixthText);
    }
    // getResourceName turns the numeric ID into its full name, so the message reads "Missing
    // required view with ID: package:id/secondary_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
