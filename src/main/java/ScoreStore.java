import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Opens, reads and closes one record store at a time. The game keeps its best score in it as the
 * decimal text of a single record.
 */
public class ScoreStore {
    RecordStore recordStore;

    // Opens the named store into recordStore, creating it if it does not exist yet.
    public void openStore(String name) {
        try {
            recordStore = RecordStore.openRecordStore(name, true);
        } catch (Exception e) {
            // Failures are printed and swallowed, so recordStore stays as it was, null if the
            // first open failed.
            e.printStackTrace();
            System.out.println("OPEN STORE");
        }
    }

    // Returns every record of the open store as a String; an empty Vector when there are none.
    public Vector readRecords() {
        Vector records = new Vector();
        try {
            // Null filter and comparator give every record in no set order, each decoded with the
            // platform's default charset.
            RecordEnumeration re = recordStore.enumerateRecords(null, null, false);
            while (re.hasNextElement()) {
                records.addElement(new String(re.nextRecord()));
            }
            re.destroy();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("READ STORE");
        }
        return records;
    }

    public void closeStore() {
        try {
            recordStore.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("CLOSE STORE");
        }
    }
}
