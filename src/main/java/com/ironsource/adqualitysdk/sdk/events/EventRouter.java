package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Iterator;
import java.util.List;

public final class EventRouter extends AbstractTracker {

    /*
     * guardOffset and guardIndex only drive control-flow checks;
     * some of the branches they select deliberately throw.
     */
    private static int guardIndex;
    private static int guardOffset = 1;
    private static char xorKey = '\u0003';
    private static char[] keyTable = {};

    private DataStore dataStore;
    private Dispatcher dispatcher;
    private BaseAdapter settings;

    public EventRouter(
            Context context,
            DataStore dataStore,
            BridgeApi bridgeApi,
            Dispatcher dispatcher,
            BaseAdapter settings) {
        super(context, bridgeApi);
        this.dataStore = dataStore;
        this.dispatcher = dispatcher;
        this.settings = settings;
    }

    @Override
    public final void report(String name, List<Object> data) {

        guardIndex = (guardOffset + 121) % 128;
        Iterator<EventTask> iterator;
        if (guardIndex % 2 == 0) {
            iterator = getTasksCopy().iterator();
        } else {
            iterator = getTasksCopy().iterator();
            int unused = 72 / 0;
        }

        while (iterator.hasNext()) {

            guardIndex = (guardOffset + 117) % 128;
            if (guardIndex % 2 == 0) {

                iterator.next().onEvent(name, data);
                continue;
            }

            iterator.next().onEvent(name, data);
            throw null;
        }
    }

    @Override
    public final void flush() {

        TypeMatcherProfile profile = dataStore.getProfile();

        if (profile != null) {

            if (!TextUtils.isEmpty(profile.getTertiary())) {

                setSessionId(profile.getTertiary());

            } else {

                guardOffset = (guardIndex + 91) % 128;
                if (guardOffset % 2 == 0) {

                    initSession(null, profile.getPrimary(), profile.getSecondary());

                    throw null;

                } else {

                    initSession(null, profile.getPrimary(), profile.getSecondary());
                }
            }
        }

        for (String eventName : dataStore.getEventConfigs().keySet()) {

            guardIndex = (guardOffset + 79) % 128;

            AdConfig2 config = (AdConfig2) dataStore.getEventConfigs().get(eventName);

            if (config.isEnabled()) {
                Scope node = createNode(config);

                BridgeHost bridgeHost = new BridgeHost(
                        this,
                        dispatcher,
                        this.settings,
                        node,
                        dataStore.getHostConfig()
                );
                addTask(bridgeHost);
            }

            guardIndex = (guardOffset + 73) % 128;
        }
    }

    @Override
    public final String getSdkVersion() {

        guardIndex = (guardOffset + 123) % 128;
        if (guardIndex % 2 == 0) {

            String input = getVersion();

            if (!TextUtils.isEmpty(input)
                    && !unscramble((byte) ((byte) KeyEvent.getModifierMetaStateMask() + 4),
                    ExpandableListView.getPackedPositionType(0L) + 7, "").intern()
                    .equals(input)) {

                guardOffset = (guardIndex + 61) % 128;
                if (guardOffset % 2 == 0
                        ? !unscramble((byte) (85 / (ViewConfiguration.getMaximumFlingVelocity() >> 25)),
                        71 - TextUtils.indexOf("", 's', 0, 0), "").intern()
                        .equals(input)
                        : !unscramble((byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 113),
                        7 - TextUtils.indexOf("", '0', 0, 0), "").intern()
                        .equals(input)) {

                    return dataStore.resolveSdkVersion(getVersion());
                }
            }
            return null;
        }

        TextUtils.isEmpty(getVersion());
        throw null;
    }

    private Scope createNode(AdConfig2 config) {

        int offset = guardOffset;
        guardIndex = (offset + 59) % 128;
        if (guardIndex % 2 == 0) {

            if (null != config) {
                AdConfig2 next = (AdConfig2) dataStore.getEventConfigs().get(config.getParentKey());
                return new Scope(config, createNode(next));
            }

            guardIndex = (offset + 63) % 128;
            return null;
        }

        throw null;
    }

    @Override
    public final String getName() {

        guardIndex = (guardOffset + 3) % 128;
        String name = settings.getName();
        guardIndex = (guardOffset + 35) % 128;
        return name;
    }

