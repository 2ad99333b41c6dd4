/*
 * Static setters that assign HedgehogApplication's injected fields one at a time, with no null
 * check; calling one again overwrites the field it sets.
 */
package app.hilt;

import androidx.work.WorkerFactory;

import app.security.FileHandler;
import app.settings.DeviceStorage;

import com.garbedor.hedgehog.HedgehogApplication;

/**
 * Sets HedgehogApplication's injected fields.
 */
public final class HedgehogApplicationMembersInjector {
  public static void injectWorkerFactory(HedgehogApplication instance, WorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectFileHandler(HedgehogApplication instance, FileHandler fileHandler) {
    instance.fileHandler = fileHandler;
  }

  public static void injectDeviceStorage(HedgehogApplication instance, DeviceStorage deviceStorage) {
    instance.deviceStorage = deviceStorage;
  }
}
