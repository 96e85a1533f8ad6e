package hehehe;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import com.solviren.myfurniture.__animateddisplay__.aqua.model.animation.TemplateAnimation;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

/**
 * The model engine on its own, with only the stand-in server API: a template (root bone "body", its child "head" and
 * a bone "hitbox") kept in a ModelRegistry, spawned as a ModelInstance on a holder at a location,
 * its bones built by ModelBoneLoader, an animation played and ticked; each bone's location and
 * rotation are printed; then the holder turns 90 degrees, the animation is played again and the
 * bones follow. One player, Alex, is online: the body's stand, as sent to Alex, is printed too.
 */
public class ModelEngineExample {

    /**
     * A holder standing at a fixed location, as a furniture piece would.
     */
    static class LocationHolder extends ModelHolder {
        /**
         * Random per holder, so two holders at the same location are still told apart.
         */
        private final UUID uniqueId = UUID.randomUUID();
        private Location location;

        LocationHolder(Location location) {
            this.location = location;
        }

        @Override
        public boolean isSpawnable() {
            // A holder whose location was set to null cannot be spawned.
            return location != null;
        }

        @Override
        public void setLocation(Location location) {
            this.location = location;
        }

        @Override
        public Location getLocation() {
            return location;
        }

        @Override
        public UUID getUniqueId() {
            return uniqueId;
        }

        @Override
        public void remove() {
            // Only hides the holder's models; the holder keeps them.
            getSpawnedModels().values().forEach(SpawnedModel::hide);
        }
    }

    public static void main(String[] args) {
        ModelTemplateSource template = new ModelTemplateSource("example");
        BoneTemplate body = new SimpleBoneTemplate("body", new Vector(0, 0, 0), EulerAngle.ZERO);
        BoneTemplate head = new SimpleBoneTemplate("head", new Vector(2, 12, 0), EulerAngle.ZERO);
        BoneTemplate hitbox = new SimpleBoneTemplate("hitbox", new Vector(0, 8, 4), EulerAngle.ZERO);
        // Both links are set: the child knows its parent and the parent lists the child.
        for (BoneTemplate child : new BoneTemplate[]{head, hitbox}) {
            child.setParent(body);
            body.getChildren().add(child);
        }
        // Only the root is added; head and hitbox are reached through body's children.
        template.getBones().add(body);

        // "wave": the body turns a quarter about Y and rises 4 pixels, the head nods; 2 s, looping.
        template.addAnimation(new TemplateAnimation("wave", 2, true)
                .addRotation("body", 0, EulerAngle.ZERO)
                .addRotation("body", 1, new EulerAngle(0, Math.toRadians(90), 0))
                .addRotation("body", 2, EulerAngle.ZERO)
                .addPosition("body", 0, new Vector())
                .addPosition("body", 1, new Vector(0, 4, 0))
                .addPosition("body", 2, new Vector())
                .addRotation("head", 0, EulerAngle.ZERO)
                .addRotation("head", 1, new EulerAngle(Math.toRadians(45), 0, 0))
                .addRotation("head", 2, EulerAngle.ZERO));

        // The registry reports to the console, so the stand-in server API is set up (no plug-in runs).
        Server server = new Server(new File("."), System.out);
        // Alex is online before show() runs, so the stands are sent to him.
        Player alex = new Player("Alex", new Location(Bukkit.getWorld("world"), 0.5, 64, 0.5));
        server.addPlayer(alex);

        ModelRegistry registry = new ModelRegistry();
        registry.addTemplate(template);

        LocationHolder holder = new LocationHolder(new Location(Bukkit.getWorld("world"), 10.5, 64, -3.5, 0, 0));
        ModelInstance model = new ModelInstance(holder, registry.getTemplate("example"));
        Map<String, Bone> bones = new ModelBoneLoader().loadBones(model);
        model.setBones(bones);
        // The bones are both set as the map and added one by one to the model.
        bones.values().forEach(model::addBone);
        // Without this the model is not ticked by holder.tickModels().
        holder.addModel(model);
        // Gives the armor-stand bones their stands and shows them to the online players (Alex).
        model.show();

        model.playAnimation("wave", 4);
        for (int tick = 1; tick <= 5; tick++) {
            holder.tickModels();
            print("tick " + tick + " (yaw 0)", model, alex);
        }
        // The holder turns a quarter and the animation starts again: at tick 5 the bones have the
        // same rotations as before, and their places are turned about the holder with it.
        holder.getLocation().setYaw(90);
        // Playing it again starts the animation over, so tick 5 here matches tick 5 of the first
        // run.
        model.playAnimation("wave", 4);
        for (int tick = 1; tick <= 5; tick++) {
            holder.tickModels();
        }
        print("tick 5 (yaw 90)", model, alex);
    }

    private static void print(String title, SpawnedModel model, Player viewer) {
        System.out.println(title);
        for (String name : new String[]{"body", "head", "hitbox"}) {
            Bone bone = model.getBone(name);
            Location loc = bone.getTransform().getLocation();
            EulerAngle rot = bone.getTransform().getRotation();
            System.out.printf("  %-6s at %7.3f %7.3f %7.3f yaw %5.1f  rotation %6.1f %6.1f %6.1f deg%n", name,
                    loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(),
                    Math.toDegrees(rot.getX()), Math.toDegrees(rot.getY()), Math.toDegrees(rot.getZ()));
        }
        // Assumes show() gave body an ArmorStandBoneEntity; a bone with no entity makes
        // getEntity() null here.
        FakeArmorStand stand = model.getBone("body").getEntity().getFakeArmorStand();
        Location sent = stand.getSentLocation(viewer);
        EulerAngle arm = stand.getSentRightArmPose(viewer);
        System.out.printf("  body's stand as sent to %s: %7.3f %7.3f %7.3f  right arm %6.1f %6.1f %6.1f deg%n",
                viewer.getName(), sent.getX(), sent.getY(), sent.getZ(),
                Math.toDegrees(arm.getX()), Math.toDegrees(arm.getY()), Math.toDegrees(arm.getZ()));
    }
}
