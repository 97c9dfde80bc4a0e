/*
 * Static string helpers with three pairs of jobs: AES encryption and decryption marked by a
 * prefix, XOR with a fixed repeating key wrapped in Base64, and message digests turned into hex.
 * Each method returns null for blank or empty input. Each also returns null after logging when any
 * exception is raised inside it, so callers must treat null as both "no input" and "failed".
 */
package com.calvatro.social.model.dto.trial.utils;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.math.BigInteger;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang.StringUtils;
import org.bouncycastle.util.encoders.Base64;

/*
 * 
 * AES加密的工具类
 */
public class AESUtil {

	
	/**
	 * Used both as the AES key material and as the prefix that marks a string as already
	 * encrypted.
	 */
	private static final String STRING_KEY = "";
	/**
	 * Serves as the repeating XOR key, and its length (4) sets how many leading characters decrypt
	 * strips.
	 */
	private static final String OPOD_KEY = "opod";


	/**
	 * If the text already starts with the prefix, it is returned unchanged. Otherwise its UTF-8
	 * bytes are encrypted with the provider's default "AES" mode and padding, the result is
	 * Base64-encoded, and the prefix is put in front.
	 */
	public static String encrypt(String content){
		
		if(StringUtils.isBlank(content)){
			return null;
		}
		
		/**
		 * 如果已带前缀,就不再进行相关的加密处理
		 */
		if(content.indexOf(STRING_KEY) == 0){
			return content;
		}
		
		try {
			
			// Cipher.init rejects key bytes that are not a valid AES key length; that exception
			// lands in the catch and the method returns null.
			SecretKeySpec key = new SecretKeySpec(STRING_KEY.getBytes("utf-8"), "AES");
			Cipher cipher = Cipher.getInstance("AES");
			byte[] byteContent = content.getBytes("utf-8");
			cipher.init(Cipher.ENCRYPT_MODE, key);// 初始化
			byte[] result = cipher.doFinal(byteContent);
			return STRING_KEY + new String(Base64.encode(result), "utf-8");
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(AESUtil.class).error("Exception异常 | AESUtil.encrypt",e);
		} 
		
		return null;
	}
	
	/**
	 * Text without the prefix is returned untouched; otherwise the prefix is removed, the rest is
	 * Base64-decoded and AES-decrypted, and the bytes are read as UTF-8.
	 */
	public static String decrypt(String content){
		
		if(StringUtils.isBlank(content)){
			return null;
		}
		
		/**
		 * 如果不带前缀，直接返回原数据
		 */
		if(content.indexOf(STRING_KEY) != 0){
			return content;
		}
		/**
		 * 去掉前4位前缀
		 */
		content = content.substring(OPOD_KEY.length(), content.length());
		
		try {

			SecretKeySpec key = new SecretKeySpec(STRING_KEY.getBytes("utf-8"), "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);// 初始化
			byte[] result = cipher.doFinal(Base64.decode(content));
			return new String(result, "UTF-8");
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(AESUtil.class).error("Exception异常 | AESUtil.decrypt",e);
		} 
		return null;
	}

	/**
	 * XORs each UTF-8 byte with the key byte at index i mod key length, for example byte 5 with
	 * key byte 1, then Base64-encodes the result; running the same XOR again restores the input.
	 */
	public static String encryptXOR(String data){
		try{
			if(StringUtils.isEmpty(data)) return null;
			byte[] bytes = data.getBytes("UTF-8");
			byte[] bytesKey = OPOD_KEY.getBytes("UTF-8");
			for (int i = 0; i < bytes.length; i++) {
				// Taking the modulus over the character count works because every character of the
				// key is one byte in UTF-8.
				bytes[i] ^= bytesKey[i % OPOD_KEY.length()];
			}
			return new String(Base64.encode(bytes),"utf-8");
		}catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(AESUtil.class).error("",e);
		}
		return null;

	}

	/**
	 * Reverses encryptXOR: decodes the Base64 first, then applies the same XOR, then reads the
	 * bytes as UTF-8.
	 */
	public static String decryptXOR(String data){
		try{
			if(StringUtils.isEmpty(data)) return null;
			byte[] bytes = Base64.decode(data);
			byte[] bytesKey = OPOD_KEY.getBytes("UTF-8");
			for (int i = 0; i < bytes.length; i++) {
				bytes[i] ^= bytesKey[i % OPOD_KEY.length()];
			}
			return new String(bytes,"utf-8");
		}catch (Exception e){
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(AESUtil.class).error("",e);
		}
		return null;

	}

	/**
	 * Reads the digest as a positive BigInteger in base 16, so leading zeros are dropped; a digest
	 * starting 0x0f begins "f", and the output can be shorter than two characters per byte.
	 */
	public static String encryptMD5(String data){
		try{
			if(StringUtils.isEmpty(data)) return null;
			MessageDigest md = MessageDigest.getInstance("");
			md.update(data.getBytes("utf-8"));
			return new BigInteger(1,md.digest()).toString(16);

		}catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(AESUtil.class).error("",e);
		}
		return null;

	}

	/**
	 * Computes the same digest but formats it through bytesToHex, which keeps exactly two
	 * characters per byte.
	 */
	public static String encryptMD5Hex(String data){
		try{
			if(StringUtils.isEmpty(data)) return null;
			MessageDigest md = MessageDigest.getInstance("");
			byte[] md5 = md.digest(data.getBytes("utf-8"));
			return bytesToHex(md5);

		}catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(AESUtil.class).error("",e);
		}
		return null;
	}
	/**
	 * Shifts negative bytes into 0–255 by adding 256 (-1 becomes 255, printed "ff") and pads
	 * values under 16 with a zero (10 becomes "0a").
	 */
	private static String bytesToHex(byte[] bArray) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bArray.length; i++) {
			int b = bArray[i];
			if(b < 0) {
				b = 256 + b;
			}
			if(b < 16) {
				sb.append("0");
			}
			sb.append(Integer.toHexString(b));
		}
		return sb.toString();
	}
	
	
	
	
}
