/*
 * Parses a command that changes a placed furniture's usage count or one of its variables. The
 * constructor reads the arguments as update type, target kind, world, x, y, z, then either a usage
 * number or a variable name followed by a value. It reports the first problem it finds and sets
 * valid. applyUpdate does nothing unless valid is true; otherwise it writes the change, saves the
 * furniture and reports the result. Errors and feedback go to the sending player only when the
 * label is "modification" and a player is present; otherwise they go to the console.
 */
package hehehe;

import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlaced;
import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlacedManager;
import com.solviren.score.usedapi.AllWorldManager;
import com.solviren.score.utils.emums.VariableUpdateType;
import com.solviren.score.utils.logging.Utils;
import com.solviren.score.utils.messages.SendMessage;
import com.solviren.score.utils.numbers.NTools;
import com.solviren.score.utils.strings.StringConverter;

import java.util.Optional;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.Nullable;

public class FurnitureUpdateCommand {
    /**
     * The label decides, in logError and sendFeedback, whether messages go to the player or to the
     * console.
     */
    private String commandLabel;
    private VariableUpdateType updateType;
    private String target;
    private String value;

    /**
     * Null when the command does not come from a player; messages then go to the console.
     */
    private Player sender;
    private FurniturePlaced furniture;

    /**
     * Holds the parsed number. After applyUpdate it holds the value actually stored, which is the
     * new total for MODIFICATION.
     */
    private int usage;
    /**
     * Stays false unless the constructor reaches its last line, so every early return leaves the
     * command inert.
     */
    private boolean valid;

    public FurnitureUpdateCommand(String command, String[] strings, @Nullable Player player){
        this.commandLabel = command;
        this.sender = player;

        // A generic syntax hint. It is replaced by a more precise one once strings[1] is known.
        String syntax = "eb modification {set/modification} {usage/variable} ....";

        // Too few arguments throw ArrayIndexOutOfBoundsException, which the catch below reports as
        // a generic error.
        try {
            String tempType = strings[0];
            if(tempType.equalsIgnoreCase("set")) updateType = VariableUpdateType.SET;
            else if(tempType.equalsIgnoreCase("modification")) updateType = VariableUpdateType.MODIFICATION;
            else{
                logError(command, "&a5[MyFurniture] &cThe update type is not valid (set or modification)! " +
                        "Try again. &8Command: &7" + syntax);
                valid = false;
                return;
            }

            //Detect what we want to set
            String tempWhat = strings[1];
            // Argument indices: for "variable" the name is at 6 and the value starts at 7. For
            // "usage" the number is at 6.
            int tempIdValue = 0; //The id of the beginning of the value
            int tempVar = 0; //The id of the variable if we use it
            if(tempWhat.equalsIgnoreCase("variable")) {
                tempIdValue = 7;
                tempVar = 6;
            }else if(tempWhat.equalsIgnoreCase("usage")){
                target = "usage";
                tempIdValue = 6;
            }else {
                logError(command, "&a5[MyFurniture] &cWhat you want update is not specified correctly (variable or usage)! " +
                        "Try again. &8Command: &7" + syntax);
                valid = false;
                return;
            }

            if(tempWhat.equalsIgnoreCase("usage")) syntax = "/ei modification "+tempType+" usage {world} {x} {y} {z} {value}";
            else if(tempWhat.equalsIgnoreCase("variable"))
                syntax = "/ei modification "+tempType+" variable {world} {x} {y} {z} {variableName} {value}";

            String w = strings[2];
            String x = strings[3];
            String y = strings[4];
            String z = strings[5];

            Optional<World> opWorld;

            if(!(opWorld = AllWorldManager.getWorld(w)).isPresent()){
                logError(command, "&a5[MyFurniture] &cThe world " + w + " is not a valid world ! " +
                        "Try again. &8Command: &7" + syntax);
                valid = false;
                return;
            }

            if(!NTools.isNumber(x)) {
                logError(command, "&a5[MyFurniture] &cThe x " + x + " is not a valid number ! " +
                        "Try again. &8Command: &7" + syntax);
                valid = false;
                return;
            }

            if(!NTools.isNumber(y)) {
                logError(command, "&a5[MyFurniture] &cThe y " + y + " is not a valid number ! " +
                        "Try again. &8Command: &7" + syntax);
                valid = false;
                return;
            }

            if(!NTools.isNumber(z)) {
                logError(command, "&a5[MyFurniture] &cThe z " + z + " is not a valid number ! " +
                        "Try again. &8Command: &7" + syntax);
                valid = false;
                return;
            }

            // The coordinates may be fractional. getBlock floors them, so x = 10.7 addresses block
            // 10.
            Location loc = new Location(opWorld.get(), Double.parseDouble(x), Double.parseDouble(y), Double.parseDouble(z));

            if(tempWhat.equalsIgnoreCase("variable")) target = strings[tempVar];

            if(tempWhat.equalsIgnoreCase("usage")){
                String usage = strings[tempIdValue];
                if(!NTools.isNumber(usage)){
                    logError(command, "&a5[MyFurniture] &cThe usage " + usage + " is not a number ! " +
                            "Try again. &8Command: &7" + syntax);
                    valid = false;
                    return;
                }
                this.usage = Integer.parseInt(usage);
            }else {
                // At least one value word is required. With exactly 7 arguments (indices 0–6)
                // there is no index 7, so the command is rejected.
                if (strings.length <= tempIdValue) {
                    logError(command, "&a5[MyFurniture] &cThe value is not specified ! " +
                            "Try again. &8Command: &7" + syntax);
                    valid = false;
                    return;
                }

                // Joins every remaining argument with single spaces, so arguments "a", "b", "c" at
                // 7–9 give "a b c".
                value = strings[tempIdValue];
                for (int i = tempIdValue + 1; i < strings.length; i++) {
                    value += " " + strings[i];
                }
            }

            Optional<FurniturePlaced> furniturePlacedOpt;
            // The furniture must sit on the block at the floored location, otherwise the command
            // is invalid.
            if(!(furniturePlacedOpt = FurniturePlacedManager.getInstance().getFurnitureOnBlock(loc.getBlock())).isPresent()){
                logError(command, "&a5[MyFurniture] &cThe block at " + loc.getBlockX() + " "  + loc.getBlockY() + " "+ loc.getBlockZ() + " is not an executable block ! " +
                        "Try again. &8Command: &7" + syntax);
                valid = false;
                return;
            }
            furniture = furniturePlacedOpt.get();

        }catch (Exception e) {
            logError(command, "&a5[MyFurniture] &cAn error occurred while executing the command " +
                    "! (Probably insufficient arguments) Try again. &8Command: &7" + syntax);
            valid = false;
            return;
        }
        valid = true;
    }

