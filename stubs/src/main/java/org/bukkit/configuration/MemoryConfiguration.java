// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.configuration;

public class MemoryConfiguration extends MemorySection implements Configuration {
    public MemoryConfiguration() { super(); }
}
