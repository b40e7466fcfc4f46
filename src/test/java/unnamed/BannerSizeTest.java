/*
 * Checks that a BannerSize wrapping a 320x50 AdSize matches BannerSize.BANNER in equality, hash
 * code, width and height, and does not equal LEADERBOARD.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.android.gms.ads.AdSize;

import org.junit.Test;

public class BannerSizeTest {
    @Test
    public void sizeAndEqualityComeFromTheWrappedAdSize() {
        BannerSize banner = new BannerSize(new AdSize(320, 50));
        assertEquals(BannerSize.BANNER, banner);
        assertEquals(BannerSize.BANNER.hashCode(), banner.hashCode());
        assertEquals(320, banner.getWidth());
        assertEquals(50, banner.getHeight());
        assertNotEquals(BannerSize.LEADERBOARD, banner);
    }
}
