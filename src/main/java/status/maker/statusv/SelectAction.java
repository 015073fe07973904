/*
 * Plays the video whose path was saved under "videoPath" in the private "statusv" preferences, and
 * offers one handler per editing effect. Each handler resolves the Editor activity by name and
 * starts it with a single string extra "action" naming the effect, such as "slow", "zoom" or
 * "frame1". The video path is not put into the intent here. Playback restarts whenever the
 * activity resumes or the view is touched while stopped, so the preview keeps running behind the
 * choices.
 */
package status.maker.statusv;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

public class SelectAction extends Activity {
	VideoView videoView;
	SharedPreferences pref;
	String videoPath;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		// The window flags and the no-title feature are set before setContentView, because
		// requestWindowFeature must be called before any content is added or the framework throws.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_action);
		
		videoView = findViewById(R.id.idVideoView);
		pref = getSharedPreferences("statusv", Context.MODE_PRIVATE);
		// When no path has been stored, the literal default "Null" is what gets parsed into a URI
		// on the next line.
		videoPath = pref.getString("videoPath", "Null");
		
		videoView.setVideoURI(Uri.parse(videoPath));
		// Passing null removes the media controller, so no playback controls appear over the
		// preview.
		videoView.setMediaController(null);
		videoView.requestFocus();
		
		videoView.start();
		// Touching the view restarts playback if it has stopped, for example after the clip
		// reaches its end.
		videoView.setOnTouchListener(new VideoTouchListener());
		
	}
	/**
	 * Opens Editor with action "slow". The handlers below differ only in the string they send, and
	 * that string, not the method name, is what Editor receives.
	 */
	public void slowMotion(View view){
		Class<?> tempClass = null;
		try {
			tempClass = Class.forName("status.maker.statusv.Editor");
		} catch(ClassNotFoundException e) {
			// The checked lookup failure is rethrown as an Error, so a missing Editor class
			// crashes the activity instead of being handled here.
			throw new NoClassDefFoundError(e.getMessage());
		}
		Intent intent = new Intent(this, tempClass);
		intent.putExtra("action", "slow");
		startActivity(intent);
	}
	public void fastMotion(View view) {
		Class<?> tempClass = null;
		try {
			tempClass = Class.forName("status.maker.statusv.Editor");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		Intent intent = new Intent(this, tempClass);
		intent.putExtra("action", "fast");
		startActivity(intent);
	}
	public void reverseVideo(View view){
		Class<?> tempClass = null;
		try {
			tempClass = Class.forName("status.maker.statusv.Editor");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		Intent intent = new Intent(this, tempClass);
		intent.putExtra("action", "reverse");
		startActivity(intent);
	}
	public void blackWhite(View view){
		Class<?> tempClass = null;
		try {
			tempClass = Class.forName("status.maker.statusv.Editor");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		Intent intent = new Intent(this, tempClass);
		intent.putExtra("action", "blackwhite");
		startActivity(intent);
	}
	public void oldMovie(View view){
		Class<?> tempClass = null;
		try {
			tempClass = Class.forName("status.maker.statusv.Editor");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		Intent intent = new Intent(this, tempClass);
		intent.putExtra("action", "oldmovie");
		startActivity(intent);
	}
	/**
	 * Sends "slomo2", which is a separate action from the "slow" sent by slowMotion.
	 */
	public void sloMo2(View view){
		Class<?> tempClass = null;
		try {
			tempClass = Class.forName("status.maker.statusv.Editor");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		Intent intent = new Intent(this, tempClass);
		intent.putExtra("action", "slomo2");
		startActivity(intent);
	}
	public void zoom(View view){
		Class<?> tempClass = null;
		try {
			tempClass = Class.forName("status.maker.statusv.Editor");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		Intent intent = new Intent(this, tempClass);
		intent.putExtra("action", "zoom");
		startActivity(intent);
	}
	public void frame1(View view){
		Class<?> tempClass = null;
		try {
			tempClass = Class.forName("status.maker.statusv.Editor");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		Intent intent = new Intent(this, tempClass);
		intent.putExtra("action", "frame1");
		startActivity(intent);
	}
	public void frame2(View view){
		Class<?> tempClass = null;
		try {
			tempClass = Class.forName("status.maker.statusv.Editor");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		Intent intent = new Intent(this, tempClass);
		intent.putExtra("action", "frame2");
		startActivity(intent);
	}
	public void mobileframe2(View view){
		Class<?> tempClass = null;
		try {
			tempClass = Class.forName("status.maker.statusv.Editor");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		Intent intent = new Intent(this, tempClass);
		intent.putExtra("action", "mobileframe2");
		startActivity(intent);
	}
	public void mobileframe3(View view){
    		Class<?> tempClass = null;
		try {
			tempClass = Class.forName("status.maker.statusv.Editor");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		Intent intent = new Intent(this, tempClass);
		intent.putExtra("action", "mobileframe3");
		startActivity(intent);
	}
	/**
	 * Sends "photoframe1"; the two mobile frame handlers after it follow the same pattern.
	 */
	public void photoframe1(View view){ 
        		Class<?> tempClass = null;
		try {
			tempClass = Class.forName("status.maker.statusv.Editor");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		Intent intent = new Intent(this, tempClass);
		intent.putExtra("action", "photoframe1");
		startActivity(intent);
		
	}
	/**
	 * Despite its camel-case name, this sends the all-lowercase "mobileframe1", matching
	 * mobileframe2 and mobileframe3.
	 */
	public void mobileFrame1(View view){
    		Class<?> tempClass = null;
		try {
			tempClass = Class.forName("status.maker.statusv.Editor");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		Intent intent = new Intent(this, tempClass);
		intent.putExtra("action", "mobileframe1");
		startActivity(intent);
		
	}
	/**
	 * Sends "rec", following the same launch pattern as the effect handlers above.
	 */
	public void rec(View view) {
		Class<?> tempClass = null;
		try {
			tempClass = Class.forName("status.maker.statusv.Editor");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		Intent intent = new Intent(this, tempClass);
		intent.putExtra("action", "rec");
		startActivity(intent);
	}
	@Override
	protected void onResume() {
		// On first launch onResume runs after onCreate has already started playback, so the check
		// avoids a second start. After returning from Editor, it resumes the preview.
		if (videoView.isPlaying()==false) {
			videoView.start();
		}
		super.onResume();
	}
	class VideoTouchListener implements View.OnTouchListener {
		/**
		 * Holds the enclosing activity so the listener reads the same videoView field that
		 * onCreate assigned.
		 */
		private final SelectAction activity = SelectAction.this;
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (activity.videoView.isPlaying() == false) {
				activity.videoView.start();
			}
			// Returning false leaves the touch unconsumed, so the view's own touch handling still
			// runs after the restart.
			return false;
		}
	}
}
