package app.zaldevik.volumee.services;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Firebase finds the app's messaging service through the manifest and hands it a new token. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationServiceTest {

    @Test
    public void messagingServiceIsFoundAndTakesANewToken() {
        // FCM resolves the service by the MESSAGING_EVENT action within the app's package.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(ApplicationProvider.getApplicationContext().getPackageName());
        ResolveInfo resolved = ApplicationProvider.getApplicationContext().getPackageManager().resolveService(event, 0);
        assertEquals(PushNotificationService.class.getName(), resolved.serviceInfo.name);

        PushNotificationService service = Robolectric.buildService(PushNotificationService.class, event).create().get();
        // The library's dispatch of a token refresh ends in onNewToken.
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token"));
    }
}
