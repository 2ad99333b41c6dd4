/*
 * Holds typed references to the views of the constraint_card layout, so callers need no lookups of
 * their own. Both inflate overloads build the layout and pass its root to bind. bind finds each
 * required child in a fixed order and builds the binding only once all of them are found. The
 * nested info include becomes a RestoreWalletBinding through that class's bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbedor.hedgehog.R;

public final class ConstraintCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout bar;

  /**
   * Binding for the include found by the info id, created by RestoreWalletBinding.bind from the
   * root of that include.
   */
  @NonNull
  public final RestoreWalletBinding info;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView title;

  /**
   * Set from the footer constructor argument, which bind finds by the view id.
   */
  @NonNull
  public final View view;

  private ConstraintCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull AppCompatImageView image, @NonNull LinearLayout bar,
      @NonNull RestoreWalletBinding info, @NonNull Guideline guideline, @NonNull TextView title,
      @NonNull View footer) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.bar = bar;
    this.info = info;
    this.guideline = guideline;
    this.title = title;
    this.view = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // bind needs that root. The parent is still passed so the root gets layout parameters for it.
    View root = inflater.inflate(R.layout.constraint_card, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id first and breaks out of this block if the view is absent, so the code
    // after the block reports that id. The return inside the block is reached only when every view
    // was found.
    missingId: {
      id = R.id.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout bar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.info;
      View infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }
      RestoreWalletBinding info = RestoreWalletBinding.bind(infoView);

      id = R.id.guide;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root throws a
      // ClassCastException.
      return new ConstraintCardBinding((ConstraintLayout) rootView, button, image, bar, info,
          guideline, title, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
