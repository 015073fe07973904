package status.maker.statusv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The host's part, as a device does it: the data folder, the media facts, the chooser's answer. */
class Host {
	/** Makes the app's data folder and tells the media shadows the video's duration, width and height. */
	static void prepare(File video) throws Exception {
		new File("/data/data/status.maker.statusv").mkdirs();
		String[] info = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
				"stream=width,height:format=duration", "-of", "default=nw=1:nk=1", video.getPath()).split("\\s+");
		int duration = (int) (Double.parseDouble(info[2]) * 1000);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
				Uri.fromFile(video)), new ShadowMediaPlayer.MediaInfo(duration, 0));
		ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, info[0]);
		ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, info[1]);
		ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "" + duration);
	}

	/** Answers the launcher's chooser with the video, as the system's picker does. */
	static void choose(MainActivity launcher, Uri video) {
		Intent asked = shadowOf(launcher).getNextStartedActivityForResult().intent;
		shadowOf(launcher).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(video));
	}

	/** Starts the activity that the given one asked for. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	/** Idles the main looper until Editor's run has ended: its button reads Play, or it says it failed. */
	static void waitForRun(Editor editor) throws InterruptedException {
		idleUntil(() -> "Play".contentEquals(editor.btnStop.getText()) || ShadowAlertDialog.getLatestAlertDialog() != null);
	}

	/** Idles the main looper, as the device's main thread runs, until the condition holds (a minute at most). */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** Makes a clip from one of ffmpeg's test sources, once. */
	static File clip(String name, String source) throws Exception {
		File clip = new File("target/clips/" + name).getAbsoluteFile();
		if (!clip.exists()) {
			clip.getParentFile().mkdirs();
			run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", source, "-pix_fmt", "yuv420p", "-preset", "ultrafast", clip.getPath());
		}
		return clip;
	}

	static String run(String... command) throws Exception {
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String out = new String(process.getInputStream().readAllBytes());
		process.waitFor();
		return out;
	}
}
