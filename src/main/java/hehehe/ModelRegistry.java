/*
 * Keeps two lookups of template sources by name, one for models and one for emotes, and logs each
 * addition to the server console. Adding under a name that is already there replaces the earlier
 * source, and lookups of unknown names return null.
 */
package hehehe;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;

public class ModelRegistry {

    private final Map<String, ModelTemplateSource> templates = new HashMap<>();
    private final Map<String, ModelTemplateSource> emotes = new HashMap<>();

    public void addTemplate(ModelTemplateSource template) {
        Bukkit.getConsoleSender().sendMessage("§6[AquaticModelEngine]§f Added template: " + template.getName());
        this.templates.put(template.getName(), template);
    }

    public void addEmote(ModelTemplateSource emote) {
        Bukkit.getConsoleSender().sendMessage("§6[AquaticModelEngine]§f Added emote: " + emote.getName());
        this.emotes.put(emote.getName(), emote);
    }

    public void clear() {
        this.templates.clear();
        this.emotes.clear();
    }

    public ModelTemplateSource getTemplate(String name) {
        return this.templates.get(name);
    }

    public ModelTemplateSource getEmote(String name) {
        return this.emotes.get(name);
    }

}
