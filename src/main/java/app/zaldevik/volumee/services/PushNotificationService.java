/*
 * Receives Firebase messaging callbacks; onNewToken only passes the new token to j_2.f and keeps
 * nothing.
 */
package app.zaldevik.volumee.services;

import R7.j_2;

import com.google.firebase.messaging.FirebaseMessagingService;

public final class PushNotificationService extends FirebaseMessagingService {
    @Override
    public final void onNewToken(String str) {
        j_2.f(str, "token");
    }
}