    /**
     * Console errors are logged at severe level with the color codes stripped.
     */
    public void logError(String command, String msg){
        if(command.equalsIgnoreCase("modification") && this.sender != null) SendMessage.sendMessageNoPlch(this.sender, msg);
        else Bukkit.getServer().getLogger().severe(StringConverter.decoloredString(msg));
    }

    public void sendFeedback(String command, String msg){
        if(command.equalsIgnoreCase("modification") && this.sender != null) SendMessage.sendMessageNoPlch(this.sender, msg);
        else Utils.sendConsoleMsg(msg);
    }

    public void applyUpdate() {
        if(!valid) return;
        if(target.equals("usage")){
            // Only MODIFICATION changes the parsed number, by adding the current usage; SET keeps
            // it as given. For example, with a current usage of 5 and an argument of 3,
            // MODIFICATION stores 8 and SET stores 3.
            switch (updateType){
                case MODIFICATION:
                    usage = usage + furniture.getUsage();
                    break;
            }
            furniture.setUsage(usage);
            furniture.save();
            sendFeedback(commandLabel, "&a5[MyFurniture]"+"&aThe usage of the block at &e" + furniture.getLocation().getBlockX() + " "
                    + furniture.getLocation().getBlockY() + " "+ furniture.getLocation().getBlockZ() +
                    " &ahas been updated to &e" + this.usage + " &a!");
        }
        else{
            // updateVariable applies the SET or MODIFICATION rule itself and returns the resulting
            // text, which the feedback message shows.
            String newValue = furniture.updateVariable(target, value, updateType);
            furniture.save();
            sendFeedback(commandLabel, "&a5[MyFurniture] &aThe variable &e" + target + " &aof the block at &e" + furniture.getLocation().getBlockX() + " "
                    + furniture.getLocation().getBlockY() + " "+ furniture.getLocation().getBlockZ() + "&a has been updated to &e" + newValue + "&a !");
        }

    }
}
