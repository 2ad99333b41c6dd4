/*
 * Declares the single call that fills an application object's injected fields.
 */
package app.hilt;

import com.garbedor.hedgehog.HedgehogApplication;

public interface ApplicationInjector {
  void inject(HedgehogApplication app);
}
