package auth;

import com.garbedor.hedgehog.presentation.auth.AuthActivity;

/**
 * Inject interface for {@link AuthActivity}, for use with hilt.
 */
public interface AuthActivityComponent {
  void injectAuth(AuthActivity activity);
}
