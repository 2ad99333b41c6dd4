package auth;

import com.garbedor.hedgehog.presentation.auth.AuthFirstActivity;

/**
 * Inject interface for {@link AuthFirstActivity}, for use with hilt.
 */
public interface AuthFirstActivityComponent {
  void injectAuthFirst(AuthFirstActivity activity);
}
