/*
 * Mapper that casts its input to AdResponse, failing on other types.
 */
package unnamed;

public final class CastToAdResponse implements MapperFunction {
    @Override
    public final Object apply(final Object input) {
        return (AdResponse) input;
    }
}
