/*
 * Standalone demo that looks up the executable item with id "test" through the static API. When
 * the item is found, it walks the item's activators, printing each one's id and option name, and
 * then fetches the detailed-blocks feature of each.
 */
package hehehe;

import com.solviren.score.api.executableitems.ExecutableItemsAPI;
import com.solviren.score.api.executableitems.config.ExecutableItemInterface;
import com.solviren.score.api.executableitems.config.ExecutableItemsManagerInterface;
import com.solviren.score.features.FeatureSettingsSCore;
import com.solviren.score.features.custom.activators.activator.SActivator;
import com.solviren.score.features.custom.activators.group.ActivatorsFeature;
import com.solviren.score.features.custom.detailedblocks.DetailedBlocks;
import com.solviren.score.sobject.sactivator.SOption;

import java.util.LinkedHashMap;
import java.util.Optional;

public class ExecutableItemActivatorDemo {

    // This demo shows how to get the activators of an executable item
    // You can then do anything you want with them
    public static void main(String[] args) {
        System.out.println("Hello World");

        ExecutableItemsManagerInterface manager = ExecutableItemsAPI.getExecutableItemsManager();
        Optional<ExecutableItemInterface> eiOpt = manager.getExecutableItem("test");

        // An empty Optional only prints the not-found message, so nothing else runs.
        if (eiOpt.isPresent()) {
            System.out.println("Executable Item found");
            ExecutableItemInterface executableItem = eiOpt.get();

            ActivatorsFeature activatorsFeature = executableItem.getActivators();
            LinkedHashMap<String, SActivator> activatorsMap = activatorsFeature.getActivators();

            // The map is a LinkedHashMap, so activators print in the order the map holds them.
            for (String key : activatorsMap.keySet()) {
                SActivator activator = activatorsMap.get(key);
                System.out.println("Activator: " + activator.getId());
                SOption option = activator.getOption();
                System.out.println("Option: " + option.getName());

                // The cast expects the feature stored under the detailedBlocks setting to be a
                // DetailedBlocks.
                DetailedBlocks feature = (DetailedBlocks) activator.getFeature(FeatureSettingsSCore.detailedBlocks);
                feature.getBlocks();
            }
        } else {
            System.out.println("Executable Item not found");
        }
    }
}
