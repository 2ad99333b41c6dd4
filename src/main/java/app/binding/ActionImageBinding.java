/*
 * Gives typed access to the children of the action_image layout. inflate builds the tree from
 * R.layout.action_image, attaches it to a parent only on request, and passes the root to bind.
 * bind finds each required child by id, wraps the included header in a nested ButtonsBinding, and
 * stores everything in final fields. A missing child stops binding with a NullPointerException
 * naming its id, so every returned instance has all fields set.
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

public final class ActionImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A nested binding built from the child with id R.id.headerBinding, not a view itself.
   */
  @NonNull
  public final ButtonsBinding headerBinding;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from R.id.view, so this field's name and its id differ.
   */
  @NonNull
  public final View dividerView;

  private ActionImageBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull AppCompatImageView thumbnailImage, @NonNull LinearLayout contentLayout,
      @NonNull ButtonsBinding headerBinding, @NonNull Guideline guideline,
      @NonNull TextView titleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.thumbnailImage = thumbnailImage;
    this.contentLayout = contentLayout;
    this.headerBinding = headerBinding;
    this.guideline = guideline;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root rather than the
    // parent. parent still supplies layout params, and attachment is done by addView instead,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.action_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionImageBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the one that failed. If
      // thumbnailImage is absent, actionButton passes, id becomes R.id.thumbnailImage, the break
      // fires, and no later id is searched.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      AppCompatImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.headerBinding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, before guideline and the rest are
      // looked up.
      ButtonsBinding binding_headerBinding = ButtonsBinding.bind(headerBinding);

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other type throws ClassCastException here, even after
      // all lookups have passed.
      return new ActionImageBinding((ConstraintLayout) rootView, actionButton, thumbnailImage,
          contentLayout, binding_headerBinding, guideline, titleText, view);
    }
    // getResourceName turns the int into package:type/entry, e.g. <package>:id/thumbnailImage for
    // the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
