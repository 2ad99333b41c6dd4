package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbedor.hedgehog.R;

/**
 * Binds the footer include. There is no inflate method; the root is the info message layout
 * itself, so infoMessageLayout is the same object as getRoot.
 */
public final class FooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoMessageLayout;

  @NonNull
  public final Button button;

  private FooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoMessageLayout, @NonNull Button button) {
    this.rootView = rootView;
    this.infoMessageLayout = infoMessageLayout;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      LinearLayout infoMessageLayout = (LinearLayout) rootView;

      id = R.id.footer_info_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new FooterBinding((LinearLayout) rootView, infoMessageLayout, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
