/*
 * Loads the game's art once and holds it in public static fields that the rest of the game reads
 * directly. load takes nine texture atlases and one bitmap font that must already be loaded in the
 * given AssetManager, and fills each field from one atlas by region name. Three helpers do the
 * work: regions gathers every frame that shares a name, anim wraps those frames in an Animation
 * with a frame duration, and sprites builds Sprite arrays that are either sized in world units or
 * kept at their atlas size. load must run before any code reads the fields, since until then each
 * one is null.
 */
package com.welnonia.escape.jetpack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.welnonia.escape.jetpack.Utils.GenericAnimation;
import com.welnonia.escape.jetpack.tools.Animation;

/**
 * The game's art, built from the atlases that LoadingScreen queues. Screen sprites are 800x480
 * atlas sprites whose atlas offset places the visible part; sprites drawn in the world are sized
 * in world units (40 px = 1 unit).
 */
public class Assets {
    /**
     * Taken from the manager rather than created here, so the manager owns it and disposing the
     * manager disposes the font.
     */
    public static BitmapFont font2;
    /**
     * Only a handle to the internal path data/obstacles; creating it does not read or check the
     * file.
     */
    public static FileHandle fileHandle;

    // world: pig, vehicles, obstacles, effects
    public static Animation pigRun, pigFly, pigDead, pigElectricDeath, coinAnim, attachmentboxGlow, chainsawAnim,
            electricFieldAnim, laserBeam, laserField, rollingBarrel, blastEffect, puffAnim, empAnim, speedPigAnim,
            metalBirdSpark, bikeAnimation, beakOpenAnim, goldenBirdWings, metalBirdWings, goldenApeRun, goldenApeSwing,
            goldenApeJump, gravityApeRun, gravityApeSwing, gravityapeJump, goldenHorseMoving, goldenHorseJump, horseFly,
            superPigAnim, rocketAnim, fartBoost;
    /**
     * These animations hold Sprite frames rather than plain regions, so each frame carries its own
     * size and origin from sprites().
     */
    public static GenericAnimation<Sprite> goldenBike, laserFenceAnim, teleportationAnimIn, teleportationAnimOut,
            particleLaserGroundAnim, particleLaserNozzleAnim, particleSmokeAnim, menu_pigAnim;
    public static TextureRegion attachmentBox, axe, butcherknife, slicer, spikey, chainsawRope, scifiBomb,
            scifibombActivated, transparentBlack, attachmentEffect, attachmenteffectPig, rearWheel, frontWheel, goldenBird,
            metalBird, closedBeak, goldenHorseWheel, woodenHorseWheel, goldenBucket, casualBG, smallFrame, bigFrame, pipe,
            box1, box2, sack, forestParallex, forestParallexAbove;
    /**
     * Each array holds every region sharing one name, lowest index first.
     */
    public static TextureRegion[] danger, transitionScreen, transitionText;
    public static Sprite boostGlow, fartBoostIcon, teleportIcon, goldenBucketIcon, bloodSplash, particleLaser;
    public static Sprite[] particle;

    // screens
    public static Sprite menu_title, menu_axe, menu_knife, menu_slicer, menu_pigStill, menu_buttonPopup, menu_playBtn,
            menu_storeBtn, menu_settingsBtn, menu_missionBtn, leftArrow, rightArrow, popupBase;
    /**
     * Typed as AtlasSprite so the atlas-specific size and offset stay reachable to callers.
     */
    public static AtlasSprite popupOk;
    public static TextureRegion storeNumBack;
    public static Sprite over_base, over_baseUp, over_personalActive, over_personalInActive, over_friendsActive,
            over_globaActive, over_roll, overStore, over_menu, over_restart, fb_login, fb_invite, distanceBtn, pauseBtn,
            paused_resume, paused_retry, paused_menu, soundOn, soundOff;
    public static TextureRegion fbSeperator, fbChallenge, fbBragActive, fbBragInactive, fbDefaultImage;
    public static Sprite spark, store_popup, store_popup_up, store_title, store_pig, store_leftArrow, store_rightArrow,
            store_backButton, store_playButton, buyBtn, equipBtn, equippedBtn, upgradeInActive;
    public static Sprite[] store_jetpack, store_props, store_utilities, storeJetpack, storeProps, storeUtility,
            upgradeActive;
    public static Sprite settings_all, settings_title;
    public static TextureRegion settings_onButton, settings_offButton;
    public static Sprite item_popup, item_popup_up, item_title, item_pig, item_backBtn;

