package unnamed;

/**
 * Prints the item's time, the stream's name, the values and the producer's id.
 */
public final class StorageListener implements PageListener
{
    @Override
    public final void onEvent(CacheOwner inputSource, DataRecord event)
    {
        // Writes one line to standard output for each item, ending with the producer's id.
        System.out.println(event.timestamp + ": "
                + inputSource.stream.getName() + " produces "
                + event.values + ", " + inputSource.producer.getId());
    }
}
