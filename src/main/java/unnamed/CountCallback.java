package unnamed;

/**
 * Prints the item's time, the stream's name and the values, without the producer's id.
 */
public final class CountCallback implements PageListener
{
    @Override
    public final void onEvent(CacheOwner inputSource, DataRecord event)
    {
        // inputSource.stream is the same object as inputSource, so this prints its own name.
        System.out.println(event.timestamp + ": "
                + inputSource.stream.getName() + " produces "
                + event.values);
    }
}
