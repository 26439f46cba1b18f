/*
 * Wraps the Google Mobile Ads SDK so callers can load banners, interstitials and rewarded videos
 * through one handler that holds the shared AdRequest, the chosen unit ids and the banner size.
 * Configuration runs first, through the Builder or the setters, and each unit-id setter stores a
 * fixed test id instead of its argument when test mode is on, so test mode has to be set before
 * them. Each load method checks that the id it needs is present, starts a load with the shared
 * request and installs an SDK listener that forwards every event to the caller's listener and logs
 * it. Interstitials and rewarded videos are shown as soon as they report loaded. Two count-based
 * variants keep a per-instance counter, write it to AdvertisePreferences under a key, and trigger
 * a full-screen ad only when the stored value equals the requested count.
 */
package com.google.android.ads.consent.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.ads.consent.listener.abstracts.CustomAdListener;
import com.google.android.ads.consent.listener.enums.CustomAdSize;
import com.google.android.ads.consent.listener.interfaces.AdAsyncCallback;
import com.google.android.ads.consent.listener.interfaces.AdRewardedListener;
import com.google.android.ads.consent.ui.UserConsent;
import com.google.android.ads.consent.util.AdvertisePreferences;
import com.google.android.ads.consent.util.CheckNetwork;
import com.google.android.ads.consent.util.LogDebug;
import com.google.android.ads.consent.widget.CustomAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.InterstitialAd;
import kotlin.NoWhenBranchMatchedException;

/**
 * All configuration lives in public mutable fields, so callers can also assign them directly,
 * which skips the test-mode substitution done by the setters.
 */
public class AdMobHandler {

    /**
     * Gives static-style access to the shared handler kept in mAdMobHandler.
     */
    public static final Companion Companion = new Companion();

    /**
     * The one request sent by every banner, interstitial and rewarded load; it is fixed at
     * construction and is never null, because the constructor rejects null.
     */
    public final AdRequest adRequest;
    public Context context;
    /**
     * Set by loadCustomAdView and cleared by loadAdView(PublisherAdView); adViewListener reads it
     * to decide whether mAdView is put into mCustomAdView.
     */
    public boolean isCustomAdView;
    /**
     * Read by each unit-id setter at the moment it runs; when true, that setter stores the
     * matching adTest id and ignores its argument.
     */
    public boolean isDebugTestAds;
    /**
     * Holds the per-key counts used by the two count-based load methods.
     */
    public AdvertisePreferences advertisePreferences;
    /**
     * Banner size read by both loadAdView overloads and by loadCustomAdView;
     * loadAdView(LinearLayout) throws while it is still null.
     */
    public AdSize mBannerSize;
    public CustomAdListener mAdListener;
    public CustomAdView mCustomAdView;
    /**
     * setInterstitialUnitId replaces this with a fresh instance whenever the current one already
     * has a unit id, so other code should not keep its own reference across id changes.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * The banner that pause, resume and destroy act on; loadAdView(PublisherAdView) swaps in the
     * caller's view, while loadAdView(LinearLayout) uses a separate view and leaves this field
     * unchanged.
     */
    public PublisherAdView mAdView;
    public RewardedVideoAd mRewardedVideoAd;
    /**
     * Unit ids as stored by the setters, after any test-mode substitution.
     */
    public String mAdViewUnitId;
    public String mAppUnitId;
    public String mInterstitialUnitId;
    public String mRewardedVideoUnitId;
    public String mNativeAdvancedUnitId;
    public String mNativeAdvancedVideoUnitId;
    public String mTAG;
    /**
     * In-memory call counters, one for interstitials and one for rewarded videos; each is shared
     * by all keys on this instance and starts at zero with every new handler.
     */
    public int adCountFullScreen, adCountRewardedVideo;
    /**
     * Fixed ids the setters store in test mode, one per ad format named by the field.
     */
    public String adTestAppUnitId;
    public String adTestBannerId;
    public String adTestInterstitialId;
    public String adTestRewardedVideoId;
    public String adTestNativeAdvancedId;
    public String adTestNativeAdvancedVideoId;
    /**
     * Suffix appended to the IllegalStateException messages thrown when a required setting is
     * missing.
     */
    public String initError;
    /**
     * Shared handler read and written through Companion; within this class only setMAdMobHandler
     * assigns it.
     */
    public static AdMobHandler mAdMobHandler;


