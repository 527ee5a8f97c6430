/*
 * Packs one of several small jobs into a no-argument function: the constructor stores a kind code
 * and two untyped objects, and invoke switches on the kind, casts both objects to the types that
 * branch expects and runs it. The branches build an encrypted preferences store, detach a network
 * callback or a state listener and stop shared monitoring when the last one goes, collect the
 * alternative names of a descriptor's elements into a name-to-index map, raise a flag before
 * running a slider listener, and cancel work by id. Most branches return Unit.INSTANCE; kind 0
 * returns the new store and kind 5 returns a name map.
 */
package app.background;

import app.compose.state.HashUtils;

import database.dao.ProductDao;
import database.dao.TaskDispatcher;

import kotlin.Unit;

import collections.EmptyMapValues;
import collections.MapUtils;

import securestorage.EncryptedPrefsBuilder;

import intrinsics.BooleanHolder;
import intrinsics.Equality;

import work.WorkDatabase;

import primitives.AeadCipher;
import primitives.AeadPrimitive;
import primitives.KeyTemplates;
import primitives.Registry;

import registration.ClassRequirement;
import registration.Initializer;
import registration.RegistrationRequest;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import androidx.lifecycle.I_2;

import app.zaldevik.volumee.ui.customviews.SettingsCardWithSlider;

import app.crypto.AeadKeyManager;
import app.crypto.PrimitiveRegistry;

import app.network.ConstraintTracker;
import app.network.sync.NetworkMonitorHolder;
import app.network.sync.StateCallback;

import app.state.WorkerTask;

import app.sync.SyncContext;
import app.sync.SyncScheduler;

import encryptedprefs.EncryptedPreferencesStore;

import keysets.ManagedKeyset;

import keysupport.KeysetSupport;

import tasks.CancelTask;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import primitivesets.PrimitiveSetType;

import serialization.DuplicateNameException;

import connectivity.ConnectivityRegistry;

import descriptors.ElementDescriptor;
import descriptors.ElementKind;

import netcallbacks.NetworkCallbackHolder;
import netcallbacks.NetworkConstants;

import jsonconfig.ConfigurationFactory;
import jsonconfig.NamesAnnotation;

import validation.AnnotationChecker;

