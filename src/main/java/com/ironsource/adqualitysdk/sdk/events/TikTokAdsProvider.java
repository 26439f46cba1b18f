/*
 * Implements ConfigProvider around TTAdSdk, returning that class and decoding its strings with
 * decryptString, which copies a slice of cipherTable and transforms it in place. getCredentialPair
 * wraps two decoded strings in a Resolver.ResolveKey, createBinding gives one to a TikTokAdapter
 * with the caller's bridge, and the other two getters return single strings. counterA and counterB
 * are static and are stepped modulo 128 on each call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class TikTokAdsProvider implements ConfigProvider {
   private static int counterA;
   private static int counterB = 1;
   private static char[] cipherTable = {};

   @Override
   public final Resolver.ResolveKey getCredentialPair() {
      Resolver.ResolveKey key = new Resolver.ResolveKey(decryptString(false, "", new int[]{}).intern(),
            decryptString(false, "", new int[]{}).intern());
      int step = counterA + 107;
      counterB = step % 128;
      if (step % 2 != 0) {
         return key;
      } else {
         throw null;
      }
   }

   /**
    * Rethrows any Throwable as unchecked, so an encoding failure from getBytes can leave
    * decryptString without a throws clause.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   // params holds start, length, subtrahend and rotation into cipherTable.
   private static String decryptString(boolean reverse, String input, int[] params) {
      try {
         // A null input skips the delta step below. Otherwise only the bytes at indices below
         // length are read.
         byte[] bytes = input != null ? input.getBytes("") : null;
         String result;
         // ShiftCipherState.index is a static field, so the lock keeps concurrent decodes from
         // sharing the loop position.
         synchronized (ShiftCipherState.lock) {
            int start = params[0];
            int length = params[1];
            int subtrahend = params[2];
            int rotation = params[3];
            char[] table = cipherTable;
            char[] chars = new char[length];
            // start + length must lie within cipherTable, or arraycopy throws an
            // IndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, length);
            if (bytes != null) {
               char[] decoded = new char[length];
               ShiftCipherState.index = 0;
               char previous = '\0';
               while (true) {
                  int position = ShiftCipherState.index;
                  if (position >= length) {
                     break;
                  }

                  // Doubles each char, adds one when the matching byte is 1, and subtracts the
                  // previously decoded char, starting from 0. For chars 3 and 5 with bytes 1 and
                  // 0, the results are 7 and then 10 - 7 = 3.
                  if (bytes[position] == 1) {
                     decoded[position] = (char) ((chars[position] << 1) + 1 - previous);
                  } else {
                     decoded[position] = (char) ((chars[position] << 1) - previous);
                  }

                  // Because each output is chained through previous, it depends on all earlier
                  // outputs, so this pass must run in index order.
                  previous = decoded[position];
                  position++;
                  ShiftCipherState.index = position;
               }

               chars = decoded;
            }

            // Rotates left by rotation places: the last rotation slots receive the first chars, so
            // with length 5 and rotation 2, abcde becomes cdeab.
            if (rotation > 0) {
               char[] copy = new char[length];
               System.arraycopy(chars, 0, copy, 0, length);
               int tail = length - rotation;
               System.arraycopy(copy, 0, chars, tail, rotation);
               System.arraycopy(copy, rotation, chars, 0, tail);
            }

            // Reversal runs after rotation, so abcde rotated by 2 and then reversed gives baedc.
            if (reverse) {
               char[] reversed = new char[length];
               ShiftCipherState.index = 0;
               while (true) {
                  int position = ShiftCipherState.index;
                  if (position >= length) {
                     break;
                  }

                  reversed[position] = chars[length - position - 1];
                  position++;
                  ShiftCipherState.index = position;
               }

               chars = reversed;
            }

            // A zero or negative subtrahend skips this pass.
            if (subtrahend > 0) {
               ShiftCipherState.index = 0;
               while (true) {
                  int position = ShiftCipherState.index;
                  if (position >= length) {
                     break;
                  }

                  // Each char drops by params[2] and wraps within the char range if it goes below
                  // zero.
                  chars[position] -= params[2];
                  position++;
                  ShiftCipherState.index = position;
               }
            }

            result = new String(chars);
         }

         return result;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final Class getSdkClass() {
      int step = counterA + 63;
      counterB = step % 128;
      if (step % 2 != 0) {
         return TTAdSdk.class;
      } else {
         throw null;
      }
   }

   @Override
   public final String getDecodedString() {
      int step = counterA + 85;
      counterB = step % 128;
      int parity = step % 2;
      String decoded = decryptString(true, "", new int[]{}).intern();
      int nextStep = counterB + 35;
      counterA = nextStep % 128;
      if (nextStep % 2 == 0) {
         return decoded;
      } else {
         throw null;
      }
   }

   @Override
   public final String getSecondaryString() {
      int step = counterA + 123;
      counterB = step % 128;
      int parity = step % 2;
      String decoded = decryptString(true, "", new int[]{}).intern();
      int nextStep = counterA + 89;
      counterB = nextStep % 128;
      int nextParity = nextStep % 2;
      return decoded;
   }

   @Override
   public final BaseAdapter createBinding(BridgeApi bridge) {
      TikTokAdapter binding = new TikTokAdapter(decryptString(true, "", new int[]{}).intern(), bridge);
      int step = counterA + 59;
      counterB = step % 128;
      if (step % 2 != 0) {
         return binding;
      } else {
         int failure = 81 / 0;
         return binding;
      }
   }
}
