/*
 * Shared through INSTANCE; for example isValid(2) and isValid(-1) return false.
 */
package app.ads.internal;

/** Accepts only the values 0 and 1. */
public final class EnumValidator implements IntValidator {

  public static final EnumValidator INSTANCE = new EnumValidator();

  @Override
  public boolean isValid(int number) {
    return number == 0 || number == 1;
  }
}
