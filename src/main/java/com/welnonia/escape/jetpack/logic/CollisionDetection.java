/*
 * Box2D contact listener that turns the start of each contact into game effects: coin pickups,
 * hazard hits and the attachment-box transition. beginContact reads both bodies' CollisionInfo
 * user data and branches on the static MainActor.state, so the same pair of objects can mean
 * different things depending on the hero's current form. Pair matching goes through the
 * four-argument checkCollision, which ignores fixture order. For ridden forms, the three-argument
 * overload both collects coins and tests against every hazard type. Effects are applied by calling
 * onEMP on the matched object, by writing static state in MainActor, GameScreen, Piggy and
 * AttachementBox, and by using GameWorld's animation pool and actor.
 */
package com.welnonia.escape.jetpack.logic;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Heroes.Piggy;
import com.welnonia.escape.jetpack.Manager.Animation.BaseAnimation;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator;
import com.welnonia.escape.jetpack.Manager.interfaces.CollisionInfo;
import com.welnonia.escape.jetpack.Sounds;
import com.welnonia.escape.jetpack.screen.GameScreen;
import com.welnonia.escape.jetpack.utilityObjects.AttachementBox;

/**
 * GameWorld registers this as its world's contact listener and passes itself in, so handlers can
 * reach the actor and the animation pool.
 */
public class CollisionDetection implements ContactListener {

	World world;
	Body bodyA, bodyB;
	/**
	 * Overwritten on every accepted contact; the helper methods take them as parameters instead of
	 * reading these fields.
	 */
	private CollisionInfo data1, data2;
	private GameWorld gameWorld;

	public CollisionDetection(World world, GameWorld gameWorld) {
		this.world = world;
		this.gameWorld = gameWorld;
	}

