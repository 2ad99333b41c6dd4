/*
 * Binds the coordinator_header layout, whose root is a CoordinatorLayout. inflate creates the
 * detached layout and passes its root to bind. bind turns the header include into a
 * PinSetupBinding and finds the panel by the divider id. If either lookup fails, it throws a
 * NullPointerException naming the missing id.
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

public final class CoordinatorHeaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PinSetupBinding header;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Found by the divider id, not by an id named panel.
   */
  @NonNull
  public final View panel;

  private CoordinatorHeaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PinSetupBinding header, @NonNull CoordinatorLayout coordinator,
      @NonNull View panel) {
    this.rootView = rootView;
    this.header = header;
    this.coordinator = coordinator;
    this.panel = panel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself. Adding that root to
    // parent afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.coordinator_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      PinSetupBinding binding_header = PinSetupBinding.bind(header);

      // Taken from the cast root, so it has no id check and cannot cause a missing-view error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.divider;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      return new CoordinatorHeaderBinding((CoordinatorLayout) rootView, binding_header, coordinator,
          panel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