    @Override
    public final String getAppKey() {

        guardIndex = (guardOffset + 95) % 128;
        if (guardIndex % 2 == 0) {
            String appKey = dataStore.getAppKey();
            guardIndex = (guardOffset + 3) % 128;
            if (guardIndex % 2 == 0) {
                return appKey;
            }
            throw null;
        }
        dataStore.getAppKey();
        throw null;
    }

    @Override
    public final String getVersion() {

        guardOffset = (guardIndex + 41) % 128;

        String version;
        if (guardOffset % 2 != 0) {
            version = settings.getVersion();
        } else {
            version = settings.getVersion();
            int unused = 99 / 0;
        }

        guardIndex = (guardOffset + 77) % 128;
        return version;
    }

    @Override
    public final String getUserId() {

        guardIndex = (guardOffset + 69) % 128;
        String userId = dataStore.getUserId();
        guardIndex = (guardOffset + 91) % 128;
        return userId;
    }

    @Override
    public final String getCountry() {

        guardIndex = (guardOffset + 39) % 128;
        String country = dataStore.getCountry();
        guardIndex = (guardOffset + 5) % 128;
        return country;
    }

    @Override
    public final String getPlatform() {

        guardOffset = (guardIndex + 85) % 128;
        String platform = dataStore.getPlatform();
        guardOffset = (guardIndex + 123) % 128;
        return platform;
    }

    @Override
    public final String getBundleId() {

        guardOffset = (guardIndex + 25) % 128;
        String bundleId = dataStore.getBundleId();
        guardIndex = (guardOffset + 89) % 128;
        if (guardIndex % 2 == 0) {
            return bundleId;
        }
        throw null;
    }

    /*
     * Decodes obfuscated strings by substituting character pairs through keyTable,
     * laid out as a grid of xorKey columns.
     */
    private static String unscramble(byte offset, int length, String input) {
        char[] source = null;
        if (input != null) {
            source = input.toCharArray();
        }
        String result = "";
        synchronized (CharCipher.lock) {
            char[] table = keyTable;
            char c = xorKey;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length += -1;
                output[length] = (char) (source[length] - offset);
            }
            if (length > 1) {
                CharCipher.index = 0;
                while (CharCipher.index < length) {
                    CharCipher.first = source[CharCipher.index];
                    CharCipher.second = source[CharCipher.index + 1];
                    if ((CharCipher.first != CharCipher.second ? 31 : '\\')
                            == '\\') {
                        output[CharCipher.index] = (char) (CharCipher.first - offset);
                        output[CharCipher.index + 1] = (char) (CharCipher.second - offset);
                    } else {
                        CharCipher.firstRow = CharCipher.first / c;
                        CharCipher.firstCol = CharCipher.first % c;
                        CharCipher.secondRow = CharCipher.second / c;
                        CharCipher.secondCol = CharCipher.second % c;
                        if ((CharCipher.firstCol != CharCipher.secondCol ? 'A' : '5')
                                == '5') {
                            CharCipher.firstRow = (CharCipher.firstRow + c + -1) % c;
                            CharCipher.secondRow = (CharCipher.secondRow + c + -1) % c;
                            int firstIndex = (CharCipher.firstRow * c) + CharCipher.firstCol;
                            int secondIndex = (CharCipher.secondRow * c) + CharCipher.secondCol;
                            output[CharCipher.index] = table[firstIndex];
                            output[CharCipher.index + 1] = table[secondIndex];
                        } else if ((CharCipher.firstRow == CharCipher.secondRow ? '6' : 'O')
                                == '6') {
                            CharCipher.firstCol = (CharCipher.firstCol + c + -1) % c;
                            CharCipher.secondCol = (CharCipher.secondCol + c + -1) % c;
                            int firstIndex = (CharCipher.firstRow * c) + CharCipher.firstCol;
                            int secondIndex = (CharCipher.secondRow * c) + CharCipher.secondCol;
                            output[CharCipher.index] = table[firstIndex];
                            output[CharCipher.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = (CharCipher.firstRow * c) + CharCipher.secondCol;
                            int secondIndex = (CharCipher.secondRow * c) + CharCipher.firstCol;
                            output[CharCipher.index] = table[firstIndex];
                            output[CharCipher.index + 1] = table[secondIndex];
                        }
                    }
                    CharCipher.index += 2;
                }
            }

            result = new String(output);
        }
        return result;
    }
}
