/*
 * Checks that every screen shows a loaded banner. It also checks that, with ads removed, a
 * category tap opens its list without an interstitial, and that tab taps play the click sound
 * through SoundPlayer. Each test starts MainActivity first through AppTestBase and calls idle() so
 * that queued main-looper work runs before asserting.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.SoundPlayer;
import app.data.model.Category;

import com.google.android.gms.ads.AdView;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.AddParagraphActivity;
import net.obtetro.setupalexa.activity.ConfigureActivity;
import net.obtetro.setupalexa.activity.ListParagraphActivity;
import net.obtetro.setupalexa.activity.ListSmartHomeActivity;
import net.obtetro.setupalexa.activity.MainActivity;
import net.obtetro.setupalexa.activity.SettingsActivity;
import net.obtetro.setupalexa.activity.SmartHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class AdsAndSoundTest extends AppTestBase {

    /**
     * A banner counts as shown when its LayAd container wraps its content instead of being
     * collapsed to height 0, and the AdView has been given a request.
     */
    static void assertBannerShown(Activity activity) {
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, activity.findViewById(R.id.LayAd).getLayoutParams().height);
        assertNotNull(((AdView) activity.findViewById(R.id.AdViewMain)).adRequest);
    }

    @Test
    public void everyScreenShowsAndLoadsItsBanner() {
        MainActivity main = main();
        assertBannerShown(main);
        main.todayButton.performClick();
        idle();
        assertBannerShown(main);
        main.configureButton.performClick();
        idle();
        assertBannerShown(main);
        Class<?>[] screens = {SettingsActivity.class, ConfigureActivity.class, SmartHomeActivity.class,
                ListSmartHomeActivity.class, ListParagraphActivity.class, AddParagraphActivity.class};
        for (Class<?> screen : screens) {
            // Every screen gets the same category extra, Music with id 1, so the screens that read
            // extra_category have one.
            Intent intent = new Intent(app(), screen).putExtra("extra_category", new Category(1, "Music", "x", 0));
            assertBannerShown(start(screen.asSubclass(Activity.class), intent));
        }
    }

    @Test
    public void withAdsRemovedTheActionRunsWithoutAnAd() {
        MainActivity main = main();
        app().adsRemoved = true;
        // The callback is cleared first, so the final assertion proves this tap set none; row 0
        // then opens its list straight away.
        app().interstitialAd.callback = null;
        item((RecyclerView) main.findViewById(R.id.RvMain), 0).performClick();
        assertEquals(ListParagraphActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(null, app().interstitialAd.callback);
    }

    @Test
    public void tapsPlayTheClick() {
        // Every sound file is reported as 40 ms long with no preparation delay, and AsyncTask work
        // runs inline on the calling thread.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(40, 0));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity main = main();
        main.todayButton.performClick();
        // The player exists right after the tap, but it is playing only once idle() has run the
        // queued main-looper work.
        assertNotNull(SoundPlayer.player);
        idle();
        assertTrue(SoundPlayer.player.isPlaying());
    }
}
