/*
 * Stand-in for MicroEmulator 2.0.4's MIDI player, the one its Manager.createPlayer makes for
 * "audio/midi". The emulator's closes itself when its media ends, so the next start or stop throws
 * IllegalStateException, and its VolumeControl does nothing. Written from the MMAPI behaviour on
 * javax.sound.midi: at the end of the media the player stops, stays PREFETCHED and plays again from
 * the beginning on the next start; its VolumeControl keeps its level and sets the channels' volume.
 * It must come ahead of the emulator's jar on the class path, and it stays out of the suite jar.
 */
package javax.microedition.media;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.media.control.VolumeControl;
import javax.sound.midi.MetaEventListener;
import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiChannel;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequencer;
import javax.sound.midi.Synthesizer;

import org.microemu.MIDletBridge;

public class MidiAudioPlayer implements Player, VolumeControl, MetaEventListener {
    private static final int END_OF_TRACK = 47;

    private Sequencer sequencer;
    private Synthesizer synthesizer;
    private int state = UNREALIZED;
    private int loopCount = 1;
    private int loopsLeft;
    private int level = 100;
    private boolean muted;
    private Vector listeners = new Vector();

    public boolean open(InputStream stream, String type) {
        try {
            sequencer = MidiSystem.getSequencer(false);
            synthesizer = MidiSystem.getSynthesizer();
            sequencer.open();
            synthesizer.open();
            sequencer.getTransmitter().setReceiver(synthesizer.getReceiver());
            sequencer.setSequence(MidiSystem.getSequence(stream));
            sequencer.addMetaEventListener(this);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void realize() {
        if (state == UNREALIZED) {
            state = REALIZED;
        }
    }

    public void prefetch() {
        realize();
        if (state == REALIZED) {
            state = PREFETCHED;
        }
    }

    // A player stopped at the end of its media starts again from the beginning.
    public void start() {
        prefetch();
        if (state == PREFETCHED) {
            if (sequencer.getTickPosition() >= sequencer.getTickLength()) {
                sequencer.setTickPosition(0);
            }
            loopsLeft = loopCount;
            applyVolume();
            sequencer.start();
            state = STARTED;
        }
    }

    public void stop() {
        if (state == STARTED) {
            sequencer.stop();
            state = PREFETCHED;
        }
    }

    public void deallocate() {
        stop();
        if (state == PREFETCHED) {
            state = REALIZED;
        }
    }

    public void close() {
        if (state != CLOSED) {
            sequencer.close();
            synthesizer.close();
            state = CLOSED;
            MIDletBridge.removeMediaPlayer(this);
        }
    }

    // Loops again while loops are left (-1 loops forever); after the last one the player stops.
    public void meta(MetaMessage message) {
        if (message.getType() != END_OF_TRACK || state != STARTED) {
            return;
        }
        if (loopsLeft > 0) {
            loopsLeft--;
        }
        if (loopsLeft != 0) {
            sequencer.setTickPosition(0);
            sequencer.start();
            return;
        }
        state = PREFETCHED;
        for (int i = 0; i < listeners.size(); i++) {
            ((PlayerListener) listeners.elementAt(i)).playerUpdate(this, PlayerListener.END_OF_MEDIA,
                    Long.valueOf(getMediaTime()));
        }
    }

    public long setMediaTime(long now) {
        sequencer.setMicrosecondPosition(now);
        return getMediaTime();
    }

    public long getMediaTime() {
        return sequencer.getMicrosecondPosition();
    }

    public int getState() {
        return state;
    }

    public long getDuration() {
        return sequencer.getMicrosecondLength();
    }

    public String getContentType() {
        return "audio/midi";
    }

    /**
     * A count of 0 is kept here and plays the media once, where an MMAPI player throws
     * IllegalArgumentException for 0 and IllegalStateException while STARTED.
     */
    public void setLoopCount(int count) {
        loopCount = count;
    }

    /**
     * Listeners get only END_OF_MEDIA from this stub, where an MMAPI player also delivers STARTED,
     * STOPPED and CLOSED events.
     */
    public void addPlayerListener(PlayerListener listener) {
        listeners.addElement(listener);
    }

    public void removePlayerListener(PlayerListener listener) {
        listeners.removeElement(listener);
    }

    public Control[] getControls() {
        return new Control[] {this};
    }

    public Control getControl(String type) {
        if ("VolumeControl".equals(type) || "javax.microedition.media.control.VolumeControl".equals(type)) {
            return this;
        }
        return null;
    }

    public int setLevel(int level) {
        this.level = Math.max(0, Math.min(100, level));
        applyVolume();
        return this.level;
    }

    public int getLevel() {
        return level;
    }

    public void setMute(boolean mute) {
        muted = mute;
        applyVolume();
    }

    public boolean isMuted() {
        return muted;
    }

    // Channel volume (controller 7) on every channel, 0 to 127.
    private void applyVolume() {
        MidiChannel[] channels = synthesizer.getChannels();
        for (int i = 0; i < channels.length; i++) {
            if (channels[i] != null) {
                channels[i].controlChange(7, muted ? 0 : level * 127 / 100);
            }
        }
    }
}
