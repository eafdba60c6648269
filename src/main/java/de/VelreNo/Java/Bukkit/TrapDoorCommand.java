/*
 * Handles the td and trapdoor commands for players. It checks the sender, argument count, numeric
 * radius and the open or close permission, then announces the action. It then sets or clears one
 * data bit on every trapdoor block in a cube around the player. For radii of 100 or more the scan
 * is scheduled as a task; below that it runs at once.
 */
package de.VelreNo.Java.Bukkit;

import de.VelreNo.Java.TrapDoorControl;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class TrapDoorCommand implements CommandExecutor{
	
	/**
	 * Owning plugin, used for config messages, the chat prefix and scheduling; set once in the
	 * constructor.
	 */
	TrapDoorControl main;
	
	public TrapDoorCommand(TrapDoorControl plugin){
		main = plugin;
		// getCommand returns null for a name the plugin description does not declare, so both td
		// and trapdoor have to be declared there.
		main.getCommand("td").setExecutor(this);
		main.getCommand("trapdoor").setExecutor(this);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd,String commandLabel, String[] args) {
		
		int radius;
		// Built on each call, so the Opening and Closing templates are read from the current
		// config every time.
		TrapDoorMessages tdm = new TrapDoorMessages(main);
		
		// Non-player senders, such as the console, get the error and true, since the scan needs
		// the player's location and world.
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + main.getConfig().getString("TrapDoorControl.Messages.ConsoleErrorMessage"));
			return true;
		}else{
			Player player = (Player) sender;
			// With fewer than two arguments, a user with the use permission sees the usage lines,
			// and returning false also lets Bukkit print the declared usage.
			if(args.length < 2){
				if(!player.hasPermission("TrapDoorControl.use")){
					player.sendMessage(ChatColor.DARK_RED+ main.getConfig().getString("TrapDoorControl.Messages.NoPermissions"));
					return true;
				}else{
					player.sendMessage(main.prefix + ChatColor.DARK_GREEN+"Developed by DevOne(SampleChannel) & DevTwo");
					player.sendMessage(main.prefix + ChatColor.RED + main.getConfig().getString("TrapDoorControl.Messages.WrongUsage"));
					player.sendMessage(main.prefix + ChatColor.RED + "/" + cmd.getName()+" <open/close> <radius>");
					return false;
				}	
			}else{
				try {  
					// Text such as 5.5 or abc fails here and gets the NotANumber reply. A negative
					// value passes, makes each minimum exceed its maximum, and so scans no block
					// while done is still sent.
					radius=Integer.valueOf(args[1]);  
				}  
				catch(NumberFormatException nfe) {  
					player.sendMessage(main.prefix+args[1] + ChatColor.RED + " "+ main.getConfig().getString("TrapDoorControl.Messages.NotANumber"));
					return true;
				}
				
				// A radius of 300 or more is refused before any permission check, so 299 is the
				// largest accepted radius.
				if(radius >= 300){
					player.sendMessage(main.prefix+main.getConfig().getString("TrapDoorControl.Messages.RadiusToHigh"));
					return true;
				}
				
				// The action word is matched case-insensitively, and any word other than open or
				// close returns false with no message of its own.
				if (args[0].equalsIgnoreCase("open")){				
					if(!player.hasPermission("TrapDoorControl.open")){
						player.sendMessage(ChatColor.DARK_RED+ main.getConfig().getString("TrapDoorControl.Messages.NoPermissions"));
						return true;
					}else{
						// The announcement goes out before the scan, and the scan sends done when
						// it finishes.
						player.sendMessage(main.prefix+ tdm.Opening(radius));
						changeTrapDoors(player,true,radius);
						return true;
					}
				}else if(args[0].equalsIgnoreCase("close")){
					if(!player.hasPermission("TrapDoorControl.close")){
						player.sendMessage(ChatColor.DARK_RED+ main.getConfig().getString("TrapDoorControl.Messages.NoPermissions"));
						return true;
					}else{
						player.sendMessage(main.prefix+ tdm.Closing(radius));
						changeTrapDoors(player,false,radius);
						return true;
					}
				}else{
					return false;
				}
			}
		}
	}

    /**
     * Opens or closes all trapdoors around the player
     * @param player the player
     * @param open true for open, false for close
     * @param radius the radius around the player
     */
	private void changeTrapDoors(Player player,boolean open,int radius){
		// Bounds of a cube centred on the player's exact position, 2*radius+1 positions per axis,
		// so radius 2 visits 5*5*5 = 125 blocks.
		final double minX = player.getLocation().getX()- radius;
		final double minZ = player.getLocation().getZ()- radius;
		final double minY = player.getLocation().getY()- radius;
		final double maxX = player.getLocation().getX()+ radius;
		final double maxZ = player.getLocation().getZ()+ radius;
		final double maxY = player.getLocation().getY()+ radius;

		// At 100 or more, runTask runs the scan on the server main thread at a later tick, and the
		// whole loop still runs inside that one task.
		if(radius >=100){
			player.sendMessage(main.prefix+main.getConfig().getString("TrapDoorControl.Messages.HighRadius"));
			player.sendMessage(main.prefix+main.getConfig().getString("TrapDoorControl.Messages.Loading"));

			//Set up the task for the server's main thread
			new BukkitRunnable() {
				public void run() { 
					for (double x = minX; x <= maxX; x=x+1) {
						for (double y = minY; y <= maxY; y=y+1) {
							for (double z = minZ; z <= maxZ; z=z+1) {

								// Casting the double coordinates to int truncates toward zero.
								Block block = player.getWorld().getBlockAt((int) x,(int) y, (int) z);
								if(block.getType() == Material.TRAP_DOOR){
									byte data =  block.getData();
									//Clear or set bit 2 of the data
									if(open){
										// OR with 4 keeps the other bits, so data 3 becomes 7 when
										// opening, and closing turns 7 back into 3.
										data |= (1 << 2);
									}else{
										data &= ~(1 << 2);
									}
									block.setData(data);
								}
							}
						}
					}
					player.sendMessage(main.prefix+main.getConfig().getString("TrapDoorControl.Messages.done"));
				} 
			}.runTask(main);

		}else{
			// Same scan as the scheduled branch, run directly inside the command call.
			for (double x = minX; x <= maxX; x=x+1) {
				for (double y = minY; y <= maxY; y=y+1) {
					for (double z = minZ; z <= maxZ; z=z+1) {

						Block block = player.getWorld().getBlockAt((int) x,(int) y, (int) z);
						if(block.getType() == Material.TRAP_DOOR){
							byte data =  block.getData();
							//Clear or set bit 2 of the data
							if(open){
								data |= (1 << 2);
							}else{
								data &= ~(1 << 2);
							}
							block.setData(data);
						}
					}   
				}
			}
			player.sendMessage(main.prefix+ main.getConfig().getString("TrapDoorControl.Messages.done"));
		}

	}
}
