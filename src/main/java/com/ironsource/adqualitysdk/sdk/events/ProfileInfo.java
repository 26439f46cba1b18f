/*
 * Reads three optional strings from a JSON object, each under a key decoded by decryptString, and
 * exposes them through getters. A null json leaves all three fields null; otherwise optString
 * supplies an empty string for any missing key. The getters also step the static sCounter and
 * sSeed modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;

import org.json.JSONObject;

public final class ProfileInfo {
   /**
    * Seeds CipherState.partition and scales the per-position XOR mask in decryptString.
    */
   private static long sKey = 9031260147079570488L;

   private static int sCounter = 1;

   private static int sSeed;

   private String mPrimary;
   private String mSecondary;
   private String mTertiary;

   public ProfileInfo(final JSONObject json) {
      if (json != null) {
         mPrimary = json.optString(
               decryptString(
                  "", TextUtils.indexOf("", "", 0, 0)
               ).intern());

         mSecondary = json.optString(
               decryptString(
                  "", Color.alpha(0)
               ).intern());

         float minVolume = AudioTrack.getMinVolume();
         mTertiary = json.optString(
               decryptString(
                  "", minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1
               ).intern());
      }
   }

   // Decodes an obfuscated string constant by XOR with the key stream.
   private static String decryptString(final String str, final int length) {
      final char[] charArray = (str == null ? null : str.toCharArray());
      synchronized (CipherState.lock) {
         // The first four chars of the partition act as a repeating mask; decoding starts at index
         // 4, and the result leaves those four out.
         final char[] partition = CipherState.partition(sKey, charArray, length);
         CipherState.secondIndex = 4;

         while (true) {
            int index = CipherState.secondIndex;
            if (index >= partition.length) {
               return new String(partition, 4, partition.length - 4);
            }
            index -= 4;
            CipherState.firstIndex = index;

            int position = CipherState.secondIndex;
            // Each char from index 4 onward is XORed with mask char position % 4 and with the low
            // 16 bits of (position − 4) × sKey. For example, position 5 uses mask char 1 and
            // multiplier 1.
            partition[position] = (char) (partition[position] ^ partition[position % 4] ^ CipherState.firstIndex * sKey);

            CipherState.secondIndex++;
         }
      }
   }

   /**
    * From sCounter = 1, sSeed becomes 46 and sCounter then becomes (46 + 81) % 128 = 127.
    */
   public final String getPrimary() {
      int next = sCounter + 45;
      int seed = sSeed = next % 128;
      String primary = this.mPrimary;
      sCounter = (seed + 81) % 128;
      return primary;
   }

   public final String getSecondary() {
      int next = sCounter + 13;
      int seed = sSeed = next % 128;
      String secondary = this.mSecondary;
      int after = seed + 31;
      sCounter = after % 128;
      if (after % 2 != 0) {
         return secondary;
      }
      throw null;
   }

   public final String getTertiary() {
      int next = sSeed + 43;
      int counter = sCounter = next % 128;
      String tertiary = this.mTertiary;
      int after = counter + 23;
      sSeed = after % 128;
      if (after % 2 == 0) {
         return tertiary;
      }
      throw null;
   }
}
