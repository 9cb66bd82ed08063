/*
 * Shows ads for one activity. The com.sollemex.bannersdk views (PopupAds, BannerAds,
 * NativeBannerAds) are tried first. When one of them reports "admob" or "facebook" through
 * onOtherAds, the code falls back to Google Mobile Ads interstitial, app-open, adaptive banner or
 * native ads. Every end of a popup request goes through the static mOnAdClosed callback, and the
 * static checkOnAdClosed flag lets that callback run once per request; the show methods clear the
 * flag. loadPopupBanner must run before any show method, because those methods use the popupAdstar
 * it creates. When SvConst reports the unlocked state, ads are hidden and callers are released at
 * once. setAdsToCenter and its helpers preload a banner, a native ad and an interstitial into the
 * shared SvGetViews holder for other screens.
 */
package com.sollemex.commonclass;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.sollemex.data.SvAppPreferences;
import com.sollemex.Const;
import com.sollemex.api.LoadData;
import com.sollemex.bannersdk.BannerAds;
import com.sollemex.bannersdk.NativeBannerAds;
import com.sollemex.bannersdk.PopupAds;
import com.sollemex.data.SvConst;
import com.sollemex.data.SvGetViews;
import com.sollemex.thaipray.R;
import com.sollemex.utils.Utils;

import java.util.Objects;

public class BannerShow {

    /**
     * Log tag taken from the runtime class, so a subclass logs under its own simple name.
     */
    String TAG = getClass().getSimpleName();
    AdLoader adLoader;
    AdLoader.Builder builder;
    InterstitialAd popupAdMob;
    InterstitialAd popupVideoAdMob;
    AdView adView;
    AppOpenAd popupAdMobAppOpen;
    NativeAdView nativeAdmobAds;
    NativeAd nativeAds;
    NativeBannerAds nativeBannerAds;
    BannerAds bannerAds;
    BannerAds bannerAds2;
    PopupAds popupAdstar;
    /**
     * Id given to the constructor; showPopupAppOpenBannerNow passes it to popupAdstar.loadAds as
     * the second argument.
     */
    String strID = "";

    RewardedAd mRewardedVideoAd;
    AdRequest adRequest;
    Activity activity;
    SvAppPreferences appPreferences = SvAppPreferences.INSTANCE;


    /**
     * Counts interstitial load failures for this instance. It is only incremented, so the retry
     * budget in getShowPopupAdMob covers the whole life of the instance, not each show.
     */
    int checkErrorPopup = 0;

    /**
     * Static frequency counter shared by every instance. Starting at 1, calls to showPopupBanner
     * see 1, 2, 3 and 4 and skip the ad. The fifth call sees 5, shows the ad and sets the counter
     * to 0, and the trailing increment brings it back to 1, so one call in five shows an ad.
     */
    public static int numberShowPopup = 1;

    String page = "";


    /**
     * Triggers LoadData.loadAdsData, then builds a single AdRequest that every load in this
     * instance reuses.
     */
    public BannerShow(Activity activity, String id) {
        LoadData loadData = new LoadData(activity);
        appPreferences = SvAppPreferences.INSTANCE;
        loadData.loadAdsData();
        strID = id;
        this.activity = activity;
        adRequest = new AdRequest.Builder().build();
        Const.INSTANCE.log(TAG, "adRequest : " + adRequest);
    }


    /**
     * Unlike the other constructor, this one does not call loadAdsData. It prepares the builder
     * field for unit_id; the loaders in this class each build their own AdLoader instead of using
     * that field.
     */
    public BannerShow(Activity activity,
                      String id, String unit_id) {
        new LoadData(activity);
        appPreferences = SvAppPreferences.INSTANCE;
        strID = id;
        this.activity = activity;
        adRequest = new AdRequest.Builder().build();
        builder = new AdLoader.Builder(activity, unit_id);
    }

