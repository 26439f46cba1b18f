/*
 * Holds a JSON payload and a session identifier, using a random UUID string when none is given,
 * and serializes both into one JSON object. The two keys used by toJson are built at run time by
 * unscrambleText, with arguments computed from platform constants. The static counters callIndex
 * and callSeed are changed by the accessors and shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionInfo {
   /**
    * Subtracted from every produced character in unscrambleText.
    */
   private static int keyValue = 89;
   private JSONObject data;
   private String sessionId;
   private static int callIndex;
   private static int callSeed = 1;

   public SessionInfo(JSONObject data) {
      this(data, UUID.randomUUID().toString());
   }

   public SessionInfo(JSONObject data, String sessionId) {
      this.data = data;
      this.sessionId = sessionId;
   }

   public final JSONObject getData() {
      callIndex = (callSeed + 113) % 128;
      callSeed = (callIndex + 103) % 128;
      return this.data;
   }

   /**
    * Both checks read the shared static callSeed, so whether this returns depends on earlier calls
    * to getData and toJson on any instance.
    */
   public final String getSessionId() {
      // parity checks on the call counters; an odd counter aborts the call
      int seed = callSeed + 87;
      callIndex = seed % 128;
      if (seed % 2 != 0) {
         throw new NullPointerException();
      }
      seed = callSeed + 33;
      callIndex = seed % 128;
      if (seed % 2 != 0) {
         throw new ArithmeticException("/ by zero");
      }

      return this.sessionId;
   }

   public final JSONObject toJson() throws JSONException {
      JSONObject json = new JSONObject();
      String key = unscrambleText((ViewConfiguration.getTapTimeout() >> 16) + 7, true, 8 + (ExpandableListView.getPackedPositionForGroup(0) > 0L ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0L ? 0 : -1)), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 193, "");
      key = key.intern();
      json.put(key, this.data);
      json.put(unscrambleText(4 - (ViewConfiguration.getScrollFriction() > 0.0F ? 1 : (ViewConfiguration.getScrollFriction() == 0.0F ? 0 : -1)), true, 4 - View.MeasureSpec.getMode(0), 197 - (byte) KeyEvent.getModifierMetaStateMask(), "").intern(), this.sessionId);
      callSeed = (callIndex + 25) % 128;
      return json;
   }

   /**
    * Produces size characters. Each input character is shifted up by shiftAmount and down by
    * keyValue, and the result is then rotated left by rotation places when that is positive and
    * reversed when asked. The work uses shared static fields of CipherHelper, so the whole body
    * holds the scratchB lock.
    */
   private static String unscrambleText(final int rotation, final boolean reverse, final int size, final int shiftAmount, final String processedArray) {
      char[] chars = processedArray == null ? null : processedArray.toCharArray();
      synchronized (CipherHelper.scratchB) {
         char[] processedData = new char[size];
         CipherHelper.scratchC = 0;
         int index = 0;
         while (index < size) {
            CipherHelper.lock = chars[CipherHelper.scratchC];
            processedData[CipherHelper.scratchC] = (char) (CipherHelper.lock + shiftAmount);
            processedData[CipherHelper.scratchC] -= keyValue;
            CipherHelper.scratchC++;
            index = CipherHelper.scratchC;
        }
        if (rotation > 0) {
          CipherHelper.scratchA = rotation;
          final char[] array4 = new char[size];
          System.arraycopy(processedData, 0, array4, 0, size);
          // The first rotation characters move to the end; for example, size 5 and rotation 2 turn
          // abcde into cdeab.
          System.arraycopy(array4, 0, processedData, size - CipherHelper.scratchA, CipherHelper.scratchA);
          System.arraycopy(array4, CipherHelper.scratchA, processedData, 0, size - CipherHelper.scratchA);
        }
        if (reverse) {
            final char[] array1 = new char[size];
            CipherHelper.scratchC = 0;
            while (CipherHelper.scratchC < size) {
              // Slot i takes the character at size-1-i, so abc becomes cba.
              array1[CipherHelper.scratchC] = processedData[size - CipherHelper.scratchC - 1];
              CipherHelper.scratchC++;
           }
           processedData = array1;
        }
        return new String(processedData);
    }
   }
}
