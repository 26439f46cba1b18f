/*
 * Lifecycle callbacks that turn each Android activity lifecycle step into a bridge event. Most
 * callbacks first check BridgeHost.isActivityTracked against targets; onActivityPrePaused and
 * onActivityFinished dispatch without that check. Each callback decodes an event name and calls
 * dispatchActivityEvent or dispatchWithBundle. Both paths reach dispatchEvent, which emits
 * immediately with the flag true through dispatchEventWithFlag and then schedules BridgeHost_2_1.
 * That task calls forwardEvent to emit the event again with the flag false. dispatchEventWithFlag
 * prefixes every name with a decoded constant. Two decoders, a position-keyed XOR and a
 * header-keyed stream, each guard their static state with their own lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class BridgeHost_2 extends ActivityCallbacks {
   /**
    * keyA is mixed into every char by decrypt and keyB by decryptString. The char cast keeps only
    * the low 16 bits of each mix.
    */
   private static long keyA = -1736458371032147848L;
   private static long keyB = -4055850202943015665L;
   // Obfuscation counters; their parity also selects the branches below.
   private static int tempIndex;
   /**
    * Passed to BridgeHost.isActivityTracked to decide which activities produce events.
    */
   private List targets;
   private BridgeHost host;
   private static int counter = 1;

   // Decodes an obfuscated string constant with a position-dependent XOR.
   private static String decrypt(String encoded, int key) {
      // encoded must be non-null: null leaves chars null, and chars.length below then throws
      // NullPointerException.
      char[] chars = encoded != null ? encoded.toCharArray() : null;
      // XorDecoder holds key and position in static fields, so the decode runs under its lock to
      // keep concurrent calls from sharing them.
      synchronized (XorDecoder.lock) {
         XorDecoder.key = key;
         char[] result = new char[chars.length];
         XorDecoder.position = 0;
         while (true) {
            int index = XorDecoder.position;
            if (index >= chars.length) {
               return new String(result);
            }
            // `*` binds tighter than `^`, so each char is XORed with key * index and then with
            // keyA. Example: key 3 at index 2 gives chars[2] ^ 6 ^ keyA, narrowed to 16 bits.
            result[index] = (char) (chars[index] ^ XorDecoder.key * index ^ keyA);
            XorDecoder.position++;
         }
      }
   }

   // Decodes an obfuscated string constant; the first four chars of the buffer are a header.
   private static String decryptString(String encoded, int seed) {
      char[] chars = encoded != null ? encoded.toCharArray() : null;
      synchronized (StreamDecoder.lock) {
         // Decoding starts after the header. Each char is XORed with the header char at position %
         // 4 and with (position - 4) * keyB. Example: position 6 uses buffer[2] and offset 2.
         char[] buffer = StreamDecoder.init(keyB, chars, seed);
         StreamDecoder.position = 4;
         while (true) {
            int index = StreamDecoder.position;
            if (index >= buffer.length) {
               return new String(buffer, 4, buffer.length - 4);
            }
            index -= 4;
            StreamDecoder.offset = index;
            int current = StreamDecoder.position;
            buffer[current] = (char) (buffer[current] ^ buffer[current % 4] ^ StreamDecoder.offset * keyB);
            StreamDecoder.position++;
         }
      }
   }

   /**
    * Static entry point that lets BridgeHost_2_1 reach the private dispatchEventWithFlag with the
    * flag false for the deferred emission.
    */
   public static void forwardEvent(BridgeHost_2 callbacks, String eventName, List args) {
      int i = counter + 117;
      tempIndex = i % 128;
      callbacks.dispatchEventWithFlag(eventName, false, args);
      int i2 = counter + 69;
      tempIndex = i2 % 128;
   }

   /**
    * Packs the activity and bundle, in that order, into a two-element list; Arrays.asList accepts
    * a null bundle. The list then goes through dispatchEvent, so both the immediate and deferred
    * emissions happen.
    */
   private void dispatchWithBundle(String eventName, Activity activity, Bundle bundle) {
      int i = counter + 9;
      tempIndex = i % 128;
      this.dispatchEvent(eventName, Arrays.asList(new Object[]{activity, bundle}));
      int i2 = counter + 51;
      tempIndex = i2 % 128;
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
      int i = tempIndex + 61;
      counter = i % 128;
      int branch = i % 2 == 0 ? 55 : 4;
      if (branch != 4) {
         boolean tracked = BridgeHost.isActivityTracked(activity, this.targets);
         try {
            int i3 = 87 / 0;
         } catch (Throwable e) {
            throw e;
         }
         if (tracked) {
            this.dispatchWithBundle(decryptString("",
                    1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), activity, bundle);
         }
      } else if (BridgeHost.isActivityTracked(activity, this.targets)) {
         this.dispatchWithBundle(decryptString("",
                 1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), activity, bundle);
      }
      int i3 = counter + 39;
      tempIndex = i3 % 128;
      if ((i3 % 2 != 0 ? 1 : 0) != 1) {
         return;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      int i = counter + 83;
      tempIndex = i % 128;
      // The test is inverted: 0 maps to tracked, so the body runs only for tracked activities.
      if ((BridgeHost.isActivityTracked(activity, this.targets) ? 0 : 1) != 1) {
         int i2 = tempIndex + 83;
         counter = i2 % 128;
         // PointF.length(0, 0) is 0, so the sign expression yields 0 and the seed passed is 1.
         float length = PointF.length(0.0F, 0.0F);
         this.dispatchActivityEvent(decryptString("",
                 (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1).intern(), activity);
      }
      int i2 = tempIndex + 17;
      counter = i2 % 128;
      if ((i2 % 2 == 0 ? 0 : 1) != 1) {
         try {
            int i3 = 33 / 0;
            return;
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      int i = tempIndex + 19;
      counter = i % 128;
      // The 65/31 mapping runs the body only for tracked activities.
      if ((BridgeHost.isActivityTracked(activity, this.targets) ? 65 : 31) != 31) {
         int i2 = tempIndex + 5;
         counter = i2 % 128;
         // Color.alpha(0) is 0, so the key passed is 4637.
         this.dispatchActivityEvent(decrypt("",
                 Color.alpha(0) + 4637).intern(), activity);
      }
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      int i = counter + 119;
      tempIndex = i % 128;
      boolean tracked = BridgeHost.isActivityTracked(activity, this.targets);
      // As in onActivityDestroyed, mapping tracked to 0 means only tracked activities dispatch.
      if ((tracked ? 0 : 1) != 1) {
         int i3 = counter + 17;
         tempIndex = i3 % 128;
         // The parity of the updated counter picks the seed. Color.rgb(0, 0, 0) is 0xFF000000,
         // which is -16777216, so the second seed is -16777215 + 16777216 = 1.
         this.dispatchActivityEvent((i3 % 2 != 0
                 ? decryptString("",
                 -16777215 >>> Color.rgb(1, 1, 0))
                 : decryptString("",
                 -16777215 - Color.rgb(0, 0, 0))).intern(), activity);
      }
      int i3 = counter + 117;
      tempIndex = i3 % 128;
      if ((i3 % 2 != 0 ? 1 : 0) != 1) {
         return;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      int i = counter + 63;
      tempIndex = i % 128;
      // With the 47/60 mapping, this branch is taken when the counter sum is even.
      if ((i % 2 != 0 ? 47 : 60) == 60) {
         if ((BridgeHost.isActivityTracked(activity, this.targets) ? 80 : 45) == 80) {
            int i1 = counter + 87;
            tempIndex = i1 % 128;
            // getKeyRepeatTimeout() >> 16 is 0 for any timeout under 65536, giving key 25439. The
            // bundle travels with the activity.
            this.dispatchWithBundle(decrypt("",
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 25439).intern(), activity, bundle);
         }
         int i1 = tempIndex + 17;
         counter = i1 % 128;
         if ((i1 % 2 == 0 ? 62 : 26) != 62) {
            return;
         }
         try {
            throw null;
         } catch (Throwable e) {
            throw e;
         }
      }
      BridgeHost.isActivityTracked(activity, this.targets);
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      if ((BridgeHost.isActivityTracked(activity, this.targets) ? 17 : 37) != 37) {
         int i = tempIndex + 91;
         counter = i % 128;
         // In the second branch, touch slop values under 256 shift to 0, so the key is 53549.
         this.dispatchActivityEvent(((i % 2 == 0 ? 0 : 1) != 1
                 ? decrypt("",
                 53549 % (ViewConfiguration.getTouchSlop() / 79))
                 : decrypt("",
                 (ViewConfiguration.getTouchSlop() >> 8) + 53549)).intern(), activity);
         int i1 = tempIndex + 81;
         counter = i1 % 128;
      }
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      int i = counter + 7;
      tempIndex = i % 128;
      if ((BridgeHost.isActivityTracked(activity, this.targets) ? 1 : 0) == 1) {
         // A fading edge length under 65536 shifts to 0, so the seed is 1.
         this.dispatchActivityEvent(decryptString("",
                 (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern(), activity);
         int i2 = counter + 25;
         tempIndex = i2 % 128;
      }
   }

   @Override
   public final void onActivityFinished(Activity activity) {
      int i = tempIndex + 59;
      counter = i % 128;
      // Dispatches without a tracking check. getPackedPositionType returns 0 for both 1L and 0L,
      // so the key is 18481 or 25087 depending on parity.
      this.dispatchActivityEvent(decrypt("",
              (i % 2 == 0 ? 1 : 0) != 0 ? 18481 << ExpandableListView.getPackedPositionType(1L)
              : ExpandableListView.getPackedPositionType(0L) + 25087).intern(), activity);
      int i1 = counter + 77;
      tempIndex = i1 % 128;
      if ((i1 % 2 != 0 ? 0 : 1) != 0) {
         return;
      }
      try {
         int i2 = 63 / 0;
         return;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * Every event name gets the decoded prefix here. The flag becomes emitEvent's third argument,
    * while the fourth is always false on this path.
    */
   private void dispatchEventWithFlag(String eventName, boolean flag, List<Object> args) {
      BridgeHost.emitEvent(this.host,
              new StringBuilder()
              .append(decrypt("",
              (ViewConfiguration.getScrollDefaultDelay() >> 16) + 907).intern()).append(eventName).toString(), flag, false, args);
      int i = counter + 29;
      tempIndex = i % 128;
      if ((i % 2 != 0 ? 0 : 1) != 0) {
         return;
      }
      try {
         int i1 = 13 / 0;
         return;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * The same args list object goes to both the immediate emission and the scheduled task, so a
    * caller must not change it after dispatch.
    */
   private void dispatchEvent(String eventName, List<Object> args) {
      this.dispatchEventWithFlag(eventName, true, args);
      this.host.schedule(new BridgeHost_2_1(this, eventName, args));
      int i = counter + 87;
      tempIndex = i % 128;
   }

   @Override
   public final void onActivityPrePaused(Activity activity) {
      int i = counter + 29;
      tempIndex = i % 128;
      this.dispatchActivityEvent(((i % 2 != 0 ? 48 : 30) != 48
              ? decryptString("",
              1 - (ViewConfiguration.getScrollDefaultDelay() >> 16))
              : decryptString("",
              1 << (ViewConfiguration.getScrollDefaultDelay() << 26))).intern(), activity);
   }

   /**
    * Wraps the single activity in an immutable one-element list before dispatchEvent.
    */
   private void dispatchActivityEvent(String eventName, Activity activity) {
      int i = counter + 103;
      tempIndex = i % 128;
      int branch = i % 2 != 0 ? 0 : 1;
      this.dispatchEvent(eventName, Collections.singletonList(activity));
      if (branch == 1) {
         return;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   public BridgeHost_2(BridgeHost host, List targets) {
      super();
      this.host = host;
      this.targets = targets;
   }
}
