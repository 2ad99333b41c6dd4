/*
 * Gives typed access to an already inflated view tree whose root is a FrameLayout holding a
 * ConstraintLayout, a FragmentContainerView and a divider view. No inflate is offered, so the
 * caller supplies the root. bind either returns a binding with every field set or throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbedor.hedgehog.R;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final View dividerView;

  private FragmentContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout constraintContainer,
      @NonNull FragmentContainerView fragmentContainer, @NonNull View dividerView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.constraintContainer = constraintContainer;
    this.fragmentContainer = fragmentContainer;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The root itself serves as frameLayout rather than being found among its children, so a
      // root that is not a FrameLayout throws ClassCastException before any id is searched.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // This cast repeats the earlier one, which has already succeeded if execution gets here.
      return new FragmentContainerBinding((FrameLayout) rootView, frameLayout, constraintContainer,
          fragmentContainer, dividerView);
    }
    // For example, a missing divider leaves id at R.id.divider_view, giving
    // <package>:id/divider_view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
