/*
 * Holds one banner at a time inside a RelativeLayout: load throws away the previous adapter and
 * its views, then asks a new AdViewGoogleAdMob to fill this view with a 320x50 entry for the zone
 * id. The adapter reports back through loadSuccess, loadFailed and loadClicked, which forward to
 * the AdViewListener. A success with a positive interval schedules the next load on the main
 * looper.
 */
package ad.helper.openbidding.adview;

import ad.helper.openbidding.OBHLog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.adop.sdk.AdEntry;
import com.adop.sdk.adview.AdViewListener;

/** The banner's view: it loads through AdViewGoogleAdMob, with the zone id as the ad unit id. */
public class BaseAdView extends RelativeLayout {

    private static final String TAG = "BaseAdView";

    public final AdOption adOpt = new AdOption();
    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable, so removeCallbacks in load and onPause can cancel the pending reload.
     */
    private final Runnable mReload = this::load;
    private AdViewGoogleAdMob mAdapter;
    private AdViewListener mListener;
    private String mZoneId;
    private String mCUID;
    private int mInterval;
    private boolean mFullBanner = false;

    public BaseAdView(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    public Activity getCurrentActivity() {
        return mActivity;
    }

    public boolean isFullBanner() {
        return mFullBanner;
    }

    public void setFullBanner(boolean fullBanner) {
        mFullBanner = fullBanner;
    }

    public void setAdInfo(String zoneId) {
        mZoneId = zoneId;
    }

    public void setCUID(String cuid) {
        mCUID = cuid;
    }

    /** Seconds between loads; 0 loads once. */
    public void setInterval(int sec) {
        mInterval = sec;
    }

    public void setAdViewListener(AdViewListener listener) {
        mListener = listener;
    }

    /** Drops the ad shown before, then loads a new one. */
    public void load() {
        OBHLog.write(TAG, "load : " + mZoneId + " cuid : " + mCUID);
        // Cancels a pending reload so that a manual load does not leave two reloads scheduled.
        mHandler.removeCallbacks(mReload);
        if (mAdapter != null) {
            mAdapter.onDestroy();
            removeAllViews();
        }
        mAdapter = new AdViewGoogleAdMob();
        mAdapter.loadAdview(this, new AdEntry(mZoneId, "320x50"));
    }

    public void loadSuccess(AdEntry entry) {
        // setAdViewListener must have been called before the first load reports back.
        mListener.onLoadAd(mZoneId);
        if (mInterval > 0) {
            // Seconds become milliseconds in long arithmetic; for example, an interval of 30
            // reloads after 30000 ms, and each success schedules only the next load.
            mHandler.postDelayed(mReload, mInterval * 1000L);
        }
    }

    public void loadFailed(String type, AdEntry entry) {
        OBHLog.write(TAG, "loadFailed : " + type);
        mListener.onFailedAd();
    }

    public void loadClicked(AdEntry entry) {
        mListener.onClickAd();
    }

    public void loadClose() {
        OBHLog.write(TAG, "loadClose");
    }

    public View setPlaceCenter(View view, AdEntry entry) {
        // Wraps the content and centres it in this layout.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        view.setLayoutParams(params);
        return view;
    }

    public void onPause() {
        // Stops the reload cycle; it starts again only when load is called again.
        mHandler.removeCallbacks(mReload);
        if (mAdapter != null) {
            mAdapter.onPause();
        }
    }

    public static class AdOption {
        private boolean mChildDirected = false;

        public boolean isChildDirected() {
            return mChildDirected;
        }

        public void setChildDirected(boolean childDirected) {
            mChildDirected = childDirected;
        }
    }
}
