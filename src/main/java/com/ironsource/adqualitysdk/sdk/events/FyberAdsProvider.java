/*
 * Implements ConfigProvider around the Fyber class and builds its strings with decryptString, a
 * block decoder that turns pairs of ints into four 16-bit chars. getCredentialPair wraps two
 * decoded strings in a Resolver.ResolveKey, and createBinding hands one to a FyberAdapter with the
 * caller's bridge. The static fields counter and index are stepped against each other modulo 128
 * on each call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.fyber.Fyber;

public final class FyberAdsProvider implements ConfigProvider {
   private static int counter = 1;
   private static int index;
   /**
    * decryptString uses entries 0 to 15 in its rounds and entries 16 and 17 in the final mix, so
    * this array needs at least 18 entries.
    */
   private static int[] subkeys = {};

   @Override
   public final String getSecondaryString() {
      int step = index + 35;
      counter = step % 128;
      String decoded;
      if (step % 2 != 0) {
         decoded = decryptString(new int[]{}, 14 - ExpandableListView.getPackedPositionChild(0L));
      } else {
         decoded = decryptString(new int[]{}, 115 - ExpandableListView.getPackedPositionChild(0L));
      }

      decoded = decoded.intern();
      int nextStep = index + 29;
      counter = nextStep % 128;
      if (nextStep % 2 != 0) {
         return decoded;
      } else {
         throw null;
      }
   }

   // Decodes pairs of ints as 64-bit blocks with a 16-round Feistel network keyed by subkeys.
   private static String decryptString(int[] codes, int length) {
      // FeistelState keeps index, left and right in static fields, so the lock stops concurrent
      // decodes from mixing their blocks.
      synchronized (FeistelState.lock) {
         char[] block = new char[4];
         // Each int yields two chars, so four codes fill an eight-char buffer. The length argument
         // then keeps only the first length chars, for example 7 of those 8.
         char[] output = new char[codes.length << 1];
         // Because this is a clone, the reverseKeys calls below change only this local copy and
         // never the shared subkeys array.
         int[] keys = subkeys.clone();
         FeistelState.index = 0;
         while (true) {
            int position = FeistelState.index;
            if (position >= codes.length) {
               return new String(output, 0, length);
            }

            // Splits codes[i] and codes[i+1] into high and low 16-bit halves; recombining them
            // into left and right restores the two original ints.
            block[0] = (char) (codes[position] >> 16);
            block[1] = (char) codes[position];
            block[2] = (char) (codes[position + 1] >> 16);
            position++;
            block[3] = (char) codes[position];
            FeistelState.left = (block[0] << 16) + block[1];
            FeistelState.right = (block[2] << 16) + block[3];
            // This call is paired with a second reverseKeys call after the rounds, so each block
            // is processed between the same two calls.
            FeistelState.reverseKeys(keys);
            for (int round = 0; round < 16; round++) {
               // Each round XORs the round key into left, passes the result through roundFunction
               // into right, and then swaps the halves.
               FeistelState.right = FeistelState.roundFunction(FeistelState.left ^= keys[round]) ^ FeistelState.right;
               int held = FeistelState.left;
               FeistelState.left = FeistelState.right;
               FeistelState.right = held;
            }

            // Undoes the swap made by the last round before left and right are XORed with keys[17]
            // and keys[16].
            int last = FeistelState.left;
            FeistelState.left = FeistelState.right;
            FeistelState.right = last;
            FeistelState.right = last ^ keys[16];
            FeistelState.left ^= keys[17];
            int leftHalf = FeistelState.left;
            block[0] = (char) (leftHalf >>> 16);
            block[1] = (char) leftHalf;
            int rightHalf = FeistelState.right;
            block[2] = (char) (rightHalf >>> 16);
            block[3] = (char) rightHalf;
            FeistelState.reverseKeys(keys);
            int current = FeistelState.index;
            output[current << 1] = block[0];
            output[(current << 1) + 1] = block[1];
            output[(current << 1) + 2] = block[2];
            output[(current << 1) + 3] = block[3];
            // The index counts ints and advances two per block, so the block at index 2 is written
            // to output[4] through output[7].
            FeistelState.index = current + 2;
         }
      }
   }

   @Override
   public final Class getSdkClass() {
      int current = index;
      int step = current + 107;
      counter = step % 128;
      Class<Fyber> sdkClass;
      if (step % 2 == 0) {
         sdkClass = Fyber.class;
         int failure = 13 / 0;
      } else {
         sdkClass = Fyber.class;
      }

      current += 111;
      counter = current % 128;
      if (current % 2 == 0) {
         int failure = 97 / 0;
         return sdkClass;
      }

      return sdkClass;
   }

   @Override
   public final Resolver.ResolveKey getCredentialPair() {
      Resolver.ResolveKey key = new Resolver.ResolveKey(
            decryptString(new int[]{}, TextUtils.lastIndexOf("", '0') + 17).intern(),
            decryptString(new int[]{}, 3 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern());
      int step = index + 29;
      counter = step % 128;
      if (step % 2 != 0) {
         return key;
      } else {
         throw null;
      }
   }

   @Override
   public final String getDecodedString() {
      int step = counter + 81;
      index = step % 128;
      String decoded;
      if (step % 2 != 0) {
         decoded = decryptString(new int[]{}, 16777221 / Color.rgb(1, 0, 0));
      } else {
         decoded = decryptString(new int[]{}, Color.rgb(0, 0, 0) + 16777221);
      }

      decoded = decoded.intern();
      int nextStep = counter + 31;
      index = nextStep % 128;
      int nextParity = nextStep % 2;
      return decoded;
   }

   @Override
   public final BaseAdapter createBinding(BridgeApi bridge) {
      FyberAdapter binding = new FyberAdapter(decryptString(new int[]{}, -16777211 - Color.rgb(0, 0, 0)).intern(), bridge);
      int step = counter + 85;
      index = step % 128;
      if (step % 2 == 0) {
         return binding;
      } else {
         int failure = 19 / 0;
         return binding;
      }
   }
}
