/*
 * Checks SelectAction against a path stored before each test as the launcher stores it: its
 * preview plays that path and starts again after a touch or a pause and resume, and every effect
 * button opens Editor with its own action.
 */
package status.maker.statusv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class SelectActionTest {
	@Before
	public void storeVideo() {
		// Stored in @Before because Robolectric clears preferences between tests.
		RuntimeEnvironment.getApplication().getSharedPreferences("statusv", 0).edit()
				.putString("videoPath", "/sdcard/clip.mp4").commit();
	}

	@Test
	public void previewPlaysAndRestartsOnTouchAndReturn() {
		ActivityController<SelectAction> controller = Robolectric.buildActivity(SelectAction.class).setup();
		VideoView video = controller.get().videoView;
		ShadowVideoView shadow = shadowOf(video);
		assertEquals("/sdcard/clip.mp4", shadow.getVideoURIString());
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

		// Stopping first makes the following START state come from the touch alone.
		video.stopPlayback();
		video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

		video.stopPlayback();
		controller.pause().resume();
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
	}

	@Test
	public void eachEffectButtonStartsEditorWithItsAction() {
		// Each pair is a view id name and the action it must send; the names differ from the
		// actions in case, as with sloMo2 and slomo2.
		String[][] effects = { { "slowMotion", "slow" }, { "fastMotion", "fast" }, { "reverseVideo", "reverse" },
				{ "blackWhite", "blackwhite" }, { "oldMovie", "oldmovie" }, { "sloMo2", "slomo2" }, { "zoom", "zoom" },
				{ "frame1", "frame1" }, { "frame2", "frame2" }, { "photoframe1", "photoframe1" }, { "rec", "rec" },
				{ "mobileFrame1", "mobileframe1" }, { "mobileframe2", "mobileframe2" }, { "mobileframe3", "mobileframe3" } };
		SelectAction select = Robolectric.buildActivity(SelectAction.class).setup().get();
		for (String[] effect : effects) {
			select.findViewById(select.getResources().getIdentifier(effect[0], "id", select.getPackageName()))
					.performClick();
			// Taking each started intent off the queue means each pass sees only the intent its
			// own click started.
			Intent started = shadowOf(select).getNextStartedActivity();
			assertEquals(Editor.class.getName(), started.getComponent().getClassName());
			assertEquals(effect[0], effect[1], started.getStringExtra("action"));
		}
	}
}
