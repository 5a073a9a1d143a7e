/*
 * Returns 0 for any pair of Processor instances and throws ClassCastException for any other pair,
 * so all processors compare as equal.
 */
package unnamed;

public final class ObjectComparator {

    public static int compareObjects(Object o1, Object o2) {
            if (o1 instanceof Processor && o2 instanceof Processor) {
                    Processor.getKey();
                    Processor.getKey();
                    return 0;
            } else {
                    throw new ClassCastException();
            }
    }


}
