// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.api.executableitems;

import com.solviren.score.api.executableitems.config.*;
import com.solviren.score.features.custom.activators.group.ActivatorsFeature;
import com.solviren.score.utils.logging.Utils;

import java.io.File;
import java.util.Optional;

import org.bukkit.configuration.file.YamlConfiguration;

/** Reads plugins/ExecutableItems/items/ID.yml on each call. */
public final class ExecutableItemsAPI {

    public static ExecutableItemsManagerInterface getExecutableItemsManager() {
        return ExecutableItemsAPI::readItem;
    }

    private static Optional<ExecutableItemInterface> readItem(String id) {
        if (id == null || id.isEmpty() || id.contains("/") || id.contains("\\")) return Optional.empty();
        File file = new File("plugins/ExecutableItems/items", id + ".yml");
        if (!file.isFile()) return Optional.empty();
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (Exception e) {
            Utils.sendConsoleMsg("&c[ExecutableItems] ERROR, Couldn't read the item file " + file.getPath() + ": " + e.getMessage());
            return Optional.empty();
        }
        ActivatorsFeature activators = new ActivatorsFeature(null, new ExecutableItemActivator(null, "builder"));
        for (String error : activators.load(null, config, false)) Utils.sendConsoleMsg("&c[ExecutableItems] item " + id + ": " + error);
        return Optional.of(new ExecutableItemInterface() {
            public String getId() {
                return id;
            }

            public ActivatorsFeature getActivators() {
                return activators;
            }
        });
    }
}
