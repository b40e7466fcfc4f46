/*
 * Wraps a Google Mobile Ads AdSize with a set of preset sizes. Width, height, equality, hash and
 * text form all delegate to the wrapped AdSize, so two instances with equal AdSizes behave as the
 * same value.
 */
package unnamed;

import com.google.android.gms.ads.AdSize;

@Deprecated
public final class BannerSize {
    public static final BannerSize SMART_BANNER = new BannerSize(-1, -2, "mb");
    public static final BannerSize BANNER = new BannerSize(320, 50, "mb");
    public static final BannerSize MEDIUM_RECTANGLE = new BannerSize(300, 250, "as");
    public static final BannerSize FULL_BANNER = new BannerSize(468, 60, "as");
    public static final BannerSize LEADERBOARD = new BannerSize(728, 90, "as");
    public static final BannerSize WIDE_SKYSCRAPER = new BannerSize(160, 600, "as");
    private final AdSize adSize;

    public final int getHeight() {
        return adSize.getHeight();
    }

    public final int getWidth() {
        return adSize.getWidth();
    }

    /**
     * A null or non-BannerSize argument fails the instanceof test and yields false. Otherwise
     * equality depends only on the wrapped AdSize.
     */
    public final boolean equals(Object obj) {
        return obj instanceof BannerSize ? adSize.equals(((BannerSize) obj).adSize) : false;
    }

    public final int hashCode() {
        return adSize.hashCode();
    }

    public final String toString() {
        return adSize.toString();
    }

    public BannerSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Only the width and height reach the AdSize; the third argument is not stored.
     */
    private BannerSize(int width, int height, String format) {
        this(new AdSize(width, height));
    }
}
