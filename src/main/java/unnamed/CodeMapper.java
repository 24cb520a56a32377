/*
 * Holds a mode fixed at construction and maps it to a code through mapCode; the no-argument
 * constructor gives mode 1 and the two-argument one gives mode 0, and both of those map to 0.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

@VisibleForTesting
public final class CodeMapper implements ValueConsumer {
  public final int mode;

  public CodeMapper() {
    mode = 1;
  }

  public CodeMapper(int mode) {
    this.mode = mode;
  }

  @Override
  public void accept(Object plainPart) {
    switch (mode) {
      case 0: {
        Payload trimPart = (Payload) plainPart;
        return;
      }
      default: {
        Payload ourPart = (Payload) plainPart;
        return;
      }
    }
  }

  public int mapCode() {
    switch (mode) {
      case 2:
        return 10;
      case 5:
        return 11;
      case 22:
        // 1 << 30 is 1073741824, the largest power of two an int can hold.
        return 1 << 30;
      case 23:
        return 15;
      case 29:
        return 12;
      case 42:
        return 16;
      // Any mode not listed, including 0 and 1, yields 0.
      default:
        return 0;
    }
  }

  public CodeMapper(PayloadSource unusedSource, boolean unusedFlag) {
    mode = 0;
  }
}
