/*
 * Drives the launcher activity Rest under Robolectric and checks its players, controls, ad and
 * helper screens through its views and fields. Each test starts from launch(), which first makes
 * every track last 5 s and then builds Rest from the package's launch intent, so the voice track
 * ends after five idled seconds. Time moves only through idle(), which runs the main looper's
 * delayed tasks, and this lets tests trace the music fade one step at a time. UpdateTest imports
 * the static helpers, so they must stay static and package-visible.
 */
package com.allera.takeabreak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import com.google.android.gms.ads.InterstitialAd;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class RestTest {
    /** Every track lasts 5 s to Robolectric's MediaPlayer. */
    static void knowMedia() {
        // MediaInfo(5000, 0) gives a 5000 ms duration and no preparation delay, so players prepare
        // at once and the voice finishes after idle(5).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    static int resId(MediaPlayer player) {
        // The raw resource a player was created from tells which track it holds.
        return shadowOf(player).getSourceResId();
    }

    static float volume(MediaPlayer player) {
        // Only the left channel is read; the tests treat it as the player's single volume.
        return shadowOf(player).getLeftVolume();
    }

    static int image(View button) {
        return shadowOf(((ImageButton) button).getDrawable()).getCreatedFromResId();
    }

    /**
     * Advances the main looper clock and runs every task due within that time; idle(0) runs only
     * tasks already due.
     */
    static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** Starts the text screen that the activity started last and returns the text it shows. */
    static String textOfNext(Activity activity, Class<? extends Activity> screen) {
        // getNextStartedActivity removes the intent it returns, so two calls in a row see two
        // different starts.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(screen, next).setup().get();
        // The content view's first child is the layout root, and its first child must be the
        // TextView holding the screen's text.
        ViewGroup root = (ViewGroup) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) root.getChildAt(0)).getText().toString();
    }

    private Rest rest;

    @Before
    public void launch() {
        knowMedia();
        // Launching through the manifest's launcher intent, not the bare class, makes every test
        // fail if Rest stops being the launch activity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.allera.takeabreak");
        assertEquals(Rest.class.getName(), launcher.getComponent().getClassName());
        rest = Robolectric.buildActivity(Rest.class, launcher).setup().get();
    }

    private View view(int id) {
        return rest.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
    }

    /**
     * Returns the shared enabled state of these seven controls; a mixed state fails the assertion
     * instead of returning a value.
     */
    private boolean controlsEnabled() {
        int[] ids = {R.id.button1, R.id.button2, R.id.button3, R.id.button5, R.id.button7,
                R.id.ImageButton05, R.id.ImageButton06};
        boolean all = true, none = true;
        for (int id : ids) {
            all &= view(id).isEnabled();
            none &= !view(id).isEnabled();
        }
        assertTrue("controls are all enabled or all disabled", all || none);
        return all;
    }

    @Test
    public void startLoadsAdWorkTrackAndLoopingMusic() {
        assertTrue(rest.mInterstitialAd.isLoaded());
        // player holds the voice track and player2 the music track.
        assertEquals(R.raw.work, resId(rest.player));
        assertEquals(R.raw.letgomusicogg, resId(rest.player2));
        // The bar starts at 500, and the voice volume is progress / 1000, so 500 gives 0.5.
        assertEquals(500, ((SeekBar) view(R.id.SeekBar01)).getProgress());
        assertEquals(0.5f, volume(rest.player), 1e-6);
        // The highlighted track button shows 0xff669900 and the other one 0xff99cc00; the work
        // track starts highlighted.
        assertEquals(0xff669900, ((Button) view(R.id.button1)).getCurrentTextColor());
        assertEquals(0xff99cc00, ((Button) view(R.id.button2)).getCurrentTextColor());
    }

    @Test
    public void playPausesAndResumesInThreeStates() {
        click(R.id.button_play);
        assertTrue(rest.player.isPlaying());
        assertTrue(rest.player2.isPlaying());
        assertTrue(rest.player2.isLooping());
        assertEquals(R.drawable.pause, image(view(R.id.button_play)));
        // Playing disables every checked control; pausing enables them again.
        assertFalse(controlsEnabled());

        click(R.id.button_play);
        assertFalse(rest.player.isPlaying());
        assertFalse(rest.player2.isPlaying());
        assertEquals(R.drawable.play1, image(view(R.id.button_play)));
        assertTrue(controlsEnabled());

        // Voice done, music still looping through its fade: play pauses the music alone.
        click(R.id.button_play);
        // After six seconds the 5 s voice has ended but the music is still looping through its
        // fade, so the next click should pause only the music.
        idle(6);
        assertFalse(rest.player.isPlaying());
        assertTrue(rest.player2.isPlaying());
        click(R.id.button_play);
        assertFalse(rest.player2.isPlaying());
        assertTrue(controlsEnabled());
    }

    @Test
    public void endOfVoiceFadesMusicThenResets() {
        MediaPlayer music = rest.player2;
        click(R.id.button_play);
        idle(5);
        // When the voice ends at 5 s, the music volume of 0.2 is multiplied by 0.95 at once, and
        // each further second multiplies it by 0.95 again.
        assertEquals(0.2f * 0.95f, volume(music), 1e-6);
        idle(1);
        assertEquals(0.2f * 0.95f * 0.95f, volume(music), 1e-6);
        assertFalse(controlsEnabled());

        // After a long idle the fade must have ended: the old music player is released and a new
        // one holds the same track at 0.2.
        idle(60);
        assertEquals(State.END, shadowOf(music).getState());
        assertNotSame(music, rest.player2);
        assertEquals(R.raw.letgomusicogg, resId(rest.player2));
        assertEquals(0.2f, volume(rest.player2), 1e-6);
        assertEquals(R.drawable.play1, image(view(R.id.button_play)));
        assertEquals(0.2f, rest.musicVolume, 1e-6);
        assertTrue(view(R.id.button1).isEnabled() && view(R.id.button7).isEnabled());
    }

    @Test
    public void endOfVoiceStopsLowMusicAtOnce() {
        MediaPlayer music = rest.player2;
        ((SeekBar) view(R.id.SeekBar01)).setProgress(340);
        click(R.id.button_play);
        idle(5);
        assertEquals(State.END, shadowOf(music).getState());
        assertEquals(340f / 3500, volume(rest.player2), 1e-6);
        assertEquals(R.drawable.play1, image(view(R.id.button_play)));
        assertTrue(controlsEnabled());
    }

    @Test
    public void trackButtonsChooseVoiceAndHighlight() {
        ((SeekBar) view(R.id.SeekBar01)).setProgress(700);
        // The voice player is rebuilt with the stress track and the highlight colours swap.
        click(R.id.button2);
        assertEquals(R.raw.stress, resId(rest.player));
        assertEquals(0.7f, volume(rest.player), 1e-6);
        assertEquals(0xff99cc00, ((Button) view(R.id.button1)).getCurrentTextColor());
        assertEquals(0xff669900, ((Button) view(R.id.button2)).getCurrentTextColor());
        click(R.id.button1);
        assertEquals(R.raw.work, resId(rest.player));
        assertEquals(0xff669900, ((Button) view(R.id.button1)).getCurrentTextColor());
        assertEquals(0xff99cc00, ((Button) view(R.id.button2)).getCurrentTextColor());
    }

    @Test
    public void volumeBarSetsVoiceAndMusicUnlessMusicIsOff() {
        ((SeekBar) view(R.id.SeekBar01)).setProgress(700);
        assertEquals(0.7f, volume(rest.player), 1e-6);
        assertEquals(0.2f, volume(rest.player2), 1e-6);

        // With music turned off, neither the bar nor a track change may raise the music above
        // exact zero.
        click(R.id.ImageButton06);
        ((SeekBar) view(R.id.SeekBar01)).setProgress(1000);
        assertEquals(1f, volume(rest.player), 1e-6);
        assertEquals(0f, volume(rest.player2), 1e-6);
        click(R.id.button1);
        assertEquals(0f, volume(rest.player2), 0);
    }

    @Test
    public void musicButtonsTurnMusicOffAndOn() {
        // ImageButton06 turns music off and ImageButton05 reloads the music track at 0.2; each
        // click swaps both icons.
        click(R.id.ImageButton06);
        assertEquals(0f, volume(rest.player2), 0);
        assertEquals(R.drawable.nomusic_buttonb, image(view(R.id.ImageButton06)));
        assertEquals(R.drawable.music_buttonb, image(view(R.id.ImageButton05)));

        click(R.id.ImageButton05);
        assertEquals(R.raw.letgomusicogg, resId(rest.player2));
        assertEquals(0.2f, volume(rest.player2), 1e-6);
        assertEquals(R.drawable.music_button, image(view(R.id.ImageButton05)));
        assertEquals(R.drawable.nomusic_button, image(view(R.id.ImageButton06)));
    }

    @Test
    public void buttonsOpenInstructionsAndContact() {
        click(R.id.button3);
        // Each screen is started from the recorded intent, and its text is compared with the
        // string resource.
        assertEquals(rest.getString(R.string.instructions), textOfNext(rest, Instructions.class));
        click(R.id.button5);
        assertEquals(rest.getString(R.string.contact), textOfNext(rest, Contact.class));
    }

    @Test
    public void exitShowsLoadedAdWhoseClosingFinishes() {
        // This InterstitialAd closes as soon as show() is called, so the close handler must finish
        // Rest within the click.
        click(R.id.button7);
        assertFalse(rest.mInterstitialAd.isLoaded());
        assertTrue(rest.isFinishing());
    }

    @Test
    public void exitWithoutAdFinishesAtOnce() {
        // A new InterstitialAd is never loaded, so exit must finish without showing it.
        rest.mInterstitialAd = new InterstitialAd(rest);
        click(R.id.button7);
        assertTrue(rest.isFinishing());
    }

    @Test
    public void cautionShowsWarning() {
        // The caution button is not among the controls that play disables.
        click(R.id.button4);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(rest.getString(R.string.caution), dialog.getMessage().toString());
    }

    @Test
    public void backReleasesPlayersAndFinishes() {
        click(R.id.button_play);
        // Back during playback must release both players and finish the activity.
        rest.onBackPressed();
        assertEquals(State.END, shadowOf(rest.player).getState());
        assertEquals(State.END, shadowOf(rest.player2).getState());
        assertTrue(rest.isFinishing());
    }

    @Test
    public void updateUiOpensUpdateOnlyWhenPremium() {
        // mIsPremium starts false, so nothing may be started until it is set.
        rest.updateUi();
        assertNull(shadowOf(rest).getNextStartedActivity());
        rest.mIsPremium = true;
        rest.updateUi();
        assertEquals(Update.class.getName(), shadowOf(rest).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void waitScreenAndMessages() {
        rest.setWaitScreen(true);
        assertEquals(View.GONE, view(R.id.screen_main).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.screen_wait).getVisibility());
        rest.setWaitScreen(false);
        assertEquals(View.VISIBLE, view(R.id.screen_main).getVisibility());
        assertEquals(View.GONE, view(R.id.screen_wait).getVisibility());

        // complain shows the message with an "Error: " prefix in an alert dialog.
        rest.complain("no network");
        assertEquals("Error: no network",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
