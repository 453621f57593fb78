import java.util.TimerTask;

final class HeartbeatTask extends TimerTask {
    private final ArcheryCanvas owner;

    HeartbeatTask(ArcheryCanvas owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Every second tick resets the counter and notifies the canvas
        ((GameScreen)owner).heartbeatTicks++;
        // Fires on every second run, so checkFlag is called at half the timer rate.
        if (((GameScreen)owner).heartbeatTicks > 1) {
            ((GameScreen)owner).heartbeatTicks = 0;
            // Counter is zeroed before notifying, so each pair of ticks triggers exactly one call.
            ArcheryCanvas.checkFlag(owner, true);
        }
    }
}
