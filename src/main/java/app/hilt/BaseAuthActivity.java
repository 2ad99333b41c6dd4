package app.hilt;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat activity under the Hilt bases of the PIN screens and the other-apps screen.
 */
public abstract class BaseAuthActivity extends AppCompatActivity {
}
