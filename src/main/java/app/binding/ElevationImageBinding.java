/*
 * Gives typed access to the elevation_image layout: a ConstraintLayout root holding an
 * ElevationImageView, two SecretTextView children and two TextViews. inflate builds the tree and
 * optionally attaches it. bind then fetches the five children by id in a fixed order. It either
 * returns a binding with every field set or throws a NullPointerException naming the first id it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbedor.hedgehog.R;
import com.garbedor.hedgehog.customviews.elevationimage.ElevationImageView;
import com.garbedor.hedgehog.customviews.secretview.SecretTextView;

public final class ElevationImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ElevationImageView elevationImage;

  /**
   * Filled from R.id.elevationTitle, so the field and id names differ; renaming one side does not
   * change the other.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final SecretTextView secretTextOne;

  @NonNull
  public final SecretTextView secretTextTwo;

  @NonNull
  public final TextView subtitleText;

  private ElevationImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ElevationImageView elevationImage, @NonNull TextView titleText,
      @NonNull SecretTextView secretTextOne, @NonNull SecretTextView secretTextTwo,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.elevationImage = elevationImage;
    this.titleText = titleText;
    this.secretTextOne = secretTextOne;
    this.secretTextTwo = secretTextTwo;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevationImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent without attaching; the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root needs attachToRoot false. addView then attaches on request, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.elevation_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevationImageBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order. If both SecretTextView children are absent, only
      // R.id.secretTextOne is reported, because the break fires at the first failure.
      id = R.id.elevationImage;
      ElevationImageView elevationImage = ViewBindings.findChildViewById(rootView, id);
      if (elevationImage == null) {
        break missingId;
      }

      id = R.id.elevationTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.secretTextOne;
      SecretTextView secretTextOne = ViewBindings.findChildViewById(rootView, id);
      if (secretTextOne == null) {
        break missingId;
      }

      id = R.id.secretTextTwo;
      SecretTextView secretTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (secretTextTwo == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; otherwise it throws ClassCastException after every
      // lookup has passed.
      return new ElevationImageBinding((ConstraintLayout) rootView, elevationImage, titleText,
          secretTextOne, secretTextTwo, subtitleText);
    }
    // Reached only by a break, since the block otherwise returns; id still holds the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