    /**
     * Every atlas and the font must already be loaded in manager.
     */
    public static void load(AssetManager manager) {
        // manager.get throws if the path is not loaded yet, so an asset missing from the loading
        // queue fails here at load rather than later during drawing.
        TextureAtlas images = manager.get("data/PackedImages/pack", TextureAtlas.class);
        TextureAtlas golden = manager.get("data/packedGoldenObjects/pack", TextureAtlas.class);
        TextureAtlas menu = manager.get("data/PackedMenu/pack", TextureAtlas.class);
        TextureAtlas over = manager.get("data/PackedOver/pack", TextureAtlas.class);
        TextureAtlas store = manager.get("data/Packedstore/pack", TextureAtlas.class);
        TextureAtlas settings = manager.get("data/PackedSettings/pack", TextureAtlas.class);
        TextureAtlas achievement = manager.get("data/PackedAchievement/pack", TextureAtlas.class);
        // The pig atlas comes from its own file, and only the four pig animations below read from
        // it.
        TextureAtlas pig = manager.get("data/defaultPig.txt", TextureAtlas.class);
        TextureAtlas refined = manager.get("data/PackedRefinedImages/pack", TextureAtlas.class);
        font2 = manager.get("data/font2.fnt", BitmapFont.class);
        fileHandle = Gdx.files.internal("data/obstacles");

        // The float is the frame duration handed to anim; pigDead gets 0.2, twice the 0.1 of the
        // other pig animations.
        pigRun = anim(pig, "pigRun", 0.1f);
        pigFly = anim(pig, "pigFly", 0.1f);
        pigDead = anim(pig, "pigDead", 0.2f);
        pigElectricDeath = anim(pig, "pigElectricDeath", 0.1f);

        coinAnim = anim(images, "coinAnim", 0.15f);
        attachmentboxGlow = anim(images, "attachmentboxGlow", 0.2f);
        chainsawAnim = anim(images, "chainsawAnim", 0.05f);
        electricFieldAnim = anim(images, "electricFieldAnim", 0.1f);
        laserBeam = anim(images, "laserBeam", 0.1f);
        laserField = anim(images, "laserField", 0.1f);
        rollingBarrel = anim(images, "rollingBarrel", 0.1f);
        blastEffect = anim(images, "blastEffect", 0.1f);
        puffAnim = anim(images, "puffAnim", 0.2f);
        empAnim = anim(images, "empAnim", 0.1f);
        speedPigAnim = anim(images, "speedPigAnim", 0.05f);
        metalBirdSpark = anim(images, "metalBirdSpark", 0.05f);
        // findRegion returns null when no region has the name, so a misspelt name leaves the field
        // null and fails only when drawn.
        attachmentBox = images.findRegion("attachmentBox");
        axe = images.findRegion("axe");
        butcherknife = images.findRegion("butcherknife");
        slicer = images.findRegion("slicer");
        spikey = images.findRegion("spikey");
        chainsawRope = images.findRegion("chainsawRope");
        scifiBomb = images.findRegion("scifiBomb");
        scifibombActivated = images.findRegion("scifibombActivated");
        transparentBlack = images.findRegion("transparentBlack");
        attachmentEffect = images.findRegion("attachmentEffect");
        attachmenteffectPig = images.findRegion("attachmenteffectPig");
        // All indexed danger frames are kept as a plain array rather than an animation.
        danger = regions(images, "danger");
        // Sized in world units: 6.6666667 x 2.625 units is about 266.7 x 105 px at 40 px per unit.
        laserFenceAnim = new GenericAnimation<Sprite>(0.1f, sprites(images, "laserFenceAnim", 6.6666667f, 2.625f));
        teleportationAnimIn = new GenericAnimation<Sprite>(0.17f, sprites(images, "teleportationAnimIn", 3, 3));
        teleportationAnimOut = new GenericAnimation<Sprite>(0.17f, sprites(images, "teleportationAnimOut", 3, 3));
        // Only the first frame is kept; if the atlas has no region with the name, the array is
        // empty and [0] throws at load time.
        boostGlow = sprites(images, "boostGlow", 2.6f, 2.6f)[0];
        fartBoostIcon = sprites(images, "fartBoostIcon", 1.5f, 1.5f)[0];
        teleportIcon = sprites(images, "teleportIcon", 1.5f, 1.5f)[0];
        goldenBucketIcon = sprites(images, "goldenBucketIcon", 1.5f, 1.5f)[0];
        // At 40 px per unit, 21 x 12 units is 840 x 480 px, a little wider than the 800 x 480
        // view.
        bloodSplash = sprites(images, "bloodSplash", 21, 12)[0];
        // drawn by GameScreen in its 800x480 view, so these keep their pixel size
        particle = sprites(images, "particle", 0, 0);
        particleLaser = sprites(images, "particleLaser", 0, 0)[0];
        particleLaserGroundAnim = new GenericAnimation<Sprite>(0.1f, sprites(images, "particleLaserGroundAnim", 0, 0));
        particleLaserNozzleAnim = new GenericAnimation<Sprite>(0.1f, sprites(images, "particleLaserNozzleAnim", 0, 0));
        particleSmokeAnim = new GenericAnimation<Sprite>(0.2f, sprites(images, "particleSmokeAnim", 0, 0));

        bikeAnimation = anim(golden, "bikeAnimation", 0.1f);
        beakOpenAnim = anim(golden, "beakOpenAnim", 0.1f);
        goldenBirdWings = anim(golden, "goldenBirdWings", 0.1f);
        metalBirdWings = anim(golden, "metalBirdWings", 0.1f);
        goldenApeRun = anim(golden, "goldenApeRun", 0.1f);
        goldenApeSwing = anim(golden, "goldenApeSwing", 0.1f);
        goldenApeJump = anim(golden, "goldenApeJump", 0.2f);
        gravityApeRun = anim(golden, "gravityApeRun", 0.1f);
        gravityApeSwing = anim(golden, "gravityApeSwing", 0.1f);
        gravityapeJump = anim(golden, "gravityapeJump", 0.2f);
        goldenHorseMoving = anim(golden, "goldenHorseMoving", 0.1f);
        goldenHorseJump = anim(golden, "goldenHorseJump", 0.1f);
        horseFly = anim(golden, "horseFly", 0.1f);
        superPigAnim = anim(golden, "superPigAnim", 0.1f);
        rocketAnim = anim(golden, "rocketAnim", 0.1f);
        fartBoost = anim(golden, "fartBoost", 0.1f);
        // 3.25 x 2.05 units is 130 x 82 px; each frame turns about its centre because sprites()
        // sets the origin there.
        goldenBike = new GenericAnimation<Sprite>(0.1f, sprites(golden, "goldenBike", 3.25f, 2.05f));
        rearWheel = golden.findRegion("rearWheel");
        frontWheel = golden.findRegion("frontWheel");
        goldenBird = golden.findRegion("goldenBird");
        metalBird = golden.findRegion("metalBird");
        closedBeak = golden.findRegion("closedBeak");
        goldenHorseWheel = golden.findRegion("goldenHorseWheel");
        woodenHorseWheel = golden.findRegion("woodenHorseWheel");
        goldenBucket = golden.findRegion("goldenBucket");
        // Both transition sets are indexed region arrays from the golden atlas, not animations.
        transitionScreen = regions(golden, "transitionScreen");
        transitionText = regions(golden, "transitionText");

        // The refined atlas supplies backgrounds and scenery as plain regions, with no size
        // applied here.
        casualBG = refined.findRegion("casualBG");
        smallFrame = refined.findRegion("smallFrame");
        bigFrame = refined.findRegion("bigFrame");
        pipe = refined.findRegion("pipe");
        box1 = refined.findRegion("box1");
        box2 = refined.findRegion("box2");
        sack = refined.findRegion("sack");
        forestParallex = refined.findRegion("forestParallex");
        forestParallexAbove = refined.findRegion("forestParallexAbove");

        // Screen sprites go through sprite(), so each is an AtlasSprite at its atlas size, with
        // the atlas offset placing it inside the 800x480 screen.
        menu_title = sprite(menu, "menu_title");
        menu_axe = sprite(menu, "menu_axe");
        menu_knife = sprite(menu, "menu_knife");
        menu_slicer = sprite(menu, "menu_slicer");
        // A width of 0 keeps each menu pig frame at its atlas size and offset.
        menu_pigAnim = new GenericAnimation<Sprite>(0.25f, sprites(menu, "menu_pigAnim", 0, 0));
        menu_pigStill = sprite(menu, "menu_pigStill");
        menu_buttonPopup = sprite(menu, "menu_buttonPopup");
        menu_playBtn = sprite(menu, "menu_playBtn");
        menu_storeBtn = sprite(menu, "menu_storeBtn");
        menu_settingsBtn = sprite(menu, "menu_settingsBtn");
        menu_missionBtn = sprite(menu, "menu_missionBtn");
        leftArrow = sprite(menu, "leftArrow");
        rightArrow = sprite(menu, "rightArrow");
        storeNumBack = menu.findRegion("storeNumBack");
        popupBase = sprite(menu, "popupBase");
        // its atlas size is popupBase's, so PopUp places it at popupBase's corner
        popupOk = (AtlasSprite) sprite(menu, "popupOk");

        over_base = sprite(over, "over_base");
        over_baseUp = sprite(over, "over_baseUp");
        over_personalActive = sprite(over, "over_personalActive");
        over_personalInActive = sprite(over, "over_personalInActive");
        over_friendsActive = sprite(over, "over_friendsActive");
        over_globaActive = sprite(over, "over_globaActive");
        over_roll = sprite(over, "over_roll");
        overStore = sprite(over, "overStore");
        over_menu = sprite(over, "over_menu");
        over_restart = sprite(over, "over_restart");
        fb_login = sprite(over, "fb_login");
        fb_invite = sprite(over, "fb_invite");
        distanceBtn = sprite(over, "distanceBtn");
        fbSeperator = over.findRegion("fbSeperator");
        fbChallenge = over.findRegion("fbChallenge");
        fbBragActive = over.findRegion("fbBragActive");
        fbBragInactive = over.findRegion("fbBragInactive");
        fbDefaultImage = over.findRegion("fbDefaultImage");
        pauseBtn = sprite(over, "pauseBtn");
        paused_resume = sprite(over, "paused_resume");
        paused_retry = sprite(over, "paused_retry");
        paused_menu = sprite(over, "paused_menu");
        soundOn = sprite(over, "soundOn");
        soundOff = sprite(over, "soundOff");

        spark = sprite(store, "spark");
        store_popup = sprite(store, "store_popup");
        store_popup_up = sprite(store, "store_popup_up");
        store_title = sprite(store, "store_title");
        store_pig = sprite(store, "store_pig");
        store_leftArrow = sprite(store, "store_leftArrow");
        store_rightArrow = sprite(store, "store_rightArrow");
        store_backButton = sprite(store, "store_backButton");
        store_playButton = sprite(store, "store_playButton");
        // Store item arrays keep every indexed frame of each name at atlas size.
        store_jetpack = sprites(store, "store_jetpack", 0, 0);
        store_props = sprites(store, "store_props", 0, 0);
        store_utilities = sprites(store, "store_utilities", 0, 0);
        storeJetpack = sprites(store, "storeJetpack", 0, 0);
        storeProps = sprites(store, "storeProps", 0, 0);
        storeUtility = sprites(store, "storeUtility", 0, 0);
        buyBtn = sprite(store, "buyBtn");
        equipBtn = sprite(store, "equipBtn");
        equippedBtn = sprite(store, "equippedBtn");
        upgradeInActive = sprite(store, "upgradeInActive");
        // Each upgrade step has its own indexed frame, while upgradeInActive above is a single
        // sprite.
        upgradeActive = sprites(store, "upgradeActive", 0, 0);

        settings_all = sprite(settings, "settings_all");
        settings_title = sprite(settings, "settings_title");
        // The on and off buttons are plain regions with no offset, unlike the settings sprites
        // above.
        settings_onButton = settings.findRegion("settings_onButton");
        settings_offButton = settings.findRegion("settings_offButton");

        // The achievement atlas supplies the item popup screen.
        item_popup = sprite(achievement, "item_popup");
        item_popup_up = sprite(achievement, "item_popup_up");
        item_title = sprite(achievement, "item_title");
        item_pig = sprite(achievement, "item_pig");
        item_backBtn = sprite(achievement, "item_backBtn");
    }

