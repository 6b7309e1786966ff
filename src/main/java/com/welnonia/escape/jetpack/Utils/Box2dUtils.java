package com.welnonia.escape.jetpack.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Builds one-shape bodies. A fixture collides with another when each one's mask holds the other's
 * category; a shared positive group always collides, a shared negative group never does.
 */
public class Box2dUtils {

	/**
	 * A width x height box centred on the body. Its friction is given (0 for the heroes, so a ride
	 * pressed on the floor or ceiling keeps its speed).
	 */
	public static Body createBox(World world, BodyType type, float width, float height, float density, float friction,
			short category, short mask, short group, boolean sensor) {
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(width / 2, height / 2);
		Body body = addFixture(createBody(world, type), shape, density, 0, category, mask, group, sensor);
		body.getFixtureList().first().setFriction(friction);
		return body;
	}

	public static Body createCircle(World world, BodyType type, float restitution, float radius, float density,
			short category, short mask, boolean sensor) {
		CircleShape shape = new CircleShape();
		shape.setRadius(radius);
		return addFixture(createBody(world, type), shape, density, restitution, category, mask, (short) 0, sensor);
	}

	/** vertices: one convex polygon of at most 8 vertices, relative to the body. */
	public static Body createPolygon(World world, BodyType type, Vector2[] vertices, float density, short category, short mask) {
		PolygonShape shape = new PolygonShape();
		shape.set(vertices);
		return addFixture(createBody(world, type), shape, density, 0, category, mask, (short) 0, false);
	}

	public static Body createChainShape(World world, BodyType type, Vector2[] vertices, float density, float restitution,
			short category, short mask) {
		ChainShape shape = new ChainShape();
		shape.createChain(vertices);
		return addFixture(createBody(world, type), shape, density, restitution, category, mask, (short) 0, false);
	}

	/** The shape name from file, scale times its size in both directions. */
	public static Body createPhysicsFiltered(World world, BodyType type, float scale, float density, FileHandle file,
			String name, short category, short mask, boolean sensor) {
		return loadShape(createBody(world, type), file, name, scale, scale, density, category, mask, (short) 0, sensor);
	}

	/** The shape name from the internal file at path, stretched to width x height. */
	public static Body createBoxPhysicsFiltered(World world, BodyType type, float width, float height, float density,
			String path, String name, short category, short mask, short group, boolean sensor) {
		return loadShape(createBody(world, type), Gdx.files.internal(path), name, width, height, density, category, mask,
				group, sensor);
	}

	/**
	 * A shape file is JSON: {"name": [[x, y, x, y, ...], ...]}, one convex polygon (at most 8 vertices)
	 * per list, its coordinates fractions of the shape's size around the body's centre (-0.5..0.5 across).
	 */
	private static Body loadShape(Body body, FileHandle file, String name, float scaleX, float scaleY, float density,
			short category, short mask, short group, boolean sensor) {
		for (JsonValue polygon = new JsonReader().parse(file).get(name).child; polygon != null; polygon = polygon.next) {
			float[] vertices = polygon.asFloatArray();
			for (int i = 0; i < vertices.length; i++)
				vertices[i] *= i % 2 == 0 ? scaleX : scaleY;
			PolygonShape shape = new PolygonShape();
			shape.set(vertices);
			addFixture(body, shape, density, 0, category, mask, group, sensor);
		}
		return body;
	}

	private static Body createBody(World world, BodyType type) {
		BodyDef def = new BodyDef();
		def.type = type;
		return world.createBody(def);
	}

	private static Body addFixture(Body body, Shape shape, float density, float restitution, short category, short mask,
			short group, boolean sensor) {
		FixtureDef def = new FixtureDef();
		def.shape = shape;
		def.density = density;
		def.restitution = restitution;
		def.filter.categoryBits = category;
		def.filter.maskBits = mask;
		def.filter.groupIndex = group;
		def.isSensor = sensor;
		body.createFixture(def);
		shape.dispose();
		return body;
	}
}
