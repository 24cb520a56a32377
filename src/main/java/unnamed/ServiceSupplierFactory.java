/*
 * Factory that builds one of three objects chosen by kind. Kind 0 pairs a listener from the first
 * provider with an executor from the second. Kind 1 binds a dispatcher from the first provider to
 * a host context from the second. Any other kind pairs a content listener with the shared default
 * executor and does not use the second provider.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceSupplierFactory implements ServiceFactory {
   public final int kind;
   public final Provider2 first;
   public final Provider2 second;

   @Override
   public final Object get() {
      Object result;
      ListenerRegistration registration;
      switch (kind) {
         default:
            ContentListener target = (ContentListener)this.first.get();
            SharedExecutor sharedExecutor = ExecutorPool.DEFAULT;
            ProvisionChecks.checkProvided(sharedExecutor);
            registration = new ListenerRegistration(target, sharedExecutor);
            result = registration;
            break;
         case 1:
            // For kind 1 the first provider must be a DispatcherProvider, because it is cast and
            // called through provide rather than get.
            TaskDispatcher dispatcher = ((DispatcherProvider)this.first).provide();
            HostContext context = (HostContext)this.second.get();
            result = new DispatchBinding(dispatcher, context);
            break;
         case 0:
            ReadyListener listener = (ReadyListener)this.first.get();
            Executor executor = (Executor)this.second.get();
            registration = new ListenerRegistration(listener, executor);
            result = registration;
      }

      return result;
   }

   public ServiceSupplierFactory(Provider2 first, Provider2 second, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }
}
