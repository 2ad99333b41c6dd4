// Stand-in for Firebase Remote Config (not served): it holds the defaults it is given. There is no
// config server, so a fetch brings no new values and the active values are the defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
  public static final String DEFAULT_VALUE_FOR_STRING = "";

  private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

  private final Map<String, Object> defaults = new HashMap<>();

  public static FirebaseRemoteConfig getInstance() {
    return INSTANCE;
  }

  public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
    synchronized (defaults) {
      defaults.clear();
      defaults.putAll(defaultsMap);
    }
    return Tasks.forResult(null);
  }

  /**
   * Succeeds with false: no fetched values were activated.
   */
  public Task<Boolean> fetchAndActivate() {
    return Tasks.forResult(false);
  }

  public String getString(String key) {
    synchronized (defaults) {
      Object value = defaults.get(key);
      return value == null ? DEFAULT_VALUE_FOR_STRING : String.valueOf(value);
    }
  }
}
