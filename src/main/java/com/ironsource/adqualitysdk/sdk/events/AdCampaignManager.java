package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdCampaignManager {

    private static long xorKey = -3217877670299154650L;
    private static char gridSize = '\u0004';
    private static char[] gridTable = {};

    private boolean started;
    private List<Tracker> installs;
    private List<ConfigProvider> adUnits;
    private Map<String, JSONObject> campaignJson;
    private Map<String, String> errors;
    private ExecutionContext config;
    private BridgeApi core;
    private ResultStore reporter;
    private String appKey;
    private Map<String, ConfigItem> handlers;
    private Dispatcher store;
    private ISAdQualityInitListener initListener;

    public AdCampaignManager(Context context, AppSettings settings, SdkCallback callback, String key, ResultStore historyReporter, ISAdQualityInitListener listener) {
        this.started = false;
        this.installs = new ArrayList();
        this.adUnits = new ArrayList();
        this.campaignJson = new HashMap();
        this.errors = new HashMap();
        this.store = new Dispatcher();
        this.config = ExecutionContext.getInstance();
        this.handlers = new HashMap();
        this.core = new AdBridge(context, settings, callback);
        this.core.getDataStore().setCallback(new CoreInitTask(this));
        this.appKey = key;
        this.reporter = historyReporter;
        this.initListener = listener;
    }

    public static Map errorsOf(AdCampaignManager manager) {
        return manager.getErrors();
    }

    public static Map campaignJsonOf(AdCampaignManager manager) {
        return manager.getCampaignJson();
    }

    public static List adUnitsOf(AdCampaignManager manager) {
        return manager.getAdUnits();
    }

    public static BridgeApi coreOf(AdCampaignManager manager) {
        return manager.core;
    }

    public static ResultStore reporterOf(AdCampaignManager manager) {
        return manager.reporter;
    }

    public static String appKeyOf(AdCampaignManager manager) {
        return manager.appKey;
    }

    public static JSONObject buildInstallJson(AdCampaignManager manager, Tracker tracker) {
        return installToJson(tracker);
    }

    public static List installsCopyOf(AdCampaignManager manager) {
        return manager.copyInstalls();
    }

    public static List installsOf(AdCampaignManager manager) {
        return manager.getInstalls();
    }

    public static EventRouter createCampaignOf(AdCampaignManager manager, Context context, String jsonPayload, NetworkAdapter adapter) {
        return manager.createCampaign(context, jsonPayload, adapter);
    }

    public static Map setHandlers(AdCampaignManager manager, Map handlers) {
        manager.handlers = handlers;
        return handlers;
    }

    public static void reportInstallsOf(AdCampaignManager manager) {
        manager.reportInstalls();
    }

    public static void fetchCampaignsOf(AdCampaignManager manager, Context context, List adUnitIds, Runnable onComplete) {
        manager.fetchCampaigns(context, adUnitIds, onComplete);
    }

    public static List setInstalls(AdCampaignManager manager, List installs) {
        manager.installs = installs;
        return installs;
    }

    public static void requestAdsOf(AdCampaignManager manager, Context context, String placement, String campaignId, List adUnits) {
        manager.requestAds(context, placement, campaignId, adUnits);
    }

    public static boolean isEligibleOf(Tracker tracker) {
        return isEligible(tracker);
    }

    public static void processCampaignOf(AdCampaignManager manager, Context context, String placement, String campaignId, ConfigProvider adUnit, EventRouter router, boolean isDelayed, NetworkAdapter adapter) {
        manager.processCampaign(context, placement, campaignId, adUnit, router, isDelayed, adapter);
    }

    public static void sendInstallOf(AdCampaignManager manager, Tracker tracker, String campaignId) {
        manager.sendInstall(tracker, campaignId);
    }

    public static void scheduleAdRequestsOf(AdCampaignManager manager, Context context, String placement, String campaignId, List adUnits) {
        manager.scheduleAdRequests(context, placement, campaignId, adUnits);
    }

    public static boolean isVersionEligibleOf(Tracker tracker, String minVersion) {
        return isVersionEligible(tracker, minVersion);
    }

    public static void updateCampaignJsonOf(AdCampaignManager manager, String country, JSONObject json) {
        manager.markCampaign(country, json);
    }

    public static boolean hasActiveHandlerOf(AdCampaignManager manager, String country) {
        return manager.hasActiveHandler(country);
    }

    public final synchronized void initialize(Context context, Runnable onComplete) {
        TaskScheduler.scheduleDelayed(new InitTask(this), Config.getInstance().getTimeout());
        if (!this.started) {
            bootstrap(context, onComplete);
            this.started = true;
            return;
        }
        TaskScheduler.dispatch(new RunnableTask(onComplete));
    }

    public final void setAdListener(ISAdQualityAdListener listener) {
        this.core.getDataStore().setAdListener(listener);
    }

    public final void dispatchEvent(String eventName, List<Object> params) {
        for (Tracker install : copyInstalls()) {
            install.report(eventName, params);
        }
    }

    public final synchronized void release() {
        this.core.getMainHandler().post(new SafeRunnable() {
            @Override
            public final void run() {
                for (Tracker tracker : (List<Tracker>) installsCopyOf(AdCampaignManager.this)) {
                    tracker.release();
                }
                installsOf(AdCampaignManager.this).clear();
                setInstalls(AdCampaignManager.this, null);
            }
        });
        TaskScheduler.dispatch(new ResultStoreClearTask(this.reporter));
        this.reporter = null;
    }

    private synchronized List<Tracker> getInstalls() {
        return this.installs;
    }

    private List<Tracker> copyInstalls() {
        return new ArrayList(getInstalls());
    }

    private synchronized List<ConfigProvider> getAdUnits() {
        return this.adUnits;
    }

    private synchronized Map<String, JSONObject> getCampaignJson() {
        return this.campaignJson;
    }

    private synchronized Map<String, String> getErrors() {
        return this.errors;
    }

    public final synchronized ISAdQualityInitListener getInitListener() {
        return this.initListener;
    }

    private void bootstrap(Context context, Runnable onComplete) {
        AppLog.logDebug(decodeXor("", 39839).intern(), decodeXor("", 7457).intern());
        TaskScheduler.dispatch(new LoadConfigTask(this, context, onComplete));
    }

    private void requestAds(final Context context, final String placement, final String campaignId, List<ConfigProvider> adUnits) {
        for (final ConfigProvider adUnit : adUnits) {
            Request2.ResolveKey credentialPair = adUnit.getCredentialPair();
            if (credentialPair != null) {
                final NetworkAdapter createBinding = adUnit.createBinding(this.core);
                storeBidData(campaignId, createBinding);
                TaskScheduler.dispatch(new ResultStoreListenerTask(this.reporter, campaignId, ResultEntry.Stage.AD_UNIT));
                String resolved = this.core.resolveUrl(credentialPair, new UrlCallback() {
                    @Override
                    public final void onResolved(String url) {
                        EventRouter router = createCampaignOf(AdCampaignManager.this, context, url, createBinding);
                        processCampaignOf(AdCampaignManager.this, context, placement, campaignId, adUnit, router, false, createBinding);
                    }
                });
                TaskScheduler.scheduleDelayed(new DelayedStartTask(this, context, resolved, createBinding, placement, campaignId, adUnit), 2000L);
            }
        }
    }

    private static JSONObject createJsonPayload(String payloadContent) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EventType.encodedString020, payloadContent);
        } catch (JSONException exception) {
            AppLog.logErrorThrowable(decodeXor("", 46549).intern(), decodeGrid((byte) 36, 37, "").intern(), exception);
        }
        return jsonObject;
    }

    private void storeBidData(String campaignId, NetworkAdapter adapter) {
        if (adapter != null) {
            String payload = adapter.getPayload();
            getCampaignJson().put(campaignId, createJsonPayload(payload));
        }
    }

    private void fetchCampaigns(final Context context, List<String> adUnitIds, Runnable onComplete) {
        Iterator it = new ArrayList(adUnitIds).iterator();
        while (it.hasNext()) {
            final String id = (String) it.next();
            if (CheckRegistry.checkAll(id)) {
                final List<ConfigProvider> checks = CheckRegistry.getChecks(id);
                final String adUnitId = getFirstAdUnitId(checks);
                if (adUnitId != null) {
                    this.reporter.createEntry(adUnitId);
                    TaskScheduler.schedule(new SafeRunnable() {
                        @Override
                        public final void run() {
                            Config configInstance = Config.getInstance();
                            String appKey = appKeyOf(AdCampaignManager.this);
                            if (configInstance.isAllowed(adUnitId, appKey)) {
                                scheduleAdRequestsOf(AdCampaignManager.this, context, id, adUnitId, checks);
                                return;
                            }

                            JSONObject jsonObject = new JSONObject();
                            updateCampaignJsonOf(AdCampaignManager.this, adUnitId, jsonObject);
                            campaignJsonOf(AdCampaignManager.this).put(adUnitId, jsonObject);
                        }
                    });
                }
            }
        }
        TaskScheduler.schedule(new CompleteTask(this, onComplete));
    }

    private static String getFirstAdUnitId(List<ConfigProvider> checks) {
        return (checks != null && !checks.isEmpty() && checks.get(0) != null) ? 
            checks.get(0).getDecodedString() : null;
    }

    private void scheduleAdRequests(final Context context, final String placement, final String campaignId, final List<ConfigProvider> adUnits) {
        TaskScheduler.submit(new SafeRunnable() {
            private final char[] shiftTable = {};

            // Decodes an obfuscated string by bit mixing, rotating, optionally reversing and shifting its characters.
            private String decodeShifted(boolean reverse, String text, int[] params) throws UnsupportedEncodingException {
                byte[] bytes = text != null ? text.getBytes("") : null;
                String result;
                synchronized (ShiftCipherState.lock) {
                    int start = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] chars = new char[length];
                    System.arraycopy(shiftTable, start, chars, 0, length);
                    if (bytes != null) {
                        char[] mixed = new char[length];
                        ShiftCipherState.index = 0;
                        char previous = '\0';
                        while (ShiftCipherState.index < length) {
                            int index = ShiftCipherState.index;
                            if (bytes[index] == 1) {
                                mixed[index] = (char) ((chars[index] << 1) + 1 - previous);
                            } else {
                                mixed[index] = (char) ((chars[index] << 1) - previous);
                            }
                            previous = mixed[index];
                            ShiftCipherState.index = index + 1;
                        }
                        chars = mixed;
                    }
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int rest = length - rotation;
                        System.arraycopy(copy, 0, chars, rest, rotation);
                        System.arraycopy(copy, rotation, chars, 0, rest);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        ShiftCipherState.index = 0;
                        while (ShiftCipherState.index < length) {
                            int index = ShiftCipherState.index;
                            reversed[index] = chars[length - index - 1];
                            ShiftCipherState.index = index + 1;
                        }
                        chars = reversed;
                    }
                    if (shift > 0) {
                        ShiftCipherState.index = 0;
                        while (ShiftCipherState.index < length) {
                            int index = ShiftCipherState.index;
                            chars[index] -= params[2];
                            ShiftCipherState.index = index + 1;
                        }
                    }
                    result = new String(chars);
                }
                return result;
            }

            @Override
            public final void run() throws UnsupportedEncodingException {
                AppLog.logAssert(decodeShifted(false, "", new int[]{}).intern(), decodeShifted(false, "", new int[]{}).intern() + campaignId);
                try {
                    requestAdsOf(AdCampaignManager.this, context, placement, campaignId, adUnits);
                } catch (Throwable th) {
                    if (reporterOf(AdCampaignManager.this) != null) {
                        TaskScheduler.dispatch(new ResultStoreCallbackTask(reporterOf(AdCampaignManager.this), campaignId, ResultEntry.Status.FAILURE));
                    }
                    errorsOf(AdCampaignManager.this).put(placement, Logger2.describe(th).toString());
                    Logger2.logFull(decodeShifted(false, "", new int[]{}).intern(), decodeShifted(false, "", new int[]{}).intern() + campaignId, th, true, true, true);
                }
            }
        });
    }

    private boolean hasActiveHandler(String country) {
        return this.handlers.containsKey(country) && this.handlers.get(country).isCompatible(this.appKey);
    }

    private EventRouter createCampaign(Context context, String jsonPayload, NetworkAdapter adapter) {
        return jsonPayload == null ? null : new EventRouter(context, new CampaignPayload(jsonPayload, this.config), this.core, this.store, adapter);
    }

    private void processCampaign(Context context, String placement, String campaignId, ConfigProvider adUnit, EventRouter router, boolean isDelayed, NetworkAdapter adapter) {
        TaskScheduler.submit(new AdapterStartTask(this, router, adUnit, campaignId, isDelayed, placement, adapter, context));
    }

    private static boolean isEligible(Tracker tracker) {
        String sdkVersion = tracker.getSdkVersion();
        return sdkVersion == null || VersionUtils.compare(decodeXor("", 44579).intern(), sdkVersion) >= 0;
    }

    private static boolean isVersionEligible(Tracker tracker, String minVersion) {
        return decodeXor("", 23593).intern().equals(minVersion) || 
            (!TextUtils.isEmpty(minVersion) && 
             VersionUtils.compare(minVersion, tracker.getAppKey()) >= 0 && 
             VersionUtils.compare(minVersion, tracker.getVersion()) <= 0);
    }

    private void reportInstalls() {
        ArrayList<Tracker> validInstalls = new ArrayList<>();
        for (Tracker tracker : copyInstalls()) {
            if (hasActiveHandler(tracker.getCountry())) {
                validInstalls.add(tracker);
            }
        }

        for (Tracker tracker : validInstalls) {
            AppLog.logDebug(decodeXor("", 46549).intern(), decodeXor("", 32621).intern() + tracker.getPlatform() + decodeGrid((byte) 89, 10, "").intern());
            String country = tracker.getCountry();
            markCampaign(country, getCampaignJson().get(country));
            this.core.getMainHandler().post(new ItemReportTask(tracker));
            getInstalls().remove(tracker);
        }
    }

    private static JSONObject installToJson(Tracker tracker) {
        JSONObject jsonObject = createJsonPayload(tracker.getBundleId());
        try {
            String userId = tracker.getUserId();
            if (tracker instanceof EventRouter) {
                jsonObject.put(EventType.encodedString019, userId);
            } else {
                jsonObject.put(EventType.encodedString018, userId);
            }
        } catch (JSONException exception) {
            AppLog.logErrorThrowable(decodeXor("", 46549).intern(), decodeGrid((byte) 36, 37, "").intern(), exception);
        }
        return jsonObject;
    }

    private void markCampaign(String country, JSONObject json) {
        TaskScheduler.dispatch(new ResultStoreListenerTask(this.reporter, country, ResultEntry.Stage.CAMPAIGN));
        if (json != null) {
            try {
                json.put(decodeGrid((byte) 79, 3, "").intern(), true);
            } catch (JSONException exception) {
            }
        }
    }

    private void sendInstall(Tracker tracker, String campaignId) {
        String country = tracker.getCountry();
        TaskScheduler.dispatch(new ResultStoreListenerTask(this.reporter, country, ResultEntry.Stage.INSTALL));
        TaskScheduler.dispatch(new InstallSendTask(this, tracker, country, campaignId));
    }

    public final JSONObject campaignsToJson() {
        JSONObject jsonObject;
        try {
            return campaignMapToJson(getCampaignJson());
        } catch (JSONException jsonException) {
            AppLog.logErrorThrowable(decodeXor("", 46549).intern(), decodeGrid((byte) 24, 31, "").intern(), jsonException);
            jsonObject = new JSONObject();
            return jsonObject;
        }
    }

    public final JSONObject errorsToJson() {
        JSONObject errorsJson = new JSONObject();
        JSONObject errorsObject = new JSONObject();
        try {
            for (String key : new HashSet<>(getErrors().keySet())) {
                errorsObject.put(key, getErrors().get(key));
            }
            errorsJson.put(decodeXor("", 42487).intern(), errorsObject);
        } catch (JSONException jsonException) {
            AppLog.logErrorThrowable(decodeXor("", 46549).intern(), decodeXor("", 49331).intern(), jsonException);
        }
        return errorsJson;
    }

    private static JSONObject campaignMapToJson(Map<String, JSONObject> campaigns) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONObject campaignsObject = new JSONObject();
        for (String key : new HashSet<>(campaigns.keySet())) {
            JSONObject campaign = campaigns.get(key);
            campaignsObject.put(key.toLowerCase(), campaign);
        }
        jsonObject.put(decodeXor("", 55733).intern(), campaignsObject);
        return jsonObject;
    }

    // Decodes an obfuscated string by XOR with a position-dependent key.
    private static String decodeXor(String text, int step) {
        char[] chars = text != null ? text.toCharArray() : null;
        synchronized (XorCipherState.lock) {
            XorCipherState.pendingCount = step;
            char[] decoded = new char[chars.length];
            XorCipherState.retryCount = 0;
            while (XorCipherState.retryCount < chars.length) {
                int index = XorCipherState.retryCount;
                decoded[index] = (char) (int) (chars[index] ^ XorCipherState.pendingCount * index ^ xorKey);
                XorCipherState.retryCount++;
            }
            return new String(decoded);
        }
    }

    // Decodes an obfuscated string pairwise through a square character grid.
    private static String decodeGrid(byte offset, int length, String text) {
        char[] chars = text != null ? text.toCharArray() : null;
        String result;
        synchronized (CharCipher.lock) {
            char[] table = gridTable;
            char size = gridSize;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                CharCipher.index = 0;
                while (CharCipher.index < length) {
                    CharCipher.charA = chars[CharCipher.index];
                    CharCipher.charB = chars[CharCipher.index + 1];
                    if (CharCipher.charA == CharCipher.charB) {
                        decoded[CharCipher.index] = (char) (CharCipher.charA - offset);
                        decoded[CharCipher.index + 1] = (char) (CharCipher.charB - offset);
                    } else {
                        CharCipher.rowA = CharCipher.charA / size;
                        CharCipher.colA = CharCipher.charA % size;
                        CharCipher.rowB = CharCipher.charB / size;
                        CharCipher.colB = CharCipher.charB % size;
                        if (CharCipher.colA == CharCipher.colB) {
                            CharCipher.rowA = (CharCipher.rowA + size - 1) % size;
                            CharCipher.rowB = (CharCipher.rowB + size - 1) % size;
                            int indexA = CharCipher.rowA * size + CharCipher.colA;
                            int indexB = CharCipher.rowB * size + CharCipher.colB;
                            decoded[CharCipher.index] = table[indexA];
                            decoded[CharCipher.index + 1] = table[indexB];
                        } else if (CharCipher.rowA == CharCipher.rowB) {
                            CharCipher.colA = (CharCipher.colA + size - 1) % size;
                            CharCipher.colB = (CharCipher.colB + size - 1) % size;
                            int indexA = CharCipher.rowA * size + CharCipher.colA;
                            int indexB = CharCipher.rowB * size + CharCipher.colB;
                            decoded[CharCipher.index] = table[indexA];
                            decoded[CharCipher.index + 1] = table[indexB];
                        } else {
                            int indexA = CharCipher.rowA * size + CharCipher.colB;
                            int indexB = CharCipher.rowB * size + CharCipher.colA;
                            decoded[CharCipher.index] = table[indexA];
                            decoded[CharCipher.index + 1] = table[indexB];
                        }
                    }
                    CharCipher.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }
}
