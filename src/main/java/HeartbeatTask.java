import java.util.TimerTask;

final class HeartbeatTask extends TimerTask {
    private final ArcheryCanvas owner;

    HeartbeatTask(ArcheryCanvas owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Every second tick resets the counter and notifies the canvas
        owner.heartbeatTicks++;
        // Fires on every second run, so checkFlag is called at half the timer rate.
        if (owner.heartbeatTicks > 1) {
            owner.heartbeatTicks = 0;
            // Counter is zeroed before notifying, so each pair of ticks triggers exactly one call.
            ArcheryCanvas.checkFlag(owner, true);
        }
    }
}
