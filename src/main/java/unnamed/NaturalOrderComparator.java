/*
 * Singleton comparator that orders values by their own compareTo; reversed returns the shared
 * reverse-order instance.
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
   public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

   @Override
   public final int compare(Object first, Object second) {
      Comparable left = (Comparable)first;
      Comparable right = (Comparable)second;
      // A null argument is rejected here, before compareTo is reached.
      Preconditions.checkNotNull(left, "a");
      Preconditions.checkNotNull(right, "b");
      return left.compareTo(right);
   }

   @Override
   public final Comparator<Comparable<Object>> reversed() {
      return (Comparator)ReverseOrderComparator.INSTANCE;
   }
}
