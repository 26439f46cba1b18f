package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ClassRegistry extends BaseAdapter {
    private static long xorSeed = 3407512778277139127L;
    private static char[] table = {};
    private static char gridSize = '\u0006';
    private static int counter = 1;
    private static int state = 0;

    public static int getRewardType(RewardVideoAD ad) {
        int step = state + 123;
        counter = step % 128;
        if ((step % 2 == 0 ? 0 : 50) == 50) {
            return getRewardAdType(ad);
        }
        getRewardAdType(ad);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static String getAppId(APPStatus status) {
        int step = state + 117;
        counter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return readAppId(status);
        }
        readAppId(status);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static Map getExtraInfoMap(LiteAbstractAD ad) {
        int step = state + 25;
        counter = step % 128;
        int parity = step % 2;
        Map<String, Object> map = readExtraInfo(ad);
        int nextStep = state + 121;
        counter = nextStep % 128;
        int nextParity = nextStep % 2;
        return map;
    }

    public static IGDTAdManager getAdManager() {
        int step = counter + 11;
        state = step % 128;
        IGDTAdManager manager;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            manager = getGdtManager();
        } else {
            manager = getGdtManager();
            try {
                int trap = 19 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return manager;
    }

    @Override
    public final Map<String, BaseAdapter.Handler2> getHandlerMap() {
        HashMap<String, BaseAdapter.Handler2> h2Map = new HashMap<>();
        h2Map.put(decodeDigraph((byte) (4 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), View.MeasureSpec.getSize(0) + 14,
                "").intern(), new BaseAdapter.Handler2() {
            @Override
            public final Object handle(List<Object> params, ActionContext ctx) {
                return ClassRegistry.getAdManager();
            }
        });
        byte firstShift = (byte) (KeyEvent.normalizeMetaState(0) + 107);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        h2Map.put(decodeDigraph(firstShift, 9 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                "").intern(), new BaseAdapter.Handler2() {
            @Override
            public final Object handle(List<Object> params, ActionContext ctx) {
                APPStatus app = (APPStatus) params.get(0);
                return ClassRegistry.getAppId(app);
            }
        });
        h2Map.put(decodeXor("",
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 23099).intern(), new BaseAdapter.Handler2() {
            @Override
            public final Object handle(List<Object> params, ActionContext ctx) {
                LiteAbstractAD liteAbstractAD = (LiteAbstractAD) params.get(0);
                return ClassRegistry.getExtraInfoMap(liteAbstractAD);
            }
        });
        byte secondShift = (byte) (63 - MotionEvent.axisFromString(""));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        h2Map.put(decodeDigraph(secondShift, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 15,
                "").intern(), new BaseAdapter.Handler2() {
            @Override
            public final Object handle(List<Object> params, ActionContext ctx) {
                RewardVideoAD rewardVideoAD = (RewardVideoAD) params.get(0);
                return ClassRegistry.getRewardType(rewardVideoAD);
            }
        });
        h2Map.put(decodeDigraph((byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 88), 14 - MotionEvent.axisFromString(""),
                "").intern(), new BaseAdapter.Handler2() {
            @Override
            public final Object handle(List<Object> params, ActionContext ctx) {
                RewardVideoAD rewardVideoAD = (RewardVideoAD) params.get(0);
                return ClassRegistry.getRewardExts(rewardVideoAD);
            }
        });
        float length = PointF.length(0.0F, 0.0F);
        h2Map.put(decodeDigraph((byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 80), ImageFormat.getBitsPerPixel(0) + 19,
                "").intern(), new BaseAdapter.Handler2() {
            @Override
            public final Object handle(List<Object> params, ActionContext ctx) {
                UnifiedInterstitialAD unifiedInterstitialAD = (UnifiedInterstitialAD) params.get(0);
                return ClassRegistry.getInterstitialExtMap(unifiedInterstitialAD);
            }
        });
        int step = state + 87;
        counter = step % 128;
        int parity = step % 2;
        return h2Map;
    }

    private static IGDTAdManager getGdtManager() {
        int step = counter + 1;
        state = step % 128;
        int flag = step % 2 == 0 ? 0 : 1;
        IGDTAdManager gdtAdManger = GDTAdSdk.getGDTAdManger();
        if (flag != 0) {
            try {
                int trap = 91 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return gdtAdManger;
    }

    public static Map getRewardExts(RewardVideoAD ad) {
        int step = state + 89;
        counter = step % 128;
        int flag = step % 2 == 0 ? 82 : 3;
        Map<String, String> exts = getExts(ad);
        if (flag != 3) {
            try {
                int trap = 18 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = state + 47;
        counter = nextStep % 128;
        int parity = nextStep % 2;
        return exts;
    }

    public static Map getInterstitialExtMap(UnifiedInterstitialAD ad) {
        int step = state + 117;
        counter = step % 128;
        int parity = step % 2;
        Map interstitialExtMap = getExt(ad);
        int nextStep = state + 91;
        counter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return interstitialExtMap;
        }
        try {
            int trap = 96 / 0;
            return interstitialExtMap;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getSdkVersion() {
        int step = state + 95;
        counter = step % 128;
        String integrationSDKVersion;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
            try {
                int trap = 21 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
        }
        int nextStep = counter + 25;
        state = nextStep % 128;
        int parity = nextStep % 2;
        return integrationSDKVersion;
    }

    private static Map<String, String> getExts(RewardVideoAD ad) {
        int step = counter + 37;
        state = step % 128;
        int flag = step % 2 != 0 ? 2 : 61;
        int zero = 0;
        Map exts = ad.getExts();
        if (flag == 2) {
            try {
                int trap = 9 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = counter + 83;
        state = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : zero) == 1) {
            return exts;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static int getRewardAdType(RewardVideoAD ad) {
        int step = counter + 11;
        state = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            int rewardAdType = ad.getRewardAdType();
            int nextStep = counter + 15;
            state = nextStep % 128;
            if ((nextStep % 2 != 0 ? 91 : 49) != 49) {
                try {
                    int trap = 86 / 0;
                    return rewardAdType;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return rewardAdType;
        }
        ad.getRewardAdType();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class findAdClass(String name) {
        int hashCode = name.hashCode();
        int otherwise = 17;
        int classIndex = 1;
        int zero = 0;
        switch (hashCode) {
            case -1950656211:
                if (name.equals(decodeXor("",
                        ImageFormat.getBitsPerPixel(0) + 26418).intern())) {
                    classIndex = 5;
                    break;
                }
                classIndex = -1;
                break;
            case -1537668511:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if ((name.equals(decodeDigraph((byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 111),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 22,
                            "")
                            .intern()) ? 37 : 24) != 24) {
                        classIndex = 13;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case -1192770783:
                if (name.equals(decodeXor("",
                        11677 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    classIndex = 9;
                    break;
                }
                classIndex = -1;
                break;
            case -1125491209:
                if (name.equals(decodeXor("", 62723 - Color.blue(0))
                        .intern())) {
                    int step = state + 55;
                    counter = step % 128;
                    int parity = step % 2;
                    classIndex = 25;
                    break;
                }
                classIndex = -1;
                break;
            case -1040623465:
                if (name.equals(decodeXor("",
                        31627 - TextUtils.indexOf("", "")).intern())) {
                    int step = counter + 35;
                    state = step % 128;
                    int parity = step % 2;
                    classIndex = 3;
                    break;
                }
                classIndex = -1;
                break;
            case -839956733:
                if (name.equals(decodeXor("",
                        41801 - KeyEvent.normalizeMetaState(0)).intern())) {
                    classIndex = 18;
                    break;
                }
                classIndex = -1;
                break;
            case -570955421:
                if ((name.equals(decodeDigraph((byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 118),
                        TextUtils.indexOf("", "") + 21,
                        "")
                        .intern()) ? 58 : otherwise) != 58) {
                    classIndex = -1;
                    break;
                }
                classIndex = 16;
                break;
            case -427681737:
                if (name.equals(decodeDigraph((byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 64),
                        7 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        "").intern())) {
                    int step = counter + 71;
                    state = step % 128;
                    int parity = step % 2;
                    classIndex = 20;
                    break;
                }
                classIndex = -1;
                break;
            case -358530385:
                if ((!name.equals(decodeXor("",
                        10937 - View.getDefaultSize(0, 0)).intern()) ? 1 : zero) != 1) {
                    classIndex = 17;
                    break;
                }
                classIndex = -1;
                break;
            case -311779863:
                {
                    byte shift = (byte) (TextUtils.lastIndexOf("", '0', 0) + 121);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if ((!name.equals(decodeDigraph(shift, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 43,
                            "")
                            .intern()) ? 1 : zero) != 1) {
                        int step = counter + 39;
                        state = step % 128;
                        int parity = step % 2;
                        classIndex = 10;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case -301299368:
                if (name.equals(decodeXor("",
                        63078 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    classIndex = 22;
                    break;
                }
                classIndex = -1;
                break;
            case -287046183:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decodeDigraph((byte) (69 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            TextUtils.getTrimmedLength("") + 29,
                            "")
                            .intern())) {
                        int step = counter + 17;
                        state = step % 128;
                        int parity = step % 2;
                        classIndex = 11;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case -207731435:
                if (name.equals(decodeDigraph((byte) (63 - (ViewConfiguration.getScrollBarSize() >> 8)),
                        TextUtils.indexOf("", '0', 0) + 32,
                        "")
                        .intern())) {
                    int step = counter + 33;
                    state = step % 128;
                    if ((step % 2 != 0 ? 26 : 12) != 12) {
                        classIndex = 6;
                        break;
                    }
                    classIndex = 8;
                    break;
                }
                classIndex = -1;
                break;
            case 2003474:
                if (name.equals(decodeDigraph((byte) (101 - TextUtils.getTrimmedLength("")),
                        4 - (ViewConfiguration.getJumpTapTimeout() >> 16), "").intern())) {
                    classIndex = 0;
                }
                if (classIndex != 0) {
                    classIndex = -1;
                    break;
                }
                classIndex = 23;
                break;
            case 167349330:
                if (name.equals(decodeXor("",
                        TextUtils.lastIndexOf("", '0', 0, 0) + 7640).intern())) {
                    int step = state + 25;
                    counter = step % 128;
                    int parity = step % 2;
                    break;
                }
                classIndex = -1;
                break;
            case 555831221:
                if ((name.equals(decodeDigraph((byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 111),
                        Color.argb(0, 0, 0, 0) + 23,
                        "")
                        .intern()) ? 58 : 99) != 99) {
                    classIndex = 19;
                    break;
                }
                classIndex = -1;
                break;
            case 796884557:
                if (name.equals(decodeXor("",
                        59971 - (android.os.Process.myTid() >> 22)).intern())) {
                    classIndex = 7;
                    break;
                }
                classIndex = -1;
                break;
            case 814717722:
                if (name.equals(decodeXor("",
                        15817 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    classIndex = 2;
                    break;
                }
                classIndex = -1;
                break;
            case 937653587:
                if (name.equals(decodeXor("",
                        61609 - (android.os.Process.myPid() >> 22)).intern())) {
                    classIndex = 21;
                    break;
                }
                classIndex = -1;
                break;
            case 1265986405:
                if (name.equals(decodeXor("",
                        6947 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    int step = counter + 37;
                    state = step % 128;
                    if (step % 2 != 0) {
                        classIndex = 50;
                        break;
                    }
                    classIndex = 6;
                    break;
                }
                classIndex = -1;
                break;
            case 1305853839:
                if (name.equals(decodeDigraph((byte) (66 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                        ImageFormat.getBitsPerPixel(0) + 14,
                        "").intern())) {
                    classIndex = 15;
                    break;
                }
                classIndex = -1;
                break;
            case 1336889139:
                if (name.equals(decodeXor("",
                        7369 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    classIndex = 24;
                    break;
                }
                classIndex = -1;
                break;
            case 1773421109:
                if (name.equals(decodeDigraph((byte) (Color.argb(0, 0, 0, 0) + 52),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 29,
                        "")
                        .intern())) {
                    classIndex = 14;
                    break;
                }
                classIndex = -1;
                break;
            case 1874129984:
                if ((name.equals(decodeXor("",
                        35401 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern()) ? 10 : 64) != 64) {
                    classIndex = 0;
                    break;
                }
                classIndex = -1;
                break;
            case 1958130193:
                if (name.equals(decodeXor("",
                        Color.rgb(0, 0, 0) + 16830593).intern())) {
                    classIndex = 12;
                    break;
                }
                classIndex = -1;
                break;
            case 2111488863:
                {
                    byte shift = (byte) (5 - TextUtils.getTrimmedLength(""));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (name.equals(decodeDigraph(shift, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 26,
                            "")
                            .intern())) {
                        classIndex = 0;
                    }
                    if (classIndex != 0) {
                        classIndex = -1;
                        break;
                    }
                    int step = state + 123;
                    counter = step % 128;
                    int parity = step % 2;
                    classIndex = 4;
                    break;
                }
            default:
                classIndex = -1;
                break;
        }
        switch (classIndex) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                {
                    Class adapterClass = RewardVideoAD.ADListenerAdapter.class;
                    int step = state + 95;
                    counter = step % 128;
                    int parity = step % 2;
                    return adapterClass;
                }
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            default:
                return null;
        }
    }

    private static Map getExt(UnifiedInterstitialAD ad) {
        int step = state + 113;
        counter = step % 128;
        int parity = step % 2;
        int zero = 0;
        int flag = parity == 0 ? 0 : 1;
        Map ext = ad.getExt();
        if (flag == 0) {
            try {
                int trap = 25 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = state + 43;
        counter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 48 : zero) == 48) {
            return ext;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string by XOR-ing each char with (key * position) and the seed.
    private static String decodeXor(String encoded, int key) {
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] decoded = new char[source.length];
            XorState.index = 0;
            while (true) {
                int index = XorState.index;
                if (index >= source.length) {
                    return new String(decoded);
                }
                decoded[index] = (char) (int) (source[index] ^ XorState.key * index ^ xorSeed);
                XorState.index++;
            }
        }
    }

    private static Map<String, Object> readExtraInfo(LiteAbstractAD ad) {
        int step = state + 33;
        counter = step % 128;
        int parity = step % 2;
        Map extraInfo = ad.getExtraInfo();
        int nextStep = counter + 23;
        state = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return extraInfo;
        }
        try {
            int trap = 2 / 0;
            return extraInfo;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static String readAppId(APPStatus status) {
        int step = counter + 83;
        state = step % 128;
        int parity = step % 2;
        String appid = status.getAPPID();
        int nextStep = counter + 111;
        state = nextStep % 128;
        int nextParity = nextStep % 2;
        return appid;
    }

    // Decodes a string pairwise using a square character grid of side gridSize.
    private static String decodeDigraph(byte shift, int length, String encoded) {
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (DigraphState.lock) {
            char[] grid = table;
            char size = gridSize;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                DigraphState.index = 0;
                while (true) {
                    int index = DigraphState.index;
                    if (index >= length) {
                        break;
                    }
                    DigraphState.first = source[index];
                    DigraphState.second = source[DigraphState.index + 1];
                    if (DigraphState.first == DigraphState.second) {
                        decoded[DigraphState.index] = (char) (DigraphState.first - shift);
                        decoded[DigraphState.index + 1] = (char) (DigraphState.second - shift);
                    } else {
                        DigraphState.firstRow = DigraphState.first / size;
                        DigraphState.firstColumn = DigraphState.first % size;
                        DigraphState.secondRow = DigraphState.second / size;
                        DigraphState.secondColumn = DigraphState.second % size;
                        if (DigraphState.firstColumn == DigraphState.secondColumn) {
                            DigraphState.firstRow = (DigraphState.firstRow + size - 1) % size;
                            DigraphState.secondRow = (DigraphState.secondRow + size - 1) % size;
                            int firstCell = DigraphState.firstRow * size + DigraphState.firstColumn;
                            int secondCell = DigraphState.secondRow * size + DigraphState.secondColumn;
                            int position = DigraphState.index;
                            decoded[position] = grid[firstCell];
                            decoded[position + 1] = grid[secondCell];
                        } else if (DigraphState.firstRow == DigraphState.secondRow) {
                            DigraphState.firstColumn = (DigraphState.firstColumn + size - 1) % size;
                            DigraphState.secondColumn = (DigraphState.secondColumn + size - 1) % size;
                            int firstCell = DigraphState.firstRow * size + DigraphState.firstColumn;
                            int secondCell = DigraphState.secondRow * size + DigraphState.secondColumn;
                            int position = DigraphState.index;
                            decoded[position] = grid[firstCell];
                            decoded[position + 1] = grid[secondCell];
                        } else {
                            int firstCell = DigraphState.firstRow * size + DigraphState.secondColumn;
                            int secondCell = DigraphState.secondRow * size + DigraphState.firstColumn;
                            int position = DigraphState.index;
                            decoded[position] = grid[firstCell];
                            decoded[position + 1] = grid[secondCell];
                        }
                    }
                    DigraphState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    public ClassRegistry(String name, AdapterHost host) {
        super(name, host);
    }
}
