/*
 * Gives typed access to the views of the list_item layout, whose root must be a ConstraintLayout.
 * inflate creates the layout, adds it to a parent if asked, and hands the root to bind. bind
 * resolves every required child in a fixed order and turns the statusInclude include into a
 * RecoveryFormBinding. If a view is absent, it throws a NullPointerException naming the first id
 * it cannot find.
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

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final AppCompatImageView primaryIcon;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final AppCompatImageView secondaryIcon;

  @NonNull
  public final LinearLayout container;

  /**
   * Binding for the include found by the statusInclude id, built by RecoveryFormBinding.bind from
   * the root of that include.
   */
  @NonNull
  public final RecoveryFormBinding statusInclude;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  /**
   * Found by the footer id.
   */
  @NonNull
  public final View bottomBar;

  private ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
      @NonNull AppCompatImageView primaryIcon, @NonNull Button secondaryButton,
      @NonNull AppCompatImageView secondaryIcon, @NonNull LinearLayout container,
      @NonNull RecoveryFormBinding statusInclude, @NonNull Guideline guide, @NonNull TextView title,
      @NonNull View divider, @NonNull View bottomBar) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.primaryIcon = primaryIcon;
    this.secondaryButton = secondaryButton;
    this.secondaryIcon = secondaryIcon;
    this.container = container;
    this.statusInclude = statusInclude;
    this.guide = guide;
    this.title = title;
    this.divider = divider;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs. When a
    // parent is given, it still supplies layout parameters.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every lookup sets id before searching, so a break leaves id naming the view that was absent.
    missingId: {
      id = R.id.primaryButton;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.primaryIcon;
      AppCompatImageView primaryIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (primaryIcon == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryIcon;
      AppCompatImageView secondaryIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.statusInclude;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      // Built as soon as its include is found, so the nested binding exists before guide, title,
      // divider and footer are checked.
      RecoveryFormBinding statusInclude = RecoveryFormBinding.bind(statusView);

      id = R.id.guide;
      Guideline guide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footer;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. Several share a type or are plain Views, so
      // swapping them here would still compile.
      return new ListItemBinding((ConstraintLayout) rootView, primaryButton, primaryIcon,
          secondaryButton, secondaryIcon, container, statusInclude, guide, title, divider,
          bottomBar);
    }
    // getResourceName converts the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
