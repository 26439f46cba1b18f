/*
 * Implements ConfigProvider around FlurryAgent: getSdkClass hands back that class, and the other
 * methods build their strings through decryptString and then intern them. getCredentialPair packs
 * two such strings into a Resolver.ResolveKey, and createBinding gives one to a FlurryAdapter
 * along with the caller's bridge. Each public method steps counterA or counterB by a constant
 * modulo 128, so the two counters are static state shared by all instances and calls.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.flurry.android.FlurryAgent;

public final class FlurryAdsProvider implements ConfigProvider {
   /**
    * Both counters stay in 0..127 because every update stores a sum modulo 128.
    */
   private static int counterA = 1;
   private static boolean flagA = true;
   private static int shift = 31;
   private static boolean flagB = true;
   private static int counterB;
   private static char[] cipherTable = {};

   @Override
   public final Class getSdkClass() {
      int step = counterA + 125;
      counterB = step % 128;
      if (step % 2 == 0) {
         return FlurryAgent.class;
      } else {
         throw null;
      }
   }

   /**
    * Rethrows any Throwable as unchecked: T is inferred as a runtime exception at the call site,
    * so a checked failure from getBytes can leave decryptString without a throws clause.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   // Looks up each input element, read from the end, in cipherTable and subtracts shift.
   private static String decryptString(String charInput, int offset, int[] codeInput, String byteInput) {
      try {
         byte[] bytes = byteInput != null ? byteInput.getBytes("") : null;
         char[] chars = charInput != null ? charInput.toCharArray() : null;
         // CounterState.indexA and indexB are static fields, so the lock keeps concurrent calls
         // from sharing one loop position.
         synchronized (CounterState.lock) {
            char[] table = cipherTable;
            int shiftValue = shift;
            char[] output;
            String result;
            // flagA selects the byte input, otherwise flagB selects the char input, otherwise
            // codeInput is used; callers here pass null for charInput and codeInput.
            if (flagA) {
               output = new char[CounterState.indexB = bytes.length];
               CounterState.indexA = 0;

               while (CounterState.indexA < CounterState.indexB) {
                  int current = CounterState.indexA;
                  // Reads the input from its end: with indexB = 3, step 0 uses bytes[2] and step 2
                  // uses bytes[0], so the output comes out in reverse order. The byte plus offset
                  // picks the table entry, and shiftValue is subtracted from that entry.
                  output[current] = (char) (table[bytes[CounterState.indexB - 1 - current] + offset] - shiftValue);
                  CounterState.indexA = current + 1;
               }

               result = new String(output);
            } else if (flagB) {
               output = new char[CounterState.indexB = chars.length];
               CounterState.indexA = 0;

               while (CounterState.indexA < CounterState.indexB) {
                  int current = CounterState.indexA;
                  // Unlike the byte branch, offset is subtracted from the element before the table
                  // lookup.
                  output[current] = (char) (table[chars[CounterState.indexB - 1 - current] - offset] - shiftValue);
                  CounterState.indexA = current + 1;
               }

               result = new String(output);
            } else {
               output = new char[CounterState.indexB = codeInput.length];
               CounterState.indexA = 0;

               while (CounterState.indexA < CounterState.indexB) {
                  int current = CounterState.indexA;
                  output[current] = (char) (table[codeInput[CounterState.indexB - 1 - current] - offset] - shiftValue);
                  CounterState.indexA = current + 1;
               }

               result = new String(output);
            }

            return result;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final Resolver.ResolveKey getCredentialPair() {
      // The two halves of the key are decoded and interned separately, and only the offset
      // argument differs between them.
      Resolver.ResolveKey key = new Resolver.ResolveKey(
            decryptString(null, (byte) KeyEvent.getModifierMetaStateMask() + 128, null, "").intern(),
            decryptString(null, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127, null, "").intern());
      int step = counterB + 67;
      counterA = step % 128;
      int parity = step % 2;
      return key;
   }

   @Override
   public final String getDecodedString() {
      int step = counterA + 35;
      counterB = step % 128;
      String decoded;
      // The parity of step picks which offset expression is passed to decryptString.
      if (step % 2 == 0) {
         decoded = decryptString(null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127, null, "").intern();
      } else {
         decoded = decryptString(null, 0 % (ViewConfiguration.getPressedStateDuration() + 90), null, "").intern();
      }

      int nextStep = counterA + 33;
      counterB = nextStep % 128;
      int nextParity = nextStep % 2;
      return decoded;
   }

   @Override
   public final String getSecondaryString() {
      int step = counterB + 9;
      counterA = step % 128;
      String decoded = decryptString(null,
            step % 2 != 0 ? 126 - TextUtils.indexOf("", '0', 0) : TextUtils.indexOf("", 'k', 1) * 42,
            null, "").intern();
      int nextStep = counterA + 91;
      counterB = nextStep % 128;
      int nextParity = nextStep % 2;
      return decoded;
   }

   @Override
   public final BaseAdapter createBinding(BridgeApi bridge) {
      FlurryAdapter binding = new FlurryAdapter(decryptString(null, TextUtils.indexOf("", "", 0) + 127, null, "").intern(), bridge);
      int step = counterB + 105;
      counterA = step % 128;
      int parity = step % 2;
      return binding;
   }
}