    /**
     * findRegions collects every region with the name, and toArray builds a typed array from them;
     * a missing name gives an empty array, not an error.
     */
    private static TextureRegion[] regions(TextureAtlas atlas, String name) {
        return atlas.findRegions(name).toArray(TextureRegion.class);
    }

    /**
     * Wraps every frame of the name in the game's Animation class with the given frame duration.
     */
    private static Animation anim(TextureAtlas atlas, String name, float frameDuration) {
        return new Animation(frameDuration, regions(atlas, name));
    }

    /**
     * Always the first frame at atlas size; with no region by that name, the [0] throws.
     */
    private static Sprite sprite(TextureAtlas atlas, String name) {
        return sprites(atlas, name, 0, 0)[0];
    }

    /**
     * The frames named name, in index order. A width of 0 keeps the atlas size (and offset);
     * otherwise each is sized to width x height world units and turns about its centre.
     */
    private static Sprite[] sprites(TextureAtlas atlas, String name, float width, float height) {
        // The array length comes from the matched regions, so it is 0 when none match.
        Array<AtlasRegion> regions = atlas.findRegions(name);
        Sprite[] sprites = new Sprite[regions.size];
        for (int i = 0; i < sprites.length; i++) {
            // Any width above 0 switches to world sizing, and height is then used as given; at
            // width 0, height is ignored.
            if (width > 0) {
                // A plain Sprite uses only the packed region, so the trimmed whitespace offset is
                // dropped before setSize replaces the size.
                sprites[i] = new Sprite(regions.get(i));
                sprites[i].setSize(width, height);
                // Rotation and scaling then happen about the middle of the width x height box.
                sprites[i].setOriginCenter();
            } else
                sprites[i] = new AtlasSprite(regions.get(i));
        }
        return sprites;
    }
}
