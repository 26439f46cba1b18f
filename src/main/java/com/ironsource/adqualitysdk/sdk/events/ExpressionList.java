package com.ironsource.adqualitysdk.sdk.events;

import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.StringBuilders;

public final class ExpressionList extends ExpressionNode {
    private ExpressionNode[] children;

    private static int counterA = 1;
    private static int counterB = 0;
    private static char saltChar = '\u7eb1';
    private static long saltLong = 0;
    private static int saltInt = 0;


    public ExpressionList(List<ExpressionNode> list, Slot slot) {
        super(slot);
        this.children = new ExpressionNode[list.size()];
        list.toArray(this.children);
    }

    // Decodes an obfuscated string constant.
    private static String decodeChunk(int offset, String base, char key, String instr, String enc) {

        char[] encChars = enc != null ? enc.toCharArray() : null;
        char[] charKeys = instr != null ? instr.toCharArray() : null;
        char[] baseChars = base != null ? base.toCharArray() : null;

        synchronized (SharedState.lock) {
            char[] charKeysClone = charKeys.clone();
            char[] baseCharsClone = baseChars.clone();

            charKeysClone[0] = (char) (key ^ charKeysClone[0]);
            baseCharsClone[2] = (char) (baseCharsClone[2] + (char) offset);

            int encLen = encChars.length;
            char[] result = new char[encLen];
            SharedState.sharedCounter = 0;
            while (SharedState.sharedCounter < encLen) {
                int index = SharedState.sharedCounter;
                int next = (index + 2) % 4;
                int last = (index + 3) % 4;
                char mixed = SharedState.sharedChar = (char) (((charKeysClone[index % 4] * 32718) + baseCharsClone[next]) % 65535);
                baseCharsClone[last] = (char) (((charKeysClone[last] * 32718) + baseCharsClone[next]) / 65535);
                charKeysClone[last] = mixed;
                result[index] = (char) ((int) (encChars[index] ^ charKeysClone[last] ^ saltLong ^ saltInt ^ saltChar));
                SharedState.sharedCounter = index + 1;
            }
            return new String(result);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        int step = counterA + 5;
        counterB = step % 128;
        if (this == obj) {
            int sameStep = counterA + 73;
            counterB = sameStep % 128;
            if (sameStep % 2 == 0) {
                return true;
            }
            throw null;
        }
        if (obj == null || ExpressionList.class != obj.getClass()) {
            return false;
        }
        ExpressionList expressionList = (ExpressionList) obj;
        return Arrays.equals(this.children, expressionList.children);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder().append(decodeChunk((ViewConfiguration.getPressedStateDuration() >> 16) - 1488458779, "\u0000\u0000\u0000\u0000", (char) (27544 - (ViewConfiguration.getJumpTapTimeout() >> 16)), "", "").intern())
                .append(ExpressionNode.joinParts(this.children));
        long horizontalPos = ExpandableListView.getPackedPositionForGroup(0);

        String result = StringBuilders.finish(decodeChunk(-440277820 - (horizontalPos < 0 ? -1 : (horizontalPos == 0 ? 0 : 1)), "\u0000\u0000\u0000\u0000", (char) (34739 - MotionEvent.axisFromString("")), "", ""),
                builder);
        int step = counterA + 49;
        counterB = step % 128;
        if (step % 2 == 0) {
            return result;
        }
        throw null;
    }

    @Override
    public final EvalResult evaluate(ExecutionContext executionContext, BridgeHost bridgeHost) {

        ArrayList arrayList = new ArrayList();
        ExpressionNode[] expressionNodeArr = this.children;
        int length = expressionNodeArr.length;
        int index = 0;
        int step = counterB + 63;
        counterA = step % 128;
        while (index < length) {
            step = counterB + 19;
            counterA = step % 128;
            arrayList.add(expressionNodeArr[index].resolve(executionContext, bridgeHost).getValue());
            index++;
            step = counterA + 77;
            counterB = step % 128;
        }
        EvalResult evalResult = new EvalResult(arrayList);
        step = counterB + 61;
        counterA = step % 128;
        return evalResult;
    }

    @Override
    public final int hashCode() {
        int step = counterB + 19;
        counterA = step % 128;
        if (step % 2 != 0) {
            int hashCode = Arrays.hashCode(this.children);
            int next = counterA + 83;
            counterB = next % 128;
            return hashCode;
        }
        Arrays.hashCode(this.children);
        throw null;
    }
}