    /**
     * One-shot notice for when the first interstitial is ready or retries are given up, gated by
     * the static Utils.CheckAlert flag. The success path calls it without a null check, so it is
     * expected to be set before getShowPopupAdMob(0) finishes a load.
     */
    public static onCheckLoad mCheckLoad;
    public static void setCheckLoad(onCheckLoad mCheckLoad) {
        BannerShow.mCheckLoad = mCheckLoad;
    }

    public interface onCheckLoad {
        void onCheckLoad();
    }

    /**
     * Starts the interstitial preload first, so that a Google ad may already be held when PopupAds
     * answers with onOtherAds. It then creates a fresh PopupAds and wires its listener; the
     * listener captures type to choose between interstitial and app-open. Nothing is shown until a
     * show method calls popupAdstar.loadAds.
     */
    public void loadPopupBanner(final int type) {
        Const.INSTANCE.log(TAG, "loadPopupBanner");

        getShowPopupAdMob(type);


        popupAdstar = new PopupAds(activity);
        popupAdstar.setPopupAdsListener(new PopupAds.PopupAdsListener() {
            @Override
            public void onSuccess(String str_popup) {
                Const.INSTANCE.log("json load", str_popup);

                // In the unlocked state a successful load is not displayed, and the caller is
                // released as if the popup had closed.
                if (!SvConst.INSTANCE.isUnlock()) {
                    popupAdstar.show();
                } else {
                    // Each release is guarded by checkOnAdClosed, so a later close, failure or
                    // dismissal for the same request cannot call the caller a second time.
                    if (mOnAdClosed != null && !checkOnAdClosed) {
                        checkOnAdClosed = true;
                        mOnAdClosed.onAdClosed();
                    }
                }
            }

            @Override
            public void onFailed(String str_error) {
                Const.INSTANCE.log(TAG, "onFailed " + str_error);
                if (mOnAdClosed != null && !checkOnAdClosed) {
                    checkOnAdClosed = true;
                    mOnAdClosed.onAdClosed();
                }
            }

            @Override
            public void onClose() {
                Const.INSTANCE.log(TAG, "popupAdstar onClose");
                if (mOnAdClosed != null && !checkOnAdClosed) {
                    checkOnAdClosed = true;
                    mOnAdClosed.onAdClosed();
                }
            }

            @Override
            public void onBannerClick(String str_banner_click) {
                Const.INSTANCE.log(TAG, "onBannerClick");

            }

            @Override
            public void onOtherAds(String str_other_ads) {
                Const.INSTANCE.log(TAG, "onOtherAds " + str_other_ads);
                Const.INSTANCE.log(TAG, "onOtherAds " + "popupAdMob : " + popupAdMob);
                Const.INSTANCE.log(TAG, "onOtherAds " + "popupAdMobAppOpen : " + popupAdMobAppOpen);

                if (!SvConst.INSTANCE.isUnlock()) {
                    // Only these two source names select the Google fallback; any other name
                    // releases the caller without showing anything.
                    if (str_other_ads.equals("admob") || str_other_ads.equals("facebook")) {

                        // The preloaded interstitial is used only for type 0. Otherwise the
                        // app-open ad is shown if one is held. With neither, the caller is
                        // released so the flow does not stall.
                        if (popupAdMob != null && type == 0) {
                            popupAdMob.show(activity);
                        } else {

                            if (popupAdMobAppOpen != null) {
                                popupAdMobAppOpen.show(activity);
                            } else {
                                if (mOnAdClosed != null && !checkOnAdClosed) {
                                    checkOnAdClosed = true;
                                    mOnAdClosed.onAdClosed();
                                }
                            }

                        }

                    } else {
                        if (mOnAdClosed != null && !checkOnAdClosed) {
                            Const.INSTANCE.log(TAG, "popupAdstar onClose");
                            checkOnAdClosed = true;
                            mOnAdClosed.onAdClosed();
                        }
                    }

                } else {
                    if (mOnAdClosed != null && !checkOnAdClosed) {
                        checkOnAdClosed = true;

                        mOnAdClosed.onAdClosed();
                    }
                }
            }
        });


    }

