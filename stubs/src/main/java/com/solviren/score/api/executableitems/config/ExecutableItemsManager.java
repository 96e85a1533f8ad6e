// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.api.executableitems.config;

import com.solviren.score.features.custom.activators.group.ActivatorsFeature;
import com.solviren.score.utils.logging.Utils;

import java.io.File;
import java.util.List;
import java.util.Optional;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Reads an item from plugins/ExecutableItems/items/ID.yml under the working folder, each time it
 * is asked for (so the file's current content is what is read).
 */
public class ExecutableItemsManager implements ExecutableItemsManagerInterface {

    public static final String ITEMS_FOLDER = "plugins/ExecutableItems/items";

    public Optional<ExecutableItemInterface> getExecutableItem(String id) {
        if (id == null || id.isEmpty() || id.contains("/") || id.contains("\\")) return Optional.empty();
        File file = new File(ITEMS_FOLDER, id + ".yml");
        if (!file.isFile()) return Optional.empty();
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (Exception e) {
            Utils.sendConsoleMsg("&c[ExecutableItems] ERROR, Couldn't read the item file " + file.getPath() + ": " + e.getMessage());
            return Optional.empty();
        }
        ActivatorsFeature activators = new ActivatorsFeature(null, new ExecutableItemActivator(null, "builder"));
        List<String> errors = activators.load(null, config, false);
        for (String error : errors) Utils.sendConsoleMsg("&c[ExecutableItems] item " + id + ": " + error);
        return Optional.of(new Item(id, activators));
    }

    private static final class Item implements ExecutableItemInterface {

        private final String id;
        private final ActivatorsFeature activators;

        Item(String id, ActivatorsFeature activators) {
            this.id = id;
            this.activators = activators;
        }

        public String getId() {
            return id;
        }

        public ActivatorsFeature getActivators() {
            return activators;
        }
    }
}
