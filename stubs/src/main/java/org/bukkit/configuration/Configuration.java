// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.configuration;

/** The root section of a configuration. */
public interface Configuration extends ConfigurationSection {
}
