/*
 * Dispatches subcommands of the command the plugin registers: the first argument either reshuffles
 * the item map, starts a game, or teleports the sending player to the spawn of the world named
 * "Spawn". Anything else returns false, which makes Bukkit show the usage message.
 */
package fr.aldabex.randomuhc;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdExecutor implements CommandExecutor {

    private Controller ctrl;

    public CmdExecutor (Controller ctrl) {
        this.ctrl = ctrl;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // With no arguments, reading args[0] would throw, so return false first.
        if(args.length == 0) {
            return false;
        }
        if("randomizer".equalsIgnoreCase(args[0])){
            ctrl.randomize();
            return true;
        }else if("start".equalsIgnoreCase(args[0])) {
            ctrl.start();
            return true;
        }else if("tp".equalsIgnoreCase(args[0]) && sender instanceof Player) {
            Player p = (Player) sender;
            p.teleport(Bukkit.getWorld("Spawn").getSpawnLocation());
            return true;
        }
        return false;
    }
}
