/*
 * Holds one timed span and its item count; toString prints the elapsed milliseconds and the count
 * inside fixed text.
 */
package unnamed;

public final class TimingRecord
{
    protected long start = 0;
    protected long end = 0;
    protected int count = 0;

    public final String toString()
    {
        return (end - start) + "ms, " + "0o + " + count + "o, 0";
    }
}
