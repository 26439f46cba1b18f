package com.ironsource.adqualitysdk.sdk.events;

public final class EncodedStringDecoderB extends UnsupportedComparison {
    private static int counterA = 1;
    private static int counterB;
    private static char[] encodedChars = {30};

    @Override
    public final String operatorSymbol() {
        boolean even;
        String decoded;
        int next = counterB + 49;
        counterA = next % 128;
        if (next % 2 == 0) {
            even = true;
        } else {
            even = false;
        }
        if (even != true) {
            decoded = decode(false, "\u0000", new int[]{0, 1, 0, 0});
        } else {
            decoded = decode(false, "\u0000", new int[]{0, 1, 0, 0});
        }
        String intern = decoded.intern();
        int next2 = counterB + 101;
        counterA = next2 % 128;
        int parity = next2 % 2;
        return intern;
    }

    // Rebuilds a string from the char table: bit expansion, rotation, optional reversal and shift.
    private static String decode(boolean reverseResult, String encryptedString, int[] decodeParameters) {
        try {
            int offset;
            int block;
            int fill;
            int rotations;
            byte[] utfBytes = encryptedString != null ? encryptedString.getBytes("ISO-8859-1") : null;
            String decoded;
            synchronized (DecodeState.lock) {
                offset = decodeParameters[0];
                block = decodeParameters[1];
                fill = decodeParameters[2];
                rotations = decodeParameters[3];
                char[] source = encodedChars;
                char[] copy = new char[block];
                System.arraycopy(source, offset, copy, 0, block);
                char[] resultA = copy;
                if (utfBytes != null) {
                    char[] copy2 = new char[block];
                    DecodeState.index = 0;
                    char prev = 0;
                    while (DecodeState.index < block) {
                        if (utfBytes[DecodeState.index] == 1) {
                            copy2[DecodeState.index] = (char) (((char) (resultA[DecodeState.index] << 1)) + 1 - prev);
                        } else {
                            copy2[DecodeState.index] = (char) (((char) (resultA[DecodeState.index] << 1)) - prev);
                        }
                        prev = copy2[DecodeState.index];
                        DecodeState.index++;
                    }
                    resultA = copy2;
                }
                if (rotations > 0) {
                    char[] copy3 = new char[block];
                    System.arraycopy(resultA, 0, copy3, 0, block);
                    System.arraycopy(copy3, 0, resultA, block - rotations, rotations);
                    System.arraycopy(copy3, rotations, resultA, 0, block - rotations);
                }
                if (reverseResult) {
                    char[] resultB = new char[block];
                    DecodeState.index = 0;
                    while (DecodeState.index < block) {
                        resultB[DecodeState.index] = resultA[block - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    resultA = resultB;
                }
                if (fill > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < block) {
                        resultA[DecodeState.index] = (char) (resultA[DecodeState.index] - decodeParameters[2]);
                        DecodeState.index++;
                    }
                }
                decoded = new String(resultA);
            }
            return decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public EncodedStringDecoderB(ExpressionNode expressionNode, ExpressionNode expressionNode2, Slot slot) {
        super(expressionNode, expressionNode2, slot);
    }

    @Override
    public final boolean isSatisfied(int comparisonResult) {
        if ((comparisonResult >= 0 ? '[' : ' ') != '[') {
            int next = counterA + 57;
            int reduced = counterB = next % 128;
            int parity = next % 2;
            int next2 = reduced + 69;
            counterA = next2 % 128;
            if (next2 % 2 != 0) {
                return true;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return false;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
