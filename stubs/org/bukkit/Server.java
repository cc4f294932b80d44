// Bukkit API and server stand-in.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server implements BukkitScheduler {
	World world = new World();
	HashMap<String, Player> players = new HashMap<>();
	ArrayList<Listener> listeners = new ArrayList<>();
	/**
	 * Keyed by the Runnable itself, so scheduling the same object again only moves its due tick,
	 * where Bukkit would run it twice.
	 */
	LinkedHashMap<Runnable, Long> tasks = new LinkedHashMap<>();
	long tick;

	/**
	 * Returns the server itself, which Bukkit splits into a separate plugin manager and scheduler.
	 */
	public Server getPluginManager() {
		return this;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.put(task, tick + delay);
	}

	void call(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers run in registration order whatever their priority, which Bukkit uses to
				// order them.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		Properties yml = new Properties();
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		Class<?> main = Class.forName(yml.getProperty("main"));
		JavaPlugin plugin = (JavaPlugin) main.newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" ");
			Player player = server.players.get(words[0]);
			if (words[0].equals("tick")) {
				server.tick += Integer.parseInt(words[1]);
				for (Runnable task : new ArrayList<>(server.tasks.keySet())) {
					if (server.tasks.get(task) <= server.tick) {
						server.tasks.remove(task);
						task.run();
					}
				}
			} else if (words[0].equals("reload")) {
				plugin.onDisable();
				server.listeners.clear();
				server.tasks.clear();
				plugin = (JavaPlugin) main.newInstance();
				plugin.onEnable();
			} else if (words[1].equals("join")) {
				player = new Player(words[0], Arrays.asList(words).subList(2, words.length));
				server.players.put(words[0], player);
				server.call(new PlayerJoinEvent(player));
			} else if (words[1].startsWith("/")) {
				String label = words[1].substring(1);
				if (!plugin.onCommand(player, new Command(label), label, Arrays.copyOfRange(words, 2, words.length))) {
					player.sendMessage(yml.getProperty("usage").replace("<command>", label));
				}
			} else {
				Block block = server.world.getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
				if (words[1].equals("move")) {
					player.location = new Location(block);
					server.call(new PlayerMoveEvent(player));
				} else {
					BlockBreakEvent event = new BlockBreakEvent(block, player);
					server.call(event);
					if (!event.cancelled) {
						block.setType(Material.AIR);
					}
				}
			}
		}
		plugin.onDisable();
	}
}
