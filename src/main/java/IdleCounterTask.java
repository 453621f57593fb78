import java.util.TimerTask;

/**
 * Timer task that counts pending updates for its canvas, which must be a GameScreen or the cast
 * fails.
 */
final class IdleCounterTask extends TimerTask {
    private final ArcheryCanvas owner;

    IdleCounterTask(ArcheryCanvas owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Counts ticks only while not paused and the screen is in state 0
        if (!((GameScreen)owner).paused && ((GameScreen)owner).state == 0) {
            ((GameScreen)owner).pendingUpdate++;
        }
    }
}
