/*
 * A LongUnaryOperator that ignores its operand and always returns the value fixed at construction,
 * for example 7 for every input.
 */
package unnamed;

import java.util.function.LongUnaryOperator;

public final class ConstantLongOperator implements LongUnaryOperator {

  public final long value;

  public ConstantLongOperator(long value) {
    this.value = value;
  }

  @Override
  public final long applyAsLong(long operand) {
    return value;
  }
}
