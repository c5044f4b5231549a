/*
 * Runs each particle view on a live activity with the choreographer paused, so frames advance only
 * when the test idles the main looper in 16 ms steps. show attaches a view full-screen and runs
 * one frame. positions turns a view's flakes into a list of coordinates whose hash serves as that
 * view's state. The first test checks that every view's state changes and that the last rain
 * flake, a star, brightens and then dims. The second waits for the flower rain's finish callback.
 */
package com.valtetor.peipei.view.particles;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The particle views that a gift shows over its screen (clouds, rain, flowers, roses, flower rain),
 * each laid over an activity as the effects lay them; they count their time by the clock that the
 * looper advances, so their package is instrumented.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.valtetor.peipei.view")
public class ParticleJobsTest {
	private Activity host;

	@Before
	public void host() {
		// Pausing the choreographer leaves frame timing to the looper's clock, so run alone
		// decides how far the animations go.
		ShadowChoreographer.setPaused(true);
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void clear() {
		// Clears nineoldandroids animations left running, so one test's animators don't tick in
		// the next.
		com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
	}

	private <V extends View> V show(V view) {
		host.addContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		run(16);
		return view;
	}

	private static void run(long millis) {
		// Rounds up to whole 16 ms frames: run(16) idles once, and run(20) idles twice (t = 0 and
		// t = 16).
		for (long t = 0; t < millis; t += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	private static List<Float> positions(List<?> flakes) {
		List<Float> positions = new ArrayList<>();
		for (Object flake : flakes) {
			// SlimRainFlake is checked first and adds both x and y; a flake of none of the four
			// types fails the cast to RosePetal.
			SlimRainFlake falling = flake instanceof SlimRainFlake ? (SlimRainFlake) flake : null;
			if (falling != null) {
				positions.add(falling.x);
				positions.add(falling.y);
			} else if (flake instanceof CloudFlake) {
				positions.add(((CloudFlake) flake).x);
			} else if (flake instanceof FlowerPetal) {
				positions.add(((FlowerPetal) flake).y);
			} else {
				positions.add(((RosePetal) flake).y);
			}
		}
		return positions;
	}

	@Test
	public void cloudsRainFlowersAndRosesMoveAndTheStarsTwinkle() {
		CloudView clouds = show(new CloudView(host));
		RainView rain = show(new RainView(host));
		FlowerView flowers = show(new FlowerView(host));
		RoseView roses = show(new RoseView(host));
		List<Float> before = new ArrayList<>();
		for (List<?> flakes : List.of(clouds.flakes, rain.flakes, flowers.flakes, roses.flakes)) {
			assertTrue(!flakes.isEmpty());
			before.add(positions(flakes).hashCode() * 1F);
		}
		RainFlake star = (RainFlake) rain.flakes.get(rain.flakes.size() - 1);
		assertTrue(star.isStar);
		int brightest = 0;
		for (int frame = 0; frame < 200; frame++) {
			run(16);
			brightest = Math.max(brightest, star.alpha);
		}
		// The star has faded in and is fading out again.
		assertTrue(brightest >= 250);
		assertTrue(star.alpha < brightest - 50);
		int i = 0;
		for (List<?> flakes : List.of(clouds.flakes, rain.flakes, flowers.flakes, roses.flakes)) {
			assertNotEquals(before.get(i++), positions(flakes).hashCode() * 1F);
		}
	}

	@Test
	public void flowerRainFinishesWhenItsFlowersHaveFallen() {
		AtomicInteger finished = new AtomicInteger();
		show(new FlowerRainView(host, finished::incrementAndGet));
		// Allows up to 1000 frames, about 16 seconds of view time, and stops as soon as the
		// callback has fired.
		for (int i = 0; i < 1000 && finished.get() == 0; i++) {
			run(16);
		}
		assertTrue(finished.get() > 0);
	}
}
