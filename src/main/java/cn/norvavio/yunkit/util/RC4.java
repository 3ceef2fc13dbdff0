package cn.norvavio.yunkit.util;

import java.security.InvalidKeyException;

/**
 * RC4 stream cipher; the same call encrypts and decrypts. The key stream continues across calls.
 */
public class RC4 {
    private final int[] mState = new int[256];
    private int mX;
    private int mY;

    public void makeKey(byte[] key) throws InvalidKeyException {
        if (key == null || key.length == 0 || key.length > 256) {
            throw new InvalidKeyException("RC4 key must be 1 to 256 bytes");
        }
        for (int i = 0; i < 256; i++) {
            mState[i] = i;
        }
        int j = 0;
        for (int i = 0; i < 256; i++) {
            j = (j + mState[i] + (key[i % key.length] & 0xff)) & 0xff;
            int t = mState[i];
            mState[i] = mState[j];
            mState[j] = t;
        }
        mX = 0;
        mY = 0;
    }

    public void genRC4(byte[] in, int inOffset, int length, byte[] out, int outOffset) {
        for (int i = 0; i < length; i++) {
            mX = (mX + 1) & 0xff;
            mY = (mY + mState[mX]) & 0xff;
            int t = mState[mX];
            mState[mX] = mState[mY];
            mState[mY] = t;
            int k = mState[(mState[mX] + mState[mY]) & 0xff];
            out[outOffset + i] = (byte) (in[inOffset + i] ^ k);
        }
    }
}
