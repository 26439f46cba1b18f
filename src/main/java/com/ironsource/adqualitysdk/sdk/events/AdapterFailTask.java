package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import org.json.JSONException;
import org.json.JSONObject;

final class AdapterFailTask extends SafeRunnable {
    private static char keyA = '\u0005';
    private static char[] keyBuffer = {};
    private AdapterStartTask startTask;

    public AdapterFailTask(AdapterStartTask adapterStartTask) {
        this.startTask = adapterStartTask;
    }

    // Decodes an obfuscated string pairwise through a square character grid.
    private static String decryptBlock(byte b, int length, String str) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (CharCipher.lock) {
            char[] keyBuffer = AdapterFailTask.keyBuffer;
            char keyA = AdapterFailTask.keyA;
            char[] chars2 = new char[length];

            if (length % 2 != 0) {
                chars2[length - 1] = (char) (chars[length - 1] - b);
                length--;
            }

            if (length > 1) {
                CharCipher.index = 0;
                while (CharCipher.index < length) {
                    CharCipher.charA = chars[CharCipher.index];
                    CharCipher.charB = chars[CharCipher.index + 1];

                    if (CharCipher.charA == CharCipher.charB) {
                        chars2[CharCipher.index] = (char) (CharCipher.charA - b);
                        chars2[CharCipher.index + 1] = (char) (CharCipher.charB - b);
                    } else {
                        CharCipher.rowA = CharCipher.charA / keyA;
                        CharCipher.colA = CharCipher.charA % keyA;
                        CharCipher.rowB = CharCipher.charB / keyA;
                        CharCipher.colB = CharCipher.charB % keyA;

                        if (CharCipher.colA == CharCipher.colB) {
                            CharCipher.rowA = (CharCipher.rowA + keyA - 1) % keyA;
                            CharCipher.rowB = (CharCipher.rowB + keyA - 1) % keyA;
                            int indexA = CharCipher.rowA * keyA + CharCipher.colA;
                            int indexB = CharCipher.rowB * keyA + CharCipher.colB;

                            chars2[CharCipher.index] = keyBuffer[indexA];
                            chars2[CharCipher.index + 1] = keyBuffer[indexB];
                        } else if (CharCipher.rowA == CharCipher.rowB) {
                            CharCipher.colA = (CharCipher.colA + keyA - 1) % keyA;
                            CharCipher.colB = (CharCipher.colB + keyA - 1) % keyA;
                            int indexA = CharCipher.rowA * keyA + CharCipher.colA;
                            int indexB = CharCipher.rowB * keyA + CharCipher.colB;

                            chars2[CharCipher.index] = keyBuffer[indexA];
                            chars2[CharCipher.index + 1] = keyBuffer[indexB];
                        } else {
                            int indexA = CharCipher.rowA * keyA + CharCipher.colB;
                            int indexB = CharCipher.rowB * keyA + CharCipher.colA;

                            chars2[CharCipher.index] = keyBuffer[indexA];
                            chars2[CharCipher.index + 1] = keyBuffer[indexB];
                        }
                    }
                    CharCipher.index += 2;
                }
            }
            return new String(chars2);
        }
    }

    @Override
    public final void run() {
        AdCampaignManager manager = this.startTask.manager;

        if (!AdCampaignManager.errorsOf(manager).containsKey(this.startTask.router.getCountry())) {
            ResultStore reporter = AdCampaignManager.reporterOf(this.startTask.manager);
            String country = this.startTask.router.getCountry();
            ResultEntry.Status status = ResultEntry.Status.FAILED;

            TaskScheduler.dispatch(new ResultStoreCallbackTask(reporter, country, status));
            JSONObject installJson = AdCampaignManager.buildInstallJson(this.startTask.manager, this.startTask.router);
            try {
                installJson.put(decryptBlock((byte) 86, 3, "").intern(), false);
            } catch (JSONException jsonException) {
            }
            AdCampaignManager.campaignJsonOf(this.startTask.manager).put(this.startTask.router.getCountry(), installJson);

            String errorMessage = AdCampaignManager.reporterOf(this.startTask.manager).getErrorMessage(this.startTask.router.getCountry());
            AdCampaignManager.errorsOf(this.startTask.manager).put(this.startTask.router.getCountry(), errorMessage);

            AdCampaignManager campaignManager = this.startTask.manager;
            campaignManager.getInitListener().adQualitySdkInitFailed(
                    ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK,
                    this.startTask.router.getPlatform() + decryptBlock((byte) 53, 13, "").intern() + this.startTask.router.getBundleId()
                            + decryptBlock((byte) 100, 29, "").intern() + this.startTask.router.getSdkVersion()
                            + decryptBlock((byte) 91, 9, "").intern()
            );
            Logger2.logFull(decryptBlock((byte) 0, 16, "").intern(), errorMessage, null, true, true, true);
        }
    }
}
