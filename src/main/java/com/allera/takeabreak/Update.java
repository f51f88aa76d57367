/*
 * Plays a chosen voice track over a chosen background sound: spinners pick the two, and two seek
 * bars set their levels separately. The chosen resource ids are kept in track and music. Every
 * spinner selection pauses playback, and initializePlayers releases and rebuilds both MediaPlayer
 * fields from those ids. The play button toggles like the free screen's, applying the current
 * levels at each start. When the voice completes, the music fades on the shared handler once per
 * second before being rebuilt. onBackPressed returns to the menu screen, and onDestroy cancels the
 * fade and releases the players.
 */
package com.allera.takeabreak;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;

public class Update extends Activity {

	MediaPlayer player;
	MediaPlayer player2;
	// Runs the music fade; a new play or the end of the screen cancels what it still holds.
	final Handler handler = new Handler();
	/**
	 * Raw resource ids of the voice track and background sound; the spinners change them, and
	 * every rebuild of the players reads them.
	 */
	int track;
	int music;

	/**
	 * Start levels matching the seek bars' initial 800 and 500 out of 1000.
	 */
	float voiceVolume = 0.8f;

	float musicVolume = 0.5f;
	private ImageButton playButton;

   
	int time = 300000;
	int time2 = 600000;
	int time3 = 900000;
	int time4 = 1200000;
	int time5 = 1500000;
	int time6 = 1800000;



	private SeekBar seekBar;

