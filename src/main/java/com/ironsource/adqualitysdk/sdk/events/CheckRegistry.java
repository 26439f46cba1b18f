package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CheckRegistry {
  // Rolling state for the parity-based branch checks in this class.
  private static int counter = 1;
  private static char[] keyData;
  private static char keyA;
  private static char keyC;
  private static char keyD;
  private static char keyB;
  private static Map<String, List<? extends ConfigProvider>> checks;
  private static int index = 0;

  static {
    initKeys();
    Map<String, List<? extends ConfigProvider>> map = new LinkedHashMap<>();
    map.put(decrypt("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8).intern(), listOf(new AlphaProvider()));
    map.put(decrypt("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8).intern(), null);
    map.put(decode(false, "", new int[]{}).intern(), listOf(new BetaProvider()));
    map.put(decrypt("", 6 - TextUtils.lastIndexOf("", '0', 0)).intern(), null);
    map.put(decrypt("", 9 - Color.blue(0)).intern(), listOf(new GammaProvider()));
    map.put(decode(false, "", new int[]{}).intern(), listOf(new ContextInitializer.Primary()));
    map.put(decrypt("", (ViewConfiguration.getTouchSlop() >> 8) + 7).intern(), null);
    map.put(decrypt("", 7 - ExpandableListView.getPackedPositionChild(0L)).intern(), null);
    map.put(decode(true, "", new int[]{}).intern(), listOf(new DeltaProvider()));
    map.put(decrypt("", KeyEvent.normalizeMetaState(0) + 10).intern(), listOf(new EpsilonProvider()));
    map.put(decode(true, "", new int[]{}).intern(), null);
    map.put(decode(false, "", new int[]{}).intern(), null);
    map.put(decode(false, "", new int[]{}).intern(), null);
    map.put(decode(true, "", new int[]{}).intern(), listOf(new ZetaProvider()));
    map.put(decrypt("", (KeyEvent.getMaxKeyCode() >> 16) + 7).intern(), listOf(new EtaProvider()));
    map.put(decode(false, "", new int[]{}).intern(), listOf(new ThetaProvider()));
    map.put(decode(false, "", new int[]{}).intern(), listOf(new IotaProvider()));
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    map.put(decrypt("", (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 5).intern(), listOf(new KappaProvider()));
    map.put(decrypt("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 4).intern(), null);
    map.put(decode(false, "", new int[]{}).intern(), null);
    map.put(decode(true, null, new int[]{}).intern(), listOf(new DeviceInfo.Primary(), new DeviceInfo.Secondary()));
    map.put(decode(false, "", new int[]{}).intern(), listOf(new LambdaProvider()));
    map.put(decode(false, "", new int[]{}).intern(), listOf(new Batteries.Primary()));
    map.put(decode(false, "", new int[]{}).intern(), listOf(new MuProvider()));
    map.put(decode(false, "", new int[]{}).intern(), null);
    map.put(decrypt("", 8 - View.resolveSize(0, 0)).intern(), null);
    map.put(decode(false, "", new int[]{}).intern(), null);
    map.put(decode(false, "", new int[]{}).intern(), listOf(new NuProvider()));
    map.put(decode(true, "", new int[]{}).intern(), null);
    map.put(decrypt("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9).intern(), null);
    map.put(decode(true, "", new int[]{}).intern(), null);
    map.put(decode(true, null, new int[]{}).intern(), listOf(new XiProvider.Primary(), new XiProvider.Secondary()));
    map.put(decrypt("", 7 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), null);
    map.put(decode(true, "", new int[]{}).intern(), null);
    long elapsedRealtime = SystemClock.elapsedRealtime();
    map.put(decrypt("", 11 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), null);
    map.put(decode(true, "", new int[]{}).intern(), null);
    map.put(decrypt("", 5 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), listOf(new OmicronProvider()));
    map.put(decode(false, "", new int[]{}).intern(), listOf(new PiProvider()));
    map.put(decrypt("", 7 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), null);
    map.put(decode(false, "", new int[]{}).intern(), listOf(new RhoProvider()));
    float scrollFriction = ViewConfiguration.getScrollFriction();
    map.put(decrypt("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 4).intern(), null);
    map.put(decode(false, "", new int[]{}).intern(), null);
    map.put(decode(false, "", new int[]{}).intern(), listOf(new SigmaProvider()));
    map.put(decode(false, "", new int[]{}).intern(), null);
    map.put(decode(false, "", new int[]{}).intern(), null);
    long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
    map.put(decrypt("", 7 - (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1)).intern(), listOf(new TauProvider()));
    map.put(decode(false, "\u0001\u0001\u0001\u0001", new int[]{}).intern(), listOf(new UpsilonProvider()));
    map.put(decrypt("", KeyEvent.keyCodeFromString("") + 8).intern(), null);
    map.put(decode(false, "", new int[]{}).intern(), listOf(new PhiProvider()));
    map.put(decrypt("", TextUtils.indexOf("", "", 0) + 8).intern(), null);
    map.put(decode(true, "", new int[]{}).intern(), listOf(new ChiProvider()));
    map.put(decode(true, "", new int[]{}).intern(), listOf(new Processors.Primary(), new Processors.Secondary(), new Processors.Tertiary()));
    map.put(decode(false, "", new int[]{}).intern(), listOf(new PsiProvider()));
    map.put(decode(true, "\u0001\u0001\u0001\u0001\u0001\u0001", new int[]{}).intern(), listOf(new OmegaProvider.Primary(), new OmegaProvider.Secondary(), new OmegaProvider.Tertiary()));
    map.put(decrypt("", (ViewConfiguration.getScrollBarSize() >> 8) + 5).intern(), null);
    map.put(decode(false, "", new int[]{}).intern(), null);
    float complexToFloat = TypedValue.complexToFloat(0);
    map.put(decrypt("", (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 8).intern(), null);
    map.put(decode(false, "", new int[]{}).intern(), null);
    map.put(decrypt("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 7).intern(), null);
    checks = Collections.unmodifiableMap(map);
    int i = counter + 29;
    index = i % 128;
    if (i % 2 != 0) {
      int quotient = 67 / 0;
    }
  }

  public static void initKeys() {
    keyB = '\ue27b';
    keyC = '\u730d';
    keyD = '\u8e04';
    keyA = '\u5496';
    keyData = new char[]{};
  }

  public CheckRegistry() {
  }

  public static List<String> getNames() {
    ArrayList<String> arrayList = new ArrayList<>(checks.keySet());
    int i = index + 107;
    counter = i % 128;
    if (i % 2 != 0) {
      return arrayList;
    }
    throw new NullPointerException();
  }

  public static List<ConfigProvider> getChecks(String str) {
    ArrayList<ConfigProvider> arrayList = new ArrayList<>();
    Iterator<? extends ConfigProvider> iterator = checks.get(str).iterator();
    while (iterator.hasNext()) {
      int i = counter + 5;
      index = i % 128;
      if (i % 2 == 0) {
        ConfigProvider configProvider = iterator.next();
        if (runCheck(configProvider)) {
          arrayList.add(configProvider);
        }
        int next = counter + 93;
        index = next % 128;
        int parity = next % 2;
        continue;
      }
      runCheck(iterator.next());
      throw new NullPointerException();
    }
    return arrayList;
  }

  public static boolean checkAll(String key) {
    int i = counter + 79;
    index = i % 128;
    int parity = i % 2;
    List<? extends ConfigProvider> list = checks.get(key);
    if (list != null) {
      int next = index + 19;
      counter = next % 128;
      int nextParity = next % 2;
      return anyPass(list);
    }
    int next = counter + 87;
    index = next % 128;
    if (next % 2 == 0) {
      return false;
    }
    throw new NullPointerException();
  }

  private static List<? extends ConfigProvider> listOf(ConfigProvider... configProviders) {
    int i = counter + 125;
    index = i % 128;
    int parity = i % 2;
    List<? extends ConfigProvider> asList = Arrays.asList(configProviders);
    int next = counter + 23;
    index = next % 128;
    if (next % 2 == 0) {
      return asList;
    }
    throw new NullPointerException();
  }

  // Rebuilds a key string from keyData: optional bit-mask unfolding, rotation, reversal and offset.
  private static String decode(boolean reverse, String mask, int[] params) {
    try {
      byte[] maskBytes = mask != null ? mask.getBytes("") : null;
      String result;
      synchronized (ShiftCipherState.lock) {
        int offset = params[0];
        int length = params[1];
        int delta = params[2];
        int rotation = params[3];
        char[] source = keyData;
        char[] chars = new char[length];
        System.arraycopy(source, offset, chars, 0, length);
        if (maskBytes != null) {
          char[] unmasked = new char[length];
          ShiftCipherState.position = 0;
          char previous = 0;
          while (ShiftCipherState.position < length) {
            int pos = ShiftCipherState.position;
            if (maskBytes[pos] == 1) {
              unmasked[pos] = (char) (((chars[pos] << 1) + 1) - previous);
            } else {
              unmasked[pos] = (char) ((chars[pos] << 1) - previous);
            }
            previous = unmasked[pos];
            ShiftCipherState.position = pos + 1;
          }
          chars = unmasked;
        }
        if (rotation > 0) {
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          System.arraycopy(copy, 0, chars, length - rotation, rotation);
          System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
          char[] reversed = new char[length];
          ShiftCipherState.position = 0;
          while (ShiftCipherState.position < length) {
            int pos = ShiftCipherState.position;
            reversed[pos] = chars[length - pos - 1];
            ShiftCipherState.position = pos + 1;
          }
          chars = reversed;
        }
        if (delta > 0) {
          ShiftCipherState.position = 0;
          while (ShiftCipherState.position < length) {
            int pos = ShiftCipherState.position;
            chars[pos] = (char) (chars[pos] - params[2]);
            ShiftCipherState.position = pos + 1;
          }
        }
        result = new String(chars);
      }
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // TEA-style decryption of two-char blocks; the result is cut to the given length.
  private static String decrypt(String str, int length) {
    char[] input = str != null ? str.toCharArray() : null;
    synchronized (BlockCipherState.lock) {
      char[] output = new char[input.length];
      BlockCipherState.position = 0;
      char[] block = new char[2];
      while (BlockCipherState.position < input.length) {
        int pos = BlockCipherState.position;
        block[0] = input[pos];
        block[1] = input[pos + 1];
        int sum = 58224;
        for (int round = 0; round < 16; round++) {
          block[1] = (char) (block[1] - (((block[0] + sum) ^ ((block[0] << 4) + keyB)) ^ ((block[0] >>> 5) + keyD)));
          block[0] = (char) (block[0] - (((block[1] + sum) ^ ((block[1] << 4) + keyA)) ^ ((block[1] >>> 5) + keyC)));
          sum -= 40503;
        }
        output[pos] = block[0];
        output[pos + 1] = block[1];
        BlockCipherState.position = pos + 2;
      }
      return new String(output, 0, length);
    }
  }

  private static boolean anyPass(List<? extends ConfigProvider> list) {
    Iterator<? extends ConfigProvider> iterator = list.iterator();
    do {
      if (!iterator.hasNext()) {
        return false;
      }
    } while (!runCheck(iterator.next()));
    int current = counter;
    int next = current + 89;
    index = next % 128;
    boolean passed = next % 2 == 0;
    current += 87;
    index = current % 128;
    if (current % 2 == 0) {
      return passed;
    }
    throw new NullPointerException();
  }

  private static boolean runCheck(ConfigProvider configProvider) {
    int i = index + 65;
    counter = i % 128;
    int parity = i % 2;
    try {
      if (parity == 0) {
        Prode.isEnabled();
        throw new NullPointerException();
      }
      if (!Prode.isEnabled()) {
        Class.forName(configProvider.getSdkClass());
        return true;
      }
    } catch (Throwable th) {
      return false;
    }
    int next = index + 15;
    counter = next % 128;
    int nextParity = next % 2;
    try {
      if (nextParity == 0) {
        configProvider.verify();
        throw new NullPointerException();
      }
      configProvider.verify();
    } catch (Throwable th) {
      return false;
    }
    return true;
  }
}
