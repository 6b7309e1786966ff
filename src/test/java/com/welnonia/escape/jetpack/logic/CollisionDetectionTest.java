/*
 * Feeds mocked Box2D contacts to CollisionDetection.beginContact over a mocked GameWorld, actor
 * and animation pool. Each body's user data is a mocked CollisionInfo whose type picks the rule.
 * Outcomes are read from static state (MainActor.state, GameScreen.state, Piggy.deathType) and
 * from verified mock calls.
 */
package com.welnonia.escape.jetpack.logic;

import static com.welnonia.escape.jetpack.Manager.Pattern.Generator.GeneratorEnum.*;
import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.*;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.physics.box2d.Contact;
import com.welnonia.escape.jetpack.GameDriver;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Heroes.Piggy;
import com.welnonia.escape.jetpack.Heroes.specialObjects.*;
import com.welnonia.escape.jetpack.Manager.Animation.AnimationPool;
import com.welnonia.escape.jetpack.Manager.Animation.BaseAnimation.AnimationTypes;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator.GeneratorEnum;
import com.welnonia.escape.jetpack.Manager.interfaces.CollisionInfo;
import com.welnonia.escape.jetpack.Preference.Settings;
import com.welnonia.escape.jetpack.screen.GameScreen;
import com.welnonia.escape.jetpack.utilityObjects.AttachementBox;

/** What a contact does in each MainActor state. */
public class CollisionDetectionTest {
	private static final GeneratorEnum[] HAZARDS = { AXE, KNIFE, CHAINSAW, ELECTRIC_FEILD, LASER_BEAM, LASER_FENCE, BARREL,
			SCIFIBOMB, SLICER, SPIKEY };
	private MainActor actor;
	private AnimationPool anims;
	private CollisionDetection detection;

	@Before
	public void start() {
		GameDriver.boot();
		Settings.getInstance().setSound(false);
		GameWorld gameWorld = mock(GameWorld.class);
		gameWorld.animPool = anims = mock(AnimationPool.class);
		gameWorld.actor = actor = mock(MainActor.class);
		actor.goldenBike = mock(GoldenBike.class);
		actor.goldenBird = mock(GoldenBird.class);
		actor.goldenBucket = mock(GoldenBucket.class);
		actor.goldenApe = mock(GoldenApe.class);
		actor.goldenHorse = mock(GoldenHorse.class);
		detection = new CollisionDetection(null, gameWorld);
		// Both flags are static and are reset before each test.
		AttachementBox.collision = false;
		GameScreen.state = GameScreen.GAME_RUNNING;
	}

	private static CollisionInfo info(GeneratorEnum type) {
		CollisionInfo info = mock(CollisionInfo.class);
		when(info.getType()).thenReturn(type);
		return info;
	}

	private void touch(Object a, Object b) {
		// Deep stubs let the fixture, body and user-data chain be stubbed in one line; the tests
		// pass the pig as either fixture.
		Contact contact = mock(Contact.class, RETURNS_DEEP_STUBS);
		when(contact.getFixtureA().getBody().getUserData()).thenReturn(a);
		when(contact.getFixtureB().getBody().getUserData()).thenReturn(b);
		detection.beginContact(contact);
	}

	@Test
	public void thePigTakesCoinsAndBoxesDiesOnEachHazardAndThenIgnoresAll() {
		MainActor.state = 0;
		CollisionInfo pig = info(PIGGY), coin = info(COIN), box = info(ATTACHMENT_BOX), utility = info(UTILITY_BOX);
		touch(coin, pig);
		touch(pig, utility);
		// User data that is not a CollisionInfo, like this string, is ignored; coins and utility
		// boxes are taken through onEMP.
		touch("ground", pig);
		verify(coin).onEMP();
		verify(utility).onEMP();
		verify(pig, never()).onEMP();
		touch(pig, box);
		// A box hit starts the transition; a second box hit, after the state is reset by hand,
		// must not start it again.
		assertEquals(GameScreen.GAME_Transtition, GameScreen.state);
		GameScreen.state = GameScreen.GAME_RUNNING;
		touch(box, pig);
		assertEquals(GameScreen.GAME_RUNNING, GameScreen.state);
		for (GeneratorEnum hazard : HAZARDS) {
			MainActor.state = 0;
			Piggy.deathType = Piggy.Death_Type.normal;
			clearInvocations(anims);
			touch(info(hazard), pig);
			assertEquals(6, MainActor.state);
			boolean electric = hazard == ELECTRIC_FEILD || hazard == LASER_BEAM || hazard == LASER_FENCE;
			assertEquals(hazard.name(), electric, Piggy.deathType == Piggy.Death_Type.electric);
			// Electric field, laser beam and laser fence give the electric death and no blood, and
			// the bomb gives no blood either; every other hazard gives exactly one splash.
			verify(anims, times(electric || hazard == SCIFIBOMB ? 0 : 1)).showAnimation(AnimationTypes.BLOOD_SPLASH);
		}
		clearInvocations(anims);
		AttachementBox.collision = false;
		// State 6 is kept from the loop, so the dead pig ignores coins, a box and a hazard even
		// with the box flag cleared.
		for (CollisionInfo other : new CollisionInfo[] { coin = info(COIN), box, info(AXE) })
			touch(pig, other);
		verify(coin, never()).onEMP();
		verifyNoInteractions(anims);
		assertEquals(GameScreen.GAME_RUNNING, GameScreen.state);
	}

	@Test
	public void ridesTakeCoinsAndPassAHitOn() {
		// Ride states are paired with the type each ride reports. Indexes 0 to 3 only mark the
		// actor for change when hit, 4 and 5 neither mark nor pass hits on, and 6 to 10 pass each
		// hit to the matching golden mock.
		int[] states = { 1, 3, 4, 5, 2, 7, 8, 11, 12, 13, 14 };
		GeneratorEnum[] types = { BIKE, GRAVITY_APE, METAL_BIRD, WOODEN_HORSE, SUPER_PIG, ROCKET, GOLDEN_BIKE, GOLDEN_BIRD,
				GOLDEN_BUCKET, GOLDEN_APE, GOLDEN_HORSE };
		CollisionInfo[] golden = { actor.goldenBike, actor.goldenBird, actor.goldenBucket, actor.goldenApe, actor.goldenHorse };
		for (int i = 0; i < states.length; i++) {
			MainActor.state = states[i];
			clearInvocations(actor);
			CollisionInfo ride = info(types[i]), coin = info(COIN);
			touch(coin, ride);
			// A hazard on a pig body must not count while riding; the mark count below covers only
			// the ride's own hits.
			touch(info(AXE), info(PIGGY));
			verify(coin).onEMP();
			for (GeneratorEnum hazard : HAZARDS)
				touch(ride, info(hazard));
			verify(actor, times(i < 4 ? HAZARDS.length : 0)).setCanChangeBackToNormal(); // only marks
			if (i > 5)
				verify(golden[i - 6], times(HAZARDS.length)).onEMP();
			assertEquals(states[i], MainActor.state);
		}
	}
}