	private SeekBar seekBar2;

	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update);
		
		// track and music must be set before initControls, which builds the players from them.
		this.track = R.raw.stress;
		this.music = R.raw.letgomusicogg;

		this.seekBar = findViewById(R.id.SeekBar01);
		this.seekBar2 = findViewById(R.id.SeekBar02);

		initControls();
	
		seekBar2.setMax(1000);
		seekBar.setMax(1000);
		// Set before the listeners are attached, so no callbacks fire; the setVolume calls below
		// apply 0.8 and 0.5 directly, the same levels the bars show.
		seekBar.setProgress(800);
		seekBar2.setProgress(500);
		

		seekBar.setOnSeekBarChangeListener(VoiceVolumeChange);
		seekBar2.setOnSeekBarChangeListener(MusicVolumeChange);
		

		player.setVolume(voiceVolume, voiceVolume);
		player2.setVolume(musicVolume, musicVolume);

		
		final Button instructionsButton;
		final Button contactButton;
        instructionsButton = findViewById(R.id.button2);
        contactButton = findViewById(R.id.button3);
        instructionsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	Intent myIntent;
		    	myIntent = new Intent(Update.this,
				InstructionsPremium.class);
	    	Update.this.startActivity(myIntent);
            	
            }
        });
        
        contactButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	Intent myIntent;
		    	myIntent = new Intent(Update.this,
				Contact.class);
	    	Update.this.startActivity(myIntent);
            	
            }
        });
        
        
		// initialize the spinner
        Spinner spinner = findViewById(R.id.Spinner02);
        
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.sounds, R.layout.spinner1textview);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new SoundSelectedListener());
        
        Spinner spinner2 = findViewById(R.id.Spinner01);
        
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
                this, R.array.tracks, R.layout.spinner1textview2);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(adapter2);
        spinner2.setOnItemSelectedListener(new TrackSelectedListener());
			
	
	}

	private void initControls()

	{

		playButton = findViewById(R.id.button_play);

		final Button instructionsButton;
		final Button contactButton;
        instructionsButton = findViewById(R.id.button2);
        contactButton = findViewById(R.id.button3);
        player = MediaPlayer.create(getBaseContext(), this.track);
		player2 = MediaPlayer.create(getBaseContext(), this.music);

		playButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				
				// Play toggle: voice playing pauses both; music alone (voice done, fade running)
				// pauses the music; otherwise playback starts.
				if (player != null) {
				if (player.isPlaying()) {
					
					
					player.pause();
					player2.pause();
					playButton.setImageResource(R.drawable.play1);
					instructionsButton.setEnabled(true);
					contactButton.setEnabled(true);

					
				} else if (player2.isPlaying()) {
					player2.pause();
					playButton.setImageResource(R.drawable.play1);
					instructionsButton.setEnabled(true);
					contactButton.setEnabled(true);

				} else {
					
					// Players rebuilt by initializePlayers carry no volume of their own, so the
					// current levels are applied at each start.
					player.setVolume(voiceVolume, voiceVolume);
					player2.setVolume(musicVolume, musicVolume);


					// A fade left from the last play must not lower or stop this one's music.
					handler.removeCallbacksAndMessages(null);
					// Resumes a paused voice, or replays a completed one from the beginning.
					player.start();

					player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {

							// A music bar progress of 100 gives exactly 0.1, so from there up the
							// music fades; below it the music stops at once.
							if (musicVolume >= 0.1) {
								doVolumeFade();
							} else {

								player2.stop();
								player2.release();
								player2 = MediaPlayer.create(getBaseContext(), music);
								// The rebuilt player gets 0.5 here, but the next start replaces
								// that with musicVolume.
								player2.setVolume(0.5f, 0.5f);
								playButton.setImageResource(R.drawable.play1);
							
								instructionsButton.setEnabled(true);
								contactButton.setEnabled(true);

							}

						}

						// fades the music out step by step after the voice track has finished
						private void doVolumeFade() {

							// From the default 0.5 the chain takes 77 one-second steps to drop
							// under 0.01 (0.5×0.95^76 ≈ 0.0101, 0.5×0.95^77 ≈ 0.0096).
							musicVolume = musicVolume * 0.95f;
							player2.setVolume(musicVolume, musicVolume);

							handler.postDelayed(new Runnable() {
								public void run() {

									player2.setVolume(musicVolume, musicVolume);

									if (musicVolume >= 0.01) {
										doVolumeFade();

									} else {

										player2.stop();
										player2.release();

										// After a fade, the music player is rebuilt from the
										// sound that the spinner shows.
										player2 = MediaPlayer
												.create(getBaseContext(),
														music);
										// Restores the music level; setProgress below then calls a
										// listener only for a bar that moved, which sets voice 0.8
										// or music 0.5 and applies it to the players.
										musicVolume = 0.5f;

										playButton
												.setImageResource(R.drawable.play1);
										seekBar.setProgress(800);
										seekBar2.setProgress(500);
										
										instructionsButton.setEnabled(true);
										contactButton.setEnabled(true);

									}

								}
							}, 1000); // 1sec
						}
					});
					 
						player2.start();
					player2.setLooping(true);

					playButton.setImageResource(R.drawable.pause);
			
					// Navigation stays disabled while playing and is re-enabled on pause,
					// immediate completion or the end of the fade.
					instructionsButton.setEnabled(false);
					contactButton.setEnabled(false);

				}

			}
			}

		});

	}

	// SeekBarVoice
	private SeekBar.OnSeekBarChangeListener VoiceVolumeChange = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			int i = seekBar.getProgress();
			
			// Example: progress 250 gives a voice level of 0.25.
			voiceVolume = (float) i / 1000;

		if (player != null) {
			player.setVolume(voiceVolume, voiceVolume);
		}
	
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	};

	// SeekBarMusic
	private SeekBar.OnSeekBarChangeListener MusicVolumeChange = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			int i = seekBar.getProgress();

			// Same mapping as the voice bar: the full 0..1000 range gives music levels 0 to 1.0,
			// unlike the free screen's progress/3500.
			musicVolume = (float) i / 1000;

			if (player2 != null) {
				player2.setVolume(musicVolume, musicVolume);
			}

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	};

	

	/**
	 * Releases both players and replaces them with new ones for the current track and music; volumes
	 * are applied later by the play button.
	 */
	public void initializePlayers() {
		if (player != null) {
			player.release();
			player2.release();
		}
		player = MediaPlayer.create(getBaseContext(), this.track);
		player2 = MediaPlayer.create(getBaseContext(), this.music);
	}

	public class SoundSelectedListener implements
	AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, int pos,
		long id) {
			
			// Playback is paused and the navigation buttons enabled again; initializePlayers then
			// releases and replaces the players in every case.
			if(player != null){
			if(player.isPlaying()) {
				player.pause();
				player2.pause();
				player.release();
				player2.release();
	}
	
	else if(player2.isPlaying()) {
			player2.pause();
	

}	playButton.setImageResource(R.drawable.play1);
	findViewById(R.id.button2).setEnabled(true);
	findViewById(R.id.button3).setEnabled(true);
}

	// Labels must match the sounds array exactly. Each match rebuilds the players, and the
	// unconditional call at the end rebuilds them again, so an unknown label keeps the previous
	// music but still gets new players.
	if(parent.getItemAtPosition(pos).toString().equals("music 1")) {
		music = R.raw.letgomusicogg;
	initializePlayers();
	}
	if(parent.getItemAtPosition(pos).toString().equals("music 2")) {
		music = R.raw.music1;
	initializePlayers();
	}
	if(parent.getItemAtPosition(pos).toString().equals("music 3")) {
		music = R.raw.music2;
		initializePlayers();
	}
	if(parent.getItemAtPosition(pos).toString().equals("music 4")) {
		music = R.raw.music3;
		initializePlayers();
	}
	if(parent.getItemAtPosition(pos).toString().equals("rain")) {
		music = R.raw.rain;
		initializePlayers();
	}
	if(parent.getItemAtPosition(pos).toString().equals("shore")) {
		music = R.raw.ocean;
		initializePlayers();
	}
	if(parent.getItemAtPosition(pos).toString().equals("brook")) {
		music = R.raw.stream;
		initializePlayers();
	}
	if(parent.getItemAtPosition(pos).toString().equals("lake")) {
		music = R.raw.lake;
		initializePlayers();
}
	if(parent.getItemAtPosition(pos).toString().equals("surf")) {
		music = R.raw.surf;
		initializePlayers();
}

	

	initializePlayers();
}



		public void onNothingSelected(AdapterView<?> parent) {
		
		}
	}


