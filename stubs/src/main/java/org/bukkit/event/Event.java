// Stand-in for the Bukkit API: something that happened on the server, sent to the listeners.
package org.bukkit.event;

public abstract class Event {
}
