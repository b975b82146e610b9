package com.tencent.smtt.export.external.b;

import android.graphics.Bitmap;
import android.net.http.SslCertificate;
import android.view.View;

/**
 * Every method here is implicitly public abstract. An implementer must supply all of them,
 * deprecated ones included.
 */
public interface h {

    public abstract String getOriginalUrl();

    public abstract String getUrl();

    public abstract String getTitle();

    public abstract Bitmap getFavicon();

    public abstract int getProgress();

    public abstract int getContentHeight();

    public abstract void computeScroll();

    public abstract View getView();

    @Deprecated
    public abstract void setMapTrackballToArrowKeys(
            boolean setMap);

    public abstract void setNetworkAvailable(boolean networkUp);

    @Deprecated
    public abstract float getScale();

    public abstract void setVerticalScrollbarOverlay(
            boolean overlay);

    public abstract void setHorizontalScrollbarOverlay(
            boolean overlay);

    public abstract void setBackgroundColor(int color);

    public abstract int getContentWidth();

    public abstract com.tencent.smtt.export.external.a.a.d getX5WebViewExtension();

    public abstract g uP();

    @Deprecated
    public abstract View getZoomControls();

    public abstract int getVisibleTitleHeight();

    public abstract SslCertificate getCertificate();

    public abstract void setCertificate(
            SslCertificate certificate);

    public abstract void removeJavascriptInterface(
            String name);

    public abstract void loadDataWithBaseURL(
            String baseUrl, String data, String mimeType,
            String encoding, String historyUrl);

    /**
     * Within h, a_2 means the nested listener interface below, not any package-level a_2.
     */
    public abstract void setFindListener(
            a_2 listener);

    public abstract void setInitialScale(int scaleInPercent);

    /**
     * The four a overloads differ only by parameter type, so passing null needs a cast to pick
     * one.
     */
    public abstract void a(
            i client);

    public abstract void a(
            c_2 listener);

    /**
     * Fully qualified because the nested c_2 would otherwise shadow the package-level c_2.
     */
    public abstract void a(
            com.tencent.smtt.export.external.b.c_2 listener);

    public abstract void a(
            f listener);

    /**
     * Refers to the nested b_2 below.
     */
    public abstract b_2 uQ();

    /**
     * A class declared in an interface is implicitly public and static, so it needs no enclosing
     * instance.
     */
    public class b_2 {
    }

    @Deprecated
    public static abstract interface c_2 {
    }

    public static abstract interface a_2 {
        public abstract void onFindResultReceived(int activeMatchOrdinal,
                                                  int numberOfMatches, boolean isDoneCounting);
    }
}
