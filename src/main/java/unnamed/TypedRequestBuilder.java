/*
 * Request builder whose equality is the superclass equality restricted to other
 * TypedRequestBuilder instances.
 */
package unnamed;

public final class TypedRequestBuilder<TranscodeType> extends BaseRequestBuilder<TypedRequestBuilder<TranscodeType>, TranscodeType> {
    @Override
    public final boolean equals(Object other) {
        return other instanceof TypedRequestBuilder<?> && super.equals(other);
    }

    @Override
    public final int hashCode() {
        // No fields are added, so the inherited hash stays consistent with the narrowed equals.
        return super.hashCode();
    }
}