	@Override
	public void beginContact(Contact contact) {
		// Skips any body whose user data is null or not a CollisionInfo, since instanceof is false
		// for null; this keeps both casts below from throwing.
		if (!(contact.getFixtureB().getBody().getUserData() instanceof CollisionInfo) || !(contact.getFixtureA().getBody().getUserData() instanceof CollisionInfo))
			return;
		data1 = (CollisionInfo) contact.getFixtureA().getBody().getUserData();
		data2 = (CollisionInfo) contact.getFixtureB().getBody().getUserData();
		// The form decides which pairs matter; states with no case, including 6 that the hazard
		// branches set, ignore all contacts.
		switch (MainActor.state) {
		case 0:
			// Coin pickup is a separate if, so a coin contact still runs through the else-if chain
			// below, which then matches nothing.
			if (checkCollision(data1, data2, Generator.GeneratorEnum.PIGGY, Generator.GeneratorEnum.COIN)) {
				if (data1.getType() == Generator.GeneratorEnum.COIN) {
					data1.onEMP();
				} else {
					data2.onEMP();
				}
			}
			// The static flag lets the box start the transition only once; while it stays true,
			// later box contacts fall through the chain without effect.
			if (checkCollision(data1, data2, Generator.GeneratorEnum.PIGGY, Generator.GeneratorEnum.ATTACHMENT_BOX) && !AttachementBox.collision) {
				GameScreen.state = GameScreen.GAME_Transtition;
				AttachementBox.collision = true;
				Sounds.playSound(Sounds.box);
			} else if (checkCollision(data1, data2, Generator.GeneratorEnum.ROPE, Generator.GeneratorEnum.PIGGY)) {
				if (data1.getType() == Generator.GeneratorEnum.ROPE) {
					data1.onEMP();
				} else {
					data2.onEMP();
				}
			} else if (checkCollision(data1, data2, Generator.GeneratorEnum.UTILITY_BOX, Generator.GeneratorEnum.PIGGY)) {
				if (data1.getType() == Generator.GeneratorEnum.UTILITY_BOX) {
					data1.onEMP();
				} else {
					data2.onEMP();
				}
			} else if (checkCollision(data1, data2, Generator.GeneratorEnum.AXE, Generator.GeneratorEnum.PIGGY)) {
				// Each hazard branch switches to state 6, so the hero stops reacting to contacts;
				// blade-like hazards add a blood splash, while the electric field and laser
				// branches set Piggy.deathType instead.
				MainActor.state = 6;
				gameWorld.animPool.showAnimation(BaseAnimation.AnimationTypes.BLOOD_SPLASH);
				Sounds.playSound(Sounds.axe);
			} else if (checkCollision(data1, data2, Generator.GeneratorEnum.KNIFE, Generator.GeneratorEnum.PIGGY)) {
				MainActor.state = 6;
				gameWorld.animPool.showAnimation(BaseAnimation.AnimationTypes.BLOOD_SPLASH);
				Sounds.playSound(Sounds.knifeHit);
			} else if (checkCollision(data1, data2, Generator.GeneratorEnum.CHAINSAW, Generator.GeneratorEnum.PIGGY)) {
				MainActor.state = 6;
				gameWorld.animPool.showAnimation(BaseAnimation.AnimationTypes.BLOOD_SPLASH);
				Sounds.playSound(Sounds.knifeHit);
			} else if (checkCollision(data1, data2, Generator.GeneratorEnum.ELECTRIC_FEILD, Generator.GeneratorEnum.PIGGY)) {
				MainActor.state = 6;
				Piggy.deathType = Piggy.Death_Type.electric;
				Sounds.playSound(Sounds.electric);
			} else if (checkCollision(data1, data2, Generator.GeneratorEnum.LASER_BEAM, Generator.GeneratorEnum.PIGGY)) {
				MainActor.state = 6;
				Piggy.deathType = Piggy.Death_Type.electric;
				Sounds.playSound(Sounds.electric);
			} else if (checkCollision(data1, data2, Generator.GeneratorEnum.LASER_FENCE, Generator.GeneratorEnum.PIGGY)) {
				MainActor.state = 6;
				Piggy.deathType = Piggy.Death_Type.electric;
				Sounds.playSound(Sounds.electric);
			} else if (checkCollision(data1, data2, Generator.GeneratorEnum.BARREL, Generator.GeneratorEnum.PIGGY)) {
				MainActor.state = 6;
				gameWorld.animPool.showAnimation(BaseAnimation.AnimationTypes.BLOOD_SPLASH);
				Sounds.playSound(Sounds.knifeHit);
			} else if (checkCollision(data1, data2, Generator.GeneratorEnum.SCIFIBOMB, Generator.GeneratorEnum.PIGGY)) {
				// The sci-fi bomb only changes the state, with no sound or animation here.
				MainActor.state = 6;
			} else if (checkCollision(data1, data2, Generator.GeneratorEnum.SLICER, Generator.GeneratorEnum.PIGGY)) {
				gameWorld.animPool.showAnimation(BaseAnimation.AnimationTypes.BLOOD_SPLASH);
				MainActor.state = 6;
				Sounds.playSound(Sounds.knifeHit);
			} else if (checkCollision(data1, data2, Generator.GeneratorEnum.SPIKEY, Generator.GeneratorEnum.PIGGY)) {
				MainActor.state = 6;
				gameWorld.animPool.showAnimation(BaseAnimation.AnimationTypes.BLOOD_SPLASH);
				Sounds.playSound(Sounds.knifeHit);
			}
			break;
		case 1:
			// True only when the bike pairs with one of the ten hazard types; coins it touched
			// were already collected inside the call.
			if (checkCollision(data1, data2, Generator.GeneratorEnum.BIKE)) {
				gameWorld.actor.setCanChangeBackToNormal();
			}
			break;
		case 2:
			if (checkCollision(data1, data2, Generator.GeneratorEnum.SUPER_PIG, Generator.GeneratorEnum.COIN)) {
				if (data1.getType() == Generator.GeneratorEnum.COIN) {
					data1.onEMP();
				} else {
					data2.onEMP();
				}
			}
			break;
		case 3:
			if (checkCollision(data1, data2, Generator.GeneratorEnum.GRAVITY_APE)) {
				gameWorld.actor.setCanChangeBackToNormal();
			}
			break;
		case 4:
			if (checkCollision(data1, data2, Generator.GeneratorEnum.METAL_BIRD)) {
				gameWorld.actor.setCanChangeBackToNormal();
			}
			break;
		case 5:
			if (checkCollision(data1, data2, Generator.GeneratorEnum.WOODEN_HORSE)) {
				gameWorld.actor.setCanChangeBackToNormal();
			}
			break;
		case 8:
			if (checkCollision(data1, data2, Generator.GeneratorEnum.GOLDEN_BIKE)) {
				// Golden forms respond to a hazard by calling onEMP on the actor's matching golden
				// object, not on the contact's data.
				gameWorld.actor.goldenBike.onEMP();
			}
			break;
		case 7:
			// Rocket and super pig forms only collect coins; in these states hazards have no
			// effect here.
			if (checkCollision(data1, data2, Generator.GeneratorEnum.ROCKET, Generator.GeneratorEnum.COIN)) {
				if (data1.getType() == Generator.GeneratorEnum.COIN) {
					data1.onEMP();
				} else {
					data2.onEMP();
				}
			}
			break;
		case 11:
			if (checkCollision(data1, data2, Generator.GeneratorEnum.GOLDEN_BIRD)) {
				gameWorld.actor.goldenBird.onEMP();
			}
			break;
		case 12:
			if (checkCollision(data1, data2, Generator.GeneratorEnum.GOLDEN_BUCKET)) {
				gameWorld.actor.goldenBucket.onEMP();
			}
			break;
		case 13:
			if (checkCollision(data1, data2, Generator.GeneratorEnum.GOLDEN_APE)) {
				gameWorld.actor.goldenApe.onEMP();
			}
			break;
		case 14:
			if (checkCollision(data1, data2, Generator.GeneratorEnum.GOLDEN_HORSE)) {
				gameWorld.actor.goldenHorse.onEMP();
			}
			break;
		}
	}