public final class ActionTask implements Function0 {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * Nothing checks the arguments here. Whatever is passed is kept as target and extra for every
     * kind, whatever the parameter names say. A pairing that does not match the kind fails with
     * ClassCastException only when invoke runs.
     */
    public ActionTask(Object preferencesProvider, int kind, Object context) {
        this.kind = kind;
        target = preferencesProvider;
        extra = context;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 to 5 falls to the default branch, which treats target as a
        // SyncContext and extra as a work UUID.
        switch (kind) {
            case 1:
                    Observer observer = (Observer) extra;
                    ((I_2) target).g(observer);
                    return Unit.INSTANCE;
            case 2:
                int sliderFlag = SettingsCardWithSlider.defaultFlag;
                ((BooleanHolder) target).value = true;
                Function0 trackingListener = ((SettingsCardWithSlider) extra).beginTrackingListener;

                // The flag is set before this check, so it is raised even when no
                // beginTrackingListener is attached and the call is skipped.
                if (trackingListener != null) {
                    trackingListener.invoke();
                }

                return Unit.INSTANCE;
            case 3:
                TaskDispatcher dispatcher = (TaskDispatcher) target;
                ConnectivityManager connectivityManager = (ConnectivityManager) extra;
                // The removal, the empty check and the teardown run as one step under the holder's
                // lock. No other block holding the same lock can see the map empty while the
                // system callback is still registered.
                synchronized (NetworkCallbackHolder.lock) {
                    Map callbacks = NetworkCallbackHolder.callbacks;
                    callbacks.remove(dispatcher);
                    // The system callback is shared by all dispatchers. It is unregistered only
                    // when removing this one leaves the map empty, so with two entries, removing
                    // one leaves the callback in place.
                    if (callbacks.isEmpty()) {
                        ConnectivityRegistry registry = ConnectivityRegistry.getInstance();
                        int networkFlags = NetworkConstants.FLAGS;
                        registry.getClass();
                        connectivityManager.unregisterNetworkCallback(NetworkCallbackHolder.callback);
                        // Clearing the cached network and the registered flag puts the holder back
                        // in its unregistered state after the teardown.
                        NetworkCallbackHolder.network = null;
                        NetworkCallbackHolder.registered = false;
                    }

                    return Unit.INSTANCE;
                }
            case 4:
                NetworkMonitorHolder monitorHolder = (NetworkMonitorHolder) target;
                StateCallback stateCallback = (StateCallback) extra;
                ConstraintTracker tracker = monitorHolder.tracker;
                tracker.getClass();
                synchronized (tracker.lock) {
                    // The short-circuit matters. Tracking stops only when this callback was
                    // actually in the set and was the last one, so removing an unknown callback
                    // leaves tracking alone even if no listeners remain.
                    if (tracker.listeners.remove(stateCallback) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking();
                    }

                    return Unit.INSTANCE;
                }
            case 5:
                // Insertion order is kept, so names appear by element index and then in the order
                // of each annotation's names array.
                Map namesToIndex = new LinkedHashMap();
                ConfigurationFactory format = (ConfigurationFactory) extra;
                format.configuration.getClass();
                ElementDescriptor descriptor = (ElementDescriptor) target;
                AnnotationChecker.check(descriptor, format);
                int elementCount = descriptor.count();

                for (int index = 0; index < elementCount; ++index) {
                    Iterable annotations = descriptor.annotationsAt(index);
                    List namesAnnotations = new ArrayList();
                    Iterator iterator = annotations.iterator();

                    while (iterator.hasNext()) {
                        Object annotation = iterator.next();
                        if (annotation instanceof NamesAnnotation) {
                            namesAnnotations.add(annotation);
                        }
                    }

                    NamesAnnotation namesAnnotation;
                    // Only an element carrying exactly one NamesAnnotation contributes names; an
                    // element with none, or with two or more, is skipped.
                    if (namesAnnotations.size() == 1) {
                        namesAnnotation = (NamesAnnotation) namesAnnotations.get(0);
                    } else {
                        namesAnnotation = null;
                    }

                    if (namesAnnotation != null) {
                        String[] names = namesAnnotation.names();
                        if (names != null) {
                            String[] nameArray = names;
                            int nameCount = names.length;

                            for (int nameIndex = 0; nameIndex < nameCount; ++nameIndex) {
                                String name = nameArray[nameIndex];
                                String elementType;
                                // The descriptor kind only changes the wording of the error
                                // message, to "enum value" or "property".
                                if (Equality.areEqual(descriptor.getKind(), ElementKind.ENUM)) {
                                    elementType = "enum value";
                                } else {
                                    elementType = "property";
                                }

                                // Any name seen before is rejected, whether it came from an
                                // earlier element or earlier in the same array. Example: element 0
                                // lists a and b and element 2 lists b; at element 2 the map
                                // already holds b mapped to 0, so the message names elements 2 and
                                // 0 and DuplicateNameException is thrown.
                                if (namesToIndex.containsKey(name)) {
                                    String message = "The suggested name '" + name + "' for " + elementType + ' ' + descriptor.nameAt(index) + " is already one of the names for " + elementType + ' ' + descriptor.nameAt(((Number) MapUtils.getValue(namesToIndex, name)).intValue()) + " in " + descriptor;
                                    Equality.checkNotNullParameter(message, "message");
                                    throw new DuplicateNameException(message);
                                }

                                namesToIndex.put(name, index);
                            }
                        }
                    }
                }

                // When no element contributed a name, the shared empty instance is returned
                // instead of the freshly built map.
                if (namesToIndex.isEmpty()) {
                    return EmptyMapValues.INSTANCE;
                } else {
                    return namesToIndex;
                }
            case 0:
                    // Reading the alias forces the provider's helper lazy, so the alias supplier
                    // runs on first use here.
                    String keyAlias = (String) ((SecurePrefsProvider) target).helperLazy.getValue();
                    // reading the field forces the class to initialize
                    int registryFlag = PrimitiveRegistry.initFlag;
                    // Key-manager registration, the optional request and Initializer.init all
                    // finish before either keyset is built.
                    Registry.registerKeyManager(AeadKeyManager.INSTANCE);
                    // The extra registration request is made only where KeysetSupport reports no
                    // support.
                    if (!KeysetSupport.isSupported()) {
                        ClassRequirement[] requirements = {new ClassRequirement(AeadPrimitive.class, 9)};
                        Registry.registerRequest(new RegistrationRequest(PrimitiveSetType.class, requirements, 8), true);
                    }

                    Initializer.init();
                    // Both builders keep the application context, not the one passed in. A null
                    // application context stops the method with IllegalArgumentException before
                    // any keyset is built.
                    Context applicationContext = ((Context) extra).getApplicationContext();
                    EncryptedPrefsBuilder keyBuilder = new EncryptedPrefsBuilder();
                    // The keyset saved under the key keyset name uses AES256_SIV, which is
                    // deterministic, so equal inputs give equal ciphertexts. The value keyset uses
                    // AES256_GCM, which gives a different ciphertext on each encryption.
                    keyBuilder.keyTemplate = KeyTemplates.get("AES256_SIV");
                    if (applicationContext == null) {
                        throw new IllegalArgumentException("need an Android context");
                    }
                    keyBuilder.context = applicationContext;
                    keyBuilder.keysetPrefName = "__androidx_security_crypto_encrypted_prefs_key_keyset__";
                    // Both keysets live in the same encrypted_preferences file that the returned
                    // store wraps. They sit under different preference names, so neither
                    // overwrites the other.
                    keyBuilder.prefsFileName = "encrypted_preferences";
                    String keyUri = HashUtils.prefixWith("android-keystore://", keyAlias);
                    if (!keyUri.startsWith("android-keystore://")) {
                        throw new IllegalArgumentException("key URI must start with android-keystore://");
                    }
                    keyBuilder.masterKeyUri = keyUri;
                    ManagedKeyset keyKeyset = keyBuilder.build();
                    ProductDao keyHandle;
                    // The keyset handle is read while holding the keyset object's monitor.
                    synchronized (keyKeyset) {
                        keyHandle = keyKeyset.manager.getKeysetHandle();
                    }

                    EncryptedPrefsBuilder valueBuilder = new EncryptedPrefsBuilder();
                    valueBuilder.keyTemplate = KeyTemplates.get("AES256_GCM");
                    valueBuilder.context = applicationContext;
                    valueBuilder.keysetPrefName = "__androidx_security_crypto_encrypted_prefs_value_keyset__";
                    valueBuilder.prefsFileName = "encrypted_preferences";
                    String valueUri = HashUtils.prefixWith("android-keystore://", keyAlias);
                    if (!valueUri.startsWith("android-keystore://")) {
                        throw new IllegalArgumentException("key URI must start with android-keystore://");
                    }
                    valueBuilder.masterKeyUri = valueUri;
                    ManagedKeyset valueKeyset = valueBuilder.build();
                    ProductDao valueHandle;
                    synchronized (valueKeyset) {
                        valueHandle = valueKeyset.manager.getKeysetHandle();
                    }

                    // The SIV keyset's primitive is fetched as AeadPrimitive and the GCM keyset's
                    // as AeadCipher. The store receives them in value-then-key order.
                    AeadPrimitive keyAead = (AeadPrimitive) keyHandle.getPrimitive(AeadPrimitive.class);
                    AeadCipher valueAead = (AeadCipher) valueHandle.getPrimitive(AeadCipher.class);
                    // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
                    SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("encrypted_preferences",
                            0);
                    return new EncryptedPreferencesStore(sharedPreferences, valueAead, keyAead);
            default:
                    SyncContext syncContext = (SyncContext) target;
                    WorkDatabase workDatabase = syncContext.workDatabase;
                    // A null work database throws here, before the UUID is read or any work is
                    // touched.
                    Equality.checkNotNullExpressionValue(workDatabase, "getWorkDatabase(...)");
                    UUID workId = (UUID) extra;
                    // The cancel for this UUID runs inside one database transaction. cancelTasks
                    // is called only after that call returns, using the same context, database and
                    // configuration.
                    workDatabase.runInTransaction(new WorkerTask(3, new CancelTask(syncContext, 17, workId)));
                    SyncScheduler.cancelTasks(syncContext.context, syncContext.workDatabase, syncContext.configuration);
                    return Unit.INSTANCE;
        }
    }
}
