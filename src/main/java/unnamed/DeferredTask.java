package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredTask implements Runnable {
  public final int kind;
  public ServiceComponent owner;
  public Object data;

  public DeferredTask(ServiceComponent owner, Object data, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.data = data;
  }

  // Kind 0 stores a new package name and notifies the state when it changed;
  // any other kind fills the reference from the config and wakes its waiter.
  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ServiceComponentBase ourOwner = owner;
        String updatedPackage = (String) data;
        ComponentState state = ourOwner.getState();
        boolean packageChange = state.packageName != null && !state.packageName.equals(updatedPackage);
        state.packageName = updatedPackage;
        if (packageChange) {
          ourOwner.getState().onPackageChanged();
        }
        return;
      default:
        synchronized ((AtomicReference) data) {
          try {
            ((AtomicReference) data).set(owner.getConfig().getValue(owner.getState().getCurrentKey(), ConfigKeys.LOOKUP_KEY));
          } finally {
            ((AtomicReference) data).notify();
          }
        }
    }
  }
}