    /**
     * Validates the request, fills in the test ids and creates the SDK objects up front, so the
     * setters and load methods can rely on mInterstitialAd, mRewardedVideoAd, mAdView and
     * mCustomAdView being non-null; no unit id or size is set here.
     */
    public AdMobHandler(Context context, AdRequest adRequest) {
        if (adRequest == null) {
            throw new IllegalArgumentException("adRequest");
        }
        mTAG = AdMobHandler.class.getName();
        adTestAppUnitId = "ca-app-pub-3940256099942544~3347511713";
        adTestBannerId = "ca-app-pub-3940256099942544/6300978111";
        adTestInterstitialId = "ca-app-pub-3940256099942544/1033173712";
        adTestRewardedVideoId = "ca-app-pub-3940256099942544/5224354917";
        adTestNativeAdvancedId = "ca-app-pub-3940256099942544/2247696110";
        adTestNativeAdvancedVideoId = "ca-app-pub-3940256099942544/1044960115";
        initError = "is not initialized yet";

        this.context = context;
        this.adRequest = adRequest;

        if (adRequest == null) throw new IllegalStateException("adRequest " + initError);

        advertisePreferences = new AdvertisePreferences(context);

        // The interstitial starts without a unit id; setInterstitialUnitId gives it one.
        mInterstitialAd = new InterstitialAd(context);
        // This single field is reused for every rewarded load by this handler, and each load
        // replaces its listener.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        mAdView = new PublisherAdView(context);

        mCustomAdView = new CustomAdView(context);

    }

