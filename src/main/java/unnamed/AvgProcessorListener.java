package unnamed;

/**
 * Prints the event time, the source's descriptor name, the value and the process name.
 */
public final class AvgProcessorListener implements PageListener
{
    @Override
    public final void onEvent(CacheOwner inputSource, DataRecord event)
    {
        System.out.println(event.timestamp + ": "
                + inputSource.stream.getName() + " produces "
                + event.values + ", " + inputSource.producer.getId());
    }
}
