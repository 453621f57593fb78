import java.util.TimerTask;

/**
 * Timer task that counts pending updates for its canvas.
 */
final class IdleCounterTask extends TimerTask {
    private final ArcheryCanvas owner;

    IdleCounterTask(ArcheryCanvas owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Counts ticks only while not paused and in play
        if (!owner.paused && owner.state == GameScreen.MENU_STATE_PLAY) {
            owner.pendingUpdate++;
        }
    }
}
