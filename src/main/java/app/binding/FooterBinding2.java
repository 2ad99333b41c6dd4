package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbedor.hedgehog.R;

/**
 * Binds the footer2 include. There is no inflate method; the root is the info message layout
 * itself, so passGenerationOptionsInfoMessageLayout is the same object as getRoot.
 */
public final class FooterBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout passGenerationOptionsInfoMessageLayout;

  @NonNull
  public final Button resetButton;

  private FooterBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout passGenerationOptionsInfoMessageLayout, @NonNull Button resetButton) {
    this.rootView = rootView;
    this.passGenerationOptionsInfoMessageLayout = passGenerationOptionsInfoMessageLayout;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding2 bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      LinearLayout passGenerationOptionsInfoMessageLayout = (LinearLayout) rootView;

      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      return new FooterBinding2((LinearLayout) rootView, passGenerationOptionsInfoMessageLayout, resetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
