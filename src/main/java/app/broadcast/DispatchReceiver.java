/*
 * Routes Android broadcasts to one owner object, and the kind chosen at construction decides both
 * the owner's type and which actions are understood. onReceive reads the intent's action, matches
 * it against known action strings and calls the owner: refreshing volume state, binding or closing
 * the controller connection, starting or stopping the key controller, firing an event handler,
 * scheduling measurement tasks, or switching a power, battery or storage tracker's state. Actions
 * that match nothing are dropped, and only the measurement branch logs them.
 */
package app.broadcast;

import controller.KeyController;

import events.EventHandler;

import checks.Equality;

import tasks.DispatchTask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.zaldevik.volumee.services.VolumeKeyAccessibilityService;
import app.zaldevik.volumee.services.VolumeKeyControllerService;

import app.network.BatteryChargingTrackerTag;
import app.network.BatteryNotLowTrackerTag;
import network.BroadcastStateTracker;
import app.network.StorageNotLowTrackerTag;

import com.google.android.gms.internal.measurement.P3_2;

import measurement.FeatureFlags;
import measurement.MeasurementService;
import measurement.TaskScheduler;

import java.util.List;

import logging.WorkLogger;

public final class DispatchReceiver extends BroadcastReceiver {
   
   // selects the type of the target and the actions that are handled
   public final int kind;
   /**
    * Cast on every receive to the type that matches kind: VolumeStateProvider for 0,
    * VolumeKeyAccessibilityService for 1, VolumeKeyControllerService for 2, EventHandler for 3,
    * MeasurementService for 4 and BroadcastStateTracker for any other value; a mismatched target
    * throws ClassCastException in onReceive.
    */
   public final Object target;
   
