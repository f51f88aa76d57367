/*
 * Plays a guided voice track over a looping background music track, with one seek bar setting both
 * levels and a play button that toggles playback. onCreate sets up the exit ad, then builds both
 * MediaPlayer fields and the play toggle through initControls, then wires the buttons. The work
 * and stress buttons rebuild both players for the chosen voice track. While playing, the
 * navigation, program and music buttons are disabled. When the voice track completes, the music
 * fades on the shared handler once per second and is then rebuilt, and the buttons come back. The
 * volume fields are shared by the seek bar, the music buttons and the fade, and onDestroy cancels
 * the fade and releases both players.
 */
package com.allera.takeabreak;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Rest extends Activity 
{
	
	/**
	 * Flipped on every play-button click, whichever branch runs.
	 */
	private boolean isPlaying;
	private AudioManager am; 
	private SeekBar seekBar;
	
	/**
	 * Voice track; created in initControls and replaced by the work and stress buttons.
	 */
	MediaPlayer player;
	/**
	 * Background music; it loops while playing and is rebuilt after each fade, music-on click or
	 * program change instead of being reused once stopped or released.
	 */
	MediaPlayer player2;
	// Runs the music fade; a new play or the end of the screen cancels what it still holds.
	final Handler handler = new Handler();
	
	String ogg = "letgomusicogg";

	AlertDialog alert;
    Activity activity;
    private ImageButton musicoff;
    private ImageButton musicon;

	/**
	 * Set by the music-off button so the seek bar leaves musicVolume at 0; cleared again by
	 * music-on.
	 */
	private boolean musicOff;
	private ImageButton playButton;
	
	int volume;
	
	/**
	 * Start-up levels before the seek bar is touched; every seek bar change replaces both, the
	 * music level only while music is on.
	 */
	float musicVolume = 0.2f;
	float voiceVolume = 0.5f;
	
	static final String TAG = "TrivialDrive";
    static final String SKU_PREMIUM = "upgrade1";
    static final int RC_REQUEST = 10001;
    /**
     * updateUi opens the premium screen only when this is true.
     */
    boolean mIsPremium = false;
    
    /**
     * Shown by the exit button if it has loaded; closing it finishes the screen.
     */
    InterstitialAd mInterstitialAd;
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

      
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Create ad request.

		requestNewInterstitial();
		// On the ad path of the exit button, closing the ad is what ends the screen, so finish is
		// called here and not in the click handler.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
			
				finish();
			}
		});
		

		
		 am = (AudioManager)getSystemService(AUDIO_SERVICE);
        // Builds both players at the start volumes and wires the play button; musicon and musicoff
        // are only looked up further down, which works because the handlers touch them only on a
        // click, after onCreate has returned.
        initControls();
		
        
        //SeekBarSeek
 
        	  
        seekBar = findViewById(R.id.SeekBar01);
        // Range 0..1000: the listener maps progress to voice progress/1000 and music
        // progress/3500, so the top of the bar gives voice 1.0 and music about 0.29.
        seekBar.setMax(1000);
        // Set before the listener is attached, so no callback fires: voice stays 0.5, matching
        // 500/1000, while music stays 0.2 instead of 500/3500 ≈ 0.14 until the bar first moves.
        seekBar.setProgress(500);
        seekBar.setOnSeekBarChangeListener(VolumeChange);
        
 	   
        Button workButton;
        workButton = findViewById(R.id.button1);
        // The darker green marks the selected program; the work and stress handlers swap the two
        // shades.
        workButton.setTextColor(0xff669900);

        final Button stressButton;
        final Button cautionButton = findViewById(R.id.button4);
        stressButton = findViewById(R.id.button2);
        stressButton.setTextColor(0xff99cc00);
        final Button instructionsButton;
        instructionsButton = findViewById(R.id.button3);
        final Button contactButton;
        contactButton = findViewById(R.id.button5);
        final Button exitButton;
        exitButton = findViewById(R.id.button7);
        
 
        // Enabled only while playback is paused or stopped; the new voice track starts from its
        // beginning on the next play.
        workButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
           	 // Both players are released and rebuilt from prepared resources, at the current
           	 // volumes; musicVolume is 0 while music is off.
           	 player.release();
             player2.release();
             player2 = MediaPlayer.create(getBaseContext(), R.raw.letgomusicogg);
             player2.setVolume(musicVolume, musicVolume);
           
      
         	player = MediaPlayer.create(getBaseContext(), R.raw.work);
         	player.setVolume(voiceVolume, voiceVolume);
             
             
             musicon.setEnabled(true);
         	musicoff.setEnabled(true);
         	contactButton.setEnabled(true);
         	instructionsButton.setEnabled(true);
         	workButton.setTextColor(0xff669900);
             stressButton.setTextColor(0xff99cc00);
             playButton.setImageResource(R.drawable.play1);
            }
        });
        
        // Same rebuild as the work button but with the stress track, and the highlight colours
        // reversed.
        stressButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
           
            	player.release();
                player2.release();
                player2 = MediaPlayer.create(getBaseContext(), R.raw.letgomusicogg);
                player2.setVolume(musicVolume, musicVolume);
              
         
            	player = MediaPlayer.create(getBaseContext(), R.raw.stress);
            	player.setVolume(voiceVolume, voiceVolume);
            	musicon.setEnabled(true);
            	musicoff.setEnabled(true);
            	contactButton.setEnabled(true);
            	exitButton.setEnabled(true);
            	instructionsButton.setEnabled(true);
            	workButton.setEnabled(false);
            	workButton.setEnabled(true);
            	
            	workButton.setTextColor(0xff99cc00);
            	stressButton.setTextColor(0xff669900);
            	playButton.setImageResource(R.drawable.play1);
            }
        });

        instructionsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	Intent myIntent;
		    	myIntent = new Intent(Rest.this,
				Instructions.class);
	    	Rest.this.startActivity(myIntent);
            	
            }
        });
        
        contactButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	Intent myIntent;
		    	myIntent = new Intent(Rest.this,
				Contact.class);
	    	Rest.this.startActivity(myIntent);
            	
            }
        });
        
        
        exitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	

            	// If the ad has not loaded yet, the screen finishes at once; otherwise the ad's
            	// close listener finishes it.
            	if (mInterstitialAd.isLoaded()) {
            	mInterstitialAd.show();
            	} else {
            	finish();
            	}
            
            }
        });
        
        
        
      //Alert stop  
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        // One dialog is built here and shown again on each caution click.
        bld.setMessage(R.string.caution);
        bld.setNeutralButton("OK", null);
        alert = bld.create();
        cautionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	alert.show();
            	
            }
        });
   	            
   	            
   	    // music  on     
          musicon = findViewById(R.id.ImageButton05);
         
          // Only usable while paused or stopped. The music player is rebuilt at 0.2, so a player
          // silenced by music-off is replaced, and musicOff is cleared so the seek bar drives the
          // music again.
          musicon.setOnClickListener(new View.OnClickListener() {
              public void onClick(View arg0) {
                 player2.release();
                 player2 = MediaPlayer.create(getBaseContext(), R.raw.letgomusicogg);
                 musicVolume = 0.2f;
                 player2.setVolume(musicVolume, musicVolume);
                 musicOff = false;
                 
            	  musicon.setImageResource(R.drawable.music_button);
                	musicoff.setImageResource(R.drawable.nomusic_button);
                  	 
              }
              
          });
        // end on
          
          // music  off
          musicoff = findViewById(R.id.ImageButton06);
          
          musicoff.setOnClickListener(new View.OnClickListener() {
              public void onClick(View arg0) {
            	  // A level of 0 also makes the completion handler skip the fade (0 is below 0.1)
            	  // and rebuild the music at once.
            	  musicVolume = 0.0f;
            	  player2.setVolume(musicVolume, musicVolume);
                 musicOff = true;
            	  
            	  musicoff.setImageResource(R.drawable.nomusic_buttonb);
              	musicon.setImageResource(R.drawable.music_buttonb);
            	  
            	
              }
          });
           
        // end off
        
    }

    @Override
    public void onBackPressed()
    {
    	
    	// Players are paused before release; the voice-idle branch only pauses the music, which
    	// onDestroy releases.
    	if(player != null )
    	{
       if(player.isPlaying())
       {
             player.pause();
             player2.pause();
             player.release();
             player2.release();
       }
       else if(player2.isPlaying())
       {
           player2.pause();
       }  
    	 
    	// Back leaves the screen only from inside the null check; onDestroy then cancels the fade
    	// and releases the players.
    	finish();
    	
    }
    }

    @Override
    protected void onDestroy()
    {
    	// However the screen was left, the fade stops and both players are released.
    	handler.removeCallbacksAndMessages(null);
    	player.release();
    	player2.release();
    	super.onDestroy();
    }

 ///play button   
    private void initControls()
    
    {
       
        final Button instructionsButton;
        final Button contactButton;
        Button workButton;
        final Button stressButton;
        Button exitButton;
        instructionsButton = findViewById(R.id.button3);
        contactButton = findViewById(R.id.button5);
        workButton = findViewById(R.id.button1);
       
        stressButton = findViewById(R.id.button2);
        exitButton = findViewById(R.id.button7);
       
    	playButton = findViewById(R.id.button_play);
        // Starts on the work track, matching the work button's initial highlight.
        player = MediaPlayer.create(getBaseContext(), R.raw.work);
        player.setVolume(voiceVolume, voiceVolume);
        player2 = MediaPlayer.create(getBaseContext(), R.raw.letgomusicogg);
        player2.setVolume(musicVolume, musicVolume );
        
        // Three-way toggle read from the players' own state rather than from isPlaying: voice
        // playing pauses both; music alone (voice finished, fade running) pauses the music;
        // otherwise playback starts or resumes.
        playButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
            	
            	// A paused player reports not playing, so the next click falls to the start branch
            	// and both players resume where they stopped.
            	if (player.isPlaying()){
                    player.pause();
                    player2.pause();
                    playButton.setImageResource(R.drawable.play1);
                    musicoff.setEnabled(true);
                      musicon.setEnabled(true);
                	contactButton.setEnabled(true);
              	  instructionsButton.setEnabled(true);
              	  exitButton.setEnabled(true);
              	  stressButton.setEnabled(true);
              	  workButton.setEnabled(true);
              	
              	
                    
                  }
                  else if(player2.isPlaying())
                  {
                     // Reached after the voice has completed while the music is still sounding;
                     // only the music is paused.
                     player2.pause();
                     playButton.setImageResource(R.drawable.play1);
                       musicoff.setEnabled(true);
                      musicon.setEnabled(true);
                	contactButton.setEnabled(true);
              	  instructionsButton.setEnabled(true);
              	  exitButton.setEnabled(true);
              	  stressButton.setEnabled(true);
              	  workButton.setEnabled(true);
              	
                  	 
                  }
                  else{
                	  
                      // A fade left from the last play must not lower or stop this one's music.
                      handler.removeCallbacksAndMessages(null);
                      // On a paused player start resumes; on a completed one it plays again from
                      // the beginning.
                      player.start();
                      // Set again on every start; at completion, musicVolume decides whether the
                      // music fades or stops at once.
                      player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                          public void onCompletion(MediaPlayer mp) {
              	        	
             	            // With music = progress/3500, a progress of 350 or more fades (500
             	            // gives 0.143); a lower progress, or music off, stops the music at
             	            // once.
             	            if (musicVolume >= 0.1){
             	                doVolumeFade();
             	          }
             	            else{
             	            	
             	                // Immediate path: the music is rebuilt at its current level, and
             	                // the levels and seek bar are left as they are.
             	                player2.stop();
             	                player2.release();
             	                player2 = MediaPlayer.create(getBaseContext(), R.raw.letgomusicogg);
             	                player2.setVolume(musicVolume, musicVolume);

             	                playButton.setImageResource(R.drawable.play1);
             	                
             	                musicoff.setEnabled(true);
             	              
             	                contactButton.setEnabled(true);
             	            	  instructionsButton.setEnabled(true);
             	            	  stressButton.setEnabled(true);
             	            	  workButton.setEnabled(true);
             	            	  exitButton.setEnabled(true);
             	                musicon.setEnabled(true);
              	              musicoff.setEnabled(true);
             	         
             	            } 
             	            
             	        }
             	        
             	        // fades the music out step by step after the voice track has finished
             	        private void doVolumeFade(){
             	   
             	            // Each step cuts 5% and the runnable checks one second later, so from
             	            // 0.2 it takes 59 steps, about 59 seconds, to fall under 0.01
             	            // (0.2×0.95^58 ≈ 0.0102, 0.2×0.95^59 ≈ 0.0097).
             	            musicVolume = musicVolume*0.95f;
             	            player2.setVolume(musicVolume, musicVolume);
             	  
             	            // Posted on the shared handler, so a new play or onDestroy can cancel
             	            // the chain.
             	            handler.postDelayed(new Runnable() {
             	                public void run() {
             	       
             	                	 player2.setVolume(musicVolume, musicVolume);
             	                	
             	            
             	                    if (musicVolume >= 0.01){
             	                        doVolumeFade();
             	                        
             	                   } else {

       	  				             // A stopped MediaPlayer cannot simply be started again, so it
       	  				             // is released and a freshly created one replaces it.
       	  				             player2.stop();
       	  				             player2.release();
             	                	 
             	                	 player2 = MediaPlayer.create(getBaseContext(), R.raw.letgomusicogg);  	
             	            		// Levels return to their start values; setProgress(500) below
             	            		// fires the listener only if the bar had moved, and that sets
             	            		// voice 0.5 and, unless music is off, music 500/3500 ≈ 0.14.
             	            		musicVolume = 0.2f;
             	            		voiceVolume = 0.5f;
             	            		player2.setVolume(musicVolume, musicVolume);
             	            		
             	            playButton.setImageResource(R.drawable.play1);
          	                seekBar.setProgress(500);
             	       	      contactButton.setEnabled(true);
                          	  instructionsButton.setEnabled(true);
                          	  stressButton.setEnabled(true);
                          	  workButton.setEnabled(true);
                          	
                          	  exitButton.setEnabled(true);
                              
                          } 

             	                }
             	            }, 1000); 
             	            //1sec
             	        }
             	        
                      });
                     
                      
                      // Looping keeps the music going through the whole voice track; only the fade
                      // or the completion handler ends it.
                      player2.start();
                      player2.setLooping(true);
                      
                      
                      playButton.setImageResource(R.drawable.pause);
                      // Music, program and navigation buttons stay disabled while playing; pause,
                      // immediate completion or the end of the fade re-enable them.
                      musicoff.setEnabled(false);
                      musicon.setEnabled(false);
                  	 	
                      contactButton.setEnabled(false);
                  	  instructionsButton.setEnabled(false);
                  	  exitButton.setEnabled(false);
                  	  stressButton.setEnabled(false);
                  	  workButton.setEnabled(false);
                  	  
                  }
                  
                  isPlaying = !isPlaying;
              }
              
          });        
        
         }
    
   
    //SeekBarMusic 
    private SeekBar.OnSeekBarChangeListener VolumeChange 
    = new SeekBar.OnSeekBarChangeListener(){

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        	// Reads the bar itself; progress holds the same value.
        	int i = seekBar.getProgress();
        
        	// Example: progress 700 gives voice 0.7 and music 700/3500 = 0.2.
        	voiceVolume = (float)i/1000;
  	        // While music is off, the music level stays at 0 and the player silent.
  	        if (musicOff == false) 
          {
        	 musicVolume = (float)i/3500;
        	 player2.setVolume(musicVolume, musicVolume);
          }
        
        	 player.setVolume(voiceVolume, voiceVolume);
        
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }}; 
   
   /**
    * Switches between the main and the waiting layout; true shows the waiting one.
    */
   void setWaitScreen(boolean set) {
       findViewById(R.id.screen_main).setVisibility(set ? View.GONE : View.VISIBLE);
       findViewById(R.id.screen_wait).setVisibility(set ? View.VISIBLE : View.GONE);
   }

 
   /**
    * Logs the error and also shows it to the user in a dialog.
    */
   void complain(String message) {
       Log.e(TAG, "**** TrivialDrive Error: " + message);
       alert("Error: " + message);
   }

   /**
    * Builds a new dialog on every call, unlike the caution dialog built once in onCreate.
    */
   void alert(String message) {
       AlertDialog.Builder bld = new AlertDialog.Builder(this);
       bld.setMessage(message);
       bld.setNeutralButton("OK", null);
       Log.d(TAG, "Showing alert dialog: " + message);
       bld.create().show();
   }

   
   public void updateUi() {
       if (mIsPremium) {
       	Intent intent1 = new Intent(this, Update.class); 
	    startActivity(intent1);
	    
       }
 }
   
   /**
    * Builds a plain request and starts loading; the exit handler checks isLoaded to see whether it
    * is ready.
    */
   private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
			
			.build();
	
		mInterstitialAd.loadAd(adRequest);
	}
 
}
