/*
 * Writes the standard Base64 text of a byte range into a caller's StringBuilder, using the
 * 64-character alphabet and "=" padding. encode runs encodeBody over the whole 3-byte groups, then
 * encodeTrail over the one or two bytes left after them. For example, a length of 5 gives 4
 * characters for bytes 0–2, then 3 characters and one "=".
 */
package br.gov.eldara.scr2.util;

import java.io.IOException;

public class Base64 {	
	
	private static final String ENCODING_STRING = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
	private static final String PADDING         = "=";
	private final static int   TAMANHO_CODIFICACAO  = 3;	
	

	public void encode(final byte[] in, final int inOffSet, final int length, StringBuilder out) throws IOException {

		encodeBody(in, inOffSet, length, out);
	
		encodeTrail(in, inOffSet,length, out);
	}
	

	/**
	 * Handles only the largest multiple of three bytes and returns that count, so encodeTrail must
	 * repeat the same modulus arithmetic to find where the leftover bytes start.
	 */
	private int encodeBody(final byte[] in, int inOffSet, final int length, StringBuilder out) {
		final int modulus = length % TAMANHO_CODIFICACAO;
		final int dataLength = length - modulus;
		int b1 = 0;
		int b2 = 0;
		int b3 = 0;

		for (int i = inOffSet; i < inOffSet + dataLength; i += TAMANHO_CODIFICACAO) {
			b1 = in[i] & 0xff;
			b2 = in[i + 1] & 0xff;
			b3 = in[i + 2] & 0xff;

			out.append(ENCODING_STRING.charAt((b1 >>> 2) & 0x3f));
			// Joins the low 2 bits of b1 with the high 4 bits of b2; for "Man" (77, 97, 110) the
			// four indices give "TWFu".
			out.append(ENCODING_STRING.charAt(((b1 << 4) | (b2 >>> 4)) & 0x3f));
			out.append(ENCODING_STRING.charAt(((b2 << 2) | (b3 >>> 6)) & 0x3f));
			out.append(ENCODING_STRING.charAt(b3 & 0x3f));
		}
		
		return dataLength;
	}
	
	/**
	 * When one byte is left it becomes two characters plus "==", and when two bytes are left they
	 * become three characters plus "=". The missing low bits are zero-filled by the shift and
	 * mask.
	 */
	private void encodeTrail(final byte[] in, int inOffSet, final int length, StringBuilder out) {
		int  b1 =0 ;
		int b2  =0;
		final int modulus = length % TAMANHO_CODIFICACAO;
		final int dataLength = length - modulus;
		switch (modulus) {
		case (0):
			break;

		case (1):
			b1 = in[inOffSet + dataLength] & 0xff;
			out.append(ENCODING_STRING.charAt((b1 >>> 2) & 0x3f));
			out.append(ENCODING_STRING.charAt((b1 << 4) & 0x3f));
			out.append(PADDING);
			out.append(PADDING);
			break;
		case (2):

			b1 = in[inOffSet + dataLength] & 0xff;
			b2 = in[inOffSet + dataLength + 1] & 0xff;

			out.append(ENCODING_STRING.charAt((b1 >>> 2) & 0x3f));
			out.append(ENCODING_STRING.charAt(((b1 << 4) | (b2 >>> 4)) & 0x3f));
			out.append(ENCODING_STRING.charAt((b2 << 2) & 0x3f));
			out.append(PADDING);
			break;
		default:
			break;
		}
	}
}
