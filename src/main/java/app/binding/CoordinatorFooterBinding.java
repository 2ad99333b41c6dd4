/*
 * Binds the coordinator_footer layout, whose root is a CoordinatorLayout, to typed fields. inflate
 * creates the layout and passes its root to bind. bind turns the includedBar include into a
 * PinEntryBinding and finds the bottom panel. If either is absent, it throws a
 * NullPointerException naming that view's resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbedor.hedgehog.R;

public final class CoordinatorFooterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PinEntryBinding includedBar;

  /**
   * The same object as rootView, since bind sets both from the cast root.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Found by the divider id.
   */
  @NonNull
  public final View bottomPanel;

  private CoordinatorFooterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PinEntryBinding includedBar, @NonNull CoordinatorLayout coordinator,
      @NonNull View bottomPanel) {
    this.rootView = rootView;
    this.includedBar = includedBar;
    this.coordinator = coordinator;
    this.bottomPanel = bottomPanel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coordinator_footer, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.includedBar;
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      PinEntryBinding binding_includedBar = PinEntryBinding.bind(includedBar);

      // The root is used directly rather than looked up, so it needs no id check. The cast throws
      // a ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.divider;
      View bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      return new CoordinatorFooterBinding((CoordinatorLayout) rootView, binding_includedBar,
          coordinator, bottomPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
