/*
 * Drives the Update activity under Robolectric, reusing RestTest's helpers, so every track lasts 5
 * s and time moves by idling the looper. Update has a voice bar and a music bar plus a track
 * spinner and a sound spinner. The tests check that any spinner choice rebuilds both players, and
 * that the bars, the end-of-voice fade and back behave as they do in Rest. The last test builds
 * Menu separately and checks its rows against Apps.
 */
package com.allera.takeabreak;

import static com.allera.takeabreak.RestTest.idle;
import static com.allera.takeabreak.RestTest.image;
import static com.allera.takeabreak.RestTest.resId;
import static com.allera.takeabreak.RestTest.textOfNext;
import static com.allera.takeabreak.RestTest.volume;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private Update update;

    @Before
    public void start() {
        RestTest.knowMedia();
        update = Robolectric.buildActivity(Update.class).setup().get();
        // Runs tasks posted during setup, such as spinner selection callbacks, before any test
        // reads the players.
        idle(0);
    }

    private View view(int id) {
        return update.findViewById(id);
    }

    private void select(int spinner, int position) {
        ((Spinner) view(spinner)).setSelection(position);
        // A Spinner reports a new selection through a posted callback, so the looper must run
        // before the players are checked.
        idle(0);
    }

    @Test
    public void startSetsBarsAndBuildsPlayersFromFirstItems() {
        // The voice bar starts at 800 and the music bar at 500.
        assertEquals(800, ((SeekBar) view(R.id.SeekBar01)).getProgress());
        assertEquals(500, ((SeekBar) view(R.id.SeekBar02)).getProgress());
        assertEquals("Work Break (7 min)", ((Spinner) view(R.id.Spinner01)).getSelectedItem().toString());
        assertEquals("music 1", ((Spinner) view(R.id.Spinner02)).getSelectedItem().toString());
        assertEquals(R.raw.work, resId(update.player));
        assertEquals(R.raw.letgomusicogg, resId(update.player2));
    }

    @Test
    public void spinnersPickVoiceAndEachSound() {
        select(R.id.Spinner01, 1);
        assertEquals(R.raw.stress, resId(update.player));
        int[] sounds = {R.raw.letgomusicogg, R.raw.music1, R.raw.music2, R.raw.music3, R.raw.rain,
                R.raw.ocean, R.raw.stream, R.raw.lake, R.raw.surf};
        // Goes from the last position down so every selection changes the spinner; position 0 is
        // already selected, and choosing it first would fire no callback.
        for (int i = sounds.length - 1; i >= 0; i--) {
            MediaPlayer voice = update.player, music = update.player2;
            select(R.id.Spinner02, i);
            // Any sound choice releases both old players, the voice included, and rebuilds the
            // voice from the track still chosen.
            assertEquals(State.END, shadowOf(voice).getState());
            assertEquals(State.END, shadowOf(music).getState());
            assertEquals(R.raw.stress, resId(update.player));
            assertEquals(sounds[i], resId(update.player2));
        }
    }

    @Test
    public void fadeAtEndKeepsChosenSoundForNextPlay() {
        // Position 4 of the sounds list is the rain track.
        select(R.id.Spinner02, 4);
        view(R.id.button_play).performClick();
        assertTrue(update.player2.isPlaying());
        assertFalse(view(R.id.button2).isEnabled());
        view(R.id.button_play).performClick();
        assertFalse(update.player2.isPlaying());
        assertTrue(view(R.id.button2).isEnabled());

        view(R.id.button_play).performClick();
        // The music bar's 500 gives 0.5, and the voice's end at 5 s multiplies it once by 0.95.
        idle(5);
        assertEquals(0.5f * 0.95f, volume(update.player2), 1e-6);
        // Eighty seconds must cover the whole fade, after which the play icon returns and the
        // controls are enabled.
        idle(80);
        assertEquals(R.drawable.play1, image(view(R.id.button_play)));
        assertTrue(view(R.id.button2).isEnabled() && view(R.id.button3).isEnabled());

        // The next play must reuse the rain sound, not fall back to the first item.
        view(R.id.button_play).performClick();
        assertEquals(R.raw.rain, resId(update.player2));
        assertTrue(update.player2.isPlaying());
    }

    @Test
    public void lowMusicStopsAtEndOfVoice() {
        MediaPlayer music = update.player2;
        ((SeekBar) view(R.id.SeekBar02)).setProgress(90);
        view(R.id.button_play).performClick();
        idle(5);
        assertEquals(State.END, shadowOf(music).getState());
        assertEquals(0.5f, volume(update.player2), 0);
        assertTrue(view(R.id.button2).isEnabled());
    }

    @Test
    public void barsSetVoiceAndMusicVolumes() {
        ((SeekBar) view(R.id.SeekBar01)).setProgress(300);
        ((SeekBar) view(R.id.SeekBar02)).setProgress(200);
        assertEquals(0.3f, volume(update.player), 1e-6);
        assertEquals(0.2f, volume(update.player2), 1e-6);
    }

    @Test
    public void buttonsOpenInstructionsPremiumAndContact() {
        view(R.id.button2).performClick();
        assertEquals(update.getString(R.string.instructions_premium), textOfNext(update, InstructionsPremium.class));
        view(R.id.button3).performClick();
        assertEquals(update.getString(R.string.contact), textOfNext(update, Contact.class));
    }

    @Test
    public void backReleasesPlayersAndOpensMenu() {
        view(R.id.button_play).performClick();
        // Back must release the voice player, finish Update and start Menu.
        update.onBackPressed();
        assertEquals(State.END, shadowOf(update.player).getState());
        assertTrue(update.isFinishing());
        Intent next = shadowOf(update).getNextStartedActivity();
        assertEquals(Menu.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void menuListsAppsInOrderAndOpensTheirUrls() {
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        LinearLayout list = menu.findViewById(R.id.apps);
        // These names are the expected row order, which is Apps' iteration order.
        String[] names = {"At Ease", "Attunement", "Relax and Rest", "Simply Being", "Walking Meditation"};
        assertEquals(names.length, list.getChildCount());
        Apps apps = new Apps();
        for (int i = 0; i < names.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.name)).getText().toString());
            assertEquals(apps.getDescription(names[i]), ((TextView) row.findViewById(R.id.description)).getText().toString());
            assertEquals(apps.getIcon(names[i]), shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        }
        // The third row, "Relax and Rest", must open its market url with a view intent.
        list.getChildAt(2).performClick();
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("market://details?id=com.allera.rest"), open.getData());
    }
}
