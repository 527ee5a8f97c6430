/*
 * Keeps one instance per process that finds component initializer classes listed in a metadata
 * Bundle and creates each one, dependencies first. discoverInitializers collects the classes whose
 * metadata value equals a marker string resource. initializeComponent builds them recursively,
 * caching each result by class in initializedComponents and tracking in-progress classes to detect
 * cycles. Obtain the instance with getInstance before discovering.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import core.IllegalClickTypeException;

import utils.SharedUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppInitializer {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile AppInitializer instance;

    public static final Object lock;

    public final Context appContext;

    public final HashSet<Class<? extends ComponentInitializer>> discoveredClasses;

    public final HashMap<Class<?>, Object> initializedComponents;

    static {
        lock = new Object();
    }

    public AppInitializer(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        this.discoveredClasses = new HashSet<>();
        this.initializedComponents = new HashMap<>();
    }

    /**
     * Only the first call's context is used; later calls return the existing instance.
     */
    public static final AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    // Collects the initializer classes whose metadata value matches the marker string, then initializes them.
    public final void discoverInitializers(Bundle bundle) {
        String string = this.appContext.getString(2131886151);
        // A null bundle does nothing.
        if (bundle != null) {
            try {
                // One stack set is shared by every top-level initialization in this run.
                HashSet<Class<? extends ComponentInitializer>> componentsToInitialize = new HashSet<>();
                for (String str : bundle.keySet()) {
                    if (string.equals(bundle.getString(str, null))) {
                        Class<?> classInstance = Class.forName(str);
                        Class<ComponentInitializer> superClassChecker = ComponentInitializer.class;
                        // Listed classes that are not ComponentInitializer subclasses are skipped;
                        // a class that cannot be loaded fails the whole call as
                        // IllegalClickTypeException.
                        if (superClassChecker.isAssignableFrom(classInstance)) {
                            this.discoveredClasses.add((Class<? extends ComponentInitializer>) classInstance);
                        }
                    }
                }
                // discoveredClasses keeps growing across calls, but classes already created are
                // served from the cache.
                for (Class<? extends ComponentInitializer> initializerClass : this.discoveredClasses) {
                    initializeComponent(initializerClass, componentsToInitialize);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalClickTypeException(e);
            }
        }
    }

    /**
     * Works depth-first. If A depends on B, the stack holds A, then A and B; B is created and
     * removed, then A is created. If B also depended on A, A would already be in the stack and the
     * cycle check would throw.
     */
    public final Object initializeComponent(Class<? extends ComponentInitializer> componentClass, HashSet<Class<? extends ComponentInitializer>> initializationStack) {
        boolean traceEnabled = SharedUtils.isTracingEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(SharedUtils.truncateTraceName(componentClass.getSimpleName()));
            }
            if (initializationStack.contains(componentClass)) {
                String message = "Cannot initialize " + componentClass.getName() + ". Cycle detected.";
                // When thrown from a nested call, this reaches the caller wrapped by the enclosing
                // catch as IllegalClickTypeException.
                throw new IllegalStateException(message);
            }
            Object result;
            if (!this.initializedComponents.containsKey(componentClass)) {
                initializationStack.add(componentClass);
                try {
                    ComponentInitializer componentInstance = componentClass.getDeclaredConstructor().newInstance();
                    List dependencies = componentInstance.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Object dependency : dependencies) {
                            Class depClazz = (Class) dependency;
                            if (!this.initializedComponents.containsKey(depClazz)) {
                                initializeComponent(depClazz, initializationStack);
                            }
                        }
                    }
                    result = componentInstance.create(this.appContext);
                    // A class leaves the stack only after its creation succeeds.
                    initializationStack.remove(componentClass);
                    this.initializedComponents.put(componentClass, result);
                } catch (Throwable error) {
                    throw new IllegalClickTypeException(error);
                }
            } else {
                result = this.initializedComponents.get(componentClass);
            }
            return result;
        } finally {
            // The section is ended whether or not tracing was enabled.
            Trace.endSection();
        }
    }
}
