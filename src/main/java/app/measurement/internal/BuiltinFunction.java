/*
 * Implements two operator families for the expression evaluator, selected by an integer mode. The
 * constructor registers the operator names that this instance accepts. evaluateOperator then
 * dispatches on the enum ordinal of the operator name, evaluating each operand through the scope
 * before combining them. Bitwise operators work on 32-bit integer conversions of numeric operands;
 * arithmetic operators work on doubles.
 */
package app.measurement.internal;

import app.ads.internal.ScriptScope;
import java.util.ArrayList;
import script.ExpressionUtils;

public final class BuiltinFunction extends OperatorSet {
    /**
     * Fixed at construction; it decides both which operators are registered and which switch
     * branch evaluateOperator uses.
     */
    public final int mode;

    public BuiltinFunction(int mode) {
        super();
        this.mode = mode;
        // Only mode 1 registers the arithmetic set here; every other mode value, including 0,
        // registers the bitwise set.
        switch (mode) {
            case 1:
                ArrayList operators = this.supportedOperators; ExpressionOperator expressionOperator = ExpressionOperator.ADD;
                operators.add(expressionOperator);
                operators.add(ExpressionOperator.DIVIDE);
                operators.add(ExpressionOperator.MODULUS);
                operators.add(ExpressionOperator.MULTIPLY);
                operators.add(ExpressionOperator.NEGATE);
                operators.add(ExpressionOperator.POST_DECREMENT);
                operators.add(ExpressionOperator.POST_INCREMENT);
                operators.add(ExpressionOperator.PRE_DECREMENT);
                operators.add(ExpressionOperator.PRE_INCREMENT);
                operators.add(ExpressionOperator.SUBTRACT);
                return;
            default:
                ArrayList bitwiseOperators = this.supportedOperators; ExpressionOperator expressionOperator2 = ExpressionOperator.BITWISE_AND;
                bitwiseOperators.add(expressionOperator2);
                bitwiseOperators.add(ExpressionOperator.BITWISE_LEFT_SHIFT);
                bitwiseOperators.add(ExpressionOperator.BITWISE_NOT);
                bitwiseOperators.add(ExpressionOperator.BITWISE_OR);
                bitwiseOperators.add(ExpressionOperator.BITWISE_RIGHT_SHIFT);
                bitwiseOperators.add(ExpressionOperator.BITWISE_UNSIGNED_RIGHT_SHIFT);
                bitwiseOperators.add(ExpressionOperator.BITWISE_XOR);
                return;
        }
    }

