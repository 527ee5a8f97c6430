package app.broadcast;

import keys.KeyController;

import checks.Equality;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.zaldevik.volumee.services.VolumeKeyAccessibilityService;
import app.zaldevik.volumee.services.VolumeKeyControllerService;


/**
 * One receiver class serves several owners. kind decides what target is cast to and which actions
 * are handled, so a target whose type does not match its kind fails with ClassCastException on the
 * first broadcast.
 */
public final class DispatchReceiver extends BroadcastReceiver {
   
   // selects the type of the target and the actions that are handled
   public final int kind;
   public final Object target;
   
   public DispatchReceiver(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
   
   @Override
   public final void onReceive(Context context, Intent intent) {
      int code;
      String action = null;
      switch (kind) {
         case 0:
            Equality.checkParameter(context, "context");
            Equality.checkParameter(intent, "intent");
            action = intent.getAction();
            // The hashCode test is a quick filter, and equals confirms the match because different
            // strings can share a hash. Every other action is ignored.
            if (action != null && action.hashCode() == 268428636 && action.equals("UPDATE_VOLUME_IN_PROVIDER")) {
               code = 1;
            } else {
               code = 0;
            }
            
            if (code != 0) {
               ((VolumeSession) this.target).syncVolumeFromSystem();
               return;
            }
            
            return;
         case 1:
            // A null intent or a null action is ignored here rather than rejected.
            if (intent != null) {
               intent.getAction();
            }
            
            if (intent != null) {
               action = intent.getAction();
            }
            
            if (action != null) {
               code = action.hashCode();
               VolumeKeyAccessibilityService target = (VolumeKeyAccessibilityService) this.target;
               if (code != "app.zaldevik.volumee.SETUP_CONNECTION".hashCode()) {
                  if (code == "app.zaldevik.volumee.CLOSE_CONNECTION".hashCode() && action.equals("app.zaldevik.volumee.CLOSE_CONNECTION")) {
                     target.disconnect();
                  }
               } else if (action.equals("app.zaldevik.volumee.SETUP_CONNECTION")) {
                  Intent bindIntent = new Intent(target, VolumeKeyControllerService.class);
                  bindIntent.setAction(VolumeKeyControllerService.class.getName());
                  
                  // Flag 1 is BIND_AUTO_CREATE, so binding creates the controller service if it is
                  // not running. The result arrives through target.connection.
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
               // Each case constant must be the hashCode of the string its equals checks, so
               // renaming an action means updating both.
               switch (action.hashCode()) {
                  case -1730293748:
                     if (action.equals("START_MEDIA_SESSION_MANAGER")) {
                        target.startSessionMonitoring();
                     }
                     break;
                  case -1227526879:
                     if (action.equals("DESTROY_CONTROLLER")) {
                        target.releaseController(false);
                     }
                     break;
                  case 472268780:
                     if (action.equals("RESTART_CONTROLLER")) {
                        // Restart passes true to stopController and start passes false. Both then
                        // enable key handling only while the screen is unlocked.
                        target.releaseController(true);
                        ScreenStateMonitor deviceState = target.deviceState;
                        // throw null only runs if the helper returns, so the branch never
                        // continues with a null field.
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
                  case 1730784048:
                     if (action.equals("DESTROY_SERVICE")) {
                        // The close request is sent before stopSelf, and only to receivers holding
                        // the IPC permission. Kind 1 handles it by closing the connection.
                        target.sendBroadcast(new Intent("app.zaldevik.volumee.CLOSE_CONNECTION"), "app.zaldevik.volumee.IPC");
                        target.stopSelf();
                     }
                     break;
                  case 1738734521:
                     if (action.equals("START_CONTROLLER")) {
                        // This is the same sequence as RESTART_CONTROLLER except that
                        // stopController gets false.
                        target.releaseController(false);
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
      }
   }
}
