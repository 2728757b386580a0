// Stand-in for the measurement script engine's operator list; X<n> fill the ordinals BuiltinFunction switches on.
package app.measurement.internal;

public enum ExpressionOperator {
  ADD, X1, X2, X3, BITWISE_AND, BITWISE_LEFT_SHIFT, BITWISE_NOT, BITWISE_OR, BITWISE_RIGHT_SHIFT,
  BITWISE_UNSIGNED_RIGHT_SHIFT, BITWISE_XOR, X11, X12, X13, X14, X15, X16, X17, X18, X19, X20,
  DIVIDE, X22, X23, X24, X25, X26, X27, X28, X29, X30, X31, X32, X33, X34, X35, X36, X37, X38,
  X39, X40, X41, X42, X43, MODULUS, MULTIPLY, NEGATE, X47, X48, X49, X50, X51, POST_DECREMENT,
  POST_INCREMENT, X54, PRE_DECREMENT, PRE_INCREMENT, X57, X58, SUBTRACT
}
