/*
 * Holds request encryption settings: a Gson-mapped algorithm name, RSA public key, encryption flag
 * and expiry, plus an AES key and IV used with AES/CBC/PKCS7Padding. The static block registers
 * CryptoProvider under the name "BC" when no provider with that name exists. generateKeys and
 * updateFromConfig replace the AES key and IV with random strings. They store the pair,
 * RSA-encrypted, in encryptedKey. encryptAes, decryptAes and encryptRequestBody always use the key
 * and IV current at call time.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.Security;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionConfig
{
	static
	{
		// touches the provider class before it is registered
		String[] aliases = CryptoProvider.aliases;
		if (Security.getProvider("BC") == null)
		{
			Security.addProvider(new CryptoProvider());
		}
	}

	@SerializedName("algorithm")
	private String algorithm = "AES256";

	@SerializedName("public_key")
	private String publicKey = "LS0tLS1CRUdJTiBQVUJMSUMgS0VZLS0tLS0KTUlJQklqQU5CZ2txaGtpRzl3MEJBUUVGQUFPQ0FROEFNSUlCQ2dLQ0FRRUF0YzhRRGFjNmM4c0FTQW1qYjBFMwovSU5rbnRXUHcvbGZRSjVZYUlKdHA5QyttQlhaRTFKQjcrSzdMSmJWU2hyQ3h1NnBuU2l4TjYvelo5TXlCVHFCCkRYRVlZQ0JQUDBRM3NUZU9HRzlFZmdqMUc3a1RhT1RCL0hxbGlmSzVtYWoxYVBZVGUzRDNPejcxZURFRHFJaysKNGdnUFBvbStBNzZwUktxMWtyckU1MlkvQ3QwSlRYcTFEaWZUNTVuMzk3dDlUT3JMM25MM3FGY1F0SjlFMFlxMQp6ZVA2TUJZRUpZTzlucE1heURwTlRMTjBrVUxreHBTbWNoMDFPb3NObnNtUHFEWThRemRRSkRESnA0VEhyVG1HCmdzVUY2ZVNQSEtEOTVaK1lpMVAxcmVBKzVCMTFhODRMYVNFWmVnMTJ4eElXanhkczhRQ3ExUDlVdmU1RXdPS0oKalFJREFRQUIKLS0tLS1FTkQgUFVCTElDIEtFWS0tLS0t";

	@SerializedName("is_encryption")
	private boolean encrypted;

	@SerializedName("expires")
	private String expires;

	/**
	 * Its bytes are the AES key, so the length must be 16, 24 or 32 bytes; randomString(32) yields
	 * 32 ASCII bytes, a 256-bit key.
	 */
	public String privateKey = "123456789012345678901234567890AA";

	/**
	 * CBC needs a 16-byte IV, which randomString(16) supplies.
	 */
	public String iv = "1234567890123456";

	/**
	 * Stays null until generateKeys or updateFromConfig completes.
	 */
	public String encryptedKey = null;

	/**
	 * Each character comes from a coin flip between a digit and a letter, and letters from a
	 * second flip between upper case (65) and lower case (97) plus 0 to 25. Example: letter, 97, 2
	 * gives 'c'. Length 0 returns "".
	 */
	public static String randomString(int length)
	{
		Random random = new SecureRandom();
		String returnStr = "";
		for (int i = 0; i < length; i++)
		{
			String charOrNum = random.nextInt(2) % 2 == 0 ? "num" : "char";
			if ("char".equalsIgnoreCase(charOrNum))
			{
				int choice = random.nextInt(2) % 2 == 0 ? 65 : 97;
				returnStr = LogHelper.builderOf(returnStr).append((char) (choice + random.nextInt(26))).toString();
			}
			else if ("num".equalsIgnoreCase(charOrNum))
			{
				returnStr = LogHelper.builderOf(returnStr).append(String.valueOf(random.nextInt(10))).toString();
			}
		}
		return returnStr;
	}

	public final String encryptAes(String str) throws AesException
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(privateKey.getBytes(), "AES256");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));
			byte[] encryptBytes = cipher.doFinal(str.getBytes("UTF-8"));

			// The cipher bytes are encoded by MultipartPartFactory.encode, and decryptAes undoes
			// this with decode.
			byte[] result = MultipartPartFactory.encode(encryptBytes);
			return new String(result, "utf-8");
		}
		catch (GeneralSecurityException e)
		{
			throw new AesException(e);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new AesException(e);
		}
	}

	public final String getAlgorithm()
	{
		return algorithm;
	}

	public final String decryptAes(String content) throws AesException
	{
		// Input not produced under the current key and IV usually fails in doFinal with a
		// GeneralSecurityException, which is rethrown as AesException.
		byte[] encrypted4Bytes = content.getBytes();
		try
		{
			byte[] encryptData = MultipartPartFactory.decode(encrypted4Bytes);
			byte[] aesKeyBytes = privateKey.getBytes();
			SecretKeySpec skeySpec = new SecretKeySpec(aesKeyBytes, "AES");
			byte[] params = iv.getBytes("UTF-8");
			IvParameterSpec ivSpec = new IvParameterSpec(params);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
			byte[] decryptedBytes = cipher.doFinal(encryptData);
			return new String(decryptedBytes);
		}
		catch (GeneralSecurityException e)
		{
			throw new AesException(e);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new AesException(e);
		}
	}

	public final String encryptRequestBody(String method, String api, String queryString, String schema) throws AesException
	{
		StringBuilder sbuilder = new StringBuilder();
		// Builds {"method":..,"api":..,"query_string":..,"schema":..} by plain concatenation,
		// encrypts it, and strips newlines from the encoded result.
		sbuilder.append("{\"method\":\"").append(method).append("\"").append(",\"api\":\"").append(api).append("\"").append(",\"query_string\":\"").append(queryString).append("\"").append(",\"schema\":\"").append(schema).append("\"").append("}");

		String encryptContent = encryptAes(sbuilder.toString());
		return encryptContent.replaceAll("\n", "");
	}

	public final boolean isEncrypted()
	{
		return encrypted;
	}

	public final void generateKeys() throws RsaException
	{
		// Text encrypted before this call cannot be decrypted by this instance afterwards, because
		// the key and IV are replaced first.
		privateKey = randomString(32);
		iv = randomString(16);
		String aesInfo = String.format("{\"private_key\":\"%s\",\"iv\":\"%s\"}", privateKey, iv);
		byte[] decoded = MultipartPartFactory.decode(publicKey.getBytes());
		String publicKey4String = new String(decoded);
		// A PEM-wrapped key is cut with substring(26, length - 24), which drops the 26-character
		// BEGIN line and the 24-character END line.
		encryptedKey = ClassMapper.rsaEncrypt(aesInfo, ClassMapper.parsePublicKey(publicKey4String.startsWith("-----BEGIN PUBLIC KEY-----") ? publicKey4String.substring(26, publicKey4String.length() - 24) : publicKey4String));
		encryptedKey = encryptedKey.replaceAll("\n", "");
	}

	/**
	 * Both values must be non-empty, and the key is read under "publicKey" or "public_key";
	 * otherwise nothing changes.
	 */
	public final void updateFromConfig(JsonObject configNode) throws RsaException
	{
	    if (configNode != null)
	    {
			String newAlgorithm = BaseBreakIterator.readString(configNode, "algorithm");
			String newPublicKey = BaseBreakIterator.readString(configNode, "publicKey", "public_key");

			if (TextChecks.isEmpty(newAlgorithm) || TextChecks.isEmpty(newPublicKey))
			{
				return;
			}

			privateKey = newPublicKey;
			algorithm = newAlgorithm;

			// The same key generation as generateKeys, but the pair is encrypted with the key read
			// from the config.
			privateKey = randomString(32);
			iv = randomString(16);
			String aesInfo = String.format("{\"private_key\":\"%s\",\"iv\":\"%s\"}", privateKey, iv);

			byte[] decoded = MultipartPartFactory.decode(newPublicKey.getBytes());
			String publicKey4String = new String(decoded);
			encryptedKey = ClassMapper.rsaEncrypt(aesInfo, ClassMapper.parsePublicKey(publicKey4String.startsWith("-----BEGIN PUBLIC KEY-----") ? publicKey4String.substring(26, publicKey4String.length() - 24) : publicKey4String));
			encryptedKey = encryptedKey.replaceAll("\n", "");
		}
	}
}
