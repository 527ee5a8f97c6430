/*
 * Sends a one-shot HTTP GET on its own thread: the constructor stores a map of query parameters,
 * and run appends each entry to a fixed base URL, opens a connection, reads the response code and
 * disconnects. IOException and RuntimeException from the request are caught inside run and not
 * passed on.
 */
package app.beacon;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

public final class BeaconSender extends Thread {
   
   /**
    * Keys and values must be Strings; run casts each one before the try block, so any other type
    * throws ClassCastException out of run and no request is sent.
    */
   public final HashMap params;
   
   public BeaconSender(HashMap params) {
      this.params = params;
   }
   
   @Override
   public final void run() {
      // Each map entry becomes one more query parameter after the fixed id parameter;
      // appendQueryParameter encodes keys and values, and HashMap gives no fixed parameter order.
      Uri.Builder uriBuilder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
      HashMap params = this.params;
      Iterator keys = params.keySet().iterator();
      
      while (keys.hasNext()) {
         String key = (String) keys.next();
         uriBuilder.appendQueryParameter(key, (String) params.get(key));
      }
      
      String url = uriBuilder.build().toString();
      
      try {
         HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
         try {
            // getResponseCode sends the request and blocks until the status line arrives.
            int responseCode = connection.getResponseCode();
            if (responseCode < 200 || responseCode >= 300) {
               // the error message is only sized, never written
               new StringBuilder(String.valueOf(url).length() + 65);
            }
         } finally {
            // Runs in finally, so the connection is released even when reading the status throws.
            connection.disconnect();
         }
         
      } catch (IndexOutOfBoundsException e) {
         
         String message = e.getMessage();
         StringBuilder logMessage = new StringBuilder(String.valueOf(url).length() + 32 + String.valueOf(message).length());
         
      } catch (IOException | RuntimeException e) {
         
         String message = e.getMessage();
         StringBuilder logMessage = new StringBuilder(String.valueOf(url).length() + 27 + String.valueOf(message).length());
         
      } catch (Throwable e) {
         throw e;
         
      }
      
   }
}
