/*
 * Runs startup initializers listed in a metadata Bundle. getInstance returns one shared object
 * built with double-checked locking. discoverAndInitialize picks the Initializer classes whose
 * metadata value matches the startup string resource and passes each one to initializeComponent.
 * That method builds dependencies depth-first and caches each result in initialized, so later
 * requests return the same object. It uses a set of components still in progress to detect cycles.
 */
package k1;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import androidx.startup.Initializer;

import com.garrelor.amazingfactsinhindi.R;

import java.util.List;

public final class AppInitializer {

  public static final Object lock = new Object();
  /**
   * volatile so that a thread which sees a non-null instance outside the lock also sees it fully
   * constructed.
   */
  public static volatile k1.AppInitializer instance;

  public final Context context;
  public final java.util.HashSet discovered;
  public final java.util.HashMap initialized;

  public AppInitializer(Context context) {
    this.context = context.getApplicationContext();
    this.discovered = new java.util.HashSet();
    this.initialized = new java.util.HashMap();
  }

  /**
   * The first caller's context is kept; contexts passed later are ignored.
   */
  public static k1.AppInitializer getInstance(Context context) {
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new k1.AppInitializer(context);
        }
      }
    }
    return instance;
  }

  public final void discoverAndInitialize(Bundle metadata) {
    String startup = context.getString(R.string.androidx_startup);
    try {
      if (metadata != null) {
        java.util.HashSet components = new java.util.HashSet();
        java.util.Set<String> keys = metadata.keySet();
        for (String key : keys) {

          String value = metadata.getString(key, null);
          if (startup.equals(value)) {
            Class<Initializer> componentInitializerClass =
                Initializer.class;
            Class clazz = Class.forName(key);
            // Keys naming classes that do not implement Initializer are skipped; a key naming no
            // loadable class ends in StartupException.
            if (componentInitializerClass.isAssignableFrom(clazz)) {
              discovered.add(clazz);
            }
          }
        }
        for (Class clazz : (java.util.HashSet<Class>) discovered) {
          initializeComponent(clazz, components);
        }
      }
    } catch (ClassNotFoundException exception) {
      throw new StartupException(exception);
    }
  }

  public final Object initializeComponent(Class component, java.util.HashSet initializing) {
    if (androidx.tracing.Trace.isEnabled()) {
      Trace.beginSection(component.getSimpleName());
    }
    try {
      if (initializing.contains(component)) {
        String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
        throw new IllegalStateException(message);
      }
      Object result;
      if (!initialized.containsKey(component)) {
        // Marked before its dependencies are built, so a dependency chain leading back here hits
        // the cycle check. A cycle's IllegalStateException, thrown in a nested call, is wrapped in
        // StartupException by the catch below.
        initializing.add(component);
        try {
          Object instance =
              component.getDeclaredConstructor().newInstance();
          Initializer initializer =
              (Initializer) instance;
          List dependencies = initializer.dependencies();
          if (!dependencies.isEmpty()) {
            for (Class clazz : (List<Class>) dependencies) {
              if (!initialized.containsKey(clazz)) {
                initializeComponent(clazz, initializing);
              }
            }
          }
          result = initializer.create(context);
          initializing.remove(component);
          initialized.put(component, result);
        } catch (Throwable throwable) {
          throw new StartupException(throwable);
        }
      } else {
        result = initialized.get(component);
      }
      return result;
    } finally {
      Trace.endSection();
    }
  }
}
