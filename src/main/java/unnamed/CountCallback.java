package unnamed;

/**
 * Prints the event time, the source's descriptor name and the value, without the process name.
 */
public final class CountCallback implements PageListener
{
    @Override
    public final void onEvent(CacheOwner inputSource, DataRecord event)
    {
        System.out.println(event.timestamp + ": "
                + inputSource.stream.getName() + " produces "
                + event.values);
    }
}