	/** Collects a coin touched by the given type and reports whether the type hit a hazard. */
	private boolean checkCollision(CollisionInfo data1, CollisionInfo data2, Generator.GeneratorEnum type) {
		// Stays true unless none of the ten hazard types pairs with type, so a coin-only contact
		// returns false.
		boolean result = true;
		// Coin collection runs as a side effect before the hazard test, so the coin is consumed
		// even though the method then returns false.
		if (checkCollision(data1, data2, type, Generator.GeneratorEnum.COIN)) {
			if (data1.getType() == Generator.GeneratorEnum.COIN) {
				data1.onEMP();
			} else {
				data2.onEMP();
			}
		}
		if (!(checkCollision(data1, data2, Generator.GeneratorEnum.AXE, type) || checkCollision(data1, data2, Generator.GeneratorEnum.KNIFE, type) || checkCollision(data1, data2, Generator.GeneratorEnum.CHAINSAW, type) || checkCollision(data1, data2, Generator.GeneratorEnum.ELECTRIC_FEILD, type) || checkCollision(data1, data2, Generator.GeneratorEnum.LASER_BEAM, type) || checkCollision(data1, data2, Generator.GeneratorEnum.LASER_FENCE, type) || checkCollision(data1, data2, Generator.GeneratorEnum.BARREL, type) || checkCollision(data1, data2, Generator.GeneratorEnum.SCIFIBOMB, type) || checkCollision(data1, data2, Generator.GeneratorEnum.SLICER, type) || checkCollision(data1, data2, Generator.GeneratorEnum.SPIKEY, type)))
			result = false;
		return result;
	}

	/**
	 * Order-independent pair test: with data1 COIN and data2 PIGGY, a query for (PIGGY, COIN)
	 * fails the first clause and matches the second.
	 */
	private boolean checkCollision(CollisionInfo data1, CollisionInfo data2, Generator.GeneratorEnum type1, Generator.GeneratorEnum type2) {
		// && binds tighter than ||, so the unparenthesized second clause still groups as one pair.
		return (data1.getType() == type1 && data2.getType() == type2) || data1.getType() == type2 && data2.getType() == type1;
	}

	/**
	 * Effects fire only when a contact begins; separation and solver stages need no handling.
	 */
	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {

	}

}
