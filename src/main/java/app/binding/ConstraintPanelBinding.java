/*
 * Gives typed access to the views of the constraint_panel layout, including two nested include
 * bindings. inflate builds the layout, attaches it to a parent if asked, and passes the root to
 * bind. bind resolves each required child in order and then builds the binding. If a view is
 * absent, it throws a NullPointerException naming the first id it could not find.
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

public final class ConstraintPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the primaryButton id, and leftIcon by the primaryIcon id. The right pair use ids that
   * match their own names.
   */
  @NonNull
  public final Button leftButton;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ContentBinding header;

  /**
   * Set from the info constructor argument, which bind creates from the seedPhraseInclude view.
   */
  @NonNull
  public final SeedPhraseBinding content;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView title;

  /**
   * Set from the divider constructor argument, which bind finds by the toastAnchor id.
   */
  @NonNull
  public final View toastAnchor;

  @NonNull
  public final View view;

  private ConstraintPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Button leftButton,
      @NonNull AppCompatImageView leftIcon, @NonNull Button rightButton,
      @NonNull AppCompatImageView rightIcon, @NonNull LinearLayout container,
      @NonNull ContentBinding header, @NonNull SeedPhraseBinding info, @NonNull Guideline guideline,
      @NonNull TextView title, @NonNull View divider, @NonNull View footer) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.leftIcon = leftIcon;
    this.rightButton = rightButton;
    this.rightIcon = rightIcon;
    this.container = container;
    this.header = header;
    this.content = info;
    this.guideline = guideline;
    this.title = title;
    this.toastAnchor = divider;
    this.view = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs, while the
    // parent still supplies layout parameters. addView then attaches the root only when asked, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.constraint_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintPanelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from any lookup below leaves id holding that view's id. The code after the block
    // turns it into a resource name for the error.
    missingId: {
      id = R.id.primaryButton;
      Button leftButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.primaryIcon;
      AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightButton;
      Button rightButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // header and content are includes found by contentInclude and seedPhraseInclude. Only each
      // include's root is checked here; its contents are bound by that binding's own bind.
      id = R.id.contentInclude;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Each nested binding is created as soon as its include is found, so it is built before the
      // remaining lookups finish.
      ContentBinding header = ContentBinding.bind(headerView);

      id = R.id.seedPhraseInclude;
      View infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }
      SeedPhraseBinding info = SeedPhraseBinding.bind(infoView);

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

      id = R.id.toastAnchor;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order, which stores info as content and
      // divider as toastAnchor. Several arguments are plain Views, so the compiler would not catch
      // a swap between them.
      return new ConstraintPanelBinding((ConstraintLayout) rootView, leftButton, leftIcon,
          rightButton, rightIcon, container, header, info, guideline, title, divider, footer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
