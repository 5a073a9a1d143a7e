package unnamed;

/**
 * Prints the event time, the source's descriptor name, the value and the process name.
 */
public final class ItemProducedPrinter implements EventListener
{
    @Override
    public final void onEvent(Process inputSource, Event event)
    {
        System.out.println(event.time + ": "
                + inputSource.descriptor.getName() + " produces "
                + event.value + ", " + inputSource.name);
    }
}
