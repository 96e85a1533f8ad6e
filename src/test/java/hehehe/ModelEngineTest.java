/*
 * Builds a two-bone template, a body with a head as its child, registers it, and spawns model
 * instances on a holder at 10.5 64 -3.5 to check their poses. spawn follows a fixed order: bones
 * are loaded from the template, set and added on the model, and the model is then added to its
 * holder and shown; tick advances the holder, which ticks its models. The tests compare bone
 * transforms and the locations sent to players, and check the quaternion to Euler angle conversion
 * on its own.
 */
package hehehe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.solviren.myfurniture.__animateddisplay__.aqua.model.animation.TemplateAnimation;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The model engine: bones built from a template, posed and animated on ticks. */
class ModelEngineTest {

    private ModelRegistry registry;

    @BeforeEach
    void template() {
        // Creates a server whose console output is discarded; spawn then looks up the world named
        // "world" through Bukkit.
        new Server(new File("server"), new PrintStream(OutputStream.nullOutputStream()));
        ModelTemplateSource template = new ModelTemplateSource("robot");
        BoneTemplate body = new SimpleBoneTemplate("body", new Vector(0, 0, 0), EulerAngle.ZERO);
        BoneTemplate head = new SimpleBoneTemplate("head", new Vector(0, 12, 8), EulerAngle.ZERO);
        head.setParent(body);
        body.getChildren().add(head);
        template.getBones().add(body);
        // In one second the body turns a quarter about Y; the animation does not loop.
        template.addAnimation(new TemplateAnimation("turn", 1, false)
                .addRotation("body", 0, EulerAngle.ZERO)
                .addRotation("body", 1, new EulerAngle(0, Math.toRadians(90), 0)));
        registry = new ModelRegistry();
        registry.addTemplate(template);
        // An emote under the same name is kept apart from the template, so the two lookups give
        // different objects.
        registry.addEmote(new ModelTemplateSource("robot"));
        assertFalse(registry.getTemplate("robot") == registry.getEmote("robot"));
    }

    private ModelInstance spawn(float yaw) {
        ModelEngineExample.LocationHolder holder = new ModelEngineExample.LocationHolder(new Location(Bukkit.getWorld("world"), 10.5, 64, -3.5, yaw, 0));
        ModelInstance model = new ModelInstance(holder, registry.getTemplate("robot"));
        Map<String, Bone> bones = new ModelBoneLoader().loadBones(model);
        model.setBones(bones);
        bones.values().forEach(model::addBone);
        holder.addModel(model);
        model.show();
        return model;
    }

    private static void tick(ModelInstance model, int ticks) {
        for (int i = 0; i < ticks; i++) model.getModelHolder().tickModels();
    }

    @Test
    void bonesFollowTheAnimationAndTheHoldersYaw() {
        ModelInstance model = spawn(0);
        assertSame(model.getTemplate(), registry.getTemplate("robot"));
        assertSame(model, model.getBone("head").getParent().getModel());
        model.playAnimation("turn", 1);
        tick(model, 10);
        // Ten ticks at 20 per second is half of the one-second animation, so the body is halfway
        // from 0 to 90 degrees, which is 45.
        assertEquals(45, Math.toDegrees(model.getBone("body").getTransform().getRotation().getY()), 0.01);
        Location head = model.getBone("head").getTransform().getLocation();

        // The same frame on a holder turned a quarter: the head is turned a quarter about the holder.
        ModelInstance turned = spawn(90);
        turned.playAnimation("turn", 1);
        tick(turned, 10);
        // These are offsets from the holder's column. The same height, the same horizontal length
        // and a zero dot product mean the head was turned a quarter about the vertical axis
        // through the holder.
        Vector offset = head.toVector().subtract(new Vector(10.5, 0, -3.5));
        Vector turnedOffset = turned.getBone("head").getTransform().getLocation().toVector().subtract(new Vector(10.5, 0, -3.5));
        assertEquals(offset.getY(), turnedOffset.getY(), 1e-6);
        assertEquals(offset.getX() * offset.getX() + offset.getZ() * offset.getZ(), turnedOffset.getX() * turnedOffset.getX() + turnedOffset.getZ() * turnedOffset.getZ(), 1e-6);
        assertEquals(0, offset.getX() * turnedOffset.getX() + offset.getZ() * turnedOffset.getZ(), 1e-6);

        // A non-looping animation stops at its end; then the bones are at rest.
        tick(model, 20);
        assertEquals(0, model.getBone("body").getTransform().getRotation().getY(), 1e-9);
        assertFalse(model.getModelHolder().getSpawnedModels().isEmpty());
    }

    @Test
    void quaternionsGiveBackTheirAngles() {
        EulerAngle angle = new EulerAngle(0.3, -0.7, 1.1);
        EulerAngle back = new Quaternion(angle).toEulerAngles();
        assertEquals(angle.getX(), back.getX(), 1e-5);
        assertEquals(angle.getY(), back.getY(), 1e-5);
        assertEquals(angle.getZ(), back.getZ(), 1e-5);
        Quaternion quarter = new Quaternion(new EulerAngle(0, Math.PI / 2, 0));
        Quaternion half = quarter.multiply(new Quaternion(new EulerAngle(0, Math.PI / 2, 0)));
        Quaternion expected = new Quaternion(new EulerAngle(0, Math.PI, 0));
        // Two quarter turns about Y make a half turn; absolute values are compared because a
        // quaternion and its negation describe the same rotation.
        assertEquals(Math.abs(expected.getW()), Math.abs(half.getW()), 1e-5);
        assertEquals(Math.abs(expected.getY()), Math.abs(half.getY()), 1e-5);
        // A quarter turn about Y whose float parts round up past 1 in the matrix.
        assertEquals(-Math.PI / 2, new Quaternion().set(0, 0.7071068f, 0, 0.7071068f).toEulerAngles().getY(), 1e-9);
    }

    @Test
    void aPlayersOffsetTurnsWithTheHolderAndHidingABoneRemovesItsStand() {
        ModelInstance model = spawn(90);
        Player steve = new Player("Steve", model.getModelHolder().getLocation());
        Player alex = new Player("Alex", model.getModelHolder().getLocation());
        model.showPlayer(steve);
        model.showPlayer(alex);
        // Only Steve gets the holder offset of -1 in x; with the holder at yaw 90, it shows up as
        // -1 in z between the locations the stand sends to Steve and to Alex.
        model.setHolderOffset(steve, new Vector(-1, 0, 0));
        // One tick makes the model send the stand's location to both players.
        tick(model, 1);
        FakeArmorStand stand = model.getBone("body").getEntity().getFakeArmorStand();
        Vector shift = stand.getSentLocation(steve).toVector().subtract(stand.getSentLocation(alex).toVector());
        assertEquals(0, shift.getX(), 1e-9);
        assertEquals(-1, shift.getZ(), 1e-9);

        model.getBone("body").hideFrom(steve);
        // Hiding the body bone from Steve leaves the stand with no location sent to him.
        assertNull(stand.getSentLocation(steve));
    }
}