    /**
     * Resolves the resource id to a string and routes it through setRewardedVideoUnitId, so in
     * test mode the test id wins; Resources.getString throws Resources.NotFoundException for an
     * unknown id.
     */
    public void loadAdRewardedVideo(int unitIdRes, AdRewardedListener rewardedListener) {
        setRewardedVideoUnitId(context.getResources().getString(unitIdRes));
        // Can fire only outside test mode, when the stored id is null.
        if (mRewardedVideoUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on RewardedVideoUnitId "
                    + "before loadAd is called.");
        }
        // Starts the load; the listener shows the video as soon as it reports loaded.
        rewardedVideoListener(rewardedListener);
    }

    /**
     * Uses the id stored earlier by setRewardedVideoUnitId or the Builder, and throws
     * IllegalStateException when none was set.
     */
    public void loadAdRewardedVideo(AdRewardedListener rewardedListener) {
        if (mRewardedVideoUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on RewardedVideoUnitId "
                    + "before loadAd is called.");
        }
        rewardedVideoListener(rewardedListener);
    }

    /**
     * A null argument is rejected here even in test mode, where the setter would otherwise replace
     * it with the test id.
     */
    public void loadAdRewardedVideo(String unitIdRes, AdRewardedListener rewardedListener) {
        if (unitIdRes == null) {
            throw new IllegalArgumentException("unitIdRes");
        }
        setRewardedVideoUnitId(unitIdRes);
        if (mRewardedVideoUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on RewardedVideoUnitId "
                    + "before loadAd is called.");
        }
        rewardedVideoListener(rewardedListener);
    }

    /**
     * Builds a new banner on every call and appends it to the given layout, so two calls add two
     * banners; throws IllegalStateException when the unit id or the banner size is still unset.
     */
    public void loadAdView(LinearLayout layoutAd, final CustomAdListener adListener) {
        if (layoutAd == null) {
            throw new IllegalArgumentException("layoutAd");
        }
        if (mAdViewUnitId == null)
            throw new IllegalStateException("ad unitId " + initError);
        if (mBannerSize == null) throw new IllegalStateException("ad size " + initError);

        // This view stays local and is not stored in mAdView, so the handler's pause, resume and
        // destroy do not reach it.
        PublisherAdView publisherAdView = new PublisherAdView(context);
        publisherAdView.setAdSize(mBannerSize);
        publisherAdView.setAdUnitId(mAdViewUnitId);
        // Centers the appended banner horizontally inside the linear layout.
        layoutAd.setGravity(Gravity.CENTER_HORIZONTAL);
        layoutAd.addView(publisherAdView);

        // The listener is attached right after loadAd is called; each event is forwarded only when
        // adListener is non-null.
        publisherAdView.loadAd(adRequest);
        publisherAdView.setAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (adListener != null) {
                    adListener.onAdFailedToLoad(errorCode);
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                if (adListener != null) {
                    adListener.onAdImpression();
                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                if (adListener != null) {
                    adListener.onAdLeftApplication();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                if (adListener != null) {
                    adListener.onAdOpened();
                }
            }
        });
    }

    /**
     * <p>
     * Loads a banner into the given {@link CustomAdView}, a {@link RelativeLayout},
     * with the current unit id and banner size.
     * </p>
     *
     * @param customView {@link CustomAdView}
     */
    public void loadCustomAdView(CustomAdView customView, CustomAdListener adListener) {
        mAdListener = adListener;
        mCustomAdView = customView;
        isCustomAdView = true;
        // Passes the stored id and size on without the null checks that loadAdView(LinearLayout)
        // makes, so unset values reach the custom view as null.
        mCustomAdView.loadAd(adRequest, mAdViewUnitId, mBannerSize);
    }

    /**
     * Call <strong>InterstitialAd</strong>
     */
    public void loadInterstitialAd(String unitIdRes, CustomAdListener adListener) {
        // Stores the id, or the test id in test mode, and may create a fresh InterstitialAd; the
        // check below can then fire only outside test mode with a null argument.
        setInterstitialUnitId(unitIdRes);
        if (mInterstitialUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd "
                    + "before loadAd is called.");
        }

        // Loads the interstitial; the listener shows it as soon as it reports loaded.
        interstitialAdListener(adListener);
    }

    /**
     * <p>
     * Call <strong>InterstitialAd</strong> once this method has been called
     * {@code countAdmobRef} times for the given key while online; otherwise
     * the callback continues right away.
     * </p>
     *
     * @param key           {@link String} under which the calls are counted
     * @param countAdmobRef number of calls before an Ad is displayed
     */
    public void loadInterstitialAfterCountOf(final String key, final int countAdmobRef, final AdAsyncCallback callback) {
        if (key == null) {
            throw new IllegalArgumentException("key");
        }
        // Offline, nothing is counted and the callback continues at once.
        if (CheckNetwork.getInstance(context).isOnline()) {
            if (advertisePreferences != null) {
                // The in-memory counter is incremented and written under the key. Example with
                // countAdmobRef 3: the first two calls store 1 and 2 and call onNext right away;
                // the third stores 3, matches, resets the stored value and the counter to 0 and
                // loads an interstitial, so onNext runs only after it closes or fails. Calls with
                // different keys advance the same counter.
                advertisePreferences.setAdCountPref(key, Integer.valueOf(doCountInterstitialAd()));
            }
            // Only equality triggers the ad; since the count starts at 1 and rises, a
            // countAdmobRef of zero or less is not reached.
            if (advertisePreferences.getAdCountPref(key) == countAdmobRef) {
                if (advertisePreferences != null) {
                    advertisePreferences.setAdCountPref(key, 0);
                }

                // Network is checked again right before loading; if the device went offline in
                // between, the callback continues without an ad.
                if (CheckNetwork.getInstance(context).isOnline())
                    interstitialAdListener(new CustomAdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            if (callback != null) {
                                callback.onNext();
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // A failed load is handled as a close, so the caller's callback still
                            // runs once and the flow continues without an ad.
                            onAdClosed();
                        }
                    });
                else {
                    if (callback != null) {
                        callback.onNext();
                    }
                }
                // Resets the in-memory counter so the next round counts from 1 again, in step with
                // the stored value just set to 0.
                adCountFullScreen = 0;
            } else {
                if (callback != null) {
                    callback.onNext();
                }
            }
        } else {
            if (callback != null) {
                callback.onNext();
            }
        }

    }

    /**
     * <p>
     * Call <strong>RewardedVideoAd</strong> once this method has been called
     * {@code countAdmobRef} times for the given key
     * </p>
     *
     * @param key           {@link String} under which the calls are counted
     * @param countAdmobRef number of calls before an Ad is displayed
     */
    public void loadRewardedVideoAfterCountOf(String key, final int countAdmobRef,
                                              final AdRewardedListener rewardedListener) {
        if (key == null) {
            throw new IllegalArgumentException("key");
        }

        // Counted regardless of network state. Example with countAdmobRef 2: the first call stores
        // 1 and does nothing else; the second stores 2, resets the stored value, loads and shows a
        // rewarded video, and resets the counter. Below the threshold the listener receives no
        // call at all.
        advertisePreferences.setAdCountPref(key, Integer.valueOf(doCountRewardedVideo()));
        if (advertisePreferences.getAdCountPref(key) == countAdmobRef) {
            if (advertisePreferences != null) {
                advertisePreferences.setAdCountPref(key, 0);
            }

            if (mRewardedVideoUnitId == null) {
                throw new IllegalStateException("The ad unit ID must be set on RewardedVideoUnitId "
                        + "before loadAd is called.");
            }
            // Loads with the stored rewarded id; the listener shows the video once it reports
            // loaded.
            rewardedVideoListener(rewardedListener);
            adCountRewardedVideo = 0;

        }
    }

    /**
     * Call <strong>InterstitialAd</strong>
     */
    public void loadInterstitialAd(int unitIdRes, CustomAdListener adListener) {
        // Resources.getString throws Resources.NotFoundException for an unknown id, before any id
        // is stored.
        setInterstitialUnitId(this.context.getResources().getString(unitIdRes));
        if (mInterstitialUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd "
                    + "before loadAd is called.");
        }

        interstitialAdListener(adListener);
    }

    /**
     * Call <strong>InterstitialAd</strong>
     */
    public void loadInterstitialAd(CustomAdListener adListener) {
        // Uses the id set earlier through setInterstitialUnitId or the Builder.
        if (mInterstitialUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd "
                    + "before loadAd is called.");
        }

        interstitialAdListener(adListener);
    }

    /**
     * Adopts the caller's own banner view as mAdView, so pause, resume and destroy act on it from
     * now on, and clears the custom-view flag so it is not added to mCustomAdView.
     */
    public void loadAdView(PublisherAdView adView, final CustomAdListener adListener) {
        if (adView == null) {
            throw new IllegalArgumentException("adView");
        }
        mAdListener = adListener;
        isCustomAdView = false;
        mAdView = adView;
        // The handler's id is applied only when the view has none, so an id already set on the
        // view, for example from its layout, is kept.
        if (mAdView.getAdUnitId() == null && mAdViewUnitId != null) {
            mAdView.setAdUnitId(mAdViewUnitId);
        }
        this.adViewListener(mAdListener);
    }

    /**
     * Loads {@link #mAdView}, adding it to the custom view first when one is used,
     * and forwards its events to the given listener.
     */
    private void adViewListener(final CustomAdListener adListener) {
        if (mAdView != null) {
            // Applies the handler's current size on every load, so a size changed through
            // setAdViewSize takes effect on the next load.
            mAdView.setAdSize(this.mBannerSize);
        }
        if (isCustomAdView) {
            if (mCustomAdView != null) {
                // Index 0 makes the banner the first child, drawn beneath the custom view's other
                // children.
                mCustomAdView.addView(mAdView, 0);
            }
        }
        if (mAdView != null) {
            // The load starts before the listener below is attached.
            mAdView.loadAd(adRequest);
        }
        if (mAdView != null) {
            mAdView.setAdListener(new AdListener() {

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                    LogDebug.d(mTAG, "" + "[loadCustomAdView(){\n" + "onAdClicked()}]");
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    LogDebug.d(mTAG, "" + "[loadCustomAdView(){\n" + "onAdClosed()}]");

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(i);
                    }
                    LogDebug.d(mTAG, "" + "[loadCustomAdView(){\n" + "onAdFailedToLoad(" + i + ")}]");

                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    if (adListener != null) {
                        adListener.onAdImpression();
                    }
                    LogDebug.d(mTAG, "" + "[loadCustomAdView(){\n" + "onAdImpression()}]");

                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    if (adListener != null) {
                        adListener.onAdLeftApplication();
                    }
                    LogDebug.d(mTAG, "" + "[loadCustomAdView(){\n" + "onAdLeftApplication()}]");

                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    LogDebug.d(mTAG, "" + "[loadCustomAdView(){\n" + "onAdLoaded()}]");

                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    if (adListener != null) {
                        adListener.onAdOpened();
                    }
                    LogDebug.d(mTAG, "" + "[loadCustomAdView(){\n" + "onAdOpened()}]");

                }
            });
        }
    }

    /**
     * Loads with the stored id and the shared request, then installs a listener that forwards each
     * rewarded event and logs it; a listener from an earlier call is replaced.
     */
    private void rewardedVideoListener(final AdRewardedListener rewardedListener) {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.loadAd(mRewardedVideoUnitId, adRequest);
        }
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewarded(RewardItem rewardItem) {
                    if (rewardedListener != null) {
                        rewardedListener.onRewarded(rewardItem);
                    }
                    // The log line includes the reward type and amount from the SDK's RewardItem.
                    LogDebug.d(mTAG, "" + "[loadAdRewardedVideo(){\n"
                            + "onRewarded(" + rewardItem.getType() + " : " + rewardItem.getAmount() + ")}]");
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    if (rewardedListener != null) {
                        rewardedListener.onRewardedVideoAdClosed();
                    }
                    LogDebug.d(mTAG, "" + "[loadAdRewardedVideo(){\n"
                            + "onRewardedVideoAdClosed()}]");
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int i) {
                    if (rewardedListener != null) {
                        rewardedListener.onRewardedVideoAdFailedToLoad(i);
                    }
                    LogDebug.d(mTAG, "" + "[loadAdRewardedVideo(){\n"
                            + "onRewardedVideoAdFailedToLoad(" + i + ")}]");
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {
                    if (rewardedListener != null) {
                        rewardedListener.onRewardedVideoAdLeftApplication();
                    }
                    LogDebug.d(mTAG, "" + "[loadAdRewardedVideo(){\n"
                            + "onRewardedVideoAdLeftApplication()}]");
                }

                @Override
                public void onRewardedVideoAdLoaded() {
                    if (rewardedListener != null) {
                        rewardedListener.onRewardedVideoAdLoaded();
                    }
                    // The video is shown as soon as it loads, after the caller's
                    // onRewardedVideoAdLoaded has run, so callers need not call show themselves.
                    if (mRewardedVideoAd.isLoaded()) {
                        if (mRewardedVideoAd != null) {
                            mRewardedVideoAd.show();
                        }
                    }
                    LogDebug.d(mTAG, "" + "[loadAdRewardedVideo(){\n"
                            + "onRewardedVideoAdLoaded()}]");
                }

                @Override
                public void onRewardedVideoAdOpened() {
                    if (rewardedListener != null) {
                        rewardedListener.onRewardedVideoAdOpened();
                    }

                    LogDebug.d(mTAG, "" + "[loadAdRewardedVideo(){\n"
                            + "onRewardedVideoAdOpened()}]");
                }

                @Override
                public void onRewardedVideoCompleted() {
                    if (rewardedListener != null) {
                        rewardedListener.onRewardedVideoCompleted();
                    }
                    LogDebug.d(mTAG, "" + "[loadAdRewardedVideo(){\n"
                            + "onRewardedVideoCompleted()}]");
                }

                @Override
                public void onRewardedVideoStarted() {
                    if (rewardedListener != null) {
                        rewardedListener.onRewardedVideoStarted();
                    }
                    LogDebug.d(mTAG, "" + "[loadAdRewardedVideo(){\n"
                            + "onRewardedVideoStarted()}]");
                }
            });
        }
    }

    /**
     * Only mAdView is destroyed; banners created by loadAdView(LinearLayout) and the custom view
     * are not touched here.
     */
    public void destroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    public boolean isCustomAdView() {
        return isCustomAdView;
    }

    public boolean isDebugTestAds() {
        return isDebugTestAds;
    }

    /**
     * Forwards a lifecycle pause to mAdView only; resume below does the same for resume.
     */
    public void pause() {
        if (mAdView != null) {
            mAdView.pause();

        }
    }

    public void resume() {
        if (mAdView != null) {
            mAdView.resume();

        }
    }

    /**
     * Read by the next banner load; any AdSize is accepted, including null.
     */
    public void setAdViewSize(AdSize size) {
        this.mBannerSize = size;
    }

    /**
     * Set Interstitial resource to {@link InterstitialAd}
     */
    public void setInterstitialUnitId(String key) {
        // In test mode the argument is ignored.
        mInterstitialUnitId = isDebugTestAds ? adTestInterstitialId : key;
        if (mInterstitialAd != null) {
            // An InterstitialAd takes its unit id once, so a fresh one receives the new id and the
            // next interstitialAdListener call loads with it.
            if (mInterstitialAd.getAdUnitId() != null) {
                mInterstitialAd = new InterstitialAd(context);
            }
            mInterstitialAd.setAdUnitId(mInterstitialUnitId);
        }
    }

    /**
     * Sets the app unit id (the test id in test mode) and initializes the ads SDK with it.
     *
     * @throws IllegalStateException if no app unit id is available
     */
    public void setAppUnitId(String key) {
        // In test mode the test app id replaces the key, so a null key throws only outside test
        // mode.
        mAppUnitId = isDebugTestAds ? adTestAppUnitId : key;
        if (mAppUnitId == null) {
            throw new IllegalStateException("app unit id " + initError);
        }
        // Initializes the ads SDK on every call to this setter, not only the first.
        MobileAds.initialize(context, mAppUnitId);
    }

    public void setAdViewUnitId(String adViewUnitId) {
        // The new id is pushed to both banner views the handler owns, so later loads through
        // either one use it.
        mAdViewUnitId = isDebugTestAds ? adTestBannerId : adViewUnitId;

        if (mAdView != null) {
            mAdView.setAdUnitId(mAdViewUnitId);
        }
        if (mCustomAdView != null) {
            mCustomAdView.setAdUnitId(mAdViewUnitId);
        }

    }

    public void setCustomAdView(boolean isCustomAdView) {
        this.isCustomAdView = isCustomAdView;
    }

    /**
     * Maps the library's own size enum to the SDK AdSize; a null argument throws
     * NullPointerException from the switch, and a constant not listed here throws
     * NoWhenBranchMatchedException.
     */
    public void setCustomAdViewSize(CustomAdSize bannerSize) {
        AdSize adBannerSize;
        switch (bannerSize) {
            case BANNER:
                adBannerSize = AdSize.BANNER;
                break;
            case FULL_BANNER:
                adBannerSize = AdSize.FULL_BANNER;
                break;
            case LARGE_BANNER:
                adBannerSize = AdSize.LARGE_BANNER;
                break;
            case SMART_BANNER:
                adBannerSize = AdSize.SMART_BANNER;
                break;
            case MEDIUM_RECTANGLE:
                adBannerSize = AdSize.MEDIUM_RECTANGLE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.mBannerSize = adBannerSize;
    }

    /**
     * <p>
     * Run advertise in test mode or not
     * </p>
     *
     * @param debugTestAds boolean for testing mode
     */
    public void setDebugTestAds(boolean debugTestAds) {
        // Changing the flag later does not rewrite ids already stored; only setter calls made
        // after it see the new value.
        isDebugTestAds = debugTestAds;
    }

    /**
     * <p>
     * Only for Native Ads.
     * </p>
     *
     * @param nativeAdvancedUnitId {@link String} unit id
     */
    public void setNativeAdvancedUnitId(String nativeAdvancedUnitId) {
        // Only stored; in test mode the argument is replaced by the test id.
        mNativeAdvancedUnitId = isDebugTestAds ? adTestNativeAdvancedId : nativeAdvancedUnitId;

    }

    /**
     * <p>
     * only for Native Video Ads.
     * </p>
     *
     * @param nativeAdvancedVideoUnitId {@link String} unit id
     */
    public void setNativeAdvancedVideoUnitId(String nativeAdvancedVideoUnitId) {
        mNativeAdvancedVideoUnitId = isDebugTestAds ? adTestNativeAdvancedVideoId : nativeAdvancedVideoUnitId;

    }

    public void setRewardedVideoUnitId(String rewardedVideoUnitId) {
        // Only stored; it takes effect on the next rewarded load.
        mRewardedVideoUnitId = isDebugTestAds ? adTestRewardedVideoId : rewardedVideoUnitId;

    }

    /**
     * Increments the interstitial counter and returns it as a string, which the caller parses back
     * with Integer.valueOf before storing.
     */
    private String doCountInterstitialAd() {
        adCountFullScreen++;
        return String.valueOf(adCountFullScreen);
    }

    private String doCountRewardedVideo() {
        adCountRewardedVideo++;
        return String.valueOf(adCountRewardedVideo);
    }

    /**
     * Starts loading with the shared request and then installs a listener that replaces any
     * earlier one on the current InterstitialAd.
     */
    private void interstitialAdListener(final CustomAdListener adListener) {
        if (mInterstitialAd != null) {
            mInterstitialAd.loadAd(adRequest);
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }

                    // Shows the interstitial as soon as it reports loaded, after the caller's
                    // onAdLoaded has run.
                    if (mInterstitialAd.isLoaded()) {
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show();
                        }
                    }

                    LogDebug.d(mTAG, "" + "[loadInterstitialAd(){\n"
                            + "onAdLoaded()}]");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }

                    LogDebug.d(mTAG, "" + "[loadInterstitialAd(){\n"
                            + "onAdClicked()}]");
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }

                    LogDebug.d(mTAG, "" + "[loadInterstitialAd(){\n"
                            + "onAdClosed()}]");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(i);
                    }

                    LogDebug.d(mTAG, "" + "[loadInterstitialAd(){\n"
                            + "onAdFailedToLoad(" + i + ")}]");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    if (adListener != null) {
                        adListener.onAdImpression();
                    }

                    LogDebug.d(mTAG, "" + "[loadInterstitialAd(){\n"
                            + "onAdImpression()}]");
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    if (adListener != null) {
                        adListener.onAdLeftApplication();
                    }

                    LogDebug.d(mTAG, "" + "[loadInterstitialAd(){\n"
                            + "onAdLeftApplication()}]");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    if (adListener != null) {
                        adListener.onAdOpened();
                    }

                    LogDebug.d(mTAG, "" + "[loadInterstitialAd(){\n"
                            + "onAdOpened()}]");
                }
            });
        }
    }


    /**
     * Collects settings and applies them in a fixed order in build; every unit-id setter here
     * rejects null, but build passes any field never set as null.
     */
    public static class Builder {
        public AdSize mAdSize;
        public boolean isDebugTestAds;
        public Context context;
        public AdRequest mAdRequest;
        public CustomAdSize mBannerSize;
        public String mAdViewUnitId;
        public String mAppUnitId;
        public String mInterstitialUnitId;
        public String mRewardedVideoUnitId;

        public AdMobHandler build() {
            // The request comes from UserConsent for this context; if it is null the AdMobHandler
            // constructor throws IllegalArgumentException.
            AdMobHandler adMobHandler = new AdMobHandler(context,
                    UserConsent.Companion.getInstance(context).getAdMobRequest());
            // test mode must be known before the unit ids are chosen
            adMobHandler.setDebugTestAds(isDebugTestAds);
            // If setAppUnitId was never called on the builder, this throws IllegalStateException
            // outside test mode, since the field is still null.
            adMobHandler.setAppUnitId(mAppUnitId);
            adMobHandler.setAdViewUnitId(mAdViewUnitId);
            adMobHandler.setInterstitialUnitId(mInterstitialUnitId);
            adMobHandler.setRewardedVideoUnitId(mRewardedVideoUnitId);
            // A null size is accepted here; loadAdView(LinearLayout) later throws while it is
            // still unset.
            adMobHandler.setAdViewSize(mAdSize);

            return adMobHandler;
        }

        /**
         * <p>
         * Set the app unit id; it must not be null.
         *
         * @param mAppUnitId app unit id
         */
        public Builder setAppUnitId(String mAppUnitId) {
            // Rejects null at once, so the failure shows at the call site instead of inside build.
            if (mAppUnitId == null) {
                throw new IllegalArgumentException("adUnitId");
            }
            this.mAppUnitId = mAppUnitId;
            return this;
        }

        /**
         * Set unitId for Ads banner; it must not be null.
         */
        public Builder setAdViewUnitId(String mAdViewUnitId) {
            if (mAdViewUnitId == null) {
                throw new IllegalArgumentException("adUnitId");
            }
            this.mAdViewUnitId = mAdViewUnitId;
            return this;
        }

        /**
         * Set the banner size.
         *
         * @param adSize {@link AdSize}
         */
        public Builder setAdViewSize(AdSize adSize) {
            // The size is stored as given, null included.
            this.mAdSize = adSize;
            return this;
        }

        /**
         * Set unitId for Ads interstitial, {@link InterstitialAd}; it must not be null.
         */
        public Builder setInterstitialUnitId(String mInterstitialUnitId) {
            if (mInterstitialUnitId == null) {
                throw new IllegalArgumentException("adUnitId");
            }
            this.mInterstitialUnitId = mInterstitialUnitId;
            return this;
        }

        /**
         * Set unitId for rewarded video Ads; it must not be null.
         */
        public Builder setRewardedVideoUnitId(String mRewardedVideoUnitId) {
            if (mRewardedVideoUnitId == null) {
                throw new IllegalArgumentException("adUnitId");
            }
            this.mRewardedVideoUnitId = mRewardedVideoUnitId;
            return this;
        }

        /**
         * Set the ad request.
         *
         * @param adRequest {@link AdRequest}
         */
        private Builder setAdRequest(AdRequest adRequest) {
            this.mAdRequest = adRequest;
            return this;
        }

        /**
         * <p>
         * Set the context used to build the AdMobHandler.
         * </p>
         *
         * @param context {@link Context}
         */
        public Builder setContext(Context context) {
            // Used both to construct the handler and to look up UserConsent in build, so it must
            // be set before build runs.
            this.context = context;
            return this;
        }

        /**
         * <p>
         * Run advertise in test mode or not
         * </p>
         *
         * @param debugTestAds boolean for testing mode
         */
        public Builder setDebugTestAds(boolean debugTestAds) {
            // build applies this flag before any unit id, so the order in which the builder's
            // setters are called does not matter.
            isDebugTestAds = debugTestAds;
            return this;
        }

    }

    public static class Companion {

        public AdMobHandler getMAdMobHandler() {
            return mAdMobHandler;
        }

        public void setMAdMobHandler(AdMobHandler handler) {
            mAdMobHandler = handler;
        }

        /**
         * Returns the handler stored through setMAdMobHandler when there is one; otherwise it
         * builds a new one and returns it without storing it, so each such call yields a separate
         * handler until setMAdMobHandler is called. A null request throws IllegalArgumentException
         * before any lookup.
         */
        public AdMobHandler getInstance(Context context, AdRequest adRequestObj) {
            AdMobHandler adMobHandlerClass = null;
            synchronized (this) {
                if (adRequestObj != null) {
                    // Holds the class lock as well as the Companion lock while reading the shared
                    // field.
                    synchronized (AdMobHandler.class) {

                        if (getMAdMobHandler() == null) {
                            adMobHandlerClass = new AdMobHandler(context, adRequestObj);
                        } else {
                            adMobHandlerClass = getMAdMobHandler();
                        }

                    }
                } else {
                    throw new IllegalArgumentException("adRequest");
                }
            }
            return adMobHandlerClass;

        }
    }
}
