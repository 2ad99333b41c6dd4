package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbedor.hedgehog.R;

/**
 * Binds the header include. There is no inflate method; the root is the info message layout
 * itself, so basicInfoInfoMessageLayout is the same object as getRoot.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout basicInfoInfoMessageLayout;

  @NonNull
  public final Button clearButton;

  private HeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout basicInfoInfoMessageLayout, @NonNull Button clearButton) {
    this.rootView = rootView;
    this.basicInfoInfoMessageLayout = basicInfoInfoMessageLayout;
    this.clearButton = clearButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      LinearLayout basicInfoInfoMessageLayout = (LinearLayout) rootView;

      id = R.id.clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      return new HeaderBinding((LinearLayout) rootView, basicInfoInfoMessageLayout, clearButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