public class TrackSelectedListener implements
AdapterView.OnItemSelectedListener {

	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		
		// Same pause-and-reset step as the sound listener, so switching track leaves no old player
		// running.
		if(player != null){
		if(player.isPlaying()) {
			player.pause();
			player2.pause();
			player.release();
			player2.release();
}
		
		else if(player2.isPlaying()) {
			player2.pause();
}
	

		playButton.setImageResource(R.drawable.play1);
		findViewById(R.id.button2).setEnabled(true);
		findViewById(R.id.button3).setEnabled(true);
}
		
		// Only two labels map to tracks; any other label leaves track unchanged, and the last call
		// rebuilds the players either way.
		if(parent.getItemAtPosition(pos).toString().equals("Work Break (7 min)")) {
			track = R.raw.work;
			initializePlayers();
		  	
		     }
		if(parent.getItemAtPosition(pos).toString().equals("Stress Relief (13 min)")) {
		track = R.raw.stress;
		initializePlayers();
			
		     }
	
		initializePlayers();
		
}

@Override
public void onNothingSelected(AdapterView<?> parent) {
	

}
}
	
	@Override
	public void onBackPressed() {
		
		if(player != null){
        if (player.isPlaying()) {
				
				player.pause();
				player2.pause();
				player.release();
				player2.release();
				
			}

			else if (player2.isPlaying()) {
				player2.pause();

			}
        
		} 

		// The menu screen is started as this one finishes, so back leads to the menu.
		finish();
		 Intent myIntent;
	    	myIntent = new Intent(Update.this,
			Menu.class);
    Update.this.startActivity(myIntent);

	}

	@Override
	protected void onDestroy() {
		// However the screen was left, the fade stops and both players are released.
		handler.removeCallbacksAndMessages(null);
		if (player != null) {
			player.release();
			player2.release();
		}
		super.onDestroy();
	}

}
