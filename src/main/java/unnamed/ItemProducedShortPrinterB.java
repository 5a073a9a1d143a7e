package unnamed;

/**
 * Prints the event time, the source's descriptor name and the value, without the process name.
 */
public final class ItemProducedShortPrinterB implements EventListener
{
    @Override
    public final void onEvent(Process inputSource, Event event)
    {
        System.out.println(event.time + ": "
                + inputSource.descriptor.getName() + " produces "
                + event.value);
    }
}
