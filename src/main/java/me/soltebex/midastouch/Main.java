package me.soltebex.midastouch;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Main extends JavaPlugin implements Listener{
	HashMap<Player, Boolean> midasEnabled = new HashMap<Player, Boolean>();
	ArrayList<Material> Materials = new ArrayList<Material>();
	Plugin p;
	
	// Used to restore original materials when midastouch is disabled
	HashMap<Block, BlockState> restore = new HashMap<Block, BlockState>();

	World world;
	
	
	@Override
	public void onEnable() {
		
		// You do not want materials like water to turn to gold :p
		Materials.add(Material.AIR);
		Materials.add(Material.WATER);
		Materials.add(Material.STATIONARY_WATER);
		Materials.add(Material.LAVA);
		Materials.add(Material.STATIONARY_LAVA);
		Materials.add(Material.CHEST);
		Materials.add(Material.FURNACE);
		Materials.add(Material.ENDER_CHEST);
		Materials.add(Material.ENDER_PORTAL);
		Materials.add(Material.ENDER_PORTAL_FRAME);
		Materials.add(Material.ENCHANTMENT_TABLE);
		Materials.add(Material.TRAPPED_CHEST);
		Materials.add(Material.WOOD_DOOR);
		Materials.add(Material.IRON_DOOR);
		Materials.add(Material.TRAP_DOOR);
		Materials.add(Material.BREWING_STAND);
		Materials.add(Material.BED_BLOCK);
		Materials.add(Material.BEDROCK);
		Materials.add(Material.BURNING_FURNACE);
		Materials.add(Material.WORKBENCH);
		Materials.add(Material.CACTUS);
		Materials.add(Material.BEACON);
		Materials.add(Material.AIR);
		Materials.add(Material.ANVIL);
		Materials.add(Material.STONE_PLATE);
		// Gold is excluded so a block that is already part of the trail is never converted again,
		// which keeps its entry in restore holding the original material rather than gold.
		Materials.add(Material.GOLD_BLOCK);
		Materials.add(Material.FENCE_GATE);
		Materials.add(Material.FENCE);
		Materials.add(Material.NETHER_FENCE);
		Materials.add(Material.PISTON_BASE);
		Materials.add(Material.PISTON_EXTENSION);
		Materials.add(Material.PISTON_MOVING_PIECE);
		Materials.add(Material.PISTON_STICKY_BASE);
		Materials.add(Material.REDSTONE_BLOCK);
		Materials.add(Material.REDSTONE_COMPARATOR_OFF);
		Materials.add(Material.REDSTONE_COMPARATOR_ON);
		Materials.add(Material.REDSTONE_COMPARATOR);
		Materials.add(Material.REDSTONE_WIRE);
		Materials.add(Material.REDSTONE_TORCH_OFF);
		Materials.add(Material.REDSTONE_TORCH_ON);
		Materials.add(Material.RAILS);
		Materials.add(Material.JUKEBOX);
		Materials.add(Material.DIODE);
		Materials.add(Material.DIODE_BLOCK_ON);
		Materials.add(Material.DIODE_BLOCK_OFF);
		Materials.add(Material.LEVER);
		Materials.add(Material.WATER_LILY);
		Materials.add(Material.VINE);
		Materials.add(Material.HOPPER);
		Materials.add(Material.DISPENSER);
		Materials.add(Material.DROPPER);
		Materials.add(Material.SIGN_POST);
		Materials.add(Material.WALL_SIGN);
		
		p = this;
		getServer().getPluginManager().registerEvents(this, this);
		
		// Players already online when the plugin enables get an entry too, so the lookup in
		// onPlayerMove finds one.
		for(Player p : getServer().getOnlinePlayers())
		{
			// Trail is disabled by default
			midasEnabled.put(p, false);
		}
	}
	
	
	@Override
	public void onDisable() {
		p = this;
		for(Player p : getServer().getOnlinePlayers())
		{
			// Trail is disabled by default
			midasEnabled.put(p, false);
		}
		// Blocks still listed here are ones whose delayed restore task has not run yet;
		// plugin tasks do not run after disable, so they are put back here.
		for(Block b : restore.keySet())
		{
			restore.get(b).update(true);
		}
	}
	
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerJoin(PlayerJoinEvent event)
	{
		midasEnabled.put(event.getPlayer(), false);
	}
	
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerMove(PlayerMoveEvent event) {
		if(world == null)
		{
			event.getPlayer().getWorld();
		}

		final Player player = event.getPlayer();
		// Walking with the trail needs midastrail.use, while toggling it needs midastrail.trail.
		if(player.hasPermission("midastrail.use"))
		{
			
		if (midasEnabled.get(event.getPlayer()))
		{
			// Gets the block under the player's feet
			final Block b = player.getLocation().getBlock()
					.getRelative(BlockFace.DOWN);
			// Checks if it should turn to gold
			if (!Materials.contains(b.getType()))
			{
				// The original state must be read before setType replaces it, since it is needed
				// both for restore and for the delayed task.
				final BlockState m = b.getState();
				b.setType(Material.GOLD_BLOCK);
				// This marker lets playerbreak recognise trail blocks; it is removed again when
				// the block is restored.
				b.setMetadata("midas", new FixedMetadataValue(this, "true"));
				
				// The HashMap maps the block to its original
				// state.
				restore.put(b, m);
				// The scheduler is what sets it back to the original material after 20 ticks.
				BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
				scheduler.scheduleSyncDelayedTask(this, new Runnable()
				{
					public void run()
					{
						// Restoring the state, dropping the marker and removing the map entry
						// together keep restore limited to blocks that are currently gold.
						m.update(true);
						b.removeMetadata("midas", Main.this.p);
						restore.remove(b);
					}
				}, 20);
			}
		}
		
		}
	}

	// Prevents non-op players from breaking trail blocks
	@EventHandler(priority = EventPriority.HIGH)
	public void playerbreak(BlockBreakEvent e) {
		if (e.getBlock().hasMetadata("midas")) {
			// Ops bypass the protection
			if(!e.getPlayer().isOp())
			{
				e.setCancelled(true);
			}
		}

	}
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (cmd.getName().equalsIgnoreCase("trail")
				&& sender instanceof Player
				&& sender.hasPermission("midastrail.trail")) {
			sender.sendMessage(""+ChatColor.YELLOW + ChatColor.BOLD + "Trail toggled!");
			// Toggles on a HashMap based boolean
			midasEnabled.put((Player)sender, !midasEnabled.get(sender));
			return true;
		}
		// Returning false lets Bukkit show the command's usage text.
		return false;
	}
}
