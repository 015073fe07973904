/*
 * Runs Editor under Robolectric on clips made by the host's ffmpeg and checks the real outputs
 * with ffprobe. build stores a clip's path as the launcher does and registers its facts with the
 * media shadows; start brings Editor up with one action, and Host.waitForRun idles the main looper
 * until the run ends.
 */
package status.maker.statusv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
	/**
	 * One second at 160x120 and 10 fps encodes fast; LARGE runs twenty seconds, long enough to
	 * stop it or to see progress between 0 and 100.
	 */
	static final String SMALL = "testsrc=duration=1:size=160x120:rate=10";
	static final String LARGE = "testsrc=duration=20:size=1280x720:rate=25";

	/** Builds Editor as SelectAction starts it, on the clip stored as the launcher stores it. */
	private ActivityController<Editor> build(String action, String source) throws Exception {
		// The clip is named by the source's hash code, so each source is encoded once and shared
		// by the tests that use it.
		File clip = Host.clip(source.hashCode() + ".mp4", source);
		Host.prepare(clip);
		RuntimeEnvironment.getApplication().getSharedPreferences("statusv", 0).edit()
				.putString("videoPath", clip.getPath()).commit();
		// Only built, not created, so a caller can attach listeners before onCreate runs.
		return Robolectric.buildActivity(Editor.class, new Intent().putExtra("action", action));
	}

	private Editor start(String action, String source) throws Exception {
		return build(action, source).setup().get();
	}

	private static String probe(String... entries) throws Exception {
		// With nw=1:nk=1 ffprobe prints bare values one per line, so width and height come back as
		// 1280, newline, 720.
		List<String> command = new ArrayList<>(List.of("ffprobe", "-v", "error", "-of", "default=nw=1:nk=1"));
		command.addAll(List.of(entries));
		return Host.run(command.toArray(new String[0])).trim();
	}

	private static double duration(String file) throws Exception {
		return Double.parseDouble(probe("-show_entries", "format=duration", file));
	}

	/** The largest saturation of any frame: 0 where the frames have no colour. */
	private static int saturation(String file) throws Exception {
		int max = 0;
		// Reads the clip through a lavfi movie source with signalstats, which tags every frame
		// with its maximum saturation.
		for (String value : probe("-f", "lavfi", "-i", "movie=" + file + ",signalstats", "-show_entries",
				"frame_tags=lavfi.signalstats.SATMAX").split("\\s+")) {
			max = Math.max(max, Integer.parseInt(value));
		}
		return max;
	}

	@Test
	public void plainEffectsShowTheirEffect() throws Exception {
		String input = Host.clip(SMALL.hashCode() + ".mp4", SMALL).getPath();
		for (String action : new String[] { "slow", "fast", "blackwhite", "oldmovie", "zoom" }) {
			Editor editor = start(action, SMALL);
			Host.waitForRun(editor);
			String output = editor.savepath;
			assertTrue(action, new File(output).length() > 0);
			switch (action) {
			case "slow":
				// A 1 s input must come out longer than 1.5 s when slowed and shorter than 0.75 s
				// when sped up.
				assertTrue(duration(output) > 1.5 * duration(input));
				break;
			case "fast":
				assertTrue(duration(output) < 0.75 * duration(input));
				break;
			case "zoom":
				assertEquals("1280\n720", probe("-show_entries", "stream=width,height", output));
				break;
			default:
				// Checking the input first shows that the test pattern has colour, so a zero in
				// the output comes from the effect.
				assertTrue(saturation(input) > 0);
				assertEquals(action, 0, saturation(output));
			}
		}
	}

	@Test
	public void frameActionFindsItsImageInTheDataFolder() throws Exception {
		File image = new File("/data/data/status.maker.statusv/mobile1.jpg");
		// Deleted first, so finding it afterwards proves Editor copied it from the assets.
		image.delete();
		Editor editor = start("mobileframe1", SMALL);
		assertArrayEquals(Files.readAllBytes(new File("src/main/assets/mobile1.jpg").toPath()),
				Files.readAllBytes(image.toPath()));
		assertEquals(image.getPath(), editor.command[3]);
		Host.waitForRun(editor);
	}

	@Test
	public void progressFollowsTheHelpersTimeLines() throws Exception {
		// every text that the percentage is given, from before the first update runs
		ActivityController<Editor> controller = build("slow", LARGE).create();
		List<String> seen = new ArrayList<>();
		controller.get().txtPercentage.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				seen.add(s.toString());
			}
		});
		// The rest of the lifecycle runs only now, after the watcher is in place.
		Editor editor = controller.start().postCreate(null).resume().visible().get();
		Host.waitForRun(editor);
		// At least one percentage from 1% to 99% must show, then the closing "100 % - Please
		// Wait..." text, before the view settles on 100%.
		assertTrue(seen.toString(), seen.stream().anyMatch(t -> t.matches("[1-9][0-9]?%")));
		assertTrue(seen.toString(), seen.contains("100 % - Please Wait..."));
		assertEquals("100%", editor.txtPercentage.getText().toString());
		assertEquals(100, editor.pbar.getProgress());

		Editor shorter = start("slow", "testsrc=duration=0.5:size=160x120:rate=10");
		Host.waitForRun(shorter);
		assertEquals("Play", shorter.btnStop.getText().toString());
	}

	@Test
	public void noStoredVideoClosesEditor() {
		// Robolectric clears shared preferences between tests and nothing is stored here, so
		// Editor finds no videoPath and must finish itself.
		Editor editor = Robolectric.buildActivity(Editor.class, new Intent().putExtra("action", "slow")).setup().get();
		assertTrue(editor.isFinishing());
	}

	@Test
	public void stopEndsTheHelperAndClosesEditor() throws Exception {
		Editor editor = start("slow", LARGE);
		// Waits for the stop button's listener before reading process, which must by then be a
		// live helper.
		Host.idleUntil(editor.btnStop::hasOnClickListeners);
		Process helper = editor.process;
		assertTrue(helper.isAlive());
		editor.btnStop.performClick();
		assertTrue(helper.waitFor(10, TimeUnit.SECONDS));
		assertTrue(editor.isFinishing());
		Host.waitForRun(editor);
	}

	@Test
	public void playOpensPlayerOnTheOutput() throws Exception {
		Editor editor = start("fast", SMALL);
		Host.waitForRun(editor);
		assertEquals("Play", editor.btnStop.getText().toString());
		editor.btnStop.performClick();
		Player player = Host.next(editor, Player.class);
		assertEquals(editor.savepath, player.getIntent().getStringExtra("path"));
		assertTrue(new File(editor.savepath).length() > 0);
		// The output path itself, not a file: URI, is what the player's view must be given and
		// start playing.
		assertEquals(editor.savepath, shadowOf(player.videoView).getVideoURIString());
		assertEquals(ShadowVideoView.START, shadowOf(player.videoView).getCurrentVideoState());
	}

	@Test
	public void nativeAdOnlyFromThePlayStore() throws Exception {
		Editor editor = start("fast", SMALL);
		Host.waitForRun(editor);
		assertEquals(0, ((ViewGroup) editor.findViewById(R.id.native_ad_container)).getChildCount());

		// With the store's package recorded as installer Editor fills the container;
		// NativeAd.loadAd calls onAdLoaded at once, so no waiting is needed.
		editor.getPackageManager().setInstallerPackageName("status.maker.statusv", "com.android.vending");
		editor = start("fast", SMALL);
		Host.waitForRun(editor);
		ViewGroup container = editor.findViewById(R.id.native_ad_container);
		assertEquals(1, container.getChildCount());
		assertTrue(container.getChildAt(0).findViewById(R.id.native_ad_title) != null);
	}
}
