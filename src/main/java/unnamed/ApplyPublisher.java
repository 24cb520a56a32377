/*
 * Future stage that maps the upstream promise's value through a MapperFunction and completes
 * itself with the mapped result.
 */
package unnamed;

public final class ApplyPublisher extends TransformingFuture {
    public ApplyPublisher(Promise promise, MapperFunction mapperFunction) {
        super(promise, mapperFunction);
    }

    @Override
    public final Object applyTo(Object obj, Object obj2) {
        return ((MapperFunction) obj).apply(obj2);
    }

    @Override
    public final void publishValue(Object obj) {
        complete(obj);
    }
}
