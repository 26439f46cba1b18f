package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.amazon.device.ads.DTBAdRequest;

public final class AmazonAdsProvider implements ConfigProvider {
   private static int stepCounter = 1;
   private static int cursor;
   private static char gridSize = '\u0005';
   private static char[] cipherTable = {};

   @Override
   public final Class getSdkClass() {
      int step = cursor + 23;
      int stepped = stepCounter = step % 128;
      int parity = step % 2;
      Class<DTBAdRequest> sdkClass = DTBAdRequest.class;
      int nextStep = stepped + 121;
      cursor = nextStep % 128;
      int nextParity = nextStep % 2;
      return sdkClass;
   }

   // Decodes pairs of characters by digraph substitution over a square table of gridSize columns.
   private static String decryptString(byte offset, int length, String input) {
      char[] chars = input != null ? input.toCharArray() : null;
      String result;
      synchronized (DigraphCipherState.lock) {
         char[] table = cipherTable;
         char size = gridSize;
         char[] output = new char[length];
         if (length % 2 != 0) {
            length--;
            output[length] = (char) (chars[length] - offset);
         }

         if (length > 1) {
            DigraphCipherState.index = 0;
            while (true) {
               int position = DigraphCipherState.index;
               if (position >= length) {
                  break;
               }

               DigraphCipherState.first = chars[position];
               DigraphCipherState.second = chars[DigraphCipherState.index + 1];
               if (DigraphCipherState.first == DigraphCipherState.second) {
                  output[DigraphCipherState.index] = (char) (DigraphCipherState.first - offset);
                  output[DigraphCipherState.index + 1] = (char) (DigraphCipherState.second - offset);
               } else {
                  DigraphCipherState.firstRow = DigraphCipherState.first / size;
                  DigraphCipherState.firstCol = DigraphCipherState.first % size;
                  DigraphCipherState.secondRow = DigraphCipherState.second / size;
                  DigraphCipherState.secondCol = DigraphCipherState.second % size;
                  if (DigraphCipherState.firstCol == DigraphCipherState.secondCol) {
                     DigraphCipherState.firstRow = (DigraphCipherState.firstRow + size - 1) % size;
                     DigraphCipherState.secondRow = (DigraphCipherState.secondRow + size - 1) % size;
                     int firstIndex = DigraphCipherState.firstRow * size + DigraphCipherState.firstCol;
                     int secondIndex = DigraphCipherState.secondRow * size + DigraphCipherState.secondCol;
                     int current = DigraphCipherState.index;
                     output[current] = table[firstIndex];
                     output[current + 1] = table[secondIndex];
                  } else if (DigraphCipherState.firstRow == DigraphCipherState.secondRow) {
                     DigraphCipherState.firstCol = (DigraphCipherState.firstCol + size - 1) % size;
                     DigraphCipherState.secondCol = (DigraphCipherState.secondCol + size - 1) % size;
                     int firstIndex = DigraphCipherState.firstRow * size + DigraphCipherState.firstCol;
                     int secondIndex = DigraphCipherState.secondRow * size + DigraphCipherState.secondCol;
                     int current = DigraphCipherState.index;
                     output[current] = table[firstIndex];
                     output[current + 1] = table[secondIndex];
                  } else {
                     int firstIndex = DigraphCipherState.firstRow * size + DigraphCipherState.secondCol;
                     int secondIndex = DigraphCipherState.secondRow * size + DigraphCipherState.firstCol;
                     int current = DigraphCipherState.index;
                     output[current] = table[firstIndex];
                     output[current + 1] = table[secondIndex];
                  }
               }

               DigraphCipherState.index += 2;
            }
         }

         result = new String(output);
      }

      return result;
   }

   @Override
   public final Resolver.ResolveKey getCredentialPair() {
      Resolver.ResolveKey key = new Resolver.ResolveKey(
            decryptString((byte) (TextUtils.getOffsetAfter("", 0) + 33), KeyEvent.getDeadChar(0, 0) + 20, "").intern(),
            decryptString((byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 67),
                  (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3, "").intern());
      int step = cursor + 47;
      stepCounter = step % 128;
      int parity = step % 2;
      return key;
   }

   @Override
   public final String getDecodedString() {
      int step = stepCounter + 51;
      cursor = step % 128;
      int parity = step % 2;
      String decoded = decryptString((byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 114),
            Gravity.getAbsoluteGravity(0, 0) + 9, "").intern();
      int nextStep = cursor + 1;
      stepCounter = nextStep % 128;
      if (nextStep % 2 != 0) {
         return decoded;
      } else {
         throw null;
      }
   }

   @Override
   public final String getSecondaryString() {
      int step = stepCounter + 37;
      cursor = step % 128;
      int parity = step % 2;
      float length = PointF.length(0.0F, 0.0F);
      String decoded = decryptString((byte) ((length > 0.0F ? 1 : (length == 0.0F ? 0 : -1)) + 111),
            34 - (ViewConfiguration.getWindowTouchSlop() >> 8), "").intern();
      int nextStep = stepCounter + 107;
      cursor = nextStep % 128;
      if (nextStep % 2 == 0) {
         return decoded;
      } else {
         throw null;
      }
   }

   @Override
   public final BaseAdapter createBinding(BridgeApi bridge) {
      CoroutineUtils binding = new CoroutineUtils(decryptString((byte) (114 - Color.green(0)),
            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9, "").intern(), bridge);
      int step = stepCounter + 65;
      cursor = step % 128;
      if (step % 2 == 0) {
         return binding;
      } else {
         throw null;
      }
   }
}
