/*
 * Runs an external encoder binary that takes FFmpeg-style arguments on a video whose path comes
 * from shared preferences, applies the effect named by the "action" intent extra, and writes a
 * timestamped MP4 under Movies/StatusV. onCreate copies the CPU-matching binary out of assets and
 * then calls mix, which builds the argument array and starts HelperTask. The task copies any image
 * assets the command reads, runs the process, turns its stderr into a percentage, and finally
 * offers a Play button. The fields command, savepath, dataFolder and process are shared by mix,
 * the task, the click listeners and onDestroy. A native ad is requested only when the app was
 * installed by one of two listed installers.
 */
package status.maker.statusv;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class Editor extends Activity {

	/**
	 * Raw metadata strings from MediaMetadataRetriever, spliced as text into the scale filters;
	 * either can be null when the file lacks that key.
	 */
	String vWidthStr, vHeightStr;
	/**
	 * The running encoder; set on the worker thread in doInBackground and destroyed by the Stop
	 * button or by onDestroy.
	 */
	Process process;
	ProgressBar pbar;
	ProgressDialog copyProgress;
	/**
	 * Argument array built by mix and read by HelperTask; element 0 is always the binary path.
	 */
	String[] command;
	String[] complexCommand;
	/**
	 * line and allLines are written by doInBackground; allLines accumulates every stderr line so
	 * the Duration header stays searchable for later progress updates.
	 */
	String videoPath, savepath, dataFolder, line, allLines;
	Button btnStop;
	TextView txtPercentage;
	int maudioDur;
	String selectedFile, selectedFileName, selectedName, selectedNameName;
	NativeAd nativeAd;
	private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;

	int vHeight,vWidth;
	String code1, code2;
	String giglow, gopadura, gowgew;
    SharedPreferences pref;
	
	Context context;
	private HelperBinary helper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
// Window flags and the no-title feature are requested before setContentView, because feature
// requests made after content is set throw.
getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,  android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN); requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editor);
		AudienceNetworkAds.initialize(this);

		if (verifyInstallerId(this)) {
            loadNativeAd();
        }


		// native helper binary setup
    	helper = new HelperBinary();
		context = this;
		// The binary must be in the data folder before mix builds commands that start with its
		// path.
		helper.loadBinary(context);

		code1 = "";
		code2 = "";

		pbar = findViewById(R.id.idProgressBar);
		btnStop = findViewById(R.id.idBtnStop);
		txtPercentage = findViewById(R.id.idTxtPercentage);

		colorcode("", code1, code2);
    	pref = getSharedPreferences("statusv", MODE_PRIVATE);
		// A missing or unreadable file makes MediaPlayer.create in mix return null, and mix then
		// finishes the activity before any command is built.
		videoPath = pref.getString("videoPath", "Null");
		mix();
	}

    public void mix(){
		File sdCard = Environment.getExternalStorageDirectory();
		String selectedfolder = sdCard.getAbsolutePath();
		File videoFile= new File(videoPath);
    	MediaPlayer mp = MediaPlayer.create(getApplicationContext(), Uri.fromFile(videoFile));
    	if (mp == null) {
    		finish();
    		return;
    	}
    	if(mp.getDuration()< 1) {
    	}
    	mp.release();

	    Calendar c = Calendar.getInstance();
	    // Second-resolution timestamp, giving a name like Video_<yyyy-MM-dd_HH_mm_ss>.mp4; with
	    // "-y", two runs in the same second write to the same file.
	    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH_mm_ss");
	    String formattedDate = df.format(c.getTime());

	    savepath =
      selectedfolder + "/Movies/StatusV/Video_" + 
      formattedDate + ".mp4";
	    // Creates Movies/StatusV on first use so the encoder can open the output path.
	    new File(savepath).getParentFile().mkdirs();
    	pbar.setMax(100);
    	MediaPlayer m = MediaPlayer.create(this,
               Uri.fromFile(videoFile));// video
    	m.getDuration();
    	m.release();
		String action = getIntent().getExtras().getString("action");
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();

		retriever.setDataSource(videoPath);
		vHeightStr = retriever
				.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
		vWidthStr = retriever
				.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
		try {
			retriever.release();
		} catch (IOException e) {
		}
		// The same directory copyAsset writes into, so every image path built from it points at a
		// copied asset.
		dataFolder =  "/data/data/" + getApplicationContext().getPackageName();
	    
		// These checks use contains and are not exclusive, so a later matching block replaces an
		// earlier command; for example "mobileframe1" matches the frame1 block and then the
		// mobileframe1 block, and the latter wins.
		if (action.contains("slow")) {
			// setpts=2*PTS doubles each frame's timestamp, giving half-speed playback and an
			// output twice as long; 0.5*PTS below halves it.
			command = new String[] {
		    helper.binaryPath(context),  "-y", "-i", videoPath , "-filter:v", "setpts=2*PTS", "-preset", "ultrafast", savepath};
		}
		if (action.contains("fast")) {
			command = new String[] {
		    helper.binaryPath(context), "-y", "-i", videoPath , "-filter:v", "setpts=0.5*PTS", "-preset", "ultrafast", savepath};
		}
		if (action.contains("reverse")) {
			command = new String[] {
		    helper.binaryPath(context), "-y", "-i", videoPath
					, "-vf", colorcode("", "", "") + "", "-preset", "ultrafast",
					savepath};
		}
		if (action.contains("blackwhite")) {
			// Saturation 0 turns the video grayscale.
			command = new String[] {
		    helper.binaryPath(context), "-y", "-i", videoPath , "-vf", "hue=s=0", "-preset",
					"ultrafast", savepath};
		}
		if (action.contains("oldmovie")) {
			// Grayscale, then a light box blur, then temporal noise on all planes.
			command = new String[] {
		    helper.binaryPath(context), "-y", "-i", videoPath , "-vf", "hue=s=0,boxblur=lr=1.2,noise=c0s=7:allf=t", "-preset",
					"ultrafast", savepath};
		}
		if (action.contains("slomo2")) {
			command = new String[] {
		    helper.binaryPath(context), "-y", "-i", videoPath , "-filter_complex", colorcode("", "", "") + "", "-preset",
					"ultrafast", savepath};
		}
		if (action.contains("zoom")) {
			// Zoom grows by 0.0005 per output frame until it reaches 1.5, while y moves down one
			// pixel per frame until then.
			command = new String[] {
		    helper.binaryPath(context), "-y", "-i", videoPath , "-vf",
					"zoompan=z='min(zoom+0.0005,1.5)':y='if(gte(zoom,1.5),y,y+1)':x='x':d=125", "-preset",
					"ultrafast", savepath };
		}
		if (action.contains("frame1")) {
			// The image is input 1 ([1:v]) and is scaled using the video's metadata strings before
			// the rest of the graph.
			command = new String[] {
		    helper.binaryPath(context), "-y", "-i", videoPath , "-i", dataFolder + "/frame1.png",
					"-filter_complex", "[1:v]scale=w=" + vHeightStr + ":h=" + vWidthStr + "" + colorcode("", "", "")
							+ "", "-preset", "ultrafast", savepath };
		}
		if (action.contains("frame2")) {
			command = new String[] {
		    helper.binaryPath(context), "-y", "-i", videoPath , "-i", dataFolder + "/frame2.png",
					"-filter_complex", "[1:v]scale=w=" + vHeightStr + ":h=" + vWidthStr + "" + colorcode("", "", "")
							+ "", "-preset", "ultrafast", savepath };
		}
		if (action.contains("photoframe1")) {
			// Here the image is input 0 and the video input 1; the graph's output must be labelled
			// [out] for the -map to find it.
			command = new String[] {
		    helper.binaryPath(context), "-y", "-i", dataFolder + "/photoframe1.png", "-i", videoPath ,
					"-filter_complex", "" + colorcode("", "", "") + "", "-map",
					"[out]", "-preset", "ultrafast", savepath };
		}
		if (action.contains("rec")) {
			command = new String[] {
		    helper.binaryPath(context), "-y", "-i", videoPath , "-i",
					dataFolder + "/rec.png", "-filter_complex",
					"[1:v]scale=w=" + vHeightStr + ":h=" + vWidthStr + "" + colorcode("", "", "")
							+ "", "-preset", "ultrafast", savepath };
		}
		if (action.contains("mobileframe1")) {
			command = new String[] {
		    helper.binaryPath(context), "-y", "-i", dataFolder + "/mobile1.jpg", "-i", videoPath ,
					"-filter_complex", "" + colorcode("", "", "") + "", "-map",
					"[out]", "-preset", "ultrafast", savepath };
		}
		if (action.contains("mobileframe2")) {
			command = new String[] {
		    helper.binaryPath(context), "-y", "-i", videoPath , "-i", dataFolder + "/mobile2.png",
					"-filter_complex", "[1:v]scale=w=" + vHeightStr + ":h=" + vWidthStr + "" + colorcode("", "", "")
							+ "", "-preset", "ultrafast", savepath };
		}
		if (action.contains("mobileframe3")) {
			command = new String[] {
		    helper.binaryPath(context), "-y", "-i", dataFolder + "/mobile3.jpg", "-i", videoPath ,
					"-filter_complex", "" + colorcode("", "", "") + "", "-map",
					"[out]", "-preset", "ultrafast", savepath };
		}
		// Started only after command is assigned, since onPreExecute scans it immediately.
		new HelperTask().execute();
    }

	// Decrypts a Base64 AES/CFB8 string; returns null on any failure
	public String colorcode(String encrypted, String iv, String key) {
		String str = null;

		try {
			// The key bytes are the characters of the MD5 hex string, not the raw digest, so the
			// key length equals that string's length.
			SecretKeySpec skeySpec = new SecretKeySpec(myda(key).getBytes(),
					"AES");
			IvParameterSpec ivParameterSpec = new IvParameterSpec(
					iv.getBytes());
			Cipher cipher = Cipher.getInstance("AES/CFB8/NoPadding");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
			// With CFB8 and no padding, the plaintext is exactly as long as the Base64-decoded
			// input.
			byte[] decrypted = cipher.doFinal(Base64.decodeBase64(encrypted
					.getBytes()));
			str = new String(decrypted, "UTF8");
		} catch (Exception e) {
		}
		return str;
	}

	/**
	 * Hashes the platform-default-charset bytes and prints them as lowercase hex; signum 1 keeps
	 * the number positive, but leading zero nibbles are dropped, so a digest starting with byte
	 * 0x0f gives 31 characters instead of 32.
	 */
	public static String myda(String input) throws NoSuchAlgorithmException {
		MessageDigest digest = MessageDigest.getInstance("MD5");
		byte[] hash = digest.digest(input.getBytes());
		BigInteger bigInt = new BigInteger(1, hash);

		return bigInt.toString(16);
	}

	public static boolean verifyInstallerId(Context context) {
		List<String> validInstallers = new ArrayList<String>(
				Arrays.asList("com.android.vending", "com.google.android.feedback"));
		final String installer = context.getPackageManager()
				.getInstallerPackageName(context.getPackageName());
		// A null installer, as for an app installed from a file or over adb, yields false.
		return installer != null && validInstallers.contains(installer);
	}
	private void loadNativeAd() {
        nativeAd = new NativeAd(this, "");
        nativeAd.setAdListener(new NativeAdLoadListener());
        nativeAd.loadAd();
    }
	private void inflateAd(NativeAd nativeAd) {
        // Detaches views registered for an earlier ad before new ones are bound.
        nativeAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_ad_container);
        adView = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd,
                nativeAdLayout);
        // Clears the container so only one AdOptionsView is present, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the call-to-action button is clickable.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// process is null until the task has started the encoder; destroying it stops encoding
		// after the screen is gone.
		if (process != null) {
			process.destroy();
		}
	}
	/**
	 * onPreExecute, onProgressUpdate and onPostExecute run on the UI thread, and doInBackground
	 * runs on a worker thread.
	 */
	private class HelperTask extends
			AsyncTask<Void, String, Void> {
		public HelperTask() {
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// the frame image that the command reads from the data folder
			for (int i = 1; i < command.length; i++) {
				// Starts at index 1 because element 0, the binary path, also lies in the data
				// folder; an argument such as dataFolder + "/frame1.png" copies the asset named
				// frame1.png.
				if (command[i].startsWith(dataFolder + "/")) {
					doCopy(new File(command[i]).getName());
				}
			}
		}

		class StopProcessListener implements View.OnClickListener {
			public void onClick(View v) {
				// After finish, isFinishing is true, so onPostExecute skips the failure dialog for
				// a run the user stopped.
				process.destroy();
				finish();
			}
		}

		class PlayClickListener implements View.OnClickListener {

			public void onClick(View v) {
				Intent intent = null;
				try {
					// Opens the player with the output path under "path" and closes the editor so
					// Back does not return here.
					intent = new Intent(getApplicationContext(), Class.forName("status.maker.statusv.Player"));
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				intent.putExtra("path", savepath);
				startActivity(intent);
				finish();

			}
		}
        class FinishDialogListener implements
		DialogInterface.OnClickListener {
	    	            public void onClick(DialogInterface dialog, int id) {
		                finish();
	                    
            }
		}
		@Override
		protected Void doInBackground(Void... params) {
			try {
				// The array form runs the binary directly, with no shell parsing of arguments.
				process = Runtime.getRuntime().exec(command);

				// Only stderr is read, where the header and progress lines arrive; the loop ends
				// when the process closes that stream.
				InputStream stderr = process.getErrorStream();
				InputStreamReader isr = new InputStreamReader(stderr);
				BufferedReader br = new BufferedReader(isr);
				while ((line = br.readLine()) != null) {
					allLines += line;
					System.out.println(line);
					// Only lines containing "time" reach the UI, each sent with the full log so
					// far.
					if (line.contains("time")) {
						publishProgress(line, allLines);
					}
				}

				br.close();
			} catch (IOException e) {

				e.printStackTrace();
			}

			return null;
		}
		@Override
		protected void onProgressUpdate(String... values) {
        	// Attached here because an update arrives only after exec has set process, which the
        	// Stop listener destroys.
        	btnStop.setOnClickListener(new StopProcessListener());
			String line = values[0], allLines = values[1];
			if (line != null && allLines != null) {
				if (line.contains("size=")) {
					// Fallback used when no three-part Duration value is found in the log.
					int durationInSec = 10;

					Pattern durationPattern = Pattern
							.compile("Duration: (.*?), start:");
					Matcher durationMatcher = durationPattern.matcher(allLines);
					// Every match is examined and the last valid one wins; a value without three
					// colon-separated parts, such as N/A, is skipped.
					while (durationMatcher.find()) {
						String realDur = durationMatcher.group(1);
						realDur.replace(" ", "");

						String[] arr = realDur.split(":");
						if (arr.length == 3) {
							int hr = Integer.parseInt(arr[0]);
							int min = Integer.parseInt(arr[1]);
							int sec = (int) Double.parseDouble(arr[2]);
							// For "00:01:05.40" this gives 0*3600 + 1*60 + 5 = 65; the floor of 1
							// keeps the division below from dividing by zero.
							durationInSec = Math.max(1, hr * 3600 + min * 60 + sec);

						}

					}

					if (line.contains("time=")) {
						// The progress time sits between "time=" and " bitrate", for example
						// "00:00:32.50".
						int start = line.indexOf("time=");
						int end = line.indexOf(" bitrate");
						if (start != -1 && end != -1) {
							String time = line.substring(start + 5, end);

							if (time != "") {
								SimpleDateFormat sdf = new SimpleDateFormat(
										"yyyy-MM-dd HH:mm:ss.SSS");
								sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
								try {
									// Parsing on the epoch date in UTC makes getTime the elapsed
									// milliseconds; "32.50" yields 32 seconds, so with a 65-second
									// input the percentage is 32*100/65 = 49.
									Date parsedTime = sdf
											.parse("1970-01-01 " + time);

									int timeInSec = (int) parsedTime
											.getTime() / 1000;

									int totalPercentage = timeInSec * 100
											/ durationInSec;
									String t = String
											.valueOf(totalPercentage) + "%";
									pbar.setProgress(totalPercentage);
									txtPercentage.setText(t);

									// Output time can pass the input duration, as with
									// setpts=2*PTS, which pushes the value over 100 while encoding
									// continues.
									if (totalPercentage > 100) {
										txtPercentage
												.setText("100 % - Please Wait...");
									}

								} catch (ParseException e) {
								}

							}

						}

					}
				}
			}

            }

		private void doCopy(String afilename) {
			// Writes the asset into the data folder under the same file name.
			helper.copyAsset(afilename, context);
		}

		@Override
		protected void onPostExecute(Void result) {
			// A missing output file means the run failed; the dialog's OK button closes the
			// editor.
			if (!isFinishing() && !new File(savepath).exists()) {
				new AlertDialog.Builder(Editor.this).setMessage("The video could not be made.")
						.setPositiveButton("OK", new FinishDialogListener()).show();
				return;
			}
			pbar.setProgress(100);
			txtPercentage.setText("100%");
			// The Stop button is reused as Play, with a new listener replacing the Stop one.
			btnStop.setText("Play");
			btnStop.setBackgroundColor(Color.parseColor("#009B22"));
            btnStop.setOnClickListener(new PlayClickListener());
		}

	}

	/**
	 * On load of the current ad it fills the layout and then downloads the ad's media; the other
	 * callbacks do nothing.
	 */
	class NativeAdLoadListener implements NativeAdListener {

        @Override
        public void onMediaDownloaded(Ad ad) {

        }

        @Override
        public void onError(Ad ad, AdError adError) {
            
        }

        @Override
        public void onAdLoaded(Ad ad) {
            if (nativeAd == null || nativeAd != ad) {
                // Ignore ads that are not the current request
                return;
            } else {
                // Inflate Native Ad into Container
                inflateAd(nativeAd);
                nativeAd.downloadMedia();
            }

        }

        @Override
        public void onAdClicked(Ad ad) {
            
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Native Ad impression
        }
    }

	/**
	 * Behaves exactly like NativeAdLoadListener.
	 */
	class NativeAdDownloadListener implements NativeAdListener {

        @Override
        public void onMediaDownloaded(Ad ad) {
            
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            
        }

        @Override
        public void onAdLoaded(Ad ad) {
            if (nativeAd == null || nativeAd != ad) {
                // Ignore ads that are not the current request
                return;
            } else {
                // Inflate Native Ad into Container
                inflateAd(nativeAd);
                nativeAd.downloadMedia();
            }

        }

        @Override
        public void onAdClicked(Ad ad) {
        }
        

        @Override
        public void onLoggingImpression(Ad ad) {
            // Native Ad impression
        }
    }

	// Copies the ABI-specific helper binary from assets and resolves its path
		class HelperBinary {
		/**
		 * Copies the binary for the device's primary ABI; the returned string is a constant.
		 */
		public String loadBinary(Context context){

		copyBinary("",context);
		return "u";

		}
		public String binaryPath(Context context) {
		String ffbinary = null;
		String abi = null;
		// SUPPORTED_ABIS exists from Lollipop on, and its first entry is the preferred ABI.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {abi = Build.CPU_ABI;} else
		{abi = Build.SUPPORTED_ABIS[0];}
		// "arm64-v8a" contains "arm" and selects ilib-a; "x86_64" contains "x8" and selects
		// ilib-b; any other ABI leaves the name null.
		if (abi.contains("arm")) {
		ffbinary = "ilib-a";
		} if (abi.contains("x8")) {
		ffbinary = "ilib-b";
		}
		String binaryPath = "/data/data/" + context.getPackageName() + "/"
		+ ffbinary;
		if (new File(binaryPath).exists()) {
		// The copied file has no execute permission of its own, and exec needs it.
		new File(binaryPath).setExecutable(true);
		}
		if(!new File(binaryPath).exists()){
		// When this string is used as element 0, exec throws an IOException, which doInBackground
		// catches; onPostExecute then shows the failure dialog.
		return "No File Found";
	  } else{
		return binaryPath;
		}
		}
		/**
		 * Copies the same asset name that binaryPath resolves, overwriting the earlier copy on
		 * every launch.
		 */
		private void copyBinary(String path,Context context) {
		String ffbinary = null;
		String abi = null;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {abi = Build.CPU_ABI;} else
		{abi = Build.SUPPORTED_ABIS[0];}
		if (abi.contains("arm")) {
		ffbinary = "ilib-a";
		copyAsset(ffbinary,context);
		}
		if (abi.contains("x8")) {
		ffbinary = "ilib-b";
		copyAsset(ffbinary,context);
		}
		}
		private void copyAsset(String filename,Context context) {
		AssetManager assetManager = context.getAssets();
		InputStream in = null;
		OutputStream out = null;
		try {
		in = assetManager.open(filename);
		String newFileName = "/data/data/" + context.getPackageName() + "/"
		+ filename;
		// FileOutputStream truncates an existing file, so each copy fully replaces the old
		// contents.
		out = new FileOutputStream(newFileName);
		byte[] data ;
		    data = new byte[1024];
		int read = 0;
		while ((read = in.read(data)) != -1) {
		out.write(data, 0, read);
		}
		in.close();
		in = null;
		out.flush();
		out.close();
		out = null;
		} catch (Exception e) {
		e.printStackTrace();
		} finally {
		try {
		if (in != null) in.close();
		if (out != null) out.close();
		} catch (IOException e) {
		}
		}
		}
		
	}

}