   /**
    * Nothing here ties kind to the target's type; the pairing is only tested by the casts at
    * receive time.
    */
   public DispatchReceiver(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
   
   /**
    * Shorthand that fixes kind at 4, the measurement branch.
    */
   public DispatchReceiver(MeasurementService target){
      kind = 4;
      this.target = target;
   }
   
   /**
    * Every branch returns after it handles the intent, so no branch falls through into the next
    * one.
    */
   @Override
   public final void onReceive(Context context, Intent intent) {
      // Holds either an action's hash or a small selector derived from it, reused separately
      // within each branch.
      int code;
      String action = null;
      switch (kind) {
         case 0:
            Equality.checkParameter(context, "context");
            Equality.checkParameter(intent, "intent");
            action = intent.getAction();
            // The hash test is a quick filter, and equals confirms the match because different
            // strings can share a hash.
            if (action != null && action.hashCode() == 268428636 && action.equals("UPDATE_VOLUME_IN_PROVIDER")) {
               code = 1;
            } else {
               code = 0;
            }
            
            if (code != 0) {
               ((VolumeStateProvider) this.target).syncVolumeFromSystem();
               return;
            }
            
            return;
         // Unlike kinds 0 and 2, a null intent or null action is tolerated here and simply does
         // nothing.
         case 1:
            if (intent != null) {
               intent.getAction();
            }
            
            if (intent != null) {
               action = intent.getAction();
            }
            
            if (action != null) {
               code = action.hashCode();
               VolumeKeyAccessibilityService target = (VolumeKeyAccessibilityService) this.target;
               // Hashes are computed from the same literals the equals calls use, so only exact
               // SETUP_CONNECTION or CLOSE_CONNECTION actions act.
               if (code != "app.sample.volumee.SETUP_CONNECTION".hashCode()) {
                  if (code == "app.sample.volumee.CLOSE_CONNECTION".hashCode() && action.equals("app.sample.volumee.CLOSE_CONNECTION")) {
                     List list = VolumeKeyAccessibilityService.KEY_CODES;
                     target.closeConnection();
                  }
               } else if (action.equals("app.sample.volumee.SETUP_CONNECTION")) {
                  List list = VolumeKeyAccessibilityService.KEY_CODES;
                  // Explicit intent for the controller service, with that class's name as its
                  // action.
                  Intent bindIntent = new Intent(target, VolumeKeyControllerService.class);
                  bindIntent.setAction(VolumeKeyControllerService.class.getName());
                  
                  // Flag 1 is Context.BIND_AUTO_CREATE, so the controller service is created if it
                  // is not running; target.connection receives the binding callbacks.
                  target.bindService(bindIntent, target.connection, 1);
               }
            }
            
            return;
         case 2:
            Equality.checkParameter(context, "context");
            Equality.checkParameter(intent, "intent");
            action = intent.getAction();
            if (action != null) {
               VolumeKeyControllerService target = (VolumeKeyControllerService) this.target;
               // Works like a string switch: each hash case checks again with equals, and any
               // other action is ignored.
               switch (action.hashCode()) {
                  case -1730293748:
                     if (action.equals("START_MEDIA_SESSION_MANAGER")) {
                        List list = VolumeKeyControllerService.KEY_CODES;
                        target.startMediaSessionManager();
                     }
                     break;
                  case -1227526879:
                     if (action.equals("DESTROY_CONTROLLER")) {
                        List list = VolumeKeyControllerService.KEY_CODES;
                        target.stopController(false);
                     }
                     break;
                  case 472268780:
                     if (action.equals("RESTART_CONTROLLER")) {
                        List list = VolumeKeyControllerService.KEY_CODES;
                        // RESTART and START differ only in the argument passed to stopController;
                        // both then set key handling from the screen state.
                        target.stopController(true);
                        ScreenStateMonitor deviceState = target.deviceState;
                        // Both fields must be set before this action arrives; throwUninitialized
                        // reports the missing one, and the throw null after it is reached only if
                        // that call returns.
                        if (deviceState == null) {
                           Equality.throwUninitialized("deviceState");
                           throw null;
                        }
                        
                        
                        KeyController keyController = target.keyController;
                        if (keyController == null) {
                           Equality.throwUninitialized("keyController");
                           throw null;
                        }
                        
                        // Keys are enabled only while the screen is unlocked; for example,
                        // screenLocked true gives setEnabled(false).
                        keyController.setEnabled(!deviceState.screenLocked);
                     }
                     break;
                  case 1730784048:
                     if (action.equals("DESTROY_SERVICE")) {
                        List list = VolumeKeyControllerService.KEY_CODES;
                        // Only receivers holding the IPC permission get CLOSE_CONNECTION, which a
                        // kind 1 receiver turns into closeConnection; the service then stops
                        // itself.
                        target.sendBroadcast(new Intent("app.sample.volumee.CLOSE_CONNECTION"), "app.sample.volumee.IPC");
                        target.stopSelf();
                     }
                     break;
                  case 1738734521:
                     if (action.equals("START_CONTROLLER")) {
                        List list = VolumeKeyControllerService.KEY_CODES;
                        target.stopController(false);
                        ScreenStateMonitor deviceState = target.deviceState;
                        if (deviceState == null) {
                           Equality.throwUninitialized("deviceState");
                           throw null;
                        }
                        
                        KeyController keyController = target.keyController;
                        if (keyController == null) {
                           Equality.throwUninitialized("keyController");
                           throw null;
                        }
                        
                        keyController.setEnabled(!deviceState.screenLocked);
                     }
                     
                     break;
               }
            }
            
            return;
         // Context and intent are not examined: any broadcast, even a null intent, fires
         // handleEvent.
         case 3:
            ((EventHandler) this.target).handleEvent();
            return;
         case 4: {
            MeasurementService target = (MeasurementService) this.target;
            // Null intents and null actions are logged as errors and otherwise ignored;
            // checkInitialized is called on the logger before each use.
            if (intent == null) {
               MeasurementService.checkInitialized(target.logger);
               target.logger.error.log("App receiver called with null intent");
            } else {
               action = intent.getAction();
               if (action == null) {
                  MeasurementService.checkInitialized(target.logger);
                  target.logger.error.log("App receiver called with null action");
               } else {
                  // Turns the action into a selector: 0 for TRIGGERS_AVAILABLE, 1 for
                  // BATCHES_AVAILABLE and -1 for anything else, each confirmed by equals after the
                  // hash test.
                  code = action.hashCode();
                  if (code != -1928239649) {
                     if (code == 1279883384 && action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                        code = 1;
                     } else {
                        code = -1;
                     }
                  } else if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                     code = 0;
                  } else {
                     code = -1;
                  }
                  
                  switch (code) {
                     case 0:
                        P3_2.a();
                        // Triggers are scheduled only when this feature flag is on; otherwise the
                        // broadcast is dropped without a log entry.
                        if (target.config.isEnabled(null, FeatureFlags.TRIGGERS_FLAG)) {
                           MeasurementService.checkInitialized(target.logger);
                           target.logger.verbose.log("App receiver notified triggers are available");
                           TaskScheduler scheduler = target.scheduler;
                           MeasurementService.checkInitialized(scheduler);
                           // DispatchTask 21 is built with the service as its argument.
                           scheduler.schedule(new DispatchTask(21, target));
                        }
                        break;
                     case 1:
                        // Unlike triggers, batches are scheduled with no feature-flag check, as
                        // DispatchTask 20.
                        MeasurementService.checkInitialized(target.logger);
                        target.logger.verbose.log("[sgtm] App Receiver notified batches are available");
                        TaskScheduler scheduler = target.scheduler;
                        MeasurementService.checkInitialized(scheduler);
                        scheduler.schedule(new DispatchTask(20, this));
                        break;
                     default:
                        MeasurementService.checkInitialized(target.logger);
                        target.logger.error.log("App receiver called with unknown action");
                  }
               }
            }
            
            return;
         }
         // Any kind outside 0 to 4 treats the target as a BroadcastStateTracker, whose type picks
         // the actions that count: power for 0, battery level for 1 and storage for any other
         // value.
         default: {
            Equality.checkParameter(context, "context");
            Equality.checkParameter(intent, "intent");
            BroadcastStateTracker target = (BroadcastStateTracker) this.target;
            switch (target.type) {
               case 0:
                  String powerAction = intent.getAction();
                  if (powerAction == null) {
                     return;
                  }

                  WorkLogger powerLogger = WorkLogger.get();
                  code = BatteryChargingTrackerTag.flags;
                  powerLogger.getClass();

                  // Both the older and the newer action names count: connected or charging sets
                  // true, disconnected or discharging sets false, and any other action leaves the
                  // state as it is.
                  switch (powerAction) {
                     case "android.intent.action.ACTION_POWER_CONNECTED":
                     case "android.os.action.CHARGING":
                        target.setState(true);
                        break;
                        
                     case "android.intent.action.ACTION_POWER_DISCONNECTED":
                     case "android.os.action.DISCHARGING":
                        target.setState(false);
                        break;
                     default:
                        break;
                  }
                  break;

               case 1:
                  if (intent.getAction() == null) {
                     return;
                  }
                  
                  WorkLogger batteryLogger = WorkLogger.get();
                  code = BatteryNotLowTrackerTag.flags;
                  intent.getAction();
                  batteryLogger.getClass();
                  String batteryAction = intent.getAction();
                  if (batteryAction != null) {
                     // BATTERY_OKAY sets true and BATTERY_LOW sets false; a hash match whose
                     // string differs returns early, and other actions change nothing.
                     switch (batteryAction.hashCode()) {
                        case -1980154005:
                           if (!batteryAction.equals("android.intent.action.BATTERY_OKAY")) {
                              return;
                           }
                           
                           target.setState(true);
                           break;
                        case 490310653:
                           if (!batteryAction.equals("android.intent.action.BATTERY_LOW")) {
                              return;
                           }
                           
                           target.setState( false);
                           break;
                        default:
                           break;
                     }
                  }
                  break;

               default:
                  if (intent.getAction() == null) {
                     return;
                  }

                  WorkLogger storageLogger = WorkLogger.get();
                  code = StorageNotLowTrackerTag.flags;
                  intent.getAction();
                  storageLogger.getClass();
                  String storageAction = intent.getAction();
                  if (storageAction != null) {
                     // DEVICE_STORAGE_LOW sets false and DEVICE_STORAGE_OK sets true; any other
                     // action reaches the final return with the state unchanged.
                     switch (storageAction.hashCode()) {
                        case -1181163412:
                           if (!storageAction.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                              return;
                           }
                           
                           target.setState( false);
                           return;
                        case -730838620:
                           if (!storageAction.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                              return;
                           }
                           
                           target.setState( true);
                           return;
                     }
                  }
            }
            return;
         }
      }
   }
}
