/*
 * Times spans of work: start opens a record, add counts items into it, and stop stamps the end and
 * puts the record first in records.
 */
package unnamed;

import java.util.Vector;

public final class ProfileTimer
{
    Vector records = new Vector();

    private TimingRecord current;

    public final void start()
    {
        current = new TimingRecord();
        current.start = System.currentTimeMillis();
    }

    /**
     * add and stop need a prior start; otherwise current is null.
     */
    public final void add(int amount)
    {
        current.count += amount;
    }

    public final void stop()
    {
        current.end = System.currentTimeMillis();
        records.insertElementAt(current, 0);
    }
}
