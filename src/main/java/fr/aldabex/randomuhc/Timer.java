/*
 * Game clock that ticks once per second on the main thread through a repeating task. It counts
 * seconds into minutes and, every 20 minutes, advances the day and tells the controller. On every
 * tick it then pushes the formatted time.
 */
package fr.aldabex.randomuhc;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.bukkit.Bukkit;

public class Timer {

    private Controller ctrl;
    private int sec;
    private int min;
    private int day;
    private int scheduleId;

    /**
     * Pads to two digits, so 5 minutes 7 seconds shows as "05:07".
     */
    private NumberFormat timeFormat = new DecimalFormat("00");

    public Timer(Controller ctrl) {
        this.ctrl = ctrl;
        min = 0;
        sec = 0;
        day = 0;
    }

    public void start() {
        day = 1;
        // A delay and period of 20 ticks give about one run per second; the id is kept for stop().
        scheduleId = Bukkit.getScheduler().scheduleSyncRepeatingTask(ctrl, new Runnable() {

            @Override
            public void run() {
                sec++;
                if(sec == 60) {
                    sec = 0;
                    min++;
                    // Twenty minutes make a day, so day 2 begins after 20 minutes of play.
                    if(min == 20) {
                        day++;
                        min = 0;
                        ctrl.setDay(day);
                    }
                }
                updateTimer();
            }
        }, 20, 20);
    }

    public void stop(){
        Bukkit.getScheduler().cancelTask(scheduleId);
    }

    private void updateTimer() {
        ctrl.updateTime(timeFormat.format(min) + ':' + timeFormat.format(sec), day);
    }
}