    // Mode 0 evaluates the bitwise operators; every other mode evaluates the arithmetic ones.
    @Override
    public final EvalValue evaluateOperator(String str, ScriptScope scope, ArrayList arrayList) {
        switch (this.mode) {
            case 0:
                // Case labels are enum ordinals; the label passed to checkArgCount in each case
                // names the operator it handles.
                switch (ExpressionUtils.operatorOf(str).ordinal()) {
                    case 4:
                        // Operands are evaluated left to right through the scope, then truncated
                        // with toInt32 before the Java int operator is applied.
                        ExpressionUtils.checkArgCount(2, "BITWISE_AND", arrayList);
                        return new NumberValue(Double.valueOf(ExpressionUtils.toInt32(scope.evaluateWith((EvalValue) arrayList.get(0)).numberValue()) & ExpressionUtils.toInt32(scope.evaluateWith((EvalValue) arrayList.get(1)).numberValue())));
                    case 5:
                        ExpressionUtils.checkArgCount(2, "BITWISE_LEFT_SHIFT", arrayList);
                        // The shift count is reduced with & 31, so only its low five bits matter;
                        // a count of 33 shifts by 1 and a count of 32 shifts by 0.
                        return new NumberValue(Double.valueOf(ExpressionUtils.toInt32(scope.evaluateWith((EvalValue) arrayList.get(0)).numberValue()) << ((int) (ExpressionUtils.toUint32(scope.evaluateWith((EvalValue) arrayList.get(1)).numberValue()) & 31))));
                    case 6:
                        ExpressionUtils.checkArgCount(1, "BITWISE_NOT", arrayList);
                        // BITWISE_NOT takes exactly one operand and complements its toInt32 value.
                        return new NumberValue(Double.valueOf(~ExpressionUtils.toInt32(scope.evaluateWith((EvalValue) arrayList.get(0)).numberValue())));
                    case 7:
                        ExpressionUtils.checkArgCount(2, "BITWISE_OR", arrayList);
                        return new NumberValue(Double.valueOf(ExpressionUtils.toInt32(scope.evaluateWith((EvalValue) arrayList.get(0)).numberValue()) | ExpressionUtils.toInt32(scope.evaluateWith((EvalValue) arrayList.get(1)).numberValue())));
                    case 8:
                        ExpressionUtils.checkArgCount(2, "BITWISE_RIGHT_SHIFT", arrayList);
                        return new NumberValue(Double.valueOf(ExpressionUtils.toInt32(scope.evaluateWith((EvalValue) arrayList.get(0)).numberValue()) >> ((int) (ExpressionUtils.toUint32(scope.evaluateWith((EvalValue) arrayList.get(1)).numberValue()) & 31))));
                    case 9:
                        ExpressionUtils.checkArgCount(2, "BITWISE_UNSIGNED_RIGHT_SHIFT", arrayList);
                        // Unlike the other shifts, the left operand is converted with toUint32
                        // rather than toInt32 before >>> is applied.
                        return new NumberValue(Double.valueOf(ExpressionUtils.toUint32(scope.evaluateWith((EvalValue) arrayList.get(0)).numberValue()) >>> ((int) (ExpressionUtils.toUint32(scope.evaluateWith((EvalValue) arrayList.get(1)).numberValue()) & 31))));
                    case 10:
                        ExpressionUtils.checkArgCount(2, "BITWISE_XOR", arrayList);
                        return new NumberValue(Double.valueOf(ExpressionUtils.toInt32(scope.evaluateWith((EvalValue) arrayList.get(0)).numberValue()) ^ ExpressionUtils.toInt32(scope.evaluateWith((EvalValue) arrayList.get(1)).numberValue())));
                    default:
                        unsupported(str);
                        throw null;
                }
            default:
                // Arithmetic branch: numeric results are doubles, so division or modulus by zero
                // produce Infinity or NaN instead of throwing.
                switch (ExpressionUtils.operatorOf(str).ordinal()) {
                    case 0: {
                        ExpressionUtils.checkArgCount(2, "ADD", arrayList);
                        EvalValue left = scope.evaluateWith((EvalValue) arrayList.get(0)); EvalValue right = scope.evaluateWith((EvalValue) arrayList.get(1));
                        // Numeric addition happens only when neither side is undefined or a
                        // string. Otherwise both sides are rendered with stringValue and joined
                        // with the left text first.
                        if (!(left instanceof UndefinedValue) && !(left instanceof StringValue) && !(right instanceof UndefinedValue) && !(right instanceof StringValue)) {
                            double leftNumber = left.numberValue();
                            // Addition is commutative for doubles, so adding right to left gives
                            // the same value as left plus right.
                            return new NumberValue(Double.valueOf(right.numberValue() + leftNumber));
                        }
                        String leftString = String.valueOf(left.stringValue());
                        String rightString = String.valueOf(right.stringValue());
                        // When the right text is empty, a copy of the left text is returned
                        // unchanged.
                        return new StringValue(rightString.length() != 0 ? leftString.concat(rightString) : new String(leftString));
                    }
                    case 21:
                        ExpressionUtils.checkArgCount(2, "DIVIDE", arrayList);
                        return new NumberValue(Double.valueOf(scope.evaluateWith((EvalValue) arrayList.get(0)).numberValue() / scope.evaluateWith((EvalValue) arrayList.get(1)).numberValue()));
                    case 44:
                        ExpressionUtils.checkArgCount(2, "MODULUS", arrayList);
                        // Java's double remainder keeps the sign of the dividend; for example, 5.5
                        // % 2 gives 1.5 and -5.5 % 2 gives -1.5.
                        return new NumberValue(Double.valueOf(scope.evaluateWith((EvalValue) arrayList.get(0)).numberValue() % scope.evaluateWith((EvalValue) arrayList.get(1)).numberValue()));
                    case 45:
                        ExpressionUtils.checkArgCount(2, "MULTIPLY", arrayList);
                        return new NumberValue(Double.valueOf(scope.evaluateWith((EvalValue) arrayList.get(0)).numberValue() * scope.evaluateWith((EvalValue) arrayList.get(1)).numberValue()));
                    case 46:
                        ExpressionUtils.checkArgCount(1, "NEGATE", arrayList);
                        return new NumberValue(Double.valueOf(-scope.evaluateWith((EvalValue) arrayList.get(0)).numberValue()));
                    case 52:
                    case 53: {
                        // These two ordinals take two operands and evaluate both for their
                        // effects, but return the first operand's value as is.
                        ExpressionUtils.checkArgCount(2, str, arrayList);
                        EvalValue result = scope.evaluateWith((EvalValue) arrayList.get(0));
                        // The second operand's result is discarded; it is evaluated only so that
                        // it still runs.
                        scope.evaluateWith((EvalValue) arrayList.get(1));
                        return result;
                    }
                    case 55:
                    case 56:
                        // These two ordinals take one operand and return its evaluated value
                        // directly.
                        ExpressionUtils.checkArgCount(1, str, arrayList);
                        return scope.evaluateWith((EvalValue) arrayList.get(0));
                    case 59: {
                        ExpressionUtils.checkArgCount(2, "SUBTRACT", arrayList);
                        // Subtraction is computed as left plus the negated right; for example, 7 -
                        // 2 becomes -2.0 + 7.0 = 5.0.
                        EvalValue left = scope.evaluateWith((EvalValue) arrayList.get(0)); Double negated = Double.valueOf(-scope.evaluateWith((EvalValue) arrayList.get(1)).numberValue());
                        if (negated == null) {
                            negated = Double.valueOf(Double.NaN);
                        }
                        return new NumberValue(Double.valueOf(negated.doubleValue() + left.numberValue()));
                    }
                    default:
                        unsupported(str);
                        throw null;
                }
        }
    }
}
