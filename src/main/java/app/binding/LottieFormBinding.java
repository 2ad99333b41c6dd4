/*
 * Binds the lottie_form layout to typed fields. The layout is a ConstraintLayout holding an
 * animation, seven icons, hint texts, rows, constraint helpers, a list, a text field and a
 * spinner. inflate creates the layout and passes its root to bind, which looks up each required
 * child in a fixed order and builds the binding only after all of them are found. The first
 * missing view ends binding with a NullPointerException naming its resource id. The root itself is
 * used as contentLayout without a lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbedor.hedgehog.R;

public final class LottieFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first by bind, so a layout missing it reports the animation id even if later views
   * are missing too.
   */
  @NonNull
  public final LottieAnimationView animation;

  /**
   * The seven icons are looked up in order, from one to seven, by ids that match their names.
   */
  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatImageView iconSix;

  @NonNull
  public final AppCompatImageView iconSeven;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView preview;

  /**
   * A nested ConstraintLayout found by the panel id, separate from the root.
   */
  @NonNull
  public final ConstraintLayout panel;

  /**
   * Set from the row constructor argument.
   */
  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MaterialTextView hintOne;

  @NonNull
  public final MaterialTextView hintTwo;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final MaterialTextView hintThree;

  /**
   * The same object as rootView, taken from the cast root in bind rather than looked up.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Groups and the Barrier are ConstraintLayout helpers, but bind still requires each of them to
   * be present by id, like any other view.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final Guideline guideline;

  /**
   * Set from inputField, which bind finds by the searchText id.
   */
  @NonNull
  public final TextInputEditText searchText;

  /**
   * Found by the divider id.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final Spinner spinner;

  /**
   * Set from the rowThree argument, which bind finds by the spinnerLayout id.
   */
  @NonNull
  public final LinearLayout spinnerLayout;

  /**
   * Found by the footer id.
   */
  @NonNull
  public final View footerDivider;

  /**
   * Some parameter names differ from field names: row, inputField and rowThree are stored as
   * buttonsLayout, searchText and spinnerLayout.
   */
  private LottieFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree,
      @NonNull AppCompatImageView iconFour, @NonNull AppCompatImageView iconFive,
      @NonNull AppCompatImageView iconSix, @NonNull AppCompatImageView iconSeven,
      @NonNull TextView label, @NonNull ImageView preview, @NonNull ConstraintLayout panel,
      @NonNull LinearLayout row, @NonNull MaterialTextView hintOne,
      @NonNull MaterialTextView hintTwo, @NonNull LinearLayout rowTwo,
      @NonNull MaterialTextView hintThree, @NonNull ConstraintLayout contentLayout,
      @NonNull Group groupOne, @NonNull Group groupTwo, @NonNull Barrier barrier,
      @NonNull RecyclerView recyclerList, @NonNull Guideline guideline,
      @NonNull TextInputEditText inputField, @NonNull View dividerView, @NonNull Spinner spinner,
      @NonNull LinearLayout rowThree, @NonNull View footerDivider) {
    this.rootView = rootView;
    this.animation = animation;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.label = label;
    this.preview = preview;
    this.panel = panel;
    this.buttonsLayout = row;
    this.hintOne = hintOne;
    this.hintTwo = hintTwo;
    this.rowTwo = rowTwo;
    this.hintThree = hintThree;
    this.contentLayout = contentLayout;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.barrier = barrier;
    this.recyclerList = recyclerList;
    this.guideline = guideline;
    this.searchText = inputField;
    this.dividerView = dividerView;
    this.spinner = spinner;
    this.spinnerLayout = rowThree;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root for bind. Attaching is done
    // below only when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.lottie_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from any lookup jumps past the return to the error code, with id still holding the
    // view just searched for.
    missingId: {
      id = R.id.animation;
      // The cast assumes the view with this id is a LottieAnimationView. A view of another type
      // fails with a ClassCastException rather than the missing-view error.
      LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.iconOne;
      AppCompatImageView iconOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      AppCompatImageView iconTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.iconThree;
      AppCompatImageView iconThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.iconFour;
      AppCompatImageView iconFour = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.iconFive;
      AppCompatImageView iconFive = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.iconSix;
      AppCompatImageView iconSix = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.iconSeven;
      AppCompatImageView iconSeven = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.panel;
      ConstraintLayout panel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      // buttonsLayout is bound from the container id, not from an id named after the field.
      id = R.id.container;
      LinearLayout row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.hintOne;
      MaterialTextView hintOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintOne == null) {
        break missingId;
      }

      id = R.id.hintTwo;
      MaterialTextView hintTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintTwo == null) {
        break missingId;
      }

      id = R.id.rowTwo;
      LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.hintThree;
      MaterialTextView hintThree = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintThree == null) {
        break missingId;
      }

      // This step has no lookup and does not change id. The root is reused, so a later failure
      // still reports the id of the view that failed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.groupOne;
      Group groupOne = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.groupTwo;
      Group groupTwo = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The RecyclerView is only found here; this class sets neither its adapter nor its layout
      // manager.
      id = R.id.recyclerList;
      RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // The divider id supplies dividerView here, while the footer id supplies footerDivider
      // further down.
      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.footer;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // The 28 arguments must follow the constructor's order. Many share a type such as
      // AppCompatImageView or View, so a swap would compile and bind the wrong view.
      return new LottieFormBinding((ConstraintLayout) rootView, animation, iconOne, iconTwo,
          iconThree, iconFour, iconFive, iconSix, iconSeven, label, preview, panel, row, hintOne,
          hintTwo, rowTwo, hintThree, contentLayout, groupOne, groupTwo, barrier, recyclerList,
          guideline, inputField, dividerView, spinner, rowThree, footerDivider);
    }
    // Reached only through a break. The resource name gives the id in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