    /**
     * Records a page value in the page field; no method in this class reads it back.
     */
    public void setShowPopupAdMob(String page_check) {
        page = page_check;
    }

    /**
     * Loads an interstitial into popupAdMob for type 0; other types do nothing. After a successful
     * load it attaches callbacks that reload with the same type once the ad is used up, so a fresh
     * ad is usually ready for the next onOtherAds.
     */
    public void getShowPopupAdMob(final int type) {
        if (type == 0) {
            Const.INSTANCE.log(TAG, "getShowPopupAdMob : type 0 ");
            
            InterstitialAd.load(activity, activity.getString(R.string.admob_ad_unit_pop), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // Only the first successful load while Utils.CheckAlert is false triggers
                    // mCheckLoad; later loads just replace popupAdMob.
                    if (!Utils.CheckAlert){
                        Utils.CheckAlert = true;
                        mCheckLoad.onCheckLoad();
                    }

                    Const.INSTANCE.log(TAG, "ad is loaded interstitialAd. :" + interstitialAd);
                    popupAdMob = interstitialAd;
                    popupAdMob.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Const.INSTANCE.log(TAG, "The ad was dismissed.");


                            if (mOnAdClosed != null && !checkOnAdClosed) {
                                checkOnAdClosed = true;
                                mOnAdClosed.onAdClosed();
                            } else {
                                if (mOnAdClosed != null && !checkOnAdClosed) {
                                    checkOnAdClosed = true;
                                    mOnAdClosed.onAdClosed();
                                }
                            }
                            // Requests the next interstitial right after dismissal. popupAdMob was
                            // already cleared when the ad was shown, so it stays null until this
                            // load completes.
                            getShowPopupAdMob(type);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Const.INSTANCE.log(TAG, "The ad failed to show.");
                            // A failed show drops the ad, releases the caller and requests a
                            // replacement, using the same release guard as dismissal.
                            popupAdMob = null;
                            if (mOnAdClosed != null && !checkOnAdClosed) {
                                checkOnAdClosed = true;
                                mOnAdClosed.onAdClosed();
                            }
                            getShowPopupAdMob(type);

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Cleared as soon as the ad appears, so onOtherAds cannot show the
                            // same InterstitialAd twice while the replacement is loading.
                            popupAdMob = null;
                            Const.INSTANCE.log(TAG, "The ad was shown.");

                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // With no ad held, a later onOtherAds for type 0 falls through to the app-open
                    // ad or releases the caller.
                    popupAdMob = null;

                    // The counter is checked before it is incremented. Failures seen at counts 0,
                    // 1 and 2 retry at once. The fourth failure, at count 3, gives up and releases
                    // the caller and the start's wait for the first load instead.
                    if (checkErrorPopup < 3) {
                        getShowPopupAdMob(type);
                    } else {
                        if (!Utils.CheckAlert) {
                            Utils.CheckAlert = true;
                            if (mCheckLoad != null) mCheckLoad.onCheckLoad();
                        }
                        if (mOnAdClosed != null && !checkOnAdClosed) {
                            checkOnAdClosed = true;
                            mOnAdClosed.onAdClosed();
                        }
                    }
                    // The load is asynchronous, so this increment runs before the retried request
                    // reports back, and that next failure sees the raised count.
                    checkErrorPopup++;
                }


            });
        }
    }


    /**
     * Static and therefore shared by every instance, like mOnAdClosed. A new show request on any
     * instance re-arms the release for the latest callback.
     */
    private static boolean checkOnAdClosed = false;

    /**
     * Applies the numberShowPopup frequency cap. The flag is cleared and the callback stored
     * before loadAds is called, because PopupAds may answer synchronously or later through the
     * listener set in loadPopupBanner.
     */
    public void showPopupBanner(int ID, onAdClosed mOnAdClosedNow) {
        Const.INSTANCE.log("popupAdMob", ID + "");

        checkOnAdClosed = false;
        mOnAdClosed = mOnAdClosedNow;
        if (numberShowPopup >= 5) {
            Const.INSTANCE.log("showPopupBanner", ">4");
            // Both branches request the same popup. starPopup only records that a popup has been
            // requested at least once on this instance.
            if (!starPopup) {
                starPopup = true;
                popupAdstar.loadAds(ID);
            } else {
                popupAdstar.loadAds(ID);
            }

            numberShowPopup = 0;
        } else {
            // When the cap skips the ad, the caller is released at once. Setting the flag also
            // stops any late listener callback from releasing it again. A null callback is simply
            // not called.
            if (mOnAdClosedNow != null) {
                checkOnAdClosed = true;
                mOnAdClosedNow.onAdClosed();
                Const.INSTANCE.log("showPopupBanner", "<4");
            }
        }
        // Runs on both branches. After a shown ad it turns the reset 0 into 1, which keeps the
        // one-in-five cycle.
        numberShowPopup++;
    }

    /**
     * Shows a popup without checking or changing numberShowPopup. It still re-arms the release
     * flag for the new callback.
     */
    public void showPopupBannerNow(int ID, onAdClosed mOnAdClosedNow) {
        Const.INSTANCE.log(TAG, "showPopupBannerNow");

        checkOnAdClosed = false;
        mOnAdClosed = mOnAdClosedNow;
        popupAdstar.loadAds(ID);

    }

    /**
     * Same as showPopupBannerNow, but asks PopupAds using the id stored by the constructor, with a
     * null first argument.
     */
    public void showPopupAppOpenBannerNow(onAdClosed mOnAdClosedNow) {


        checkOnAdClosed = false;
        mOnAdClosed = mOnAdClosedNow;
        popupAdstar.loadAds(null, strID);

    }


    /**
     * Loads the BannerAds view found in the activity layout, using the numeric ID as text. On an
     * "admob" or "facebook" answer it hands over to getShowBannerAdMob. If the layout has no such
     * view, findViewById returns null and the resulting NullPointerException is caught and logged.
     */
    public void getShowBannerSmall(int ID) {

        String idText = ID + "";
        bannerAds = (BannerAds) activity.findViewById(R.id.bannerAds);

        Const.INSTANCE.log("bannerAds", "getShowBannerSmall " + activity);

        try {
            if (!SvConst.INSTANCE.isUnlock()) {
                bannerAds.setBannerAdsListener(new BannerAds.BannerAdsListener() {
                    @Override
                    public void onSuccess(String str_success) {
                        // The view is made visible only after its content arrives and is hidden on
                        // failure, so an empty banner takes no space.
                        bannerAds.setVisibility(View.VISIBLE);


                        Const.INSTANCE.log("bannerAds", "onSuccess " + bannerAds.getVisibility());
                    }

                    @Override
                    public void onFailed(String str_error) {
                        Const.INSTANCE.log("bannerAds", "onFailed " + str_error);
                        bannerAds.setVisibility(View.GONE);
                    }

                    @Override
                    public void onBannerClick(String str_banner_click) {
                        Const.INSTANCE.log("bannerAds", "onBannerClick " + str_banner_click);
                    }

                    @Override
                    public void onOtherAds(String str_other_ads) {
                        Const.INSTANCE.log("bannerAds", "onOtherAds " + str_other_ads);
                        if (str_other_ads.equals("admob") ||
                                str_other_ads.equals("facebook")) {
                            Const.INSTANCE.log("bannerAds", "onOtherAds ");
                            getShowBannerAdMob(activity);
                        }
                    }
                });
                bannerAds.loadAds(idText);

            } else {
                bannerAds.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Const.INSTANCE.log(TAG, "Banner Small catch : " + e);
        }

    }

    /**
     * Converts the pixel width to dp for the adaptive size. For example, 1080 px at density 2.75
     * gives (int)(392.7) = 392 dp, and the SDK picks a banner height suited to that width and the
     * current orientation.
     */
    public AdSize getAdSize() {
        // Screen width to use for the ad width; on API 30+ taken from the window bounds.
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int adWidth = (int) (displayMetrics.widthPixels);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            adWidth = (int) (activity.getWindowManager().getCurrentWindowMetrics().getBounds().width());
        }

        // Get adaptive ad size for the width in dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity, (int) (adWidth / displayMetrics.density));
    }

    /**
     * Replaces everything in layoutBannerAll with a new adaptive AdView. Removing the old children
     * first means repeated fallbacks do not stack banners. The unit id and size are set before
     * loadAd, since the SDK needs both before a request.
     */
    public void getShowBannerAdMob(Activity activity) {
        Const.INSTANCE.log("bannerAds", "getShowBannerAdMob ");
        try {
            RelativeLayout layoutBannerAll = (RelativeLayout) activity.findViewById(R.id.layoutBannerAll);
            adView = (AdView) activity.findViewById(R.id.adView);

            adView = new AdView(activity);
            layoutBannerAll.removeAllViews();
            layoutBannerAll.addView(adView);
            layoutBannerAll.setGravity(Gravity.CENTER);

            adView.setAdUnitId(activity.getString(R.string.admob_ad_unit));
            adView.setAdSize(getAdSize());
            adView.setVisibility(View.VISIBLE);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.

                    Const.INSTANCE.log(TAG, "ad is loaded bannerAds." );

                    // The banner stays visible only while it has content; a failed request
                    // collapses it with GONE.
                    adView.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Code to be executed when an ad request fails.
                    adView.setVisibility(View.GONE);

                    Const.INSTANCE.log("adView", "FailedToLoad:" + adError);
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                    Const.INSTANCE.log("adView", "onAdOpened");

                }

                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                    Const.INSTANCE.log("adView", "onAdClosed");

                }
            });

            // Start loading the ad in the background.
            adView.loadAd(adRequest);

        } catch (Exception e) {
            Const.INSTANCE.log("adView", "catch : " + e);
            adView.setVisibility(View.GONE);
        }

    }


    /**
     * The view argument must contain both the adContent NativeAdView and the nativeBanner view, as
     * in a list row. ID must be a decimal integer string, because Integer.parseInt throws
     * NumberFormatException for anything else and this method has no catch.
     */
    public void showNativeList(String ID, int type, View view) {
        Const.INSTANCE.log("nativeBannerAds", "showNativeList ");
        nativeAdmobAds = view.findViewById(R.id.adContent);
        nativeBannerAds = view.findViewById(R.id.nativeBanner);

        if (!SvConst.INSTANCE.isUnlock()) {
            nativeBannerAds.setVisibility(View.VISIBLE);
            nativeBannerAds.setBannerAdsListener(new NativeBannerAds.BannerAdsListener() {
                @Override
                public void onSuccess(String str_success) {
                    Const.INSTANCE.log("nativeBannerAds", "onSuccess " + str_success);
                }

                @Override
                public void onOtherAds(String str_other_ads) {
                    Const.INSTANCE.log("nativeBannerAds", "onOtherAds " + str_other_ads);

                    if (str_other_ads.equals("admob") ||
                            str_other_ads.equals("facebook")) {
                        Const.INSTANCE.log("nativeBannerAds", "onOtherAds " + "IF" + str_other_ads);

                        // The own native banner is hidden before the Google ad takes its place, so
                        // the two never show together.
                        nativeBannerAds.setVisibility(View.GONE);

                        // A native ad already loaded by this instance is reused for each later
                        // row, so only the first fallback issues a network request.
                        if (nativeAds != null) {
                            
                            Const.INSTANCE.log(TAG, "nativeAds if not null : " + nativeAds);
                            adViewNativeContent(nativeAds, nativeAdmobAds);
                            nativeAdmobAds.setVisibility(View.VISIBLE);
                        } else {
                            Const.INSTANCE.log(TAG, "nativeAds else null : " + nativeAds);
                            getShowNativeAdMob(view);
                        }

                    } else {
                        // An unrecognised source name hides both slots, the same as a failure.
                        Const.INSTANCE.log("nativeBannerAds", "onOtherAds ");
                        nativeBannerAds.setVisibility(View.GONE);
                        nativeAdmobAds.setVisibility(View.GONE);

                    }
                }


                @Override
                public void onBannerClick(String str_banner_click) {
                    Const.INSTANCE.log("nativeBannerAds", "onBannerClick ");
                }


                @Override
                public void onFailed(String error) {
                    Const.INSTANCE.log("nativeBannerAds", "onFailed ");
                    nativeBannerAds.setVisibility(View.GONE);
                    nativeAdmobAds.setVisibility(View.GONE);

                }
            });

            nativeBannerAds.loadAds(Integer.parseInt(ID), type);
        } else {
            nativeAdmobAds.setVisibility(View.GONE);
            nativeBannerAds.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the container visible before the request and fills it when the ad arrives. A failed
     * load is only logged, and the container keeps the visibility set here.
     */
    public void getShowNativeAdMob(View view) {
        try {
            Const.INSTANCE.log("getShowNativeAdMob", "run");
            nativeAdmobAds = view.findViewById(R.id.adContent);
            nativeAdmobAds.setVisibility(View.VISIBLE);

            adLoader = new AdLoader.Builder(activity, activity.getString(R.string.admob_ad_unit_native))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        // OnLoadedListener implementation.
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            Const.INSTANCE.log(TAG, "ad is loaded nativeAd. : " + nativeAd);

                            adViewNativeContent(nativeAd, nativeAdmobAds);
                            // Cached after binding so that showNativeList can bind the same ad
                            // into later views without loading again.
                            nativeAds = nativeAd;

                        }


                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Const.INSTANCE.log("getShowNativeAdMob", "onAdFailedToLoad " + adError);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();

            adLoader.loadAd(adRequest);

        } catch (Exception e) {
            Const.INSTANCE.log("getShowNativeAdMob", "Exception " + e);
            nativeAdmobAds.setVisibility(View.GONE);
        }
    }

    /**
     * The NativeAdView must contain views with the contentad_ ids. Headline, body and
     * call-to-action must be TextViews and the logo an ImageView, or the casts below throw
     * ClassCastException.
     */
    public void adViewNativeContent(NativeAd nativeAd, NativeAdView adView) {
        // Register the asset views.
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        MediaView mediaView = (MediaView) adView.findViewById(R.id.contentad_image);
        adView.setMediaView(mediaView);
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.contentad_logo));

        Const.INSTANCE.log("adViewNativeContent", "onNativeAdLoaded " + nativeAd.getHeadline());
        Const.INSTANCE.log("adViewNativeContent", "onNativeAdLoaded " + nativeAd.getBody());
        Const.INSTANCE.log("adViewNativeContent", "onNativeAdLoaded " + nativeAd.getIcon());
        Const.INSTANCE.log("adViewNativeContent", "onNativeAdLoaded " + nativeAd.getImages().size());
        Const.INSTANCE.log("adViewNativeContent", "onNativeAdLoaded " + nativeAd.getCallToAction());
        Const.INSTANCE.log("adViewNativeContent", "onNativeAdLoaded " + nativeAd.getAdvertiser());
        Const.INSTANCE.log("adViewNativeContent", "onNativeAdLoaded " + nativeAd.getStarRating());
        Const.INSTANCE.log("adViewNativeContent", "onNativeAdLoaded " + nativeAd.getStore());

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        mediaView.setMediaContent(nativeAd.getMediaContent());

        NativeAd.Image icon = nativeAd.getIcon();

        // An ad without an icon leaves the icon view as it is in the layout.
        if (icon != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
        }

        // Called last, once the asset views are registered and filled, so the SDK attaches the ad
        // to those views.
        adView.setNativeAd(nativeAd);

    }

    private final OnRewardedVideoAdListener mOnRewardedVideoAdListener = null;

    public interface OnRewardedVideoAdListener {
        void onSuccess();

        void onFailed(String failed);
    }


    /**
     * Becomes true when a rewarded ad is dismissed, whether or not a reward was granted.
     */
    boolean rewardedSuccess = false;


    /**
     * Requires mRewardedVideoAd to hold a loaded ad, because the callback is set on it directly.
     */
    public void setCallback() {
        mRewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.

                mRewardedVideoAd = null;
                // Dismissal is counted as success; a failure to show only clears the ad and leaves
                // this flag unchanged.
                rewardedSuccess = true;
                if (mOnRewardedVideoAdListener != null) {
                    mOnRewardedVideoAdListener.onSuccess();
                }

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                mRewardedVideoAd = null;
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
            }
        });
    }

    /**
     * Hands control back to the caller once a popup request has ended, whether by close, failure,
     * skip or the unlocked state.
     */
    public interface onAdClosed {
        void onAdClosed();
    }

    /**
     * Static, so the callback from the most recent show call on any instance is the one that is
     * released.
     */
    public static onAdClosed mOnAdClosed;

    public boolean starPopup = false;


    /**
     * Preloads a banner, a native ad and an interstitial into SvGetViews, in that order. The loads
     * are independent and asynchronous, so they may finish in any order.
     */
    public void setAdsToCenter() {
        setLoadBanner();
        setLoadNative();
        setLoadInterstitial();
    }


    /**
     * Uses the fixed BANNER size, not getAdSize. The AdView is stored without being attached, so
     * the screen that reads it from SvGetViews must add it to a layout.
     */
    public void setLoadBanner() {
        if (!SvConst.INSTANCE.isUnlock()) {
            adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(activity.getString(R.string.admob_ad_unit));
            adView.loadAd(adRequest);
            SvGetViews.INSTANCE.setAdView(adView);
        }
    }

    /**
     * Uses a local builder and leaves the builder field untouched. In the unlocked state it stores
     * null so readers of SvGetViews see no native ad. A failed load stores nothing and keeps any
     * earlier value.
     */
    public void setLoadNative() {

        if (!SvConst.INSTANCE.isUnlock()) {
            AdLoader.Builder builder = null;
            builder = new AdLoader.Builder(activity, activity.getString(R.string.admob_ad_unit_native));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            SvGetViews.INSTANCE.setNativeContent(nativeAd);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(adRequest);
        } else {
            SvGetViews.INSTANCE.setNativeContent(null);
        }
    }

    /**
     * Stores each loaded interstitial in SvGetViews. On dismissal it clears the stored ad, resets
     * the shared count to 0, notifies SvGetViews.mOnCloseInterstitialAd, which must be set, and
     * starts the next load. A failed load stores nothing and is not retried.
     */
    public void setLoadInterstitial() {

        if (!SvConst.INSTANCE.isUnlock()) {
            InterstitialAd.load(activity, activity.getString(R.string.admob_ad_unit_pop), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {

                    SvGetViews.INSTANCE.setAdInterstitial(interstitialAd);
                    // Reads back the ad stored just above, so the callback is attached to the
                    // instance other screens will show.
                    Objects.requireNonNull(SvGetViews.INSTANCE.getAdInterstitial()).setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                        }


                        @Override
                        public void onAdDismissedFullScreenContent() {
                            SvGetViews.INSTANCE.setAdInterstitial(null);
                            SvGetViews.INSTANCE.setCountAd(0);
                            SvGetViews.mOnCloseInterstitialAd.onClose();
                            // Each dismissal requests exactly one replacement, which keeps at most
                            // one preloaded interstitial in the holder at a time.
                            setLoadInterstitial();
                            super.onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {


                }
            });

        }
    }


}
